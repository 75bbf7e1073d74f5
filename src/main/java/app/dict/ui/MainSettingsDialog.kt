/*
 * Shows a two-item menu dialog and passes the choice to the hosting activity's navigation
 * listener.
 */
package app.dict.ui

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import app.workflow.NavWorkflow
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import ru.dravalia.vocup.R

/** The dictionary's settings menu: it leads to the settings screen and to importing words. */
class MainSettingsDialog : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        MaterialAlertDialogBuilder(requireContext())
            .setItems(arrayOf(getString(R.string.main_settings), getString(R.string.import_words))) { _, which ->
                val listener = requireActivity() as NavWorkflow.Listener
                // Index 0 is the first item, main settings, and any other index opens import. The
                // activity must implement NavWorkflow.Listener, or the cast throws.
                if (which == 0) listener.openSettings() else listener.openImport()
            }
            .create()
}
