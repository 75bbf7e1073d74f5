/*
 * Holds a long id and a non-null text, and converts them to and from any kotlinx.serialization
 * format. The nested $serializer writes id then text. On input it sets a mask bit for each of the
 * two fields it meets. The mask-taking constructor then throws a missing-field exception unless
 * both bits are present.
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
public final class Trans {
    public final long id;
    public final String text;

    /**
     * Ordinary constructor: text must not be null, and id takes any long.
     */
    public Trans(long id, String text) {
        Intrinsics.checkNotNullParameter(text, "text");
        this.id = id;
        this.text = text;
    }

    /**
     * Reached only from deserialize. Bit 1 stands for id and bit 2 for text, so 3 means complete.
     * For example, input carrying only id gives mask 1, and 1 & 3 = 1 is not 3, so construction
     * fails naming text.
     */
    public Trans(int seenMask, long id, String text) {
        // Fails when not every required field was read
        if (3 != (seenMask & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seenMask, 3, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.id = id;
        this.text = text;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Trans)) return false;
        Trans trans = (Trans) other;
        // The id comparison runs before the null-safe text comparison, so differing ids return
        // early.
        if (id != trans.id) return false;

        return Intrinsics.areEqual(text, trans.text);
    }

    @Override
    public int hashCode() {
        // Hash of id folded with the text hash by 31, consistent with the two fields that equals
        // compares.
        int result = Long.hashCode(id);
        result = 31 * result + text.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "Trans(id=" + id + ", text=" + text + ')';
    }

    /**
     * Static holder whose serializer() method returns the shared serializer.
     */
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion() {
        }

        /**
         * The marker argument only tells the overloads apart; it forwards to the plain
         * constructor.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final KSerializer<Trans> serializer() {
            return $serializer.INSTANCE;
        }
    }

    /**
     * Stateless singleton; the static block builds the descriptor after INSTANCE exists, because
     * it needs INSTANCE as owner.
     */
    public static final class $serializer implements GeneratedSerializer<Trans> {
        public static final $serializer INSTANCE = new $serializer();
        public static final SerialDescriptor descriptor;

        private $serializer() {
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // Serializers in element order: long for index 0, string for index 1.
            return new KSerializer[]{LongSerializer.INSTANCE, StringSerializer.INSTANCE};
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public Trans deserialize(Decoder decoder) {
            int mask;
            String text;
            long id;
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = getDescriptor();
            CompositeDecoder input = decoder.beginStructure(descriptor);
            if (input.decodeSequentially()) {
                long decodedId = input.decodeLongElement(descriptor, 0);
                String decodedText = input.decodeStringElement(descriptor, 1);
                id = decodedId;
                text = decodedText;
                mask = 3;
            } else {
                mask = 0;
                boolean reading = true;
                // Fallback values for fields that never arrive; the mask check throws before they
                // are kept.
                long readId = 0;
                String readText = null;
                while (reading) {
                    int index = input.decodeElementIndex(descriptor);
                    if (index != -1) {
                        if (index != 0) {
                            if (index != 1) {
                                throw new UnknownFieldException(index);
                            }
                            readText = input.decodeStringElement(descriptor, 1);
                            mask |= 2;
                        } else {
                            readId = input.decodeLongElement(descriptor, 0);
                            mask |= 1;
                        }
                    } else {
                        reading = false;
                    }
                }
                text = readText;
                id = readId;
            }
            // Ends the structure first, then lets the constructor validate the mask.
            input.endStructure(descriptor);
            return new Trans(mask, id, text);
        }

        @Override
        public void serialize(Encoder encoder, Trans trans) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(trans, "value");
            SerialDescriptor descriptor = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(descriptor);
            output.encodeLongElement(descriptor, 0, trans.id);
            output.encodeStringElement(descriptor, 1, trans.text);
            output.endStructure(descriptor);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        static {
            // Two required elements named id and text under the fully qualified class name; these
            // names are the keys in key-based formats.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("ru.dravalia.vocup.data.api.Trans", INSTANCE, 2);
            serialDescriptor.addElement("id", false);
            serialDescriptor.addElement("text", false);
            descriptor = serialDescriptor;
        }
    }
}
