/*
 * Implements TransDao by running SQL against the Trans table, whose columns are id, text, wordId,
 * created and order. Inserts take full TransEntity rows, while two update adapters take the
 * partial types TransEntityOrder and TransEntityText and match rows by id, changing only order or
 * only text. Deletes remove rows either by id or by word and text through shared statements. Every
 * write runs through CoroutinesRoom.execute inside an explicit transaction that commits only after
 * setTransactionSuccessful. Reads map cursor rows back into TransEntity values.
 */
package app.model.word;

import android.database.Cursor;
import android.os.CancellationSignal;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public final class TransDaoImpl implements TransDao {
    /**
     * Database that every statement, query and transaction in this class goes through.
     */
    public final RoomDatabase __db;
    public final EntityInsertionAdapter<TransEntity> __insertionAdapterOfTransEntity;
    /**
     * Update adapter that matches a row by id and rewrites only its order column.
     */
    public final EntityDeletionOrUpdateAdapter<TransEntityOrder> __updateAdapterOfTransEntityOrder;
    /**
     * Update adapter that matches a row by id and rewrites only its text column.
     */
    public final EntityDeletionOrUpdateAdapter<TransEntityText> __updateAdapterOfTransEntityText;
    /**
     * Shared delete-by-id statement; despite its name it is plain SQL that is acquired and
     * released on each call.
     */
    public final SharedSQLiteStatement __deleteAdapterOfTransEntity;
    /**
     * Shared statement that deletes the rows of one word that have a given text.
     */
    public final SharedSQLiteStatement __deleteAdapterOfTransEntityByWordAndText;

    public TransDaoImpl(RoomDatabase db) {
        this.__db = db;
        this.__insertionAdapterOfTransEntity = new EntityInsertionAdapter<TransEntity>(db) {
            @Override
            public String createQuery() {
                // As with Notes, nullif turns an id of 0 into NULL so SQLite assigns a new id, and
                // OR IGNORE skips rows that break a constraint; `order` is quoted because ORDER is
                // an SQL keyword.
                return "INSERT OR IGNORE INTO `Trans` (`id`,`text`,`wordId`,`created`,`order`) VALUES (nullif(?, 0),?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, TransEntity value) {
                // Bind positions follow the column list: id, text, wordId, created, order.
                statement.bindLong(1, value.id);
                if (value.text == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.text);
                }
                statement.bindLong(3, value.wordId);
                statement.bindLong(4, value.created);
                statement.bindLong(5, value.order);
            }
        };
        this.__updateAdapterOfTransEntityOrder = new EntityDeletionOrUpdateAdapter<TransEntityOrder>(db) {
            @Override
            public String createQuery() {
                // The id is bound both as the new value and in WHERE, so it never changes. Under
                // OR ABORT a constraint failure throws, which also rolls back the whole
                // updateTransOrders transaction.
                return "UPDATE OR ABORT `Trans` SET `id` = ?,`order` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, TransEntityOrder value) {
                // Positions 1 and 3 both get value.id: one keeps the id the same, the other
                // selects the row.
                statement.bindLong(1, value.id);
                statement.bindLong(2, value.order);
                statement.bindLong(3, value.id);
            }
        };
        this.__updateAdapterOfTransEntityText = new EntityDeletionOrUpdateAdapter<TransEntityText>(db) {
            @Override
            public String createQuery() {
                // Under OR IGNORE, an update that would break a constraint leaves the row
                // unchanged and adds nothing to the returned count, instead of throwing.
                return "UPDATE OR IGNORE `Trans` SET `id` = ?,`text` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, TransEntityText value) {
                statement.bindLong(1, value.id);
                if (value.text == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.text);
                }
                statement.bindLong(3, value.id);
            }
        };
        this.__deleteAdapterOfTransEntity = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                return "delete from Trans where id == ?";
            }
        };
        this.__deleteAdapterOfTransEntityByWordAndText = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                // Matches only rows where both the word and the exact text agree, so duplicate
                // texts of one word are deleted together.
                return "delete from Trans where wordId == ? and text == ?";
            }
        };
    }

    @Override
    public Object queryTrans(final SupportSQLiteQuery query, Continuation<? super List<TransEntity>> continuation) {
        final CancellationSignal cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(__db, false, cancellationSignal, (Callable<List<TransEntity>>) () -> {
            final Cursor _cursor 
                = DBUtil.query(__db, query, false, null);
            try {
                final ArrayList<TransEntity> _result 
                    =new ArrayList<TransEntity>(_cursor.getCount());
                while(_cursor.moveToNext()) {
                    final TransEntity _item;
                    _item = TransDaoImpl.this.transEntityFromCursor(_cursor);
                    _result.add(_item);
                }
                return _result;
            } finally {
                _cursor.close();
            }
        }, continuation);
    }

    @Override
    public Object getTrans(final long id, Continuation<? super TransEntity> continuation) {
        final RoomSQLiteQuery _statement 
            = RoomSQLiteQuery.acquire("select * from Trans where id == ?", 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        final CancellationSignal cancellationSignal 
            = new CancellationSignal();
        return CoroutinesRoom.execute(__db, false, cancellationSignal, (Callable<TransEntity>) () -> {
            final Cursor _cursor 
                = DBUtil.query(__db, _statement, false, null);
            try {
                final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
                final int _cursorIndexOfWordId = CursorUtil.getColumnIndexOrThrow(_cursor, "wordId");
                final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
                // Looked up by the bare name order; the quoting in the SQL is needed only because
                // the name is a keyword.
                final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
                final TransEntity _result;
                if(_cursor.moveToFirst()) {
                    final long _tmpId;
                    _tmpId = _cursor.getLong(_cursorIndexOfId);
                    final String _tmpText;
                    if (_cursor.isNull(_cursorIndexOfText)) {
                        _tmpText = null;
                    } else {
                        _tmpText = _cursor.getString(_cursorIndexOfText);
                    }
                    final long _tmpWordId;
                    _tmpWordId = _cursor.getLong(_cursorIndexOfWordId);
                    final long _tmpCreated;
                    _tmpCreated = _cursor.getLong(_cursorIndexOfCreated);
                    final long _tmpOrder;
                    _tmpOrder = _cursor.getLong(_cursorIndexOfOrder);
                    _result = new TransEntity(_tmpId,_tmpText,_tmpWordId,_tmpCreated,_tmpOrder);
                } else {
                    _result = null;
                }
                return _result;
            } finally {
                _cursor.close();
                _statement.release();
            }
        }, continuation);
    }

    @Override
    public Object updateTransOrders(final List<TransEntityOrder> orders, Continuation<? super Integer> continuation) {
        return CoroutinesRoom.execute(__db, true, () -> {
            __db.beginTransaction();
            try {
                // _total sums each update's row count into the single number returned.
                int _total = 0;
                _total += __updateAdapterOfTransEntityOrder.handleMultiple(orders);
                __db.setTransactionSuccessful();
                // Adds 0 to _total, so the count from handleMultiple is returned as is.
                return 0 + _total;
            } finally {
                __db.endTransaction();
            }
        }, continuation);
    }

    @Override
    public Object insertTrans(final List<TransEntity> trans,
            Continuation<? super List<Long>> continuation) {
        return CoroutinesRoom.execute(__db, true, () -> {
            __db.beginTransaction();
            try {
                List<Long> _result 
                    =__insertionAdapterOfTransEntity.insertAndReturnIdsList(trans);
                __db.setTransactionSuccessful();
                return _result;
            } finally {
                __db.endTransaction();
            }
        }, continuation);
    }

    @Override
    public Object updateTransText(final TransEntityText transText,
            Continuation<? super Integer> continuation) {
        return CoroutinesRoom.execute(__db, true, () -> {
            __db.beginTransaction();
            try {
                int _total;
                _total = __updateAdapterOfTransEntityText.handle(transText);
                __db.setTransactionSuccessful();
                return 0 + _total;
            } finally {
                __db.endTransaction();
            }
        }, continuation);
    }

    @Override
    public Object deleteTrans(final long id, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, () -> {
            final SupportSQLiteStatement _stmt = __deleteAdapterOfTransEntity.acquire();
            int _argIndex = 1;
            _stmt.bindLong(_argIndex, id);
            __db.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                __db.endTransaction();
                __deleteAdapterOfTransEntity.release(_stmt);
            }
        }, continuation);
    }

    @Override
    public Object deleteTransByWordAndText(final long wordId, final String text,
            Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, () -> {
            final SupportSQLiteStatement _stmt = __deleteAdapterOfTransEntityByWordAndText.acquire();
            int _argIndex = 1;
            _stmt.bindLong(_argIndex, wordId);
            _argIndex = 2;
            // A null text binds NULL, and in SQL, text == NULL is never true, so such a call
            // deletes nothing.
            if (text == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, text);
            }
            __db.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                __db.endTransaction();
                // Released in finally, after the transaction ends, so the shared statement is
                // returned even on failure.
                __deleteAdapterOfTransEntityByWordAndText.release(_stmt);
            }
        }, continuation);
    }

    /**
     * Maps the cursor's current row; a column missing from the query (index -1) defaults to 0 for
     * the long fields and to null for text.
     */
    private TransEntity transEntityFromCursor(final Cursor _cursor) {
        final int _cursorIndexOfId = _cursor.getColumnIndex("id");
        final int _cursorIndexOfText = _cursor.getColumnIndex("text");
        final int _cursorIndexOfWordId = _cursor.getColumnIndex("wordId");
        final int _cursorIndexOfCreated = _cursor.getColumnIndex("created");
        final int _cursorIndexOfOrder = _cursor.getColumnIndex("order");
        final long _tmpId;
        if (_cursorIndexOfId == -1) {
            _tmpId = 0;
        } else {
            _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final String _tmpText;
        if (_cursorIndexOfText == -1 || _cursor.isNull(_cursorIndexOfText)) {
            _tmpText = null;
        } else {
            _tmpText = _cursor.getString(_cursorIndexOfText);
        }
        final long _tmpWordId;
        if (_cursorIndexOfWordId == -1) {
            _tmpWordId = 0;
        } else {
            _tmpWordId = _cursor.getLong(_cursorIndexOfWordId);
        }
        final long _tmpCreated;
        if (_cursorIndexOfCreated == -1) {
            _tmpCreated = 0;
        } else {
            _tmpCreated = _cursor.getLong(_cursorIndexOfCreated);
        }
        final long _tmpOrder;
        if (_cursorIndexOfOrder == -1) {
            _tmpOrder = 0;
        } else {
            _tmpOrder = _cursor.getLong(_cursorIndexOfOrder);
        }
        return new TransEntity(_tmpId,_tmpText,_tmpWordId,_tmpCreated,_tmpOrder);
    }
}
