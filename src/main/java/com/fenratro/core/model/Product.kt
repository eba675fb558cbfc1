/*
 * Describes a product entry with a required id, name and quantity and optional identifier, type,
 * description, barcode, price, substitution and rejection fields. Instances are compared, hashed
 * and printed by value over all eleven properties. Equality, hashing and the string form each use
 * the same property order, which differs from the constructor's order by placing quantity after
 * type.
 */
package com.fenratro.core.model

class Product(
    val productId: String?,
    val id: String,
    val quantity: Double,
    val name: String,
    val type: String?,
    val description: String?,
    val barcode: String?,
    val unitPrice: Double?,
    val isSubstitution: Boolean?,
    val quantityRejected: Double?,
    val rejectedReason: String?
) {
    /**
     * Returns false at the first mismatch. The order of the checks only decides which difference
     * ends the comparison, not the result.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Product) return false

        if (productId != other.productId) return false
        if (id != other.id) return false
        if (name != other.name) return false
        if (type != other.type) return false
        // quantity is a non-null Double, so compareTo is used. It treats NaN as equal to NaN and
        // 0.0 as different from -0.0, which agrees with quantity.hashCode().
        if (quantity.compareTo(other.quantity) != 0) return false
        if (description != other.description) return false
        if (barcode != other.barcode) return false
        if (unitPrice != other.unitPrice) return false
        if (isSubstitution != other.isSubstitution) return false
        if (quantityRejected != other.quantityRejected) return false
        if (rejectedReason != other.rejectedReason) return false

        return true
    }

    /**
     * Mixes properties in the same order as equals, multiplying by 31 at each step, with a null
     * property adding 0. Changing the order would change hash values but not their agreement with
     * equals.
     */
    override fun hashCode(): Int {
        var result = productId?.hashCode() ?: 0
        result = 31 * result + id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + quantity.hashCode()
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (barcode?.hashCode() ?: 0)
        result = 31 * result + (unitPrice?.hashCode() ?: 0)
        result = 31 * result + (isSubstitution?.hashCode() ?: 0)
        result = 31 * result + (quantityRejected?.hashCode() ?: 0)
        result = 31 * result + (rejectedReason?.hashCode() ?: 0)
        return result
    }

    /**
     * Lists the properties in the same order as equals, not constructor order.
     */
    override fun toString(): String {
        return "Product(productId=$productId, id=$id, name=$name, type=$type, quantity=$quantity, description=$description, barcode=$barcode, unitPrice=$unitPrice, isSubstitution=$isSubstitution, quantityRejected=$quantityRejected, rejectedReason=$rejectedReason)"
    }


}
