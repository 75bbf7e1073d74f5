package addword

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import org.koin.android.scope.AndroidScopeComponent

// Resolves the instance from the scope of the fragment's activity.
internal class ScopedStateProvider(
    private val fragment: Fragment
) : () -> RecyclerView.RecycledViewPool {
    /**
     * Call only while attached; a null or non-scoped activity makes the cast throw.
     */
    override fun invoke(): RecyclerView.RecycledViewPool {
        (fragment.activity as AndroidScopeComponent).scope.let {
            return it.get()
        }
    }
}
