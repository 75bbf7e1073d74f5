package app.dict.api;

import java.util.Collection;
import java.util.List;
import java.util.Locale;

import n.e;
import n.q_2;
import n.t.d;
import n.v.b.l_2;
import n.v.b.p_2;
import n.v.c.m_2;

import o.a.p2.f;
import o.a.p2.g0;

import ru.dravalia.vocup.data.api.Def;
import ru.dravalia.vocup.data.api.Kit;
import ru.dravalia.vocup.data.api.Note;
import ru.dravalia.vocup.data.api.Trans;
import ru.dravalia.vocup.data.api.Word;

public interface WordRepository {
    Object getWordsWithNotes(Collection<Long> wordIds, d<? super List<e<Word, Note>>> cont);

    f<Word> observeWord(long wordId);

    f<List<Word>> observeWordsByLemmas(Collection<String> lemmas);

    f<Note> observeNote(long id);

    /**
     * Returns a function.
     */
    Object deleteWordsWithProgress(Collection<Long> wordIds, d<? super p_2<? super Integer, ? super d<? super q_2>, ? extends Object>> cont);

    Object addWords(Collection<? extends TranslationSource> as, int wordLevel, d<? super l_2<? super d<? super q_2>, ? extends Object>> cont);

    Object setWordLevel(long wordId, int level, d<? super q_2> cont);

    /**
     * Returns a function.
     */
    Object setWordsLearned(Collection<Long> wordIds, boolean isLearned, d<? super l_2<? super d<? super q_2>, ? extends Object>> cont);

    Object isWordSaved(long wordId, d<? super Boolean> cont);

    Object updateLemma(long wordId, String lemma, d<? super q_2> cont);

    Object updatePron(long wordId, String pron, d<? super q_2> cont);

    Object updateTranslations(List<Trans> as, d<? super q_2> cont);

    Object updateDefinition(long noteId, String def, d<? super q_2> cont);

    Object updateNoteText(long id, String text, d<? super q_2> cont);

    Object linkSense(long wordId, long senseId, d<? super q_2> cont);

    Object lookupDefinitionsForWords(Collection<String> lemmas, Locale defLang, d<? super List<Def>> cont);

    Object lookupDefinitions(String lemmaLike, Locale defLang, d<? super List<Def>> cont);

    Object getWordLinks(long wordId, d<? super l_2<? super d<? super q_2>, ? extends Object>> cont);

    f<List<Kit>> observeKits();

    g0<List<Word>> observeAllWords();

    /**
     * A word is added either from plain text or from a dictionary definition.
     */
    public static abstract class TranslationSource {

        public TranslationSource() {
        }

        public static final class FromText extends TranslationSource {

            public final String text;

            /**
             * text must not be null. equals tolerates null, but hashCode calls text.hashCode()
             * directly.
             */
            public FromText(String text) {
                super();
                this.text = text;
            }

            @Override
            public boolean equals(Object o) {
                if (this == o) return true;
                if (!(o instanceof FromText)) return false;
                FromText fromText = (FromText) o;
                if (!m_2.a(text, fromText.text)) return false;
                return true;
            }

            @Override
            public int hashCode() {
                // The hash comes from text alone, matching equals, which compares text only.
                return text.hashCode();
            }

            @Override
            public String toString() {
                return "FromText(text=" + text + ')';
            }
        }

        public static final class FromDefinition extends TranslationSource {

            public final Def def;

            /**
             * def must not be null. equals tolerates null, but hashCode calls def.hashCode()
             * directly.
             */
            public FromDefinition(Def def) {
                super();
                this.def = def;
            }

            @Override
            public boolean equals(Object o) {
                if (this == o) return true;
                if (!(o instanceof FromDefinition)) return false;
                FromDefinition fromDef = (FromDefinition) o;
                return m_2.a(def, fromDef.def);
            }

            @Override
            public int hashCode() {
                // The hash comes from def alone, matching equals, which compares def only.
                return def.hashCode();
            }

            @Override
            public String toString() {
                // The label is "FromDef", not the class name.
                return "FromDef(def=" + def + ')';
            }
        }
    }
}
