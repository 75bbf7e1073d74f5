package app.data.imp.db

suspend fun DbImp.modifyWordsAction(
    ids : Collection<Long>,
    action : suspend (Long) -> Unit,
) {
    ids.forEach {
        // Ids whose word has no translations are skipped and never reach action.
        if (database.wordEntityDao().countTransByWord(it) > 0) {
            action(it)
        }
    }
}
