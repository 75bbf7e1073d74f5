/*
 * Pairs a Kit with a list of word strings; both are required non-null at construction. Equality
 * and hash depend on the list contents as well as the kit, so two items with the same kit but
 * different words are not equal.
 */
package explore.model;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import ru.dravalia.vocup.data.api.Kit;

/**
 * Holds a Kit together with its new words.
 */
public final class KitItem {
    public final Kit kit;
    /**
     * The list is stored as passed, so if the caller changes it later, this item and its hash
     * change too.
     */
    public final List<String> newWords;

    public KitItem(Kit kit, List<String> newWords) {
        Intrinsics.checkNotNullParameter(kit, "kit");
        Intrinsics.checkNotNullParameter(newWords, "newWords");
        this.kit = kit;
        this.newWords = newWords;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof KitItem)) {
            return false;
        }
        KitItem other = (KitItem) obj;
        if (!Intrinsics.areEqual(kit, other.kit)) {
            return false;
        }
        if (!Intrinsics.areEqual(newWords, other.newWords)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        int hash = kit.hashCode();
        hash *= 31;
        hash += newWords.hashCode();
        return hash;
    }

    public String toString() {
        StringBuilder result = new StringBuilder("KitItem(kit=");
        result.append(kit);
        result.append(", newWords=");
        result.append(newWords);
        result.append(')');
        return result.toString();
    }
}
