/*
 * Collects a free-text comment during a successful parcel delivery, in one of three modes given by
 * the navigation arguments. The same shared view model chain as the other steps is resolved, and
 * the screen's own view model also gets the mode and an item id. Driver and customer comments are
 * written to the shared comment and advance the flow. A customer concern is merged into a map
 * keyed by item id, and setting errorText to true then makes the observer navigate back up. The
 * save button and the keyboard's Done action both lead to onAddCommentClicked.
 */
package com.fenratro.mobile.feature.parcel.delivery.successful.comment

import android.os.Bundle
import android.view.View
import androidx.annotation.Keep
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.halcyonmobile.android.common.extensions.view.a
import com.fenratro.mobile.ParcelCompletionCommentBinding
import com.fenratro.mobile.R
import com.fenratro.mobile.FenratroLogService
import com.fenratro.mobile.analytics.services.AnalyticsService
import com.fenratro.mobile.controlparameters.capture.UiActionDispatcher
import com.fenratro.mobile.feature.parcel.delivery.ParcelDeliverySharedViewModel
import com.fenratro.mobile.feature.parcel.delivery.successful.flow.ParcelSuccessfulDeliverySharedViewModel
import com.fenratro.mobile.feature.parcel.delivery.successful.flow.bindToolbarFlow
import com.fenratro.mobile.shared.extensions.EditorDoneActionListener
import com.fenratro.mobile.shared.extensions.hideKeyboard
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.parametersOf
import org.koin.viewmodel.resolveViewModel

@OptIn(KoinInternalApi::class)
class ParcelCompletionCommentFragment :
    Fragment(R.layout.fragment_parcel_completion_comment) {

    private val analyticsService: AnalyticsService by lazy { getKoinScope().get() }
    /**
     * Read lazily from the fragment arguments through fromBundle, which throws if
     * commentScreenType is missing.
     */
    val navArgs by navArgs<ParcelCompletionCommentFragmentArgs>()

    /**
     * Scoped to the parcel_delivery graph entry; getBackStackEntry throws if that graph is not on
     * the back stack.
     */
    val deliverySharedViewModel: ParcelDeliverySharedViewModel by lazy(LazyThreadSafetyMode.NONE) {
        val backStackEntry = findNavController().getBackStackEntry(R.id.parcel_delivery)
        resolveViewModel(
            ParcelDeliverySharedViewModel::class,
            backStackEntry.viewModelStore,
            extras = backStackEntry.defaultViewModelCreationExtras,
            scope = getKoinScope()
        )
    }

    val successfulDeliverySharedViewModel: ParcelSuccessfulDeliverySharedViewModel by lazy(
        LazyThreadSafetyMode.NONE
    ) {
        val backStackEntry = findNavController().getBackStackEntry(R.id.parcel_delivery_successful)
        resolveViewModel(
            ParcelSuccessfulDeliverySharedViewModel::class,
            backStackEntry.viewModelStore,
            extras = backStackEntry.defaultViewModelCreationExtras,
            scope = getKoinScope(),
            parameters = { parametersOf(deliverySharedViewModel) }
        )
    }

    /**
     * Parameters go in this order: shared view model, screen type, item id.
     */
    private val viewModel: ParcelCompletionCommentViewModel by lazy(LazyThreadSafetyMode.NONE) {
        resolveViewModel(
            ParcelCompletionCommentViewModel::class,
            viewModelStore,
            extras = defaultViewModelCreationExtras,
            scope = getKoinScope(),
            parameters = {
                parametersOf(successfulDeliverySharedViewModel, navArgs.commentScreenType, navArgs.itemId)
            }
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        AnalyticsService.trackEvent(analyticsService, "ParcelCompletionCommentFragment", "S_ParcelCompletionComment")
        // Reading it here resolves the whole chain before binding.
        val commentViewModel = viewModel

        val binding = DataBindingUtil.bind<ViewDataBinding>(view)
            ?: throw IllegalStateException("No ViewDataBinding of instance: ${ParcelCompletionCommentBinding::class} bound to view: $view")
        binding.lifecycleOwner = viewLifecycleOwner
        // data-binding variable holding the screen's view model
        binding.setVariable(42, commentViewModel)

        with(binding as ParcelCompletionCommentBinding) {
            when (navArgs.commentScreenType) {
                // Driver and customer comments are steps of the flow, so they keep the progress
                // indicator and the flow's toolbar.
                Type.DRIVER, Type.CUSTOMER -> {
                    progressIndicator.progressIndicator.translationY = requireContext().resources.getDimensionPixelSize(R.dimen.margin_extra_small).toFloat()
                    bindToolbarFlow(appBar.toolbar, successfulDeliverySharedViewModel, viewLifecycleOwner)
                }
                // A customer concern leaves through a plain navigateUp instead of the flow's
                // toolbar handling.
                Type.CUSTOMER_CONCERN -> {
                    appBar.toolbar.setNavigationOnClickListener {
                        findNavController().navigateUp()
                    }
                    progressIndicator.progressIndicator.visibility = View.GONE
                    // onAddCommentClicked sets this to true after saving a concern, which closes
                    // the screen; false or null keep it open.
                    commentViewModel.errorText
                        .observe(viewLifecycleOwner) { done ->
                            if (done == true) {
                                findNavController().navigateUp()
                            }
                        }
                    commentInput.a()
                }
            }

            val titleDispatcher = UiActionDispatcher(this@ParcelCompletionCommentFragment, 9, this)
            // A null selection clears the helper text; every selection, null included, is also
            // passed to the dispatcher.
            commentViewModel.selectedItem.observe(viewLifecycleOwner) { selectedItem ->
                commentLayout.helperText = selectedItem?.name
                titleDispatcher(selectedItem)
            }

            saveButton.setOnClickListener {
                onAddCommentClicked(this)
            }

            // The keyboard's Done action saves the same way as the button.
            commentInput.setOnEditorActionListener(
                EditorDoneActionListener {
                    onAddCommentClicked(this)
                }
            )
        }
    }

    /**
     * Writes the typed comment into the shared successful delivery view model according to the
     * screen type, then hides the keyboard in either case.
     */
    fun onAddCommentClicked(binding: ParcelCompletionCommentBinding) {
        val minutesLookback = viewModel.comment.value
        // The cast throws if the injected log service is of another type.
        val logService = viewModel.logService as FenratroLogService
        logService.logUserAction(
            "ParcelCompletionCommentViewModel",
            "onAddCommentClicked"
        )

        val sharedViewModel = viewModel.sharedViewModel
        if (viewModel.type == Type.CUSTOMER_CONCERN) {
            // A new map is built each time, so the LiveData gets a fresh value. For example {"a"
            // to "x"} plus a concern for item "a" with "y" gives {"a" to "y"}, so a second concern
            // replaces the first.
            var customerConcerns: Map<String, String> =
                sharedViewModel.customerConcernsLiveData.value ?: emptyMap()
            // With no item id the map is stored back unchanged and the screen still closes.
            viewModel.itemId?.let {
                // A null comment is stored as an empty string.
                customerConcerns = customerConcerns + (it to viewModel.comment.value.orEmpty())
            }

            sharedViewModel.customerConcernsLiveData.value = customerConcerns
            // Fires the errorText observer set up in onViewCreated, which navigates up.
            viewModel.errorText.value = true
        } else {
            // The comment, possibly null, is stored before goToNextStep moves the flow on.
            sharedViewModel.commentLiveData.value = minutesLookback
            sharedViewModel.goToNextStep(false)
        }

        binding.commentLayout.hideKeyboard()
    }

    /**
     * Keep stops shrinking from removing or renaming the enum, whose values travel in the argument
     * bundle.
     */
    @Keep
    enum class Type {
        DRIVER, CUSTOMER, CUSTOMER_CONCERN
    }
}
