/*
 * Defers a parcel read keyed by a string as a Function1 over a SQLiteConnection. invoke casts its
 * argument, then hands the connection and the stored key to one of the DAO's two read methods and
 * returns that method's result as is.
 */
package com.fenratro.storage.dao;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

public final class ParcelDaoKeyAction implements Function1 {
    // Selects the query run by invoke.
    public final int actionId;
    public final ParcelDao_Impl dao;
    /**
     * Passed as is to the chosen read method, so how null or empty keys are handled is up to that
     * method.
     */
    public final String key;

    public ParcelDaoKeyAction(ParcelDao_Impl parcelDao_Impl, String str, int i) {
        this.actionId = i;
        this.dao = parcelDao_Impl;
        this.key = str;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.actionId;
        String str = this.key;
        ParcelDao_Impl parcelDao_Impl = this.dao;
        SQLiteConnection sQLiteConnection = (SQLiteConnection) obj;
        // 0 selects readParcelWithRelationsById; every other id selects readParcelWithRelations.
        switch (i) {
            case 0:
                return parcelDao_Impl.readParcelWithRelationsById(sQLiteConnection, str);
            default:
                return parcelDao_Impl.readParcelWithRelations(sQLiteConnection, str);
        }
    }
}
