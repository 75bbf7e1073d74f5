package app.helper

import android.view.View
import app.feature.learn.collectDescendantViews
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.floatingactionbutton.FloatingActionButton

/**
 * Lazily yields bottom-anchored FABs first, then bottom navigation views; the second group is
 * collected only if iteration gets past the first.
 */
fun SnacksImp.snackAnchorSequence() = sequence {
    val views = mutableListOf<View>()
    contentView.collectDescendantViews(
        list = views,
        filter = FloatingActionButton::class
    )
    // FABs whose bottom lies within one FAB height of their parent's bottom
    val anchoredFabs = views.fold(
        initial = mutableListOf<FloatingActionButton>()
    ) { acc, view ->
        if (view is FloatingActionButton && view.k()) {
           val parentHeight = (view.parent as View).height
            // Example: parent 1000px, FAB bottom 960, height 56; gap 40 < 56, so it is kept.
            if (parentHeight - view.bottom < view.height) {
                acc.add(view)
            }
        }
        acc
    }

    yield(anchoredFabs)

    val bottomNavs = mutableListOf<View>()
    contentView.collectDescendantViews(
        list = bottomNavs,
        filter = BottomNavigationView::class
    )
    yield(bottomNavs)
}.flatten()
