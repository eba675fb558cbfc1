/*
 * Performs one write of a single asset row on the connection passed to invoke. It uses the dao's
 * insert or update adapter, and because the selector is fixed at construction, each instance
 * always does the same kind of write.
 */
package com.fenratro.storage.dao;

import androidx.sqlite.SQLiteConnection;

import com.fenratro.storage.entities.AssetEntity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AssetWriteFunction implements Function1 {
    // 0 updates the asset, any other value inserts it.
    public final int operation;
    public final AssetDao_Impl dao;
    public final AssetEntity assetEntity;

    public AssetWriteFunction(AssetDao_Impl dao, AssetEntity assetEntity, int operation) {
        this.operation = operation;
        this.dao = dao;
        this.assetEntity = assetEntity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object o) {
        SQLiteConnection connection = (SQLiteConnection) o;
        switch (this.operation) {
            case 0:
                // The update adapter's handle result, the count of changed rows, is returned boxed
                // as the function's result.
                return this.dao.__updateAdapterOfAssetEntity.handle(connection, this.assetEntity);
            default:
                this.dao.__insertAdapterOfAssetEntity.insert(connection, this.assetEntity);
                return Unit.INSTANCE;
        }
    }
}
