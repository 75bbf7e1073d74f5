package app.addword.model

import app.feature.iab.Result
import java.util.Locale
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.Flow

/**
 * Contract between the list screen and its state: properties expose items, bulk actions, language
 * choice and loading; the methods change the entries.
 */
interface DefListModel {

    val items: Flow<List<ListEntry>?>

    val listActions: Flow<ListActions>

    val langConfig: Flow<LangConfig>

    val loading: Flow<Boolean>

    val onLimitExceeded: ReceiveChannel<Result.Limit>

    val onWordsRemoved: ReceiveChannel<() -> Unit>

    val onWordRemoved: ReceiveChannel<() -> Unit>

    val onWordsAdded: ReceiveChannel<() -> Unit>

    fun setLanguage(lang: Locale?)

    fun addNew(entry: ListEntry.NewEntry)

    fun removeLocal(entry: ListEntry.LocalEntry)

    fun addDict(entry: ListEntry.DictEntry)

    fun removeSaved(entry: ListEntry.SavedEntry)

    /**
     * Takes the translation first and the saved entry it belongs to second.
     */
    fun updateTranslation(item: TransItem, entry: ListEntry.SavedEntry)

    fun addAll()

    fun removeAll()
}
