/*
 * Pairs an ImagesToClearEntity with its DAO and, when run on a connection, inserts it for kind 0
 * or deletes it for any other kind.
 */
package com.fenratro.storage.dao;

import androidx.sqlite.SQLiteConnection;

import com.fenratro.storage.entities.ImagesToClearEntity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ImagesToClearAction implements Function1 {
    public final int kind;
    public final ImagesToClearDao_Impl dao;
    public final ImagesToClearEntity entity;

    public ImagesToClearAction(ImagesToClearDao_Impl imagesToClearDao_Impl, ImagesToClearEntity imagesToClearEntity, int i) {
        this.kind = i;
        this.dao = imagesToClearDao_Impl;
        this.entity = imagesToClearEntity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        SQLiteConnection connection = (SQLiteConnection) obj;
        switch (this.kind) {
            case 0:
                this.dao.insertAdapter.insert(connection, this.entity);
                return Unit.INSTANCE;
            default:
                // Both paths here return Unit, so the caller gets no result back from the delete
                // adapter.
                this.dao.deleteAdapter.handle(connection, this.entity);
                return Unit.INSTANCE;
        }
    }
}
