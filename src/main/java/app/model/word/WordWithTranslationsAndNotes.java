/*
 * Extends the word-and-translations pair with a list of notes. The constructor passes the word and
 * translations to the parent and also keeps them in its own fields, which the overridden getters
 * return, so both sets of fields hold the same references.
 */
package app.model.word;

import java.util.List;

public final class WordWithTranslationsAndNotes extends WordWithTranslations {

    public final WordEntity sourceWord;

    public final List<TransEntity> sourceTranslations;

    public final List<NoteEntity> notes;

    public WordWithTranslationsAndNotes(WordEntity word, List<TransEntity> trans, List<NoteEntity> notes) {
        super(word, trans);

        this.sourceWord = word;
        this.sourceTranslations = trans;
        this.notes = notes;
    }

    @Override
    public List<TransEntity> getTranslations() {
        return this.sourceTranslations;
    }

    @Override
    public WordEntity getWord() {
        return this.sourceWord;
    }

}
