/*
 * Implements NoteDao on a RoomDatabase by running SQL against the Notes table, whose columns are
 * id, text and wordId. The two writes, updateNoteText and updateNotes, run through
 * CoroutinesRoom.execute as transactional work. Each wraps its statement in beginTransaction,
 * setTransactionSuccessful and endTransaction, so an exception skips the success mark and the
 * change is rolled back. The reads either bind arguments into a RoomSQLiteQuery or run a query the
 * caller built, then turn cursor rows into NoteEntity values. The insert adapter and the shared
 * update statement are built once in the constructor and reused on every call, while observeNote
 * returns a Flow that queries again whenever Room reports a change to Notes.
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

public final class NoteDaoImpl implements NoteDao {
    /**
     * Database that every statement, query and transaction in this class goes through.
     */
    public final RoomDatabase __db;
    /**
     * Insert adapter for NoteEntity rows, used by updateNotes.
     */
    public final EntityInsertionAdapter<NoteEntity> __insertionAdapterOfNoteEntity;
    /**
     * Reusable update statement: each call acquires it, binds it, runs it, then releases it so the
     * next call can reuse it.
     */
    public final SharedSQLiteStatement __preparedStmtOfUpdateNoteText;

    public NoteDaoImpl(RoomDatabase db) {
        this.__db = db;
        this.__insertionAdapterOfNoteEntity = new EntityInsertionAdapter<NoteEntity>(db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns an id of 0 into NULL, so SQLite picks a new id; for example,
                // id 0 inserts as a new row, while id 5, if already present, breaks the key and OR
                // IGNORE skips that row without throwing.
                return "INSERT OR IGNORE INTO `Notes` (`id`,`text`,`wordId`) VALUES (nullif(?, 0),?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, NoteEntity value) {
                // Bind positions follow the column list: 1 is id, 2 is text, 3 is wordId.
                statement.bindLong(1, value.id);
                if (value.text == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.text);
                }
                statement.bindLong(3, value.wordId);
            }
        };
        this.__preparedStmtOfUpdateNoteText = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                // Placeholder 1 takes the new text and placeholder 2 takes the note id.
                return "update Notes set text = ? where id == ?";
            }
        };
    }

    @Override
    public Object updateNoteText(final long noteId, final String text, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, () -> {
            // Acquired and bound before the transaction starts; the finally block releases it even
            // when the update throws, so the shared statement is never left checked out.
            final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateNoteText.acquire();
            if (text == null) {
                _stmt.bindNull(1);
            } else {
                _stmt.bindString(1, text);
            }
            _stmt.bindLong(2, noteId);
            __db.beginTransaction();
            try {
                // The count of changed rows is discarded, so callers cannot tell a missing id from
                // a successful update.
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                // endTransaction commits only if setTransactionSuccessful ran; otherwise the
                // update is rolled back.
                __db.endTransaction();
                __preparedStmtOfUpdateNoteText.release(_stmt);
            }
        }, continuation);
    }

    @Override
    public Object queryNotes(final SupportSQLiteQuery query, Continuation<? super List<NoteEntity>> continuation) {
        final CancellationSignal cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(__db, false, cancellationSignal, (Callable<List<NoteEntity>>) () -> {
            final Cursor _cursor 
                = DBUtil.query(__db, query, false, null);
            try {
                final ArrayList<NoteEntity> _result 
                    =new ArrayList<NoteEntity>(_cursor.getCount());
                while(_cursor.moveToNext()) {
                    final NoteEntity _item;
                    _item = NoteDaoImpl.this.noteEntityFromCursor(_cursor);
                    _result.add(_item);
                }
                return _result;
            } finally {
                // Closed in finally so the cursor is released even when mapping a row throws.
                _cursor.close();
            }
        }, continuation);
    }

    @Override
    public Object updateNotes(final List<NoteEntity> notes,
            Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, () -> {
            __db.beginTransaction();
            try {
                // A note whose id already exists is skipped by the INSERT OR IGNORE above.
                __insertionAdapterOfNoteEntity.insert(notes);
                __db.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                __db.endTransaction();
            }
        }, continuation);
    }

    @Override
    public Flow<NoteEntity> observeNote(final long wordId) {
        final RoomSQLiteQuery _statement 
            = RoomSQLiteQuery.acquire("select * from Notes where wordId == ? limit 1", 1);
        // Bound once here, outside the callable, so every run of the callable queries the same
        // wordId.
        _statement.bindLong(1, wordId);
        return CoroutinesRoom.createFlow(__db, false, new String[]{"Notes"}, new Callable<NoteEntity>() {
            @Override
            public NoteEntity call() {
                final Cursor _cursor 
                    = DBUtil.query(__db, _statement, false, null);
                try {
                    // select * must return these columns, so a missing one throws here instead of
                    // being filled with a default.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
                    final int _cursorIndexOfWordId = CursorUtil.getColumnIndexOrThrow(_cursor, "wordId");
                    final NoteEntity _result;
                    // An empty cursor gives null, so observers see null until a note exists for
                    // the word.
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
                        _result = new NoteEntity(_tmpId,_tmpText,_tmpWordId);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public Object getNoteWordId(final long noteId, Continuation<? super Long> continuation) {
        final RoomSQLiteQuery _statement 
            = RoomSQLiteQuery.acquire("select wordId from Notes where id == ?", 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, noteId);
        final CancellationSignal cancellationSignal 
            = new CancellationSignal();
        return CoroutinesRoom.execute(__db, false, cancellationSignal, (Callable<Long>) () -> {
            final Cursor _cursor 
                = DBUtil.query(__db, _statement, false, null);
            try {
                final Long _result;
                if(_cursor.moveToFirst()) {
                    final long _tmp;
                    // Column index 0 because the query selects only wordId.
                    if (_cursor.isNull(0)) {
                        _result = null;
                    } else {
                        _tmp = _cursor.getLong(0);
                        _result = _tmp;
                    }
                } else {
                    _result = null;
                }
                return _result;
            } finally {
                _cursor.close();
                // This query runs once, so the statement is released right after its cursor
                // closes.
                _statement.release();
            }
        }, continuation);
    }

    /**
     * Maps the cursor's current row without moving the cursor. getColumnIndex gives -1 for a
     * column the query did not select, so id and wordId fall back to 0 and text falls back to
     * null.
     */
    private NoteEntity noteEntityFromCursor(final Cursor _cursor) {
        final int _cursorIndexOfId = _cursor.getColumnIndex("id");
        final int _cursorIndexOfText = _cursor.getColumnIndex("text");
        final int _cursorIndexOfWordId = _cursor.getColumnIndex("wordId");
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
        return new NoteEntity(_tmpId,_tmpText,_tmpWordId);
    }
}
