package app.settings.util;

/**
 * Each call applies read to the stored key again; no result is kept.
 */
public final class PrefValueProvider extends n.v.c.n_2 implements n.v.b.a {
    public final n.v.b.l_2 read;
    public final String key;

    public PrefValueProvider(n.v.b.l_2 read,
                             String key) {
        super(/* arity = */ 0);
        this.read = read;
        this.key = key;
    }

    @Override
    public final Object f() {
        return this.read.t(this.key);
    }
}
