package app.dict.db;

import android.database.DatabaseUtils;

import java.util.Locale;

import n.v.b.l_2;
import n.v.c.n_2;

public final class LowerSqlEscaper extends n_2 implements l_2 {
    public static final LowerSqlEscaper INSTANCE = new LowerSqlEscaper();

    public LowerSqlEscaper() {
        super(1);
    }

    @Override
    public Object t(Object o) {
        String str = (String) o;
        // Locale.ROOT keeps the lower-casing independent of the device language. For example,
        // "ABC" becomes 'abc' after escaping.
        String lowerCase = str.toLowerCase(Locale.ROOT);
        String sqlEscapeString = DatabaseUtils.sqlEscapeString(lowerCase);
        return sqlEscapeString;
    }
}
