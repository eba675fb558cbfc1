package com.fenratro.mobile.feature.parcel.delivery.successful.reject

import com.fenratro.core.model.Product

// arity 0 forwards a product to the adapter's callback; any other value matches products by type
class RejectedProductsLambda(val arity: Int, private val closure: Any?) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? =
            if (arity == 0) {
                // The casts throw ClassCastException when the closure or argument does not fit the
                // arity.
                val adapter = closure as RejectedProductListAdapter
                val product = p1 as RejectedProductUiModel.RejectedProduct
                adapter.onAmountChanged(product)
                Unit
            } else {
                val type = closure as String
                val product = p1 as Product
                // A product with a null type never matches.
                product.type == type
            }
}
