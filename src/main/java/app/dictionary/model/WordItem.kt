package app.dictionary.model

import ru.dravalia.vocup.data.api.Word

/** A row of the dictionary list. */
data class WordItem(@JvmField val word: Word, @JvmField val selected: Boolean)
