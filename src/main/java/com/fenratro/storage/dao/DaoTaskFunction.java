package com.fenratro.storage.dao;

import androidx.collection.ArrayMap;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.fenratro.core.model.SyncRequestType;
import com.fenratro.mobile.feature.sfs.tasks.create.StepDispatchRunnable;
import com.fenratro.storage.entities.NfcTagAssociationEntity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.android.HandlerContext;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;

import okhttp3.internal.cache.DiskLruCache;

// Runs one of several bundled callbacks, chosen by mode.
public final class DaoTaskFunction implements Function1 {
    /**
     * Selects the case that invoke runs. The field is final, so one instance always runs the same
     * case.
     */
    public final int mode;
    /**
     * The DAO in the insert modes, or some other captured value in modes 24, 26, 27 and the
     * default. It must have the type the chosen case casts it to, or invoke throws
     * ClassCastException.
     */
    public final Object target;
    /**
     * The second captured value, usually the rows to insert. In mode 12 it is the connection
     * instead.
     */
    public final Object argument;

    // Mode 24: checks whether a sync payload exists for the given parcel and request type.
    public DaoTaskFunction(SyncPayloadDao_Impl syncPayloadDao_Impl, String str, SyncRequestType syncRequestType) {
        this.mode = 24;
        this.target = str;
        this.argument = syncRequestType;
    }

    @Override
    public Object invoke(Object obj) {
        // Any mode outside 0 to 27, negatives included, reaches the default branch. That branch
        // expects a DiskLruCache as target and an editor as argument.
        switch (this.mode) {
            // In the insert cases invoke must receive the SQLiteConnection to write on. The
            // captured collection is handed to the DAO's adapter in a single call.
            case 0: {
                DeliveryAssetDao_Impl deliveryAssetDao_Impl = (DeliveryAssetDao_Impl) this.target;
                List list = (List) this.argument;
                SQLiteConnection sQLiteConnection = (SQLiteConnection) obj;
                deliveryAssetDao_Impl.__insertAdapterOfDeliveryAssetEntity.c(sQLiteConnection, list);
                return Unit.INSTANCE;
            }
            case 1: {
                DimensionDao_Impl dimensionDao_Impl = (DimensionDao_Impl) this.target;
                // Cases that cast to ArrayList reject other List implementations with
                // ClassCastException. Callers of those modes must therefore pass an ArrayList, not
                // just any List.
                ArrayList arrayList = (ArrayList) this.argument;
                SQLiteConnection sQLiteConnection = (SQLiteConnection) obj;
                dimensionDao_Impl.__insertAdapterOfDimensionEntity.c(sQLiteConnection, arrayList);
                return Unit.INSTANCE;
            }
            case 2: {
                FailedReasonDao_Impl failedReasonDao_Impl = (FailedReasonDao_Impl) this.target;
                ArrayList arrayList = (ArrayList) this.argument;
                SQLiteConnection sQLiteConnection = (SQLiteConnection) obj;
                failedReasonDao_Impl.__insertAdapterOfFailedReasonEntity.c(sQLiteConnection, arrayList);
                return Unit.INSTANCE;
            }
            case 3: {
                FailedReasonDescriptionDao_Impl failedReasonDescriptionDao_Impl = (FailedReasonDescriptionDao_Impl) this.target;
                ArrayList arrayList = (ArrayList) this.argument;
                SQLiteConnection sQLiteConnection = (SQLiteConnection) obj;
                failedReasonDescriptionDao_Impl.__insertAdapterOfFailedReasonDescriptionEntity.c(sQLiteConnection, arrayList);
                return Unit.INSTANCE;
            }
            case 4: {
                HubContactDao_Impl hubContactDao_Impl = (HubContactDao_Impl) this.target;
                List list = (List) this.argument;
                SQLiteConnection sQLiteConnection = (SQLiteConnection) obj;
                hubContactDao_Impl.__insertAdapterOfHubContactEntity.c(sQLiteConnection, list);
                return Unit.INSTANCE;
            }
            case 5: {
                ItemTypeDao_Impl itemTypeDao_Impl = (ItemTypeDao_Impl) this.target;
                ArrayList arrayList = (ArrayList) this.argument;
                SQLiteConnection sQLiteConnection = (SQLiteConnection) obj;
                itemTypeDao_Impl.__insertAdapterOfItemTypeEntity.c(sQLiteConnection, arrayList);
                return Unit.INSTANCE;
            }
            case 6: {
                MetadataDao_Impl metadataDao_Impl = (MetadataDao_Impl) this.target;
                ArrayList arrayList = (ArrayList) this.argument;
                SQLiteConnection sQLiteConnection = (SQLiteConnection) obj;
                metadataDao_Impl.__insertAdapterOfMetadataEntity.c(sQLiteConnection, arrayList);
                return Unit.INSTANCE;
            }
            case 7: {
                NfcTagAssociationDao_Impl nfcTagAssociationDao_Impl = (NfcTagAssociationDao_Impl) this.target;
                NfcTagAssociationEntity nfcTagAssociationEntity = (NfcTagAssociationEntity) this.argument;
                SQLiteConnection sQLiteConnection = (SQLiteConnection) obj;
                nfcTagAssociationDao_Impl.__insertAdapterOfNfcTagAssociationEntity.d(sQLiteConnection, nfcTagAssociationEntity);
                return Unit.INSTANCE;
            }
            case 8: {
                NotificationContentDao_Impl notificationContentDao_Impl = (NotificationContentDao_Impl) this.target;
                ArrayList arrayList = (ArrayList) this.argument;
                SQLiteConnection sQLiteConnection = (SQLiteConnection) obj;
                notificationContentDao_Impl.__insertAdapterOfNotificationContentEntity.c(sQLiteConnection, arrayList);
                return Unit.INSTANCE;
            }
            case 9: {
                NotificationDao_Impl notificationDao_Impl = (NotificationDao_Impl) this.target;
                ArrayList arrayList = (ArrayList) this.argument;
                SQLiteConnection sQLiteConnection = (SQLiteConnection) obj;
                notificationDao_Impl.__insertAdapterOfNotificationEntity.c(sQLiteConnection, arrayList);
                return Unit.INSTANCE;
            }
            case 10: {
                NotificationMessageDao_Impl notificationMessageDao_Impl = (NotificationMessageDao_Impl) this.target;
                ArrayList arrayList = (ArrayList) this.argument;
                SQLiteConnection sQLiteConnection = (SQLiteConnection) obj;
                notificationMessageDao_Impl.__insertAdapterOfNotificationMessageEntity.c(sQLiteConnection, arrayList);
                return Unit.INSTANCE;
            }
            case 11: {
                ParcelItemDao_Impl parcelItemDao_Impl = (ParcelItemDao_Impl) this.target;
                ArrayList arrayList = (ArrayList) this.argument;
                SQLiteConnection sQLiteConnection = (SQLiteConnection) obj;
                parcelItemDao_Impl.__insertionAdapterOfParcelItemEntity.c(sQLiteConnection, arrayList);
                return Unit.INSTANCE;
            }
            case 12: {
                // The roles are swapped here. The connection is captured at construction, and
                // invoke receives the ArrayMap that the relationship fetch fills from it.
                ParcelItemDao_Impl parcelItemDao_Impl = (ParcelItemDao_Impl) this.target;
                SQLiteConnection sQLiteConnection = (SQLiteConnection) this.argument;
                ArrayMap map = (ArrayMap) obj;
                parcelItemDao_Impl.__fetchRelationshiptargetAsParcelItemLogEntity(sQLiteConnection, map);
                return Unit.INSTANCE;
            }
            case 13: {
                ParcelItemLogDao_Impl parcelItemLogDao_Impl = (ParcelItemLogDao_Impl) this.target;
                List list = (List) this.argument;
                SQLiteConnection sQLiteConnection = (SQLiteConnection) obj;
                parcelItemLogDao_Impl.__insertionAdapterOfParcelItemLogEntity.c(sQLiteConnection, list);
                return Unit.INSTANCE;
            }
            case 14: {
                ParcelServiceDao_Impl parcelServiceDao_Impl = (ParcelServiceDao_Impl) this.target;
                ArrayList arrayList = (ArrayList) this.argument;
                SQLiteConnection sQLiteConnection = (SQLiteConnection) obj;
                parcelServiceDao_Impl.__insertionAdapterOfParcelServiceEntity.c(sQLiteConnection, arrayList);
                return Unit.INSTANCE;
            }
            case 15: {
                ProductDao_Impl productDao_Impl = (ProductDao_Impl) this.target;
                ArrayList arrayList = (ArrayList) this.argument;
                SQLiteConnection sQLiteConnection = (SQLiteConnection) obj;
                productDao_Impl.__insertAdapterOfProductEntity.c(sQLiteConnection, arrayList);
                return Unit.INSTANCE;
            }
            case 16: {
                RejectedReasonDao_Impl rejectedReasonDao_Impl = (RejectedReasonDao_Impl) this.target;
                ArrayList arrayList = (ArrayList) this.argument;
                SQLiteConnection sQLiteConnection = (SQLiteConnection) obj;
                rejectedReasonDao_Impl.__insertAdapterOfRejectedReasonEntity.c(sQLiteConnection, arrayList);
                return Unit.INSTANCE;
            }
            case 17: {
                RejectedReasonDescriptionDao_Impl rejectedReasonDescriptionDao_Impl = (RejectedReasonDescriptionDao_Impl) this.target;
                ArrayList arrayList = (ArrayList) this.argument;
                SQLiteConnection sQLiteConnection = (SQLiteConnection) obj;
                rejectedReasonDescriptionDao_Impl.__insertAdapterOfRejectedReasonDescriptionEntity.c(sQLiteConnection, arrayList);
                return Unit.INSTANCE;
            }
            case 18: {
                ReturnAssetDao_Impl returnAssetDao_Impl = (ReturnAssetDao_Impl) this.target;
                List list = (List) this.argument;
                SQLiteConnection sQLiteConnection = (SQLiteConnection) obj;
                returnAssetDao_Impl.__insertAdapterOfReturnAssetEntity.c(sQLiteConnection, list);
                return Unit.INSTANCE;
            }
            case 19: {
                ReturnedProductDao_Impl returnedProductDao_Impl = (ReturnedProductDao_Impl) this.target;
                List list = (List) this.argument;
                SQLiteConnection sQLiteConnection = (SQLiteConnection) obj;
                returnedProductDao_Impl.__insertAdapterOfReturnedProductEntity.c(sQLiteConnection, list);
                return Unit.INSTANCE;
            }
            case 20: {
                RoundLogDao_Impl roundLogDao_Impl = (RoundLogDao_Impl) this.target;
                ArrayList arrayList = (ArrayList) this.argument;
                SQLiteConnection sQLiteConnection = (SQLiteConnection) obj;
                roundLogDao_Impl.__insertAdapterOfRoundLogEntity.c(sQLiteConnection, arrayList);
                return Unit.INSTANCE;
            }
            case 21: {
                SentNotificationDao_Impl sentNotificationDao_Impl = (SentNotificationDao_Impl) this.target;
                List list = (List) this.argument;
                SQLiteConnection sQLiteConnection = (SQLiteConnection) obj;
                sentNotificationDao_Impl.__insertAdapterOfSentNotificationEntity.c(sQLiteConnection, list);
                return Unit.INSTANCE;
            }
            case 22: {
                ServiceTypeCategoryDao_Impl serviceTypeCategoryDao_Impl = (ServiceTypeCategoryDao_Impl) this.target;
                List list = (List) this.argument;
                SQLiteConnection sQLiteConnection = (SQLiteConnection) obj;
                serviceTypeCategoryDao_Impl.__insertAdapterOfServiceTypeCategoryEntity.c(sQLiteConnection, list);
                return Unit.INSTANCE;
            }
            case 23: {
                SyncPayloadDao_Impl syncPayloadDao_Impl = (SyncPayloadDao_Impl) this.target;
                ArrayList arrayList = (ArrayList) this.argument;
                SQLiteConnection sQLiteConnection = (SQLiteConnection) obj;
                syncPayloadDao_Impl.__insertAdapterOfSyncPayloadEntity.c(sQLiteConnection, arrayList);
                return Unit.INSTANCE;
            }
            case 24: {
                String str = (String) this.target;
                SyncRequestType syncRequestType = (SyncRequestType) this.argument;
                // A match needs both the parcel id and the request type to agree. The type is
                // bound as text through its string conversion.
                SQLiteStatement prepare = ((SQLiteConnection) obj).prepare("SELECT EXISTS(SELECT 1 FROM sync_payload WHERE parcel_id = ? AND request_type = ?)");
                try {
                    prepare.bindText(1, str);
                    prepare.bindText(2, SyncPayloadDao_Impl.requestTypeToString(syncRequestType));
                    // EXISTS always yields one row holding 0 or 1, so narrowing the long to int
                    // loses nothing. A false step is still read as false rather than throwing.
                    return Boolean.valueOf(prepare.step() && ((int) prepare.getLong(0)) != 0);
                } finally {
                    prepare.close();
                }
            }
            case 25: {
                TransportDocumentVersionDao_Impl transportDocumentVersionDao_Impl = (TransportDocumentVersionDao_Impl) this.target;
                List list = (List) this.argument;
                SQLiteConnection sQLiteConnection = (SQLiteConnection) obj;
                transportDocumentVersionDao_Impl.__insertAdapterOfTransportDocumentVersionEntity.c(sQLiteConnection, list);
                return Unit.INSTANCE;
            }
            case 26: {
                HandlerContext handlerContext = (HandlerContext) this.target;
                StepDispatchRunnable stepDispatchRunnable = (StepDispatchRunnable) this.argument;
                // Removes only pending posts of this exact runnable instance. Handler matches the
                // callback by reference.
                handlerContext.handler.removeCallbacks(stepDispatchRunnable);
                return Unit.INSTANCE;
            }
            case 27: {
                KSerializer keySerializer = (KSerializer) this.target;
                KSerializer valueSerializer = (KSerializer) this.argument;
                ClassSerialDescriptorBuilder buildClassSerialDescriptor = (ClassSerialDescriptorBuilder) obj;
                // This throws NullPointerException for a null builder before either descriptor is
                // passed in.
                buildClassSerialDescriptor.getClass();
                ClassSerialDescriptorBuilder.a(buildClassSerialDescriptor, "key", keySerializer.getDescriptor());
                ClassSerialDescriptorBuilder.a(buildClassSerialDescriptor, "value", valueSerializer.getDescriptor());
                return Unit.INSTANCE;
            }
            default: {
                DiskLruCache diskLruCache = (DiskLruCache) this.target;
                DiskLruCache.Editor editor = (DiskLruCache.Editor) this.argument;
                ((IOException) obj).getClass();
                // The editor call runs while holding the cache's monitor. That serializes it with
                // any other code synchronized on the same DiskLruCache.
                synchronized (diskLruCache) {
                    editor.c();
                }
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * General constructor. The mode chooses the case, and obj and obj2 must match the types that
     * case casts target and argument to.
     */
    public DaoTaskFunction(Object obj, int mode, Object obj2) {
        this.mode = mode;
        this.target = obj;
        this.argument = obj2;
    }
}
