package app.dict.db;

import android.database.DatabaseUtils;

import n.v.b.l_2;
import n.v.c.n_2;

/**
 * Turns each string into an SQL literal: it is wrapped in single quotes and inner quotes are
 * doubled. For example, O'Neil becomes 'O''Neil'.
 */
public final class SqlEscaper extends n_2 implements l_2 {

    public static final SqlEscaper INSTANCE = new SqlEscaper();

    public SqlEscaper() {
        super(1);
    }

    @Override
    public Object t(Object o) {
        String str = (String) o;
        String sqlEscapeString = DatabaseUtils.sqlEscapeString(str);
        return sqlEscapeString;
    }
}
