/*
 * Holds a word id, a text, a nullable string and a list of strings, and converts them to and from
 * any kotlinx.serialization format. The nested $serializer writes the four fields in a fixed index
 * order. It reads them back either in that order or key by key, recording each field it saw as one
 * bit of a mask. The second constructor takes that mask and rejects the object unless all four
 * bits are set. Companion.serializer() returns the single shared $serializer, whose descriptor is
 * built once in its static block.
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
import kotlinx.serialization.internal.NullableSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

@Serializable
public final class Def {
    public final long wordId;
    public final String text;
    /**
     * This is the only field that may be null; equals, hashCode and the serializer each handle the
     * null case explicitly.
     */
    public final String prons;
    public final List<String> trans;

    /**
     * Constructor for ordinary callers: text and trans are null-checked up front, prons may be
     * null, and the list reference is stored as passed in.
     */
    public Def(long wordId, String text, String prons, List<String> trans) {
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(trans, "trans");
        this.wordId = wordId;
        this.text = text;
        this.prons = prons;
        this.trans = trans;
    }

    /**
     * Used by the deserializer. Bit i of seenMask (1, 2, 4, 8) records that the element with index
     * i was read, so a complete read gives 15. For example, input without prons gives 1|2|8 = 11,
     * and 11 & 15 = 11 differs from 15, so construction fails. This constructor runs no null
     * checks and relies on the mask instead.
     */
    public Def(int seenMask, long wordId, String text, String prons, List<String> trans) {
        // Fails when not every required field was read
        if (15 != (seenMask & 15)) {
            // Reports which required elements are absent, using the mask and the element names
            // held in the descriptor.
            PluginExceptionsKt.throwMissingFieldException(seenMask, 15, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.wordId = wordId;
        this.text = text;
        this.prons = prons;
        this.trans = trans;
    }

    @Override
    public boolean equals(Object other) {
        // Value equality over all four fields; Intrinsics.areEqual treats two nulls as equal,
        // which matters for prons.
        if (this == other) return true;
        if (!(other instanceof Def)) return false;
        Def def = (Def) other;
        if (wordId != def.wordId) return false;
        if (!Intrinsics.areEqual(text, def.text)) return false;
        if (!Intrinsics.areEqual(prons, def.prons)) return false;

        return Intrinsics.areEqual(trans, def.trans);
    }

    @Override
    public int hashCode() {
        // Combines the fields with the usual 31 multiplier in the same order that equals compares
        // them; a null prons contributes 0, so equal objects still hash alike.
        int result = Long.hashCode(wordId);
        result = 31 * result + text.hashCode();
        result = 31 * result + (prons != null ? prons.hashCode() : 0);
        result = 31 * result + trans.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "Def(wordId=" + wordId + ", text=" + text + ", prons=" + prons + ", trans=" + trans + ')';
    }

    /**
     * Static holder whose serializer() method is the entry point for obtaining this type's
     * serializer.
     */
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion() {
        }

        /**
         * The marker parameter only distinguishes this overload; it delegates to the no-argument
         * constructor.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final KSerializer<Def> serializer() {
            return $serializer.INSTANCE;
        }
    }

    /**
     * Stateless singleton shared by every encode and decode of Def. INSTANCE is declared before
     * the static block because the descriptor built there takes INSTANCE as its owner.
     */
    public static final class $serializer implements GeneratedSerializer<Def> {
        public static final $serializer INSTANCE = new $serializer();
        public static final SerialDescriptor descriptor;

        private $serializer() {
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            KSerializer[] serializers = new KSerializer[4];
            serializers[0] = LongSerializer.INSTANCE;
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            serializers[1] = stringSerializer;
            serializers[2] = new NullableSerializer(stringSerializer);
            serializers[3] = new ArrayListSerializer(stringSerializer);
            return serializers;
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            // Def has no type parameters, so the shared empty array is returned.
            GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public Def deserialize(Decoder decoder) {
            int mask;
            long wordId;
            Object prons;
            Object trans;
            String text;
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = getDescriptor();
            CompositeDecoder input = decoder.beginStructure(descriptor);
            if (input.decodeSequentially()) {
                long decodedWordId = input.decodeLongElement(descriptor, 0);
                String decodedText = input.decodeStringElement(descriptor, 1);
                Object decodedProns = input.decodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, null);
                // The trailing null is the previous value; in the sequential path each element is
                // read exactly once.
                trans = input.decodeSerializableElement(descriptor, 3, new ArrayListSerializer(StringSerializer.INSTANCE), null);
                text = decodedText;
                prons = decodedProns;
                mask = 15;
                wordId = decodedWordId;
            } else {
                boolean reading = true;
                int seen = 0;
                // Placeholders for fields that never arrive; the mask check rejects the object
                // before these defaults can be used.
                wordId = 0;
                trans = null;
                String readProns = null;
                String readText = null;
                while (reading) {
                    int index = input.decodeElementIndex(descriptor);
                    if (index != -1) {
                        if (index != 0) {
                            if (index != 1) {
                                if (index != 2) {
                                    if (index != 3) {
                                        // An index outside 0..3 cannot be matched to any field and
                                        // aborts decoding.
                                        throw new UnknownFieldException(index);
                                    }
                                    // If the key repeats, the list read so far is passed back as
                                    // the previous value instead of null.
                                    trans = input.decodeSerializableElement(descriptor, 3, new ArrayListSerializer(StringSerializer.INSTANCE), trans);
                                    seen |= 8;
                                } else {
                                    readProns = input.decodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, readProns);
                                    seen |= 4;
                                }
                            } else {
                                readText = input.decodeStringElement(descriptor, 1);
                                seen |= 2;
                            }
                        } else {
                            wordId = input.decodeLongElement(descriptor, 0);
                            seen |= 1;
                        }
                    } else {
                        reading = false;
                    }
                }
                prons = readProns;
                text = readText;
                mask = seen;
            }
            // The structure is closed before the mask is checked, so a missing field is reported
            // only after the whole structure has been consumed.
            input.endStructure(descriptor);
            return new Def(mask, wordId, text, (String) prons, (List) trans);
        }

        @Override
        public void serialize(Encoder encoder, Def def) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(def, "value");
            SerialDescriptor descriptor = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(descriptor);
            output.encodeLongElement(descriptor, 0, def.wordId);
            output.encodeStringElement(descriptor, 1, def.text);
            output.encodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, def.prons);
            output.encodeSerializableElement(descriptor, 3, new ArrayListSerializer(StringSerializer.INSTANCE), def.trans);
            output.endStructure(descriptor);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        static {
            // The serial name is the fully qualified class name, and the elements are added in
            // index order. Element names become the keys in key-based formats, so renaming one
            // stops older data from being read. Passing false marks every element as required,
            // including the nullable prons, which must be present even when its value is null.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("ru.dravalia.vocup.data.api.Def", INSTANCE, 4);
            serialDescriptor.addElement("wordId", false);
            serialDescriptor.addElement("text", false);
            serialDescriptor.addElement("prons", false);
            serialDescriptor.addElement("trans", false);
            descriptor = serialDescriptor;
        }
    }
}
