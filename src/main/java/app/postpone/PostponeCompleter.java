/*
 * A shared, stateless one-argument function. Given a fragment, it releases the fragment's postpone
 * handle when the fragment is a PostponeHost with a non-null handle, and otherwise does nothing.
 */
package app.postpone;

import androidx.fragment.app.Fragment;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class PostponeCompleter extends Lambda implements kotlin.jvm.functions.Function1 {
    public static final PostponeCompleter instance = new PostponeCompleter();

    public PostponeCompleter() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        Fragment it = (Fragment) o;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
        // Fragments that are not PostponeHost become null here, so the call does nothing for them.
        PostponeHost postponeHost = (PostponeHost) (!(it instanceof PostponeHost) ? null : it);
        if (postponeHost != null) {
            PostponeControl handle = postponeHost.getHandle();
            if (handle != null) {
                handle.release();
            }
        }
        return Unit.INSTANCE;
    }
}
