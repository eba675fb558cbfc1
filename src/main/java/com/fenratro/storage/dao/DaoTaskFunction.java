/*
 * Packs a callback that takes a database connection and either writes entities through a DAO's
 * insert adapter or runs one existence query, so a call site only picks a mode and two captured
 * values. The general constructor takes the mode directly; the SyncPayloadDao_Impl constructor
 * fixes mode 24 and stores the parcel id and request type. invoke reads mode, target and argument,
 * casts them to the types its branch expects, and returns Unit after a write or a Boolean after
 * the query. All three fields are final, so one instance performs the same branch every time it is
 * invoked.
 */
package com.fenratro.storage.dao;

import androidx.collection.ArrayMap;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.fenratro.core.model.SyncRequestType;
import com.fenratro.storage.entities.NfcTagAssociationEntity;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Runs one of several bundled callbacks, chosen by mode.
public final class DaoTaskFunction implements Function1 {
    /**
     * Chooses the branch of invoke; set once by a constructor and never changed afterwards.
     */
    public final int mode;
    /**
     * The DAO in the insert modes, or the parcel id in mode 24. It must have the type the chosen
     * case casts it to, or invoke throws ClassCastException.
     */
    public final Object target;
    /**
     * Usually the list of entities to insert; in mode 7 a single entity, in mode 12 the
     * connection, and in mode 24 the request type. It is cast only inside invoke, so a wrong type
     * fails when the callback runs, not when it is built.
     */
    public final Object argument;

    // Mode 24: checks whether a sync payload exists for the given parcel and request type.
    public DaoTaskFunction(SyncPayloadDao_Impl syncPayloadDao_Impl, String str, SyncRequestType syncRequestType) {
        this.mode = 24;
        this.target = str;
        this.argument = syncRequestType;
    }

    /**
     * Returns Unit for every write branch and a Boolean only for mode 24, so a caller expecting a
     * Boolean needs an instance built with the parcel-id constructor.
     */
    @Override
    public Object invoke(Object obj) {
        // Any mode outside 0 to 24, negatives included, reaches the default branch, the
        // transport document version insert.
        switch (this.mode) {
            // Each list branch passes the whole list to the DAO's adapter in one call and does no
            // filtering or checking of its own, so an empty list or duplicate entries reach the
            // adapter unchanged.
            case 0: {
                DeliveryAssetDao_Impl deliveryAssetDao_Impl = (DeliveryAssetDao_Impl) this.target;
                List list = (List) this.argument;
                // The connection comes from invoke's parameter here, as in every branch except
                // mode 12, which takes it from argument instead.
                SQLiteConnection sQLiteConnection = (SQLiteConnection) obj;
                deliveryAssetDao_Impl.__insertAdapterOfDeliveryAssetEntity.insert(sQLiteConnection, list);
                // Unit.INSTANCE is returned because Function1 must return an object; the write
                // branches carry no result value of their own.
                return Unit.INSTANCE;
            }
            case 1: {
                DimensionDao_Impl dimensionDao_Impl = (DimensionDao_Impl) this.target;
                List arrayList = (List) this.argument;
                SQLiteConnection sQLiteConnection = (SQLiteConnection) obj;
                dimensionDao_Impl.__insertAdapterOfDimensionEntity.insert(sQLiteConnection, arrayList);
                return Unit.INSTANCE;
            }
            case 2: {
                FailedReasonDao_Impl failedReasonDao_Impl = (FailedReasonDao_Impl) this.target;
                List arrayList = (List) this.argument;
                SQLiteConnection sQLiteConnection = (SQLiteConnection) obj;
                failedReasonDao_Impl.__insertAdapterOfFailedReasonEntity.insert(sQLiteConnection, arrayList);
                return Unit.INSTANCE;
            }
            case 3: {
                FailedReasonDescriptionDao_Impl failedReasonDescriptionDao_Impl = (FailedReasonDescriptionDao_Impl) this.target;
                List arrayList = (List) this.argument;
                SQLiteConnection sQLiteConnection = (SQLiteConnection) obj;
                // FailedReasonDescriptionDao_Impl, HubContactDao_Impl, ItemTypeDao_Impl,
                // MetadataDao_Impl and the three notification DAOs expose their adapter as
                // insertAdapter rather than an __insertAdapterOf field.
                failedReasonDescriptionDao_Impl.insertAdapter.insert(sQLiteConnection, arrayList);
                return Unit.INSTANCE;
            }
            case 4: {
                HubContactDao_Impl hubContactDao_Impl = (HubContactDao_Impl) this.target;
                List list = (List) this.argument;
                SQLiteConnection sQLiteConnection = (SQLiteConnection) obj;
                hubContactDao_Impl.insertAdapter.insert(sQLiteConnection, list);
                return Unit.INSTANCE;
            }
            case 5: {
                ItemTypeDao_Impl itemTypeDao_Impl = (ItemTypeDao_Impl) this.target;
                List arrayList = (List) this.argument;
                SQLiteConnection sQLiteConnection = (SQLiteConnection) obj;
                itemTypeDao_Impl.insertAdapter.insert(sQLiteConnection, arrayList);
                return Unit.INSTANCE;
            }
            case 6: {
                MetadataDao_Impl metadataDao_Impl = (MetadataDao_Impl) this.target;
                List arrayList = (List) this.argument;
                SQLiteConnection sQLiteConnection = (SQLiteConnection) obj;
                metadataDao_Impl.insertAdapter.insert(sQLiteConnection, arrayList);
                return Unit.INSTANCE;
            }
            case 7: {
                // Unlike the neighbouring branches, mode 7 writes one NfcTagAssociationEntity, so
                // argument must be that entity and not a list.
                NfcTagAssociationDao_Impl nfcTagAssociationDao_Impl = (NfcTagAssociationDao_Impl) this.target;
                NfcTagAssociationEntity nfcTagAssociationEntity = (NfcTagAssociationEntity) this.argument;
                SQLiteConnection sQLiteConnection = (SQLiteConnection) obj;
                nfcTagAssociationDao_Impl.insertAdapter.insert(sQLiteConnection, nfcTagAssociationEntity);
                return Unit.INSTANCE;
            }
            case 8: {
                NotificationContentDao_Impl notificationContentDao_Impl = (NotificationContentDao_Impl) this.target;
                List arrayList = (List) this.argument;
                SQLiteConnection sQLiteConnection = (SQLiteConnection) obj;
                notificationContentDao_Impl.insertAdapter.insert(sQLiteConnection, arrayList);
                return Unit.INSTANCE;
            }
            case 9: {
                NotificationDao_Impl notificationDao_Impl = (NotificationDao_Impl) this.target;
                List arrayList = (List) this.argument;
                SQLiteConnection sQLiteConnection = (SQLiteConnection) obj;
                notificationDao_Impl.insertAdapter.insert(sQLiteConnection, arrayList);
                return Unit.INSTANCE;
            }
            case 10: {
                NotificationMessageDao_Impl notificationMessageDao_Impl = (NotificationMessageDao_Impl) this.target;
                List arrayList = (List) this.argument;
                SQLiteConnection sQLiteConnection = (SQLiteConnection) obj;
                notificationMessageDao_Impl.insertAdapter.insert(sQLiteConnection, arrayList);
                return Unit.INSTANCE;
            }
            // ParcelItemDao_Impl names its adapter insertionAdapter, as ParcelItemLogDao_Impl and
            // ParcelServiceDao_Impl do in modes 13 and 14.
            case 11: {
                ParcelItemDao_Impl parcelItemDao_Impl = (ParcelItemDao_Impl) this.target;
                List arrayList = (List) this.argument;
                SQLiteConnection sQLiteConnection = (SQLiteConnection) obj;
                parcelItemDao_Impl.insertionAdapter.insert(sQLiteConnection, arrayList);
                return Unit.INSTANCE;
            }
            // Mode 12 swaps the roles: the connection is captured in argument and invoke's
            // parameter must be an ArrayMap, which is handed with that connection to loadLogs.
            case 12: {
                ParcelItemDao_Impl parcelItemDao_Impl = (ParcelItemDao_Impl) this.target;
                SQLiteConnection sQLiteConnection = (SQLiteConnection) this.argument;
                ArrayMap map = (ArrayMap) obj;
                // loadLogs runs on the captured connection, so that connection has to still be
                // open when this callback is invoked, not only when it is built.
                parcelItemDao_Impl.loadLogs(sQLiteConnection, map);
                return Unit.INSTANCE;
            }
            case 13: {
                ParcelItemLogDao_Impl parcelItemLogDao_Impl = (ParcelItemLogDao_Impl) this.target;
                List list = (List) this.argument;
                SQLiteConnection sQLiteConnection = (SQLiteConnection) obj;
                parcelItemLogDao_Impl.insertionAdapter.insert(sQLiteConnection, list);
                return Unit.INSTANCE;
            }
            case 14: {
                ParcelServiceDao_Impl parcelServiceDao_Impl = (ParcelServiceDao_Impl) this.target;
                List arrayList = (List) this.argument;
                SQLiteConnection sQLiteConnection = (SQLiteConnection) obj;
                parcelServiceDao_Impl.insertionAdapter.insert(sQLiteConnection, arrayList);
                return Unit.INSTANCE;
            }
            case 15: {
                ProductDao_Impl productDao_Impl = (ProductDao_Impl) this.target;
                List arrayList = (List) this.argument;
                SQLiteConnection sQLiteConnection = (SQLiteConnection) obj;
                // Modes 15 to 23 and the default use __insertAdapterOf fields, as modes 0 to 2 do;
                // only the DAO and entity type change between these branches.
                productDao_Impl.__insertAdapterOfProductEntity.insert(sQLiteConnection, arrayList);
                return Unit.INSTANCE;
            }
            case 16: {
                RejectedReasonDao_Impl rejectedReasonDao_Impl = (RejectedReasonDao_Impl) this.target;
                List arrayList = (List) this.argument;
                SQLiteConnection sQLiteConnection = (SQLiteConnection) obj;
                rejectedReasonDao_Impl.__insertAdapterOfRejectedReasonEntity.insert(sQLiteConnection, arrayList);
                return Unit.INSTANCE;
            }
            case 17: {
                RejectedReasonDescriptionDao_Impl rejectedReasonDescriptionDao_Impl = (RejectedReasonDescriptionDao_Impl) this.target;
                List arrayList = (List) this.argument;
                SQLiteConnection sQLiteConnection = (SQLiteConnection) obj;
                rejectedReasonDescriptionDao_Impl.__insertAdapterOfRejectedReasonDescriptionEntity.insert(sQLiteConnection, arrayList);
                return Unit.INSTANCE;
            }
            case 18: {
                ReturnAssetDao_Impl returnAssetDao_Impl = (ReturnAssetDao_Impl) this.target;
                List list = (List) this.argument;
                SQLiteConnection sQLiteConnection = (SQLiteConnection) obj;
                returnAssetDao_Impl.__insertAdapterOfReturnAssetEntity.insert(sQLiteConnection, list);
                return Unit.INSTANCE;
            }
            case 19: {
                ReturnedProductDao_Impl returnedProductDao_Impl = (ReturnedProductDao_Impl) this.target;
                List list = (List) this.argument;
                SQLiteConnection sQLiteConnection = (SQLiteConnection) obj;
                returnedProductDao_Impl.__insertAdapterOfReturnedProductEntity.insert(sQLiteConnection, list);
                return Unit.INSTANCE;
            }
            case 20: {
                RoundLogDao_Impl roundLogDao_Impl = (RoundLogDao_Impl) this.target;
                List arrayList = (List) this.argument;
                SQLiteConnection sQLiteConnection = (SQLiteConnection) obj;
                roundLogDao_Impl.__insertAdapterOfRoundLogEntity.insert(sQLiteConnection, arrayList);
                return Unit.INSTANCE;
            }
            case 21: {
                SentNotificationDao_Impl sentNotificationDao_Impl = (SentNotificationDao_Impl) this.target;
                List list = (List) this.argument;
                SQLiteConnection sQLiteConnection = (SQLiteConnection) obj;
                sentNotificationDao_Impl.__insertAdapterOfSentNotificationEntity.insert(sQLiteConnection, list);
                return Unit.INSTANCE;
            }
            case 22: {
                ServiceTypeCategoryDao_Impl serviceTypeCategoryDao_Impl = (ServiceTypeCategoryDao_Impl) this.target;
                List list = (List) this.argument;
                SQLiteConnection sQLiteConnection = (SQLiteConnection) obj;
                serviceTypeCategoryDao_Impl.__insertAdapterOfServiceTypeCategoryEntity.insert(sQLiteConnection, list);
                return Unit.INSTANCE;
            }
            // Mode 23 inserts through SyncPayloadDao_Impl, while mode 24 only reads; both receive
            // their connection from invoke.
            case 23: {
                SyncPayloadDao_Impl syncPayloadDao_Impl = (SyncPayloadDao_Impl) this.target;
                List arrayList = (List) this.argument;
                SQLiteConnection sQLiteConnection = (SQLiteConnection) obj;
                syncPayloadDao_Impl.__insertAdapterOfSyncPayloadEntity.insert(sQLiteConnection, arrayList);
                return Unit.INSTANCE;
            }
            // Mode 24 is the only read: target holds the parcel id string and argument the request
            // type, which requestTypeToString turns into the text bound as the second parameter.
            case 24: {
                String str = (String) this.target;
                SyncRequestType syncRequestType = (SyncRequestType) this.argument;
                // SELECT EXISTS yields one row holding 0 or 1, so a single step is enough to read
                // the answer.
                SQLiteStatement prepare = ((SQLiteConnection) obj).prepare("SELECT EXISTS(SELECT 1 FROM sync_payload WHERE parcel_id = ? AND request_type = ?)");
                try {
                    prepare.bindText(1, str);
                    prepare.bindText(2, SyncPayloadDao_Impl.requestTypeToString(syncRequestType));
                    // A false step gives false; otherwise the first column decides, so a matching
                    // payload yields 1, which becomes true, and no match yields 0, which becomes
                    // false.
                    return Boolean.valueOf(prepare.step() && ((int) prepare.getLong(0)) != 0);
                } finally {
                    prepare.close();
                }
            }
            // Here target must be a TransportDocumentVersionDao_Impl and argument a list, whatever
            // mode value led in.
            default: {
                TransportDocumentVersionDao_Impl transportDocumentVersionDao_Impl = (TransportDocumentVersionDao_Impl) this.target;
                List list = (List) this.argument;
                SQLiteConnection sQLiteConnection = (SQLiteConnection) obj;
                transportDocumentVersionDao_Impl.__insertAdapterOfTransportDocumentVersionEntity.insert(sQLiteConnection, list);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Stores mode, target and argument without checking them; a mismatch with the branch for that
     * mode surfaces only as a ClassCastException inside invoke.
     */
    public DaoTaskFunction(Object obj, int mode, Object obj2) {
        this.mode = mode;
        this.target = obj;
        this.argument = obj2;
    }
}
