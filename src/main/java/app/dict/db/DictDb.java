/*
 * Opens a prepackaged SQLite dictionary that ships as an app asset and turns SQL queries over it
 * into lists of WordDto. On first install, the constructor launches a coroutine that opens the
 * database on the IO dispatcher, so the asset copy runs off the calling thread.
 * findWordsByTranslations builds a subquery that finds word ids through a language's translation
 * tables and passes it to queryWords. queryWords runs the final SELECT, gathers the translations
 * for each word and reads the cursor into DTOs. Per-language tables are named by appending the
 * language code to Trans_ and SensesToTrans_.
 */
package app.dict.db;

import android.content.Context;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.builders.ListBuilder;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function2;
import kotlin.text.CharsKt;
import kotlin.text.StringsKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class DictDb extends SQLiteAssetHelper {

    public DictDb(Context context) {
        // The schema version is 6. With forced upgrade set, a higher version makes the helper
        // replace the installed file with the asset instead of running upgrade scripts.
        super(context, "dict.db", null, 6);

        setForcedUpgrade();

        // databaseList names the databases already in app storage. When dict.db is absent, the
        // first open copies it from the asset.
        String[] databaseList = context.databaseList();
        if (!ArraysKt.contains(databaseList, "dict.db")) {
            // Opens the database in the background when it has not been created yet.
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PrefillJob(this, null));
        }
    }

    /**
     * Each translation is tried four ways in the target locale: as given, with its first character
     * title-cased, all lowercase and all uppercase. So "hund" also matches "Hund" and "HUND". An
     * empty string skips the title-case step. Duplicate forms are removed before each one is
     * quoted by SqlEscaper and joined into the IN list.
     */
    public final List<WordDto> findWordsByTranslations(Collection<String> translations, String defLang) {
        Locale locale = Locale.forLanguageTag(defLang);

        ArrayList<String> forms = new ArrayList<>();
        for (String translation : translations) {
            forms.addAll(CollectionsKt.listOf(new String[]{
                translation,
                translation.length() > 0 ? CharsKt.titlecase(translation.charAt(0), locale) + translation.substring(1) : translation,
                translation.toLowerCase(locale),
                translation.toUpperCase(locale)
            }));
        }

        // The inner query keeps the Trans_ rows whose text matches, maps them through
        // SensesToTrans_ to senses, and collects the distinct word ids of those senses. The
        // resulting "id IN (...)" clause becomes queryWords' condition.
        return queryWords(
            StringsKt.trimIndent("\n            id IN (\n                SELECT DISTINCT wordId FROM (\n                    SELECT * FROM Trans_" +
                defLang + " WHERE text IN (" + CollectionsKt.joinToString(CollectionsKt.distinct(forms), ",", "", "", -1, "...", SqlEscaper.INSTANCE) + ")\n                ) as FilteredTrans\n                JOIN SensesToTrans_" +
                defLang + " ON FilteredTrans.id = transId\n                JOIN Senses ON Senses.id = senseId\n            )\n        "
            ),
            defLang
        );
    }

    /**
     * condition is pasted as a raw WHERE clause on Words. With a language, each word is
     * inner-joined to its senses, so words with no senses are left out. Their translations are
     * left-joined, and the distinct texts are concatenated per word with '|'. Without a language,
     * the fourth column is NULL. In both cases results are ordered by lemma length, shortest
     * first.
     */
    public final List<WordDto> queryWords(String condition, String defLang) {
        String query;
        if (defLang != null) {
            query = StringsKt.trimIndent("\n            SELECT id, lemma, pron, group_concat(text, '|')\n            FROM (\n                SELECT DISTINCT FilteredWords.id, lemma, pron, text FROM\n                (SELECT * FROM Words WHERE " +
                condition + ") as FilteredWords\n                JOIN Senses ON FilteredWords.id = wordId\n                LEFT JOIN SensesToTrans_" +
                defLang + " ON Senses.id = senseId\n                LEFT JOIN Trans_" + defLang + " ON transId = Trans_" +
                defLang + ".id\n            )\n            GROUP BY id\n            ORDER BY length(lemma)\n            "
            );

        } else {
            query = StringsKt.trimIndent("\n            SELECT id, lemma, pron, NULL\n            FROM Words WHERE " + condition +
                "\n            ORDER BY length(lemma)\n            "
            );
        }

        Cursor cursor = getReadableDatabase().rawQuery(query, null);
        List<WordDto> words;
        try {
            int count = cursor.getCount();
            ListBuilder<WordDto> builder = new ListBuilder<>(count);
            while (cursor.moveToNext()) {
                long wordId = cursor.getLong(0);
                String lemma = cursor.getString(1);

                // Pronunciations are stored separated by '|' and are spaced for display, so "a|b"
                // becomes "a | b".
                String prons = cursor.isNull(2) ? null : cursor.getString(2);
                String pron = prons == null ? null : StringsKt.replace(prons, "|", " | ", false);

                String transText = cursor.isNull(3) ? null : cursor.getString(3);
                // group_concat yields NULL when a word has no translation rows, and so does the
                // language-less query. That case becomes an empty list in the DTO.
                List trans = transText == null ? null : StringsKt.split(transText, new char[]{'|'}, false, 0);

                WordDto dto = new WordDto(
                    wordId,
                    lemma,
                    pron,
                    trans == null ? EmptyList.INSTANCE : trans
                );
                builder.add(dto);
            }
            words = builder.build();
        } catch (Throwable e) {
            try {
                throw e;
            } finally {
                CloseableKt.closeFinally(cursor, e);
            }
        }
        CloseableKt.closeFinally(cursor, null);
        return words;
    }

    /**
     * Coroutine body whose only effect is getReadableDatabase, which creates or copies the
     * database file on the thread running the coroutine.
     */
    static final class PrefillJob extends SuspendLambda implements Function2<Object, Object, Object> {

        final DictDb dictDb;

        PrefillJob(DictDb dictDb, Continuation<? super PrefillJob> cont) {
            super(2, (Continuation) cont);
            this.dictDb = dictDb;
        }

        /**
         * The coroutine machinery calls create to get a fresh instance bound to the new
         * continuation, then resumes it through invokeSuspend.
         */
        @Override
        public final Continuation<Unit> create(Object value, Continuation<?> cont) {
            return (Continuation<Unit>) (Continuation) new PrefillJob(dictDb, (Continuation) cont);
        }

        @Override
        public Object invoke(Object scope, Object cont) {
            Continuation continuation = (Continuation) cont;
            DictDb db = dictDb;
            if (continuation != null) {
                continuation.getContext();
            }
            Unit unit = Unit.INSTANCE;
            ResultKt.throwOnFailure(unit);
            db.getReadableDatabase();
            return unit;
        }

        @Override
        public final Object invokeSuspend(Object result) {
            // Rethrows if the coroutine was resumed with a failure, before the database is
            // touched.
            ResultKt.throwOnFailure(result);
            dictDb.getReadableDatabase();
            return Unit.INSTANCE;
        }
    }
}
