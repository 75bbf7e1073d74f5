/*
 * Immutable value holder for one sense row: its id, the id of the word that owns it, a definition
 * and a part-of-speech string. Equality, hashing and the string form all compare or print those
 * four fields.
 */
package app.dict.db;

import kotlin.jvm.internal.Intrinsics;

public final class SenseDto {
    public final long id;
    public final long wordId;
    public final String definition;
    public final String pos;

    public SenseDto(long id, long wordId, String definition, String pos) {
        this.id = id;
        this.wordId = wordId;
        this.definition = definition;
        this.pos = pos;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SenseDto)) return false;
        SenseDto senseDto = (SenseDto) o;
        if (id != senseDto.id) return false;
        if (wordId != senseDto.wordId) return false;
        return Intrinsics.areEqual(definition, senseDto.definition) && Intrinsics.areEqual(pos, senseDto.pos);
    }

    @Override
    public int hashCode() {
        // Fields are mixed in declaration order with multiplier 31. These are the same fields
        // equals compares, so equal senses hash alike.
        int result = Long.hashCode(id);
        result = result * 31 + Long.hashCode(wordId);
        result = result * 31 + definition.hashCode();
        result = result * 31 + pos.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "SenseDto(id=" + id + ", wordId=" + wordId + ", definition=" +
            definition + ", pos=" + pos + ')';
    }
}
