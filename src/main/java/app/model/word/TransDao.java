package app.model.word;

import java.util.List;

import n.q_2;

public interface TransDao {

    /**
     * Columns missing from the query's result default to 0, or to null for text.
     */
    Object queryTrans(l.s.a.e query, n.t.d<? super List<TransEntity>> continuation);

    /**
     * Yields null when no row has this id.
     */
    Object getTrans(long id, n.t.d<? super TransEntity> continuation);

    Object updateTransOrders(List<TransEntityOrder> orders, n.t.d<? super Integer> continuation);

    Object insertTrans(List<TransEntity> trans, n.t.d<? super List<Long>> continuation);

    Object updateTransText(TransEntityText transText, n.t.d<? super Integer> continuation);

    Object deleteTrans(long id, n.t.d<? super q_2> continuation);

    /**
     * A null text matches no row.
     */
    Object deleteTransByWordAndText(long wordId, String text, n.t.d<? super q_2> continuation);
}
