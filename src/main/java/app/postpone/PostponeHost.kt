package app.postpone

/**
 * An interface used to access [PostponeControl] from the fragment.
 */
interface PostponeHost {

    /**
     * May return null; callers then skip the release.
     */
    val handle: PostponeControl?
}
