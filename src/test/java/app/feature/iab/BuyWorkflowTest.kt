/*
 * Runs the purchase flow from the add-word screen. Koin's BillingSource is replaced by an IabImp
 * that is built on BillingClientStandIn and holds the public half of an RSA pair made for each
 * test instance. The private half signs the purchase JSON, so only that signature verifies. With
 * 25 words saved, saving "run" shows the limit snackbar, and its action opens the buy dialog. The
 * second test puts the signed purchase on record before the client is built.
 */
package app.feature.iab

import addword.all
import addword.snackAction
import addword.snackText
import android.content.Intent
import android.util.Base64
import android.widget.Button
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.dict.api.WordRepository
import app.dict.api.WordRepository.TranslationSource.FromText
import java.security.KeyPairGenerator
import java.security.Signature
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import ru.dravalia.vocup.R
import ru.dravalia.vocup.TextSelectionActivity
import ru.dravalia.vocup.io
import ru.dravalia.vocup.startActivity
import ru.dravalia.vocup.stopApp
import ru.dravalia.vocup.waitFor

/**
 * Job 7: the limit snackbar's "buy" opens the three prices; a purchase only the test signs lifts the
 * limit. The stand-in answers later on the main looper, as Play's client does.
 */
@RunWith(RobolectricTestRunner::class)
class BuyWorkflowTest {
    /**
     * A new pair for each test instance means no signature from another run can verify.
     */
    private val keys = KeyPairGenerator.getInstance("RSA").apply { initialize(1024) }.genKeyPair()
    /**
     * Read when the Koin single builds its client, so it is set before the screen starts.
     */
    private var purchase: Pair<String, String>? = null
    /**
     * Assigned each time the factory builds a client, so it always refers to the latest one.
     */
    private lateinit var standIn: BillingClientStandIn
    private val json = """{"orderId":"GPA.1","packageName":"ru.dravalia.vocup","productId":"premium_low","purchaseTime":1,"purchaseState":0,"purchaseToken":"t"}"""
    /**
     * Signs the exact bytes of json. Any change to json after signing would fail verification.
     */
    private val signature = Signature.getInstance("SHA1withRSA").run {
        initSign(keys.private)
        update(json.toByteArray())
        Base64.encodeToString(sign(), Base64.NO_WRAP)
    }

    @Before
    fun billingStandIn() = loadKoinModules(module(override = true) {
        single<BillingSource> {
            IabImp(androidContext(), Base64.encodeToString(keys.public.encoded, Base64.NO_WRAP)) { _, listener ->
                val prices = mapOf("premium_high" to 9_990_000L, "premium_low" to 990_000L, "premium_medium" to 2_990_000L)
                BillingClientStandIn(listener, prices).apply { purchase?.let { addPurchase(it.first, it.second) } }
                    .also { standIn = it }
            }
        }
    })

    @After
    fun tearDown() = stopApp()

    @Test
    fun buyDialogShowsThePricesAndOnlyAVerifiedPurchaseLiftsTheLimit() {
        val (activity, list) = addScreenWith25Words()
        val limit = activity.getString(R.string.exceed_words_limit, 25, 25)
        list.all(R.id.defSave).first().performClick()
        waitFor { activity.snackText() == limit }
        val prices = openBuyDialog(activity)
        // The buttons appear cheapest first, each with its formatted price.
        assertEquals(listOf("$0.99", "$2.99", "$9.99"), prices.map { (it as Button).text.toString() })
        prices.first().performClick() // the stand-in makes no purchase
        waitFor { activity.snackText() == activity.getString(R.string.billing_error) }

        list.all(R.id.defSave).first().performClick()
        waitFor { activity.snackText() == limit }
        val again = openBuyDialog(activity)
        // The signed purchase is queued before the click, so this purchase returns it.
        standIn.sellNext(json, signature)
        // Play's purchase screen is an activity of the app: its start disconnects, as App does.
        standIn.onBillingScreen = { GlobalContext.get().get<BillingSource>().disconnect() }
        again.first().performClick()
        waitFor { ShadowDialog.getLatestDialog()?.isShowing != true } // purchase() answered
        // A verified purchase must not end in the billing error snackbar.
        assertNotEquals(activity.getString(R.string.billing_error), activity.snackText())
        list.all(R.id.defSave).first().performClick()
        waitFor { list.all(R.id.defRemove).isNotEmpty() } // saved as the 26th word
    }

    @Test
    fun purchaseOnRecordSavesThe26thWordWithoutRetrying() {
        // Set before addScreenWith25Words, so the client holds the purchase from its first build.
        purchase = json to signature
        val (activity, list) = addScreenWith25Words()
        list.all(R.id.defSave).first().performClick()
        waitFor { list.all(R.id.defRemove).isNotEmpty() }
        // With the purchase already on record, the toast saying purchases could not be loaded
        // never appeared.
        assertFalse(ShadowToast.showedToast(activity.getString(R.string.cant_load_purchases)))
    }

    private fun addScreenWith25Words(): Pair<TextSelectionActivity, RecyclerView> {
        val activity = startActivity(TextSelectionActivity::class.java, Intent())
        // Twenty-five words at a limit of 25 fill the quota, so the next save reaches the limit.
        io { GlobalContext.get().get<WordRepository>().addWords((1..25).map { FromText("word$it") }, 25) }
        activity.findViewById<EditText>(R.id.addWordInput).setText("run")
        val list = activity.findViewById<RecyclerView>(R.id.addWordRv)
        // Also waits for the disclaimer snackbar, so later snackText checks don't see it in place
        // of the limit snackbar.
        waitFor { list.all(R.id.defSave).isNotEmpty() && activity.snackText() == activity.getString(R.string.wiki_disclaimer) }
        return activity to list
    }

    private fun openBuyDialog(activity: TextSelectionActivity): List<android.view.View> {
        // The limit snackbar's action opens the buy dialog.
        activity.snackAction().performClick()
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        // The price buttons are collected in layout order inside the dialog's price list.
        return ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.buyPriceList).all(R.id.priceBtn)
    }
}
