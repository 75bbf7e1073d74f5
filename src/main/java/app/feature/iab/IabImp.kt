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
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Google Play billing behind BillingSource. The purchase state is the answer of a purchases query:
 * true only for a purchase that BillingSecurity.verifyPurchase accepts with the key given here, false
 * when none is verified, null when Play can't be reached or the query fails. The client comes from
 * clientFactory, by default Play's own.
 */
class IabImp @JvmOverloads constructor(
    context: Context,
    private val base64PublicKey: String,
    private val clientFactory: (Context, PurchasesUpdatedListener) -> BillingClient = ::createBillingClient,
) : BillingSource, PurchasesUpdatedListener {

    private val context = context.applicationContext
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    private val connection = Mutex()
    private val purchases = MutableSharedFlow<Boolean?>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    private var client: BillingClient? = null
    private var refresh: Job? = null
    private var purchaseUpdate: CompletableDeferred<List<Purchase>?>? = null

    /**
     * The first call after a start or a disconnect queries the purchases in the background; the flow
     * replays nothing until that query answers.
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
        if (client.launchBillingFlow(activity, params).responseCode != BillingResponseCode.OK) {
            purchaseUpdate = null
            return false
        }
        val verified = update.await().orEmpty().filter { product.id in it.skus && verify(it) }
        verified.forEach { acknowledge(client, it) }
        if (verified.isNotEmpty()) purchases.tryEmit(true)
        return verified.isNotEmpty()
    }

    override fun onPurchasesUpdated(result: BillingResult, list: MutableList<Purchase>?) {
        purchaseUpdate?.complete(list.takeIf { result.responseCode == BillingResponseCode.OK })
        purchaseUpdate = null
    }

    /**
     * Forgets the purchase state, so the next purchasesFlow call queries again, and ends the
     * connection, unless a purchase waits for the update that this connection delivers.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    override fun disconnect() {
        refresh?.cancel()
        refresh = null
        purchases.resetReplayCache()
        if (purchaseUpdate != null) return
        client?.endConnection()
        client = null
    }

    // Answers null when Play can't be reached or the query fails; a cancelled query answers nothing.
    private suspend fun refreshPurchases() {
        val verified = connect()?.let { client ->
            suspendCancellableCoroutine<List<Purchase>?> { cont ->
                client.queryPurchasesAsync(SkuType.INAPP) { result, list ->
                    cont.resume(list.takeIf { result.responseCode == BillingResponseCode.OK })
                }
            }?.filter { verify(it) }?.onEach { acknowledge(client, it) }
        }
        coroutineContext.ensureActive()
        purchases.emit(verified?.isNotEmpty())
    }

    private suspend fun connect(): BillingClient? = connection.withLock {
        client?.takeIf { it.isReady }?.let { return@withLock it }
        val client = client ?: clientFactory(context, this).also { client = it }
        val resultLock = Ref.ObjectRef<Continuation<Int>>()
        val code = suspendCancellableCoroutine<Int> { cont ->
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
