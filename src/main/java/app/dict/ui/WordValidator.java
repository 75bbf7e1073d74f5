/*
 * Checks a candidate word against a list of disallowed words, and travels through a Parcel as that
 * string list.
 */
package app.dict.ui;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import kotlin.text.StringsKt;

public final class WordValidator implements Parcelable {
    public final List<String> filteredWords;

    /**
     * A word passes when it is not blank and its trimmed form is not in the list. Matching uses
     * String equality, so it is case-sensitive: with ["cat"], " cat " fails but "Cat" passes.
     */
    public final boolean isValid(String word) {
        return !StringsKt.isBlank(word) &&
            !filteredWords.contains(StringsKt.trim((CharSequence) word).toString());
    }

    public WordValidator(List<String> filteredWords) {
        this.filteredWords = filteredWords;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeStringList(filteredWords);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<WordValidator> CREATOR = new Creator<WordValidator>() {
        @Override
        public WordValidator createFromParcel(Parcel parcel) {
            // Reads the list in the same string-list form that writeToParcel writes.
            return new WordValidator(parcel.createStringArrayList());
        }

        @Override
        public WordValidator[] newArray(int size) {
            return new WordValidator[size];
        }
    };
}
