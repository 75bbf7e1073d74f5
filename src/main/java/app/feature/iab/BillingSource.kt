package app.feature.iab

import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.flow.SharedFlow

interface BillingSource {

    /**
     * Delivers three Product values together in one Triple result.
     */
    suspend fun queryProducts(): Triple<Product, Product, Product>?

    suspend fun purchase(activity: FragmentActivity, product: Product): Boolean

    fun purchasesFlow(): SharedFlow<Boolean?>

    fun disconnect()
}
