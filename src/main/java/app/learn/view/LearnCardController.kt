/*
 * Drives the learning screen's card: it inflates card layouts, swaps the single card shown in the
 * container, and fills a card for a task in either its answer state or its question state. Clicks
 * on the card, the next button, the task sound button and the help menu item go through small
 * listener classes to the LearnCardListener. The bound card, the touchX/touchY fields and the
 * tutorial flag live here as shared mutable state. Cards must be changed through showCard so that
 * the previous one is removed from the container.
 */
package app.learn.view

import android.content.SharedPreferences
import android.content.res.ColorStateList
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import androidx.core.graphics.Insets
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import app.feature.learn.applyInitialPadding
import app.learn.binding.LearnScreenBinding
import app.learn.binding.WordCardBinding
import app.feature.learn.context
import app.feature.learn.createBooleanPrefDelegate
import app.learn.model.LearnScreenContract.LearnEvent.Task
import app.feature.learn.setInsetsListenerPartial
import app.feature.learn.rootString
import app.settings.util.PrefDelegate
import kotlin.reflect.KProperty
import ui.snackbar.MessageSink
import ui.snackbar.SnackbarFactory
import com.google.android.material.card.MaterialCardView
import com.google.android.material.shape.MaterialShapeDrawable
import kotlin.jvm.internal.Ref
import ru.dravalia.vocup.R
import ru.dravalia.vocup.data.api.Word

class LearnCardController(
    val binding: LearnScreenBinding,
    @JvmField val tts: MessageSink,
    val snackbar: SnackbarFactory,
    prefs: SharedPreferences,
    @JvmField val listener: LearnCardListener,
) {

    /**
     * The card currently in learnContainer, or null. Only showCard changes it, which keeps each
     * add paired with a remove.
     */
    var boundCard: WordCardBinding? = null
        private set

    @JvmField
    var touchX = 0

    @JvmField
    var touchY = 0

    val menuHelp = binding.toolbar.menu.findItem(R.id.menu_learn_help)

    /**
     * Stored under the learn.tutorial_shown preferences key with false as the default, through the
     * delegate operators at the end of this file.
     */
    var tutorialShown by prefs.createBooleanPrefDelegate("learn.tutorial_shown", false)

    init {
        // A mutable flag, starting as true, handed to the next button's listener as shared state.
        val canClick = Ref.BooleanRef()
        canClick.element = true
        binding.learnNext.setOnClickListener(ThrottledNextClickListener(canClick, this))
        binding.learnTaskSound.setOnClickListener(NextClickListener(this))

        menuHelp.setOnMenuItemClickListener {
            listener.onHelp()
            true
        }

        // The top bar gets only the top inset and the root only the bottom inset, both through
        // InsetsApplier.
        binding.learnBar.setInsetsListenerPartial(InsetsApplier.TOP)
        binding.root.setInsetsListenerPartial(InsetsApplier.BOTTOM)
    }

    fun inflateCard(): WordCardBinding {
        // Inflated with the root as parent for layout params but not attached; showCard attaches
        // it.
        return LayoutInflater.from(binding.context).inflate(R.layout.layout_learn_card, binding.root, false)
            .let { root ->
                // Fails with the resource name of the first view that is missing from the layout
                fun <T : View> find(id: Int): T = root.findViewById(id)
                    ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
                WordCardBinding(
                    root as MaterialCardView,
                    find(R.id.learnAnswerEdit),
                    find(R.id.learnAnswerNotes),
                    find(R.id.learnAnswerNotesTitle),
                    find(R.id.learnAnswerProgress),
                    find(R.id.learnAnswerPron),
                    find(R.id.learnAnswerRoot),
                    find(R.id.learnAnswerTrans),
                    find(R.id.learnAnswerTransTitle),
                    find(R.id.learnAnswerWord),
                    find(R.id.learnTaskMore),
                    find(R.id.learnTaskProgress),
                    find(R.id.learnTaskRoot),
                    find(R.id.learnTaskText)
                )
            }.also { card ->
                card.learnAnswerRoot.background = MaterialShapeDrawable(card.root.shapeAppearanceModel).also {
                    // Replaces the plain color background with a drawable that follows the card's
                    // shape and keeps its fill color. The cast fails unless the layout gives this
                    // view a ColorDrawable background.
                    it.fillColor = ColorStateList.valueOf((card.learnAnswerRoot.background as ColorDrawable).color)
                }
            }
    }

    fun showCard(card: WordCardBinding?) {
        // Removing before adding keeps at most one card in the container, and passing null just
        // clears it.
        boundCard?.also { binding.learnContainer.removeView(it.root) }
        card?.also { binding.learnContainer.addView(it.root) }
        boundCard = card
    }

    fun bindCard(card: WordCardBinding, task: Task) {
        // The task is stored as the view's tag, and the transition name is made unique by the task
        // id.
        card.root.tag = task
        card.root.transitionName = card.rootString(R.string.transit_learn_card_pattern, task.id)
        // An open task shows the answer side and makes the question side invisible, so the
        // question side still keeps its space in the layout.
        if (task.open) {
            card.learnAnswerRoot.isVisible = true
            card.learnTaskRoot.isInvisible = true
            card.learnAnswerWord.text = task.word.text
            card.learnAnswerProgress.text = card.rootString(R.string.task_progress_pattern, task.word.progress)
            // Falls back to a listen prompt when the word has no pronunciation text.
            card.learnAnswerPron.text = task.word.prons ?: card.rootString(R.string.listen_pron)
            card.learnAnswerPron.setOnClickListener(WordClickListener(this, task))
            // Translations are joined one per line, and their title follows the translation view's
            // visibility.
            card.learnAnswerTrans.isGone = task.word.trans.isEmpty()
            card.learnAnswerTrans.text = task.word.trans.joinToString("\n", transform = BulletTransFunction.INSTANCE)
            card.learnAnswerTransTitle.isVisible = card.learnAnswerTrans.isVisible
            // Blank notes, including whitespace only, hide both the notes and their title.
            card.learnAnswerNotes.isGone = task.note.text.isBlank()
            card.learnAnswerNotes.text = task.note.text
            card.learnAnswerNotesTitle.isVisible = card.learnAnswerNotes.isVisible
            card.learnAnswerEdit.setOnClickListener(CardAnswerClickListener(this, task, card))
        } else {
            card.learnTaskRoot.isVisible = true
            card.learnAnswerRoot.isInvisible = true
            card.learnTaskText.text = task.word.text
            card.learnTaskProgress.text = card.rootString(R.string.task_progress_pattern, task.word.progress)
            card.learnTaskMore.setOnClickListener(PopupMenuClickListener(card, this))
            card.learnTaskRoot.setOnTouchListener(HitTestTouchListener(this))
            card.learnTaskRoot.setOnClickListener(DisableClickListener(this))
        }
    }

    interface LearnCardListener {
        fun onSkip()
        fun onToggleTaskSound()
        fun onNext()
        fun onAnswer()
        fun onOpenWord(word: Word, view: View)
        fun onHelp()
    }

    /**
     * Index 0 applies only the top inset, and any other index applies only the bottom inset.
     */
    class InsetsApplier(private val index: Int) : (View, Insets) -> Unit {

        companion object {
            val TOP = InsetsApplier(0)
            val BOTTOM = InsetsApplier(1)
        }

        override fun invoke(view: View, insets: Insets) {
            if (index == 0) {
                view.applyInitialPadding(top = insets.top)
            } else {
                view.applyInitialPadding(bottom = insets.bottom)
            }
        }

    }

}

// PrefDelegate's reader and writer take no receiver, so these let it back a Kotlin property.
@Suppress("UNCHECKED_CAST")
private operator fun <T> PrefDelegate<T>.getValue(thisRef: Any?, property: KProperty<*>): T = getValue(property) as T

/**
 * Writes through PrefDelegate's own setValue with the property and ignores thisRef.
 */
private operator fun <T> PrefDelegate<T>.setValue(thisRef: Any?, property: KProperty<*>, value: T) = setValue(property, value)
