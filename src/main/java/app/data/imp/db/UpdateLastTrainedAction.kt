/*
 * Writes a word's last-trained time through the word DAO.
 */
package app.data.imp.db

suspend fun DbImp.updateLastTrainedAction(
    wordId : Long,
    time : Long
) {
    database.wordDao().updateLastTrained(wordId, time)
}
