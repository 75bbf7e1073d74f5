package app.data.imp.db

suspend fun DbImp.modifyWordsAction(
    ids : Collection<Long>,
    action : suspend (Long) -> Unit,
) {
    ids.forEach {
        // Marks the word modified; ids with no word row are skipped and never reach action.
        if (database.wordDao().markWordModified(it) > 0) {
            action(it)
        }
    }
}
