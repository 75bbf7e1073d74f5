package app.data.imp.db

/** 修改已经学习的状态 **/
suspend fun DbImp.updateLearnStatusItems(ids: Collection<Long>, isLearning:Boolean) {
    for (id in ids) {
        // The flag is the new isLearning value; empty ids writes nothing.
        updateLearnStatusAction(id, isLearning)
    }
}
