package app.model.word;

import android.database.Cursor;
import android.os.CancellationSignal;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import l.q.o_2;
import l.q.s;
import l.q.u;

import n.q_2;

public final class NoteDaoImpl implements NoteDao {
    public final o_2 __db;
    public final l.q.k_2<NoteEntity> __insertionAdapterOfNoteEntity;
    public final u __updateAdapterOfNoteEntity_1;

    public NoteDaoImpl(o_2 db) {
        this.__db = db;
        this.__insertionAdapterOfNoteEntity = new l.q.k_2<NoteEntity>(db) {
            @Override
            public String c() {
                // nullif(?, 0) binds NULL for an id of 0, so SQLite assigns a new rowid. Because
                // of OR IGNORE, a row whose key already exists is skipped rather than replaced or
                // failed.
                return "INSERT OR IGNORE INTO `Notes` (`id`,`text`,`wordId`) VALUES (nullif(?, 0),?,?)";
            }

            @Override
            public void e(l.s.a.f statement, NoteEntity value) {
                statement.o(1, value.id);
                if (value.text == null) {
                    statement.z(2);
                } else {
                    statement.n(2, value.text);
                }
                statement.o(3, value.wordId);
            }
        };
        this.__updateAdapterOfNoteEntity_1 = new u(db) {
            @Override
            public String c() {
                // Only the text column changes. The result of running the statement is not passed
                // back, so a noteId with no row goes unreported.
                return "update Notes set text = ? where id == ?";
            }
        };
    }

    @Override
    public Object updateNoteText(final long noteId, final String text, n.t.d<? super q_2> continuation) {
        return l.q.g.c(__db, true, () -> {
            final l.s.a.f _stmt = __updateAdapterOfNoteEntity_1.a();
            // Text is parameter 1 and the id parameter 2, matching the placeholder order in the
            // UPDATE.
            if (text == null) {
                _stmt.z(1);
            } else {
                _stmt.n(1, text);
            }
            _stmt.o(2, noteId);
            __db.c();
            try {
                _stmt.q();
                __db.l();
                return q_2.a;
            } finally {
                __db.f();
                u _this = __updateAdapterOfNoteEntity_1;
                if (_stmt == _this.c) {
                    _this.a.set(false);
                }
            }
        }, continuation);
    }

    @Override
    public Object queryNotes(final l.s.a.e query, n.t.d<? super List<NoteEntity>> continuation) {
        final CancellationSignal cancellationSignal = new CancellationSignal();
        return l.q.g.b(__db, false, cancellationSignal, (Callable<List<NoteEntity>>) () -> {
            final Cursor _cursor 
                = l.q.y.b_2.a(__db, query, false, null);
            try {
                // Sized from the row count up front. An empty result gives an empty list, never
                // null.
                final ArrayList<NoteEntity> _result 
                    =new ArrayList<NoteEntity>(_cursor.getCount());
                while(_cursor.moveToNext()) {
                    final NoteEntity _item;
                    // Reads by column name, so callers may select any set of Notes columns.
                    _item = NoteDaoImpl.this.noteEntityFromCursor(_cursor);
                    _result.add(_item);
                }
                return _result;
            } finally {
                _cursor.close();
            }
        }, continuation);
    }

    @Override
    public Object updateNotes(final List<NoteEntity> notes,
            n.t.d<? super q_2> continuation) {
        return l.q.g.c(__db, true, () -> {
            __db.c();
            try {
                final l.s.a.f _stmt = __insertionAdapterOfNoteEntity.a();
                try {
                    // One statement is reused, bound and executed once per note. A note whose id
                    // already exists is skipped by the INSERT OR IGNORE above.
                    for (NoteEntity _item : notes) {
                        __insertionAdapterOfNoteEntity.e(_stmt, _item);
                        _stmt.H();
                    }
                } finally {
                    __insertionAdapterOfNoteEntity.d(_stmt);
                }
                __db.l();
                return q_2.a;
            } finally {
                __db.f();
            }
        }, continuation);
    }

    @Override
    public o.a.p2.f<NoteEntity> observeNote(final long noteId) {
        // With limit 1 and moveToFirst, at most one row is read. No matching note yields null.
        final s _statement 
            = s.e("select * from Notes where id == ? limit 1", 1);
        // Bound once here, outside the callable, so every run of the callable queries the same
        // noteId.
        _statement.o(1, noteId);
        return l.q.g.a(__db, false, new String[]{"Notes"}, new Callable<NoteEntity>() {
            @Override
            public NoteEntity call() {
                final Cursor _cursor 
                    = l.q.y.b_2.a(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = l.p.a.g(_cursor, "id");
                    final int _cursorIndexOfText = l.p.a.g(_cursor, "text");
                    final int _cursorIndexOfWordId = l.p.a.g(_cursor, "wordId");
                    final NoteEntity _result;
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
                _statement.g();
            }
        });
    }

    /**
     * Null means either no note with this id or a NULL wordId column; callers cannot tell which.
     */
    @Override
    public Object getNoteWordId(final long noteId, n.t.d<? super Long> continuation) {
        final s _statement 
            = s.e("select wordId from Notes where id == ?", 1);
        int _argIndex = 1;
        _statement.o(_argIndex, noteId);
        final CancellationSignal cancellationSignal 
            = new CancellationSignal();
        return l.q.g.b(__db, false, cancellationSignal, (Callable<Long>) () -> {
            final Cursor _cursor 
                = l.q.y.b_2.a(__db, _statement, false, null);
            try {
                final Long _result;
                if(_cursor.moveToFirst()) {
                    final long _tmp;
                    // Index 0 is wordId, the only column this query selects.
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
                _statement.g();
            }
        }, continuation);
    }

    /**
     * getColumnIndex returns -1 for an absent name, so id and wordId default to 0 and text to
     * null. A query selecting only text yields id 0 and wordId 0.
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
