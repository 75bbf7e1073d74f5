/*
 * Drives the word-list screen's toolbar and list. The constructor wires a DefAdapter into the
 * RecyclerView, looks up the language submenu and the add-all and remove-all menu items, and
 * attaches insets padding. It also shows the disclaimer snackbar the first time only, tracked by a
 * boolean preference. Later calls fill the language submenu, toggle the progress indicator, and
 * show limit and undo snackbars. User actions from the menu items, the language entries and the
 * adapter all go to the same DefCallback.
 */
package app.addword.importing;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.MenuItem;
import android.view.SubMenu;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewTreeLifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.addword.model.LangConfig;
import app.feature.iab.Result;
import app.feature.learn.ViewExtensionsKt;
import app.learn.di.BillingSecurity;
import app.settings.util.PrefDelegate;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import java.util.Locale;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import kotlin.text.CharsKt;
import ru.dravalia.vocup.R;
import ui.snackbar.SnackbarFactory;

public final class ListToolbarController {

    /**
     * Property reference for disclaimerShown, passed as the property argument to the PrefDelegate
     * get and set calls in the constructor.
     */
    public static final KProperty<Object>[] properties =
        new KProperty[]{new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(ListToolbarController.class), "disclaimerShown",
            "getDisclaimerShown()Z")};

    public final RecyclerView recyclerView;
    public final LinearProgressIndicator progressIndicator;
    public final SnackbarFactory snacks;
    public final DefCallback callback;
    public final DefAdapter wordsAdapter;
    public final SubMenu languageMenu;
    public final MenuItem addAllItem;
    public final MenuItem removeAllItem;
    /**
     * Backed by the SharedPreferences key def_list.disclaimer_shown, which defaults to false.
     */
    public final PrefDelegate disclaimerPref;

    public ListToolbarController(RecyclerView recyclerView, Toolbar toolbar,
        RecyclerView.RecycledViewPool recycledViews, LinearProgressIndicator progress,
        SnackbarFactory snackbars, SharedPreferences prefs, DefCallback callback) {
        Intrinsics.checkNotNullParameter(recyclerView, "rv");
        Intrinsics.checkNotNullParameter(toolbar, "toolbar");
        Intrinsics.checkNotNullParameter(recycledViews, "rvPool");
        Intrinsics.checkNotNullParameter(progress, "progress");
        Intrinsics.checkNotNullParameter(snackbars, "snacks");
        Intrinsics.checkNotNullParameter(prefs, "prefs");
        Intrinsics.checkNotNullParameter(callback, "callback");

        this.recyclerView = recyclerView;
        progressIndicator = progress;
        snacks = snackbars;
        this.callback = callback;

        // The adapter gets the same callback as the menu items, plus the recycled view pool passed
        // in.
        wordsAdapter = new DefAdapter(callback, recycledViews);

        // The toolbar menu must already hold menu_lang with a submenu, plus the two word items.
        // Otherwise these lookups return null and the chained calls or later uses fail.
        languageMenu = toolbar
            .getMenu()
            .findItem(R.id.menu_lang)
            .getSubMenu();

        addAllItem = toolbar
            .getMenu()
            .findItem(R.id.menu_add_all_words);

        removeAllItem = toolbar
            .getMenu()
            .findItem(R.id.menu_remove_all_words);

        disclaimerPref = ViewExtensionsKt.createBooleanPrefDelegate(prefs,
            "def_list.disclaimer_shown", false);

        ViewExtensionsKt.setNavigationBackListener(toolbar);

        // With fixed size set, RecyclerView does not relayout itself when the adapter's contents
        // change.
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(wordsAdapter);

        // Action codes 0 and 1 map to onAddAll and onRemoveAll in ListMenuClickListener.
        addAllItem.setOnMenuItemClickListener(new ListMenuClickListener(0, this));
        removeAllItem.setOnMenuItemClickListener(new ListMenuClickListener(1, this));

        // The flag is written before the snackbar is requested. As a result the disclaimer is
        // never requested again, even if this first request never shows.
        if (!((Boolean) disclaimerPref.getValue(properties[0]))) {
            disclaimerPref.setValue(properties[0], Boolean.TRUE);
            snackbars.show(ViewTreeLifecycleOwner.get(recyclerView), 500L,
                DisclaimerSnackbar.INSTANCE);
        }

        // The toolbar gets top padding and the list gets bottom padding, each through
        // InsetsListener.
        ViewExtensionsKt.setInsetsListenerPartial(toolbar, InsetsListener.SYSTEM_BARS);
        ViewExtensionsKt.setInsetsListenerAll(recyclerView, InsetsListener.SYSTEM_BARS_AND_IME);
    }

    /**
     * Shows 'words limit exceeded' snackbar.
     */
    public void showLimitExceeded(Result.Limit limit) {
        Intrinsics.checkNotNullParameter(limit, "limit");
        // The context is read from the RecyclerView at call time and used to format the message
        // text.
        Context context = recyclerView.getContext();
        // Same call shape as showUndoMessage; only the snackbar setup lambda differs.
        BillingSecurity.showSnackbar(snacks, null, 0L, new ExceedLimitSnackbar(context, limit),
            3, null);
    }

    /**
     * Fills the language submenu from the given config.
     *
     * @param langConfig the language config
     */
    public void showLanguages(LangConfig langConfig) {
        Intrinsics.checkNotNullParameter(langConfig, "langConfig");
        // The whole group is removed first, so a repeated call replaces the entries instead of
        // appending duplicates.
        languageMenu.removeGroup(R.id.menu_lang_group);

        // Entries are ordered by their position in langConfig.languages. For example, two locales
        // get orders 0 and 1, and the don't-translate entry then takes order 2.
        int index = 0;
        for (Locale locale : langConfig.languages) {
            // getDisplayName() uses the default locale, so names appear in the device language.
            String text = locale.getDisplayName();
            Intrinsics.checkNotNullExpressionValue(text, "lang.displayName");
            // Only the first character is title-cased with the entry's own locale; the rest is
            // kept as is. An empty display name is used unchanged.
            if (text.length() > 0) {
                char first = text.charAt(0);
                // For example, with a French default locale the German entry "allemand" becomes
                // "Allemand".
                String cap = CharsKt.titlecase(first, locale);
                String rest = text.substring(1);
                Intrinsics.checkNotNullExpressionValue(rest, "(this as java.lang.String).substring(startIndex)");
                text = cap + rest;
            }
            MenuItem item = languageMenu.add(R.id.menu_lang_group, 0, index++, text);
            Intrinsics.checkNotNullExpressionValue(item, "");
            // Each listener captures its own locale, so a click reports exactly that locale to the
            // callback.
            item.setOnMenuItemClickListener(clickedItem -> {
                callback.onLocaleChanged(locale);
                return true;
            });
            // An entry is checked when Locale.equals matches the selected locale.
            item.setChecked(Intrinsics.areEqual(locale, langConfig.selected));
        }

        // The don't-translate entry is added after all languages, so it sorts last, and it reports
        // a null locale.
        MenuItem item = languageMenu
            .add(R.id.menu_lang_group, 0, langConfig.languages.size(),
                R.string.dont_translate);
        Intrinsics.checkNotNullExpressionValue(item, "");
        item.setOnMenuItemClickListener(clickedItem -> {
            callback.onLocaleChanged(null);
            return true;
        });
        // This entry is checked exactly when no locale is selected.
        item.setChecked(langConfig.selected == null);

        // Makes the group checkable and exclusive, so at most one entry shows as checked, like
        // radio buttons.
        languageMenu.setGroupCheckable(R.id.menu_lang_group, true, true);
    }

    /**
     * Shows or hides the progress indicator, honouring its show delay and minimum display time.
     *
     * @param isLoading true to show the progress indicator
     */
    public void setLoading(boolean isLoading) {
        if (isLoading) {
            progressIndicator.show();
        } else {
            progressIndicator.hide();
        }
    }

    /**
     * Shows an undo Snackbar message.
     *
     * @param textRes  the text resource
     * @param listener the click listener of the undo action.
     */
    public final void showUndoMessage(int textRes, Function0<Unit> listener) {
        // The listener is handed to UndoSnackbar, which wires it to the snackbar's undo action.
        BillingSecurity.showSnackbar(snacks, null, 0L, new UndoSnackbar(textRes,
            listener), 3, null);
    }
}
