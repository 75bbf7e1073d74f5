package addword

import app.addword.importing.DefAdapter
import app.addword.model.TransItem
import app.addword.model.SavedEntry
import m.d.a.g.a

internal val a.defCallback get() = (t as DefAdapter<*, *>).callback

/**
 * Every translation is reset to unchecked; a null list stays null.
 */
internal fun SavedEntry.copyUnchecked() =
    copy(
        trans = trans?.map { TransItem(it.text, false) }
    )
