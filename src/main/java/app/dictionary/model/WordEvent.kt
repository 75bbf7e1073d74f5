package app.dictionary.model

/** The result of adding words to learning or removing them from it, with its undo. */
class WordEvent(@JvmField val added: Boolean, @JvmField val count: Int, @JvmField val action: () -> Unit)
