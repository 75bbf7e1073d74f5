package app.model.word;

import android.database.Cursor;
import android.os.CancellationSignal;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import l.q.o_2;
import l.q.s;
import l.q.u;

import n.q_2;

public final class TransDaoImpl implements TransDao {
    public final o_2 __db;
    public final l.q.k_2<TransEntity> __insertionAdapterOfTransEntity;
    public final l.q.j<TransEntityOrder> __updateAdapterOfTransEntityOrder;
    public final l.q.j<TransEntityText> __updateAdapterOfTransEntityText;
    public final u __deleteAdapterOfTransEntity;
    public final u __deleteAdapterOfTransEntityByWordAndText;

    public TransDaoImpl(o_2 db) {
        this.__db = db;
        this.__insertionAdapterOfTransEntity = new l.q.k_2<TransEntity>(db) {
            @Override
            public String c() {
                // Same nullif trick as the Notes insert: id 0 gets a new rowid, and a conflicting
                // key is skipped, not replaced.
                return "INSERT OR IGNORE INTO `Trans` (`id`,`text`,`wordId`,`created`,`order`) VALUES (nullif(?, 0),?,?,?,?)";
            }

            @Override
            public void e(l.s.a.f statement, TransEntity value) {
                statement.o(1, value.id);
                if (value.text == null) {
                    statement.z(2);
                } else {
                    statement.n(2, value.text);
                }
                statement.o(3, value.wordId);
                statement.o(4, value.created);
                statement.o(5, value.order);
            }
        };
        this.__updateAdapterOfTransEntityOrder = new l.q.j<TransEntityOrder>(db) {
            @Override
            public String c() {
                // id is written back with its own value, so only order changes. OR ABORT makes a
                // constraint failure fail the statement, which ends the whole batch.
                return "UPDATE OR ABORT `Trans` SET `id` = ?,`order` = ? WHERE `id` = ?";
            }

            @Override
            public void e(l.s.a.f statement, TransEntityOrder value) {
                statement.o(1, value.id);
                statement.o(2, value.order);
                statement.o(3, value.id);
            }
        };
        this.__updateAdapterOfTransEntityText = new l.q.j<TransEntityText>(db) {
            @Override
            public String c() {
                // Same shape as the order update. With OR IGNORE, an update that would break a
                // constraint is skipped instead of failing.
                return "UPDATE OR IGNORE `Trans` SET `id` = ?,`text` = ? WHERE `id` = ?";
            }

            @Override
            public void e(l.s.a.f statement, TransEntityText value) {
                statement.o(1, value.id);
                if (value.text == null) {
                    statement.z(2);
                } else {
                    statement.n(2, value.text);
                }
                statement.o(3, value.id);
            }
        };
        new AtomicBoolean(false);
        this.__deleteAdapterOfTransEntity = new u(db) {
            @Override
            public String c() {
                return "delete from Trans where id == ?";
            }
        };
        this.__deleteAdapterOfTransEntityByWordAndText = new u(db) {
            @Override
            public String c() {
                return "delete from Trans where wordId == ? and text == ?";
            }
        };
    }

    @Override
    public Object queryTrans(final l.s.a.e query, n.t.d<? super List<TransEntity>> continuation) {
        final CancellationSignal cancellationSignal = new CancellationSignal();
        return l.q.g.b(__db, false, cancellationSignal, (Callable<List<TransEntity>>) () -> {
            final Cursor _cursor 
                = l.q.y.b_2.a(__db, query, false, null);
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
    public Object getTrans(final long id, n.t.d<? super TransEntity> continuation) {
        final s _statement 
            = s.e("select * from Trans where id == ?", 1);
        int _argIndex = 1;
        _statement.o(_argIndex, id);
        final CancellationSignal cancellationSignal 
            = new CancellationSignal();
        return l.q.g.b(__db, false, cancellationSignal, (Callable<TransEntity>) () -> {
            final Cursor _cursor 
                = l.q.y.b_2.a(__db, _statement, false, null);
            try {
                final int _cursorIndexOfId = l.p.a.g(_cursor, "id");
                final int _cursorIndexOfText = l.p.a.g(_cursor, "text");
                final int _cursorIndexOfWordId = l.p.a.g(_cursor, "wordId");
                final int _cursorIndexOfCreated = l.p.a.g(_cursor, "created");
                final int _cursorIndexOfOrder = l.p.a.g(_cursor, "order");
                final TransEntity _result;
                // No row with this id yields null.
                if(_cursor.moveToFirst()) {
                    final long _tmpId;
                    _tmpId = _cursor.getLong(_cursorIndexOfId);
                    final String _tmpText;
                    // text is read as null when the column holds NULL.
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
                _statement.g();
            }
        }, continuation);
    }

    @Override
    public Object updateTransOrders(final List<TransEntityOrder> orders, n.t.d<? super Integer> continuation) {
        return l.q.g.c(__db, true, () -> {
            __db.c();
            try {
                final l.s.a.f _stmt = __updateAdapterOfTransEntityOrder.a();
                int _total = 0;
                try {
                    // One reused statement serves every item. _total sums each execution's result
                    // into the single number returned.
                    for (TransEntityOrder _item : orders) {
                        __updateAdapterOfTransEntityOrder.e(_stmt, _item);
                        _total += _stmt.q();
                    }
                } finally {
                    __updateAdapterOfTransEntityOrder.d(_stmt);
                }
                __db.l();
                return 0 + _total;
            } finally {
                __db.f();
            }
        }, continuation);
    }

    @Override
    public Object insertTrans(final List<TransEntity> trans,
            n.t.d<? super List<Long>> continuation) {
        return l.q.g.c(__db, true, () -> {
            __db.c();
            try {
                List<Long> _result 
                    =__insertionAdapterOfTransEntity.f(trans);
                __db.l();
                return _result;
            } finally {
                __db.f();
            }
        }, continuation);
    }

    @Override
    public Object updateTransText(final TransEntityText transText,
            n.t.d<? super Integer> continuation) {
        return l.q.g.c(__db, true, () -> {
            __db.c();
            try {
                final l.s.a.f _stmt = __updateAdapterOfTransEntityText.a();
                int _total;
                try {
                    __updateAdapterOfTransEntityText.e(_stmt, transText);
                    _total = _stmt.q();
                } catch (Throwable _t) {
                    __updateAdapterOfTransEntityText.d(_stmt);
                    throw _t;
                }
                if (_stmt == __updateAdapterOfTransEntityText.c) {
                    __updateAdapterOfTransEntityText.a.set(false);
                }
                __db.l();
                return 0 + _total;
            } finally {
                __db.f();
            }
        }, continuation);
    }

    @Override
    public Object deleteTrans(final long id, n.t.d<? super q_2> continuation) {
        return l.q.g.c(__db, true, () -> {
            final l.s.a.f _stmt = __deleteAdapterOfTransEntity.a();
            int _argIndex = 1;
            _stmt.o(_argIndex, id);
            __db.c();
            try {
                _stmt.q();
                __db.l();
                return q_2.a;
            } finally {
                __db.f();
                u _this = __deleteAdapterOfTransEntity;
                if (_stmt == _this.c) {
                    _this.a.set(false);
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteTransByWordAndText(final long wordId, final String text,
            n.t.d<? super q_2> continuation) {
        return l.q.g.c(__db, true, () -> {
            final l.s.a.f _stmt = __deleteAdapterOfTransEntityByWordAndText.a();
            int _argIndex = 1;
            // Parameters follow the SQL order: wordId first, then text.
            _stmt.o(_argIndex, wordId);
            _argIndex = 2;
            // A null text binds NULL, and text == NULL is never true in SQL, so nothing is
            // deleted.
            if (text == null) {
                _stmt.z(_argIndex);
            } else {
                _stmt.n(_argIndex, text);
            }
            __db.c();
            try {
                _stmt.q();
                __db.l();
                return q_2.a;
            } finally {
                __db.f();
                u _this = __deleteAdapterOfTransEntityByWordAndText;
                if (_stmt == _this.c) {
                    _this.a.set(false);
                }
            }
        }, continuation);
    }

    /**
     * Any column absent from the cursor defaults to 0, or to null for text. A query selecting only
     * id and text yields wordId, created and order all 0.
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
