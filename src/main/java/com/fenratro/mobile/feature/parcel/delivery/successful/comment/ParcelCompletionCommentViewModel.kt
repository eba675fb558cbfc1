/*
 * Holds the editing state for one completion comment screen, built on the shared
 * successful-delivery view model. The comment text is seeded from the shared store according to
 * type, while the save state, button label and selected item are LiveData derived from the shared
 * progress, canSkip and parcel streams.
 */
package com.fenratro.mobile.feature.parcel.delivery.successful.comment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import com.fenratro.mobile.R
import com.fenratro.mobile.feature.parcel.delivery.successful.flow.ParcelSuccessfulDeliverySharedViewModel
import com.fenratro.mobile.logging.services.LogService
import com.fenratro.mobile.shared.extensions.combineTwoLiveData

class ParcelCompletionCommentViewModel(
    val sharedViewModel: ParcelSuccessfulDeliverySharedViewModel,
    val type: ParcelCompletionCommentFragment.Type,
    val itemId: String?,
    val logService: LogService?
) : ViewModel() {
    /**
     * Read once at construction: for a concern, the value stored under itemId in the concerns map,
     * otherwise the shared comment; orEmpty turns a missing value into an empty string.
     */
    val comment = MutableLiveData(
        when (type) {
            ParcelCompletionCommentFragment.Type.CUSTOMER_CONCERN -> sharedViewModel
                .customerConcernsLiveData.value?.entries?.find { it.key == itemId }?.value
            else -> sharedViewModel.commentLiveData.value
        }.orEmpty()
    )
    /**
     * True while the comment can be saved: some text entered and nothing in progress. A null
     * comment counts as empty, and a null progress value as not in progress.
     */
    val commentState = comment.combineTwoLiveData(sharedViewModel.progressLiveData) { comment, progress ->
        comment.orEmpty().isNotBlank() && progress != true
    }
    /**
     * For example, canSkip false with DRIVER gives add_comment, and canSkip true gives confirm.
     */
    val buttonLabel = sharedViewModel.canSkipLiveData.map(
        ParcelCompletionButtonLabelMapper(this)
    )
    /**
     * Both when expressions cover every Type without an else, so adding a Type fails to compile
     * until it is mapped here.
     */
    val hintResId = when (type) {
        ParcelCompletionCommentFragment.Type.DRIVER -> R.string.add_comment_driver_hint
        ParcelCompletionCommentFragment.Type.CUSTOMER -> R.string.add_comment_customer_hint
        ParcelCompletionCommentFragment.Type.CUSTOMER_CONCERN -> R.string.concerns_your_concern
    }
    val descriptionResId = when (type) {
        ParcelCompletionCommentFragment.Type.DRIVER -> R.string.add_comment_description
        ParcelCompletionCommentFragment.Type.CUSTOMER -> R.string.add_comment_description
        ParcelCompletionCommentFragment.Type.CUSTOMER_CONCERN -> R.string.concerns_express_your_concern
    }
    val selectedItem = sharedViewModel.parcelLiveData.map(
        ParcelCompletionItemMapper(this)
    )
    val errorText = MutableLiveData<Boolean>()
}
