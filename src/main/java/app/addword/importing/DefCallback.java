/*
 * Defines the actions that rows of the definition list report back to the screen, from removing
 * single entries and toggling translations to adding or removing everything and changing the
 * locale. The click methods also pass the view that was tapped.
 */
package app.addword.importing;

import android.view.View;

import java.util.Locale;

import app.addword.model.ListEntry;
import app.addword.model.TransItem;

public interface DefCallback {
    void onAddDict(ListEntry.DictEntry dictEntry);

    void onRemoveAll();

    void onAddAll();

    void onToggleTrans(TransItem transItem, ListEntry.SavedEntry savedEntry);

    void onRemoveDefinition(ListEntry.SavedEntry savedEntry);

    void onNewWordChosen(ListEntry.NewEntry newEntry);

    void onRemoveLocal(ListEntry.LocalEntry localEntry);

    void onLocaleChanged(Locale locale);

    void onDefinitionClick(ListEntry.SavedEntry savedEntry, View view);

    void onLocalClick(ListEntry.LocalEntry localEntry, View view);
}
