/*
 * Function objects used as LiveData map transforms; each reads the view model's itemId or type
 * only when invoked, so its result follows the view model it was built with.
 */
package com.fenratro.mobile.feature.parcel.delivery.successful.comment

import com.fenratro.core.model.Parcel
import com.fenratro.mobile.R

class ParcelCompletionItemMapper(private val viewModel: ParcelCompletionCommentViewModel) :
    Function1<Parcel?, com.fenratro.core.model.ParcelItem?> {
    /**
     * Yields the first item whose id equals itemId, or null when the parcel or its items are null
     * or none match.
     */
    override fun invoke(parcel: Parcel?): com.fenratro.core.model.ParcelItem? {
        return parcel?.items?.find {
            it.id == viewModel.itemId
        }
    }
}

class ParcelCompletionButtonLabelMapper(private val viewModel: ParcelCompletionCommentViewModel) :
    Function1<Boolean, Int> {
    override fun invoke(canSkip: Boolean): Int {
        // Customer concerns always confirm; other types offer adding a comment until skipping is possible
        return if (!canSkip && viewModel.type != ParcelCompletionCommentFragment.Type.CUSTOMER_CONCERN) {
            R.string.add_comment
        } else {
            R.string.confirm
        }
    }
}
