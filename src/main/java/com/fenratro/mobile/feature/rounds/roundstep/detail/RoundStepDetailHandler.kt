/*
 * Works as one function-typed callback for the round step detail screen, so the fragment can pass
 * it wherever a (Any?) -> Unit is accepted. The constructor used fixes the mode. One mode turns
 * ParcelDetailViewModel events into navigation, dialogs, calls and error messages on the fragment;
 * the other rebuilds the service type category views in the on-site container. Both modes work on
 * the fragment and binding passed in. The value is cast unchecked, so each instance must only
 * receive values of the type its mode expects.
 */
package com.fenratro.mobile.feature.rounds.roundstep.detail

import android.content.res.ColorStateList
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.navigation.fragment.findNavController
import coil3.BitmapImage
import coil3.SingletonImageLoader
import coil3.memory.MemoryCache
import coil3.request.ImageRequest
import coil3.request.target
import coil3.size.Dimension
import coil3.size.Size
import com.google.android.material.chip.Chip
import com.google.android.material.color.MaterialColors
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import com.halcyonmobile.android.common.extensions.navigation.findNavControllerAsDestinationChecking
import com.fenratro.core.model.ServiceTypeCategory
import com.fenratro.mobile.MainDirections
import com.fenratro.mobile.R
import com.fenratro.mobile.RoundStepDetailFragmentBinding
import com.fenratro.mobile.feature.parcel.delivery.ParcelDeliveryRouterFragment
import com.fenratro.mobile.feature.parcel.detail.CancelFailureListener
import com.fenratro.mobile.feature.parcel.detail.ImpossibleToLocalizeCancelListener
import com.fenratro.mobile.feature.parcel.detail.ParcelDetailViewModel
import com.fenratro.mobile.feature.parcel.detail.WrongLocationCancelListener
import com.fenratro.mobile.feature.rounds.roundstep.onsite.OnSiteConfirmationViewModel
import com.fenratro.mobile.shared.Consumable
import com.fenratro.mobile.shared.color.applyDialogTint
import com.fenratro.mobile.shared.extensions.safeNavigate
import com.fenratro.mobile.shared.extensions.showError
import com.fenratro.mobile.voip.Option
import timber.log.Timber

// Mode 0 handles the view model events, any other mode renders the service type categories.
class RoundStepDetailHandler private constructor(
        private val mode: Int,
        private val binding: RoundStepDetailFragmentBinding,
        private val fragment: RoundStepDetailFragment
) : (Any?) -> Unit {

    /**
     * Binding-first argument order selects mode 1, the category renderer. The two public
     * constructors differ only in parameter order, so swapping the arguments silently swaps the
     * behaviour.
     */
    constructor(binding: RoundStepDetailFragmentBinding, fragment: RoundStepDetailFragment) : this(1, binding, fragment)

    /**
     * Fragment-first argument order selects mode 0.
     */
    constructor(fragment: RoundStepDetailFragment, binding: RoundStepDetailFragmentBinding) : this(0, binding, fragment)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        when (mode) {
            0 -> {
                // Only the Consumable type is checked at runtime; its generic parameter is erased,
                // so a wrong payload type fails later, in the when branches.
                val event = value as Consumable<ParcelDetailViewModel.Event>
                // When consume() returns null, the handler returns without acting.
                when (val action = (event.consume() ?: return)) {
                    is ParcelDetailViewModel.Event.ContactCustomer -> {
                        val navController = fragment.findNavController()
                        // The contact bottom sheet receives the parcel id and the call and SMS
                        // flags straight from the event.
                        navController.safeNavigate(MainDirections.openContactCustomerBottomSheet(
                                parcelId = action.parcelId,
                                isCallEnabled = action.isCallEnabled,
                                isSMSEnabled = action.isSmsEnabled))
                    }
                    is ParcelDetailViewModel.Event.VOIPSinglePhoneNrCall -> {
                        fragment.startVoipCall()
                    }

                    is ParcelDetailViewModel.Event.VOIPFirstNrFromMultiplePhoneNrsCall -> {
                        Timber.d("TestVOIP: RoundStepDetailFragment startVOIPCallWithFirstExtraPhoneNr")
                        // This case differs from the single-number call only because the view
                        // model's voipParams.option is set to an "extra" option first. It must
                        // stay before startVoipCall.
                        fragment.viewModel.voipParams.option = Option("extra", 0, 0)

                        fragment.startVoipCall()
                    }

                    ParcelDetailViewModel.Event.CallSinglePhoneNr -> fragment.startCall()
                    ParcelDetailViewModel.Event.OnMarkedAsSuccessful -> {
                        // The ids come from the screen, not the event: roundId from the shared
                        // round view model and parcelId from this fragment's nav args.
                        fragment.findNavControllerAsDestinationChecking().navigate(
                                MainDirections.openParcelDelivery(
                                        deliveryFlow = ParcelDeliveryRouterFragment.DeliveryFlow.SUCCESSFUL,
                                        type = ParcelDeliveryRouterFragment.UserType.Driver(
                                                roundId = fragment.roundSharedViewModel.value.roundId,
                                                parcelId = fragment.navArgs.value.parcelId
                                        )
                                )
                        )
                    }
                    is ParcelDetailViewModel.Event.IdentifyRecipient -> {
                        // Uses the local action from RoundStepDetailFragmentDirections, so the
                        // event's parcel id reaches the destination under the "parcelId" key.
                        fragment.findNavControllerAsDestinationChecking().navigate(
                                RoundStepDetailFragmentDirections.actionRoundStepDetailFragmentToRecipientIdentificationFragment(
                                        parcelId = action.parcelId
                                )
                        )
                    }
                    ParcelDetailViewModel.Event.OnMarkAsFailed -> {
                        // Confirming goes to FailureConfirmationListener, bound to the fragment;
                        // cancelling goes to CancelFailureListener.
                        val dialog = MaterialAlertDialogBuilder(fragment.requireContext())
                                .setTitle(fragment.getString(R.string.task_detail_mark_as_failed))
                                .setPositiveButton(R.string.alert_mark_as_failed_action, FailureConfirmationListener(fragment))
                                .setNegativeButton(R.string.cancel, CancelFailureListener())
                                .setMessage(fragment.getString(R.string.alert_mark_as_failed_title))
                                .show()
                        // The tint comes from the metadata view model's platform theme value, read
                        // once here, and is applied to the already shown dialog.
                        dialog.applyDialogTint(fragment.viewModel.metadataViewModel.platformTheme.value)
                        dialog.show()
                    }
                    is ParcelDetailViewModel.Event.OnReturnItemsClick -> {
                        fragment.findNavController().safeNavigate(MainDirections.openReturnItems(action.parcelId))
                    }
                    is ParcelDetailViewModel.Event.DisplayConfirmationDialogNoCoordinates -> {
                        // The OK listener receives the event itself, so its data is still
                        // available when the user confirms.
                        MaterialAlertDialogBuilder(fragment.requireContext())
                                .setTitle(fragment.getString(R.string.warning))
                                .setPositiveButton(R.string.ok, ImpossibleToLocalizeOkListener(fragment, action))
                                .setNegativeButton(R.string.cancel, ImpossibleToLocalizeCancelListener())
                                .setMessage(fragment.getString(R.string.alert_impossible_to_localize))
                                .show()
                                .applyDialogTint(fragment.viewModel.metadataViewModel.platformTheme.value)
                    }
                    is ParcelDetailViewModel.Event.DisplayOnsiteConfirmationDialog -> {
                        val navController = fragment.findNavController()
                        // Latitude and longitude are narrowed to Float to build the
                        // LocationCoordinates that the dialog destination takes.
                        navController.safeNavigate(MainDirections.openOnSiteConfirmationDialog(
                                parcelId = action.parcelId,
                                coordinates =
                                OnSiteConfirmationViewModel.LocationCoordinates(
                                        action.currentCoordinates.latitude.toFloat(),
                                        action.currentCoordinates.longitude.toFloat()
                                )))
                    }
                    is ParcelDetailViewModel.Event.DisplaySimpleOnsiteConfirmationDialog -> {
                        val title = fragment.getString(R.string.warning)
                        val message = fragment.getString(R.string.alert_not_correct_location_title)

                        // As with the localisation warning, the event goes to the OK listener and
                        // the dialog is tinted once shown.
                        MaterialAlertDialogBuilder(fragment.requireContext())
                                .setTitle(title)
                                .setPositiveButton(R.string.ok, WrongLocationOkListener(fragment, action))
                                .setNegativeButton(R.string.cancel, WrongLocationCancelListener())
                                .setMessage(message)
                                .show()
                                .applyDialogTint(fragment.viewModel.metadataViewModel.platformTheme.value)
                    }
                    is ParcelDetailViewModel.Event.ShowError -> {
                        fragment.showError(action.error, binding.coordinator)
                    }

                    is ParcelDetailViewModel.Event.TaskDependencyNotCompleted -> {
                        // The dependent task's sequence fills the description's format argument.
                        // The OK button has a null listener, so tapping it only dismisses the
                        // dialog.
                        val message = fragment.requireContext().getString(R.string.dependent_task_depends_on_description, action.dependentTaskSequence)
                        val title = fragment.getString(R.string.dependent_task_depends_on_title)
                        MaterialAlertDialogBuilder(fragment.requireContext())
                                .setTitle(title)
                                .setPositiveButton(R.string.ok, null)
                                .setMessage(message)
                                .show()
                                .applyDialogTint(fragment.viewModel.metadataViewModel.platformTheme.value)
                    }
                    ParcelDetailViewModel.Event.ClearFocus -> {
                        binding.root.clearFocus()
                    }
                }
            }
            else -> {
                // Only the List type is checked here, so an element that is not a
                // ServiceTypeCategory fails later, inside the loop.
                val categories = value as List<ServiceTypeCategory>
                val root = binding.onSiteContainer
                val flowLayout = binding.flowLayout

                // Views from the previous render are found through the ids the flow helper still
                // references and are removed from the container first. Without this, each new list
                // would stack views on top of the old ones. An empty list therefore just clears
                // the row.
                for (serviceTypeCategoryView in flowLayout.referencedIds) {
                    val view = root.findViewById<View>(serviceTypeCategoryView)
                    root.removeView(view)
                }

                val viewIds: MutableList<Int> = ArrayList()
                categories.forEach { category ->
                    val view = if (category.iconPath != null && category.icon != "no-icon") {
                        ImageView(fragment.requireContext()).apply {
                            category.iconPath?.let { iconPath ->
                                val imageSize = fragment.requireContext().resources.getDimension(R.dimen.second_keyline).toInt()
                                // Coil's memory cache is checked with the icon path as key. Only a
                                // BitmapImage hit is reused directly. A miss, or a cached image of
                                // another type, takes the download branch, which requests the path
                                // at imageSize × imageSize pixels taken from second_keyline.
                                val cachedImage = SingletonImageLoader.get(fragment.requireContext()).memoryCache?.get(MemoryCache.Key(iconPath))?.image
                                val bitmap = (cachedImage as? BitmapImage)?.bitmap
                                if (bitmap == null) {
                                    // If no cached image found download the image
                                    SingletonImageLoader.get(context).enqueue(ImageRequest.Builder(context)
                                            .data(iconPath)
                                            .target(this)
                                            .size(Size(
                                                    Dimension.Pixels(imageSize),
                                                    Dimension.Pixels(imageSize)))
                                            .build()
                                    )
                                } else {
                                    // If cache found use it directly
                                    SingletonImageLoader.get(context).enqueue(ImageRequest.Builder(context)
                                            .data(bitmap)
                                            .target(this)
                                            .build()
                                    )
                                }
                            }
                            // Each view gets a fresh generated id, because the flow helper tracks
                            // views only by id.
                            id = View.generateViewId()
                            // The icon is tinted with colorOnSurface, resolved from this view's
                            // theme, which is the same colour as the chip outline.
                            imageTintList = ColorStateList.valueOf(MaterialColors.getColor(this, R.attr.colorOnSurface))
                            setBackgroundResource(R.drawable.bg_icon_ripple)
                            setOnClickListener {
                                // Every icon gets a click handler; with no description, the
                                // snackbar shows an empty message.
                                Snackbar.make(this, category.description ?: "", Snackbar.LENGTH_SHORT).show()
                            }
                        }
                    } else {
                        Chip(fragment.requireContext()).apply {
                            id = View.generateViewId()
                            text = category.name
                            textAlignment = View.TEXT_ALIGNMENT_CENTER
                            setTextAppearanceResource(R.style.TextAppearance_Fenratro_Caption)
                            // Corners are rounded by margin_extra_small in place of the default
                            // chip shape.
                            shapeAppearanceModel = shapeAppearanceModel.withCornerSize(context.resources.getDimensionPixelSize(R.dimen.margin_extra_small).toFloat())
                            chipBackgroundColor = ColorStateList.valueOf(MaterialColors.getColor(this, R.attr.colorSurface))
                            chipStrokeColor = ColorStateList.valueOf(MaterialColors.getColor(this, R.attr.colorOnSurface))
                            chipStrokeWidth = context.resources.getDimensionPixelSize(R.dimen.divider_height).toFloat()
                            ellipsize = TextUtils.TruncateAt.END
                            // Long names are capped at this width and end in an ellipsis.
                            maxWidth = context.resources.getDimensionPixelSize(R.dimen.product_list_bottom_padding)
                            // Dropping the touch-target padding and the chip's own minimum, then
                            // setting minHeight from second_keyline, gives chips the same height
                            // value that sizes the icons.
                            setEnsureMinTouchTargetSize(false)
                            chipMinHeight = 0f
                            minHeight = context.resources.getDimensionPixelSize(R.dimen.second_keyline)
                            setPadding(0, 0, 0, 0)
                            // Unlike icons, a chip is clickable only when the category has a
                            // description.
                            category.description?.let { description ->
                                setOnClickListener {
                                    Snackbar.make(this, description, Snackbar.LENGTH_SHORT).show()
                                }
                            }
                        }
                    }
                    // The view is added to the container first and then registered with the flow
                    // helper, which positions it by its id.
                    root.addView(view)
                    flowLayout.addView(view)
                    viewIds.add(view.id)
                }
                // Overwriting referencedIds with exactly this render's ids, in list order, leaves
                // no stale ids from earlier renders. With three categories, the helper references
                // those three ids and nothing else.
                flowLayout.referencedIds = viewIds.toIntArray()
            }
        }
    }
}
