package app.settings.util;

import android.content.SharedPreferences;

/**
 * Unlike the reader, this writes under the key passed in, not a stored one.
 */
public final class BooleanPrefWriter extends n.v.c.n_2
        implements n.v.b.q_2 {
    public final n.v.b.l_2 read;

    public BooleanPrefWriter(n.v.b.l_2 read) {
        super(/* arity = */ 3);
        this.read = read;
    }

    @Override
    public Object p(Object receiver, Object keyArgument, Object value) {
        SharedPreferences.Editor $this$singlePrefDelegate = (SharedPreferences.Editor) receiver;
        String k = (String) keyArgument;
        n.v.c.m_2.e($this$singlePrefDelegate, "$this$singlePrefDelegate");
        n.v.c.m_2.e(k, "k");
        // read must return a Boolean; any other type fails the cast, and null fails unboxing.
        $this$singlePrefDelegate.putBoolean(k, (Boolean) this.read.t(value));
        return n.q_2.a;
    }
}
