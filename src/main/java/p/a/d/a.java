package p.a.d;

import java.util.HashSet;

import n.v.c.m_2;

/**
 * Holds a scope qualifier and its definitions; the set is stored as given, not copied.
 */
public final class a {
    public final HashSet<p.a.c.f.a<?>> b;
    public final p.a.c.l.a a;

    public a(p.a.c.l.a scopeQualifier, HashSet<p.a.c.f.a<?>> definitions) {
        m_2.e(scopeQualifier, "scopeQualifier");
        m_2.e(definitions, "definitions");
        a = scopeQualifier;
        b = definitions;
    }
}
