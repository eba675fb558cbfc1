/*
 * Declares the app's Room database as an abstract class that is the single access point to every
 * storage DAO: callers obtain the database instance and then reach a table's queries through the
 * matching property. Each of the 36 abstract properties returns one DAO type and holds no state of
 * its own, so this class defines no queries or entities itself. The transaction helper in this
 * package runs a block with this class as receiver, which lets one block call several DAOs inside
 * a single transaction.
 */
package com.fenratro.storage

import androidx.room.RoomDatabase

import com.fenratro.storage.dao.AssetDao
import com.fenratro.storage.dao.ControlParameterDao
import com.fenratro.storage.dao.DeliveryAssetDao
import com.fenratro.storage.dao.DimensionDao
import com.fenratro.storage.dao.FailedReasonDao
import com.fenratro.storage.dao.FailedReasonDescriptionDao
import com.fenratro.storage.dao.HubContactDao
import com.fenratro.storage.dao.HubDao
import com.fenratro.storage.dao.ImagesToClearDao
import com.fenratro.storage.dao.ItemTypeDao
import com.fenratro.storage.dao.MetadataDao
import com.fenratro.storage.dao.NfcTagAssociationDao
import com.fenratro.storage.dao.NotificationContentDao
import com.fenratro.storage.dao.NotificationDao
import com.fenratro.storage.dao.NotificationMessageDao
import com.fenratro.storage.dao.ParcelDao
import com.fenratro.storage.dao.ParcelItemDao
import com.fenratro.storage.dao.ParcelItemLogDao
import com.fenratro.storage.dao.ParcelServiceDao
import com.fenratro.storage.dao.PendingOptimizationDao
import com.fenratro.storage.dao.PlatformDao
import com.fenratro.storage.dao.ProductDao
import com.fenratro.storage.dao.RejectedReasonDao
import com.fenratro.storage.dao.RejectedReasonDescriptionDao
import com.fenratro.storage.dao.ReturnAssetDao
import com.fenratro.storage.dao.ReturnedProductDao
import com.fenratro.storage.dao.RoleDao
import com.fenratro.storage.dao.RoundDao
import com.fenratro.storage.dao.RoundLogDao
import com.fenratro.storage.dao.RoundStepDao
import com.fenratro.storage.dao.SentNotificationDao
import com.fenratro.storage.dao.ServiceTypeCategoryDao
import com.fenratro.storage.dao.SyncPayloadDao
import com.fenratro.storage.dao.TransportDocumentVersionDao
import com.fenratro.storage.dao.UserDao
import com.fenratro.storage.dao.sfs.SfsFlowDao

/**
 * The concrete database built from this class supplies each DAO instance, so exposing a new
 * table's DAO means adding one more abstract property of that DAO type here.
 */
abstract class FenratroDatabase : RoomDatabase() {
    abstract val assetDao: AssetDao
    abstract val controlParameterDao: ControlParameterDao
    abstract val deliveryAssetDao: DeliveryAssetDao
    abstract val dimensionDao: DimensionDao
    abstract val failedReasonDao: FailedReasonDao
    abstract val failedReasonDescriptionDao: FailedReasonDescriptionDao
    abstract val hubDao: HubDao
    abstract val hubContactDao: HubContactDao
    abstract val imagesToClearDao: ImagesToClearDao
    abstract val itemTypeDao: ItemTypeDao
    abstract val metadataDao: MetadataDao
    abstract val nfcTagAssociationDao: NfcTagAssociationDao
    abstract val notificationContentDao: NotificationContentDao
    abstract val notificationDao: NotificationDao
    abstract val notificationMessageDao: NotificationMessageDao
    abstract val pendingOptimizationDao: PendingOptimizationDao
    abstract val parcelDao: ParcelDao
    abstract val parcelItemDao: ParcelItemDao
    abstract val parcelItemLogDao: ParcelItemLogDao
    abstract val parcelServiceDao: ParcelServiceDao
    abstract val platformDao: PlatformDao
    abstract val productDao: ProductDao
    abstract val rejectedReasonDao: RejectedReasonDao
    abstract val rejectedReasonDescriptionDao: RejectedReasonDescriptionDao
    abstract val returnAssetDao: ReturnAssetDao
    abstract val roleDao: RoleDao
    abstract val roundDao: RoundDao
    abstract val roundLogDao: RoundLogDao
    abstract val roundStepDao: RoundStepDao
    abstract val sentNotificationDao: SentNotificationDao
    abstract val serviceTypeCategoryDao: ServiceTypeCategoryDao
    /**
     * sfsFlowDao is the only accessor whose type is imported from the dao.sfs subpackage rather
     * than dao.
     */
    abstract val sfsFlowDao: SfsFlowDao
    abstract val syncPayloadDao: SyncPayloadDao
    abstract val transportDocumentVersionDao: TransportDocumentVersionDao
    /**
     * returnedProductDao sits outside the otherwise alphabetical order; declaration order does not
     * change which DAO a property returns.
     */
    abstract val returnedProductDao: ReturnedProductDao
    abstract val userDao: UserDao
}
