/*
 * Shows a bottom sheet listing call and SMS options for a customer, built from the view model's
 * options LiveData. The view model is created from the navigation arguments (parcel id, call flag,
 * SMS flag). Tapping an option writes an event into the view model's eventLiveData, and the sheet
 * observes that LiveData to react. A context-backed StringProvider is attached to the view model
 * when the view is created and cleared when it is destroyed, so the view model holds it only while
 * the view exists.
 */
package com.fenratro.mobile.feature.rounds.roundstep.detail.contact

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.fenratro.mobile.R
import com.fenratro.mobile.SimpleTextListBottomSheetBinding
import com.fenratro.mobile.feature.parcel.delivery.successful.proof.photo.ProofPhotoActionHandler
import com.fenratro.mobile.shared.Consumable
import com.fenratro.mobile.shared.resource.providers.StringProvider
import com.fenratro.mobile.shared.selectablelist.SelectableItemAdapter
import androidx.core.view.WindowCompat
import androidx.navigation.fragment.navArgs
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class ContactCustomerBottomSheet : BottomSheetDialogFragment() {

    /**
     * Created lazily on first access, so args are read only then; parametersOf is positional and
     * must follow the order the view model's Koin definition expects.
     */
    private val viewModel by viewModel<ContactCustomerViewModel> {
        parametersOf(args.parcelId, args.isCallEnabled, args.isSMSEnabled)
    }
    /**
     * navArgs parses the fragment arguments through fromBundle on first access, so a missing or
     * null argument throws here.
     */
    val args by navArgs<ContactCustomerBottomSheetArgs>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.bottom_sheet_simple_text_list, container, false)

    override fun onDestroyView() {
        // Cleared before super so the view model keeps no Context after the view is gone; it is
        // set again on the next view creation.
        viewModel.stringProvider = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.stringProvider = StringProvider(requireContext())

        val binding = SimpleTextListBottomSheetBinding.bind(view).apply {
            lifecycleOwner = viewLifecycleOwner
        }

        // The cast throws if an item is not an Option; the when covers both of its values.
        val adapter = SelectableItemAdapter<ContactCustomerViewModel.Option> { model ->
            when (model.selectableItem as ContactCustomerViewModel.Option) {
                ContactCustomerViewModel.Option.CALL -> {
                    // The view model only notifies the backend when it has a parcel id
                    viewModel.notifyBackendAboutTheCall()

                    // LiveData.setValue must run on the main thread, which holds inside this click
                    // callback.
                    viewModel.eventLiveData.value =
                        Consumable(ContactCustomerViewModel.Event.CallCustomer)
                }

                ContactCustomerViewModel.Option.SMS ->
                    viewModel.eventLiveData.value =
                        Consumable(ContactCustomerViewModel.Event.SMSToCustomer)
            }
        }

        binding.recyclerView.adapter = adapter
        binding.toolbar.setNavigationOnClickListener { dismiss() }

        // Bound to viewLifecycleOwner, so list updates stop when the view is destroyed.
        viewModel.options.observe(viewLifecycleOwner, Observer(adapter::submitList))
        // Any event closes the sheet, whatever its kind; a call or SMS choice is first handed back
        // as the "contactCustomerTypeKey" result.
        viewModel.eventLiveData.observe(viewLifecycleOwner) {
            ProofPhotoActionHandler(24, this)(it)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val d = super.onCreateDialog(savedInstanceState)
        // Lets the sheet draw behind the system bars; skipped if the dialog has no window yet.
        d.window?.let { WindowCompat.setDecorFitsSystemWindows(it, false) }
        return d
    }
}
