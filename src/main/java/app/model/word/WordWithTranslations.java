/*
 * Pairs a word with its list of translations; subclasses may override the getters to return their
 * own fields instead.
 */
package app.model.word;

import java.util.List;

public class WordWithTranslations {

    public final WordEntity word;

    public final List<TransEntity> translations;

    public WordWithTranslations(WordEntity word, List<TransEntity> trans) {
        this.word = word;
        this.translations = trans;
    }

    public List<TransEntity> getTranslations() {
        return this.translations;
    }

    public WordEntity getWord() {
        return this.word;
    }
}
