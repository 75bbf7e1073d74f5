/*
 * Suspending reads and writes of notes, a Flow that watches one word's nullable note, and a
 * nullable word id per note.
 */
package app.model.word

import androidx.sqlite.db.SupportSQLiteQuery
import kotlinx.coroutines.flow.Flow

interface NoteDao {

    suspend fun updateNoteText(noteId: Long, text: String)

    fun observeNote(wordId: Long): Flow<NoteEntity?>

    suspend fun queryNotes(sqLiteQuery: SupportSQLiteQuery): List<NoteEntity>

    suspend fun updateNotes(notes: List<NoteEntity>)

    suspend fun getNoteWordId(noteId: Long): Long?
}
