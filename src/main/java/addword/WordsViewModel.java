package addword;

import app.addword.model.AddWordModelImpl;
import app.addword.model.EditableItem;
import app.dict.api.WordRepository;
import app.feature.iab.WordsRepository;
import app.settings.SettingsStore;
import app.lifecycle.e0;
import n.v.c.z;
import p.a.c.d.a;

/**
 * Holds the store for adding words. It takes no arguments, and its store is built once, in the
 * constructor.
 */
public final class WordsViewModel extends e0 implements a {

    public final EditableItem store;

    public WordsViewModel() {
        // All three dependencies come from this object's own a() when it is a p.a.c.d.b_2;
        // otherwise they come through b().
        boolean isScopeComponent = (Object) this instanceof p.a.c.d.b_2;
        AddWordModelImpl model;
        model = new AddWordModelImpl(
            (WordRepository) (isScopeComponent
                ? ((p.a.c.d.b_2) (Object) this).a()
                : b().a.b()).a(z.a(WordRepository.class), null, null),
            (SettingsStore) (isScopeComponent
                ? ((p.a.c.d.b_2) (Object) this).a()
                : b().a.b()).a(z.a(SettingsStore.class), null, null),
            (WordsRepository) (isScopeComponent
                ? ((p.a.c.d.b_2) (Object) this).a()
                : b().a.b()).a(z.a(WordsRepository.class), null, null),
            l.h.b.g.B(this));
        store = model;
    }

    @Override
    public p.a.c.a b() {
        return m.c.a.c.a.E0(this);
    }
}
