/*
 * Maps rows of the Words table, together with their related Trans and Notes rows, to and from
 * WordEntity objects through Room. Every write goes through CoroutinesRoom.execute inside a
 * database transaction, either with an insertion adapter or with a shared update statement that is
 * acquired, bound and released per call. Reads come as one-shot suspend calls or as Flows that
 * re-run whenever the Trans or Words tables change. Relation loading is two-pass: a first cursor
 * pass collects each word id into a LongSparseArray of empty lists, attachTrans and attachNotes
 * fill those lists with IN queries of at most 999 keys, and a second pass over the rewound cursor
 * builds the result objects.
 */
package app.model.word;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.collection.LongSparseArray;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * Room data access object for words; one instance is built per RoomDatabase, and its adapters and
 * shared statements compile their SQL once and reuse it across calls.
 */
public final class WordDaoImpl implements WordEntityDao {
  /**
   * Every adapter, shared statement and query below runs against this database, and the
   * transaction begin, success and end calls all go through it.
   */
  public final RoomDatabase database;

  /**
   * Inserts words, replacing any existing row whose id matches; it is used only by
   * insertOrReplaceWordEntities.
   */
  public final EntityInsertionAdapter<WordEntity> insertOrReplaceAdapter;

  /**
   * Sets progress for one id; bound as progress at position 1, id at position 2.
   */
  public final SharedSQLiteStatement updateProgressStatement;

  /**
   * Sets modified to the constant 1 for one id, so only the id is bound.
   */
  public final SharedSQLiteStatement updateModifiedStatement;

  /**
   * Sets isLearning for one id from a boolean converted to 1 or 0.
   */
  public final SharedSQLiteStatement updateLearningStatement;

  /**
   * Sets lastTrained for one id; bound as timestamp at position 1, id at position 2.
   */
  public final SharedSQLiteStatement updateLastTrainedStatement;

  /**
   * Inserts words but leaves an existing row with the same id untouched; it is used only by
   * insertWordEntities.
   */
  public final EntityInsertionAdapter<WordEntity> insertOrIgnoreAdapter;

  /**
   * Builds the two insertion adapters and four update statements around the given database; no SQL
   * runs here, since each createQuery is called later by Room when the statement is first needed.
   */
  public WordDaoImpl(RoomDatabase __db) {
    this.database = __db;
    this.insertOrReplaceAdapter = new EntityInsertionAdapter<WordEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so SQLite picks a new row id; for example
        // wordId 0 inserts a fresh row, while wordId 42 writes row 42 and replaces whatever row 42
        // held.
        return "INSERT OR REPLACE INTO `Words` (`id`,`text`,`prons`,`progress`,`created`,`modified`,`isLearning`,`lastTrained`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, WordEntity value) {
        // Bind positions 1 to 8 must stay in the same order as the column list in createQuery; id
        // goes first so the nullif above sees it.
        statement.bindLong(1, value.wordId);
        // A null text is bound as SQL NULL instead of passing null to bindString.
        if (value.text == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.text);
        }
        if (value.pronunciations == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.pronunciations);
        }
        statement.bindLong(4, value.progress);
        statement.bindLong(5, value.created);
        final int _tmp;
        // SQLite has no boolean type, so modified is stored as 1 for true and 0 for false; the
        // readers below turn any nonzero value back into true.
        _tmp = value.modified ? 1 : 0;
        statement.bindLong(6, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isLearning ? 1 : 0;
        statement.bindLong(7, _tmp_1);
        // lastTrained is bound as a raw long with no conversion, matching how created is bound
        // above.
        statement.bindLong(8, value.lastTrained);
      }
    };
    this.insertOrIgnoreAdapter = new EntityInsertionAdapter<WordEntity>(__db) {
      @Override
      public String createQuery() {
        // Same column list and nullif handling as the replace adapter; only the conflict clause
        // differs, so a row whose id already exists is skipped and kept as it was.
        return "INSERT OR IGNORE INTO `Words` (`id`,`text`,`prons`,`progress`,`created`,`modified`,`isLearning`,`lastTrained`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, WordEntity value) {
        // Binding mirrors the replace adapter exactly, so a change to one bind method must be made
        // in the other as well to keep positions aligned.
        statement.bindLong(1, value.wordId);
        if (value.text == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.text);
        }
        if (value.pronunciations == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.pronunciations);
        }
        statement.bindLong(4, value.progress);
        statement.bindLong(5, value.created);
        final int _tmp;
        _tmp = value.modified ? 1 : 0;
        statement.bindLong(6, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isLearning ? 1 : 0;
        statement.bindLong(7, _tmp_1);
        statement.bindLong(8, value.lastTrained);
      }
    };
    this.updateProgressStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The where clause matches by id, so an id with no row changes nothing and raises no
        // error.
        final String _query = "update Words set progress = ? where id == ?";
        return _query;
      }
    };
    this.updateModifiedStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The value 1 is written into the SQL, so this statement can only set modified, never
        // clear it.
        final String _query = "update Words set modified = 1 where id == ?";
        return _query;
      }
    };
    this.updateLearningStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The boolean is converted to 1 or 0 by setLearning before it is bound here.
        final String _query = "update Words set isLearning = ? where id == ?";
        return _query;
      }
    };
    this.updateLastTrainedStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // lastTrained receives whatever long the caller passes; no clock is read here.
        final String _query = "update Words set lastTrained = ? where id == ?";
        return _query;
      }
    };
  }

  @Override
  public Object insertOrReplaceWordEntities(final List<WordEntity> wordEntities,
      Continuation<? super List<Long>> $completion) {
    // The true flag asks CoroutinesRoom to run the callable as a write; the explicit transaction
    // inside makes the whole list one atomic unit.
    return CoroutinesRoom.execute(database, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        // If any insert throws, setTransactionSuccessful is skipped and endTransaction rolls back,
        // so either every row in the list is written or none is.
        database.beginTransaction();
        try {
          // Returns one row id per input entity, in list order; for example two entities with
          // wordId 0 come back as the two new ids SQLite assigned.
          List<Long> _result = insertOrReplaceAdapter.insertAndReturnIdsList(wordEntities);
          database.setTransactionSuccessful();
          return _result;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertWordEntities(final List<WordEntity> wordEntities,
      Continuation<? super List<Long>> $completion) {
    // Runs like insertOrReplaceWordEntities, but rows that clash with an existing id are ignored
    // rather than replacing it.
    return CoroutinesRoom.execute(database, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        database.beginTransaction();
        try {
          // For an entity skipped by OR IGNORE the returned id is -1 on Android, so callers can
          // tell new rows from existing ones by that value.
          List<Long> _result = insertOrIgnoreAdapter.insertAndReturnIdsList(wordEntities);
          database.setTransactionSuccessful();
          return _result;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object updateLastTrained(final long id, final long timestamp,
      Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The shared statement is acquired and bound before the transaction starts, and the
        // finally block releases it even when the update throws.
        final SupportSQLiteStatement _stmt = updateLastTrainedStatement.acquire();
        _stmt.bindLong(1, timestamp);
        _stmt.bindLong(2, id);
        database.beginTransaction();
        try {
          // The number of changed rows is discarded here; markWordModified is the only update
          // below that returns it.
          _stmt.executeUpdateDelete();
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
          // Unlock the shared statement if this is its cached instance
          updateLastTrainedStatement.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object updateProgress(final long wordId, final int progress,
      Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Same acquire, bind, execute and release order as updateLastTrained, using the progress
        // statement.
        final SupportSQLiteStatement _stmt = updateProgressStatement.acquire();
        // progress is an int widened to long for binding, so every int value, negative ones
        // included, is stored unchanged.
        _stmt.bindLong(1, progress);
        _stmt.bindLong(2, wordId);
        database.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
          updateProgressStatement.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Writes isLearning as 1 or 0 for the row with this id.
   */
  @Override
  public Object setLearning(final long id, final boolean isLearning,
      Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Acquires the learning statement; the boolean has to be converted first because
        // SupportSQLiteStatement only binds numbers, strings, blobs and NULL.
        final SupportSQLiteStatement _stmt = updateLearningStatement.acquire();
        final int _tmp;
        // true becomes 1 and false becomes 0, matching the encoding the insertion adapters use for
        // this column.
        _tmp = isLearning ? 1 : 0;
        _stmt.bindLong(1, _tmp);
        _stmt.bindLong(2, id);
        database.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
          updateLearningStatement.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object markWordModified(final long id, Continuation<? super Integer> $completion) {
    // Unlike the other updates, this one reports how many rows it changed.
    return CoroutinesRoom.execute(database, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = updateModifiedStatement.acquire();
        _stmt.bindLong(1, id);
        database.beginTransaction();
        try {
          // The result is 1 when a row with this id exists and 0 when none does, since the update
          // matches on id only.
          final Integer _result = _stmt.executeUpdateDelete();
          database.setTransactionSuccessful();
          return _result;
        } finally {
          database.endTransaction();
          updateModifiedStatement.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object existsWordEntity(final long id, Continuation<? super Boolean> $completion) {
    // The query and its single argument are prepared outside the callable and released in its
    // finally block after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select modified from Words where id == ?", 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // The false flag marks this as a read, so no transaction is opened; the cancellation signal is
    // tied to the calling coroutine.
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<Boolean>() {
      @Override
      public Boolean call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final Boolean _result;
          // When no row matches, the cursor has no first row and the result is null.
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            // The modified column is read as a nullable Integer so that a stored NULL yields null
            // instead of 0.
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            if (_tmp == null) {
              _result = null;
            } else {
              // Any nonzero stored value counts as true; for example 1 gives true and 0 gives
              // false.
              _result = _tmp != 0;
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // Returns the RoomSQLiteQuery to Room's shared pool, so _statement must not be used
          // after this line.
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Flow<WordWithTranslations> observeWordEntity(final long id) {
    // One argument is bound once here; the same bound statement is reused on every re-run of the
    // Flow.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from Words where id == ?", 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // Room re-runs call whenever either listed table changes, so edits to a word's translations
    // also emit a new value.
    return CoroutinesRoom.createFlow(database, true, new String[] {"Trans","Words"}, new Callable<WordWithTranslations>() {
      @Override
      public WordWithTranslations call() throws Exception {
        // The Words read and the Trans read inside attachTrans run in one transaction, so both see
        // the same state of the database.
        database.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(database, _statement, true, null);
          try {
            // getColumnIndexOrThrow fits here because select * from Words always returns these
            // columns; a schema mismatch fails loudly instead of reading the wrong index.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
            final int _cursorIndexOfPronunciations = CursorUtil.getColumnIndexOrThrow(_cursor, "prons");
            final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
            final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
            final int _cursorIndexOfModified = CursorUtil.getColumnIndexOrThrow(_cursor, "modified");
            final int _cursorIndexOfIsLearning = CursorUtil.getColumnIndexOrThrow(_cursor, "isLearning");
            final int _cursorIndexOfLastTrained = CursorUtil.getColumnIndexOrThrow(_cursor, "lastTrained");
            // Keys are word ids and values start as empty lists; attachTrans fills them in place.
            final LongSparseArray<ArrayList<TransEntity>> _collectionTranslations = new LongSparseArray<ArrayList<TransEntity>>(10);
            // First pass: registers each distinct id once, so a repeated id shares one list
            // instead of getting two.
            while(_cursor.moveToNext()) {
              final long _tmpKey;
              _tmpKey = _cursor.getLong(_cursorIndexOfId);
              ArrayList<TransEntity> _tmpTranslations = _collectionTranslations.get(_tmpKey);
              if (_tmpTranslations == null) {
                _tmpTranslations = new ArrayList<TransEntity>();
                _collectionTranslations.put(_tmpKey, _tmpTranslations);
              }
            }
            // Rewinds to before the first row so the later moveToFirst or moveToNext starts again
            // from the top.
            _cursor.moveToPosition(-1);
            // Issues the Trans query for every collected id and appends each translation to its
            // word's list.
            attachTrans(_collectionTranslations);
            final WordWithTranslations _result;
            // Only the first matching row becomes the result; any further rows with the same id
            // are not read.
            if (_cursor.moveToFirst()) {
              final WordEntity _tmpWord;
              // The word becomes null only when every mapped column is NULL; any single non-NULL
              // column causes all of them to be read.
              if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfText) && _cursor.isNull(_cursorIndexOfPronunciations) && _cursor.isNull(_cursorIndexOfProgress) && _cursor.isNull(_cursorIndexOfCreated) && _cursor.isNull(_cursorIndexOfModified) && _cursor.isNull(_cursorIndexOfIsLearning) && _cursor.isNull(_cursorIndexOfLastTrained)) {
                _tmpWord = null;
              } else {
                final long _tmpId;
                // id, progress, created, modified, isLearning and lastTrained are read without
                // NULL checks, so a stored NULL in one of them comes back as 0 through the cursor
                // getters.
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final String _tmpText;
                if (_cursor.isNull(_cursorIndexOfText)) {
                  _tmpText = null;
                } else {
                  _tmpText = _cursor.getString(_cursorIndexOfText);
                }
                final String _tmpPronunciations;
                if (_cursor.isNull(_cursorIndexOfPronunciations)) {
                  _tmpPronunciations = null;
                } else {
                  _tmpPronunciations = _cursor.getString(_cursorIndexOfPronunciations);
                }
                final int _tmpProgress;
                _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
                final long _tmpCreated;
                _tmpCreated = _cursor.getLong(_cursorIndexOfCreated);
                final boolean _tmpModified;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfModified);
                _tmpModified = _tmp != 0;
                final boolean _tmpIsLearning;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsLearning);
                _tmpIsLearning = _tmp_1 != 0;
                final long _tmpLastTrained;
                _tmpLastTrained = _cursor.getLong(_cursorIndexOfLastTrained);
                _tmpWord = new WordEntity(_tmpId,_tmpText,_tmpPronunciations,_tmpProgress,_tmpCreated,_tmpModified,_tmpIsLearning,_tmpLastTrained);
              }
              final ArrayList<TransEntity> _tmpTranslations_1;
              final long _tmpKey_1;
              // The id is read again as the key into the relation map filled above.
              _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
              final ArrayList<TransEntity> _tmpTranslationsCollection = _collectionTranslations.get(_tmpKey_1);
              // A missing key falls back to a fresh empty list, so the result never holds a null
              // translation list.
              if (_tmpTranslationsCollection == null) {
                _tmpTranslations_1 = new ArrayList<TransEntity>();
              } else {
                _tmpTranslations_1 = _tmpTranslationsCollection;
              }
              _result = new WordWithTranslations(_tmpWord,_tmpTranslations_1);
            } else {
              // No row for this id makes the Flow emit null rather than throwing.
              _result = null;
            }
            // The transaction is marked successful only after the result is fully built; an
            // exception in mapping ends it without success.
            database.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          database.endTransaction();
        }
      }

      // The pooled statement is released only when this callable is garbage collected, because the
      // Flow may call call many times and each run needs the bound statement.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flow<List<WordWithTranslations>> observeAllWordEntities() {
    // Columns are aliased explicitly and rows come newest first by created; with no arguments the
    // statement is acquired with an argument count of 0.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select `Words`.`id` AS `id`, `Words`.`text` AS `text`, `Words`.`prons` AS `prons`, `Words`.`progress` AS `progress`, `Words`.`created` AS `created`, `Words`.`modified` AS `modified`, `Words`.`isLearning` AS `isLearning`, `Words`.`lastTrained` AS `lastTrained` from Words order by created desc", 0);
    // Emits the whole word list again whenever Trans or Words change.
    return CoroutinesRoom.createFlow(database, true, new String[] {"Trans","Words"}, new Callable<List<WordWithTranslations>>() {
      @Override
      public List<WordWithTranslations> call() throws Exception {
        // Same transaction reason as observeWordEntity: the word rows and their translations are
        // read on one consistent view.
        database.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(database, _statement, true, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
            final int _cursorIndexOfPronunciations = CursorUtil.getColumnIndexOrThrow(_cursor, "prons");
            final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
            final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
            final int _cursorIndexOfModified = CursorUtil.getColumnIndexOrThrow(_cursor, "modified");
            final int _cursorIndexOfIsLearning = CursorUtil.getColumnIndexOrThrow(_cursor, "isLearning");
            final int _cursorIndexOfLastTrained = CursorUtil.getColumnIndexOrThrow(_cursor, "lastTrained");
            // Starts with capacity 10 and grows as more distinct ids are found in the first pass.
            final LongSparseArray<ArrayList<TransEntity>> _collectionTranslations = new LongSparseArray<ArrayList<TransEntity>>(10);
            while(_cursor.moveToNext()) {
              final long _tmpKey;
              _tmpKey = _cursor.getLong(_cursorIndexOfId);
              ArrayList<TransEntity> _tmpTranslations = _collectionTranslations.get(_tmpKey);
              if (_tmpTranslations == null) {
                _tmpTranslations = new ArrayList<TransEntity>();
                _collectionTranslations.put(_tmpKey, _tmpTranslations);
              }
            }
            _cursor.moveToPosition(-1);
            attachTrans(_collectionTranslations);
            // The cursor row count sizes the list, so each row adds exactly one item in the loop
            // below.
            final List<WordWithTranslations> _result = new ArrayList<WordWithTranslations>(_cursor.getCount());
            // Second pass: one WordWithTranslations per row, in the created-descending order of
            // the query.
            while(_cursor.moveToNext()) {
              final WordEntity _tmpWord;
              if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfText) && _cursor.isNull(_cursorIndexOfPronunciations) && _cursor.isNull(_cursorIndexOfProgress) && _cursor.isNull(_cursorIndexOfCreated) && _cursor.isNull(_cursorIndexOfModified) && _cursor.isNull(_cursorIndexOfIsLearning) && _cursor.isNull(_cursorIndexOfLastTrained)) {
                _tmpWord = null;
              } else {
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final String _tmpText;
                if (_cursor.isNull(_cursorIndexOfText)) {
                  _tmpText = null;
                } else {
                  _tmpText = _cursor.getString(_cursorIndexOfText);
                }
                final String _tmpPronunciations;
                if (_cursor.isNull(_cursorIndexOfPronunciations)) {
                  _tmpPronunciations = null;
                } else {
                  _tmpPronunciations = _cursor.getString(_cursorIndexOfPronunciations);
                }
                final int _tmpProgress;
                _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
                final long _tmpCreated;
                _tmpCreated = _cursor.getLong(_cursorIndexOfCreated);
                final boolean _tmpModified;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfModified);
                _tmpModified = _tmp != 0;
                final boolean _tmpIsLearning;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsLearning);
                _tmpIsLearning = _tmp_1 != 0;
                final long _tmpLastTrained;
                _tmpLastTrained = _cursor.getLong(_cursorIndexOfLastTrained);
                _tmpWord = new WordEntity(_tmpId,_tmpText,_tmpPronunciations,_tmpProgress,_tmpCreated,_tmpModified,_tmpIsLearning,_tmpLastTrained);
              }
              final ArrayList<TransEntity> _tmpTranslations_1;
              final long _tmpKey_1;
              _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
              // Rows sharing an id receive the same list object, since the first pass stored one
              // list per id.
              final ArrayList<TransEntity> _tmpTranslationsCollection = _collectionTranslations.get(_tmpKey_1);
              if (_tmpTranslationsCollection == null) {
                _tmpTranslations_1 = new ArrayList<TransEntity>();
              } else {
                _tmpTranslations_1 = _tmpTranslationsCollection;
              }
              final WordWithTranslations _item = new WordWithTranslations(_tmpWord,_tmpTranslations_1);
              _result.add(_item);
            }
            database.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          database.endTransaction();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flow<List<WordWithTranslations>> observeWordEntitiesQuery(final SupportSQLiteQuery query) {
    // The caller's query is used as is and not wrapped in a transaction, so the table list given
    // here decides when the Flow re-runs.
    return CoroutinesRoom.createFlow(database, false, new String[] {"Trans","Words"}, new Callable<List<WordWithTranslations>>() {
      @Override
      public List<WordWithTranslations> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, query, true, null);
        try {
          // getColumnIndex returns -1 for an absent column, so a caller's query may select only
          // some word columns; absent ones fall back to defaults below.
          final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
          final int _cursorIndexOfText = CursorUtil.getColumnIndex(_cursor, "text");
          final int _cursorIndexOfPronunciations = CursorUtil.getColumnIndex(_cursor, "prons");
          final int _cursorIndexOfProgress = CursorUtil.getColumnIndex(_cursor, "progress");
          final int _cursorIndexOfCreated = CursorUtil.getColumnIndex(_cursor, "created");
          final int _cursorIndexOfModified = CursorUtil.getColumnIndex(_cursor, "modified");
          final int _cursorIndexOfIsLearning = CursorUtil.getColumnIndex(_cursor, "isLearning");
          final int _cursorIndexOfLastTrained = CursorUtil.getColumnIndex(_cursor, "lastTrained");
          final LongSparseArray<ArrayList<TransEntity>> _collectionTranslations = new LongSparseArray<ArrayList<TransEntity>>(10);
          while(_cursor.moveToNext()) {
            final long _tmpKey;
            // Relation keys come from the id column, so the caller's query is expected to select
            // it.
            _tmpKey = _cursor.getLong(_cursorIndexOfId);
            ArrayList<TransEntity> _tmpTranslations = _collectionTranslations.get(_tmpKey);
            if (_tmpTranslations == null) {
              _tmpTranslations = new ArrayList<TransEntity>();
              _collectionTranslations.put(_tmpKey, _tmpTranslations);
            }
          }
          _cursor.moveToPosition(-1);
          attachTrans(_collectionTranslations);
          final List<WordWithTranslations> _result = new ArrayList<WordWithTranslations>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final WordEntity _tmpWord;
            // An absent column counts as NULL in this all-NULL test; for example a query selecting
            // only id and text, with both NULL, yields a null word.
            if ((_cursorIndexOfId == -1 || _cursor.isNull(_cursorIndexOfId)) && (_cursorIndexOfText == -1 || _cursor.isNull(_cursorIndexOfText)) && (_cursorIndexOfPronunciations == -1 || _cursor.isNull(_cursorIndexOfPronunciations)) && (_cursorIndexOfProgress == -1 || _cursor.isNull(_cursorIndexOfProgress)) && (_cursorIndexOfCreated == -1 || _cursor.isNull(_cursorIndexOfCreated)) && (_cursorIndexOfModified == -1 || _cursor.isNull(_cursorIndexOfModified)) && (_cursorIndexOfIsLearning == -1 || _cursor.isNull(_cursorIndexOfIsLearning)) && (_cursorIndexOfLastTrained == -1 || _cursor.isNull(_cursorIndexOfLastTrained))) {
              _tmpWord = null;
            } else {
              final long _tmpId;
              if (_cursorIndexOfId == -1) {
                // A missing id column yields 0, and the other numeric columns below default to 0
                // the same way.
                _tmpId = 0;
              } else {
                _tmpId = _cursor.getLong(_cursorIndexOfId);
              }
              final String _tmpText;
              // A text column that is absent or NULL both give null.
              if (_cursorIndexOfText == -1 || _cursor.isNull(_cursorIndexOfText)) {
                _tmpText = null;
              } else {
                _tmpText = _cursor.getString(_cursorIndexOfText);
              }
              final String _tmpPronunciations;
              if (_cursorIndexOfPronunciations == -1 || _cursor.isNull(_cursorIndexOfPronunciations)) {
                _tmpPronunciations = null;
              } else {
                _tmpPronunciations = _cursor.getString(_cursorIndexOfPronunciations);
              }
              final int _tmpProgress;
              if (_cursorIndexOfProgress == -1) {
                _tmpProgress = 0;
              } else {
                _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
              }
              final long _tmpCreated;
              if (_cursorIndexOfCreated == -1) {
                _tmpCreated = 0;
              } else {
                _tmpCreated = _cursor.getLong(_cursorIndexOfCreated);
              }
              final boolean _tmpModified;
              final int _tmp;
              if (_cursorIndexOfModified == -1) {
                _tmp = 0;
              } else {
                _tmp = _cursor.getInt(_cursorIndexOfModified);
              }
              // Missing boolean columns default to 0 and so map to false.
              _tmpModified = _tmp != 0;
              final boolean _tmpIsLearning;
              final int _tmp_1;
              if (_cursorIndexOfIsLearning == -1) {
                _tmp_1 = 0;
              } else {
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsLearning);
              }
              _tmpIsLearning = _tmp_1 != 0;
              final long _tmpLastTrained;
              if (_cursorIndexOfLastTrained == -1) {
                _tmpLastTrained = 0;
              } else {
                _tmpLastTrained = _cursor.getLong(_cursorIndexOfLastTrained);
              }
              _tmpWord = new WordEntity(_tmpId,_tmpText,_tmpPronunciations,_tmpProgress,_tmpCreated,_tmpModified,_tmpIsLearning,_tmpLastTrained);
            }
            final ArrayList<TransEntity> _tmpTranslations_1;
            final long _tmpKey_1;
            // Translations are looked up by the id read from this row, matching the key used in
            // the first pass.
            _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
            final ArrayList<TransEntity> _tmpTranslationsCollection = _collectionTranslations.get(_tmpKey_1);
            if (_tmpTranslationsCollection == null) {
              _tmpTranslations_1 = new ArrayList<TransEntity>();
            } else {
              _tmpTranslations_1 = _tmpTranslationsCollection;
            }
            final WordWithTranslations _item = new WordWithTranslations(_tmpWord,_tmpTranslations_1);
            _result.add(_item);
          }
          // Each run returns a new list; Room takes care of emitting it downstream.
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  @Override
  public Object queryWordEntities(final SupportSQLiteQuery query,
      Continuation<? super List<WordWithTranslationsAndNotes>> $completion) {
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // A one-shot read of the caller's query that also loads notes; like the query Flow, it opens
    // no transaction of its own.
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<WordWithTranslationsAndNotes>>() {
      @Override
      public List<WordWithTranslationsAndNotes> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, query, true, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
          final int _cursorIndexOfText = CursorUtil.getColumnIndex(_cursor, "text");
          final int _cursorIndexOfPronunciations = CursorUtil.getColumnIndex(_cursor, "prons");
          final int _cursorIndexOfProgress = CursorUtil.getColumnIndex(_cursor, "progress");
          final int _cursorIndexOfCreated = CursorUtil.getColumnIndex(_cursor, "created");
          final int _cursorIndexOfModified = CursorUtil.getColumnIndex(_cursor, "modified");
          final int _cursorIndexOfIsLearning = CursorUtil.getColumnIndex(_cursor, "isLearning");
          final int _cursorIndexOfLastTrained = CursorUtil.getColumnIndex(_cursor, "lastTrained");
          final LongSparseArray<ArrayList<TransEntity>> _collectionTranslations = new LongSparseArray<ArrayList<TransEntity>>(10);
          // A second map keyed by the same ids collects notes, filled independently from the
          // translation map.
          final LongSparseArray<ArrayList<NoteEntity>> _collectionNotes = new LongSparseArray<ArrayList<NoteEntity>>(10);
          // One pass registers each id in both maps, so both relation queries receive the same key
          // set.
          while(_cursor.moveToNext()) {
            final long _tmpKey;
            _tmpKey = _cursor.getLong(_cursorIndexOfId);
            ArrayList<TransEntity> _tmpTranslations = _collectionTranslations.get(_tmpKey);
            if (_tmpTranslations == null) {
              _tmpTranslations = new ArrayList<TransEntity>();
              _collectionTranslations.put(_tmpKey, _tmpTranslations);
            }
            final long _tmpKey_1;
            _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
            ArrayList<NoteEntity> _tmpNotes = _collectionNotes.get(_tmpKey_1);
            if (_tmpNotes == null) {
              _tmpNotes = new ArrayList<NoteEntity>();
              _collectionNotes.put(_tmpKey_1, _tmpNotes);
            }
          }
          _cursor.moveToPosition(-1);
          // Translations and notes are loaded by separate IN queries; their order does not matter
          // because each fills only its own map.
          attachTrans(_collectionTranslations);
          attachNotes(_collectionNotes);
          final List<WordWithTranslationsAndNotes> _result = new ArrayList<WordWithTranslationsAndNotes>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final WordEntity _tmpWord;
            if ((_cursorIndexOfId == -1 || _cursor.isNull(_cursorIndexOfId)) && (_cursorIndexOfText == -1 || _cursor.isNull(_cursorIndexOfText)) && (_cursorIndexOfPronunciations == -1 || _cursor.isNull(_cursorIndexOfPronunciations)) && (_cursorIndexOfProgress == -1 || _cursor.isNull(_cursorIndexOfProgress)) && (_cursorIndexOfCreated == -1 || _cursor.isNull(_cursorIndexOfCreated)) && (_cursorIndexOfModified == -1 || _cursor.isNull(_cursorIndexOfModified)) && (_cursorIndexOfIsLearning == -1 || _cursor.isNull(_cursorIndexOfIsLearning)) && (_cursorIndexOfLastTrained == -1 || _cursor.isNull(_cursorIndexOfLastTrained))) {
              _tmpWord = null;
            } else {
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
              final String _tmpPronunciations;
              if (_cursorIndexOfPronunciations == -1 || _cursor.isNull(_cursorIndexOfPronunciations)) {
                _tmpPronunciations = null;
              } else {
                _tmpPronunciations = _cursor.getString(_cursorIndexOfPronunciations);
              }
              final int _tmpProgress;
              if (_cursorIndexOfProgress == -1) {
                _tmpProgress = 0;
              } else {
                _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
              }
              final long _tmpCreated;
              if (_cursorIndexOfCreated == -1) {
                _tmpCreated = 0;
              } else {
                _tmpCreated = _cursor.getLong(_cursorIndexOfCreated);
              }
              final boolean _tmpModified;
              final int _tmp;
              if (_cursorIndexOfModified == -1) {
                _tmp = 0;
              } else {
                _tmp = _cursor.getInt(_cursorIndexOfModified);
              }
              _tmpModified = _tmp != 0;
              final boolean _tmpIsLearning;
              final int _tmp_1;
              if (_cursorIndexOfIsLearning == -1) {
                _tmp_1 = 0;
              } else {
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsLearning);
              }
              _tmpIsLearning = _tmp_1 != 0;
              final long _tmpLastTrained;
              if (_cursorIndexOfLastTrained == -1) {
                _tmpLastTrained = 0;
              } else {
                _tmpLastTrained = _cursor.getLong(_cursorIndexOfLastTrained);
              }
              _tmpWord = new WordEntity(_tmpId,_tmpText,_tmpPronunciations,_tmpProgress,_tmpCreated,_tmpModified,_tmpIsLearning,_tmpLastTrained);
            }
            final ArrayList<TransEntity> _tmpTranslations_1;
            final long _tmpKey_2;
            _tmpKey_2 = _cursor.getLong(_cursorIndexOfId);
            final ArrayList<TransEntity> _tmpTranslationsCollection = _collectionTranslations.get(_tmpKey_2);
            if (_tmpTranslationsCollection == null) {
              _tmpTranslations_1 = new ArrayList<TransEntity>();
            } else {
              _tmpTranslations_1 = _tmpTranslationsCollection;
            }
            // Notes get the same fallback as translations: a missing key yields an empty list,
            // never null.
            final ArrayList<NoteEntity> _tmpNotes_1;
            final long _tmpKey_3;
            _tmpKey_3 = _cursor.getLong(_cursorIndexOfId);
            final ArrayList<NoteEntity> _tmpNotesCollection = _collectionNotes.get(_tmpKey_3);
            if (_tmpNotesCollection == null) {
              _tmpNotes_1 = new ArrayList<NoteEntity>();
            } else {
              _tmpNotes_1 = _tmpNotesCollection;
            }
            // Each item pairs the word with its translation list and its note list, both taken
            // from the maps filled before this loop.
            final WordWithTranslationsAndNotes _item = new WordWithTranslationsAndNotes(_tmpWord,_tmpTranslations_1,_tmpNotes_1);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    }, $completion);
  }

  @Override
  public Object queryWordRows(final SupportSQLiteQuery query, Continuation<? super List<WordEntity>> $completion) {
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // Plain rows with no relation loading; any column set the query returns is mapped by
    // wordEntityFromCursor.
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<WordEntity>>() {
      @Override
      public List<WordEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, query, false, null);
        try {
          // Sized from the row count; an empty result returns an empty list, not null.
          final List<WordEntity> _result = new ArrayList<WordEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final WordEntity _item;
            // The static helper resolves column indexes again for every row, so each row tolerates
            // missing columns in the same way.
            _item = wordEntityFromCursor(WordDaoImpl.this, _cursor);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    }, $completion);
  }

  /**
   * Fills each list in _map with the Trans rows whose wordId equals that list's key; lists whose
   * word has no translations stay empty.
   */
  public final void attachTrans(final LongSparseArray<ArrayList<TransEntity>> _map) {
    // An empty key set would build an IN () clause, so it returns before any SQL is built.
    if (_map.size() == 0) {
      return;
    }
    // Large key sets are processed recursively in chunks of 999 keys
    if (_map.size() > 999) {
      // The inner chunk map is sized for a full batch of 999 keys.
      LongSparseArray<ArrayList<TransEntity>> _tmpInnerMap = new LongSparseArray<ArrayList<TransEntity>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while(_mapIndex < _limit) {
        // The chunk holds the same list objects as _map, so rows appended during a recursive call
        // land in the caller's lists.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        // For example 2500 keys are sent as batches of 999, 999 and 502, keeping each IN list
        // within the 999 host parameters older SQLite builds allow.
        if (_tmpIndex == 999) {
          attachTrans(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<TransEntity>>(999);
          _tmpIndex = 0;
        }
      }
      // Sends the leftover keys that did not fill a whole batch.
      if (_tmpIndex > 0) {
        attachTrans(_tmpInnerMap);
      }
      // All chunks are done, so the direct query below is skipped for the oversized map.
      return;
    }
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("SELECT `id`,`text`,`wordId`,`created`,`order` FROM `Trans` WHERE `wordId` IN (");
    final int _inputSize = _map.size();
    // Appends one placeholder per key; for 3 keys the clause reads IN (?,?,?).
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Arguments are bound in key order from position 1, one for each placeholder.
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(database, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "wordId");
      // Without a wordId column there is no way to match rows to lists, so it returns leaving
      // every list empty.
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
      final int _cursorIndexOfWordId = CursorUtil.getColumnIndexOrThrow(_cursor, "wordId");
      final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
      final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
      while(_cursor.moveToNext()) {
        // A row whose wordId is not a key in this map is skipped.
        final ArrayList<TransEntity> _tmpRelation = _map.get(_cursor.getLong(_itemKeyIndex));
        if (_tmpRelation != null) {
          final TransEntity _item_1;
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
          // Translations are appended in the order the cursor returns them; the query has no ORDER
          // BY clause.
          _item_1 = new TransEntity(_tmpId,_tmpText,_tmpWordId,_tmpCreated,_tmpOrder);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Same chunking, placeholder and matching steps as attachTrans, but for the Notes table and its
   * three columns.
   */
  public final void attachNotes(final LongSparseArray<ArrayList<NoteEntity>> _map) {
    if (_map.size() == 0) {
      return;
    }
    // Large key sets are processed recursively in chunks of 999 keys
    if (_map.size() > 999) {
      LongSparseArray<ArrayList<NoteEntity>> _tmpInnerMap = new LongSparseArray<ArrayList<NoteEntity>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while(_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        // Chunks share list objects with _map, so each recursive call fills the caller's lists
        // directly.
        if (_tmpIndex == 999) {
          attachNotes(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<NoteEntity>>(999);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        attachNotes(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = new StringBuilder();
    // Only id, text and wordId are read, matching the three-argument NoteEntity constructor used
    // below.
    _stringBuilder.append("SELECT `id`,`text`,`wordId` FROM `Notes` WHERE `wordId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(database, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "wordId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
      final int _cursorIndexOfWordId = CursorUtil.getColumnIndexOrThrow(_cursor, "wordId");
      while(_cursor.moveToNext()) {
        // Notes for ids outside this map or chunk are skipped.
        final ArrayList<NoteEntity> _tmpRelation = _map.get(_cursor.getLong(_itemKeyIndex));
        if (_tmpRelation != null) {
          final NoteEntity _item_1;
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
          // NULL text becomes null; id and wordId are read as raw longs.
          _item_1 = new NoteEntity(_tmpId,_tmpText,_tmpWordId);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Builds one WordEntity from the cursor's current row without moving the cursor; the caller must
   * have positioned it on a row.
   */
  public static WordEntity wordEntityFromCursor(final WordDaoImpl dao,
      final Cursor cursor) {
    // Cursor.getColumnIndex returns -1 for a column that is not present, and each field below
    // checks for that before reading.
    final int _cursorIndexOfId = cursor.getColumnIndex("id");
    final int _cursorIndexOfText = cursor.getColumnIndex("text");
    final int _cursorIndexOfPronunciations = cursor.getColumnIndex("prons");
    final int _cursorIndexOfProgress = cursor.getColumnIndex("progress");
    final int _cursorIndexOfCreated = cursor.getColumnIndex("created");
    final int _cursorIndexOfModified = cursor.getColumnIndex("modified");
    final int _cursorIndexOfIsLearning = cursor.getColumnIndex("isLearning");
    final int _cursorIndexOfLastTrained = cursor.getColumnIndex("lastTrained");
    final long _tmpId;
    // An absent id column yields 0, the same value the insert adapters turn into NULL through
    // nullif.
    if (_cursorIndexOfId == -1) {
      _tmpId = 0;
    } else {
      _tmpId = cursor.getLong(_cursorIndexOfId);
    }
    final String _tmpText;
    // Text is null when the column is absent or when its value is NULL.
    if (_cursorIndexOfText == -1) {
      _tmpText = null;
    } else {
      if (cursor.isNull(_cursorIndexOfText)) {
        _tmpText = null;
      } else {
        _tmpText = cursor.getString(_cursorIndexOfText);
      }
    }
    final String _tmpPronunciations;
    if (_cursorIndexOfPronunciations == -1) {
      _tmpPronunciations = null;
    } else {
      if (cursor.isNull(_cursorIndexOfPronunciations)) {
        _tmpPronunciations = null;
      } else {
        _tmpPronunciations = cursor.getString(_cursorIndexOfPronunciations);
      }
    }
    final int _tmpProgress;
    if (_cursorIndexOfProgress == -1) {
      _tmpProgress = 0;
    } else {
      _tmpProgress = cursor.getInt(_cursorIndexOfProgress);
    }
    final long _tmpCreated;
    if (_cursorIndexOfCreated == -1) {
      _tmpCreated = 0;
    } else {
      _tmpCreated = cursor.getLong(_cursorIndexOfCreated);
    }
    final boolean _tmpModified;
    final int _tmp;
    if (_cursorIndexOfModified == -1) {
      _tmp = 0;
    } else {
      _tmp = cursor.getInt(_cursorIndexOfModified);
    }
    // modified maps 0 or an absent column to false and any other value to true; isLearning below
    // follows the same rule.
    _tmpModified = _tmp != 0;
    final boolean _tmpIsLearning;
    final int _tmp_1;
    if (_cursorIndexOfIsLearning == -1) {
      _tmp_1 = 0;
    } else {
      _tmp_1 = cursor.getInt(_cursorIndexOfIsLearning);
    }
    _tmpIsLearning = _tmp_1 != 0;
    final long _tmpLastTrained;
    if (_cursorIndexOfLastTrained == -1) {
      _tmpLastTrained = 0;
    } else {
      _tmpLastTrained = cursor.getLong(_cursorIndexOfLastTrained);
    }
    // Fields are passed in the same order as the column list of the insert statements: id, text,
    // prons, progress, created, modified, isLearning, lastTrained.
    return new WordEntity(_tmpId,_tmpText,_tmpPronunciations,_tmpProgress,_tmpCreated,_tmpModified,_tmpIsLearning,_tmpLastTrained);
  }
}
