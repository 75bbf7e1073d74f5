/*
 * Suspending access to translations: raw queries, a nullable read by id, list inserts giving
 * Longs, order and text updates giving an Int, and deletes.
 */
package app.model.word

import androidx.sqlite.db.SupportSQLiteQuery

interface TransDao {

    suspend fun queryTrans(query: SupportSQLiteQuery): List<TransEntity>

    suspend fun getTrans(id: Long): TransEntity?

    suspend fun updateTransOrders(orders: List<TransEntityOrder>): Int

    suspend fun insertTrans(trans: List<TransEntity>): List<Long>

    suspend fun updateTransText(transText: TransEntityText): Int

    suspend fun deleteTrans(id: Long)

    suspend fun deleteTransByWordAndText(wordId: Long, text: String?)
}
