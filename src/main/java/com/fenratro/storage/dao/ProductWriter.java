/*
 * Wraps one product write as a callback taking a SQLite connection. Mode 0 updates the entity and
 * returns the update adapter's handle result; every other mode inserts it and returns Unit, the
 * reverse of the delivery asset, dimension and platform writers. DAO, entity and mode are fixed at
 * construction.
 */
package com.fenratro.storage.dao;

import androidx.sqlite.SQLiteConnection;

import com.fenratro.storage.entities.ProductEntity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ProductWriter implements Function1 {
    public final int mode;
    public final ProductDao_Impl dao;
    public final ProductEntity entity;

    public ProductWriter(ProductDao_Impl productDao_Impl, ProductEntity productEntity, int mode) {
        this.mode = mode;
        this.dao = productDao_Impl;
        this.entity = productEntity;
    }

    @Override
    public Object invoke(Object obj) {
        int mode = this.mode;
        ProductEntity productEntity = this.entity;
        ProductDao_Impl productDao_Impl = this.dao;
        SQLiteConnection sQLiteConnection = (SQLiteConnection) obj;
        switch (mode) {
            case 0:
                return productDao_Impl.__updateAdapterOfProductEntity.handle(sQLiteConnection, productEntity);
            default:
                productDao_Impl.__insertAdapterOfProductEntity.insert(sQLiteConnection, productEntity);
                return Unit.INSTANCE;
        }
    }
}
