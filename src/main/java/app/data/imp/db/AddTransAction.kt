/*
 * Inserts one translation for the given word id, built by createTransEntity.
 */
package app.data.imp.db

/** 添加新翻译 **/
suspend fun DbImp.addTransAction(text:String, wordId: Long) {
    database.transDao().insertTrans(listOf(createTransEntity(text, wordId)))
}
