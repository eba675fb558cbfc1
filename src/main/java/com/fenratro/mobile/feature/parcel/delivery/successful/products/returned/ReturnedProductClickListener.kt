/*
 * Handles a tap on a returned-product row. It stores that single product as the shared contactless
 * steps list, then opens the amount dialog for its id with isAddDialog false, unlike the add path
 * taken after a barcode scan.
 */
package com.fenratro.mobile.feature.parcel.delivery.successful.products.returned

import com.halcyonmobile.android.common.extensions.navigation.a

class ReturnedProductClickListener(private val fragment: ReturnedProductsFragment) : (ReturnedProductUiModel) -> Unit {
    override fun invoke(item: ReturnedProductUiModel) {
        val product = (item as ReturnedProductUiModel.ProductModel).product
        val productId = product.productId
        fragment.successfulSharedViewModel.contactlessStepsLiveData.value = listOf(product)
        fragment.a().navigate(
            ReturnedProductsFragmentDirections.actionReturnedProductsFragmentToReturnedProductAmountDialog(
                productId = productId,
                isAddDialog = false
            )
        )
    }
}
