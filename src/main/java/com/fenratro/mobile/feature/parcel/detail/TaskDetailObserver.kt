/*
 * Turns values delivered to it into work on a task detail screen, with the kind set by which of
 * the two public constructors creates it. Kind 0 takes a list of service type categories and
 * rebuilds the icons and chips held by the flow helper inside the on-site container. Kind 1 takes
 * a consumable view model event and either navigates, shows a tinted alert dialog, reports an
 * error or clears focus. Both kinds work on the same fragment and binding, and both return Unit.
 */
package com.fenratro.mobile.feature.parcel.detail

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
import com.google.android.material.chip.Chip
import com.google.android.material.color.MaterialColors
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.fenratro.core.model.ServiceTypeCategory
import com.fenratro.mobile.MainDirections
import com.fenratro.mobile.R
import com.fenratro.mobile.RoundStepDetailFragmentBinding
import com.fenratro.mobile.feature.parcel.delivery.ParcelDeliveryRouterFragment
import com.fenratro.mobile.feature.parcel.delivery.successful.flow.FlowClickListener
import com.fenratro.mobile.feature.rounds.roundstep.onsite.OnSiteConfirmationViewModel
import com.fenratro.mobile.shared.Consumable
import com.fenratro.mobile.shared.color.applyDialogTint
import com.fenratro.mobile.shared.extensions.safeNavigate
import com.fenratro.mobile.shared.extensions.showError

/**
 * Kind 0 renders the service type categories as icons or chips; kind 1 handles view model events.
 */
class TaskDetailObserver private constructor(
    private val kind: Int,
    private val fragment: TaskDetailFragment,
    private val binding: RoundStepDetailFragmentBinding,
) : (Any?) -> Any? {

    /**
     * Putting the binding first selects kind 0, the category renderer; the two constructors differ
     * only in argument order, so swapping the arguments silently changes the behaviour.
     */
    constructor(binding: RoundStepDetailFragmentBinding, fragment: TaskDetailFragment) : this(
        kind = 0,
        fragment = fragment,
        binding = binding,
    )

    /**
     * Putting the fragment first selects kind 1, the event handler.
     */
    constructor(fragment: TaskDetailFragment, binding: RoundStepDetailFragmentBinding) : this(
        kind = 1,
        fragment = fragment,
        binding = binding,
    )

    /**
     * Each branch casts its input without checking, so a value of the wrong type for the kind
     * throws ClassCastException.
     */
    override fun invoke(value: Any?): Any? = when (kind) {
        0 -> {
            // The element type is erased at runtime, so a list holding other objects fails later,
            // when a category property is read.
            val categories = value as List<ServiceTypeCategory>
            val flow = binding.flowLayout
            val layout = binding.onSiteContainer

            // Removing the views the flow still references keeps repeated emissions from stacking;
            // without it every new list would add a second full set of views to the container.
            flow.referencedIds.forEach {
                layout.removeView(layout.findViewById(it))
            }

            // The ids come back in category order, and that order becomes the layout order of the
            // flow.
            val ids = categories.map { category ->
                val view = when {
                    // An image view is used only when a path exists and the icon is not "no-icon";
                    // a category with a path but icon "no-icon" still becomes a chip.
                    category.iconPath != null && category.icon != "no-icon" ->
                        ImageView(fragment.requireContext()).apply {
                            category.iconPath?.let { iconPath ->
                                val size = fragment.requireContext().resources.getDimension(R.dimen.second_keyline).toInt()
                                // Reuse the cached bitmap when the icon was already loaded
                                val bitmap = (SingletonImageLoader.get(fragment.requireContext()).memoryCache?.get(
                                    MemoryCache.Key(iconPath),
                                )?.image as? BitmapImage)?.bitmap
                                // On a cache miss the path is loaded at the second_keyline size;
                                // on a hit the cached bitmap itself is enqueued as data, with no
                                // explicit size.
                                if (bitmap == null) {
                                    SingletonImageLoader.get(context).enqueue(
                                        ImageRequest.Builder(context)
                                            .data(iconPath)
                                            .target(this)
                                            .size(size)
                                            .build(),
                                    )
                                } else {
                                    SingletonImageLoader.get(context).enqueue(
                                        ImageRequest.Builder(context)
                                            .data(bitmap)
                                            .target(this)
                                            .build(),
                                    )
                                }
                            }
                            // The flow references views by id, so each new view needs a freshly
                            // generated one before it is added.
                            id = View.generateViewId()
                            imageTintList = ColorStateList.valueOf(
                                MaterialColors.getColor(this, R.attr.colorOnSurface),
                            )
                            setBackgroundResource(R.drawable.bg_icon_ripple)
                            // The listener receives the whole category; the chip branch passes
                            // only its description and a different number.
                            setOnClickListener(
                                FlowClickListener(fragment, category, 3, this),
                            )
                        }

                    else ->
                        Chip(fragment.requireContext()).apply {
                            id = View.generateViewId()
                            text = category.name
                            setTextAppearanceResource(R.style.TextAppearance_Fenratro_Caption)
                            // Only the corner size changes; the rest of the chip's existing shape
                            // appearance is kept.
                            shapeAppearanceModel = shapeAppearanceModel
                                .withCornerSize(resources.getDimensionPixelSize(R.dimen.margin_extra_small).toFloat())
                            chipBackgroundColor =
                                ColorStateList.valueOf(
                                    MaterialColors.getColor(this, R.attr.colorSurface),
                                )
                            chipStrokeColor = ColorStateList.valueOf(
                                MaterialColors.getColor(this, R.attr.colorOnSurface),
                            )
                            chipStrokeWidth = resources.getDimensionPixelSize(R.dimen.divider_height).toFloat()
                            // The end ellipsis takes effect together with maxWidth below, so a
                            // long category name is cut off instead of widening the chip.
                            ellipsize = TextUtils.TruncateAt.END
                            maxWidth = resources.getDimensionPixelSize(R.dimen.product_list_bottom_padding)
                            // With the touch target padding off and chipMinHeight at 0, minHeight
                            // alone sets the height, which is the same second_keyline dimension
                            // used for the icon size.
                            setEnsureMinTouchTargetSize(false)
                            chipMinHeight = 0f
                            minHeight = resources.getDimensionPixelSize(R.dimen.second_keyline)
                            setPadding(0, 0, 0, 0)
                            // A chip without a description gets no click listener.
                            category.description?.let {
                                setOnClickListener(
                                    FlowClickListener(fragment, it, 2, this),
                                )
                            }
                        }
                }

                // The view must be a child of the container before the flow can position it, so it
                // is added there first.
                layout.addView(view)
                flow.addView(view)
                view.id
            }

            // Assigning the complete id array replaces whatever the per-view additions left, so
            // the references match exactly the new views; this is the list the next call removes.
            flow.referencedIds = ids.toIntArray()
            Unit
        }

        else -> {
            // consume yields null once the event has already been handled, and null falls through
            // to the final else without effect, so a replayed event does not act twice.
            val event = (value as Consumable<ParcelDetailViewModel.Event>).consume()
            when (event) {
                is ParcelDetailViewModel.Event.ContactCustomer -> {
                    fragment.findNavController().safeNavigate(
                        MainDirections.openContactCustomerBottomSheet(
                            event.parcelId,
                            event.isCallEnabled,
                            event.isSmsEnabled,
                        ),
                    )
                }

                ParcelDetailViewModel.Event.OnMarkAsFailed -> {
                    // The theme colour is read when the event arrives and tints the dialog after
                    // create, before it is shown.
                    val primaryColor = fragment.viewModel.metadataViewModel.platformTheme.value
                    (
                        MaterialAlertDialogBuilder(fragment.requireContext())
                            .setTitle(fragment.getString(R.string.task_detail_mark_as_failed))
                            .setMessage(fragment.getString(R.string.alert_mark_as_failed_title))
                            .setPositiveButton(R.string.alert_mark_as_failed_action, FailureConfirmationListener(fragment))
                            .setNegativeButton(R.string.cancel, CancelFailureListener())
                        ).create().apply { applyDialogTint(primaryColor) }.show()
                }

                ParcelDetailViewModel.Event.OnMarkedAsSuccessful -> {
                    // The parcel id comes from the fragment's navigation arguments, not from the
                    // event.
                    fragment.findNavController().safeNavigate(
                        MainDirections.openParcelDelivery(
                            ParcelDeliveryRouterFragment.DeliveryFlow.SUCCESSFUL,
                            ParcelDeliveryRouterFragment.UserType.CollectionPointManager(parcelId = fragment.args.parcelId),
                        ),
                    )
                }

                is ParcelDetailViewModel.Event.ShowError -> {
                    // The error is shown against the coordinator view of this screen.
                    fragment.showError(event.error, binding.coordinator)
                }

                is ParcelDetailViewModel.Event.OnReturnItemsClick -> {
                    fragment.findNavController().safeNavigate(
                        MainDirections.openReturnItems(
                            parcelId = event.parcelId,
                        ),
                    )
                }

                is ParcelDetailViewModel.Event.DisplayConfirmationDialogNoCoordinates -> {
                    val primaryColor = fragment.viewModel.metadataViewModel.platformTheme.value
                    (
                        MaterialAlertDialogBuilder(fragment.requireContext())
                            .setTitle(fragment.getString(R.string.warning))
                            .setMessage(fragment.getString(R.string.alert_impossible_to_localize))
                            .setPositiveButton(R.string.ok, ImpossibleToLocalizeListener(fragment, event))
                            .setNegativeButton(R.string.cancel, ImpossibleToLocalizeCancelListener())
                        ).create().apply { applyDialogTint(primaryColor) }.show()
                }

                is ParcelDetailViewModel.Event.DisplayOnsiteConfirmationDialog -> {
                    // Each coordinate is converted with toFloat to build the location passed to
                    // the on-site dialog.
                    fragment.findNavController().safeNavigate(
                        MainDirections.openOnSiteConfirmationDialog(
                            event.parcelId,
                            coordinates = OnSiteConfirmationViewModel.LocationCoordinates(event.currentCoordinates.latitude.toFloat(), event.currentCoordinates.longitude.toFloat()),
                        ),
                    )
                }

                is ParcelDetailViewModel.Event.DisplaySimpleOnsiteConfirmationDialog -> {
                    val primaryColor = fragment.viewModel.metadataViewModel.platformTheme.value
                    (
                        MaterialAlertDialogBuilder(fragment.requireContext())
                            .setTitle(fragment.getString(R.string.warning))
                            .setMessage(fragment.getString(R.string.alert_not_correct_location_title))
                            .setPositiveButton(R.string.ok, WrongLocationListener(fragment, event))
                            .setNegativeButton(R.string.cancel, WrongLocationCancelListener())
                        ).create().apply { applyDialogTint(primaryColor) }.show()
                }

                // Clearing focus on the root view takes focus away from whichever child holds it.
                ParcelDetailViewModel.Event.ClearFocus -> {
                    binding.root.clearFocus()
                }

                // Calls, recipient identification and dependencies belong to the round step detail;
                // a consumed event (null) does nothing.
                else -> Unit
            }
            // Both branches end in Unit, so the caller never gets a useful result back.
            Unit
        }
    }
}
