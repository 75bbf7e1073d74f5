/*
 * Holds just a translation id and a new order value; TransDaoImpl uses the id to find the row in
 * Trans and writes only its order column.
 */
package app.model.word;

public final class TransEntityOrder {

    /**
     * Selects the row to update; if no row has this id, nothing changes and nothing is counted.
     */
    public final long id;

    public final long order;

    public TransEntityOrder(long id, long order) {
        this.id = id;
        this.order = order;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof TransEntityOrder)) return false;
        TransEntityOrder transEntityOrder = (TransEntityOrder) other;
        if (id != transEntityOrder.id) return false;
        return order == transEntityOrder.order;
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, combined with multiplier 31.
        return Long.hashCode(id) * 31 + Long.hashCode(order);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("TransEntityOrder(id=");
        sb.append(id);
        sb.append(", order=");
        sb.append(order);
        sb.append(')');
        return sb.toString();
    }
}
