package app.data.imp.db

/** 修改记忆状态 **/
suspend fun DbImp.updateLearnStatusAction(transId: Long, hidden: Boolean) {
    // Passes hidden through unchanged, so a learned word needs hidden set to true.
    database.noteDao().setWordHidden(transId, hidden)
}
