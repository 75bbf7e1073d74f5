package app.feature.iab

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ConsumeResponseListener
import com.android.billingclient.api.PriceChangeConfirmationListener
import com.android.billingclient.api.PriceChangeFlowParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchaseHistoryResponseListener
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.SkuDetailsResponseListener
import org.json.JSONObject

/**
 * STAND-IN for Google Play's billing service, which these machines don't have (a test helper, not
 * part of the app). A BillingClient (billing 4.0.0) that answers unpaid: it connects, offers the
 * products it is given (id to price in micros), holds no purchases and makes none it is asked for.
 * As Play's client does, it answers later on the main looper, not inside the call, and after
 * endConnection it delivers no purchase update. Only a test's own call gives it a purchase: one on
 * record (addPurchase) or one that the next billing flow makes (sellNext); IabImp then checks it
 * through BillingSecurity like any other. Tests hand it to IabImp through IabImp's client factory.
 */
class BillingClientStandIn(
    private val listener: PurchasesUpdatedListener,
    private val prices: Map<String, Long>,
) : BillingClient() {

    private val main = Handler(Looper.getMainLooper())
    private var connecting = false
    private var ready = false
    private val purchases = mutableListOf<Purchase>()
    private var sale: Purchase? = null

    /** Runs when a billing flow starts Play's purchase screen, an activity of the app. */
    var onBillingScreen: () -> Unit = {}

    fun addPurchase(originalJson: String, signature: String) {
        purchases += Purchase(originalJson, signature)
    }

    fun sellNext(originalJson: String, signature: String) {
        sale = Purchase(originalJson, signature)
    }

    override fun isReady(): Boolean = ready

    override fun getConnectionState(): Int = if (ready) ConnectionState.CONNECTED else ConnectionState.DISCONNECTED

    override fun startConnection(listener: BillingClientStateListener) {
        connecting = true
        main.post {
            if (connecting) {
                ready = true
                listener.onBillingSetupFinished(result(BillingResponseCode.OK))
            }
        }
    }

    override fun endConnection() {
        connecting = false
        ready = false
    }

    override fun querySkuDetailsAsync(params: SkuDetailsParams, listener: SkuDetailsResponseListener) {
        val details = params.skusList.filter { it in prices }.map { id ->
            val micros = prices.getValue(id)
            SkuDetails(JSONObject()
                .put("productId", id)
                .put("type", params.skuType)
                .put("title", id)
                .put("price", "$" + micros / 10_000 / 100.0)
                .put("price_amount_micros", micros)
                .put("price_currency_code", "USD")
                .toString())
        }
        main.post { listener.onSkuDetailsResponse(result(BillingResponseCode.OK), details) }
    }

    override fun queryPurchasesAsync(skuType: String, listener: PurchasesResponseListener) {
        val list = purchases.toList()
        main.post { listener.onQueryPurchasesResponse(result(BillingResponseCode.OK), list) }
    }

    override fun queryPurchases(skuType: String): Purchase.PurchasesResult =
        Purchase.PurchasesResult(result(BillingResponseCode.OK), purchases.toList())

    // Without a test's sale no purchase is made: the flow reports the service as unavailable. The
    // update comes through the connection, so none comes once it has ended.
    override fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult {
        val bought = sale?.also { purchases += it }
        sale = null
        onBillingScreen()
        main.post {
            if (ready) {
                val code = if (bought != null) BillingResponseCode.OK else BillingResponseCode.BILLING_UNAVAILABLE
                listener.onPurchasesUpdated(result(code), bought?.let { mutableListOf(it) })
            }
        }
        return result(BillingResponseCode.OK)
    }

    override fun acknowledgePurchase(params: AcknowledgePurchaseParams, listener: AcknowledgePurchaseResponseListener) {
        main.post { listener.onAcknowledgePurchaseResponse(result(BillingResponseCode.OK)) }
    }

    override fun isFeatureSupported(feature: String): BillingResult = result(BillingResponseCode.FEATURE_NOT_SUPPORTED)

    override fun consumeAsync(params: ConsumeParams, listener: ConsumeResponseListener) =
        listener.onConsumeResponse(result(BillingResponseCode.ITEM_NOT_OWNED), params.purchaseToken)

    override fun queryPurchaseHistoryAsync(skuType: String, listener: PurchaseHistoryResponseListener) =
        listener.onPurchaseHistoryResponse(result(BillingResponseCode.OK), emptyList())

    override fun launchPriceChangeConfirmationFlow(
        activity: Activity,
        params: PriceChangeFlowParams,
        listener: PriceChangeConfirmationListener,
    ) = listener.onPriceChangeConfirmationResult(result(BillingResponseCode.FEATURE_NOT_SUPPORTED))

    private fun result(code: Int) = BillingResult.newBuilder().setResponseCode(code).build()
}
