/*
 * Tests IabImp against BillingClientStandIn without Koin. A purchases flow starts unpaid, and
 * products come back sorted by price with formatted prices. A purchase JSON counts only if it is
 * signed with the RSA key whose public half built IabImp. The factory lambda stores each client it
 * builds in standIn, and the helper uses it once queryProducts has connected.
 */
package app.feature.iab

import android.util.Base64
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.Signature
import kotlinx.coroutines.flow.first
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.dravalia.vocup.io

@RunWith(RobolectricTestRunner::class)
class IabImpTest {
    private val keys = keyPair()
    private lateinit var standIn: BillingClientStandIn
    private val iab = IabImp(
        RuntimeEnvironment.getApplication(),
        Base64.encodeToString(keys.public.encoded, Base64.NO_WRAP),
    ) { _, listener ->
        val prices = mapOf("premium_high" to 9_990_000L, "premium_low" to 990_000L, "premium_medium" to 2_990_000L)
        BillingClientStandIn(listener, prices).also { standIn = it }
    }

    @After
    fun tearDown() = stopKoin()

    @Test
    fun unpaidByDefaultAndProductsSortedByPrice() = io {
        assertEquals(false, iab.purchasesFlow().first())
        // The prices map lists the high product first, so this low-medium-high order comes from
        // IabImp's sorting.
        val (low, medium, high) = iab.queryProducts()!!
        assertEquals(listOf("premium_low", "premium_medium", "premium_high"), listOf(low.id, medium.id, high.id))
        // The value 990_000 is shown as "$0.99".
        assertEquals("$0.99", low.price)
    }

    @Test
    fun purchaseSignedWithTheKeyIsPremium() = io {
        assertEquals(true, purchasesAfterBuying(signedWith = keys))
    }

    @Test
    fun purchaseWithAWrongSignatureIsRefused() = io {
        // A freshly generated pair signs the purchase, so verification against the constructor's
        // key fails and the flow reports false.
        assertEquals(false, purchasesAfterBuying(signedWith = keyPair()))
    }

    private suspend fun purchasesAfterBuying(signedWith: KeyPair): Boolean? {
        // standIn is lateinit and is set by the client factory. The connection made here has to
        // come before addPurchase uses it.
        iab.queryProducts() // connects
        val json = """{"orderId":"GPA.1","packageName":"ru.dravalia.vocup","productId":"premium_low",""" +
            """"purchaseTime":1,"purchaseState":0,"purchaseToken":"token","acknowledged":false}"""
        val signature = Signature.getInstance("SHA1withRSA").run {
            initSign(signedWith.private)
            update(json.toByteArray())
            Base64.encodeToString(sign(), Base64.NO_WRAP)
        }
        standIn.addPurchase(json, signature)
        // first() reads the flow's value after the purchase has been added.
        return iab.purchasesFlow().first()
    }

    private fun keyPair(): KeyPair = KeyPairGenerator.getInstance("RSA").apply { initialize(1024) }.genKeyPair()
}
