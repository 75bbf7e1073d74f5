package app.voice.viewmodel;

import android.os.Bundle;
import android.os.Parcelable;

import l.l.b.m_2;

import n.v.b.a;
import n.v.c.n_2;
import n.v.c.z;

public final class WordDetailProvider extends n_2 implements a {
    public final m_2 $this_wordViewModel;

    public WordDetailProvider(m_2 fragment) {
        super(0);
        this.$this_wordViewModel = fragment;
    }

    @Override
    public Object f() {
        Bundle arguments = this.$this_wordViewModel.A0();
        n.v.c.m_2.d(arguments, "requireArguments()");
        // Args are read under the WordArgs class name. A fragment opened without them fails with
        // IllegalArgumentException.
        Parcelable parcelable = arguments.getParcelable(WordFragment.WordArgs.class.getName());
        if (parcelable != null) {
            WordFragment.WordArgs wordArgs = (WordFragment.WordArgs) parcelable;
            // Returns the view model's WordModel, built from the word id in the fragment's
            // arguments.
            return ((WordDetailViewModel) m.c.a.c.a.J0(this.$this_wordViewModel, null, z.a(WordDetailViewModel.class), new ArgsProvider(wordArgs))).repository;
        }
        throw new IllegalArgumentException("Required value was null.".toString());
    }
}
