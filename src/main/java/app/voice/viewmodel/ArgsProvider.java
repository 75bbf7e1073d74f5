package app.voice.viewmodel;

import n.v.b.a;
import n.v.c.n_2;

public final class ArgsProvider extends n_2 implements a {
    public final WordFragment.WordArgs $args;

    public ArgsProvider(WordFragment.WordArgs wordArgs) {
        super(0);
        this.$args = wordArgs;
    }

    @Override
    public Object f() {
        // The word id given here is the value WordViewModelDefinition reads as parameter 0.
        return m.c.a.c.a.v1(this.$args.wordId);
    }
}
