package app.data.imp.db;

import java.util.Collection;
import java.util.List;

import n.e;
import n.q_2;
import n.t.d;
import n.v.b.l_2;
import n.v.c.m_2;

import o.a.p2.f;

import ru.dravalia.vocup.data.api.Note;
import ru.dravalia.vocup.data.api.Word;

public interface WordDao {

    /**
     * Input for insertWords. Every field except prons goes through m_2.e in the constructor, and
     * hashCode treats only prons as possibly null.
     */
    final class AddWordDto {
        public final String text;
        public final List<String> trans;
        public final String prons;
        public final String note;

        public AddWordDto(String text, List<String> trans, String prons, String note) {
            m_2.e(text, "text");
            m_2.e(trans, "trans");
            m_2.e(note, "note");
            this.text = text;
            this.trans = trans;
            this.prons = prons;
            this.note = note;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof AddWordDto)) return false;
            AddWordDto addWordDto = (AddWordDto) other;
            if (!m_2.a(text, addWordDto.text)) return false;
            if (!m_2.a(trans, addWordDto.trans)) return false;
            if (!m_2.a(prons, addWordDto.prons)) return false;
            if (!m_2.a(note, addWordDto.note)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            // A null prons adds 0. Example: text "a" (97), an empty trans list (1), null prons and
            // note "a" give ((97*31+1)*31+0)*31+97 = 2890785.
            int result = (text.hashCode() * 31 + trans.hashCode()) * 31 + (prons == null ? 0 : prons.hashCode());
            return result * 31 + note.hashCode();
        }

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("AddWordDto(text=");
            sb.append(text);
            sb.append(", trans=");
            sb.append(trans);
            sb.append(", prons=");
            sb.append((Object) prons);
            sb.append(", note=");
            sb.append(note);
            sb.append(')');
            return sb.toString();
        }
    }

    Object updateWordText(long wordId, String text, d<? super q_2> continuation);

    Object updateWordPronunciation(long wordId, String prons, d<? super q_2> continuation);

    Object updateWordNote(long wordId, String note, d<? super q_2> continuation);

    Object updateWordStatus(long wordId, int status, d<? super q_2> continuation);

    f<Word> observeWord(long wordId);

    f<Note> observeNote(long wordId);

    Object countWords(d<? super Integer> completion);

    Object existsWord(long wordId, d<? super Boolean> completion);

    f<List<Word>> observeWordsByText(Collection<String> texts);

    /**
     * This one takes the new translation text; updateWordTrans below takes a translation row id
     * instead.
     */
    Object updateWordTranslation(long wordId, String translation, d<? super q_2> continuation);

    Object updateWordTrans(long wordId, long translationId, d<? super q_2> continuation);

    // Returns an undo action
    Object deleteWords(Collection<Long> wordIds, d<? super l_2<? super d<? super q_2>, ? extends Object>> continuation);

    /**
     * removeWords, deleteWordTrans and insertWords share deleteWords' result type.
     */
    Object removeWords(Collection<Long> wordIds, boolean removeFromSets, d<? super l_2<? super d<? super q_2>, ? extends Object>> continuation);

    Object loadWordsWithNotes(Collection<Long> wordIds, d<? super List<e<Word, Note>>> continuation);

    Object deleteWordTrans(long wordId, d<? super l_2<? super d<? super q_2>, ? extends Object>> continuation);

    Object insertWords(Collection<AddWordDto> words, d<? super l_2<? super d<? super q_2>, ? extends Object>> completion);

    Object moveWords(List<e<Long, Long>> wordIdsToTransIds, d<? super q_2> completion);
}
