/*
 * Extension helpers for Android screens, grouped by job. Window insets are handled as a pair:
 * setInsetsListener stores a view's starting padding in a tag, and applyInitialPadding later adds
 * inset amounts on top of that stored value. Fragment enter transitions are held back by
 * postponeFragments and postponeUntilViewCreated, and awaitChildren and completeAfter wait on or
 * finish the postponement handles. SharedPreferences values are wrapped as PrefDelegate objects or
 * a lazily built StateFlow. Swipe-to-dismiss, DiffUtil callbacks, event channels and coroutine
 * launching helpers fill out the rest.
 */
@file:JvmName("ViewExtensionsKt")

package app.feature.learn

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Toast
import androidx.annotation.AttrRes
import androidx.annotation.MainThread
import androidx.annotation.StringRes
import androidx.appcompat.widget.Toolbar
import androidx.core.content.edit
import androidx.core.graphics.Insets
import androidx.core.net.toUri
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.iterator
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import androidx.lifecycle.get
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.postpone.FragmentRemovalListener
import app.postpone.PostponeCompleter
import app.postpone.PostponeControl
import app.postpone.PostponeHost
import app.postpone.PostponeObserver
import app.postpone.PostponedTransition
import app.postpone.PostponementImp
import app.postpone.StartPostponeAction
import app.settings.AppTheme
import app.settings.util.AlwaysTrueFunction
import app.settings.util.BooleanPrefReader
import app.settings.util.BooleanPrefWriter
import app.settings.util.InsetsListener
import app.settings.util.NavBackClickListener
import app.settings.util.PrefDelegate
import app.settings.util.PrefValueProvider
import app.settings.util.SelectorComparator
import app.settings.util.ViewModelState
import kotlin.coroutines.Continuation
import kotlin.coroutines.coroutineContext
import kotlin.math.abs
import kotlin.math.round
import kotlin.reflect.KClass
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import ru.dravalia.vocup.R

/**
 * Includes the IME type, so the insets passed to the listener also cover the on-screen keyboard.
 */
internal fun View.setInsetsListenerAll(listener: (View, Insets) -> Unit) =
    setInsetsListener(WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.ime(), listener)

/**
 * Covers system bars only, so the keyboard does not change the insets this listener receives.
 */
internal fun View.setInsetsListenerPartial(listener: (View, Insets) -> Unit) =
    setInsetsListener(WindowInsetsCompat.Type.systemBars(), listener)

internal fun View.setInsetsListener(
    @WindowInsetsCompat.Type.InsetsType insetTypes: Int,
    listener: (view: View, insets: Insets) -> Unit,
) {
    // Remember the original padding so insets can be added on top of it later
    setTag(R.id.tag_initial_padding, Rect(paddingLeft, paddingTop, paddingRight, paddingBottom))

    // Setting a new listener replaces any earlier one on this view, while the padding tag above is
    // overwritten on every call.
    ViewCompat.setOnApplyWindowInsetsListener(this, InsetsListener(listener, this, insetTypes))
}

internal fun createViewIntent(url: String): Intent =
    Intent(Intent.ACTION_VIEW, url.toUri())

/**
 * Each fragment must implement PostponeHost, or the cast throws ClassCastException. Returns the
 * same manager so calls can be chained.
 */
internal fun FragmentManager.postponeFragments(vararg fragments: Fragment): FragmentManager {
    for (fragment in fragments) {
        val hostFragment = fragment as PostponeHost
        fragment.postponeEnterTransition()
        // The handle may be null, in which case there is nothing to release and, below, nothing to
        // await.
        hostFragment.handle?.release()

        // An added fragment already has a child manager, so PostponeCompleter is applied to every
        // nested child fragment, parents before their children.
        if (fragment.isAdded) {
            fragment.forEachChildFragment(PostponeCompleter.instance as (Fragment) -> Unit)
        } else {
            val onPostponableFragmentStart = StartPostponeAction(fragment)
            // If the manager already lists the fragment, the start action runs at once. Otherwise
            // it waits for an attach event through the listener.
            if (this.fragments.any { it == fragment }) {
                onPostponableFragmentStart.invoke()
            } else {
                val listener = FragmentRemovalListener(
                    /* fragment = */ fragment,
                    /* onAttached = */ onPostponableFragmentStart,
                    /* fragmentManager = */ this,
                )
                addFragmentOnAttachListener(listener)
            }
        }

        // Runs in the fragment's own lifecycle scope, so the wait is cancelled when that fragment
        // is destroyed. With a null handle the transition starts straight away.
        fragment.lifecycleScope.launch {
            hostFragment.handle?.awaitTransition()
            fragment.startPostponedEnterTransition()
        }
    }

    return this
}

/**
 * Hands the view-lifecycle LiveData to a PostponeObserver and returns the shared PostponementImp
 * as the control object the caller keeps.
 */
internal fun Fragment.postponeUntilViewCreated(
    delayAfterTransitionMillis: Long = 500,
    fadeDurationMillis: Long = 100,
    postponeFunc: suspend () -> Unit = {},
): PostponeControl {
    val host = this
    val postponement = PostponementImp()

    // Observed with the fragment itself as lifecycle owner, so the observer is removed when the
    // fragment is destroyed, not when its view is.
    val liveData = host.viewLifecycleOwnerLiveData
    liveData.observe(host, PostponeObserver(
        /* postponement = */ postponement,
        /* delayAfterTransitionMillis = */ delayAfterTransitionMillis,
        /* fadeDurationMillis = */ fadeDurationMillis,
        /* afterCompleteAction = */ @Suppress("UNCHECKED_CAST") (postponeFunc as (Continuation<Unit>) -> Any?),
    ))

    return postponement
}

/**
 * Edits the field's existing Editable in place instead of replacing it with setText.
 */
internal inline fun EditText.replaceText(newText: CharSequence) {
    text.clear()
    text.append(newText)
}

internal fun Fragment.startChooserActivity(intent: Intent) {
    // Does nothing when the fragment is not attached and has no context.
    val context = context ?: return
    val chooserIntent = Intent.createChooser(intent, null)
    context.startActivity(chooserIntent)
}

internal fun Toolbar.setNavigationBackListener() =
    setNavigationOnClickListener(NavBackClickListener(this))

/**
 * On read, an existing key goes through reader. A missing key makes defaultProvider run once, and
 * its value is written and returned, so later reads find the key. For example, with no "count"
 * entry and a default of 5, the first read stores 5 and returns 5.
 */
internal fun <T> (() -> SharedPreferences).createPrefDelegate(
    key: String,
    defaultProvider: () -> T,
    reader: SharedPreferences.(key: String) -> T,
    writer: SharedPreferences.Editor.(key: String, value: T) -> Unit,
): PrefDelegate<T> = PrefDelegate(
    this,
    /* read = */ { prefs -> prefs.run {
        if (contains(key)) {
            reader(this, key)
        } else {
            // Store the default value on first access
            val default = defaultProvider()
            // The write is started before the default is returned. A later read in the same
            // process sees the key whether or not the disk write has finished.
            edit {
                writer(this, key, default)
            }
            default
        }
    } },
    /* write = */ { editor, value -> writer(editor, key, value) },
)

internal fun createSwipeCallback(
    itemBg: Drawable,
    allowSwipe: (viewHolder: RecyclerView.ViewHolder) -> Boolean,
    onSwipe: (viewHolder: RecyclerView.ViewHolder) -> Unit,
): ItemTouchHelper {
    // START and END are layout-direction relative, so both horizontal swipe directions are
    // allowed.
    val swipeDirs = ItemTouchHelper.START or ItemTouchHelper.END

    return ItemTouchHelper(
        object : ItemTouchHelper.SimpleCallback(0, swipeDirs) {

            // Returning false with zero drag directions means items can only be swiped, never
            // moved.
            override fun onMove(
                rv: RecyclerView,
                vh: RecyclerView.ViewHolder,
                target: RecyclerView.ViewHolder,
            ): Boolean = false

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                onSwipe(viewHolder)
            }

            override fun getSwipeDirs(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
            ): Int {
                val position = viewHolder.adapterPosition
                // Returns 0, which disables swiping, for a holder with no adapter position or one
                // the caller rejects.
                return if (position == RecyclerView.NO_POSITION || !allowSwipe(viewHolder)) {
                    0
                } else {
                    swipeDirs
                }
            }

            override fun onChildDraw(
                canvas: Canvas,
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
                dX: Float,
                dY: Float,
                actionState: Int,
                isCurrentlyActive: Boolean,
            ) {
                // Draws the background only over the uncovered strip. For example, with a 400 px
                // wide item and dX = -100, the clip runs from x 300 to 400 and alpha is 255 × (1 −
                // 0.25) = 191.25, which rounds to 191.
                if (dX != 0f) {
                    val itemView = viewHolder.itemView
                    val left = if (dX < 0) itemView.width + dX.toInt() else 0
                    val right = if (dX < 0) itemView.width else dX.toInt()
                    canvas.clipRect(left, itemView.top, right, itemView.bottom)

                    // The bounds span the whole row, but the clip above limits what is actually
                    // painted.
                    itemBg.setBounds(0, itemView.top, itemView.width, itemView.bottom)

                    // Fade the background out as the item is swiped further
                    val alpha = 255 * (1 - abs(dX / itemView.width))
                    itemBg.alpha = round(alpha).toInt()
                    itemBg.draw(canvas)
                }

                // The superclass call is what shifts the item view by dX, drawn over the
                // background painted above.
                super.onChildDraw(
                    canvas,
                    recyclerView,
                    viewHolder,
                    dX,
                    dY,
                    actionState,
                    isCurrentlyActive,
                )
            }

            override fun clearView(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
            ) {
                // Undoes the selected state that onSelectedChanged sets when a swipe starts.
                viewHolder.itemView.isSelected = false

                super.clearView(recyclerView, viewHolder)
            }

            override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
                if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
                    viewHolder?.itemView?.isSelected = true
                }
            }
        }
    )
}

/**
 * The returned lambda launches action in a new scope each time it is invoked. Because a fresh Job
 * replaces the caller's Job, these launches are not children of the calling coroutine, and
 * cancelling the caller does not cancel them.
 */
internal suspend fun launchCoroutineAction(
    action: suspend () -> Any?,
): () -> Unit {
    val scope = CoroutineScope(coroutineContext + Job())
    return {
        scope.launch {
            action.invoke()
        }
    }
}

internal fun Context.showToast(
    @StringRes messageRes: Int,
    isLong: Boolean = false,
) = Toast.makeText(
    this,
    getString(messageRes),
    if (isLong) Toast.LENGTH_LONG else Toast.LENGTH_SHORT,
).show()

/**
 * The buffer holds 10 items. Paired with emitEvent, an event sent while 10 are still unread is not
 * stored.
 */
internal fun <T> createEventChannel(): Channel<T> = Channel(10)

internal suspend fun FragmentManager.awaitChildren() {
    // Waits on each PostponeHost child in turn, skipping children of other types and null handles.
    // Only direct children are awaited.
    fragments.forEach { (it as? PostponeHost)?.handle?.awaitTransition() }
}

/**
 * Reuses the generic delegate with identity Boolean conversions. The prefs object is captured in a
 * provider lambda.
 */
internal fun SharedPreferences.createBooleanPrefDelegate(
    key: String,
    defValue: Boolean,
): PrefDelegate<Boolean> {
    val prefsProvider: () -> SharedPreferences = { this }
    val defValueProvider: (String) -> Boolean = { defValue }
    val fromBool: (Boolean) -> Boolean = { it }
    val toBool: (Boolean) -> Boolean = { it }
    return prefsProvider.createPrefDelegate(
        key = key,
        defaultProvider = PrefValueProvider(defValueProvider, key) as () -> Boolean,
        reader = BooleanPrefReader(fromBool, key) as SharedPreferences.(String) -> Boolean,
        writer = BooleanPrefWriter(toBool) as SharedPreferences.Editor.(String, Boolean) -> Unit,
    )
}

/**
 * Despite the name, this returns a SharedFlow with a replay of 1, started immediately. It has no
 * initial value and does not drop repeated values.
 */
internal fun <T> Flow<T>.stateInScope(scope: CoroutineScope): SharedFlow<T> =
    shareIn(scope, SharingStarted.Eagerly, 1)

internal fun <T : Any> createDiffCallback(
    areItemsSame: (oldItem: T, newItem: T) -> Boolean,
    areContentSame: (oldItem: T, newItem: T) -> Boolean,
    changePayload: ((oldItem: T, newItem: T) -> Any?)?,
): DiffUtil.ItemCallback<T> = object : DiffUtil.ItemCallback<T>() {

    override fun areItemsTheSame(oldItem: T, newItem: T): Boolean =
        areItemsSame(oldItem, newItem)

    override fun areContentsTheSame(oldItem: T, newItem: T): Boolean =
        areContentSame(oldItem, newItem)

    override fun getChangePayload(oldItem: T, newItem: T): Any? =
        changePayload?.invoke(oldItem, newItem)
}

/**
 * With a selector, item identity comes from SelectorComparator and contents are compared with
 * equals. Without one, identity is equals and contents are judged by AlwaysTrueFunction.
 */
internal fun <T : Any> createDefaultDiffCallback(
    selector: ((item: T) -> Any)? = null,
): DiffUtil.ItemCallback<T> =
    if (selector != null) {
        createDiffCallback(
            areItemsSame = SelectorComparator(selector) as (T, T) -> Boolean,
            areContentSame = { oldItem, newItem -> oldItem == newItem },
            changePayload = null,
        )
    } else {
        createDiffCallback(
            areItemsSame = { oldItem, newItem -> oldItem == newItem },
            areContentSame = AlwaysTrueFunction.instance as (T, T) -> Boolean,
            changePayload = null,
        )
    }

internal fun <T> Channel<T>.emitEvent(event: T) {
    // The result of trySend is ignored, so a full or closed channel fails silently.
    trySend(event)
}

internal suspend fun PostponedTransition.completeAfter(
    delayMillis: Long,
    action: suspend () -> Unit,
) {
    // The receiver must be a PostponementImp, or the cast throws. When it is not ready, neither
    // action nor complete runs.
    if ((this as PostponementImp).ready) {
        // The action gets at most delayMillis. complete is called whether the action finishes or
        // times out.
        withTimeoutOrNull(delayMillis) {
            action.invoke()
        }

        complete()
    }
}

/**
 * Walks depth-first, calling action on a fragment before descending into its own children.
 */
internal fun Fragment.forEachChildFragment(action: (Fragment) -> Unit) {
    childFragmentManager.fragments.forEach { fragment ->
        action(fragment)
        fragment.forEachChildFragment(action)
    }
}

/**
 * Throws NoSuchElementException if the flow has not emitted yet, because the replay cache is still
 * empty.
 */
internal fun <T> SharedFlow<T>.getFirstValue(): T = replayCache.first()

/**
 * Checks this view first and then recurses into each child, so outViews receives matches in
 * pre-order, including the root when it matches.
 */
internal fun <T : View> View.computeChildren(outViews: MutableList<T>, type: KClass<T>) {
    if (type.isInstance(this)) {
        @Suppress("UNCHECKED_CAST")
        outViews.add(this as T)
    }

    if (this is ViewGroup) {
        for (child in this) {
            child.computeChildren(outViews, type)
        }
    }
}

internal fun Context.resolveThemeAttr(@AttrRes attrRes: Int): Int {
    val typedValue = TypedValue()
    // Passing true follows references to the final value. If the attribute is missing, the
    // TypedValue is left untouched and data stays 0.
    theme.resolveAttribute(attrRes, typedValue, true)
    return typedValue.data
}

internal fun Fragment.resolveThemeAttr(@AttrRes attrRes: Int): Int =
    requireContext().resolveThemeAttr(attrRes)

// Returns true only the first time it is called for the binding's ViewModelStoreOwner
@MainThread
internal fun ViewBinding.consumeFirstAttach(): Boolean {
    // Throws if the root is not yet attached under a ViewModelStoreOwner.
    val viewModelStoreOwner = requireNotNull(root.findViewTreeViewModelStoreOwner())
    // The ViewModel lives as long as its owner, across view recreation, so the flag persists
    // between attaches. The first call returns true and every later call returns false.
    val viewModel = ViewModelProvider(viewModelStoreOwner).get<ViewModelState>()
    val wasInitialized = viewModel.initialized
    viewModel.initialized = true
    return !wasInitialized
}

internal fun View.applyInitialPadding(
    left: Int = 0, top: Int = 0, right: Int = 0, bottom: Int = 0,
) {
    // Requires setInsetsListener to have stored the tag on this view first. Otherwise the cast of
    // a null tag throws.
    val padding: Rect = getTag(R.id.tag_initial_padding) as Rect
    setPadding(
        /* left = */ padding.left + left,
        /* top = */ padding.top + top,
        /* right = */ padding.right + right,
        /* bottom = */ padding.bottom + bottom
    )
}

internal inline val ViewBinding.context: Context get() = root.context

internal fun ViewBinding.rootString(@StringRes resId: Int): String = context.getString(resId)

internal inline fun ViewBinding.rootString(@StringRes resId: Int, vararg args: Any?): String =
    context.getString(resId, *args)

internal val AppTheme.nameRes: Int
    /**
     * An exhaustive when, so adding an AppTheme entry fails compilation here until it gets a
     * string.
     */
    @StringRes get() = when (this) {
        AppTheme.System -> R.string.theme_system
        AppTheme.Light -> R.string.theme_light
        AppTheme.Dark -> R.string.theme_dark
    }

/**
 * Wraps the receiver in a provider and uses identity Int conversions.
 */
internal fun SharedPreferences.createIntPrefDelegate(
    key: String,
    defValue: Int,
): PrefDelegate<Int> = { this }.createIntPrefDelegate(
    key = key,
    defValueProvider = { defValue },
    fromInt = { it },
    toInt = { it },
)

internal fun <T> (() -> SharedPreferences).createIntPrefDelegate(
    key: String,
    defValueProvider: (key: String) -> T,
    fromInt: (Int) -> T,
    toInt: (T) -> Int,
): PrefDelegate<T> = createPrefDelegate(
    key = key,
    defaultProvider = { defValueProvider(key) },
    reader = { fromInt(getInt(key, 0)) },
    writer = { k, value -> putInt(k, toInt(value)) },
)

internal fun <T> (() -> SharedPreferences).createLongPrefDelegate(
    key: String,
    defValueProvider: (key: String) -> T,
    fromLong: (Long) -> T,
    toLong: (T) -> Long,
): PrefDelegate<T> = createPrefDelegate(
    key = key,
    defaultProvider = { defValueProvider(key) },
    reader = { fromLong(getLong(key, 0L)) },
    writer = { k, value -> putLong(k, toLong(value)) },
)

internal fun <T> (() -> SharedPreferences).createStringPrefDelegate(
    key: String,
    defValueProvider: (key: String) -> T,
    fromString: (String) -> T,
    toString: (T) -> String,
): PrefDelegate<T> = createPrefDelegate(
    key = key,
    defaultProvider = { defValueProvider(key) },
    reader = { fromString(requireNotNull(getString(key, null))) },
    writer = { k, value -> putString(k, toString(value)) },
)

internal fun <T : Any> CoroutineScope.launchWithEvent(
    resultEvent: Channel<T>,
    block: suspend CoroutineScope.() -> T?,
) {
    launch {
        // A null result sends nothing. A non-null result goes through emitEvent, so it is lost if
        // the channel is full.
        block()?.let(resultEvent::emitEvent)
    }
}

/**
 * Nothing is registered until the Lazy is first read. Then collection starts eagerly in scope,
 * with the current value read synchronously as the initial state.
 */
internal fun <T> SharedPreferences.createLazyPrefStateFlow(
    scope: CoroutineScope,
    key: String,
    getValue: (SharedPreferences, key: String) -> T,
): Lazy<StateFlow<T>> = lazy {
    val prefs = this
    val keys = arrayOf(key)
    // Emits whenever one of the observed keys changes
    callbackFlow {
        val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, changedKey ->
            if (changedKey in keys) trySend(changedKey)
        }
        prefs.registerOnSharedPreferenceChangeListener(listener)
        // The listener is unregistered when the flow's collection ends, which happens when scope
        // is cancelled.
        awaitClose { prefs.unregisterOnSharedPreferenceChangeListener(listener) }
    }
        .map { getValue(prefs, key) }
        .stateIn(scope, SharingStarted.Eagerly, getValue(prefs, key))
}
