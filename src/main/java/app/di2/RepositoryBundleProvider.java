package app.di2;

import android.content.Context;

import app.data.repo.RepoImp;
import app.data.imp.db.DbImp;
import app.dict.db.ApiImp;

import n.v.b.p_2;
import n.v.c.m_2;
import n.v.c.n_2;
import n.v.c.z;

import p.a.c.n.a;

public final class RepositoryBundleProvider extends n_2 implements p_2 {

    public static final RepositoryBundleProvider INSTANCE = new RepositoryBundleProvider();

    public RepositoryBundleProvider() {
        super(2);
    }

    @Override
    public Object q(Object receiver, Object parameters) {
        a self = (a) receiver;
        p.a.c.k.a it = (p.a.c.k.a) parameters;

        m_2.e(self, "$this$single");
        m_2.e(it, "it");
        // Context is looked up twice, once for DbImp and once for ApiImp. RepoImp receives both,
        // database first.
        return new RepoImp(
                new DbImp((Context) self.a(z.a(Context.class), null, null)),
                new ApiImp((Context) self.a(z.a(Context.class), null, null)));
    }
}
