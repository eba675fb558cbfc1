/*
 * Builds the navigation requests for the app's global actions. Each companion factory wraps its
 * arguments in a private NavDirections class, and the navigation library reads that object's
 * actionId to pick the action and its arguments to fill the destination's Bundle. Callers can only
 * use the factories, because every action class is private and the outer class has a private
 * constructor. No state is shared. Each arguments read builds a new Bundle from the fields:
 * strings, booleans and ints go in directly, and object types are stored as Parcelable or
 * Serializable after a runtime class check.
 */
package com.fenratro.mobile

import android.os.Bundle
import android.os.Parcelable
import androidx.activity.SafeArgsThrowHelper
import androidx.annotation.StringRes
import androidx.navigation.NavDirections
import com.fenratro.mobile.feature.parcel.delivery.ParcelDeliveryRouterFragment
import com.fenratro.mobile.feature.rounds.close.end.RoundEndAdditionalInfoParam
import com.fenratro.mobile.feature.rounds.preparation.itemdetail.ItemDetailViewModel
import com.fenratro.mobile.feature.rounds.preparation.itemdetail.quantity.AmountInputViewModel
import com.fenratro.mobile.feature.rounds.roundstep.list.ListFilterType
import com.fenratro.mobile.feature.rounds.roundstep.onsite.OnSiteConfirmationViewModel
import com.fenratro.mobile.feature.scanner.EScannerType
import com.fenratro.mobile.feature.scanner.select.EScanningMethod
import com.fenratro.mobile.feature.update.ShouldUpdateResult
import com.fenratro.mobile.feature.update.UpdateAppFragment
import com.fenratro.mobile.shared.reason.selection.ReasonSelectionFragment
import java.io.Serializable

/**
 * Abstract with a private constructor, so it is never instantiated. It only groups the companion
 * factories and the private action classes.
 */
abstract class MainDirections private constructor() {
    /**
     * Every factory returns the plain NavDirections interface, so callers cannot reach the
     * concrete class or its fields. Equality between two results still follows the concrete class,
     * which for data classes means field-by-field comparison.
     */
    companion object {
        /**
         * Show address actions
         */
        fun openAddressActionsBottomSheet(
            requestKey: String
        ): NavDirections = ActionGlobalAddressActionsBottomSheet(
            requestKey
        )

        /**
         * Show phone numbers
         */
        fun openPhoneNrsBottomSheet(
            phoneNumbers: Array<String>
        ): NavDirections = ActionGlobalPhoneNrsBottomSheet(
            phoneNumbers
        )

        /**
         * Parameters come in a different order than the constructor's: parcelId is first here and
         * last there. The call maps them by position, so the two Boolean flags would still compile
         * if swapped by mistake.
         */
        fun openContactCustomerBottomSheet(
            parcelId: String,
            isCallEnabled: Boolean,
            isSMSEnabled: Boolean,
        ): NavDirections = ActionGlobalContactCustomerBottomSheet(
            isCallEnabled,
            isSMSEnabled,
            parcelId,
        )

        /**
         * All three flags default to false, so openTaskDetailFragment(id) opens with every flag
         * off. Each flag is still written to the Bundle when false.
         */
        fun openTaskDetailFragment(
            parcelId: String,
            readOnlyItemDetail: Boolean = false,
            readOnly: Boolean = false,
            dispatcher: Boolean = false,
        ): NavDirections = ActionGlobalTaskDetailFragment(
            parcelId,
            readOnlyItemDetail,
            readOnly,
            dispatcher
        )

        /**
         * No defaults here, so readOnly must always be stated by the caller.
         */
        fun openItemDetailFragment(
            userType: ItemDetailViewModel.UserType,
            readOnly: Boolean
        ): NavDirections = ActionGlobalItemDetailFragment(
            userType,
            readOnly
        )

        /**
         * roundId may be null, and it is still written to the Bundle as a roundId entry holding
         * null rather than being left out.
         */
        fun openServiceDetailFragment(
            parcelId: String,
            serviceId: String,
            roundId: String?,
        ): NavDirections = ActionGlobalServiceDetailFragment(
            parcelId,
            serviceId,
            roundId,
        )

        /**
         * Takes no input. The action it returns always carries dispatcherName as null.
         */
        fun openSignatureFragment(): NavDirections = ActionGlobalSignatureFragment()

        fun openMessagesFragment(parcelId: String): NavDirections = ActionGlobalMessagesFragment(parcelId)

        /**
         * coordinates may be null. The action then stores a null coordinates entry next to
         * parcelId.
         */
        fun openOnSiteConfirmationDialog(
            parcelId: String,
            coordinates: OnSiteConfirmationViewModel.LocationCoordinates?
        ): NavDirections = ActionGlobalOnSiteConfirmationDialog(
            parcelId,
            coordinates
        )

        /**
         * selectedItemRes is a string resource id carried as an int, not the text itself.
         */
        fun openFilterOptionsBottomSheet(
            filterType: ListFilterType,
            @StringRes selectedItemRes: Int,
        ): NavDirections = ActionGlobalFilterOptionsBottomSheet(
            filterType,
            selectedItemRes,
        )

        fun openIncompleteRoundConfirmationDialog(
            title: String,
            message: String
        ): NavDirections = ActionGlobalIncompleteRoundConfirmationDialog(
            title,
            message
        )

        /**
         * A null endParams is allowed and ends up as a null endParams entry in the Bundle.
         */
        fun openRoundEndAdditionalInfoFragment(
            endParams: RoundEndAdditionalInfoParam?,
        ): NavDirections = ActionGlobalRoundEndAdditionalInfoFragment(endParams)

        /**
         * Uses the same action class with endParams fixed to null, so its result equals
         * openRoundEndAdditionalInfoFragment(null).
         */
        fun openEmptyRoundEndAdditionalInfoFragment(): NavDirections = ActionGlobalRoundEndAdditionalInfoFragment(null)

        fun openRoundDetail(
            roundId: String
        ) : NavDirections = ActionRoundDetail(
            roundId
        )

        fun openReasonSelection(
            type: ParcelDeliveryRouterFragment.UserType,
            flowType: ReasonSelectionFragment.FlowType,
        ): NavDirections = ActionGlobalToReasonSelection(type, flowType)

        /**
         * By default there is no hint text, manual input is on and hub scan is off. isHubScan is
         * passed by name while the first two go by position.
         */
        fun openBarcodeScannerFragment(
            scanHintText: String? = null,
            manualInputEnabled: Boolean = true,
            isHubScan: Boolean = false,
            ): NavDirections = ActionGlobalBarcodeScannerFragment(
            scanHintText,
            manualInputEnabled,
            isHubScan = isHubScan
        )

        fun openParcelDelivery(
            deliveryFlow: ParcelDeliveryRouterFragment.DeliveryFlow,
            type: ParcelDeliveryRouterFragment.UserType,
        ): NavDirections = ActionGlobalParcelDelivery(deliveryFlow, type)

        /**
         * Unlike openBarcodeScannerFragment, isHubScan has no default here and must be passed by
         * the caller.
         */
        fun openSelectScannerTypeBottomSheet(
            selectedMethod: EScanningMethod,
            scannerType: EScannerType,
            isHubScan: Boolean
        ): NavDirections = ActionGlobalSelectScannerTypeBottomSheet(
            selectedMethod,
            scannerType,
            isHubScan
        )

        fun openRoundMap(
            roundId: String
        ): NavDirections = ActionGlobalRoundMap(
            roundId
        )

        fun openReturnItems(parcelId: String): NavDirections = ActionGlobalReturnItems(parcelId)

        /**
         * Only entity is passed, so the action's titleRes always keeps its default string
         * resource.
         */
        fun openAmountInputDialog(
            entity: AmountInputViewModel.EntityInput
        ): NavDirections = ActionGlobalAmountInputDialog(
            entity
        )

        fun openFullScreenImage(
            imageUri: String
        ): NavDirections = ActionGlobalToFullScreenImage(
            imageUri
        )

        /**
         * Both arguments are object types. They are stored through the Parcelable-or-Serializable
         * check in ActionGlobalUpdateApp.
         */
        fun openUpdateApp(
            openedFrom: UpdateAppFragment.OpenedFrom,
            initState: ShouldUpdateResult
        ): NavDirections = ActionGlobalUpdateApp(
            openedFrom,
            initState
        )
    }

    /**
     * A data class compares array properties by reference, so equals, hashCode and toString are
     * overridden below to use the array contents. The class keeps the caller's array reference, so
     * later edits to that array show up in later arguments reads and in equality.
     */
    private data class ActionGlobalPhoneNrsBottomSheet(
        val phoneNumbers: Array<String>
    ) : NavDirections {
        /**
         * A getter, so every read builds a fresh Bundle from the current field. Changing one
         * returned Bundle does not affect the next.
         */
        override val arguments: Bundle get() = Bundle().also {
            it.putStringArray("phoneNumbers", this.phoneNumbers)
        }

        /**
         * Resource id of the action in the app's R class. The navigation library uses it to find
         * which destination to open.
         */
        override val actionId: Int get() = R.id.action_global_phoneNrsBottomSheet

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionGlobalPhoneNrsBottomSheet) return false
            // Compares the array contents
            return this.phoneNumbers.contentEquals(other.phoneNumbers)
        }

        /**
         * Content-based, so instances sharing one array always hash alike. Distinct arrays with
         * equal contents also hash alike and compare equal through equals above.
         */
        override fun hashCode(): Int {
            return this.phoneNumbers.contentHashCode()
        }

        override fun toString(): String {
            // contentToString lists the elements, so two numbers print as phoneNumbers=[first,
            // second] rather than an array identity.
            return "ActionGlobalPhoneNrsBottomSheet(phoneNumbers=${this.phoneNumbers.contentToString()})"
        }
    }

    /**
     * A single string argument, so the default data class equality and hashing are enough.
     */
    private data class ActionGlobalAddressActionsBottomSheet(
        val requestKey: String
    ) : NavDirections {
        override val arguments: Bundle get() = Bundle().also {
            it.putString("requestKey", this.requestKey)
        }

        override val actionId: Int get() = R.id.action_global_addressActionsBottomSheet
    }

    private data class ActionGlobalContactCustomerBottomSheet(
        val isCallEnabled: Boolean,
        val isSMSEnabled: Boolean,
        val parcelId: String,
    ) : NavDirections {
        /**
         * Bundle entries are looked up by key, so writing parcelId first here despite its last
         * place in the constructor has no effect on readers.
         */
        override val arguments: Bundle get() = Bundle().also {
            it.putString("parcelId", this.parcelId)
            it.putBoolean("isCallEnabled", this.isCallEnabled)
            it.putBoolean("isSMSEnabled", this.isSMSEnabled)
        }

        /**
         * Each action class returns its own action id, paired with the argument keys it writes.
         */
        override val actionId: Int get() = R.id.action_global_contactCustomerBottomSheet
    }

    private data class ActionGlobalTaskDetailFragment(
        val parcelId: String,
        val readOnlyItemDetail: Boolean,
        val readOnly: Boolean,
        val dispatcher: Boolean,
    ) : NavDirections {
        /**
         * Writes every flag explicitly, so a reader finds false rather than a missing key when a
         * flag is off.
         */
        override val arguments: Bundle get() = Bundle().also {
            it.putString("parcelId", this.parcelId)
            it.putBoolean("readOnlyItemDetail", this.readOnlyItemDetail)
            it.putBoolean("readOnly", this.readOnly)
            it.putBoolean("dispatcher", this.dispatcher)
        }

        override val actionId: Int get() = R.id.action_global_taskDetailFragment
    }

    private data class ActionGlobalItemDetailFragment(
        val userType: ItemDetailViewModel.UserType,
        val readOnly: Boolean
    ) : NavDirections {
        /**
         * The type check runs on the declared class at runtime. Parcelable is tested first, so a
         * type implementing both goes in as Parcelable. Enums implement Serializable, so they take
         * the second branch. Any other type makes reading arguments throw.
         */
        override val arguments: Bundle get() = Bundle().also {
            if (Parcelable::class.java.isAssignableFrom(ItemDetailViewModel.UserType::class.java)) {
                // The cast only runs after the class check passes, so it cannot fail at this
                // point.
                it.putParcelable("userType", this.userType as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ItemDetailViewModel.UserType::class.java)) {
                it.putSerializable("userType", this.userType as Serializable)
            } else {
                SafeArgsThrowHelper.throwUnsupportedType("${ItemDetailViewModel.UserType::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
            }

            // Written after the userType block, so it is only reached once userType has been
            // stored.
            it.putBoolean("readOnly", this.readOnly)
        }

        override val actionId: Int get() = R.id.action_global_itemDetailFragment
    }

    private data class ActionGlobalServiceDetailFragment(
        val parcelId: String,
        val serviceId: String,
        val roundId: String?,
    ) : NavDirections {
        override val arguments: Bundle get() = Bundle().also {
            it.putString("parcelId", this.parcelId)
            it.putString("serviceId", this.serviceId)
            it.putString("roundId", this.roundId)
        }

        override val actionId: Int get() = R.id.action_global_serviceDetailFragment
    }

    /**
     * A plain class rather than a data class because it has no properties. Equality and hashing
     * are therefore defined by hand below.
     */
    private class ActionGlobalSignatureFragment() : NavDirections {
        override val arguments: Bundle get() = Bundle().also {
            // Writes the key with a null value, so the Bundle contains dispatcherName even though
            // it carries nothing.
            it.putString("dispatcherName", null)
        }

        override val actionId: Int get() = R.id.action_global_signatureFragment

        override fun equals(other: Any?): Boolean {
            // Any two instances compare equal, since they hold no data that could differ.
            return this === other || other is ActionGlobalSignatureFragment
        }

        override fun hashCode(): Int {
            // A constant hash keeps the contract with equals: equal instances must hash alike, and
            // here all instances are equal.
            return 0
        }

        override fun toString(): String {
            // Fixed text that matches the single argument the Bundle always carries.
            return "ActionGlobalSignatureFragment(dispatcherName=null)"
        }
    }

    private data class ActionGlobalMessagesFragment(
        val parcelId: String
    ) : NavDirections {
        override val arguments: Bundle get() = Bundle().also {
            it.putString("parcelId", this.parcelId)
        }

        override val actionId: Int get() = R.id.action_global_messagesFragment
    }

    private data class ActionGlobalOnSiteConfirmationDialog(
        val parcelId: String,
        val coordinates: OnSiteConfirmationViewModel.LocationCoordinates?
    ) : NavDirections {
        override val arguments: Bundle get() = Bundle().also {
            it.putString("parcelId", this.parcelId)
            // putParcelable below takes coordinates without a cast, which compiles only if
            // LocationCoordinates is Parcelable. The first test therefore always passes.
            if (Parcelable::class.java.isAssignableFrom(OnSiteConfirmationViewModel.LocationCoordinates::class.java)) {
                // A null coordinates value is stored as a null Parcelable entry under the same
                // key.
                it.putParcelable("coordinates", this.coordinates)
            } else if (Serializable::class.java.isAssignableFrom(OnSiteConfirmationViewModel.LocationCoordinates::class.java)) {
                it.putSerializable("coordinates", this.coordinates as Serializable?)
            } else {
                SafeArgsThrowHelper.throwUnsupportedType("${OnSiteConfirmationViewModel.LocationCoordinates::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
            }
        }

        override val actionId: Int get() = R.id.action_global_onSiteConfirmationDialog
    }

    private data class ActionGlobalFilterOptionsBottomSheet(
        val filterType: ListFilterType,
        @StringRes val selectedItemRes: Int
    ) : NavDirections {
        override val arguments: Bundle get() = Bundle().also {
            // Tests the declared class, not the instance, so the branch taken is fixed for the
            // type and does not depend on the value passed.
            if (Parcelable::class.java.isAssignableFrom(ListFilterType::class.java)) {
                it.putParcelable("filterType", this.filterType as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ListFilterType::class.java)) {
                it.putSerializable("filterType", this.filterType as Serializable)
            } else {
                SafeArgsThrowHelper.throwUnsupportedType("${ListFilterType::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
            }

            // Stores the resource id as an int. A zero or invalid id is passed through unchecked.
            it.putInt("selectedItemRes", this.selectedItemRes)
        }

        override val actionId: Int get() = R.id.action_global_filterOptionsBottomSheet
    }

    private data class ActionGlobalIncompleteRoundConfirmationDialog(
        val title: String,
        val message: String
    ) : NavDirections {
        override val arguments: Bundle get() = Bundle().also {
            // Both strings are stored as given. Empty text is not filtered.
            it.putString("title", this.title)
            it.putString("message", this.message)
        }

        override val actionId: Int get() = R.id.action_global_incompleteRoundConfirmationDialog
    }

    private data class ActionGlobalRoundEndAdditionalInfoFragment(
        val endParams: RoundEndAdditionalInfoParam?
    ) : NavDirections {
        override val arguments: Bundle get() = Bundle().also {
            // endParams goes to putParcelable without a cast, which compiles only if
            // RoundEndAdditionalInfoParam is Parcelable. The first test therefore always passes,
            // including for null.
            if (Parcelable::class.java.isAssignableFrom(RoundEndAdditionalInfoParam::class.java)) {
                it.putParcelable("endParams", this.endParams)
            } else if (Serializable::class.java.isAssignableFrom(RoundEndAdditionalInfoParam::class.java)) {
                it.putSerializable("endParams", this.endParams as Serializable?)
            }
        }

        override val actionId: Int get() =
            R.id.action_global_roundEndAdditionalInfoFragment
    }

    private data class ActionRoundDetail(
        val roundId: String
    ) : NavDirections {
        /**
         * Stores only the round id under the roundId key.
         */
        override val arguments: Bundle get() = Bundle().also {
            it.putString("roundId", this.roundId)
        }

        override val actionId: Int get() = R.id.action_round_detail
    }

    private data class ActionGlobalToReasonSelection(
        val type: ParcelDeliveryRouterFragment.UserType,
        val flowType: ReasonSelectionFragment.FlowType,
    ) : NavDirections {
        override val arguments: Bundle get() = Bundle().also {
            // type and flowType are checked and stored independently, each under its own key.
            if (Parcelable::class.java.isAssignableFrom(ParcelDeliveryRouterFragment.UserType::class.java)) {
                it.putParcelable("type", this.type as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ParcelDeliveryRouterFragment.UserType::class.java)) {
                it.putSerializable("type", this.type as Serializable)
            } else {
                SafeArgsThrowHelper.throwUnsupportedType("${ParcelDeliveryRouterFragment.UserType::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
            }
            // Same check, applied to the flow type's declared class.
            if (Parcelable::class.java.isAssignableFrom(ReasonSelectionFragment.FlowType::class.java)) {
                it.putParcelable("flowType", this.flowType as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ReasonSelectionFragment.FlowType::class.java)) {
                it.putSerializable("flowType", this.flowType as Serializable)
            } else {
                SafeArgsThrowHelper.throwUnsupportedType("${ReasonSelectionFragment.FlowType::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
            }
        }

        override val actionId: Int get() = R.id.action_global_to_reason_selection
    }

    private data class ActionGlobalBarcodeScannerFragment(
        val scanHintText: String?,
        val manualInputEnabled: Boolean,
        val isHubScan: Boolean,
    ) : NavDirections {
        override val arguments: Bundle get() = Bundle().also {
            // scanHintText may be null and is then written as a null string entry.
            it.putString("scanHintText", this.scanHintText)
            it.putBoolean("manualInputEnabled", this.manualInputEnabled)
            it.putBoolean("isHubScan", this.isHubScan)
        }

        override val actionId: Int get() = R.id.action_global_barcodeScannerFragment
    }

    private data class ActionGlobalParcelDelivery(
        val deliveryFlow: ParcelDeliveryRouterFragment.DeliveryFlow,
        val type: ParcelDeliveryRouterFragment.UserType
    ) : NavDirections {
        /**
         * Uses the same type key and storage rule for UserType as ActionGlobalToReasonSelection.
         */
        override val arguments: Bundle get() = Bundle().also {
            if (Parcelable::class.java.isAssignableFrom(ParcelDeliveryRouterFragment.DeliveryFlow::class.java)) {
                it.putParcelable("deliveryFlow", this.deliveryFlow as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ParcelDeliveryRouterFragment.DeliveryFlow::class.java)) {
                it.putSerializable("deliveryFlow", this.deliveryFlow as Serializable)
            } else {
                SafeArgsThrowHelper.throwUnsupportedType("${ParcelDeliveryRouterFragment.DeliveryFlow::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
            }
            // Runs only after deliveryFlow has been stored by the block above.
            if (Parcelable::class.java.isAssignableFrom(ParcelDeliveryRouterFragment.UserType::class.java)) {
                it.putParcelable("type", this.type as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ParcelDeliveryRouterFragment.UserType::class.java)) {
                it.putSerializable("type", this.type as Serializable)
            } else {
                SafeArgsThrowHelper.throwUnsupportedType("${ParcelDeliveryRouterFragment.UserType::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
            }
        }

        override val actionId: Int get() = R.id.action_global_parcel_delivery
    }

    private data class ActionGlobalSelectScannerTypeBottomSheet(
        val selectedMethod: EScanningMethod,
        val scannerType: EScannerType,
        val isHubScan: Boolean
    ) : NavDirections {
        override val arguments: Bundle get() = Bundle().also {
            // The two enum-like arguments are each stored under their own key through the same
            // class check.
            if (Parcelable::class.java.isAssignableFrom(EScanningMethod::class.java)) {
                it.putParcelable("selectedMethod", this.selectedMethod as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(EScanningMethod::class.java)) {
                it.putSerializable("selectedMethod", this.selectedMethod as Serializable)
            } else {
                SafeArgsThrowHelper.throwUnsupportedType("${EScanningMethod::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
            }
            if (Parcelable::class.java.isAssignableFrom(EScannerType::class.java)) {
                it.putParcelable("scannerType", this.scannerType as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(EScannerType::class.java)) {
                it.putSerializable("scannerType", this.scannerType as Serializable)
            } else {
                SafeArgsThrowHelper.throwUnsupportedType("${EScannerType::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
            }
            // The Boolean is written last, after both object arguments have been stored.
            it.putBoolean("isHubScan", isHubScan)
        }

        override val actionId: Int get() = R.id.action_global_selectScannerTypeBottomSheet
    }

    private data class ActionGlobalRoundMap( 
        val roundId: String
    ) : NavDirections {
        /**
         * Writes the same roundId key as ActionRoundDetail, but under a different action id.
         */
        override val arguments: Bundle get() = Bundle().also {
            it.putString("roundId", this.roundId)
        }

        override val actionId: Int get() = R.id.action_global_round_map
    }

    private data class ActionGlobalReturnItems(
        val parcelId: String
    ) : NavDirections {
        /**
         * Stores only the parcel id under the parcelId key.
         */
        override val arguments: Bundle get() = Bundle().also {
            it.putString("parcelId", this.parcelId)
        }
        override val actionId: Int get() = R.id.action_global_return_items
    }

    /**
     * titleRes is a data class property, so it takes part in equals and hashCode. Since the
     * factory never sets it, every instance built there holds the default.
     */
    private data class ActionGlobalAmountInputDialog(
        val entity: AmountInputViewModel.EntityInput,
        @StringRes val titleRes: Int = R.string.preparation_amount_input_dialog_title
    ) : NavDirections {
        override val arguments: Bundle get() = Bundle().also {
            if (Parcelable::class.java.isAssignableFrom(AmountInputViewModel.EntityInput::class.java)) {
                it.putParcelable("entity", this.entity as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(AmountInputViewModel.EntityInput::class.java)) {
                it.putSerializable("entity", this.entity as Serializable)
            } else {
                SafeArgsThrowHelper.throwUnsupportedType("${AmountInputViewModel.EntityInput::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
            }
            // Stores the title as a resource id, not resolved text.
            it.putInt("titleRes", this.titleRes)
        }

        override val actionId: Int get() = R.id.action_global_amountInputDialog
    }

    private data class ActionGlobalToFullScreenImage(
        val imageUri: String
    ) : NavDirections {
        override val arguments: Bundle get() = Bundle().also {
            // Stores the image location as a plain string. It is not parsed or validated here.
            it.putString("imageUri", this.imageUri)
        }

        override val actionId: Int get() = R.id.action_global_to_fullScreenImage
    }

    private data class ActionGlobalUpdateApp(
        val openedFrom: UpdateAppFragment.OpenedFrom,
        val initState: ShouldUpdateResult
    ) : NavDirections {
        override val arguments: Bundle get() = Bundle().also {
            // openedFrom and initState each go through their own class check and are stored under
            // separate keys.
            if (Parcelable::class.java.isAssignableFrom(UpdateAppFragment.OpenedFrom::class.java)) {
                it.putParcelable("openedFrom", this.openedFrom as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(UpdateAppFragment.OpenedFrom::class.java)) {
                it.putSerializable("openedFrom", this.openedFrom as Serializable)
            } else {
                SafeArgsThrowHelper.throwUnsupportedType("${UpdateAppFragment.OpenedFrom::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
            }
            // initState is stored by the same rule as openedFrom, based on its own declared class.
            if (Parcelable::class.java.isAssignableFrom(ShouldUpdateResult::class.java)) {
                it.putParcelable("initState", this.initState as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ShouldUpdateResult::class.java)) {
                it.putSerializable("initState", this.initState as Serializable)
            } else {
                SafeArgsThrowHelper.throwUnsupportedType("${ShouldUpdateResult::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
            }
        }

        /**
         * Resource id that pairs this action with its openedFrom and initState arguments.
         */
        override val actionId: Int get() = R.id.action_global_update_app
    }
}
