/*
 * Builds a lazy sequence of views a snackbar could anchor to: first the shown or showing floating
 * action buttons sitting near their parent's bottom, then every bottom navigation view under the
 * content view. Bottom navigation views are searched only once iteration gets past the buttons,
 * and flatten merges both lists into one sequence.
 */
package app.helper

import android.view.View
import app.feature.learn.computeChildren
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import ru.dravalia.vocup.helper.SnacksImp

fun SnacksImp.snackAnchorSequence() = sequence {
    val views = mutableListOf<FloatingActionButton>()
    contentView.computeChildren(
        outViews = views,
        type = FloatingActionButton::class
    )
    // FABs whose bottom lies within one FAB height of their parent's bottom
    val anchoredFabs = views.fold(
        initial = mutableListOf<FloatingActionButton>()
    ) { acc, view ->
        if (view is FloatingActionButton && view.isOrWillBeShown) {
           val parentHeight = (view.parent as View).height
            // For example, a parent height of 800, a FAB bottom of 760 and a FAB height of 56
            // leave a gap of 40, which is under 56, so the FAB is kept.
            if (parentHeight - view.bottom < view.height) {
                acc.add(view)
            }
        }
        acc
    }

    yield(anchoredFabs)

    val bottomNavs = mutableListOf<BottomNavigationView>()
    contentView.computeChildren(
        outViews = bottomNavs,
        type = BottomNavigationView::class
    )
    yield(bottomNavs)
}.flatten()
