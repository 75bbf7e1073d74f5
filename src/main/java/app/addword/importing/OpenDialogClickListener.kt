package app.addword.importing

import android.view.View
import androidx.fragment.app.FragmentActivity
import app.feature.iab.BuyWorkflow

internal object OpenDialogClickListener : View.OnClickListener {
    /**
     * The clicked view's context must be a FragmentActivity. Each click shows a new BuyWorkflow.
     */
    override fun onClick(p0: View) {
        (BuyWorkflow())
                .showIn((p0.context as FragmentActivity).supportFragmentManager)
    }
}
