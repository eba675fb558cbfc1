package com.fenratro.mobile.feature.parcel.delivery.successful.reject

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.fenratro.core.model.Product

/**
 * Rejection state for this screen, exposed as LiveData: rows, totals, reason menu and one-shot
 * events.
 */
interface RejectedProductsDelegate {

    val rejectionEvents: LiveData<Event<RejectionViewModelEvent>>

    val products: LiveData<List<RejectedProductUiModel>>

    val totalsState: LiveData<RejectedProductsTotalsState>

    val reasonsState: MutableLiveData<List<RejectionMenuModel>>

    /**
     * newAmount is the absolute amount, not a change. The plus and minus callers pass the current
     * amount plus or minus one.
     */
    fun updateAmount(product: Product, newAmount: Double)

    fun selectReason(productId: String)

    /**
     * Build a list of UI models from [rejectedProductsSum] and [allProducts].
     */
    fun buildProductList(rejectedProductsSum: Map<String, Double>, allProducts: List<Product>, selectedReason: String, isCollapsed: Boolean): List<RejectedProductUiModel>
}
