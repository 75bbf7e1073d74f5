/*
 * Runs a word-learning session by turning pick requests into a stream of screen states. Each pick
 * takes the next word from getNextWord and combines that word, its note and an answer-open flag
 * into a Task event. When there is no word, it emits Idle and waits for the word list to fill.
 * User actions post to small channels or launch progress updates on the word of the current Task.
 * getNextWord serves the given initial ids first, then words not yet seen in this cycle, and
 * starts a new cycle once all are seen.
 */
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package app.learn.model

import app.dict.api.WordRepository
import app.feature.learn.createEventChannel
import app.feature.learn.emitEvent
import app.feature.learn.getFirstValue
import app.feature.learn.stateInScope
import app.learn.model.LearnScreenContract.LearnEvent
import app.settings.SettingsStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import ru.dravalia.vocup.data.api.Word

class LearnModelImp(
    initialWordIds: List<Long>,
    private var isRepeatOnly: Boolean,
    private val scope: CoroutineScope,
    private val repo: WordRepository,
    private val settings: SettingsStore,
    private val learnInteractor: LearnModel,
) : LearnScreenContract {

    // Incremented for every shown word and used as the task key
    private var nextTaskId = 0

    /**
     * With a buffer of one, offer fails while a request is already pending, so bursts of requests
     * collapse into a single new pick.
     */
    private val requests = Channel<Unit>(1)
    /**
     * A request left in the buffer is taken by the next closed task flow that receives, which then
     * opens at once.
     */
    private val showAnswerRequests = Channel<Unit>(1)
    private val taskSound = settings.taskSoundFlow

    private val messages = createEventChannel<String>()
    /**
     * Mutable copy that getNextWord drains from the front; ids are removed even when their word is
     * missing.
     */
    private val initialIds = initialWordIds.toMutableList()
    /**
     * Ids shown in the current cycle; a word is added after each pick and the set is cleared when
     * every word has been seen.
     */
    private val sessionSeenIds = mutableSetOf<Long>()
    private val cycleEnds = createEventChannel<Unit>()

    /**
     * Picks a new word on start and every time `requests` fires.
     */
    private val state: SharedFlow<LearnEvent> =
        requests.receiveAsFlow()
            .onStart { emit(Unit) }
            .flatMapLatest {
                // flatMapLatest cancels the previous word's combined flow as soon as a new request
                // arrives.
                val word = getNextWord()
                if (word != null) {
                    sessionSeenIds.add(word.id)
                    if (settings.taskSoundFlow.value) {
                        messages.emitEvent(word.text)
                    }
                    // The first of the initial words is shown with the answer already open
                    val openFlow = if (isRepeatOnly && word.id == initialWordIds.firstOrNull()) {
                        // Cleared after the first match, so a later pick of the same word starts
                        // closed.
                        isRepeatOnly = false
                        flowOf(true)
                    } else {
                        flow {
                            emit(false)
                            // Suspends until showAnswer offers a request.
                            showAnswerRequests.receive()
                            emit(true)
                        }
                    }
                    // Move on when the word is gone or no longer being learned
                    val wordFlow = repo.observeWord(word.id)
                        .onEach {
                            // Asking for a new pick ends this task, because flatMapLatest replaces
                            // the flow.
                            if (it == null || !it.isLearning) {
                                requests.offer(Unit)
                            }
                        }
                        .filterNotNull()
                    val noteFlow = repo.observeNote(word.id).filterNotNull()
                    // Keys count picks, not words: the same word picked twice gets, for example,
                    // keys 0 and 1.
                    val key = nextTaskId++
                    combine(wordFlow, noteFlow, openFlow) { current, note, isOpen ->
                        LearnEvent.Task(key, current, note, isOpen)
                    }
                } else {
                    flow<LearnEvent> {
                        emit(LearnEvent.Idle.INSTANCE)
                        // A word list that is no longer empty asks for a new pick, which replaces
                        // this flow.
                        learnInteractor.getWords().collect(NonEmptyListCollector(object : FlowCollector<List<Word>> {
                            override suspend fun emit(value: List<Word>) {
                                requests.offer(Unit)
                            }
                        }))
                    }
                }
            }
            .stateInScope(scope = scope)

    /**
     * Initial words go first; then words not yet shown in this cycle.
     * When every word was shown, the cycle restarts and `cycleEnds` fires.
     */
    private suspend fun getNextWord(): Word? {
        // Uses only the current snapshot of the list; later changes are seen at the next pick.
        val words = learnInteractor.getWords().first()
        // With initial ids [5, 7] and no word 5 in the list, 5 is dropped and word 7 is returned.
        while (initialIds.isNotEmpty()) {
            val wordId = initialIds.removeAt(0)
            val word = words.find { it.id == wordId }
            if (word != null) {
                return word
            }
        }
        // Reached only after the initial ids run out; null makes the state Idle.
        if (words.isEmpty()) {
            return null
        }
        val notSeen = words.filter { it.id !in sessionSeenIds }
        if (notSeen.isNotEmpty()) {
            return learnInteractor.pickWord(notSeen)
        }
        // With words {1, 2} both seen, the set is cleared, the cycle end fires, and the pick is
        // drawn from both words.
        sessionSeenIds.clear()
        cycleEnds.send(Unit)
        return learnInteractor.pickWord(words)
    }

    override fun skip() {
        withCurrentWord { repo.setWordsLearned(listOf(it.id), false) }
    }

    override fun nextWord() {
        requests.offer(Unit)
        val task = state.getFirstValue() as? LearnEvent.Task
        // Progress is raised only when the answer stayed closed; an opened task or Idle state
        // changes nothing.
        if (task?.open == false) {
            withCurrentWord { learnInteractor.raiseProgress(it) }
        }
    }

    override fun showAnswer() {
        // Each call lowers progress again, even when the answer is already open.
        showAnswerRequests.offer(Unit)
        withCurrentWord { learnInteractor.lowerProgress(it) }
    }

    override fun toggleTaskSound() {
        settings.setTaskSound(!settings.taskSoundFlow.value)
    }

    override fun isTaskSoundOn(): Flow<Boolean> = taskSound

    override fun getPrompt(): ReceiveChannel<String> = messages

    override fun getFinishEvents(): ReceiveChannel<Unit> = cycleEnds

    override fun getState(): Flow<LearnEvent> = state

    /**
     * Does nothing unless the state is a Task; the word is captured before launch, so a later pick
     * does not change which word the action receives.
     */
    private fun withCurrentWord(action: suspend (Word) -> Unit) {
        val task = state.getFirstValue() as? LearnEvent.Task
        if (task != null) {
            val word = task.word
            scope.launch { action(word) }
        }
    }
}
