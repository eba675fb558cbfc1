/*
 * Runs writes on service_type_category through Room's DBUtil.performSuspending on the database
 * passed to the constructor, each with read-only false inside a transaction. insert and update
 * differ only in the 1 or 0 passed to ServiceTypeCategoryDaoAction. insertAll hands the whole list
 * to DaoTaskFunction together with the number 22.
 */
package com.fenratro.storage.dao;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;

import com.fenratro.storage.FenratroDatabase;
import com.fenratro.storage.entities.ServiceTypeCategoryEntity;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class ServiceTypeCategoryDao_Impl extends ServiceTypeCategoryDao {
    public final RoomDatabase __db;
    public final EntityInsertAdapter<ServiceTypeCategoryEntity> __insertAdapterOfServiceTypeCategoryEntity;
    public final EntityDeleteOrUpdateAdapter<ServiceTypeCategoryEntity> __updateAdapterOfServiceTypeCategoryEntity;

    public ServiceTypeCategoryDao_Impl(FenratroDatabase fenratroDatabase) {
        this.__db = fenratroDatabase;
        // Both adapters hold only SQL text and binding code with no fields, so one instance per
        // DAO serves every call.
        this.__insertAdapterOfServiceTypeCategoryEntity = new ServiceTypeCategoryDao_Impl$1();
        this.__updateAdapterOfServiceTypeCategoryEntity = new ServiceTypeCategoryDao_Impl$4();
    }

    @Override
    public final Object insert(ServiceTypeCategoryEntity serviceTypeCategoryEntity, Continuation continuation) {
        return DBUtil.performSuspending(this.__db, false, true, new ServiceTypeCategoryDaoAction(this, serviceTypeCategoryEntity, 1), continuation);
    }

    @Override
    public final Object update(ServiceTypeCategoryEntity serviceTypeCategoryEntity, Continuation continuation) {
        return DBUtil.performSuspending(this.__db, false, true, new ServiceTypeCategoryDaoAction(this, serviceTypeCategoryEntity, 0), continuation);
    }

    @Override
    public final Object insertAll(final List<ServiceTypeCategoryEntity> items, final Continuation<? super Unit> continuation) {
        return DBUtil.performSuspending(this.__db, false, true, new DaoTaskFunction(this, 22, items), continuation);
    }
}
