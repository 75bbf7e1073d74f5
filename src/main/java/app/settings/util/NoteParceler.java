package app.settings.util;

import android.os.Parcel;

import ru.dravalia.vocup.data.api.Note;

/**
 * Passes Note parceling to NoteParcelSerializer; reads must follow the same order as the writes on
 * the parcel.
 */
public final class NoteParceler implements o.b.a<Note> {
    public static final NoteParceler instance = new NoteParceler();
    public final o.b.a<Note> serializer = new NoteParcelSerializer();

    public NoteParceler() {
    }

    @Override
    public Note b(Parcel parcel) {
        n.v.c.m_2.e(parcel, "parcel");
        return this.serializer.b(parcel);
    }

    @Override
    public void a(Note $this$write, Parcel parcel,
                  int flags) {
        n.v.c.m_2.e($this$write, "<this>");
        n.v.c.m_2.e(parcel, "parcel");
        this.serializer.a($this$write, parcel, flags);
    }
}
