package p.a.e;

import j$.util.concurrent.ConcurrentHashMap;

import java.util.Map;

import n.v.c.m_2;
import n.y.b_2;

public final class a {

    /**
     * Cache of class names keyed by class; concurrent so lookups from several threads need no
     * lock.
     */
    public static final Map<b_2<?>, String> a_4 = new ConcurrentHashMap<>();

    public static final String a(b_2<?> kClass) {
        m_2.e(kClass, "<this>");
        Map classNames2 = a.a_4;
        String name = (String) classNames2.get(kClass);
        // On a miss the name is computed and stored; two callers racing may both compute and store
        // it.
        if (name == null) {
            m_2.e(kClass, "<this>");
            m_2.e(kClass, "kClass");
            name = m.c.a.c.a.C0(kClass).getName();
            m_2.d(name, "kClass.java.name");
            classNames2.put(kClass, name);
        }
        return name;
    }
}
