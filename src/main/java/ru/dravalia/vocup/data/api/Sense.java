/*
 * Holds a long word id plus two non-null strings, text and pos, and converts them to and from any
 * kotlinx.serialization format. The nested $serializer writes the three fields in index order. On
 * input it records each field read as one bit of a mask. The mask-taking constructor throws unless
 * all three bits are set. Companion.serializer() returns the one shared serializer.
 */
package ru.dravalia.vocup.data.api;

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

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

@Serializable
public final class Sense {
    public final long wordId;
    public final String text;
    /**
     * Unlike text alone, pos is also required to be non-null by the public constructor.
     */
    public final String pos;

    /**
     * Public constructor: both strings are null-checked, and wordId accepts any long.
     */
    public Sense(long wordId, String text, String pos) {
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(pos, "pos");
        this.wordId = wordId;
        this.text = text;
        this.pos = pos;
    }

    /**
     * Deserializer-only constructor. Bits 1, 2 and 4 record wordId, text and pos, so a full read
     * gives 7. For example, input missing text gives 1|4 = 5, and 5 & 7 = 5 differs from 7, so a
     * missing-field exception is raised. The strings are not null-checked here because the mask
     * check stands in for that.
     */
    public Sense(int seenMask, long wordId, String text, String pos) {
        // Fails when not every required field was read
        if (7 != (seenMask & 7)) {
            PluginExceptionsKt.throwMissingFieldException(seenMask, 7, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.wordId = wordId;
        this.text = text;
        this.pos = pos;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Sense)) return false;
        Sense sense = (Sense) other;
        // Compares wordId first, then each string with a null-safe equality.
        if (wordId != sense.wordId) return false;
        if (!Intrinsics.areEqual(text, sense.text)) return false;

        return Intrinsics.areEqual(pos, sense.pos);
    }

    @Override
    public int hashCode() {
        // Folds the three fields with the multiplier 31 in the same order that equals compares
        // them.
        int result = Long.hashCode(wordId);
        result = 31 * result + text.hashCode();
        result = 31 * result + pos.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "Sense(wordId=" + wordId + ", text=" + text + ", pos=" + pos + ')';
    }

    /**
     * Static holder whose serializer() method is the entry point for this type's serializer.
     */
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion() {
        }

        /**
         * Marker-taking overload that simply delegates to the no-argument constructor.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final KSerializer<Sense> serializer() {
            return $serializer.INSTANCE;
        }
    }

    /**
     * One stateless instance serves every call; INSTANCE precedes the static block because the
     * descriptor is constructed with INSTANCE as its owner.
     */
    public static final class $serializer implements GeneratedSerializer<Sense> {
        public static final $serializer INSTANCE = new $serializer();
        public static final SerialDescriptor descriptor;

        private $serializer() {
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // Element order is long, string, string; both string slots share the one
            // StringSerializer instance.
            KSerializer[] serializers = new KSerializer[3];
            serializers[0] = LongSerializer.INSTANCE;
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            serializers[1] = stringSerializer;
            serializers[2] = stringSerializer;
            return serializers;
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public Sense deserialize(Decoder decoder) {
            int mask;
            String text;
            String pos;
            long wordId;
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = getDescriptor();
            CompositeDecoder input = decoder.beginStructure(descriptor);
            if (input.decodeSequentially()) {
                long decodedWordId = input.decodeLongElement(descriptor, 0);
                String decodedText = input.decodeStringElement(descriptor, 1);
                wordId = decodedWordId;
                text = decodedText;
                pos = input.decodeStringElement(descriptor, 2);
                mask = 7;
            } else {
                // Begins at zero so that only fields actually present in the input are counted.
                mask = 0;
                boolean reading = true;
                long readWordId = 0;
                String readPos = null;
                String readText = null;
                while (reading) {
                    int index = input.decodeElementIndex(descriptor);
                    if (index != -1) {
                        if (index != 0) {
                            if (index != 1) {
                                if (index != 2) {
                                    // Indices above 2 have no field in this type and abort the
                                    // decode.
                                    throw new UnknownFieldException(index);
                                }
                                readPos = input.decodeStringElement(descriptor, 2);
                                mask |= 4;
                            } else {
                                readText = input.decodeStringElement(descriptor, 1);
                                mask |= 2;
                            }
                        } else {
                            readWordId = input.decodeLongElement(descriptor, 0);
                            mask |= 1;
                        }
                    } else {
                        reading = false;
                    }
                }
                text = readText;
                pos = readPos;
                wordId = readWordId;
            }
            // The structure is ended before the mask check in the constructor.
            input.endStructure(descriptor);
            return new Sense(mask, wordId, text, pos);
        }

        @Override
        public void serialize(Encoder encoder, Sense sense) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(sense, "value");
            SerialDescriptor descriptor = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(descriptor);
            output.encodeLongElement(descriptor, 0, sense.wordId);
            output.encodeStringElement(descriptor, 1, sense.text);
            output.encodeStringElement(descriptor, 2, sense.pos);
            output.endStructure(descriptor);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        static {
            // All three elements are required and added in index order, matching mask bit 1 << i;
            // their names serve as the keys in key-based formats.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("ru.dravalia.vocup.data.api.Sense", INSTANCE, 3);
            serialDescriptor.addElement("wordId", false);
            serialDescriptor.addElement("text", false);
            serialDescriptor.addElement("pos", false);
            descriptor = serialDescriptor;
        }
    }
}
