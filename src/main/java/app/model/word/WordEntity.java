/*
 * Immutable record of one vocabulary word with its pronunciations, training progress, learning
 * flag and timestamps, compared by value over all eight fields. equals, hashCode and toString each
 * walk the fields in the same order, so a new field must be added to all three to keep equal
 * objects hashing alike.
 */
package app.model.word;

import java.util.Objects;

public final class WordEntity {
    public final long wordId;

    public final String text;

    public final String pronunciations;

    public final int progress;

    public final long created;

    public final boolean modified;

    public final boolean isLearning;

    public final long lastTrained;

    public WordEntity(long wordId, String text, String pronunciations, int progress, long created, boolean modified, boolean isLearning, long lastTrained) {
        this.wordId = wordId;
        this.text = text;
        this.pronunciations = pronunciations;
        this.progress = progress;
        this.created = created;
        this.modified = modified;
        this.isLearning = isLearning;
        this.lastTrained = lastTrained;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // instanceof also rejects null, and because the class is final, no subclass can break
        // symmetry.
        if (!(o instanceof WordEntity)) return false;
        WordEntity word = (WordEntity) o;
        if (this.wordId != word.wordId) return false;
        // Objects.equals treats two null texts as equal, which matches the 0 that hashCode gives
        // for a null.
        if (!Objects.equals(this.text, word.text)) return false;
        if (!Objects.equals(this.pronunciations, word.pronunciations)) return false;
        if (this.progress != word.progress) return false;
        if (this.created != word.created) return false;
        if (this.modified != word.modified) return false;
        if (this.isLearning != word.isLearning) return false;
        return this.lastTrained == word.lastTrained;
    }

    @Override
    public int hashCode() {
        // Uses the 31-multiplier scheme: each step multiplies the running value by 31 and adds the
        // next field's hash. Example: wordId 1 and a null text give 1*31+0 = 31 before
        // pronunciations are folded in.
        int result = Long.hashCode(this.wordId);
        // A null text or pronunciations value contributes 0.
        result = result * 31 + (this.text == null ? 0 : this.text.hashCode());
        String prons = this.pronunciations;
        result = result * 31 + (prons == null ? 0 : prons.hashCode());
        result = result * 31 + this.progress;
        result = result * 31 + Long.hashCode(this.created);
        result = result * 31 + (this.modified ? 1 : 0);
        result = result * 31 + (this.isLearning ? 1 : 0);
        return result * 31 + Long.hashCode(this.lastTrained);
    }

    @Override
    public String toString() {
        // Nulls print as the word null, and pronunciations appears under the shorter label prons.
        StringBuilder sb = new StringBuilder("WordEntity(id=").append(this.wordId).append(", text=").append(this.text).append(", prons=").append((Object) this.pronunciations);
        sb.append(", progress=").append(this.progress).append(", created=").append(this.created);
        sb.append(", modified=").append(this.modified).append(", isLearning=").append(this.isLearning);
        sb.append(", lastTrained=").append(this.lastTrained).append(')');
        return sb.toString();
    }
}
