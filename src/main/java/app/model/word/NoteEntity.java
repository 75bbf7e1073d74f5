/*
 * Immutable row of the Notes table: the note's id, its text, and the id of the word it belongs to,
 * with value equality and hashing over all three fields. An id of 0 is what makes NoteDaoImpl's
 * insert let SQLite choose the id.
 */
package app.model.word;

import kotlin.jvm.internal.Intrinsics;

public final class NoteEntity {

    public final long id;

    public final String text;

    public final long wordId;

    public NoteEntity(long id, String text, long wordId) {
        // text must be non-null; a null throws here, so every instance carries text.
        Intrinsics.checkNotNullParameter(text, "text");
        this.id = id;
        this.text = text;
        this.wordId = wordId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof NoteEntity)) return false;
        NoteEntity noteEntity = (NoteEntity) other;
        if (id != noteEntity.id) return false;
        // Intrinsics.areEqual is a null-tolerant equals, so the texts are compared by content.
        if (!Intrinsics.areEqual(text, noteEntity.text)) return false;
        return wordId == noteEntity.wordId;
    }

    @Override
    public int hashCode() {
        int result = Long.hashCode(id);
        // Combines id, text and wordId in that order with multiplier 31, so objects that are equal
        // also hash alike.
        return (result * 31 + text.hashCode()) * 31 + Long.hashCode(wordId);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("NoteEntity(id=");
        sb.append(id);
        sb.append(", text=");
        sb.append(text);
        sb.append(", wordId=");
        sb.append(wordId);
        sb.append(')');
        return sb.toString();
    }
}
