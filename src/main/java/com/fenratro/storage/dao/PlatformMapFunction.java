/*
 * Passes a map to one of twelve relationship fetch methods on the platform dao, chosen by the
 * selector fixed at construction. Every fetch runs on the connection captured at construction, not
 * on anything passed to invoke. invoke always returns Unit, so any effect comes only through the
 * map passed in and the fetcher itself.
 */
package com.fenratro.storage.dao;

import androidx.collection.ArrayMap;
import androidx.sqlite.SQLiteConnection;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PlatformMapFunction implements Function1 {
    // Selects which relationship of the platform is fetched into the map.
    public final int operation;
    public final PlatformDao_Impl dao;
    /**
     * Held for the life of the instance and used by every branch, so each instance is tied to this
     * one connection.
     */
    public final SQLiteConnection connection;

    public PlatformMapFunction(PlatformDao_Impl dao, SQLiteConnection connection, int operation) {
        this.operation = operation;
        this.dao = dao;
        this.connection = connection;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        // The argument must be an ArrayMap; anything else throws ClassCastException here, before
        // any fetch runs.
        ArrayMap map = (ArrayMap) obj;
        switch (this.operation) {
            case 0:
                // Selectors 0 to 10 each pick one relationship, named by the table embedded in the
                // fetcher's name.
                this.dao.__fetchRelationshiprejected_reasonAscomFenratroStorageEntitiesRejectedReasonWithDescription(this.connection, map);
                return unit;
            case 1:
                this.dao.__fetchRelationshipdimensionAscomFenratroStorageEntitiesDimensionEntity(this.connection, map);
                return unit;
            case 2:
                this.dao.__fetchRelationshipmetadataAscomFenratroStorageEntitiesMetadataEntity(this.connection, map);
                return unit;
            case 3:
                this.dao.__fetchRelationshipnotificationAscomFenratroStorageEntitiesNotificationWithContent(this.connection, map);
                return unit;
            case 4:
                this.dao.__fetchRelationshipassetAscomFenratroStorageEntitiesAssetEntity(this.connection, map);
                return unit;
            case 5:
                this.dao.__fetchRelationshipservice_type_categoryAscomFenratroStorageEntitiesServiceTypeCategoryEntity(this.connection, map);
                return unit;
            case 6:
                this.dao.__fetchRelationshiprejected_reason_descriptionAscomFenratroStorageEntitiesRejectedReasonDescriptionEntity(this.connection, map);
                return unit;
            case 7:
                this.dao.__fetchRelationshipfailed_reason_descriptionAscomFenratroStorageEntitiesFailedReasonDescriptionEntity(this.connection, map);
                return unit;
            case 8:
                this.dao.__fetchRelationshipnotification_contentAscomFenratroStorageEntitiesNotificationContentWithMessage(this.connection, map);
                return unit;
            case 9:
                this.dao.__fetchRelationshipnotification_messageAscomFenratroStorageEntitiesNotificationMessageEntity(this.connection, map);
                return unit;
            case 10:
                this.dao.__fetchRelationshipfailed_reasonAscomFenratroStorageEntitiesFailedReasonWithDescription(this.connection, map);
                return unit;
            // Selector 11, and any value outside 0 to 11, fetches the item_type relationship.
            default:
                this.dao.__fetchRelationshipitem_typeAscomFenratroStorageEntitiesItemTypeEntity(this.connection, map);
                return unit;
        }
    }
}
