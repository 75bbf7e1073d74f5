package app.voice.viewmodel;

import app.dict.api.WordRepository;
import app.feature.iab.WordsRepository;
import app.dictionary.model.WordModel;
import app.dictionary.model.WordModelImp;

import app.lifecycle.e0;

import n.v.c.z;

import p.a.c.d.a;
import p.a.c.d.b_2;

public final class WordDetailViewModel extends e0 implements a {
    /**
     * Read by WordDetailProvider, which returns this model to the fragment.
     */
    public final WordModel repository;

    /**
     * j2 is the word id from WordViewModelDefinition. Both repositories are resolved once, here,
     * and kept in the final model.
     */
    public WordDetailViewModel(long j2) {
        boolean hasOwnScope;
        // Dependencies come from the component's own scope if it has one, else from the root scope.
        this.repository = new WordModelImp(j2,
                (WordRepository) ((hasOwnScope = (Object) this instanceof b_2) ? ((b_2) (Object) this).a() : b().a.b())
                .a(z.a(WordRepository.class), null, null),
                (WordsRepository) (hasOwnScope ? ((b_2) (Object) this).a() : b().a.b()).a(z.a(WordsRepository.class), null, null),
                l.h.b.g.B(this));
    }

    @Override
    public p.a.c.a b() {
        return m.c.a.c.a.E0(this);
    }
}
