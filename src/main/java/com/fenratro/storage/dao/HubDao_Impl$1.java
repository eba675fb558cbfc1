/*
 * Flattens a hub and its embedded location into the eleven columns of an INSERT OR REPLACE on hub.
 * Id and name bind directly, and the address lines are joined into one text value. Each optional
 * location string becomes SQL NULL when absent, and the coordinates' geometry is converted to
 * text. The adapter prepares createQuery's SQL and calls bind per entity.
 */
package com.fenratro.storage.dao;

import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;

import com.fenratro.core.model.LocationCoordinates;
import com.fenratro.storage.FenratroTypeConverters;
import com.fenratro.storage.entities.HubEntity;
import com.fenratro.storage.entities.LocationEntity;

import java.util.List;

class HubDao_Impl$1 extends EntityInsertAdapter<HubEntity> {

    @Override
    public final void bind(SQLiteStatement sQLiteStatement, HubEntity hubEntity) {
        sQLiteStatement.bindText(1, hubEntity.id);
        sQLiteStatement.bindText(2, hubEntity.name);
        // location is read without a null check, so a hub must carry one or binding throws
        // NullPointerException.
        LocationEntity location = hubEntity.location;
        // The joined address lines bind as text with no NULL branch, unlike the optional fields
        // that follow.
        sQLiteStatement.bindText(3, FenratroTypeConverters.joinListToCsvOrEmpty(location.addressLines));
        String street = location.street;
        // The optional strings street through building (slots 4 to 10) each map null to SQL NULL;
        // for example, a hub with no building stores NULL in building.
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
        // Geometry ends up NULL on any of three paths: no coordinates object, a null geometry
        // list, or a converter that returns null. Otherwise slot 11 gets the converted text.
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
    }

    @Override // androidx.room.EntityInsertAdapter
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `hub` (`id`,`name`,`address_lines`,`street`,`number`,`address`,`city`,`zip`,`country`,`building`,`geometry`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
    }

    public HubDao_Impl$1() {}
}
