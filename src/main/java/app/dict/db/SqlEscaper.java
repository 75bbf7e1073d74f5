/*
 * A function object that wraps a string in single quotes and doubles any quotes inside it.
 * findWordsByTranslations uses it to join values into an SQL IN list.
 */
package app.dict.db;

import android.database.DatabaseUtils;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SqlEscaper extends Lambda implements Function1 {

    public static final SqlEscaper INSTANCE = new SqlEscaper();

    public SqlEscaper() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        String str = (String) o;
        return DatabaseUtils.sqlEscapeString(str);
    }
}
