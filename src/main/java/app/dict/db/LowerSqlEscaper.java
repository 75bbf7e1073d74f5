/*
 * A function object that lowercases a string with root-locale rules, so results don't depend on
 * the device language. It then wraps the string in single quotes as an SQL literal, like
 * SqlEscaper.
 */
package app.dict.db;

import android.database.DatabaseUtils;

import java.util.Locale;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LowerSqlEscaper extends Lambda implements Function1 {
    public static final LowerSqlEscaper INSTANCE = new LowerSqlEscaper();

    public LowerSqlEscaper() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        String str = (String) o;
        String lowerCase = str.toLowerCase(Locale.ROOT);
        return DatabaseUtils.sqlEscapeString(lowerCase);
    }
}
