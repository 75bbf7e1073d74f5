package app.settings.util;

import android.os.Parcel;

import n.v.c.z;

import ru.dravalia.vocup.data.api.Note;

/**
 * A Note travels as exactly one JSON string, so each read consumes exactly one string written by
 * a.
 */
public final class NoteParcelSerializer implements o.b.a {
    @Override
    public void a(Object $this$write, Parcel parcel,
                  int __) {
        n.v.c.m_2.e(parcel, "parcel");
        o.c.m.a json = o.c.m.a.a_4;
        parcel.writeString(json.b(
                m.c.a.c.a.L1(json.c, z.b(Note.class)),
                $this$write
        ));
    }

    @Override
    public Object b(Parcel parcel) {
        n.v.c.m_2.e(parcel, "parcel");
        o.c.m.a json = o.c.m.a.a_4;
        // Reading must start at the parcel position where a wrote its string.
        String s = parcel.readString();
        n.v.c.m_2.c(s);
        return json.a(
                m.c.a.c.a.L1(json.c, z.b(Note.class)),
                s
        );
    }
}
