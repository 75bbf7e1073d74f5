/*
 * Holds one translation text with a flag for whether it is saved, compared by both fields.
 */
package app.addword.model;

import java.util.Objects;

public final class TransItem {
    public final String text;
    public final boolean saved;

    public TransItem(String text, boolean saved) {
        this.text = text;
        this.saved = saved;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof TransItem)) return false;
        TransItem item = (TransItem) other;
        if (!Objects.equals(text, item.text)) return false;
        return saved == item.saved;
    }

    @Override
    public int hashCode() {
        // text must be non-null to hash, and the flag adds 1 or 0. A saved item therefore hashes
        // to 31 times the text hash plus 1.
        int result = text.hashCode();
        result = 31 * result + (saved ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "TransItem(text=" + text + ", saved=" + saved + ")";
    }
}
