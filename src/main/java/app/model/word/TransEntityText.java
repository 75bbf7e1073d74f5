/*
 * Holds just a translation id and its new text; TransDaoImpl uses the id to find the row in Trans
 * and writes only its text column. Value equality covers both fields.
 */
package app.model.word;

import kotlin.jvm.internal.Intrinsics;

public final class TransEntityText {

    public final long id;

    public final String text;

    public TransEntityText(long id, String text) {
        // text must be non-null; a null throws here, so an update built from this object always
        // writes a string.
        Intrinsics.checkNotNullParameter(text, "text");
        this.id = id;
        this.text = text;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof TransEntityText)) return false;
        TransEntityText transEntityText = (TransEntityText) other;
        if (id != transEntityText.id) return false;
        if (!Intrinsics.areEqual(text, transEntityText.text)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = Long.hashCode(id);
        // Hashes the same two fields that equals compares, combined with multiplier 31.
        return result * 31 + text.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("TransEntityText(id=");
        sb.append(id);
        sb.append(", text=");
        sb.append(text);
        sb.append(')');
        return sb.toString();
    }
}
