package app.data.imp.db

/** 修改记忆状态 **/
suspend fun DbImp.updateLearnStatusAction(wordId: Long, isLearning: Boolean) {
    // Passes the flag through unchanged as the new isLearning value.
    database.wordDao().setLearning(wordId, isLearning)
}
