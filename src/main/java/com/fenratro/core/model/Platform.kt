/*
 * Carries a platform's configuration as one value made of twenty-four read-only properties:
 * identity and name, display switches, nested feature and tracking settings, lists of metadata,
 * dimensions, item types, reasons, notifications and assets, and optional branding. Equality,
 * hashing and the string form each walk all twenty-four properties in constructor order, so two
 * instances built from the same data are equal. Nested types such as Features, Metadata or Asset
 * are compared through their own equals, so how deep the comparison goes depends on those classes.
 */
package com.fenratro.core.model

/**
 * Every property is a val, so equality and hash stay fixed after construction as long as the lists
 * and nested objects passed in are not mutated elsewhere.
 */
class Platform(
    val id: String,
    val name: String,
    val imagePath: String?,
    val picture: String?,
    val scanWithType: Boolean,
    val hideRoundTotalTime: Boolean,
    val features: Features,
    val tracking: PlatformTrackingConfig,
    val metadata: List<Metadata>,
    val measurementUnit: MeasurementUnit,
    val dimensions: List<Dimension>,
    val displayOriginalEtaToDriver: Boolean,
    val itemTypes: List<ItemType>,
    val parcelFailedReasons: List<FailedReason>,
    val primaryColor: String?,
    val notifications: List<Notification>,
    val deliveryAssets: List<Asset>,
    val returnedProductCatalog: Boolean,
    val rejectedReasons: List<RejectedReason>,
    val categories: List<ServiceTypeCategory>?,
    val disabledGpsSecurity: Boolean,
    val defaultBarcodeEncoding: String?,
    val brandingAssets: BrandingAssets?,
    val snake: String
) {
    /**
     * Returns false at the first mismatching property. List properties compare element by element
     * in order, so the same items in a different order make two platforms unequal.
     */
    override fun equals(other: Any?): Boolean {
        // The same reference skips all twenty-four comparisons.
        if (this === other) return true
        if (other !is Platform) return false

        if (id != other.id) return false
        if (name != other.name) return false
        if (imagePath != other.imagePath) return false
        if (picture != other.picture) return false
        if (scanWithType != other.scanWithType) return false
        if (hideRoundTotalTime != other.hideRoundTotalTime) return false
        if (features != other.features) return false
        if (tracking != other.tracking) return false
        if (metadata != other.metadata) return false
        if (measurementUnit != other.measurementUnit) return false
        if (dimensions != other.dimensions) return false
        if (displayOriginalEtaToDriver != other.displayOriginalEtaToDriver) return false
        if (itemTypes != other.itemTypes) return false
        if (parcelFailedReasons != other.parcelFailedReasons) return false
        if (primaryColor != other.primaryColor) return false
        if (notifications != other.notifications) return false
        if (deliveryAssets != other.deliveryAssets) return false
        if (returnedProductCatalog != other.returnedProductCatalog) return false
        if (rejectedReasons != other.rejectedReasons) return false
        // categories is nullable, so a null list and an empty list count as different values.
        if (categories != other.categories) return false
        if (disabledGpsSecurity != other.disabledGpsSecurity) return false
        if (defaultBarcodeEncoding != other.defaultBarcodeEncoding) return false
        if (brandingAssets != other.brandingAssets) return false
        if (snake != other.snake) return false

        return true
    }

    /**
     * Folds each property into the result by multiplying the running value by 31 and adding the
     * property's hash, in the same order as equals, so equal platforms give equal hashes.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        // A null property adds 0, so this step becomes result = 31 * result; for example 5 becomes
        // 155.
        result = 31 * result + (imagePath?.hashCode() ?: 0)
        result = 31 * result + (picture?.hashCode() ?: 0)
        result = 31 * result + scanWithType.hashCode()
        result = 31 * result + hideRoundTotalTime.hashCode()
        result = 31 * result + features.hashCode()
        result = 31 * result + tracking.hashCode()
        result = 31 * result + metadata.hashCode()
        result = 31 * result + measurementUnit.hashCode()
        result = 31 * result + dimensions.hashCode()
        result = 31 * result + displayOriginalEtaToDriver.hashCode()
        result = 31 * result + itemTypes.hashCode()
        result = 31 * result + parcelFailedReasons.hashCode()
        result = 31 * result + (primaryColor?.hashCode() ?: 0)
        result = 31 * result + notifications.hashCode()
        result = 31 * result + deliveryAssets.hashCode()
        result = 31 * result + returnedProductCatalog.hashCode()
        result = 31 * result + rejectedReasons.hashCode()
        result = 31 * result + (categories?.hashCode() ?: 0)
        result = 31 * result + disabledGpsSecurity.hashCode()
        result = 31 * result + (defaultBarcodeEncoding?.hashCode() ?: 0)
        result = 31 * result + (brandingAssets?.hashCode() ?: 0)
        result = 31 * result + snake.hashCode()
        return result
    }

    /**
     * Prints every property, with nested objects and lists rendered through their own toString, so
     * the output can be long.
     */
    override fun toString(): String {
        return "Platform(id=$id, name=$name, imagePath=$imagePath, picture=$picture, scanWithType=$scanWithType, hideRoundTotalTime=$hideRoundTotalTime, features=$features, tracking=$tracking, metadata=$metadata, measurementUnit=$measurementUnit, dimensions=$dimensions, displayOriginalEtaToDriver=$displayOriginalEtaToDriver, itemTypes=$itemTypes, parcelFailedReasons=$parcelFailedReasons, primaryColor=$primaryColor, notifications=$notifications, deliveryAssets=$deliveryAssets, returnedProductCatalog=$returnedProductCatalog, rejectedReasons=$rejectedReasons, categories=$categories, disabledGpsSecurity=$disabledGpsSecurity, defaultBarcodeEncoding=$defaultBarcodeEncoding, brandingAssets=$brandingAssets, snake=$snake)"
    }

}
