package app.postpone;

/**
 * An interface used to access {@link PostponeControl} from the fragment.
 */
public interface PostponeHost {

    /**
     * May return null; callers then skip the release.
     */
    PostponeControl getHandle();
}
