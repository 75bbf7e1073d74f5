/*
 * Models the kinds of entries in a word list as four subclasses. A new entry carries an input tag,
 * a local entry its id and translation strings, a saved entry translations with saved flags, and a
 * dictionary entry its definition and a flag for showing translations. Each subclass keeps its own
 * copy of text, overrides getText to return it, and defines value equality, hashing and a short
 * toString. LocalItemMatcher tests for LocalEntry to choose that card layout.
 */
package app.addword.model;

import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.DefaultConstructorMarker;
import ru.dravalia.vocup.data.api.Def;

public abstract class ListEntry {
    public final String text;

    /**
     * The marker parameter is not read; every subclass passes null, and the base stores only text.
     */
    public ListEntry(String text, DefaultConstructorMarker marker) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public static final class NewEntry extends ListEntry {
        /**
         * Each subclass declares its own text field that hides the base one. Both get the same
         * constructor value, so the field and getText agree.
         */
        public final String text;
        public final Object inputTag;

        public NewEntry(String text, Object inputTag) {
            super(text, null);
            this.text = text;
            this.inputTag = inputTag;
        }

        @Override
        public String getText() {
            return text;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof NewEntry)) return false;
            NewEntry entry = (NewEntry) other;
            if (!Objects.equals(text, entry.text)) return false;
            if (!Objects.equals(inputTag, entry.inputTag)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            // text must be non-null for hashing, while inputTag may be null and then adds 0.
            int result = text.hashCode();
            result = 31 * result + (inputTag == null ? 0 : inputTag.hashCode());
            return result;
        }

        @Override
        public String toString() {
            // toString uses short labels such as New(...), Local(...), Saved(...) and Dict(...)
            // instead of the class names.
            return "New(text=" + text + ", inputTag=" + inputTag + ")";
        }
    }

    public static final class LocalEntry extends ListEntry {
        public final String text;
        public final long wordId;
        public final List<String> trans;

        public LocalEntry(String text, long wordId, List<String> trans) {
            super(text, null);
            this.text = text;
            this.wordId = wordId;
            this.trans = trans;
        }

        @Override
        public String getText() {
            return text;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof LocalEntry)) return false;
            LocalEntry entry = (LocalEntry) other;
            if (!Objects.equals(text, entry.text)) return false;
            if (wordId != entry.wordId) return false;
            if (!Objects.equals(trans, entry.trans)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            int result = text.hashCode();
            // Long.hashCode folds the 64-bit id into an int by XOR of its two halves, so an id of
            // 5 hashes to 5.
            result = 31 * result + Long.hashCode(wordId);
            // Here trans is hashed directly and must be non-null, unlike SavedEntry, where a null
            // list adds 0.
            result = 31 * result + trans.hashCode();
            return result;
        }

        @Override
        public String toString() {
            return "Local(text=" + text + ", wordId=" + wordId + ", trans=" + trans + ")";
        }
    }

    public static final class SavedEntry extends ListEntry {
        public final String text;
        public final long wordId;
        public final List<TransItem> trans;

        public SavedEntry(String text, long wordId, List<TransItem> trans) {
            super(text, null);
            this.text = text;
            this.wordId = wordId;
            this.trans = trans;
        }

        @Override
        public String getText() {
            return text;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof SavedEntry)) return false;
            SavedEntry entry = (SavedEntry) other;
            if (!Objects.equals(text, entry.text)) return false;
            if (wordId != entry.wordId) return false;
            if (!Objects.equals(trans, entry.trans)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            int result = text.hashCode();
            result = 31 * result + Long.hashCode(wordId);
            // trans may be null here and then contributes 0, and equals treats two null lists as
            // equal.
            result = 31 * result + (trans == null ? 0 : trans.hashCode());
            return result;
        }

        @Override
        public String toString() {
            return "Saved(text=" + text + ", wordId=" + wordId + ", trans=" + trans + ")";
        }
    }

    public static final class DictEntry extends ListEntry {
        public final String text;
        public final Def def;
        public final boolean showTrans;

        public DictEntry(String text, Def def, boolean showTrans) {
            super(text, null);
            this.text = text;
            this.def = def;
            this.showTrans = showTrans;
        }

        @Override
        public String getText() {
            return text;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof DictEntry)) return false;
            DictEntry entry = (DictEntry) other;
            if (!Objects.equals(text, entry.text)) return false;
            // Equality relies on Def's own equals, and hashCode calls def.hashCode, so def must be
            // non-null when hashing.
            if (!Objects.equals(def, entry.def)) return false;
            return showTrans == entry.showTrans;
        }

        @Override
        public int hashCode() {
            int result = text.hashCode();
            result = 31 * result + def.hashCode();
            result = 31 * result + (showTrans ? 1 : 0);
            return result;
        }

        @Override
        public String toString() {
            return "Dict(text=" + text + ", def=" + def + ", showTrans=" + showTrans + ")";
        }
    }
}
