/*
 * Holds the languages on offer and the selected one, with value equality over both fields.
 */
package app.addword.model;

import java.util.List;
import java.util.Locale;
import java.util.Objects;

public final class LangConfig {
    public final List<Locale> languages;
    public final Locale selected;

    public LangConfig(List<Locale> languages, Locale selected) {
        this.languages = languages;
        this.selected = selected;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof LangConfig)) return false;
        LangConfig config = (LangConfig) other;
        if (!Objects.equals(languages, config.languages)) return false;
        if (!Objects.equals(selected, config.selected)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // languages must be non-null here because it is hashed directly, while selected may be
        // null and then adds 0. equals accepts null in both fields.
        int result = languages.hashCode();
        result = 31 * result + (selected == null ? 0 : selected.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "LangConfig(languages=" + languages + ", selected=" + selected + ")";
    }
}
