/*
 * Supplies the concrete database behind the abstract FenratroDatabase. Room calls its overrides
 * while building and opening the database to get the open delegate, the invalidation tracker, the
 * required type converters, the auto-migration specs and the migration chain. App code calls its
 * getters to reach the DAOs, and each DAO is constructed with this database instance. The same
 * thirty-seven table names, in the same order, feed both the invalidation tracker and
 * clearAllTables. The thirty-six DAOs appear once each, in the same order, in the fields, the
 * type-converter map and the getters.
 */
package com.fenratro.storage;

import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegate;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.SQLiteConnection;

import com.fenratro.storage.dao.AssetDao;
import com.fenratro.storage.dao.AssetDao_Impl;
import com.fenratro.storage.dao.ControlParameterDao;
import com.fenratro.storage.dao.ControlParameterDao_Impl;
import com.fenratro.storage.dao.DeliveryAssetDao;
import com.fenratro.storage.dao.DeliveryAssetDao_Impl;
import com.fenratro.storage.dao.DimensionDao;
import com.fenratro.storage.dao.DimensionDao_Impl;
import com.fenratro.storage.dao.FailedReasonDao;
import com.fenratro.storage.dao.FailedReasonDao_Impl;
import com.fenratro.storage.dao.FailedReasonDescriptionDao;
import com.fenratro.storage.dao.FailedReasonDescriptionDao_Impl;
import com.fenratro.storage.dao.HubContactDao;
import com.fenratro.storage.dao.HubContactDao_Impl;
import com.fenratro.storage.dao.HubDao;
import com.fenratro.storage.dao.HubDao_Impl;
import com.fenratro.storage.dao.ImagesToClearDao;
import com.fenratro.storage.dao.ImagesToClearDao_Impl;
import com.fenratro.storage.dao.ItemTypeDao;
import com.fenratro.storage.dao.ItemTypeDao_Impl;
import com.fenratro.storage.dao.MetadataDao;
import com.fenratro.storage.dao.MetadataDao_Impl;
import com.fenratro.storage.dao.NfcTagAssociationDao;
import com.fenratro.storage.dao.NfcTagAssociationDao_Impl;
import com.fenratro.storage.dao.NotificationContentDao;
import com.fenratro.storage.dao.NotificationContentDao_Impl;
import com.fenratro.storage.dao.NotificationDao;
import com.fenratro.storage.dao.NotificationDao_Impl;
import com.fenratro.storage.dao.NotificationMessageDao;
import com.fenratro.storage.dao.NotificationMessageDao_Impl;
import com.fenratro.storage.dao.ParcelDao;
import com.fenratro.storage.dao.ParcelDao_Impl;
import com.fenratro.storage.dao.ParcelItemDao;
import com.fenratro.storage.dao.ParcelItemDao_Impl;
import com.fenratro.storage.dao.ParcelItemLogDao;
import com.fenratro.storage.dao.ParcelItemLogDao_Impl;
import com.fenratro.storage.dao.ParcelServiceDao;
import com.fenratro.storage.dao.ParcelServiceDao_Impl;
import com.fenratro.storage.dao.PendingOptimizationDao;
import com.fenratro.storage.dao.PendingOptimizationDao_Impl;
import com.fenratro.storage.dao.PlatformDao;
import com.fenratro.storage.dao.PlatformDao_Impl;
import com.fenratro.storage.dao.ProductDao;
import com.fenratro.storage.dao.ProductDao_Impl;
import com.fenratro.storage.dao.RejectedReasonDao;
import com.fenratro.storage.dao.RejectedReasonDao_Impl;
import com.fenratro.storage.dao.RejectedReasonDescriptionDao;
import com.fenratro.storage.dao.RejectedReasonDescriptionDao_Impl;
import com.fenratro.storage.dao.ReturnAssetDao;
import com.fenratro.storage.dao.ReturnAssetDao_Impl;
import com.fenratro.storage.dao.ReturnedProductDao;
import com.fenratro.storage.dao.ReturnedProductDao_Impl;
import com.fenratro.storage.dao.RoleDao;
import com.fenratro.storage.dao.RoleDao_Impl;
import com.fenratro.storage.dao.RoundDao;
import com.fenratro.storage.dao.RoundDao_Impl;
import com.fenratro.storage.dao.RoundLogDao;
import com.fenratro.storage.dao.RoundLogDao_Impl;
import com.fenratro.storage.dao.RoundStepDao;
import com.fenratro.storage.dao.RoundStepDao_Impl;
import com.fenratro.storage.dao.SentNotificationDao;
import com.fenratro.storage.dao.SentNotificationDao_Impl;
import com.fenratro.storage.dao.ServiceTypeCategoryDao;
import com.fenratro.storage.dao.ServiceTypeCategoryDao_Impl;
import com.fenratro.storage.dao.SyncPayloadDao;
import com.fenratro.storage.dao.SyncPayloadDao_Impl;
import com.fenratro.storage.dao.TransportDocumentVersionDao;
import com.fenratro.storage.dao.TransportDocumentVersionDao_Impl;
import com.fenratro.storage.dao.UserDao;
import com.fenratro.storage.dao.UserDao_Impl;
import com.fenratro.storage.dao.sfs.SfsFlowDao;
import com.fenratro.storage.dao.sfs.SfsFlowDao_Impl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/**
 * The database Room.databaseBuilder loads by name: schema version 84, opened through
 * FenratroDatabase_Impl$1, reached from version 71 by the auto-migrations. Each DAO is created on
 * first use.
 */
@SuppressWarnings({"unchecked", "deprecation", "removal"})
public final class FenratroDatabase_Impl extends FenratroDatabase {
    // LazyKt.lazy with only an initializer uses synchronized initialisation, so two threads
    // calling a getter at once still share one DAO. The lambda captures this but runs only on the
    // first getValue, after construction has finished, so no DAO receives a partly built database
    // even though the field is set up inside the constructor.
    private final Lazy<AssetDao> _assetDao = LazyKt.lazy(() -> new AssetDao_Impl(this));
    private final Lazy<ControlParameterDao> _controlParameterDao = LazyKt.lazy(() -> new ControlParameterDao_Impl(this));
    private final Lazy<DeliveryAssetDao> _deliveryAssetDao = LazyKt.lazy(() -> new DeliveryAssetDao_Impl(this));
    private final Lazy<DimensionDao> _dimensionDao = LazyKt.lazy(() -> new DimensionDao_Impl(this));
    private final Lazy<FailedReasonDao> _failedReasonDao = LazyKt.lazy(() -> new FailedReasonDao_Impl(this));
    private final Lazy<FailedReasonDescriptionDao> _failedReasonDescriptionDao = LazyKt.lazy(() -> new FailedReasonDescriptionDao_Impl(this));
    private final Lazy<HubDao> _hubDao = LazyKt.lazy(() -> new HubDao_Impl(this));
    private final Lazy<HubContactDao> _hubContactDao = LazyKt.lazy(() -> new HubContactDao_Impl(this));
    private final Lazy<ImagesToClearDao> _imagesToClearDao = LazyKt.lazy(() -> new ImagesToClearDao_Impl(this));
    private final Lazy<ItemTypeDao> _itemTypeDao = LazyKt.lazy(() -> new ItemTypeDao_Impl(this));
    private final Lazy<MetadataDao> _metadataDao = LazyKt.lazy(() -> new MetadataDao_Impl(this));
    private final Lazy<NfcTagAssociationDao> _nfcTagAssociationDao = LazyKt.lazy(() -> new NfcTagAssociationDao_Impl(this));
    private final Lazy<NotificationContentDao> _notificationContentDao = LazyKt.lazy(() -> new NotificationContentDao_Impl(this));
    private final Lazy<NotificationDao> _notificationDao = LazyKt.lazy(() -> new NotificationDao_Impl(this));
    private final Lazy<NotificationMessageDao> _notificationMessageDao = LazyKt.lazy(() -> new NotificationMessageDao_Impl(this));
    private final Lazy<PendingOptimizationDao> _pendingOptimizationDao = LazyKt.lazy(() -> new PendingOptimizationDao_Impl(this));
    private final Lazy<ParcelDao> _parcelDao = LazyKt.lazy(() -> new ParcelDao_Impl(this));
    private final Lazy<ParcelItemDao> _parcelItemDao = LazyKt.lazy(() -> new ParcelItemDao_Impl(this));
    private final Lazy<ParcelItemLogDao> _parcelItemLogDao = LazyKt.lazy(() -> new ParcelItemLogDao_Impl(this));
    private final Lazy<ParcelServiceDao> _parcelServiceDao = LazyKt.lazy(() -> new ParcelServiceDao_Impl(this));
    private final Lazy<PlatformDao> _platformDao = LazyKt.lazy(() -> new PlatformDao_Impl(this));
    private final Lazy<ProductDao> _productDao = LazyKt.lazy(() -> new ProductDao_Impl(this));
    private final Lazy<RejectedReasonDao> _rejectedReasonDao = LazyKt.lazy(() -> new RejectedReasonDao_Impl(this));
    private final Lazy<RejectedReasonDescriptionDao> _rejectedReasonDescriptionDao = LazyKt.lazy(() -> new RejectedReasonDescriptionDao_Impl(this));
    private final Lazy<ReturnAssetDao> _returnAssetDao = LazyKt.lazy(() -> new ReturnAssetDao_Impl(this));
    private final Lazy<RoleDao> _roleDao = LazyKt.lazy(() -> new RoleDao_Impl(this));
    private final Lazy<RoundDao> _roundDao = LazyKt.lazy(() -> new RoundDao_Impl(this));
    private final Lazy<RoundLogDao> _roundLogDao = LazyKt.lazy(() -> new RoundLogDao_Impl(this));
    private final Lazy<RoundStepDao> _roundStepDao = LazyKt.lazy(() -> new RoundStepDao_Impl(this));
    private final Lazy<SentNotificationDao> _sentNotificationDao = LazyKt.lazy(() -> new SentNotificationDao_Impl(this));
    private final Lazy<ServiceTypeCategoryDao> _serviceTypeCategoryDao = LazyKt.lazy(() -> new ServiceTypeCategoryDao_Impl(this));
    private final Lazy<SfsFlowDao> _sfsFlowDao = LazyKt.lazy(() -> new SfsFlowDao_Impl(this));
    private final Lazy<SyncPayloadDao> _syncPayloadDao = LazyKt.lazy(() -> new SyncPayloadDao_Impl(this));
    private final Lazy<TransportDocumentVersionDao> _transportDocumentVersionDao = LazyKt.lazy(() -> new TransportDocumentVersionDao_Impl(this));
    private final Lazy<ReturnedProductDao> _returnedProductDao = LazyKt.lazy(() -> new ReturnedProductDao_Impl(this));
    private final Lazy<UserDao> _userDao = LazyKt.lazy(() -> new UserDao_Impl(this));

    // Each call builds a fresh FenratroDatabase_Impl$1 and hands it this database, the only state
    // it receives here.
    @Override
    protected RoomOpenDelegate createOpenDelegate() {
        return new FenratroDatabase_Impl$1(this);
    }

    /**
     * Lets the open delegate, which is not nested in this class, start the invalidation tracker
     * on a newly opened connection.
     */
    void initInvalidationTracker(SQLiteConnection connection) {
        // Forwards the connection unchanged to Room's protected base method. A class that neither
        // extends this one nor shares the base method's package could not call that method
        // directly, so this package-private wrapper is its route in.
        internalInitInvalidationTracker(connection);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Both maps are empty: no table is tracked under another table's name and no views are
        // declared, so a change to a listed table is reported for that table alone.
        final Map<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final Map<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // Changes are tracked only for the tables named here. There are thirty-seven names, one
        // more than there are DAOs, because measurement_range has no DAO of its own in this class.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "metadata", "user", "platform", "role", "round", "round_step", "sfs_flow", "hub", "hub_contact", "parcel", "parcel_item", "parcel_service", "dimension_entity", "item_type", "failed_reason", "failed_reason_description", "sent_notification", "notification", "notification_content", "notification_message", "asset", "product", "rejected_reason", "rejected_reason_description", "returned_product", "delivery_asset", "return_asset", "sync_payload", "service_type_category", "round_log", "parcel_item_log", "pending_optimization", "images_to_clear", "control_parameter", "measurement_range", "nfc_tag_association", "transport_document_version");
    }

    @Override
    public void clearAllTables() {
        // Passing true tells Room the schema uses foreign keys, so their checks are deferred until
        // the clearing transaction ends. The tables can therefore be emptied in the listed order
        // without regard to which one refers to which, for example rejected_reason before
        // rejected_reason_description.
        super.performClear(true, "metadata", "user", "platform", "role", "round", "round_step", "sfs_flow", "hub", "hub_contact", "parcel", "parcel_item", "parcel_service", "dimension_entity", "item_type", "failed_reason", "failed_reason_description", "sent_notification", "notification", "notification_content", "notification_message", "asset", "product", "rejected_reason", "rejected_reason_description", "returned_product", "delivery_asset", "return_asset", "sync_payload", "service_type_category", "round_log", "parcel_item_log", "pending_optimization", "images_to_clear", "control_parameter", "measurement_range", "nfc_tag_association", "transport_document_version");
    }

    @Override
    protected Map<KClass<?>, List<KClass<?>>> getRequiredTypeConverterClasses() {
        // Room uses this map, when the database is built, to check that each converter a DAO needs
        // from the builder was supplied. Every DAO maps to an empty list, so none of them asks for
        // a converter instance from outside.
        final Map<KClass<?>, List<KClass<?>>> _typeConvertersMap = new HashMap<KClass<?>, List<KClass<?>>>();
        // Reflection.getOrCreateKotlinClass turns each Java class into the KClass key that Room
        // expects.
        _typeConvertersMap.put(Reflection.getOrCreateKotlinClass(AssetDao.class), Collections.<KClass<?>>emptyList());
        _typeConvertersMap.put(Reflection.getOrCreateKotlinClass(ControlParameterDao.class), Collections.<KClass<?>>emptyList());
        _typeConvertersMap.put(Reflection.getOrCreateKotlinClass(DeliveryAssetDao.class), Collections.<KClass<?>>emptyList());
        _typeConvertersMap.put(Reflection.getOrCreateKotlinClass(DimensionDao.class), Collections.<KClass<?>>emptyList());
        _typeConvertersMap.put(Reflection.getOrCreateKotlinClass(FailedReasonDao.class), Collections.<KClass<?>>emptyList());
        _typeConvertersMap.put(Reflection.getOrCreateKotlinClass(FailedReasonDescriptionDao.class), Collections.<KClass<?>>emptyList());
        _typeConvertersMap.put(Reflection.getOrCreateKotlinClass(HubDao.class), Collections.<KClass<?>>emptyList());
        _typeConvertersMap.put(Reflection.getOrCreateKotlinClass(HubContactDao.class), Collections.<KClass<?>>emptyList());
        _typeConvertersMap.put(Reflection.getOrCreateKotlinClass(ImagesToClearDao.class), Collections.<KClass<?>>emptyList());
        _typeConvertersMap.put(Reflection.getOrCreateKotlinClass(ItemTypeDao.class), Collections.<KClass<?>>emptyList());
        _typeConvertersMap.put(Reflection.getOrCreateKotlinClass(MetadataDao.class), Collections.<KClass<?>>emptyList());
        _typeConvertersMap.put(Reflection.getOrCreateKotlinClass(NfcTagAssociationDao.class), Collections.<KClass<?>>emptyList());
        _typeConvertersMap.put(Reflection.getOrCreateKotlinClass(NotificationContentDao.class), Collections.<KClass<?>>emptyList());
        _typeConvertersMap.put(Reflection.getOrCreateKotlinClass(NotificationDao.class), Collections.<KClass<?>>emptyList());
        _typeConvertersMap.put(Reflection.getOrCreateKotlinClass(NotificationMessageDao.class), Collections.<KClass<?>>emptyList());
        _typeConvertersMap.put(Reflection.getOrCreateKotlinClass(PendingOptimizationDao.class), Collections.<KClass<?>>emptyList());
        _typeConvertersMap.put(Reflection.getOrCreateKotlinClass(ParcelDao.class), Collections.<KClass<?>>emptyList());
        _typeConvertersMap.put(Reflection.getOrCreateKotlinClass(ParcelItemDao.class), Collections.<KClass<?>>emptyList());
        _typeConvertersMap.put(Reflection.getOrCreateKotlinClass(ParcelItemLogDao.class), Collections.<KClass<?>>emptyList());
        _typeConvertersMap.put(Reflection.getOrCreateKotlinClass(ParcelServiceDao.class), Collections.<KClass<?>>emptyList());
        _typeConvertersMap.put(Reflection.getOrCreateKotlinClass(PlatformDao.class), Collections.<KClass<?>>emptyList());
        _typeConvertersMap.put(Reflection.getOrCreateKotlinClass(ProductDao.class), Collections.<KClass<?>>emptyList());
        _typeConvertersMap.put(Reflection.getOrCreateKotlinClass(RejectedReasonDao.class), Collections.<KClass<?>>emptyList());
        _typeConvertersMap.put(Reflection.getOrCreateKotlinClass(RejectedReasonDescriptionDao.class), Collections.<KClass<?>>emptyList());
        _typeConvertersMap.put(Reflection.getOrCreateKotlinClass(ReturnAssetDao.class), Collections.<KClass<?>>emptyList());
        _typeConvertersMap.put(Reflection.getOrCreateKotlinClass(RoleDao.class), Collections.<KClass<?>>emptyList());
        _typeConvertersMap.put(Reflection.getOrCreateKotlinClass(RoundDao.class), Collections.<KClass<?>>emptyList());
        _typeConvertersMap.put(Reflection.getOrCreateKotlinClass(RoundLogDao.class), Collections.<KClass<?>>emptyList());
        _typeConvertersMap.put(Reflection.getOrCreateKotlinClass(RoundStepDao.class), Collections.<KClass<?>>emptyList());
        _typeConvertersMap.put(Reflection.getOrCreateKotlinClass(SentNotificationDao.class), Collections.<KClass<?>>emptyList());
        _typeConvertersMap.put(Reflection.getOrCreateKotlinClass(ServiceTypeCategoryDao.class), Collections.<KClass<?>>emptyList());
        _typeConvertersMap.put(Reflection.getOrCreateKotlinClass(SfsFlowDao.class), Collections.<KClass<?>>emptyList());
        _typeConvertersMap.put(Reflection.getOrCreateKotlinClass(SyncPayloadDao.class), Collections.<KClass<?>>emptyList());
        _typeConvertersMap.put(Reflection.getOrCreateKotlinClass(TransportDocumentVersionDao.class), Collections.<KClass<?>>emptyList());
        _typeConvertersMap.put(Reflection.getOrCreateKotlinClass(ReturnedProductDao.class), Collections.<KClass<?>>emptyList());
        _typeConvertersMap.put(Reflection.getOrCreateKotlinClass(UserDao.class), Collections.<KClass<?>>emptyList());
        return _typeConvertersMap;
    }

    @Override
    public Set<KClass<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecClasses() {
        // No migration here takes a spec, so the set is empty and Room has no spec instances to
        // build. createAutoMigrations accordingly never reads its map argument.
        return new HashSet<KClass<? extends AutoMigrationSpec>>();
    }

    @Override
    public List<Migration> createAutoMigrations(final Map<KClass<? extends AutoMigrationSpec>, ? extends AutoMigrationSpec> autoMigrationSpecs) {
        // The thirteen steps each move one version, 71 to 72 through 83 to 84, with no gap, so
        // Room can chain them from any version in that range up to 84. A database at 75, for
        // example, runs the nine steps from 75 to 76 through 83 to 84 in order. Each step receives
        // its start and end versions as constructor arguments, matching the numbers in its class
        // name.
        final List<Migration> _autoMigrations = new ArrayList<Migration>();
        _autoMigrations.add(new FenratroDatabase_AutoMigration_71_72_Impl(71, 72));
        _autoMigrations.add(new FenratroDatabase_AutoMigration_72_73_Impl(72, 73));
        _autoMigrations.add(new FenratroDatabase_AutoMigration_73_74_Impl(73, 74));
        _autoMigrations.add(new FenratroDatabase_AutoMigration_74_75_Impl(74, 75));
        _autoMigrations.add(new FenratroDatabase_AutoMigration_75_76_Impl(75, 76));
        _autoMigrations.add(new FenratroDatabase_AutoMigration_76_77_Impl(76, 77));
        _autoMigrations.add(new FenratroDatabase_AutoMigration_77_78_Impl(77, 78));
        _autoMigrations.add(new FenratroDatabase_AutoMigration_78_79_Impl(78, 79));
        _autoMigrations.add(new FenratroDatabase_AutoMigration_79_80_Impl(79, 80));
        _autoMigrations.add(new FenratroDatabase_AutoMigration_80_81_Impl(80, 81));
        _autoMigrations.add(new FenratroDatabase_AutoMigration_81_82_Impl(81, 82));
        _autoMigrations.add(new FenratroDatabase_AutoMigration_82_83_Impl(82, 83));
        // This is the last link in the chain, the rebuild of rejected_reason_description. A
        // further schema version needs its own step after this one to keep the chain unbroken.
        _autoMigrations.add(new FenratroDatabase_AutoMigration_83_84_Impl(83, 84));
        return _autoMigrations;
    }

    @Override
    public AssetDao getAssetDao() {
        // getValue builds AssetDao_Impl on the first call and returns the same object afterwards.
        // Every getter below reads its own Lazy field the same way, so a caller that fetches a DAO
        // repeatedly always gets the one shared instance.
        return _assetDao.getValue();
    }

    @Override
    public ControlParameterDao getControlParameterDao() {
        return _controlParameterDao.getValue();
    }

    @Override
    public DeliveryAssetDao getDeliveryAssetDao() {
        return _deliveryAssetDao.getValue();
    }

    @Override
    public DimensionDao getDimensionDao() {
        return _dimensionDao.getValue();
    }

    @Override
    public FailedReasonDao getFailedReasonDao() {
        return _failedReasonDao.getValue();
    }

    @Override
    public FailedReasonDescriptionDao getFailedReasonDescriptionDao() {
        return _failedReasonDescriptionDao.getValue();
    }

    @Override
    public HubDao getHubDao() {
        return _hubDao.getValue();
    }

    @Override
    public HubContactDao getHubContactDao() {
        return _hubContactDao.getValue();
    }

    @Override
    public ImagesToClearDao getImagesToClearDao() {
        return _imagesToClearDao.getValue();
    }

    @Override
    public ItemTypeDao getItemTypeDao() {
        return _itemTypeDao.getValue();
    }

    @Override
    public MetadataDao getMetadataDao() {
        return _metadataDao.getValue();
    }

    @Override
    public NfcTagAssociationDao getNfcTagAssociationDao() {
        return _nfcTagAssociationDao.getValue();
    }

    @Override
    public NotificationContentDao getNotificationContentDao() {
        return _notificationContentDao.getValue();
    }

    @Override
    public NotificationDao getNotificationDao() {
        return _notificationDao.getValue();
    }

    @Override
    public NotificationMessageDao getNotificationMessageDao() {
        return _notificationMessageDao.getValue();
    }

    // In a few places the getters follow the field order rather than the alphabet, as with
    // PendingOptimizationDao before ParcelDao. The order has no effect, since each getter reads
    // only its own field.
    @Override
    public PendingOptimizationDao getPendingOptimizationDao() {
        return _pendingOptimizationDao.getValue();
    }

    @Override
    public ParcelDao getParcelDao() {
        return _parcelDao.getValue();
    }

    @Override
    public ParcelItemDao getParcelItemDao() {
        return _parcelItemDao.getValue();
    }

    @Override
    public ParcelItemLogDao getParcelItemLogDao() {
        return _parcelItemLogDao.getValue();
    }

    @Override
    public ParcelServiceDao getParcelServiceDao() {
        return _parcelServiceDao.getValue();
    }

    @Override
    public PlatformDao getPlatformDao() {
        return _platformDao.getValue();
    }

    @Override
    public ProductDao getProductDao() {
        return _productDao.getValue();
    }

    @Override
    public RejectedReasonDao getRejectedReasonDao() {
        return _rejectedReasonDao.getValue();
    }

    @Override
    public RejectedReasonDescriptionDao getRejectedReasonDescriptionDao() {
        return _rejectedReasonDescriptionDao.getValue();
    }

    @Override
    public ReturnAssetDao getReturnAssetDao() {
        return _returnAssetDao.getValue();
    }

    @Override
    public RoleDao getRoleDao() {
        return _roleDao.getValue();
    }

    @Override
    public RoundDao getRoundDao() {
        return _roundDao.getValue();
    }

    @Override
    public RoundLogDao getRoundLogDao() {
        return _roundLogDao.getValue();
    }

    @Override
    public RoundStepDao getRoundStepDao() {
        return _roundStepDao.getValue();
    }

    @Override
    public SentNotificationDao getSentNotificationDao() {
        return _sentNotificationDao.getValue();
    }

    @Override
    public ServiceTypeCategoryDao getServiceTypeCategoryDao() {
        return _serviceTypeCategoryDao.getValue();
    }

    @Override
    public SfsFlowDao getSfsFlowDao() {
        // SfsFlowDao comes from the dao.sfs subpackage, unlike the other DAOs, but is held and
        // returned the same way.
        return _sfsFlowDao.getValue();
    }

    @Override
    public SyncPayloadDao getSyncPayloadDao() {
        return _syncPayloadDao.getValue();
    }

    @Override
    public TransportDocumentVersionDao getTransportDocumentVersionDao() {
        return _transportDocumentVersionDao.getValue();
    }

    @Override
    public ReturnedProductDao getReturnedProductDao() {
        // ReturnedProductDao follows TransportDocumentVersionDao in the fields, the type-converter
        // map and the getters alike, so the three lists still line up entry for entry.
        return _returnedProductDao.getValue();
    }

    @Override
    public UserDao getUserDao() {
        return _userDao.getValue();
    }
}
