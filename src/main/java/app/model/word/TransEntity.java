/*
 * Immutable row of the Trans table: a translation text tied to a word, plus created and order
 * values, with value equality and hashing over all five fields. An id of 0 lets TransDaoImpl's
 * insert assign a new id, and the order value is what updateTransOrders rewrites through
 * TransEntityOrder.
 */
package app.model.word;

import kotlin.jvm.internal.Intrinsics;

public final class TransEntity {

    public final long id;

    public final String text;

    public final long wordId;

    public final long created;

    /**
     * Only this field changes when a TransEntityOrder is applied to the row with the same id.
     */
    public final long order;

    public TransEntity(long id, String text, long wordId, long created, long order) {
        // text must be non-null; a null throws here, so every instance carries text.
        Intrinsics.checkNotNullParameter(text, "text");
        this.id = id;
        this.text = text;
        this.wordId = wordId;
        this.created = created;
        this.order = order;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof TransEntity)) return false;
        TransEntity transEntity = (TransEntity) other;
        if (id != transEntity.id) return false;
        // Texts are compared by content through a null-tolerant equals.
        if (!Intrinsics.areEqual(text, transEntity.text)) return false;
        if (wordId != transEntity.wordId) return false;
        if (created != transEntity.created) return false;
        return order == transEntity.order;
    }

    @Override
    public int hashCode() {
        int result = Long.hashCode(id);
        // Fields are folded in declaration order with multiplier 31, matching the field set that
        // equals compares.
        result = (result * 31 + text.hashCode()) * 31 + Long.hashCode(wordId);
        result = result * 31 + Long.hashCode(created);
        return result * 31 + Long.hashCode(order);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("TransEntity(id=");
        sb.append(id);
        sb.append(", text=");
        sb.append(text);
        sb.append(", wordId=");
        sb.append(wordId);
        sb.append(", created=");
        sb.append(created);
        sb.append(", order=");
        sb.append(order);
        sb.append(')');
        return sb.toString();
    }
}
