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
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import ru.dravalia.vocup.R
import ru.dravalia.vocup.TextSelectionActivity
import ru.dravalia.vocup.io
import ru.dravalia.vocup.startActivity
import ru.dravalia.vocup.stopApp
import ru.dravalia.vocup.waitFor

/** Job 7: the limit snackbar's "buy" opens the three prices; a purchase only the test signs lifts the limit. */
@RunWith(RobolectricTestRunner::class)
class BuyWorkflowTest {
    private val keys = KeyPairGenerator.getInstance("RSA").apply { initialize(1024) }.genKeyPair()
    private var purchase: Pair<String, String>? = null

    @Before
    fun billingStandIn() = loadKoinModules(module(override = true) {
        single<BillingSource> {
            IabImp(androidContext(), Base64.encodeToString(keys.public.encoded, Base64.NO_WRAP)) { _, listener ->
                val prices = mapOf("premium_high" to 9_990_000L, "premium_low" to 990_000L, "premium_medium" to 2_990_000L)
                BillingClientStandIn(listener, prices).apply { purchase?.let { addPurchase(it.first, it.second) } }
            }
        }
    })

    @After
    fun tearDown() = stopApp()

    @Test
    fun buyDialogShowsThePricesAndOnlyAVerifiedPurchaseLiftsTheLimit() {
        val activity = startActivity(TextSelectionActivity::class.java, Intent())
        io { GlobalContext.get().get<WordRepository>().addWords((1..25).map { FromText("word$it") }, 25) }
        activity.findViewById<EditText>(R.id.addWordInput).setText("run")
        val list = activity.findViewById<RecyclerView>(R.id.addWordRv)
        waitFor { list.all(R.id.defSave).isNotEmpty() && activity.snackText() == activity.getString(R.string.wiki_disclaimer) }
        list.all(R.id.defSave).first().performClick()
        waitFor { activity.snackText() == activity.getString(R.string.exceed_words_limit, 25, 25) }

        activity.snackAction().performClick()
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        val prices = ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.buyPriceList).all(R.id.priceBtn)
        assertEquals(listOf("$0.99", "$2.99", "$9.99"), prices.map { (it as Button).text.toString() })
        prices.first().performClick() // the stand-in makes no purchase
        waitFor { activity.snackText() == activity.getString(R.string.billing_error) }

        val json = """{"orderId":"GPA.1","packageName":"ru.dravalia.vocup","productId":"premium_low","purchaseTime":1,"purchaseState":0,"purchaseToken":"t"}"""
        val signature = Signature.getInstance("SHA1withRSA").run {
            initSign(keys.private)
            update(json.toByteArray())
            Base64.encodeToString(sign(), Base64.NO_WRAP)
        }
        purchase = json to signature
        GlobalContext.get().get<BillingSource>().disconnect() // as at the next activity start
        list.all(R.id.defSave).first().performClick()
        waitFor { list.all(R.id.defRemove).isNotEmpty() } // saved as the 26th word
    }
}
