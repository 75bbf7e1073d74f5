/*
 * On click, finds the row's translation among the list's Trans items and shows a popup at the
 * handle image. The popup offers only the moves that stay in bounds, each handled by a
 * MoveItemListener.
 */
package app.dict.ui

import android.view.View
import android.widget.PopupMenu
import app.ui.binding.RowItemBinding
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder
import ru.dravalia.vocup.R
import ru.dravalia.vocup.data.api.Trans
import unnamed.MoveItemListener

/**
 * A click on the handle, for those who can't drag: a menu moves the translation one place up or
 * down.
 */
class TransDragClickListener(
    private val binding: RowItemBinding,
    private val wordView: WordView,
    private val holder: AdapterDelegateViewHolder<Trans>
) : View.OnClickListener {
    override fun onClick(v: View) {
        val trans = wordView.listAdapter.items!!.filterIsInstance<Trans>()
        val position = trans.indexOf(holder.item)
        // A translation no longer in the list gets no menu.
        if (position < 0) return
        val popup = PopupMenu(binding.root.context, binding.imageView)
        if (position > 0) {
            popup.menu.add(R.string.move_up).setOnMenuItemClickListener(MoveItemListener(0, position, wordView, trans))
        }
        // With 3 translations, position 0 gets only move down, 2 only move up and 1 both. A single
        // translation gets an empty menu.
        if (position < trans.size - 1) {
            popup.menu.add(R.string.move_down).setOnMenuItemClickListener(MoveItemListener(1, position, wordView, trans))
        }
        popup.show()
    }
}
