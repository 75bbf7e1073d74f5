/*
 * Deletes a single translation by its id through the translation DAO.
 */
package app.data.imp.db

/** 删除某个翻译 **/
suspend fun DbImp.deleteTransAction(id: Long) {
    database.transDao().deleteTrans(id)
}
