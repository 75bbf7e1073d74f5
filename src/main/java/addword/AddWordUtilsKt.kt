/*
 * Adapter and entry helpers: one reaches the DefAdapter callback of a bound holder, the other
 * copies a SavedEntry.
 */
@file:JvmName("AddWordUtilsKt")

package addword

import app.addword.importing.DefAdapter
import app.addword.model.TransItem
import app.addword.model.ListEntry.SavedEntry
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder

internal val AdapterDelegateViewHolder<*>.defCallback get() = (bindingAdapter as DefAdapter).callback

/**
 * Keeps text and wordId and rebuilds each translation with false as its second argument; a null
 * trans stays null.
 */
internal fun SavedEntry.copyUnchecked() =
    SavedEntry(
        text, wordId, trans?.map { TransItem(it.text, false) }
    )
