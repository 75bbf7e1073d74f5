package app.dictionary.model

/** What the selected words allow: the count and which actions apply. */
data class SelectionState(
    @JvmField val count: Int,
    @JvmField val hasUnlearned: Boolean,
    @JvmField val hasLearned: Boolean,
    @JvmField val hasUnselected: Boolean
)
