/*
 * Shows a Material alert dialog listing three purchase options, each a price button with an emoji,
 * built from three Product values passed as a Parcelable in the fragment arguments. A price button
 * click reports its product, and cancelling reports cancellation. Both go to the parent fragment
 * if there is one, otherwise to the hosting activity, which must implement Callback. Args writes
 * its products to a Parcel in low, medium, high order and its CREATOR reads them back in the same
 * order, so the two must stay in step.
 */
package app.feature.iab

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.fragment.app.DialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import ru.dravalia.vocup.R

class BuyDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_buy, null, false)
        // The inflated root must be a ScrollView holding a LinearLayout with this ID; a missing
        // view throws at once with the resource name.
        val list = view.findViewById<LinearLayout>(R.id.buyPriceList)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.buyPriceList))
        val root = view as ScrollView
        // Each product is paired with its emoji, and this list order sets the on-screen order,
        // with the low price first.
        listOf(
            args.payLow to R.drawable.emoji_smiling_face,
            args.payMedium to R.drawable.emoji_blowing_kiss,
            args.payHigh to R.drawable.emoji_heart_eyes
        ).forEach { (product, drawable) ->
            LayoutInflater.from(context).inflate(R.layout.item_price, list, false).apply {
                val button = findViewById<Button>(R.id.priceBtn)
                    ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.priceBtn))
                val emojiView = findViewById<ImageView>(R.id.priceEmoji)
                    ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.priceEmoji))
                val item = this as LinearLayout
                button.text = product.price
                button.setOnClickListener(BuyOptionClickListener(this@BuyDialog, product))
                emojiView.setImageResource(drawable)
                list.addView(item)
            }
        }
        return MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.buy_premium)
            .setView(root)
            .create()
    }

    override fun onCancel(dialog: DialogInterface) {
        (parentFragment ?: activity).let { it as Callback }.run { onCancelled() }
    }

    /**
     * Read lazily on first use in onCreateDialog; it throws if the arguments or the Parcelable
     * stored under the Args class name are missing, the key BuyWorkflow uses.
     */
    val args by lazy {
        requireNotNull(requireArguments().getParcelable<Args>(Args::class.java.name))
    }

    data class Args(val payLow: Product, val payMedium: Product, val payHigh: Product) : Parcelable {
        companion object {
            @Suppress("unused")
            @JvmField
            val CREATOR = object : Parcelable.Creator<Args> {
                override fun newArray(size: Int): Array<Args?> = arrayOfNulls(size)
                // The three products are read in the order writeToParcel wrote them.
                override fun createFromParcel(parcel: Parcel) = Args(
                    Product.CREATOR.createFromParcel(parcel),
                    Product.CREATOR.createFromParcel(parcel),
                    Product.CREATOR.createFromParcel(parcel)
                )
            }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            payLow.writeToParcel(parcel, flags)
            payMedium.writeToParcel(parcel, flags)
            payHigh.writeToParcel(parcel, flags)
        }
    }

    interface Callback {
        fun onCancelled()

        fun onBuy(product: Product)
    }
}
