package app.data.imp.db

/** 添加单词刷新 **/
suspend fun DbImp.addWordsRefresh(ids: ArrayList<Long>) {
    // This refresh deletes every word listed in ids instead of reloading them.
    deleteWordsById(ids);
}
