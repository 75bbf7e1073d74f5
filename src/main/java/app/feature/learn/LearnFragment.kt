/*
 * Drives a flashcard learning screen by wiring a LearnCardController to the view model each time
 * the view state is restored. While the view is started, it collects four streams: the task-sound
 * flag, card states, text prompts and finish events. Each card state goes through handleState,
 * which clears the card, re-binds the current card with a circular reveal when its answer opens,
 * or inflates a new card and animates it in. LearnArgs carries a list of word ids and a flag
 * through a Parcel.
 */
package app.feature.learn

import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import android.view.ViewAnimationUtils
import androidx.core.view.OneShotPreDrawListener
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.transition.TransitionManager
import com.google.android.material.transition.MaterialFadeThrough
import com.google.android.material.transition.MaterialSharedAxis
import app.di2.getMessageSink
import app.di2.getPreferences
import app.di2.getSnackbarFactory
import app.learn.model.LearnScreenContract
import app.learn.model.LearnScreenContract.LearnEvent
import app.learn.view.DelayedActionRunnable
import app.learn.view.HideOnAnimationEndListener
import app.learn.view.LearnCardController
import app.learn.view.SnackbarShower
import app.learn.view.TextSubmitRunnable
import app.postpone.PostponeHost
import com.getkeepsafe.taptargetview.TapTarget
import com.getkeepsafe.taptargetview.TapTargetSequence
import ru.dravalia.vocup.R
import ru.dravalia.vocup.data.api.Word
import app.learn.binding.LearnScreenBinding
import kotlinx.coroutines.flow.collect
import kotlin.math.hypot

class LearnFragment : Fragment(R.layout.fragment_learn), PostponeHost {

    /**
     * The postpone handle is built from a block that collects the view model's state, and it is
     * created when the fragment is constructed.
     */
    override val handle = postponeUntilViewCreated {
        viewModel.state.collect()
    }

    /**
     * Created on first access by the TrainingWordsProvider initializer, so the postpone block and
     * every restored view share one instance.
     */
    private val viewModel: LearnScreenContract by lazy(TrainingWordsProvider(this))

    /**
     * Runs again each time the view is recreated, so every view gets a fresh binding and
     * controller whose listener forwards user actions to the view model.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        val bind = LearnScreenBinding.bind(requireView())
        val controller = LearnCardController(bind, getMessageSink(), getSnackbarFactory(), getPreferences(), object : LearnCardController.LearnCardListener {
            override fun onSkip() {
                viewModel.skip()
            }

            override fun onToggleTaskSound() {
                viewModel.toggleTaskSound()
            }

            override fun onNext() {
                viewModel.nextWord()
            }

            override fun onAnswer() {
                viewModel.showAnswer()
            }

            override fun onOpenWord(word: Word, srcView: View) {
                ((parentFragment ?: activity) as Router).openWord(word.id, srcView)
            }

            override fun onHelp() {
                val next = bind.learnNext
                val container = bind.learnContainer
                // The bounds are read in screen coordinates when help is requested, so the
                // highlights match the button and card as they are laid out at that moment.
                val items = listOf(TapTarget.forBounds(Rect().also { next.getGlobalVisibleRect(it) },
                        getString(R.string.tutorial_next_title), getString(R.string.tutorial_next_desc)).apply {
                    targetRadius(50)
                }, TapTarget.forBounds(Rect().also { container.getGlobalVisibleRect(it) },
                        getString(R.string.tutorial_card_title), getString(R.string.tutorial_card_desc)).apply {
                    targetRadius(100)
                })
                val color = requireContext().resolveThemeAttr(R.attr.colorPrimary)
                for (target in items) {
                    target.apply {
                        outerCircleColorInt(color)
                        targetCircleColorInt(color)
                        outerCircleAlpha(0.9f)
                        cancelable(true)
                        descriptionTextSize(16)
                        dimColorInt(Color.BLACK)
                    }
                }
                // With these two settings, a tap outside the outer circle counts as a cancel, and
                // the sequence moves on to the card target instead of stopping.
                TapTargetSequence(requireActivity()).apply {
                    targets(items)
                    considerOuterCircleCanceled(true)
                    continueOnCancel(true)
                    // start the sequence unless it is empty or already running
                    start()
                }
            }
        })
        viewModel.run {
            val taskSoundOn = isTaskSoundOn()
            // Each collector is suspended while the view lifecycle is below STARTED and is
            // cancelled when the view is destroyed, so the controller is never touched after its
            // view is gone.
            viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                taskSoundOn.collect { controller.binding.learnTaskSound.isActivated = it }
            }
            val state = state
            viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                state.collect { controller.binding.handleState(controller, it) }
            }
            val prompt = prompt
            viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                // prompt is read as a channel, so each value is received once. It is handed to
                // TextSubmitRunnable 300 ms later on the root view's message queue.
                for (p in prompt) {
                    controller.binding.root.postDelayed(TextSubmitRunnable(controller, p), 300)
                }
            }
            val finishEvents = finishEvents
            viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                for (f in finishEvents) {
                    // Every finish event shows a snackbar, and the received value is not used.
                    controller.snackbar.show(null, 0, SnackbarShower.INSTANCE)
                }
            }
        }
    }

    /**
     * Picks one of four outcomes: Idle hides the card, a Task with the same id re-binds it in
     * place, a new id replaces it with a slide, and a Task with no bound card fades one in.
     */
    private fun LearnScreenBinding.handleState(controller: LearnCardController, state: LearnEvent) {
        if (state is LearnEvent.Idle) {
            learnNext.isActivated = false
            learnNext.hide()
            learnEmpty.visibility = View.VISIBLE
            controller.menuHelp.isEnabled = false
            // Idle only animates when a card is bound, so repeated Idle states leave the layout
            // unchanged.
            if (controller.boundCard != null) {
                TransitionManager.beginDelayedTransition(root, MaterialFadeThrough())
                controller.showCard(null)
            }
        } else if (state is LearnEvent.Task) {
            learnNext.show()
            learnNext.isActivated = state.open
            learnEmpty.visibility = View.GONE
            controller.menuHelp.isEnabled = true

            val boundCard = controller.boundCard
            if (boundCard != null) {
                // The card root's tag must hold the Task it was last bound to, or this cast fails.
                val boundTask = boundCard.root.tag as LearnEvent.Task
                if (boundTask.id == state.id) {
                    // The old open flag is read before bindCard is called with the new state, so
                    // the check below compares the card's earlier value with the new one.
                    val boundTaskOpen = (boundCard.root.tag as LearnEvent.Task).open
                    controller.bindCard(boundCard, state)
                    // animate show answer
                    if (!boundTaskOpen && state.open) {
                        // The reveal runs only when the same task goes from closed to open. It
                        // grows from the last touch point to the farthest corner. For example, a
                        // 400 by 300 card touched at (100, 50) gives hypot(300, 250), about 390
                        // px. The task view stays visible under the reveal until the listener
                        // hides it at the end.
                        val reveal = boundCard.learnAnswerRoot
                        val hidden = boundCard.learnTaskRoot
                        val cx = controller.touchX
                        val cy = controller.touchY
                        hidden.visibility = View.VISIBLE
                        ViewAnimationUtils.createCircularReveal(reveal, cx, cy, 0f,
                                hypot(Math.max(cx, reveal.width - cx).toDouble(), Math.max(cy, reveal.height - cy).toDouble()).toFloat())
                                .apply { this.addListener(HideOnAnimationEndListener(hidden)) }
                                .start()
                    }
                } else {
                    // A different id slides the new card in along the X axis over 400 ms. Both the
                    // old and new roots are targeted, so the outgoing card animates too.
                    controller.inflateCard().let {
                        controller.bindCard(it, state)
                        TransitionManager.beginDelayedTransition(learnContainer, MaterialSharedAxis(MaterialSharedAxis.X, true).apply {
                            duration = 400
                            addTarget(boundCard.root)
                            addTarget(it.root)
                        })
                        controller.showCard(it)
                    }
                }
            } else {
                // With no card yet, the first card fades in.
                controller.inflateCard().let {
                    controller.bindCard(it, state)
                    TransitionManager.beginDelayedTransition(learnContainer, MaterialFadeThrough())
                    controller.showCard(it)
                }
                if (!controller.tutorialShown) {
                    // The flag is set before the listener is added, so later states on this
                    // controller don't schedule the tutorial again. The runnable fires once, just
                    // before the root's next draw.
                    controller.tutorialShown = true
                    OneShotPreDrawListener.add(root, DelayedActionRunnable(root, controller))
                }
            }
        }
    }

    interface Router {

        fun openWord(wordId: Long, transitionView: View)

    }

    /**
     * The parcel layout is the id count, each id as a long, then the flag as an int. For example,
     * ids [7, 9] with openFirst true are written as 2, 7, 9, 1.
     */
    data class LearnArgs(@JvmField val initialWordIds: List<Long>, @JvmField val openFirst: Boolean) : Parcelable {

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(initialWordIds.size)
            for (i in initialWordIds) {
                dest.writeLong(i)
            }
            dest.writeInt(if (openFirst) 1 else 0)
        }

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<LearnArgs> = object : Parcelable.Creator<LearnArgs> {

                override fun createFromParcel(src: Parcel): LearnArgs {
                    val size = src.readInt()
                    // The reads must follow the same order as writeToParcel, since a Parcel has no
                    // field names.
                    val ids = ArrayList<Long>(size).apply {
                        for (i in 0 until size)
                            add(src.readLong())
                    }
                    // The flag is read after the ids, and any nonzero int becomes true.
                    return LearnArgs(ids, src.readInt() != 0)
                }

                override fun newArray(size: Int): Array<LearnArgs?> = arrayOfNulls(size)
            }
        }
    }
}
