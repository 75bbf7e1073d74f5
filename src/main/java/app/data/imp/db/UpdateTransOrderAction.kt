/*
 * Maps each pair's first and second into a TransEntityOrder and saves them all in one DAO call.
 */
package app.data.imp.db

import app.model.word.TransEntityOrder

/** 修改翻译的排序顺序 **/
suspend fun DbImp.updateTransOrderAction(orders: List<Pair<Long, Long>>) {
    database.transDao()
        .updateTransOrders(orders.map { TransEntityOrder(it.first, it.second) })
}
