/*
 * Shows one word's details and passes the user's edits back to a word model. The screen stays
 * postponed until the model's word flow emits once. After view state is restored, a WordView is
 * built whose callbacks forward each edit to the model. Coroutines tied to the view lifecycle then
 * push word and note updates into the view, and turn delete and gone events into snackbars and
 * back navigation.
 */
package app.voice.viewmodel

import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.bundleOf
import androidx.core.view.OneShotPreDrawListener
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.dict.ui.LearningChangedSnack
import app.dict.ui.UndoAndBackSnack
import app.dict.ui.UndoSnack
import app.dict.ui.WordTextPreDraw
import app.dict.ui.WordView
import app.dictionary.model.WordModel
import app.di2.getMessageSink
import app.di2.getSnackbarFactory
import app.feature.learn.createViewIntent
import app.feature.learn.rootString
import app.feature.learn.postponeUntilViewCreated
import app.feature.learn.startChooserActivity
import app.postpone.PostponeControl
import app.postpone.PostponeHost
import app.ui.binding.StudyScreenBinding
import app.ui.snack.showSnack
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.first
import kotlinx.parcelize.Parcelize
import ru.dravalia.vocup.R
import ru.dravalia.vocup.data.api.Trans

class WordFragment() : Fragment(R.layout.fragment_word), PostponeHost {

    /**
     * Created lazily on first use, so the postpone block and every collector share this one
     * instance.
     */
    private val viewModel: WordModel by lazy(WordDetailProvider(this))

    // The screen stays postponed until the first word has been emitted
    override val handle: PostponeControl = postponeUntilViewCreated {
        viewModel.word.first()
    }

    @Parcelize
    data class WordArgs(val wordId: Long) : Parcelable

    /**
     * The args are stored in the arguments bundle under the WordArgs class name, so they survive
     * when the system recreates the fragment through the no-arg constructor.
     */
    constructor(args: WordArgs) : this() {
        arguments = bundleOf(WordArgs::class.java.name to args)
    }

    /**
     * This runs for each new view. A new WordView is built every time, and all collectors use the
     * view lifecycle scope, so they end with that view.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        val binding = StudyScreenBinding.bind(requireView())
        val wordView = WordView(
            bind = binding,
            tts = getMessageSink(),
            snacks = getSnackbarFactory(),
            fm = childFragmentManager,
            callback = object : WordView.WordCallbacks {
                override fun addTrans(transText: String): Unit = viewModel.onAddTrans(transText)
                override fun deleteTrans(trans: Trans): Unit = viewModel.onDeleteTrans(trans)
                override fun editTrans(trans: Trans, newText: String): Unit = viewModel.onEditTrans(trans, newText)
                override fun editNote(newNote: String): Unit = viewModel.onEditNote(newNote)
                override fun toggleLearn(): Unit = viewModel.onToggleLearn()
                override fun saveTransOrder(trans: List<Trans>): Unit = viewModel.onReorderTrans(trans)
                override fun deleteWord(): Unit = viewModel.onDeleteWord()
                override fun openLink(url: String) {
                    startChooserActivity(createViewIntent(url))
                }
            }
        )

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.word.collect { word ->
                wordView.word = word
                binding.wordText.text = word.text
                // A new one-shot listener is added for each emitted word and removes itself after
                // the next pre-draw of the word text.
                OneShotPreDrawListener.add(binding.wordText, WordTextPreDraw(binding.wordText))
                // Falls back to the listen prompt when the word has no pronunciation.
                binding.wordPron.text = word.prons ?: binding.rootString(R.string.listen_pron)
                wordView.transFlow.value = word.trans
                binding.wordProgress.progress = word.progress
                val learning = word.isLearning
                binding.wordLearn.isActivated = learning
                binding.wordProgress.isEnabled = learning
                // The snack appears only when an earlier value exists and differs. For example, a
                // first emission of true after null stays silent, while true followed by false
                // shows it. lastLearning lives on the per-view WordView, so the first emission
                // after the view is recreated is also silent.
                when (wordView.lastLearning) {
                    null -> {}
                    learning -> {}
                    else -> {
                        wordView.snacks.showSnack(action = LearningChangedSnack(binding, learning))
                    }
                }
                wordView.lastLearning = learning
            }
        }

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.note.collect { note ->
                wordView.noteFlow.value = note
            }
        }

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // Each received delete action gets its own undo snack, and the loop only runs while
            // the view is at least started.
            for (undo in viewModel.transDeleteActions) {
                wordView.snacks.showSnack(action = UndoSnack(undo))
            }
        }

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            for (undo in viewModel.wordDeleteActions) {
                // Navigation back is requested right after the delayed snack is requested, so
                // deleting the word leaves this screen.
                wordView.snacks.showSnack(delay = 1000L, action = UndoAndBackSnack(undo))
                activity?.onBackPressed()
            }
        }

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // The received value is ignored; each event only leaves the screen.
            for (unit in viewModel.wordGoneEvents) {
                activity?.onBackPressed()
            }
        }
    }
}
