/*
 * A MessageSink that rejects a null message and otherwise ignores it.
 */
package app.di;

import kotlin.jvm.internal.Intrinsics;

public final class NoopMessageSink implements MessageSink {

    @Override
    public void post(Object message) {
        Intrinsics.checkNotNullParameter(message, "message");
    }
}
