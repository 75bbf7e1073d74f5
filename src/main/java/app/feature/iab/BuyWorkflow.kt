/*
 * Drives a purchase from a fragment with no view. On first creation it queries products from a
 * BillingSource obtained from Koin and shows BuyDialog as a child with the first three results,
 * then handles the dialog's callbacks. A loading snackbar appears only if the query takes longer
 * than half a second, and it is dismissed when the query returns. A cancel, a failed query and a
 * finished purchase attempt each end with the fragment removing itself.
 */
package app.feature.iab

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import app.di2.getSnackbarFactory
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.android.ext.android.getKoin
import ru.dravalia.vocup.R

class BuyWorkflow : Fragment(), BuyDialog.Callback {
    private val billing: BillingSource by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().get<BillingSource>(BillingSource::class, null, null)
    }

    fun dismissFragment() {
        // parentFragmentManager throws when the fragment is not added, so removal is skipped in
        // that case.
        if (isAdded) {
            val transaction = parentFragmentManager.beginTransaction()
            transaction.remove(this)
            transaction.commit()
        }
    }

    fun showIn(fm: FragmentManager) {
        val transaction = fm.beginTransaction()
        // Container ID 0 adds the fragment without a view, and the state-loss commit lets it be
        // added even after the activity has saved its state.
        transaction.add(0, this, null)
        transaction.commitAllowingStateLoss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The query runs only on a fresh creation and is not rerun when the fragment is recreated
        // from saved state.
        if (null == savedInstanceState) {
            lifecycleScope.launchWhenCreated {
                var progress: Snackbar? = null
                val progressJob = launch {
                    try {
                        delay(500)
                        progress = getSnackbarFactory().show {
                            duration = Snackbar.LENGTH_INDEFINITE
                            setAction(R.string.cancel, FragmentClickListener(this@BuyWorkflow))
                        }
                        var dots = 0
                        while (true) {
                            progress?.apply { setText(getString(R.string.loading_data_from_gp) + ".".repeat(dots)) }
                            // The dot count cycles 0, 1, 2, 3, 0, so every 300 ms the text grows
                            // to three dots and then resets.
                            dots = (++dots) % 4
                            delay(300)
                        }
                    } finally {
                        // This runs when the job is cancelled, so the snackbar is dismissed if it
                        // was shown.
                        progress?.dismiss()
                    }
                }
                // The progress job is cancelled whatever the result, and a null result falls
                // through to the error snackbar and removal.
                billing.queryProducts().also { progressJob.cancel() }
                    ?.let { (payLow, payMedium, payHigh) -> BuyDialog.Args(payLow, payMedium, payHigh) }
                    ?.let { args ->
                        BuyDialog().apply {
                            arguments = Bundle().apply { putParcelable(BuyDialog.Args::class.java.name, args) }
                        }
                    }
                    ?.apply { show(this@BuyWorkflow.childFragmentManager, null) }
                    ?: run {
                        getSnackbarFactory().show { setText(R.string.billing_error) }
                        dismissFragment()
                    }
            }
        }
    }

    override fun onCancelled() {
        dismissFragment()
    }

    override fun onBuy(product: Product) {
        lifecycleScope.launchWhenCreated {
            // The fragment is removed whether the purchase succeeds or not; only a failure shows
            // the error snackbar.
            billing.purchase(requireActivity(), product)
                .also { success ->
                    if (!success) {
                        getSnackbarFactory().show { setText(R.string.billing_error) }
                    }
                }
                .let { dismissFragment() }
        }
    }
}
