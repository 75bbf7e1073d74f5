package app.dict.ui

import app.ui.binding.StudyScreenBinding
import com.google.android.material.snackbar.Snackbar
import ru.dravalia.vocup.R

/** Tells that the word was added to learning or removed from it; undo toggles it back. */
class LearningChangedSnack(
    private val binding: StudyScreenBinding,
    private val learning: Boolean
) : (Snackbar) -> Unit {
    override fun invoke(snackbar: Snackbar) {
        snackbar.setText(if (learning) R.string.word_added_to_learn else R.string.word_removed_from_learn)
        snackbar.setAction(R.string.undo) { binding.imageView.performClick() }
    }
}

/** Tells that a translation was deleted, with its undo. */
class UndoSnack(private val undo: () -> Unit) : (Snackbar) -> Unit {
    override fun invoke(snackbar: Snackbar) {
        snackbar.setText(R.string.trans_removed)
        snackbar.setAction(R.string.undo, UndoClickListener(undo))
    }
}

/** Tells that the word was deleted, with its undo; shown once the screen is left. */
class UndoAndBackSnack(private val undo: () -> Unit) : (Snackbar) -> Unit {
    override fun invoke(snackbar: Snackbar) {
        snackbar.setText(R.string.word_removed)
        snackbar.setAction(R.string.undo, UndoClickListener(undo))
    }
}
