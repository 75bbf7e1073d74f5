package app.data.imp.db

/** Deletes the words just added. **/
suspend fun DbImp.deleteAddedWords(ids: ArrayList<Long>) {
    // Undoes insertWords: deletes every word listed in ids.
    deleteWordsById(ids);
}
