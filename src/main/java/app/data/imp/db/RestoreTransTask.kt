/*
 * Re-inserts a saved translation while holding the shared mutex, inside runWordTransaction for the
 * translation's word id.
 */
package app.data.imp.db

import app.model.word.TransEntity
import kotlinx.coroutines.sync.withLock

/** 重新写入某个翻译 **/
suspend fun DbImp.restoreTransTask(trans: TransEntity) {
    mutex.withLock {
        runWordTransaction(trans.wordId) {
            //在锁内重新写入翻译
            database.transDao().insertTrans(listOf(trans))
        }
    }
}
