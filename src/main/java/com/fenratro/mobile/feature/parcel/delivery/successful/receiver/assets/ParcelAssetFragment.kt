/*
 * Screen for entering how many of each asset was delivered or returned, with the mode taken from
 * the assetType navigation argument. It binds the layout to a ParcelAssetViewModel that reads and
 * writes quantities held in a ParcelSuccessfulDeliverySharedViewModel scoped to a navigation
 * graph, so other destinations in that graph see the same values. Row taps either change an amount
 * by one through the view model or open an amount dialog.
 */
package com.fenratro.mobile.feature.parcel.delivery.successful.receiver.assets

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.fenratro.mobile.R
import com.fenratro.mobile.ParcelAssetBinding
import com.fenratro.mobile.analytics.services.AnalyticsService
import com.fenratro.mobile.feature.parcel.delivery.ParcelDeliverySharedViewModel
import com.fenratro.mobile.feature.parcel.delivery.successful.flow.ParcelSuccessfulDeliverySharedViewModel
import com.fenratro.mobile.feature.parcel.delivery.successful.flow.bindToolbarFlow
import com.fenratro.mobile.shared.extensions.addDefaultDivider
import org.koin.android.ext.android.inject
import org.koin.androidx.navigation.koinNavGraphViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class ParcelAssetFragment : Fragment(R.layout.fragment_parcel_deposit_carriers) {

    private val analyticsService by inject<AnalyticsService>()

    val navArgs: ParcelAssetFragmentArgs by navArgs()
    /**
     * Scoped to the parcel_delivery graph's back stack entry, so every destination in that graph
     * gets the same instance.
     */
    val deliveryViewModel by koinNavGraphViewModel<ParcelDeliverySharedViewModel>(R.id.parcel_delivery)
    /**
     * Built with deliveryViewModel as a parameter, so the first access of this property also
     * resolves deliveryViewModel.
     */
    val successfulViewModel by koinNavGraphViewModel<ParcelSuccessfulDeliverySharedViewModel>(
        R.id.parcel_delivery_successful
    ) {
        parametersOf(deliveryViewModel)
    }
    val viewModel: ParcelAssetViewModel by viewModel {
        parametersOf(navArgs.assetType, successfulViewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        analyticsService.logScreenView(
            "ParcelAssetFragment",
            "S_ParcelAsset"
        )

        // Fails at once if the layout passed to the Fragment constructor is not a data binding
        // layout of this type.
        val binding = DataBindingUtil.bind<ParcelAssetBinding>(view)
            ?: error("No ViewDataBinding of instance: ${ParcelAssetBinding::class} bound to view: $view")
        // Makes LiveData bound in the layout follow the view's lifecycle rather than the
        // fragment's.
        binding.lifecycleOwner = viewLifecycleOwner
        // Data binding variable id of the layout's view model
        binding.setVariable(42, viewModel)

        val title = when (navArgs.assetType) {
            ParcelAssetViewModel.AssetType.DELIVER -> getString(R.string.deposit_of_carriers)
            ParcelAssetViewModel.AssetType.RETURN -> getString(R.string.retour_of_carriers)
        }
        binding.appBar.setTitle(
            title
        )

        // The lambdas are positional: increase, decrease, then edit. Increase and decrease send
        // the row's current amount plus or minus one, along with its asset id. For example, an
        // amount of 4 becomes 5 or 3.
        val adapter = AssetListAdapter(
            { uiModel ->
                viewModel.onAmountChanged(uiModel.inputValue + 1, uiModel.asset.assetId)
            },
            { uiModel ->
                viewModel.onAmountChanged(uiModel.inputValue - 1, uiModel.asset.assetId)
            },
            { uiModel ->
                findNavController().navigate(
                    ParcelAssetFragmentDirections.actionParcelDeliveryAssetsFragmentToAssetAmountDialog(
                        uiModel.asset.assetId, navArgs.assetType, uiModel.inputValue
                    )
                )
            }
        )
        binding.assetList.adapter = adapter
        binding.assetList.addDefaultDivider()

        // Each emission is passed to submitList, which diffs it against the rows already shown.
        viewModel.assets.observe(viewLifecycleOwner, adapter::submitList)
        successfulViewModel.lastUpdatedAssetLiveData.observe(viewLifecycleOwner) { AssetCallbacks(this, 3).invoke(it) }

        // Null errors are skipped, and any other error is shown using its toString text.
        successfulViewModel.deliveryErrorLiveData.observe(viewLifecycleOwner) { error ->
            if (error != null) {
                Toast.makeText(requireContext(), error.toString(), Toast.LENGTH_SHORT).show()
            }
        }

        bindToolbarFlow(binding.appBar.toolbar, successfulViewModel, viewLifecycleOwner)

        binding.progressIndicator.progressIndicator.translationY =
            requireContext().resources.getDimensionPixelSize(R.dimen.margin_extra_small).toFloat()
    }
}
