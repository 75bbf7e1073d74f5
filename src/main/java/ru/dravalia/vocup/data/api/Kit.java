/*
 * Holds a long id, a title and a list of strings, and converts them to and from any
 * kotlinx.serialization format. The nested $serializer writes the three fields in index order. It
 * decodes them either sequentially or key by key, setting one mask bit per field seen. The
 * mask-taking constructor throws unless all three bits are present. Companion.serializer() exposes
 * the single shared serializer instance.
 */
package ru.dravalia.vocup.data.api;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.PluginExceptionsKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

@Serializable
public final class Kit {
    public final long id;
    public final String title;
    /**
     * The list reference is stored as given by the caller, so the caller's own list and this
     * object share it.
     */
    public final List<String> words;

    /**
     * Direct construction null-checks title and words; id has no range check, so any long is
     * accepted.
     */
    public Kit(long id, String title, List<String> words) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(words, "words");
        this.id = id;
        this.title = title;
        this.words = words;
    }

    /**
     * Deserializer-only constructor. Bits 1, 2 and 4 stand for id, title and words, so a complete
     * read gives 7. For example, input holding only id and words yields 1|4 = 5, and 5 & 7 = 5 is
     * not 7, so a missing-field exception names title.
     */
    public Kit(int seenMask, long id, String title, List<String> words) {
        // Fails when not every required field was read
        if (7 != (seenMask & 7)) {
            PluginExceptionsKt.throwMissingFieldException(seenMask, 7, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.id = id;
        this.title = title;
        this.words = words;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Kit)) return false;
        Kit kit = (Kit) other;
        // The primitive id is compared first, which is the cheapest check, before the null-safe
        // comparisons of title and the list.
        if (id != kit.id) return false;
        if (!Intrinsics.areEqual(title, kit.title)) return false;

        return Intrinsics.areEqual(words, kit.words);
    }

    @Override
    public int hashCode() {
        // Uses the same field order as equals; words.hashCode depends on the list elements, so
        // mutating the shared list changes the hash of a stored Kit.
        int result = Long.hashCode(id);
        result = 31 * result + title.hashCode();
        result = 31 * result + words.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "Kit(id=" + id + ", title=" + title + ", words=" + words + ')';
    }

    /**
     * Static holder whose serializer() method returns the shared serializer.
     */
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion() {
        }

        /**
         * The marker argument only selects this overload; it delegates to the plain constructor.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final KSerializer<Kit> serializer() {
            return $serializer.INSTANCE;
        }
    }

    /**
     * Single stateless instance; the static descriptor is assigned after INSTANCE is created,
     * because the descriptor needs INSTANCE as its owner.
     */
    public static final class $serializer implements GeneratedSerializer<Kit> {
        public static final $serializer INSTANCE = new $serializer();
        public static final SerialDescriptor descriptor;

        private $serializer() {
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            KSerializer[] serializers = new KSerializer[3];
            serializers[0] = LongSerializer.INSTANCE;
            serializers[1] = StringSerializer.INSTANCE;
            serializers[2] = new ArrayListSerializer(StringSerializer.INSTANCE);
            return serializers;
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            // No type parameters, so an empty array is returned.
            GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public Kit deserialize(Decoder decoder) {
            int mask;
            String title;
            Object words;
            long id;
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = getDescriptor();
            CompositeDecoder input = decoder.beginStructure(descriptor);
            if (input.decodeSequentially()) {
                id = input.decodeLongElement(descriptor, 0);
                String decodedTitle = input.decodeStringElement(descriptor, 1);
                words = input.decodeSerializableElement(descriptor, 2, new ArrayListSerializer(StringSerializer.INSTANCE), null);
                title = decodedTitle;
                mask = 7;
            } else {
                // Starts empty so that only fields actually read count as present.
                mask = 0;
                boolean reading = true;
                long readId = 0;
                Object readWords = null;
                String readTitle = null;
                while (reading) {
                    int index = input.decodeElementIndex(descriptor);
                    if (index != -1) {
                        if (index != 0) {
                            if (index != 1) {
                                if (index != 2) {
                                    // Any index other than 0, 1 or 2 has no matching field and
                                    // stops decoding with an exception.
                                    throw new UnknownFieldException(index);
                                }
                                // A repeated words key passes the list read so far as the previous
                                // value.
                                readWords = input.decodeSerializableElement(descriptor, 2, new ArrayListSerializer(StringSerializer.INSTANCE), readWords);
                                mask |= 4;
                            } else {
                                readTitle = input.decodeStringElement(descriptor, 1);
                                mask |= 2;
                            }
                        } else {
                            readId = input.decodeLongElement(descriptor, 0);
                            mask |= 1;
                        }
                    } else {
                        reading = false;
                    }
                }
                title = readTitle;
                words = readWords;
                id = readId;
            }
            // The structure is ended before the constructor runs its mask check.
            input.endStructure(descriptor);
            return new Kit(mask, id, title, (List) words);
        }

        @Override
        public void serialize(Encoder encoder, Kit kit) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(kit, "value");
            SerialDescriptor descriptor = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(descriptor);
            output.encodeLongElement(descriptor, 0, kit.id);
            output.encodeStringElement(descriptor, 1, kit.title);
            output.encodeSerializableElement(descriptor, 2, new ArrayListSerializer(StringSerializer.INSTANCE), kit.words);
            output.endStructure(descriptor);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        static {
            // Three required elements, added in index order so that index i matches mask bit 1 <<
            // i; the element names are the keys that key-based formats read and write.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("ru.dravalia.vocup.data.api.Kit", INSTANCE, 3);
            serialDescriptor.addElement("id", false);
            serialDescriptor.addElement("title", false);
            serialDescriptor.addElement("words", false);
            descriptor = serialDescriptor;
        }
    }
}
