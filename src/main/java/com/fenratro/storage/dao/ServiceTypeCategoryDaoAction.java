/*
 * Turns one ServiceTypeCategoryEntity write into a Function1 over a SQLiteConnection. The
 * constructor fixes the DAO, entity and action id. invoke casts its argument and runs the matching
 * adapter on the stored entity.
 */
package com.fenratro.storage.dao;

import androidx.sqlite.SQLiteConnection;

import com.fenratro.storage.entities.ServiceTypeCategoryEntity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ServiceTypeCategoryDaoAction implements Function1 {
    // Selects the DAO operation run by invoke.
    public final int actionId;
    public final ServiceTypeCategoryDao_Impl dao;
    /**
     * Written as is on each invoke, so a second invoke repeats the same update or insert.
     */
    public final ServiceTypeCategoryEntity entity;

    public ServiceTypeCategoryDaoAction(ServiceTypeCategoryDao_Impl serviceTypeCategoryDao_Impl, ServiceTypeCategoryEntity serviceTypeCategoryEntity, int i) {
        this.actionId = i;
        this.dao = serviceTypeCategoryDao_Impl;
        this.entity = serviceTypeCategoryEntity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.actionId;
        ServiceTypeCategoryEntity serviceTypeCategoryEntity = this.entity;
        ServiceTypeCategoryDao_Impl serviceTypeCategoryDao_Impl = this.dao;
        SQLiteConnection sQLiteConnection = (SQLiteConnection) obj;
        // Id 0 updates; any other id inserts. For example, id 2 inserts and returns Unit.INSTANCE.
        switch (i) {
            case 0:
                return serviceTypeCategoryDao_Impl.__updateAdapterOfServiceTypeCategoryEntity.handle(sQLiteConnection, serviceTypeCategoryEntity);
            default:
                serviceTypeCategoryDao_Impl.__insertAdapterOfServiceTypeCategoryEntity.insert(sQLiteConnection, serviceTypeCategoryEntity);
                return Unit.INSTANCE;
        }
    }
}
