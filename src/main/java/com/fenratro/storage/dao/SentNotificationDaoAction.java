/*
 * Stores a SentNotificationDao_Impl, one SentNotificationEntity and an action id, so that a single
 * write can run later as a Function1 on a SQLiteConnection. invoke casts its argument to the
 * connection, then updates the entity through __updateAdapterOfSentNotificationEntity or inserts
 * it through __insertAdapterOfSentNotificationEntity.
 */
package com.fenratro.storage.dao;

import androidx.sqlite.SQLiteConnection;

import com.fenratro.storage.entities.SentNotificationEntity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SentNotificationDaoAction implements Function1 {
    // Selects the DAO operation run by invoke.
    public final int actionId;
    public final SentNotificationDao_Impl dao;
    public final SentNotificationEntity entity;

    public SentNotificationDaoAction(SentNotificationDao_Impl sentNotificationDao_Impl, SentNotificationEntity sentNotificationEntity, int i) {
        this.actionId = i;
        this.dao = sentNotificationDao_Impl;
        this.entity = sentNotificationEntity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.actionId;
        SentNotificationEntity sentNotificationEntity = this.entity;
        SentNotificationDao_Impl sentNotificationDao_Impl = this.dao;
        SQLiteConnection sQLiteConnection = (SQLiteConnection) obj;
        // 0 returns the update's handle result. 1 or any other value inserts and yields
        // Unit.INSTANCE, so the type of the returned object depends on the id.
        switch (i) {
            case 0:
                return sentNotificationDao_Impl.__updateAdapterOfSentNotificationEntity.handle(sQLiteConnection, sentNotificationEntity);
            default:
                sentNotificationDao_Impl.__insertAdapterOfSentNotificationEntity.insert(sQLiteConnection, sentNotificationEntity);
                return Unit.INSTANCE;
        }
    }
}
