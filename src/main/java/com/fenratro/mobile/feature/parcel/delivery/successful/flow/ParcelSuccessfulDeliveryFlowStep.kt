package com.fenratro.mobile.feature.parcel.delivery.successful.flow

/**
 * The steps of the successful delivery flow. The navigation observer picks each step's screen by
 * ordinal, so the constants keep this order.
 */
enum class ParcelSuccessfulDeliveryFlowStep {
    CHECK_ITEMS,
    DROP_DELIVERY_ASSETS,
    REJECTED_PRODUCTS,
    RETURN_DELIVERY_ASSETS,
    ITEM_METADATA,
    PARCEL_METADATA,
    PROOF_PHOTO,
    HANDOVER,
    COMMENT,
    RECEIVER_SIGNATURE,
    CUSTOMER_COMMENT,
    RETURNED_PRODUCTS,
    PRODUCT_SUMMARY,
    CONTACTLESS_DELIVERY,
    CASH_ON_DELIVERY,
    RECIPIENT_SURVEY,
}
