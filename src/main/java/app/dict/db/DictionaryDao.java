package app.dict.db;

import java.util.Collection;
import java.util.List;
import java.util.Locale;

import n.t.d;

import ru.dravalia.vocup.data.api.Def;
import ru.dravalia.vocup.data.api.Kit;
import ru.dravalia.vocup.data.api.Sense;

/**
 * Lookups only; no method here writes.
 */
public interface DictionaryDao {

    Object lookupDefinitions(String lemma, Locale defLang, d<? super List<Def>> cont);

    /**
     * Batch form of lookupDefinitions: one call covers several lemmas.
     */
    Object lookupDefinitionsFor(Collection<String> lemmas, Locale defLang, d<? super List<Def>> cont);

    Object getSenses(List<Long> senseIds, d<? super List<Sense>> cont);

    Object getKits(d<? super List<Kit>> cont);
}
