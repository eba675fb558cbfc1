package com.fenratro.mobile.feature.parcel.delivery.successful.reject

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.fenratro.core.model.Product
import com.fenratro.core.model.ProductInput

/**
 * Rejection state for this screen, exposed as LiveData: rows, totals, reason menu and one-shot
 * events.
 */
interface RejectedProductsDelegate {

    /** The rejected amount and reason entered for each product. */
    val rejectionEvents: LiveData<Map<Product, ProductInput>?>

    /** The platform's primary colour, which tints the rows. */
    val products: LiveData<String>

    /** True when a rejection needs a reason, i.e. the platform defines rejection reasons. */
    val totalsState: LiveData<Boolean>

    /** The sections the user has collapsed. */
    val reasonsState: MutableLiveData<List<String>>

    /**
     * newAmount is the absolute amount, not a change. The plus and minus callers pass the current
     * amount plus or minus one.
     */
    fun updateAmount(product: Product, newAmount: Double)

    /** Collapses or expands the section with this name. */
    fun selectReason(section: String)

    /**
     * Build a list of UI models from the product inputs, the collapsed sections, the primary colour
     * and whether rejections need a reason.
     */
    fun buildProductList(
        productMapToDisplay: Map<Product, ProductInput>,
        collapsedSections: List<String>,
        rejectionReasonName: String,
        isRejectionMode: Boolean
    ): List<RejectedProductUiModel>
}
