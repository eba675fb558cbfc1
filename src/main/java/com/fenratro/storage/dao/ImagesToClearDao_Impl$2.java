/*
 * Binds only the image entry's id to a delete on images_to_clear, so the entity's path, time and
 * size are ignored; an unknown id removes no row.
 */
package com.fenratro.storage.dao;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.sqlite.SQLiteStatement;

import com.fenratro.storage.entities.ImagesToClearEntity;

class ImagesToClearDao_Impl$2 extends EntityDeleteOrUpdateAdapter<ImagesToClearEntity> {

    @Override
    public final void bind(SQLiteStatement sQLiteStatement, ImagesToClearEntity imagesToClearEntity) {
        sQLiteStatement.bindText(1, imagesToClearEntity.id);
    }

    @Override // androidx.room.EntityDeleteOrUpdateAdapter
    public final String createQuery() {
        return "DELETE FROM `images_to_clear` WHERE `id` = ?";
    }

    public ImagesToClearDao_Impl$2() {}
}
