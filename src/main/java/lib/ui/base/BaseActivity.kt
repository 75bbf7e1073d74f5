package lib.ui.base

import androidx.annotation.LayoutRes
import org.koin.androidx.scope.ScopeActivity

/**
 * An activity with its content layout and its own Koin activity scope, opened in onCreate.
 */
abstract class BaseActivity(@LayoutRes contentLayoutId: Int) : ScopeActivity(contentLayoutId)
