/*
 * Backs one word's screen by exposing the word and its note as flows kept in the given scope, and
 * by turning user actions into repository calls launched on that scope. Word and Trans deletions
 * go through their own event channels. The deleting flag set by onDeleteWord keeps the word flow
 * from reporting this model's own deletion as an outside removal.
 */
package app.dictionary.model

import app.dict.api.WordRepository
import app.feature.iab.WordsRepository
import app.feature.learn.createEventChannel
import app.feature.learn.emitEvent
import app.feature.learn.getFirstValue
import app.feature.learn.launchCoroutineAction
import app.feature.learn.launchWithEvent
import app.feature.learn.stateInScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import ru.dravalia.vocup.data.api.Note
import ru.dravalia.vocup.data.api.Trans

class WordModelImp(
  private val wordId: Long,
  private val repo: WordRepository,
  private val wordsInteractor: WordsRepository,
  private val scope: CoroutineScope
) : WordModel {

  // A null word means it was removed elsewhere; report it unless we are deleting it ourselves
  override val word = repo.observeWord(wordId)
    .onEach { if (it == null && !deleting) wordGoneEvents.emitEvent(Unit) }
    .filterNotNull()
    .stateInScope(scope)

  override val note: SharedFlow<Note> = repo.observeNote(wordId)
    .filterNotNull()
    .stateInScope(scope)

  override val wordGoneEvents = createEventChannel<Unit>()
  override val wordDeleteActions = createEventChannel<() -> Unit>()
  override val transDeleteActions = createEventChannel<() -> Unit>()

  override fun onAddTrans(text: String) {
    scope.launch {
      repo.addTrans(wordId, text)
    }
  }

  override fun onDeleteTrans(trans: Trans) {
    scope.launchWithEvent(transDeleteActions) {
      // A null result from deleteTrans launches nothing.
      repo.deleteTrans(trans.id)?.let { launchCoroutineAction(it) }
    }
  }

  override fun onEditTrans(trans: Trans, newText: String) {
    scope.launch {
      repo.updateTransText(trans.id, newText)
    }
  }

  override fun onEditNote(newText: String) {
    scope.launch {
      // The note's id is read from the note flow's first value, and a null first value skips the
      // update.
      note.getFirstValue()?.let { repo.updateNote(it.id, newText) }
    }
  }

  override fun onToggleLearn() {
    scope.launch {
      // This flips the current learning state, so a word whose isLearning is true is set to false,
      // and only this word's id is passed.
      word.getFirstValue()?.let { repo.setWordsLearned(listOf(wordId), !it.isLearning) }
    }
  }

  override fun onReorderTrans(orderedTrans: List<Trans>) {
    scope.launch {
      repo.updateTransOrder(orderedTrans)
    }
  }

  /**
   * Only onDeleteWord sets this flag, and nothing clears it; the word flow's onEach reads it.
   */
  private var deleting = false

  override fun onDeleteWord() {
    // The flag is set before the launch so that the word flow already sees it when the deleted
    // word turns null.
    deleting = true
    scope.launchWithEvent(wordDeleteActions) {
      launchCoroutineAction(wordsInteractor.fetchWords(listOf(wordId)))
    }
  }
}
