package app.addword.model;

import java.util.List;
import java.util.Locale;

import app.common.Events;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Contract between the list screen and its state: getters expose items, bulk actions, language
 * choice and loading; the methods change the entries.
 */
public interface DefListModel {

    o.a.p2.f<List<ListEntry>> getItems();

    o.a.p2.f<ListActions> getListActions();

    o.a.p2.f<LangConfig> getLangConfig();

    o.a.p2.f<Boolean> getLoading();

    o.a.o2.s<Events.Event> getEvents();

    o.a.o2.s<Function0<Unit>> getOnDismiss();

    o.a.o2.s<Function0<Unit>> getOnNavigate();

    o.a.o2.s<Function0<Unit>> getOnMessage();

    void setLanguage(Locale lang);

    void addNew(ListEntry.NewEntry entry);

    void addLocal(ListEntry.LocalEntry entry);

    void addDict(ListEntry.DictEntry entry);

    void removeSaved(ListEntry.SavedEntry entry);

    /**
     * Takes the translation first and the saved entry it belongs to second.
     */
    void updateTranslation(TransItem item, ListEntry.SavedEntry entry);

    void commit();

    void undo();
}
