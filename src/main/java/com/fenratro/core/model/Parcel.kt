/*
 * Holds one delivery parcel as plain immutable data: its status and progress, the items and
 * products it carries, where it goes and comes from, its contact, notification and proof details,
 * its time windows and its round order. The only behaviour is hasOnlyServices, which reads items
 * and services.
 */
package com.fenratro.core.model

import com.fenratro.api.models.DeliveryStatus
import com.fenratro.api.models.ParcelProgress
import com.fenratro.api.models.PaymentType
import com.fenratro.api.models.ServiceType

/**
 * Many fields are nullable, so absent data stays null rather than empty.
 */
public data class Parcel public constructor(
    public val id: String,
    public val roundName: String?,
    public val deliveryStatus: DeliveryStatus,
    public val serviceType: ServiceType,
    public val progress: ParcelProgress,
    public val items: List<ParcelItem>,
    public val taskId: String,
    public val contact: Contact,
    public val client: String,
    public val location: Location,
    public val source: Location?,
    public val instructions: String?,
    public val category: String?,
    public val dimensions: Map<String, Double>?,
    public val notificationSettings: ParcelNotificationSettings,
    public val notifications: List<SentNotification>?,
    public val metadata: Map<String, Any?>?,
    public val services: List<Service>?,
    public val endpoint: String?,
    public val contactlessPin: String?,
    public val recipientIdentificationPin: String?,
    public val recipientIdentification: RecipientIdentificationResult?,
    public val products: List<Product>,
    public val paymentType: PaymentType?,
    public val price: Double?,
    public val deliveryAssets: List<Asset>?,
    public val returnAssets: List<Asset>?,
    public val returnedProducts: List<ReturnedProduct>?,
    public val collect: Collect,
    public val timeWindow: TimeWindow?,
    public val estimatedTimeWindow: TimeWindow?,
    public val categories: List<ServiceTypeCategory>?,
    public val hasDependency: String?,
    public val dependency: String?,
    public val initialSequence: Int?,
    public val requires: ParcelRequires?,
    public val platform: String,
    public val driver: Driver?,
    public val sequence: Int?,
    public val by: String?
) {
    /** True when the parcel has no items but at least one service. */
    public fun hasOnlyServices(): Boolean {
        // Any item at all gives false at once, whatever services holds.
        if (items.isEmpty()) {
            // A local copy lets the null check and the emptiness check act on one reference.
            val services = this.services
            // A null services list and an empty one both count as no services.
            if (services != null && !services.isEmpty()) {
                return true
            }
        }
        // For example, no items with services null gives false, and no items with one service
        // gives true.
        return false
    }
}
