package addword;

import app.addword.model.AddListModelImpl;
import app.addword.model.ListItem;
import app.dict.api.WordRepository;
import app.feature.iab.WordsRepository;
import app.settings.SettingsStore;
import java.util.List;
import app.lifecycle.e0;
import n.v.c.z;
import p.a.c.d.a;

/**
 * Holds the store for one titled word list. The store is built once, here, from the title and list
 * it was created with.
 */
public final class TitledListViewModel extends e0 implements a {

    public final ListItem store;

    public TitledListViewModel(String title, List<String> list) {
        super();
        // Title and list are checked before any dependency is looked up, so a null argument fails
        // before any lookups are made.
        n.v.c.m_2.e(title, "title");
        n.v.c.m_2.e(list, "list");
        // When this object is a p.a.c.d.b_2, all three dependencies come from its own a();
        // otherwise they come through b().
        boolean isScopeComponent = (Object) this instanceof p.a.c.d.b_2;
        AddListModelImpl model;
        model = new AddListModelImpl(title, list,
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
