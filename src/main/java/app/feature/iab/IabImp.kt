package app.feature.iab

import android.content.Context
import androidx.fragment.app.FragmentActivity
import app.learn.di.BillingSecurity
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClient.SkuType
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Google Play billing behind BillingSource. The purchase state is unknown (null) until the purchases
 * are queried; it is true only for a purchase that BillingSecurity.verifyPurchase accepts with the
 * key given here, false otherwise. The client comes from clientFactory, by default Play's own.
 */
class IabImp @JvmOverloads constructor(
    context: Context,
    private val base64PublicKey: String,
    private val clientFactory: (Context, PurchasesUpdatedListener) -> BillingClient = ::createBillingClient,
) : BillingSource, PurchasesUpdatedListener {

    private val context = context.applicationContext
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    private val connection = Mutex()
    private val purchases = MutableStateFlow<Boolean?>(null)
    private var client: BillingClient? = null
    private var refresh: Job? = null
    private var purchaseUpdate: CompletableDeferred<List<Purchase>?>? = null

    /**
     * The first call after a start or a disconnect queries the purchases in the background.
     */
    override fun purchasesFlow(): SharedFlow<Boolean?> {
        if (refresh == null) {
            refresh = scope.launch { refreshPurchases() }
        }
        return purchases
    }

    /**
     * The three products sorted by price, low to high, or null when they can't be had.
     */
    override suspend fun queryProducts(): Triple<Product, Product, Product>? {
        val client = connect() ?: return null
        val params = SkuDetailsParams.newBuilder().setSkusList(PRODUCT_IDS).setType(SkuType.INAPP).build()
        val details = suspendCoroutine<List<SkuDetails>?> { cont ->
            client.querySkuDetailsAsync(params) { result, list ->
                cont.resume(list.takeIf { result.responseCode == BillingResponseCode.OK })
            }
        }
        val products = details.orEmpty()
            .sortedBy { it.priceAmountMicros }
            .map { Product(it.sku, it.price, it.originalJson) }
        return if (products.size == PRODUCT_IDS.size) Triple(products[0], products[1], products[2]) else null
    }

    /**
     * Launches Play's purchase flow and tells whether a verified purchase of the product came back.
     */
    override suspend fun purchase(activity: FragmentActivity, product: Product): Boolean {
        val client = connect() ?: return false
        val update = CompletableDeferred<List<Purchase>?>().also { purchaseUpdate = it }
        val params = BillingFlowParams.newBuilder().setSkuDetails(SkuDetails(product.skuJson)).build()
        if (client.launchBillingFlow(activity, params).responseCode != BillingResponseCode.OK) return false
        val verified = update.await().orEmpty().filter { product.id in it.skus && verify(it) }
        verified.forEach { acknowledge(client, it) }
        if (verified.isNotEmpty()) purchases.value = true
        return verified.isNotEmpty()
    }

    override fun onPurchasesUpdated(result: BillingResult, list: MutableList<Purchase>?) {
        purchaseUpdate?.complete(list.takeIf { result.responseCode == BillingResponseCode.OK })
        purchaseUpdate = null
    }

    /**
     * Ends the connection; the purchase state is unknown again until the next query.
     */
    override fun disconnect() {
        refresh?.cancel()
        refresh = null
        client?.endConnection()
        client = null
        purchases.value = null
    }

    private suspend fun refreshPurchases() {
        val client = connect() ?: return
        val list = suspendCoroutine<List<Purchase>?> { cont ->
            client.queryPurchasesAsync(SkuType.INAPP) { result, list ->
                cont.resume(list.takeIf { result.responseCode == BillingResponseCode.OK })
            }
        } ?: return
        val verified = list.filter { verify(it) }
        verified.forEach { acknowledge(client, it) }
        purchases.value = verified.isNotEmpty()
    }

    private suspend fun connect(): BillingClient? = connection.withLock {
        client?.takeIf { it.isReady }?.let { return@withLock it }
        val client = client ?: clientFactory(context, this).also { client = it }
        val resultLock = Ref.ObjectRef<Continuation<Int>>()
        val code = suspendCoroutine<Int> { cont ->
            resultLock.element = cont
            client.startConnection(BillingResultCallback(resultLock))
        }
        client.takeIf { code == BillingResponseCode.OK }
    }

    // A key or signature that can't be read counts as not verified.
    private fun verify(purchase: Purchase): Boolean =
        try {
            BillingSecurity.verifyPurchase(purchase, base64PublicKey)
        } catch (e: Exception) {
            false
        }

    private suspend fun acknowledge(client: BillingClient, purchase: Purchase) {
        if (purchase.isAcknowledged) return
        val params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
        suspendCoroutine<BillingResult> { cont -> client.acknowledgePurchase(params) { cont.resume(it) } }
    }

    companion object {
        val PRODUCT_IDS = listOf("premium_low", "premium_medium", "premium_high")
    }
}

private fun createBillingClient(context: Context, listener: PurchasesUpdatedListener): BillingClient =
    BillingClient.newBuilder(context).setListener(listener).enablePendingPurchases().build()
