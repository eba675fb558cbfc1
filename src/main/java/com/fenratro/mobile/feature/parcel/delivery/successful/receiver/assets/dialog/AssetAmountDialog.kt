/*
 * Shows a dialog for editing one asset amount during a successful parcel delivery. It reads the
 * asset id, starting amount and asset type from navigation arguments and hands them, together with
 * the successful-delivery shared view model, to its own view model. The two shared view models
 * live on back stack entries of the enclosing navigation graphs. The successful-delivery one is
 * built with the parcel-delivery one as a parameter, so resolving the dialog's view model pulls in
 * both, in that order. The layout is bound through data binding, and the dialog closes when its
 * view model publishes an updated asset or a dismiss event.
 */
package com.fenratro.mobile.feature.parcel.delivery.successful.receiver.assets.dialog

import android.os.Bundle
import android.text.InputType
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.halcyonmobile.android.common.extensions.view.a
import com.fenratro.mobile.AssetAmountDialogBinding
import com.fenratro.mobile.R
import com.fenratro.mobile.analytics.services.AnalyticsService
import com.fenratro.mobile.feature.parcel.delivery.ParcelDeliverySharedViewModel
import com.fenratro.mobile.feature.parcel.delivery.successful.flow.ParcelSuccessfulDeliverySharedViewModel
import com.fenratro.mobile.shared.ValidatorLiveData
import org.koin.android.ext.android.getKoinScope
import org.koin.android.ext.android.inject
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.parametersOf
import org.koin.viewmodel.resolveViewModel

@OptIn(KoinInternalApi::class)
class AssetAmountDialog :
    DialogFragment(R.layout.dialog_asset_amount) {

    private val analyticsService: AnalyticsService by inject()
    /**
     * Built from the fragment's arguments on first access through
     * AssetAmountDialogArgs.fromBundle, which throws if assetId, assetType or input is missing.
     */
    val navArgs by navArgs<AssetAmountDialogArgs>()

    // Shared with the parcel delivery navigation graph
    val parcelDeliveryViewModel: ParcelDeliverySharedViewModel by lazy(LazyThreadSafetyMode.NONE) {
        // getBackStackEntry throws IllegalArgumentException when parcel_delivery is not on the
        // back stack, so the dialog must be opened inside that graph. The NONE lazy mode assumes
        // access only from the main thread.
        val entry = findNavController().getBackStackEntry(R.id.parcel_delivery)
        resolveViewModel(
            ParcelDeliverySharedViewModel::class,
            entry.viewModelStore,
            extras = entry.defaultViewModelCreationExtras,
            qualifier = null,
            scope = getKoinScope(),
            parameters = null
        )
    }

    // Shared with the successful delivery navigation graph
    val successfulDeliveryViewModel: ParcelSuccessfulDeliverySharedViewModel by lazy(LazyThreadSafetyMode.NONE) {
        // The parameter lambda also resolves parcelDeliveryViewModel, so both back stack entries
        // must exist before this one is created.
        val entry = findNavController().getBackStackEntry(R.id.parcel_delivery_successful)
        resolveViewModel(
            ParcelSuccessfulDeliverySharedViewModel::class,
            entry.viewModelStore,
            extras = entry.defaultViewModelCreationExtras,
            qualifier = null,
            scope = getKoinScope(),
            parameters = { parametersOf(parcelDeliveryViewModel) }
        )
    }

    /**
     * Scoped to the dialog's own store, so it is cleared with the dialog. The parameters lambda
     * reads navArgs and the successful-delivery view model only when Koin first creates it.
     */
    private val assetAmountViewModel: AssetAmountViewModel by lazy(LazyThreadSafetyMode.NONE) {
        resolveViewModel(
            AssetAmountViewModel::class,
            viewModelStore,
            extras = defaultViewModelCreationExtras,
            qualifier = null,
            scope = getKoinScope(),
            parameters = {
                parametersOf(navArgs.assetId, navArgs.input, navArgs.assetType, successfulDeliveryViewModel)
            }
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        AnalyticsService.trackEvent(analyticsService, "AssetAmountDialog", "S_AssetAmount")
        val viewModel = assetAmountViewModel
        // Fails with an error if the view was not inflated from a data-binding layout.
        val binding = DataBindingUtil.bind<ViewDataBinding>(view)
            ?: error("No ViewDataBinding of instance: ${AssetAmountDialogBinding::class} bound to view: $view")
        // Ties the layout's LiveData bindings to the view lifecycle, so they stop updating once
        // the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        // Data binding variable holding the view model
        binding.setVariable(42, viewModel)
        with(binding as AssetAmountDialogBinding) {
            inputEditText.a()
            // Posted so the selection runs after layout, letting the first typed digit replace the
            // starting amount.
            root.post { inputEditText.selectAll() }
            // Any emission closes the dialog, and the emitted value is not read here.
            assetAmountViewModel.lastUpdatedAssetLiveData.observe(viewLifecycleOwner) {
                dismiss()
            }
            assetAmountViewModel.dismissEvent.observe(viewLifecycleOwner) { dismiss() }
            // The second button adds one and the first subtracts one, so "5" becomes "6" or "4".
            secondButton.setOnClickListener { incrementAmount(x = 1) }
            firstButton.setOnClickListener { incrementAmount(x = -1) }
            inputEditText.inputType = InputType.TYPE_CLASS_NUMBER
        }
    }

    companion object {
    @JvmStatic
    fun AssetAmountDialogBinding.incrementAmount(x: Int) {
        val text = inputEditText.text?.toString()
        if (ValidatorLiveData.Validator.AssetInput.isValid(text.orEmpty()) && text != null) {
            inputEditText.setText((text.toInt() + x).toString())
            inputEditText.setSelection(inputEditText.text?.length ?: 0)
        }
    }
    }
}
