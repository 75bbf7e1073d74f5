package app.dict.db;

import android.content.Context;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

import n.q_2;
import n.s.h;
import n.t.k.a.i;
import n.v.b.p_2;

import o.a.p0;

public final class DictDb extends m.e.a.a {

    public DictDb(Context context) {
        // Opens the database file "dict.db" at version 6.
        super(context, "dict.db", null, 6);

        p = j;

        String[] databaseList = context.databaseList();
        // Checks the app's database file list rather than opening the database, so the constructor
        // does no database work on the calling thread.
        if (!m.c.a.c.a.N(databaseList, "dict.db")) {
            // Opens the database in the background when it has not been created yet.
            m.c.a.c.a.g1(m.c.a.c.a.c(p0.c), null, null, new PrefillJob(this, null), 3, null);
        }
    }

    /**
     * Each translation is tried in four spellings: as given, with its first letter upper-cased,
     * all lower-case and all upper-case. For example, "paris" gives "paris", "Paris", "paris",
     * "PARIS".
     */
    public final List<WordDto> findWordsByTranslations(Collection<String> translations, String defLang) {
        Locale locale = Locale.forLanguageTag(defLang);

        ArrayList<String> forms = new ArrayList<>();
        for (String str : translations) {
            forms.addAll(n.s.e.o(new String[]{
                str,
                str.length() > 0 ? m.c.a.c.a.f2(str.charAt(0), locale).toString() + str.substring(1) : str,
                str.toLowerCase(locale),
                str.toUpperCase(locale)
            }));
        }

        return queryWords(
            n.a0.f.A("\n            id IN (\n                SELECT DISTINCT wordId FROM (\n                    SELECT * FROM Trans_" +
                defLang + " WHERE text IN (" + n.s.e.m(n.s.e.e(forms), ",", null, null, 0, null, SqlEscaper.INSTANCE, 30) + ")\n                ) as FilteredTrans\n                JOIN SensesToTrans_" +
                defLang + " ON FilteredTrans.id = transId\n                JOIN Senses ON Senses.id = senseId\n            )\n        "
            ),
            defLang
        );
    }

    /**
     * condition is an SQL fragment placed straight after WHERE, so callers must quote any values
     * in it. Results list the shortest lemmas first.
     */
    public final List<WordDto> queryWords(String condition, String defLang) {
        String query;
        if (defLang != null) {
            // The inner JOIN drops words that have no senses. The LEFT JOINs keep senses without a
            // translation. DISTINCT stops a translation reached through several senses from
            // repeating before group_concat joins them with '|'.
            query = n.a0.f.A("\n            SELECT id, lemma, pron, group_concat(text, '|')\n            FROM (\n                SELECT DISTINCT FilteredWords.id, lemma, pron, text FROM\n                (SELECT * FROM Words WHERE " +
                condition + ") as FilteredWords\n                JOIN Senses ON FilteredWords.id = wordId\n                LEFT JOIN SensesToTrans_" +
                defLang + " ON Senses.id = senseId\n                LEFT JOIN Trans_" + defLang + " ON transId = Trans_" +
                defLang + ".id\n            )\n            GROUP BY id\n            ORDER BY length(lemma)\n            "
            );

        } else {
            // With no defLang, the translation column is NULL for every row.
            query = n.a0.f.A("\n            SELECT id, lemma, pron, NULL\n            FROM Words WHERE " + condition +
                "\n            ORDER BY length(lemma)\n            "
            );
        }

        // The cursor goes to the same call on both the failing path and the normal path, once
        // each.
        Cursor cursor = getReadableDatabase().rawQuery(query, null);
        List<WordDto> words;
        try {
            int count = cursor.getCount();
            n.s.p.a builder = new n.s.p.a(count);
            while (cursor.moveToNext()) {
                long wordId = cursor.getLong(0);
                String lemma = cursor.getString(1);

                String prons = cursor.isNull(2) ? null : cursor.getString(2);
                String str = prons == null ? null : n.a0.f.q(prons, "|", " | ", false, 4);

                String transText = cursor.isNull(3) ? null : cursor.getString(3);
                List trans = transText == null ? null : n.a0.f.r(transText, new char[]{'|'}, false, 0, 6);

                WordDto dto = new WordDto(
                    wordId,
                    lemma,
                    str,
                    trans == null ? h.f : trans
                );
                builder.add(dto);
            }
            words = m.c.a.c.a.s(builder);
        } catch (Throwable e) {
            try {
                throw e;
            } finally {
                m.c.a.c.a.F(cursor, e);
            }
        }
        m.c.a.c.a.F(cursor, null);
        return words;
    }

    @n.t.k.a.e(c = "ru.dravalia.vocup.data.imp.api.DictDb$1", f = "DictDb.kt", l = {}, m = "invokeSuspend")
    static final class PrefillJob extends i implements p_2 {

        final DictDb dictDb;

        PrefillJob(DictDb dictDb, n.t.d<? super PrefillJob> cont) {
            super(2, (n.t.d) cont);
            this.dictDb = dictDb;
        }

        @Override
        public final n.t.d<q_2> b(Object value, n.t.d<?> cont) {
            return (n.t.d<q_2>) (n.t.d) new PrefillJob(dictDb, (n.t.d) cont);
        }

        @Override
        public Object q(Object scope, Object cont) {
            n.t.d continuation = (n.t.d) cont;
            DictDb db = dictDb;
            if (continuation != null) {
                continuation.d();
            }
            q_2 unit = q_2.a;
            m.c.a.c.a.d2(unit);
            db.getReadableDatabase();
            return unit;
        }

        @Override
        public final Object w(Object result) {
            m.c.a.c.a.d2(result);
            dictDb.getReadableDatabase();
            return q_2.a;
        }
    }
}
