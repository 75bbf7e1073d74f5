/*
 * Room database declaration exposing three DAO types: WordEntityDao, TransDao and NoteDao.
 */
package ru.dravalia.vocup.data.imp.db.room;

import androidx.room.RoomDatabase;

import app.model.word.NoteDao;
import app.model.word.TransDao;
import app.model.word.WordEntityDao;

public abstract class WordsDb extends RoomDatabase {

  public abstract WordEntityDao wordDao();

  public abstract TransDao transDao();

  public abstract NoteDao noteDao();

}
