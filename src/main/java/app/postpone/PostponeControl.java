package app.postpone;

import n.q_2;

/**
 * release() is called from the fragment callbacks and the completer in this package.
 */
public interface PostponeControl {

    Object awaitTransition(n.t.d<? super q_2> completion);

    void release();
}
