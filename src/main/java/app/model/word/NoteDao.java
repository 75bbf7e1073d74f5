package app.model.word;

import java.util.List;

import n.q_2;

public interface NoteDao {

    /**
     * Sets only the text of the note with this id.
     */
    Object updateNoteText(long noteId, String text, n.t.d<? super q_2> continuation);

    o.a.p2.f<NoteEntity> observeNote(long noteId);

    /**
     * Columns absent from the query's result come back as 0 or null.
     */
    Object queryNotes(l.s.a.e sqLiteQuery, n.t.d<? super List<NoteEntity>> continuation);

    Object updateNotes(List<NoteEntity> notes, n.t.d<? super q_2> continuation);

    Object getNoteWordId(long noteId, n.t.d<? super Long> continuation);
}
