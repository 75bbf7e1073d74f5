package app.data.imp.db

/** 添加单词刷新 **/
suspend fun DbImp.deleteAddedWords(ids: ArrayList<Long>) {
    // Undoes insertWords: deletes every word listed in ids.
    deleteWordsById(ids);
}
