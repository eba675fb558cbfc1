package com.fenratro.storage.dao;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.util.DBUtil;

import com.fenratro.core.model.SyncRequestType;
import com.fenratro.storage.FenratroDatabase_Impl;
import com.fenratro.storage.entities.SyncPayloadEntity;

import kotlin.coroutines.Continuation;

/**
 * DAO for queued sync payloads. Request types are stored as their enum constant names through the
 * two converters below.
 */
public final class SyncPayloadDao_Impl extends SyncPayloadDao {
    public final FenratroDatabase_Impl __db;
    public final EntityInsertAdapter<SyncPayloadEntity> __insertAdapterOfSyncPayloadEntity;
    public final EntityDeleteOrUpdateAdapter<SyncPayloadEntity> __updateAdapterOfSyncPayloadEntity;

    public SyncPayloadDao_Impl(FenratroDatabase_Impl database) {
        this.__db = database;
        this.__insertAdapterOfSyncPayloadEntity = new SyncPayloadDao_Impl$1();
        this.__updateAdapterOfSyncPayloadEntity = new SyncPayloadDao_Impl$4();
    }

    /**
     * Maps each SyncRequestType to the text stored in request_type; for example, IMAGE_UPLOAD
     * becomes "IMAGE_UPLOAD". A null value throws NullPointerException at the switch.
     */
    public static String requestTypeToString(SyncRequestType _value) {
        switch (_value) {
            case TASK_METADATA:
                return "TASK_METADATA";
            case TASK_ONSITE:
                return "TASK_ONSITE";
            case RECIPIENT_IDENTIFICATION:
                return "RECIPIENT_IDENTIFICATION";
            case TASK_COMPLETE:
                return "TASK_COMPLETE";
            case ROUND_TRACK:
                return "ROUND_TRACK";
            case IMAGE_UPLOAD:
                return "IMAGE_UPLOAD";
            case CLIENT_CALL:
                return "CLIENT_CALL";
            case RETURNED_ITEMS:
                return "RETURNED_ITEMS";
            case CONTROL_PARAMETER_READINGS:
                return "CONTROL_PARAMETER_READINGS";
            case UNDEFINED:
                return "UNDEFINED";
            // Reached only by a SyncRequestType constant that is not listed above. In that case
            // the method returns null.
            default:
                com.google.firebase.components.f.h(_value, "Can't convert enum to string, unknown enum value: ");
                return null;
        }
    }

    /**
     * Inverse of requestTypeToString. Matching is exact and case-sensitive, and a null string
     * throws NullPointerException. Renaming an enum constant requires changing both switches and
     * leaves rows already stored under the old name unmatched.
     */
    public static SyncRequestType requestTypeFromString(String _value) {
        switch (_value) {
            case "TASK_ONSITE":
                return SyncRequestType.TASK_ONSITE;
            case "CONTROL_PARAMETER_READINGS":
                return SyncRequestType.CONTROL_PARAMETER_READINGS;
            case "ROUND_TRACK":
                return SyncRequestType.ROUND_TRACK;
            case "RETURNED_ITEMS":
                return SyncRequestType.RETURNED_ITEMS;
            case "RECIPIENT_IDENTIFICATION":
                return SyncRequestType.RECIPIENT_IDENTIFICATION;
            case "TASK_COMPLETE":
                return SyncRequestType.TASK_COMPLETE;
            case "TASK_METADATA":
                return SyncRequestType.TASK_METADATA;
            case "IMAGE_UPLOAD":
                return SyncRequestType.IMAGE_UPLOAD;
            case "UNDEFINED":
                return SyncRequestType.UNDEFINED;
            case "CLIENT_CALL":
                return SyncRequestType.CLIENT_CALL;
            default:
                kotlin.properties.a.B("Can't convert value to enum, unknown value: ".concat(_value));
                return null;
        }
    }

    @Override
    public final Object insert(SyncPayloadEntity syncPayloadEntity, Continuation continuation) {
        // Unlike the other DAOs here, insert passes 0 and update passes 1 to SyncPayloadDaoAction.
        // The meaning of the number belongs to each action class.
        return DBUtil.e(this.__db, continuation, new SyncPayloadDaoAction(this, syncPayloadEntity, 0), false, true);
    }

    @Override
    public final Object update(SyncPayloadEntity syncPayloadEntity, Continuation continuation) {
        return DBUtil.e(this.__db, continuation, new SyncPayloadDaoAction(this, syncPayloadEntity, 1), false, true);
    }
}
