/*
 * Shows a single-choice dialog listing every AppTheme with the current one checked. A tap saves
 * the choice to SettingsStore at once, with no confirm button.
 */
package app.settings2

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import app.feature.learn.nameRes
import app.settings.AppTheme
import app.settings.SettingsStore
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import org.koin.android.ext.android.getKoin
import ru.dravalia.vocup.R

class ThemeDialogFragment : DialogFragment()
{
    /**
     * Fetched from Koin on first use, in onCreateDialog.
     */
    private val settings: SettingsStore by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().get<SettingsStore>()
    }

    private val themeModes = AppTheme.values()

    @Suppress("UNUSED_PARAMETER")
    internal fun onChoiceClicked(dialog: DialogInterface, which: Int) {
        // which is the tapped row's position; it matches themeModes because items are built in the
        // same order.
        settings.setTheme(themeModes[which])
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val items = Array(themeModes.size) {
            val id = themeModes[it].nameRes
            getString(id)
        }
        // indexOf gives -1 if the theme is not found, and then no row is checked.
        val checkedItem = themeModes.indexOf(settings.themeFlow.value)

        return MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.theme)
            .setSingleChoiceItems(items, checkedItem, ::onChoiceClicked)
            .create()
    }

    companion object {

        const val DEFAULT_REQUEST_CODE = 0
    }
}
