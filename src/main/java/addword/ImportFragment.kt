/*
 * Builds an ImportView over this fragment's layout once the host activity is created, and hands
 * imported words up to a Router. The soft input listener and snackbar factory come from the host
 * activity's Koin scope, so that activity must be an AndroidScopeComponent.
 */
package addword

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import feature.addword.binding.EditWordBinding
import app.addword.importing.ImportView
import app.addword.model.Limits
import app.di2.getViewActionListener
import app.di2.getSnackbarFactory
import ru.dravalia.vocup.R

@Suppress("DEPRECATION")
class ImportFragment : Fragment(R.layout.fragment_import) {

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val binding = EditWordBinding.bind(requireView())
        ImportView(
            bind = binding,
            softInput = getViewActionListener(),
            snacks = getSnackbarFactory(),
            wordLength = Limits.range,
            callback = object : ImportView.ImportCallback {
                // The parent fragment is tried first, then the activity; if that host is not a
                // Router, the cast throws ClassCastException.
                override fun onImport(words: List<String>, srcView: View) {
                    ((parentFragment ?: activity)
                            as Router)
                        .onWordsSelected(words, srcView)
                }
            }
        )
    }

    // region Contract
    interface Router {
        fun onWordsSelected(words: List<String>, srcView: View)
    }
    // endregion
}
