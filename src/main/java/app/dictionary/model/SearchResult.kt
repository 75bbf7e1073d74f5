package app.dictionary.model

/** The result of removing words: how many, and the action that brings them back. */
class SearchResult(@JvmField val count: Int, @JvmField val action: () -> Unit)
