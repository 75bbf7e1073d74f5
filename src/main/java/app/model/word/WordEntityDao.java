package app.model.word;

import java.util.List;

import n.q_2;

public interface WordEntityDao {

    /**
     * Takes a raw query, like queryWordEntities, but yields a stream of lists rather than one
     * result.
     */
    o.a.p2.f<List<WordWithTranslations>> observeWordEntitiesQuery(l.s.a.e query);

    /**
     * Only this method yields words with translations and notes; the observe methods yield words
     * with translations only.
     */
    Object queryWordEntities(l.s.a.e query, n.t.d<? super List<WordWithTranslationsAndNotes>> continuation);

    o.a.p2.f<List<WordWithTranslations>> observeAllWordEntities();

    o.a.p2.f<WordWithTranslations> observeWordEntity(long wordId);

    Object countTransByWord(long wordId, n.t.d<? super Integer> continuation);

    Object updateWordEntity(long wordId, long modified, n.t.d<? super q_2> continuation);

    Object updateWordEntityStatus(long wordId, int progress, n.t.d<? super q_2> continuation);

    Object setWordHidden(long wordId, boolean hidden, n.t.d<? super q_2> continuation);

    Object existsWordEntity(long wordId, n.t.d<? super Boolean> continuation);

    Object insertWordEntities(List<WordEntity> words, n.t.d<? super List<Long>> continuation);

    /**
     * Trans items are read and inserted as WordEntity, the same type insertWordEntities takes.
     */
    Object queryTransItems(l.s.a.e query, n.t.d<? super List<WordEntity>> continuation);

    Object insertTransItems(List<WordEntity> transItems, n.t.d<? super List<Long>> continuation);
}
