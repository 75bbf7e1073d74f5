package app.learn.model;

import java.util.Collection;
import java.util.List;

import kotlin.coroutines.Continuation;

import o.a.p2.g0;

import ru.dravalia.vocup.data.api.Word;

/**
 * Suspending word operations; each one delivers its result through the continuation passed last.
 */
public interface LearnModel {

  g0<List<Word>> getWords();

  Object changeWordScore(Word word, Continuation<? super Integer> cont);

  Object rateWord(Word word, Continuation<? super Integer> cont);

  Object saveWords(Collection<Word> words, Continuation<? super Word> cont);
}
