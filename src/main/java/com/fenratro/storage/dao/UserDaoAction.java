/*
 * Defers one UserEntity write as a Function1 over a SQLiteConnection. invoke casts its argument to
 * the connection and, by the stored id, updates or inserts the stored entity through the DAO's
 * adapters.
 */
package com.fenratro.storage.dao;

import androidx.sqlite.SQLiteConnection;

import com.fenratro.storage.entities.UserEntity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class UserDaoAction implements Function1 {
    // Selects the DAO operation run by invoke.
    public final int actionId;
    public final UserDao_Impl dao;
    public final UserEntity entity;

    public UserDaoAction(UserDao_Impl userDao_Impl, UserEntity userEntity, int i) {
        this.actionId = i;
        this.dao = userDao_Impl;
        this.entity = userEntity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.actionId;
        UserEntity userEntity = this.entity;
        UserDao_Impl userDao_Impl = this.dao;
        // The cast throws ClassCastException if invoke gets anything but a SQLiteConnection.
        SQLiteConnection sQLiteConnection = (SQLiteConnection) obj;
        // Only 0 updates, returning handle's result; any other id inserts and returns
        // Unit.INSTANCE.
        switch (i) {
            case 0:
                return userDao_Impl.__updateAdapterOfUserEntity.handle(sQLiteConnection, userEntity);
            default:
                userDao_Impl.__insertAdapterOfUserEntity.insert(sQLiteConnection, userEntity);
                return Unit.INSTANCE;
        }
    }
}
