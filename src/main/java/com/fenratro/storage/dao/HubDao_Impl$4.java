/*
 * Flattens a hub and its embedded location into an update that rewrites all eleven columns of the
 * row whose id matches, plus a twelfth placeholder for that id. Binding follows the insert
 * adapter: id and name directly, address lines joined, NULL for each absent optional field, and
 * geometry as converted text. A missing id changes no row, and OR ABORT undoes only this statement
 * on a constraint violation.
 */
package com.fenratro.storage.dao;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.sqlite.SQLiteStatement;

import com.fenratro.core.model.LocationCoordinates;
import com.fenratro.storage.FenratroTypeConverters;
import com.fenratro.storage.entities.HubEntity;
import com.fenratro.storage.entities.LocationEntity;

import java.util.List;

class HubDao_Impl$4 extends EntityDeleteOrUpdateAdapter<HubEntity> {

    @Override
    public final void bind(SQLiteStatement sQLiteStatement, HubEntity hubEntity) {
        sQLiteStatement.bindText(1, hubEntity.id);
        sQLiteStatement.bindText(2, hubEntity.name);
        // location is dereferenced without a check, so a hub with a null location throws
        // NullPointerException before the update runs.
        LocationEntity location = hubEntity.location;
        sQLiteStatement.bindText(3, FenratroTypeConverters.joinListToCsvOrEmpty(location.addressLines));
        String street = location.street;
        // Slots 4 to 10 each bind NULL for a missing value, so setting a field to null on the
        // entity clears its column on update.
        if (street == null) {
            sQLiteStatement.bindNull(4);
        } else {
            sQLiteStatement.bindText(4, street);
        }
        String number = location.number;
        if (number == null) {
            sQLiteStatement.bindNull(5);
        } else {
            sQLiteStatement.bindText(5, number);
        }
        String address = location.address;
        if (address == null) {
            sQLiteStatement.bindNull(6);
        } else {
            sQLiteStatement.bindText(6, address);
        }
        String city = location.city;
        if (city == null) {
            sQLiteStatement.bindNull(7);
        } else {
            sQLiteStatement.bindText(7, city);
        }
        String zip = location.zip;
        if (zip == null) {
            sQLiteStatement.bindNull(8);
        } else {
            sQLiteStatement.bindText(8, zip);
        }
        String country = location.country;
        if (country == null) {
            sQLiteStatement.bindNull(9);
        } else {
            sQLiteStatement.bindText(9, country);
        }
        String building = location.building;
        if (building == null) {
            sQLiteStatement.bindNull(10);
        } else {
            sQLiteStatement.bindText(10, building);
        }
        // Slot 11 is NULL when the coordinates object, its geometry list or the converter result
        // is null, and the converted text otherwise.
        LocationCoordinates locationCoordinates = location.locationCoordinates;
        if (locationCoordinates != null) {
            List coordinates = locationCoordinates.getGeometry();
            String metadataDescriptionsToCsv;
            if (coordinates == null) {
                metadataDescriptionsToCsv = null;
            } else {
                metadataDescriptionsToCsv = FenratroTypeConverters.metadataDescriptionsToCsv(coordinates);
            }
            if (metadataDescriptionsToCsv == null) {
                sQLiteStatement.bindNull(11);
            } else {
                sQLiteStatement.bindText(11, metadataDescriptionsToCsv);
            }
        } else {
            sQLiteStatement.bindNull(11);
        }
        // Slot 12 feeds the WHERE clause; slot 1 binds the same id, so the key stays put.
        sQLiteStatement.bindText(12, hubEntity.id);
    }

    @Override // androidx.room.EntityDeleteOrUpdateAdapter
    public final String createQuery() {
        return "UPDATE OR ABORT `hub` SET `id` = ?,`name` = ?,`address_lines` = ?,`street` = ?,`number` = ?,`address` = ?,`city` = ?,`zip` = ?,`country` = ?,`building` = ?,`geometry` = ? WHERE `id` = ?";
    }

    public HubDao_Impl$4() {}
}
