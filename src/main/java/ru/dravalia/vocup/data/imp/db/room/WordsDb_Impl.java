/*
 * Room database implementation backing three tables, Words, Trans and Notes, at schema version 10.
 * Opening goes through createOpenHelper: the delegate creates the tables on first use, checks on
 * each open that the live schema matches the expected columns, foreign keys and indices, and turns
 * on foreign-key enforcement before starting the invalidation tracker that watches the three
 * tables. The DAO getters each build one DAO on first call, using double-checked locking on
 * volatile fields. clearAllTables deletes every row in one transaction and then compacts the file.
 */
package ru.dravalia.vocup.data.imp.db.room;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.model.word.NoteDao;
import app.model.word.NoteDaoImpl;
import app.model.word.TransDao;
import app.model.word.TransDaoImpl;
import app.model.word.WordDaoImpl;
import app.model.word.WordEntityDao;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class WordsDb_Impl extends WordsDb {

  /**
   * Cached DAO instances. They are volatile so that the unlocked read in each getter sees a fully
   * built object once another thread has published it.
   */
  public volatile WordEntityDao wordDao;

  public volatile TransDao transDao;

  public volatile NoteDao noteDao;

  @Override
  public InvalidationTracker createInvalidationTracker() {
    HashMap<String, String> shadowTables = new HashMap<>(0);
    HashMap<String, Set<String>> viewTables = new HashMap<>(0);
    // No shadow or view tables exist, so the tracker only watches the three named tables for
    // changes.
    return new InvalidationTracker(this, shadowTables, viewTables, "Words", "Trans", "Notes");
  }

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // 10 is the schema version. The two hash strings that follow are what Room compares with the
    // identity hash stored in room_master_table to detect a schema that differs from this one.
    RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(10) {
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // The unique index on text means two Words rows can never share the same text.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Words` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `text` TEXT NOT NULL, `prons` TEXT, `progress` INTEGER NOT NULL, `created` INTEGER NOT NULL, `modified` INTEGER NOT NULL, `isLearning` INTEGER NOT NULL, `lastTrained` INTEGER NOT NULL)");
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_Words_text` ON `Words` (`text`)");
        // Each Trans row points at a Words row. The order column is a plain integer, and nothing
        // here constrains its values.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Trans` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `text` TEXT NOT NULL, `wordId` INTEGER NOT NULL, `created` INTEGER NOT NULL, `order` INTEGER NOT NULL, FOREIGN KEY(`wordId`) REFERENCES `Words`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_Trans_wordId` ON `Trans` (`wordId`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `Notes` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `text` TEXT NOT NULL, `wordId` INTEGER NOT NULL, FOREIGN KEY(`wordId`) REFERENCES `Words`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Because this index is unique on wordId, a word can have at most one Notes row.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_Notes_wordId` ON `Notes` (`wordId`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores the identity hash in row 42; because of INSERT OR REPLACE, running this again
        // overwrites the same row.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e99b26e249a5f6fd5fab33b094b92886')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `Words`");
        db.execSQL("DROP TABLE IF EXISTS `Trans`");
        db.execSQL("DROP TABLE IF EXISTS `Notes`");
      }

      @Override
      public void onCreate(SupportSQLiteDatabase db) {
      }

      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // mDatabase must be set before the tracker is initialized on this connection.
        mDatabase = db;
        // The deletes rely on the ON DELETE CASCADE of Trans and Notes.
        db.execSQL("PRAGMA foreign_keys = ON");
        internalInitInvalidationTracker(db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // Column arguments are name, type, not-null flag, primary key position (1 for id, 0
        // otherwise), default value and source; all of them must match what TableInfo.read finds.
        HashMap<String, TableInfo.Column> wordsColumns = new HashMap<>(8);
        wordsColumns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        wordsColumns.put("text", new TableInfo.Column("text", "TEXT", true, 0, null, 1));
        wordsColumns.put("prons", new TableInfo.Column("prons", "TEXT", false, 0, null, 1));
        wordsColumns.put("progress", new TableInfo.Column("progress", "INTEGER", true, 0, null, 1));
        wordsColumns.put("created", new TableInfo.Column("created", "INTEGER", true, 0, null, 1));
        wordsColumns.put("modified", new TableInfo.Column("modified", "INTEGER", true, 0, null, 1));
        wordsColumns.put("isLearning", new TableInfo.Column("isLearning", "INTEGER", true, 0, null, 1));
        wordsColumns.put("lastTrained", new TableInfo.Column("lastTrained", "INTEGER", true, 0, null, 1));
        HashSet<TableInfo.ForeignKey> wordsForeignKeys = new HashSet<>(0);
        HashSet<TableInfo.Index> wordsIndices = new HashSet<>(1);
        wordsIndices.add(new TableInfo.Index("index_Words_text", true, Arrays.asList("text")));
        TableInfo expectedWords = new TableInfo("Words", wordsColumns, wordsForeignKeys, wordsIndices);
        TableInfo actualWords = TableInfo.read(db, "Words");
        // Tables are checked in the order Words, Trans, Notes, and the first mismatch returns a
        // failure whose message shows both the expected and the found definitions.
        if (!expectedWords.equals(actualWords)) {
          return new RoomOpenHelper.ValidationResult(false, "Words(ru.dravalia.vocup.data.imp.db.room.WordEntity).\n"
                  + " Expected:\n" + expectedWords + "\n"
                  + " Found:\n" + actualWords);
        }
        HashMap<String, TableInfo.Column> transColumns = new HashMap<>(5);
        transColumns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        transColumns.put("text", new TableInfo.Column("text", "TEXT", true, 0, null, 1));
        transColumns.put("wordId", new TableInfo.Column("wordId", "INTEGER", true, 0, null, 1));
        transColumns.put("created", new TableInfo.Column("created", "INTEGER", true, 0, null, 1));
        transColumns.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, 1));
        HashSet<TableInfo.ForeignKey> transForeignKeys = new HashSet<>(1);
        // ForeignKey arguments are the parent table, the on-delete action, the on-update action,
        // the child columns and the parent columns, matching the CASCADE and NO ACTION clauses in
        // the CREATE statement.
        transForeignKeys.add(new TableInfo.ForeignKey("Words", "CASCADE", "NO ACTION", Arrays.asList("wordId"), Arrays.asList("id")));
        HashSet<TableInfo.Index> transIndices = new HashSet<>(1);
        transIndices.add(new TableInfo.Index("index_Trans_wordId", false, Arrays.asList("wordId")));
        TableInfo expectedTrans = new TableInfo("Trans", transColumns, transForeignKeys, transIndices);
        TableInfo actualTrans = TableInfo.read(db, "Trans");
        if (!expectedTrans.equals(actualTrans)) {
          return new RoomOpenHelper.ValidationResult(false, "Trans(ru.dravalia.vocup.data.imp.db.room.TransEntity).\n"
                  + " Expected:\n" + expectedTrans + "\n"
                  + " Found:\n" + actualTrans);
        }
        HashMap<String, TableInfo.Column> notesColumns = new HashMap<>(3);
        notesColumns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        notesColumns.put("text", new TableInfo.Column("text", "TEXT", true, 0, null, 1));
        notesColumns.put("wordId", new TableInfo.Column("wordId", "INTEGER", true, 0, null, 1));
        HashSet<TableInfo.ForeignKey> notesForeignKeys = new HashSet<>(1);
        notesForeignKeys.add(new TableInfo.ForeignKey("Words", "CASCADE", "NO ACTION", Arrays.asList("wordId"), Arrays.asList("id")));
        HashSet<TableInfo.Index> notesIndices = new HashSet<>(1);
        // Checks the unique flag as well, so a non-unique index on wordId also fails validation.
        notesIndices.add(new TableInfo.Index("index_Notes_wordId", true, Arrays.asList("wordId")));
        TableInfo expectedNotes = new TableInfo("Notes", notesColumns, notesForeignKeys, notesIndices);
        TableInfo actualNotes = TableInfo.read(db, "Notes");
        if (!expectedNotes.equals(actualNotes)) {
          return new RoomOpenHelper.ValidationResult(false, "Notes(ru.dravalia.vocup.data.imp.db.room.NoteEntity).\n"
                  + " Expected:\n" + expectedNotes + "\n"
                  + " Found:\n" + actualNotes);
        }
        // Only reached when all three tables match.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "e99b26e249a5f6fd5fab33b094b92886", "30640c4b377651483d362a1a0e68bbe1");
    Context context = configuration.context;
    String name = configuration.name;
    // The context is required; name is passed through unchanged, and SupportSQLiteOpenHelper
    // treats a null name as an in-memory database.
    if (context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    SupportSQLiteOpenHelper.Factory factory = configuration.sqliteOpenHelperFactory;
    return factory.create(SupportSQLiteOpenHelper.Configuration.builder(context).name(name).callback(openHelper).build());
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, unless the configuration allows main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // Foreign-key checks wait until commit, so deleting Words while Trans and Notes still
      // reference it does not fail partway through the transaction.
      db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      db.execSQL("DELETE FROM `Words`");
      db.execSQL("DELETE FROM `Trans`");
      db.execSQL("DELETE FROM `Notes`");
      super.setTransactionSuccessful();
    } finally {
      // The transaction is always ended, which rolls it back if setTransactionSuccessful was not
      // reached.
      super.endTransaction();
      // A full WAL checkpoint writes the deletions into the main file before VACUUM shrinks it.
      db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when an outer transaction is
      // still open.
      if (!db.inTransaction()) {
        db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Each DAO maps to an empty list, meaning none of them needs a type converter.
    Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
    _typeConvertersMap.put(NoteDao.class, Collections.emptyList());
    _typeConvertersMap.put(TransDao.class, Collections.emptyList());
    _typeConvertersMap.put(WordEntityDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public WordEntityDao wordDao() {
    // The fast path reads without locking; the second null check under the lock stops two threads
    // from each creating a DAO.
    if (wordDao != null) {
      return wordDao;
    } else {
      synchronized (this) {
        if (wordDao == null) {
          // Created once per database instance and then reused by every later call.
          wordDao = new WordDaoImpl(this);
        }
        return wordDao;
      }
    }
  }

  @Override
  public TransDao transDao() {
    if (transDao != null) {
      return transDao;
    } else {
      synchronized (this) {
        if (transDao == null) {
          transDao = new TransDaoImpl(this);
        }
        return transDao;
      }
    }
  }

  @Override
  public NoteDao noteDao() {
    if (noteDao != null) {
      return noteDao;
    } else {
      synchronized (this) {
        if (noteDao == null) {
          noteDao = new NoteDaoImpl(this);
        }
        return noteDao;
      }
    }
  }
}
