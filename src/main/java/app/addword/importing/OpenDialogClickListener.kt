/*
 * Shows a new BuyWorkflow through the clicked view's activity; the view's context must be a
 * FragmentActivity or the cast throws.
 */
package app.addword.importing

import android.view.View
import androidx.fragment.app.FragmentActivity
import app.feature.iab.BuyWorkflow

internal object OpenDialogClickListener : View.OnClickListener {
    override fun onClick(view: View) {
        (BuyWorkflow())
                .showIn((view.context as FragmentActivity).supportFragmentManager)
    }
}
