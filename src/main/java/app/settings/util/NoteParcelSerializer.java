package app.settings.util;

import android.os.Parcel;

import kotlin.jvm.internal.Reflection;

import ru.dravalia.vocup.data.api.Note;

/**
 * A Note travels as exactly one JSON string, so each read consumes exactly one string written by
 * write.
 */
public final class NoteParcelSerializer implements kotlinx.parcelize.Parceler {
    @Override
    public void write(Object value, Parcel parcel,
                  int flags) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parcel, "parcel");
        kotlinx.serialization.json.Json json = kotlinx.serialization.json.Json.Default;
        parcel.writeString(json.encodeToString(
                kotlinx.serialization.SerializersKt.serializer(json.getSerializersModule(), Reflection.typeOf(Note.class)),
                value
        ));
    }

    @Override
    public Object[] newArray(int size) {
        return (Object[]) kotlinx.parcelize.Parceler.DefaultImpls.newArray(this, size);
    }

    @Override
    public Object create(Parcel parcel) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parcel, "parcel");
        kotlinx.serialization.json.Json json = kotlinx.serialization.json.Json.Default;
        // Reading must start at the parcel position where write wrote its string.
        String s = parcel.readString();
        kotlin.jvm.internal.Intrinsics.checkNotNull(s);
        return json.decodeFromString(
                kotlinx.serialization.SerializersKt.serializer(json.getSerializersModule(), Reflection.typeOf(Note.class)),
                s
        );
    }
}
