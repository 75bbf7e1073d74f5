package app.di;

import android.content.Context;
import android.content.SharedPreferences;

import app.dict.api.WordRepository;
import app.learn.model.LearnModel;
import app.settings.SettingsStore;
import app.notification.Notifier;

import n.v.b.p_2;
import n.v.c.m_2;
import n.v.c.n_2;
import n.v.c.z;

import p.a.c.n.a;

public final class RepositoryProvider extends n_2 implements p_2 {

    /**
     * The class holds no state, so one shared instance serves every registration.
     */
    public static final RepositoryProvider INSTANCE = new RepositoryProvider();

    public RepositoryProvider() {
        super(2);
    }

    @Override
    public Object q(Object receiver, Object parameters) {
        a self = (a) receiver;
        p.a.c.k.a it = (p.a.c.k.a) parameters;

        m_2.e(self, "$this$single");
        m_2.e(it, "it");
        // Five dependencies come from the container in argument order, but a new NoopMessageSink
        // is built on each call, so messages posted to it go nowhere.
        return new Notifier((Context) self.a(z.a(Context.class), null, null), (WordRepository) self.a(z.a(WordRepository.class), null, null), (SettingsStore) self.a(z.a(SettingsStore.class), null, null), (SharedPreferences) self.a(z.a(SharedPreferences.class), null, null), (LearnModel) self.a(z.a(LearnModel.class), null, null), new NoopMessageSink());
    }
}
