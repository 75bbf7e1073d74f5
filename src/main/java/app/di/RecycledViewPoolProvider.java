package app.di;

import androidx.recyclerview.widget.RecyclerView;

import n.v.b.p_2;
import n.v.c.m_2;
import n.v.c.n_2;

import p.a.c.n.a;

public final class RecycledViewPoolProvider extends n_2 implements p_2 {

    public static final RecycledViewPoolProvider INSTANCE = new RecycledViewPoolProvider();

    public RecycledViewPoolProvider() {
        super(2);
    }

    @Override
    public Object q(Object receiver, Object parameters) {
        a self = (a) receiver;
        p.a.c.k.a it = (p.a.c.k.a) parameters;

        m_2.e(self, "$this$scoped");
        m_2.e(it, "it");
        // Each call builds a new pool, so views are recycled only among lists that share this one
        // instance.
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        // View types 0 to 4 get explicit caps; any other type keeps the pool's default limit.
        viewPool.setMaxRecycledViews(0, 10);
        viewPool.setMaxRecycledViews(1, 10);
        // Type 2 keeps up to 50 spare views, five times the 10 allowed for each of the others.
        viewPool.setMaxRecycledViews(2, 50);

        viewPool.setMaxRecycledViews(3, 10);
        viewPool.setMaxRecycledViews(4, 10);
        return viewPool;
    }
}
