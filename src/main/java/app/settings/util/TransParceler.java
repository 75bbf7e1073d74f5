package app.settings.util;

import android.os.Parcel;

import ru.dravalia.vocup.data.api.Trans;

/**
 * Passes Trans parceling to TransParcelSerializer; reads must follow the same order as the writes
 * on the parcel.
 */
public final class TransParceler implements o.b.a {
    public static final TransParceler instance = new TransParceler();
    public final o.b.a<Trans> serializer = new TransParcelSerializer();

    public TransParceler() {
    }

    @Override
    public Object b(Parcel parcel) {
        n.v.c.m_2.e(parcel, "parcel");
        return this.serializer.b(parcel);
    }

    @Override
    public void a(Object value, Parcel parcel,
                  int flags) {
        // Any value other than a Trans throws ClassCastException here before anything is written.
        Trans $this$write = (Trans) value;
        n.v.c.m_2.e($this$write, "<this>");
        n.v.c.m_2.e(parcel, "parcel");
        this.serializer.a($this$write, parcel, flags);
    }
}
