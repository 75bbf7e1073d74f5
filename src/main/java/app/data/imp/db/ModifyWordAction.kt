package app.data.imp.db

// The word id is handed in by modifyWords but is not needed here.
suspend fun DbImp.modifyWordAction(wordId: Long, action: suspend () -> Unit) = action()
