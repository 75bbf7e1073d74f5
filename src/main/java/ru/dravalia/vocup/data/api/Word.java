/*
 * Holds one word record: an id, its text, a list of Trans entries, an optional pronunciation
 * string, a progress count, a learning flag and a last-trained value, along with the
 * kotlinx.serialization code that reads and writes it. $serializer writes the seven fields as
 * elements 0 to 6 in declaration order. When reading, it takes them either in that order or by
 * index, setting one bit per element read, and passes that mask to the first constructor, which
 * throws unless all seven bits are set. Companion returns the single $serializer instance. equals,
 * hashCode and toString each cover all seven fields.
 */
package ru.dravalia.vocup.data.api;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.NullableSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class Word {

  public static final Companion Companion = new Companion(null);
  public final long id;
  public final String text;
  /**
   * Serialized as a list whose elements go through Trans.$serializer, so each item must be a Trans
   * that this serializer accepts.
   */
  public final List<Trans> trans;
  /**
   * The only nullable field, yet the descriptor marks it non-optional, so serialized input must
   * still carry the element, possibly as an explicit null.
   */
  public final String prons;
  public final int progress;
  public final boolean isLearning;
  public final long lastTrained;

  /**
   * Called only by $serializer.deserialize. Bit i of seen (value 1 << i) means element i was read.
   * For example, input without prons gives seen = 127 - 8 = 119, and 119 & 127 is not 127, so this
   * throws instead of building a partial Word.
   */
  public Word(int seen, long id, String text, List<Trans> trans, String prons, int progress, boolean isLearning, long lastTrained) {
    // every one of the seven fields must have been read
    if (127 != (seen & 127)) {
      // Compares seen against the full 127 mask and the descriptor to build a
      // MissingFieldException that names the absent elements, then throws it.
      PluginExceptionsKt.throwMissingFieldException(seen, 127, $serializer.INSTANCE.getDescriptor());
      throw null;
    }
    this.id = id;
    this.text = text;
    this.trans = trans;
    this.prons = prons;
    this.progress = progress;
    this.isLearning = isLearning;
    this.lastTrained = lastTrained;
  }

  /**
   * Public constructor for building a Word in code: text and trans are null-checked and throw when
   * null, while prons may be null.
   */
  public Word(long id, String text, List<Trans> trans, String prons, int progress, boolean isLearning, long lastTrained) {
    Intrinsics.checkNotNullParameter(text, "text");
    Intrinsics.checkNotNullParameter(trans, "trans");
    this.id = id;
    this.text = text;
    this.trans = trans;
    this.prons = prons;
    this.progress = progress;
    this.isLearning = isLearning;
    this.lastTrained = lastTrained;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof Word)) {
      return false;
    }
    Word word = (Word) obj;
    // Primitive fields are compared with != directly; the object fields go through
    // Intrinsics.areEqual, which also treats two null prons as equal.
    if (this.id != word.id) {
      return false;
    }
    if (!Intrinsics.areEqual(this.text, word.text)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.trans, word.trans)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.prons, word.prons)) {
      return false;
    }
    if (this.progress != word.progress) {
      return false;
    }
    if (this.isLearning != word.isLearning) {
      return false;
    }
    return this.lastTrained == word.lastTrained;
  }

  @Override
  public int hashCode() {
    // Folds all seven fields with the multiplier 31 in declaration order; a null prons adds 0 and
    // isLearning adds 1 or 0. Because it uses the same fields as equals, equal Words always hash
    // alike.
    int result = ((Long.hashCode(this.id) * 31) + this.text.hashCode()) * 31;
    int withProns = ((result + this.trans.hashCode()) * 31) + (this.prons == null ? 0 : this.prons.hashCode());
    int learning = this.isLearning ? 1 : 0;
    return Long.hashCode(this.lastTrained) + ((((withProns * 31) + this.progress) * 31) + learning) * 31;
  }

  @Override
  public String toString() {
    return "Word(id=" + this.id + ", text=" + this.text + ", trans=" + this.trans + ", prons=" + this.prons + ", progress=" + this.progress + ", isLearning=" + this.isLearning + ", lastTrained=" + this.lastTrained + ')';
  }

  /**
   * Stateless singleton that does the work for Word. Its descriptor, childSerializers, serialize
   * and deserialize must all agree that id through lastTrained are elements 0 through 6.
   */
  public static final class $serializer implements GeneratedSerializer<Word> {

    public static final SerialDescriptor descriptor;
    public static final $serializer INSTANCE = new $serializer();

    static {
      // INSTANCE is initialized before this static block runs, so it is already set when passed in
      // here. The 7 is the element count, and each false marks an element as not optional.
      PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("ru.dravalia.vocup.data.api.Word", INSTANCE, 7);
      serialDescriptor.addElement("id", false);
      serialDescriptor.addElement("text", false);
      serialDescriptor.addElement("trans", false);
      serialDescriptor.addElement("prons", false);
      serialDescriptor.addElement("progress", false);
      serialDescriptor.addElement("isLearning", false);
      serialDescriptor.addElement("lastTrained", false);
      descriptor = serialDescriptor;
    }

    private $serializer() {
    }

    @Override
    public KSerializer<?>[] childSerializers() {
      // Entries follow element order: trans becomes a list of Trans, and prons is wrapped so that
      // null is allowed.
      return new KSerializer<?>[]{LongSerializer.INSTANCE, StringSerializer.INSTANCE, new ArrayListSerializer<>(Trans.$serializer.INSTANCE), new NullableSerializer<>(StringSerializer.INSTANCE), IntSerializer.INSTANCE, BooleanSerializer.INSTANCE, LongSerializer.INSTANCE};
    }

    @Override
    public SerialDescriptor getDescriptor() {
      return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Word value) {
      Intrinsics.checkNotNullParameter(encoder, "encoder");
      Intrinsics.checkNotNullParameter(value, "value");
      SerialDescriptor desc = descriptor;
      // Every field is written in index order between beginStructure and endStructure; prons goes
      // through the nullable path so that null can be encoded.
      CompositeEncoder output = encoder.beginStructure(desc);
      output.encodeLongElement(desc, 0, value.id);
      output.encodeStringElement(desc, 1, value.text);
      output.encodeSerializableElement(desc, 2, new ArrayListSerializer<>(Trans.$serializer.INSTANCE), value.trans);
      output.encodeNullableSerializableElement(desc, 3, StringSerializer.INSTANCE, value.prons);
      output.encodeIntElement(desc, 4, value.progress);
      output.encodeBooleanElement(desc, 5, value.isLearning);
      output.encodeLongElement(desc, 6, value.lastTrained);
      output.endStructure(desc);
    }

    @Override
    public KSerializer<?>[] typeParametersSerializers() {
      // Word has no type parameters, so an empty serializer array is returned.
      GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
      return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    public Word deserialize(Decoder decoder) {
      long id;
      List<Trans> trans;
      int seen;
      int progress;
      boolean isLearning;
      long lastTrained;
      String text;
      String prons;
      Intrinsics.checkNotNullParameter(decoder, "decoder");
      SerialDescriptor desc = descriptor;
      CompositeDecoder input = decoder.beginStructure(desc);
      // decodeSequentially is true only when the format promises all elements in index order, so
      // each is read directly and the mask is set to the full 127 without tracking.
      if (input.decodeSequentially()) {
        id = input.decodeLongElement(desc, 0);
        text = input.decodeStringElement(desc, 1);
        trans = (List<Trans>) input.decodeSerializableElement(desc, 2, new ArrayListSerializer(Trans.$serializer.INSTANCE), null);
        prons = input.decodeNullableSerializableElement(desc, 3, StringSerializer.INSTANCE, null);
        progress = input.decodeIntElement(desc, 4);
        isLearning = input.decodeBooleanElement(desc, 5);
        lastTrained = input.decodeLongElement(desc, 6);
        seen = 127;
      } else {
        // These defaults only survive when their element never appears, and in that case the
        // constructor's mask check rejects the result.
        trans = null;
        prons = null;
        lastTrained = 0;
        id = 0;
        seen = 0;
        progress = 0;
        boolean reading = true;
        text = null;
        isLearning = false;
        while (reading) {
          // -1 marks the end of the structure. A repeated index is read again and overwrites the
          // earlier value; for trans and prons the earlier value is also passed as the old value.
          int index = input.decodeElementIndex(desc);
          switch (index) {
            case -1:
              reading = false;
              break;
            case 0:
              id = input.decodeLongElement(desc, 0);
              seen |= 1;
              break;
            case 1:
              text = input.decodeStringElement(desc, 1);
              seen |= 2;
              break;
            case 2:
              trans = input.decodeSerializableElement(desc, 2, new ArrayListSerializer(Trans.$serializer.INSTANCE), trans);
              seen |= 4;
              break;
            case 3:
              prons = input.decodeNullableSerializableElement(desc, 3, StringSerializer.INSTANCE, prons);
              seen |= 8;
              break;
            case 4:
              progress = input.decodeIntElement(desc, 4);
              seen |= 16;
              break;
            case 5:
              isLearning = input.decodeBooleanElement(desc, 5);
              seen |= 32;
              break;
            case 6:
              lastTrained = input.decodeLongElement(desc, 6);
              seen |= 64;
              break;
            default:
              // Any index outside 0..6 ends decoding with an exception.
              throw new UnknownFieldException(index);
          }
        }
      }
      input.endStructure(desc);
      // The constructor enforces the mask, so an incomplete object is never returned.
      return new Word(seen, id, text, trans, prons, progress, isLearning, lastTrained);
    }
  }

  public static final class Companion {

    public Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
    }

    public final KSerializer<Word> serializer() {
      return $serializer.INSTANCE;
    }
  }
}
