/*
 * Parcelize adapter for Trans that forwards reading and writing to a TransParcelSerializer, which
 * stores each Trans as one JSON string.
 */
package app.settings.util;

import android.os.Parcel;

import ru.dravalia.vocup.data.api.Trans;

public final class TransParceler implements kotlinx.parcelize.Parceler {
    public static final TransParceler instance = new TransParceler();
    /**
     * Create and write share this serializer, so the JSON string that is read back has the form
     * that was written.
     */
    public final kotlinx.parcelize.Parceler<Trans> serializer = new TransParcelSerializer();

    public TransParceler() {
    }

    @Override
    public Object[] newArray(int size) {
        return (Object[]) kotlinx.parcelize.Parceler.DefaultImpls.newArray(this, size);
    }

    @Override
    public Object create(Parcel parcel) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parcel, "parcel");
        return this.serializer.create(parcel);
    }

    @Override
    public void write(Object value, Parcel parcel,
                  int flags) {
        // A value that is not a Trans fails this cast before anything is written; null passes the
        // cast but fails the next check.
        Trans trans = (Trans) value;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(trans, "<this>");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parcel, "parcel");
        this.serializer.write(trans, parcel, flags);
    }
}
