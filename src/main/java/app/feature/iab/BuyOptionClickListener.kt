/*
 * Reports the bound product through onBuy to the dialog's parent fragment, or else its activity.
 */
package app.feature.iab

import android.view.View

class BuyOptionClickListener(private val dialog: BuyDialog, private val product: Product) : View.OnClickListener {
    override fun onClick(view: View) {
        (dialog.parentFragment ?: dialog.activity)
            .let { it as BuyDialog.Callback }
            .run { onBuy(product) }
    }
}
