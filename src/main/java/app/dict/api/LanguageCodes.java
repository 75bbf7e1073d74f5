/*
 * Builds a fixed list of Locale objects once, when the class loads, from seven language tags in
 * the given order. The list is shared as a static constant.
 */
package app.dict.api;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlin.collections.CollectionsKt;

public final class LanguageCodes {
    public static final List<Locale> LOCALES;

    static {
        Iterable<String> codes = CollectionsKt.listOf(new String[]{
            "es", "pt", "ru", "de", "fr", "it", "pl"
        });
        // listOf returns a List, so the capacity is the tag count, 7; the 10 is only the fallback
        // for a non-collection iterable.
        ArrayList<Locale> locales = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(codes, 10));
        for (String code : codes) {
            locales.add(Locale.forLanguageTag(code));
        }
        LOCALES = locales;
    }
}
