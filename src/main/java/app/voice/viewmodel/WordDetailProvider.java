/*
 * Lazily yields the WordModel of a fragment's WordDetailViewModel. It reads the WordArgs
 * parcelable from the fragment's arguments and passes it through ArgsProvider. On first request,
 * Koin then builds the view model for that word id.
 */
package app.voice.viewmodel;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;

import app.dictionary.model.WordModel;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.androidx.viewmodel.ext.android.ViewModelStoreOwnerExtKt;

public final class WordDetailProvider extends Lambda<WordModel> implements Function0<WordModel> {
    public final Fragment fragment;

    public WordDetailProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public WordModel invoke() {
        // requireArguments() throws when the fragment has no arguments at all.
        Bundle arguments = this.fragment.requireArguments();
        Intrinsics.checkNotNullExpressionValue(arguments, "requireArguments()");
        // The key is the WordArgs class name. If the bundle lacks that entry, the result is null
        // and the code falls through to the exception below.
        Parcelable parcelable = arguments.getParcelable(WordFragment.WordArgs.class.getName());
        if (parcelable != null) {
            WordFragment.WordArgs wordArgs = (WordFragment.WordArgs) parcelable;
            return ((WordDetailViewModel) ViewModelStoreOwnerExtKt.getViewModel(this.fragment, null, Reflection.getOrCreateKotlinClass(WordDetailViewModel.class), new ArgsProvider(wordArgs))).model;
        }
        // Reached only when the WordArgs entry is absent.
        throw new IllegalArgumentException("Required value was null.".toString());
    }
}
