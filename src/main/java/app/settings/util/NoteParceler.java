/*
 * Parcelize adapter for Note that forwards reading and writing to a NoteParcelSerializer, which
 * stores each Note as one JSON string.
 */
package app.settings.util;

import android.os.Parcel;

import ru.dravalia.vocup.data.api.Note;

public final class NoteParceler implements kotlinx.parcelize.Parceler<Note> {
    public static final NoteParceler instance = new NoteParceler();
    /**
     * Create and write use the same serializer, so the JSON string that is read back has the form
     * that was written.
     */
    public final kotlinx.parcelize.Parceler<Note> serializer = new NoteParcelSerializer();

    public NoteParceler() {
    }

    @Override
    public Note[] newArray(int size) {
        return (Note[]) kotlinx.parcelize.Parceler.DefaultImpls.newArray(this, size);
    }

    @Override
    public Note create(Parcel parcel) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parcel, "parcel");
        return this.serializer.create(parcel);
    }

    @Override
    public void write(Note note, Parcel parcel,
                  int flags) {
        // A null note is rejected before anything is written, so the parcel is left unchanged.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(note, "<this>");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parcel, "parcel");
        this.serializer.write(note, parcel, flags);
    }
}
