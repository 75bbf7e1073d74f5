/*
 * Sets the learning flag on many words under the mutex, in one Room transaction, so the whole
 * batch commits together.
 */
package app.data.imp.db

import androidx.room.withTransaction
import kotlinx.coroutines.sync.withLock

/** 修改已经学习的状态 **/
suspend fun DbImp.updateLearnStatusTask(ids: Collection<Long>, isLearning:Boolean) {
    mutex.withLock {
        database.withTransaction {
            updateLearnStatusItems(ids, isLearning)
        }
    }
}
