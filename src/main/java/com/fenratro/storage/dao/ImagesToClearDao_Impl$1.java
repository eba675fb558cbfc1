/*
 * Binds an image awaiting cleanup to an INSERT OR REPLACE on images_to_clear: id and path as text,
 * sync time as a long, and an optional file size.
 */
package com.fenratro.storage.dao;

import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;

import com.fenratro.storage.entities.ImagesToClearEntity;

class ImagesToClearDao_Impl$1 extends EntityInsertAdapter<ImagesToClearEntity> {

    @Override
    public final void bind(SQLiteStatement sQLiteStatement, ImagesToClearEntity imagesToClearEntity) {
        sQLiteStatement.bindText(1, imagesToClearEntity.id);
        sQLiteStatement.bindText(2, imagesToClearEntity.imagePath);
        // synced_at is stored as epoch milliseconds
        sQLiteStatement.bindLong(3, imagesToClearEntity.syncedAt.getTime());
        // A null fileSize binds NULL rather than 0, so an unknown size stays distinct from an
        // empty file; a size of 2048 binds as the long 2048.
        Long fileSize = imagesToClearEntity.fileSize;
        if (fileSize == null) {
            sQLiteStatement.bindNull(4);
        } else {
            sQLiteStatement.bindLong(4, fileSize.longValue());
        }
    }

    @Override // androidx.room.EntityInsertAdapter
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `images_to_clear` (`id`,`image_path`,`synced_at`,`file_size`) VALUES (?,?,?,?)";
    }

    public ImagesToClearDao_Impl$1() {}
}
