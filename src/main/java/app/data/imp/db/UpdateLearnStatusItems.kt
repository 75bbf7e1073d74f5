package app.data.imp.db

/** 修改已经学习的状态 **/
suspend fun DbImp.updateLearnStatusItems(ids: Collection<Long>, learned:Boolean) {
    for (id in ids) {
        // Learned words are hidden, so the flag is inverted; empty ids writes nothing.
        database.noteDao().setWordHidden(id, !learned)
    }
}
