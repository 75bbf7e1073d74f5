/*
 * Starts the purchase flow by adding a fresh BuyWorkflow to the clicked view's activity.
 */
package app.feature.iab

import android.view.View
import androidx.fragment.app.FragmentActivity

object BuyDialogOpener : View.OnClickListener {
    override fun onClick(view: View) {
        BuyWorkflow().showIn((view.context as FragmentActivity).supportFragmentManager)
    }
}
