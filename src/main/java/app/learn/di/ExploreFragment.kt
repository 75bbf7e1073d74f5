/*
 * Shows the explore list of kits and holds the screen transition back until the model's first kit
 * list arrives. The fragment exposes that postponement through the host's handle. Once the view
 * state is restored, it binds the layout and builds an adapter whose clicks go to a Router. It
 * then collects the kit flow into that adapter for as long as the view is started.
 */
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package app.learn.di

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import ui.binding.MainBinding
import app.learn.kit.KitListAdapter
import explore.model.KitItem
import explore.model.KitsSource
import app.feature.learn.postponeUntilViewCreated
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import app.postpone.PostponeControl
import app.postpone.PostponeHost
import ru.dravalia.vocup.R
import ru.dravalia.vocup.data.api.Kit

class ExploreFragment : Fragment(R.layout.fragment_explore), PostponeHost {

    private val exploreModel: KitsSource by lazy(LearnViewModelLazy(this))

    // Holds the transition until the first list of kits is available
    private val postponementJob = postponeUntilViewCreated {
        exploreModel.observeKits().first()
    }

    /**
     * Returns the single job created at construction, so every caller controls the same
     * postponement.
     */
    override val handle: PostponeControl
        get() = postponementJob

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)

        // This runs after the view exists, so requireView does not throw here.
        val binding = MainBinding.bind(requireView())

        val kitAdapter = KitListAdapter(
            binding,
            object : KitListAdapter.KitClickCallback {

                override fun onKitClick(item: KitItem, srcView: View) {
                    // The parent fragment takes precedence over the activity. If the one chosen
                    // does not implement Router, the cast throws ClassCastException.
                    val router = parentFragment ?: activity
                    (router as Router).openKit(item.kit, srcView)
                }
            }
        )

        val kits = exploreModel.observeKits()
        // Collection is suspended while the view lifecycle is below STARTED and stops when the
        // view is destroyed.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            kits.collect(KitsCollector(kitAdapter))
        }
    }

    interface Router {

        fun openKit(kit: Kit, sharedKitCard: View)
    }

    private class KitsCollector(
        private val kitAdapter: KitListAdapter
    ) : FlowCollector<List<KitItem>> {

        /**
         * Each emission replaces the adapter's items with the whole new list.
         */
        override suspend fun emit(items: List<KitItem>) {
            kitAdapter.adapter.setItems(items)
        }
    }
}
