package app.voice.viewmodel;

import app.dict.api.WordRepository;
import app.feature.iab.WordsRepository;
import app.dictionary.model.DictModel;
import app.dictionary.model.DictModelImp;

import app.lifecycle.e0;

import n.v.c.z;

import p.a.c.d.a;

public final class WordListViewModel extends e0 implements a {
    /**
     * Handed to fragments by FragmentArgsProvider in place of the view model itself.
     */
    public final DictModel repository;

    /**
     * Both repositories are resolved once, at construction, and kept for the view model's
     * lifetime.
     */
    public WordListViewModel() {
        boolean hasOwnScope;
        // Dependencies come from the component's own scope if it has one, else from the root scope.
        this.repository = new DictModelImp((WordRepository) ((hasOwnScope = (Object) this instanceof p.a.c.d.b_2)
                ? ((p.a.c.d.b_2) (Object) this).a() : b().a.b()).a(z.a(WordRepository.class), null, null),
                (WordsRepository) (hasOwnScope ? ((p.a.c.d.b_2) (Object) this).a() : b().a.b()).a(z.a(WordsRepository.class), null, null),
                l.h.b.g.B(this));
    }

    @Override
    public p.a.c.a b() {
        return m.c.a.c.a.E0(this);
    }
}
