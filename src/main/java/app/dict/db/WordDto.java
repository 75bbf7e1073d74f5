/*
 * Immutable value holder for one dictionary word as queryWords builds it: row id, lemma, an
 * optional pronunciation string and a list of translations.
 */
package app.dict.db;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class WordDto {
    public final long id;
    public final String lemma;
    /**
     * Null when the row has no pronunciation. Otherwise, alternatives are separated by " | ".
     */
    public final String pron;
    /**
     * From queryWords this is never null; it is empty when the word has no translations or no
     * language was given.
     */
    public final List<String> trans;

    public WordDto(long id, String lemma,
                   String pron, List<String> trans) {
        this.id = id;
        this.lemma = lemma;
        this.pron = pron;
        this.trans = trans;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof WordDto)) return false;
        WordDto wordDto = (WordDto) o;
        if (id != wordDto.id) return false;
        if (!Intrinsics.areEqual(lemma, wordDto.lemma)) return false;
        if (!Intrinsics.areEqual(pron, wordDto.pron)) return false;
        return Intrinsics.areEqual(trans, wordDto.trans);
    }

    @Override
    public int hashCode() {
        int result = Long.hashCode(id);
        result = result * 31 + lemma.hashCode();
        result = result * 31 + (pron == null ? 0 : pron.hashCode());
        result = result * 31 + trans.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "WordDto(id=" + id + ", lemma=" + lemma + ", prons=" + pron +
            ", trans=" + trans + ')';
    }
}
