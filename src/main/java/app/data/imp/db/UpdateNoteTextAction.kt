/*
 * Replaces the text of the note matched by id through the note DAO.
 */
package app.data.imp.db

/** 修改笔记内容 **/
suspend fun DbImp.updateNoteTextAction(id: Long, text: String) {
    database.noteDao().updateNoteText(id, text)
}
