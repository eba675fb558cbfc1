/*
 * Backs the rejected-products screen with state from the shared delivery view model: its product
 * input map, its theme string and a flag that is true when the platform has rejection reasons. It
 * also keeps its own list of collapsed section names. updateAmount writes a clamped amount back
 * through the shared view model. buildProductList turns the input map and the collapsed list into
 * one header, section headers and product rows. selectReason toggles a section in the collapsed
 * list, and observers rebuild the list from it. The companion helpers return new maps with amounts
 * set to zero or to full quantity for matching products.
 */
package com.fenratro.mobile.feature.parcel.delivery.successful.reject

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.fenratro.core.model.Product
import com.fenratro.core.model.ProductInput
import com.fenratro.mobile.feature.parcel.delivery.successful.flow.ParcelSuccessfulDeliverySharedViewModel
import com.fenratro.mobile.logging.services.LogService

class RejectedProductsImpl(val sharedViewModel: ParcelSuccessfulDeliverySharedViewModel, val logService: LogService) : RejectedProductsDelegate {
    private val productInputsLiveData = sharedViewModel.productInputsLiveData
    private val sharedStateLiveData = sharedViewModel.themeLiveData
    /**
     * A null platform value or an empty rejectedReasons list gives false.
     */
    private val filteredProductsLiveData = sharedViewModel.platformLiveData.map { !it?.rejectedReasons.isNullOrEmpty() }
    /**
     * Starts empty, so every section begins expanded.
     */
    private val collapsedSections = MutableLiveData<List<String>>(emptyList())
    /**
     * Grouping key for products whose type is null.
     */
    private val ungroupedSectionName = ""

    override val rejectionEvents: LiveData<Map<Product, ProductInput>?>
        get() = productInputsLiveData
    override val products: LiveData<String>
        get() = sharedStateLiveData
    override val reasonsState: MutableLiveData<List<String>>
        get() = collapsedSections
    override val totalsState: LiveData<Boolean>
        get() = filteredProductsLiveData

    /**
     * Clamps into the range zero to quantity. With quantity 5, an input of 7 gives 5, -1 gives 0
     * and 3 stays 3. The existing reason is passed on so that an amount change keeps it; it is
     * null when the product has no entry yet.
     */
    override fun updateAmount(product: Product, amount: Double) {
        val clampedAmount = when {
            amount > product.quantity -> product.quantity
            amount < 0 -> 0.0
            else -> amount
        }
        val reason = productInputsLiveData.value?.get(product)?.reason
        sharedViewModel.updateProductInput(product, clampedAmount, reason)
    }

    override fun buildProductList(
        productMapToDisplay: Map<Product, ProductInput>,
        collapsedSections: List<String>,
        rejectionReasonName: String,
        isRejectionMode: Boolean
    ): List<RejectedProductUiModel> {

        // mutableMapOf keeps insertion order, so sections appear in the order their first product
        // occurs in the map.
        val groupedProductList = mutableMapOf<String, MutableList<Product>>()

        productMapToDisplay.keys.forEach {
            val sectionName = it.type ?: ungroupedSectionName
            groupedProductList.getOrPut(sectionName) { mutableListOf() }.add(it)
        }

        // With quantity 4, an amount of 4 counts only toward atLeastOneRejected and an amount of 0
        // only toward atLeastOneAccepted; an amount of 2 counts toward both.
        val atLeastOneAccepted = productMapToDisplay.entries.any { it.value.amount != it.key.quantity }
        val atLeastOneRejected = productMapToDisplay.entries.any { it.value.amount != 0.0 }

        // Products without a type are listed after all typed sections
        val sortedGroupedProductList = groupedProductList.entries
            .partition { it.key == ungroupedSectionName }
            .let { (ungroupedSections, sections) ->
                sections + ungroupedSections
            }

        return mutableListOf<RejectedProductUiModel>(
            RejectedProductUiModel.ListHeader(
                rejectionReasonName,
                atLeastOneAccepted,
                atLeastOneRejected
            )
        ).apply {
            addAll(sortedGroupedProductList.flatMap {
                val sectionName = it.key
                val products = it.value
                val isCollapsed = collapsedSections.contains(sectionName)
                // Scans the whole map for each section: true when any product of this section has
                // an amount other than its quantity.
                val atLeastOne = productMapToDisplay.any { (product, productInput) ->
                    if (sectionName == ungroupedSectionName) {
                        product.type == null && productInput.amount != product.quantity
                    } else {
                        product.type == sectionName && productInput.amount != product.quantity
                    }
                }
                // The section header is always emitted, even when the section is collapsed; its
                // product rows are dropped through mapNotNull.
                listOf(RejectedProductUiModel.SectionHeader(sectionName, isCollapsed, atLeastOne, rejectionReasonName)) + products.mapNotNull { product ->
                    val type = product.type ?: ungroupedSectionName
                    if (!collapsedSections.contains(type)) {
                        // An amount of 0 disables minus and an amount equal to quantity disables
                        // plus, which matches the range updateAmount enforces.
                        val amount = productMapToDisplay[product]?.amount ?: 0.0
                        RejectedProductUiModel.RejectedProduct(
                            product = product,
                            amount = amount,
                            isMinusEnabled = amount > 0,
                            isPlusEnabled = amount < product.quantity,
                            isReasonSelectionRequired = isRejectionMode
                        )
                    } else null
                }
            })
        }
    }

    /**
     * Toggles the section: a collapsed name is removed, any other name is added.
     */
    override fun selectReason(section: String) {
        logService.logUserAction("RejectedProductsImpl", "onCollapseClicked: $section")

        val currentCollapsedSections = collapsedSections.value ?: emptyList()
        // Copies into a new list so that LiveData publishes a new instance instead of one mutated
        // in place.
        val newCollapsedSections = ArrayList(currentCollapsedSections)

        if (newCollapsedSections.contains(section)) {
            newCollapsedSections.remove(section)
        } else {
            newCollapsedSections.add(section)
        }
        // setValue must run on the main thread.
        collapsedSections.value = newCollapsedSections
    }

    companion object {
        fun zeroAmountsWhere(
            productInput: Map<Product, ProductInput>?,
            predicate: (Product) -> Boolean
        ): Map<Product, ProductInput> {
            // Matching products get amount 0 and their reason cleared. Others are unchanged, and a
            // null map gives an empty map.
            return productInput?.mapValues { (product, input) ->
                if (predicate(product)) input.copy(amount = 0.0, reason = null) else input
            } ?: emptyMap()
        }

        fun resetAmountsWhere(
            productInput: Map<Product, ProductInput>?,
            predicate: (Product) -> Boolean
        ): Map<Product, ProductInput> {
            // Matching products get their full quantity while keeping their reason; a null map
            // gives an empty map.
            return productInput?.mapValues { (product, input) ->
                if (predicate(product)) input.copy(amount = product.quantity) else input
            } ?: emptyMap()
        }
    }
}
