/*
 * Reads and writes delivery rounds in the local SQLite database through Room, and rebuilds a
 * round's object graph: its steps, each step's parcel, and every child table under a parcel.
 * Writes use two statement binders built once in the constructor: one runs INSERT OR REPLACE and
 * one runs UPDATE OR ABORT, and both bind the round's columns by position. Reads use a family of
 * load methods. Each takes a map keyed by parent id, runs one IN query for all keys and fills the
 * map's values in place. A loader that has children first gathers the child keys, resets its
 * statement, loads the children, then steps again to assemble the objects, so round steps pull in
 * parcels, and parcels pull in items (which pull in item logs), services, notifications, products,
 * returned products and both asset kinds. Every query, write and flow runs through
 * DBUtil.performSuspending or FlowUtil.createFlow against the shared database object, with a
 * connection supplied by those helpers.
 */
package com.fenratro.storage.dao;

import androidx.collection.ArrayMap;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.coroutines.FlowUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.fenratro.api.models.DeliveryStatus;
import com.fenratro.api.models.ParcelProgress;
import com.fenratro.api.models.PaymentType;
import com.fenratro.api.models.RoundStatus;
import com.fenratro.api.models.RoundStepType;
import com.fenratro.api.models.ServiceStatus;
import com.fenratro.api.models.ServiceType;
import com.fenratro.core.model.BuildingInfo;
import com.fenratro.core.model.ChargingState;
import com.fenratro.core.model.ContactlessMethod;
import com.fenratro.core.model.DamageInfo;
import com.fenratro.core.model.LocationCoordinates;
import com.fenratro.core.model.TimeWindow;
import com.fenratro.storage.FenratroDatabase_Impl;
import com.fenratro.storage.FenratroTypeConverters;
import com.fenratro.storage.entities.CollectEntity;
import com.fenratro.storage.entities.ContactEntity;
import com.fenratro.storage.entities.DeliveryAssetEntity;
import com.fenratro.storage.entities.DispatcherSignatureEntity;
import com.fenratro.storage.entities.DriverEntity;
import com.fenratro.storage.entities.HubContactEntity;
import com.fenratro.storage.entities.HubEntity;
import com.fenratro.storage.entities.HubWithContacts;
import com.fenratro.storage.entities.LocationEntity;
import com.fenratro.storage.entities.ParcelEntity;
import com.fenratro.storage.entities.ParcelItemEntity;
import com.fenratro.storage.entities.ParcelItemLogEntity;
import com.fenratro.storage.entities.ParcelItemWithRelations;
import com.fenratro.storage.entities.ParcelRequiresEntity;
import com.fenratro.storage.entities.ParcelServiceEntity;
import com.fenratro.storage.entities.ParcelWithRelations;
import com.fenratro.storage.entities.ProductEntity;
import com.fenratro.storage.entities.RecipientIdentificationResultEntity;
import com.fenratro.storage.entities.ReturnAssetEntity;
import com.fenratro.storage.entities.ReturnedProductEntity;
import com.fenratro.storage.entities.RoundEntity;
import com.fenratro.storage.entities.RoundLogEntity;
import com.fenratro.storage.entities.RoundRequiresEntity;
import com.fenratro.storage.entities.RoundStepEntity;
import com.fenratro.storage.entities.RoundStepRequiresEntity;
import com.fenratro.storage.entities.RoundWithRelations;
import com.fenratro.storage.entities.RoundStepWithParcel;
import com.fenratro.storage.entities.RoundVehicleEntity;
import com.fenratro.storage.entities.SentNotificationEntity;
import com.fenratro.storage.entities.UpdatedRoundLogByEntity;

import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * Implements RoundDao's suspending writes and deletes, its relation reads and two observable
 * flows. It keeps no connection of its own: each load method works on the SQLiteConnection passed
 * in by its caller.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class RoundDao_Impl extends RoundDao {
  // Database handle passed first to every DBUtil.performSuspending and FlowUtil.createFlow call in
  // this class; public and final, set once in the constructor.
  public final FenratroDatabase_Impl __db;

  // Binder for INSERT OR REPLACE of a whole round row, built once and reused because its SQL text
  // never changes.
  public final EntityInsertAdapter<RoundEntity> __insertAdapterOfRoundEntity;

  // Binder for UPDATE OR ABORT of a round row matched by id. It binds the same 24 values as the
  // insert binder, then binds the id a second time for the WHERE clause.
  public final EntityDeleteOrUpdateAdapter<RoundEntity> __updateAdapterOfRoundEntity;

  // Stores the database and builds both binders up front. The binders only hold SQL text and
  // binding logic, so nothing touches the database during construction.
  public RoundDao_Impl(final FenratroDatabase_Impl __db) {
    this.__db = __db;
    // createQuery names 24 columns with 24 placeholders and bind fills them in the same order.
    // Adding or moving a column therefore means changing the column list and the bind positions
    // together, or values land in the wrong columns.
    this.__insertAdapterOfRoundEntity = new EntityInsertAdapter<RoundEntity>() {
      // Binds one RoundEntity onto the prepared insert statement by 1-based position. Embedded
      // objects (requires, dispatcherSignature, vehicle) are flattened into their own columns
      // rather than stored as one value.
      @Override
      public final void bind(final SQLiteStatement statement, final RoundEntity entity) {
        statement.bindText(1, entity.id);
        // Status goes through the shared converter and is stored as its string form, not as an
        // ordinal number.
        statement.bindText(2, FenratroTypeConverters.roundStatusToString(entity.status));
        statement.bindText(3, entity.name);
        // encodedPath is a list flattened into one CSV string by joinListToCsvOrEmpty; categories
        // at position 12 uses the same converter.
        statement.bindText(4, FenratroTypeConverters.joinListToCsvOrEmpty(entity.encodedPath));
        statement.bindLong(5, entity.orderCount);
        // totalTime is bound as a long and totalDistance as a double, matching the integer and
        // real values they carry.
        statement.bindLong(6, entity.totalTime);
        statement.bindDouble(7, entity.totalDistance);
        // The start time is stored as OffsetDateTime.toString() text, the ISO-8601 form with its
        // offset; end_time at position 9 is stored the same way. toString is called directly on
        // both fields, so both must be non-null when a round is written.
        final String _tmp = entity.startTime.toString();
        if (_tmp == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, _tmp);
        }
        final String _tmp_1 = entity.endTime.toString();
        if (_tmp_1 == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, _tmp_1);
        }
        statement.bindText(10, entity.picture);
        statement.bindText(11, entity.hubId);
        statement.bindText(12, FenratroTypeConverters.joinListToCsvOrEmpty(entity.categories));
        statement.bindText(13, entity.platform);
        // associated and associatedName are the nullable text fields; when absent they are stored
        // as SQL NULL rather than as text.
        if (entity.associated == null) {
          statement.bindNull(14);
        } else {
          statement.bindText(14, entity.associated);
        }
        if (entity.associatedName == null) {
          statement.bindNull(15);
        } else {
          statement.bindText(15, entity.associatedName);
        }
        // Booleans are stored as 1 or 0, the same encoding the loaders in this class decode with
        // != 0.
        final int _tmp_2 = entity.scanDeactivated ? 1 : 0;
        statement.bindLong(16, _tmp_2);
        // dimensions, metadata and senders are stored as JSON text through the shared adapters on
        // FenratroTypeConverters.
        final String _tmp_3 = FenratroTypeConverters.roundDimensionsListAdapter.toJson(entity.dimensions);
        statement.bindText(17, _tmp_3);
        final String _tmp_4 = FenratroTypeConverters.roundMetadataListAdapter.toJson(entity.metadata);
        statement.bindText(18, _tmp_4);
        final String _tmp_5 = FenratroTypeConverters.roundSendersListAdapter.toJson(entity.senders);
        statement.bindText(19, _tmp_5);
        // requires is dereferenced without a null check, so every written round must carry a
        // RoundRequiresEntity. Its three flags fill positions 20 to 22, which means the column
        // named dispatcherSignature holds this flag, not the signature file.
        final RoundRequiresEntity _tmpRequires = entity.requires;
        final int _tmp_6 = _tmpRequires.dispatcherSignature ? 1 : 0;
        statement.bindLong(20, _tmp_6);
        final int _tmp_7 = _tmpRequires.scanHubStart ? 1 : 0;
        statement.bindLong(21, _tmp_7);
        final int _tmp_8 = _tmpRequires.scanHubEnd ? 1 : 0;
        statement.bindLong(22, _tmp_8);
        // A missing dispatcher signature leaves file_name NULL; only the signature's file name is
        // stored in this table.
        final DispatcherSignatureEntity _tmp_9 = entity.dispatcherSignature;
        if (_tmp_9 != null) {
          statement.bindText(23, _tmp_9.fileName);
        } else {
          statement.bindNull(23);
        }
        // Likewise only the vehicle's name is kept, in vehicle_name, and a null vehicle stores
        // NULL.
        final RoundVehicleEntity _tmp_10 = entity.vehicle;
        if (_tmp_10 != null) {
          statement.bindText(24, _tmp_10.name);
        } else {
          statement.bindNull(24);
        }
      }

      @Override
      public final String createQuery() {
        // With INSERT OR REPLACE, a row that clashes on a uniqueness constraint, such as an
        // existing round with the same key, is deleted and the new row is written in its place.
        // Insert therefore also works as an overwrite of a whole round.
        return "INSERT OR REPLACE INTO `round` (`id`,`status`,`name`,`encoded_path`,`order_count`,`total_time`,`total_distance`,`start_time`,`end_time`,`picture`,`hub_id`,`categories`,`platform`,`associated`,`associated_name`,`scanDeactivated`,`dimensions`,`metadata`,`senders`,`dispatcherSignature`,`scan_start`,`scan_end`,`file_name`,`vehicle_name`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
    // bind mirrors the insert binder for positions 1 to 24 and must stay in step with it and with
    // the SET list in createQuery.
    this.__updateAdapterOfRoundEntity = new EntityDeleteOrUpdateAdapter<RoundEntity>() {
      @Override
      public final void bind(final SQLiteStatement statement, final RoundEntity entity) {
        statement.bindText(1, entity.id);
        statement.bindText(2, FenratroTypeConverters.roundStatusToString(entity.status));
        statement.bindText(3, entity.name);
        statement.bindText(4, FenratroTypeConverters.joinListToCsvOrEmpty(entity.encodedPath));
        statement.bindLong(5, entity.orderCount);
        statement.bindLong(6, entity.totalTime);
        statement.bindDouble(7, entity.totalDistance);
        final String _tmp = entity.startTime.toString();
        if (_tmp == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, _tmp);
        }
        final String _tmp_1 = entity.endTime.toString();
        if (_tmp_1 == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, _tmp_1);
        }
        statement.bindText(10, entity.picture);
        statement.bindText(11, entity.hubId);
        statement.bindText(12, FenratroTypeConverters.joinListToCsvOrEmpty(entity.categories));
        statement.bindText(13, entity.platform);
        if (entity.associated == null) {
          statement.bindNull(14);
        } else {
          statement.bindText(14, entity.associated);
        }
        if (entity.associatedName == null) {
          statement.bindNull(15);
        } else {
          statement.bindText(15, entity.associatedName);
        }
        final int _tmp_2 = entity.scanDeactivated ? 1 : 0;
        statement.bindLong(16, _tmp_2);
        final String _tmp_3 = FenratroTypeConverters.roundDimensionsListAdapter.toJson(entity.dimensions);
        statement.bindText(17, _tmp_3);
        final String _tmp_4 = FenratroTypeConverters.roundMetadataListAdapter.toJson(entity.metadata);
        statement.bindText(18, _tmp_4);
        final String _tmp_5 = FenratroTypeConverters.roundSendersListAdapter.toJson(entity.senders);
        statement.bindText(19, _tmp_5);
        final RoundRequiresEntity _tmpRequires = entity.requires;
        final int _tmp_6 = _tmpRequires.dispatcherSignature ? 1 : 0;
        statement.bindLong(20, _tmp_6);
        final int _tmp_7 = _tmpRequires.scanHubStart ? 1 : 0;
        statement.bindLong(21, _tmp_7);
        final int _tmp_8 = _tmpRequires.scanHubEnd ? 1 : 0;
        statement.bindLong(22, _tmp_8);
        final DispatcherSignatureEntity _tmp_9 = entity.dispatcherSignature;
        if (_tmp_9 != null) {
          statement.bindText(23, _tmp_9.fileName);
        } else {
          statement.bindNull(23);
        }
        final RoundVehicleEntity _tmp_10 = entity.vehicle;
        if (_tmp_10 != null) {
          statement.bindText(24, _tmp_10.name);
        } else {
          statement.bindNull(24);
        }
        // Binds the WHERE id placeholder. Position 1 rewrites id with the same value, so the
        // update changes only the row whose id equals entity.id, and it changes nothing if no such
        // row exists.
        statement.bindText(25, entity.id);
      }

      @Override
      public final String createQuery() {
        // With UPDATE OR ABORT, a constraint failure stops the statement and backs out its
        // changes, and the caller sees an error. The insert statement instead replaces the
        // clashing row.
        return "UPDATE OR ABORT `round` SET `id` = ?,`status` = ?,`name` = ?,`encoded_path` = ?,`order_count` = ?,`total_time` = ?,`total_distance` = ?,`start_time` = ?,`end_time` = ?,`picture` = ?,`hub_id` = ?,`categories` = ?,`platform` = ?,`associated` = ?,`associated_name` = ?,`scanDeactivated` = ?,`dimensions` = ?,`metadata` = ?,`senders` = ?,`dispatcherSignature` = ?,`scan_start` = ?,`scan_end` = ?,`file_name` = ?,`vehicle_name` = ? WHERE `id` = ?";
      }
    };
  }

  // Insert and update run the same RoundAction and differ only in the integer passed to it: 1
  // here, 0 for update.
  @Override
  public final Object insert(final RoundEntity value, final Continuation continuation) {
    final RoundEntity entity = value;
    // DBUtil.performSuspending takes read-only and in-transaction flags. Writes here pass false
    // and true, so they run as writing transactions, and the caller suspends until the action
    // finishes.
    return DBUtil.performSuspending(__db, false, true, new RoundAction(this, entity, 1), continuation);
  }

  @Override
  public final Object update(final RoundEntity value, final Continuation continuation) {
    final RoundEntity entity = value;
    // Uses the same action type and flags as insert; the trailing integer differs, as noted above.
    return DBUtil.performSuspending(__db, false, true, new RoundAction(this, entity, 0), continuation);
  }

  // Fills each list in _map with the delivery_asset rows whose parcel_id equals that list's key.
  // The caller creates the keys and the empty lists, and this method only appends, so a key with
  // no matching rows keeps an empty list.
  public final void loadDeliveryAssets(final SQLiteConnection _connection,
      final ArrayMap<String, ArrayList<DeliveryAssetEntity>> _map) {
    // With no keys there is nothing to look up, so no statement is prepared.
    if (_map.isEmpty()) {
      return;
    }
    // Large key sets are fetched recursively in smaller chunks.
    if (_map.size() > 999) {
      // RelationUtil splits the map into smaller maps and runs this load again for each part
      // through RoundRelationLoader. The true flag here goes with list-valued maps; loadHubs and
      // loadParcels, whose values are single objects, pass false.
      RelationUtil.recursiveFetchArrayMap(_map, true, new RoundRelationLoader(this, _connection, 9));
      return;
    }
    // The SQL is built per call because the length of the IN list equals the key count: for keys
    // a, b and c the statement ends in "IN (?,?,?)".
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `asset_id`,`name`,`price`,`amount`,`parcel_id` FROM `delivery_asset` WHERE `parcel_id` IN (");
    StringUtil.appendPlaceholders(_stringBuilder, _map.keySet().size());
    _stringBuilder.append(")");
    final SQLiteStatement _stmt = _connection.prepare(_stringBuilder.toString());
    // Placeholders are numbered from 1 and bound in key-set order. That order does not matter,
    // because each row is matched back to its list by its parcel_id value, not by position.
    int _argIndex = 1;
    for (String _item : _map.keySet()) {
      _stmt.bindText(_argIndex, _item);
      _argIndex++;
    }
    try {
      // Looks up where parcel_id sits in the result. With this SELECT list it is index 4, the same
      // column later read into _tmpParcelId.
      final int _itemKeyIndex = SQLiteStatementUtil.getColumnIndex(_stmt, "parcel_id");
      // Without the key column no row could be routed to a list, so the lists stay as given; the
      // finally block still closes the statement.
      if (_itemKeyIndex == -1) {
        return;
      }
      while (_stmt.step()) {
        // Routes each row to its parent's list by key. A null result means the row's parcel_id was
        // not among the requested keys, and that row is not added.
        final ArrayList<DeliveryAssetEntity> _tmpRelation = _map.get(_stmt.getText(_itemKeyIndex));
        if (_tmpRelation != null) {
          final String _tmpAssetId;
          _tmpAssetId = _stmt.getText(0);
          final String _tmpName;
          _tmpName = _stmt.getText(1);
          final double _tmpPrice;
          _tmpPrice = _stmt.getDouble(2);
          final int _tmpAmount;
          // amount is read as a long and narrowed to int, so values outside the int range wrap:
          // 4294967297 would become 1.
          _tmpAmount = (int) (_stmt.getLong(3));
          final String _tmpParcelId;
          _tmpParcelId = _stmt.getText(4);
          final DeliveryAssetEntity _item_1 = new DeliveryAssetEntity(_tmpAssetId, _tmpName, _tmpPrice, _tmpAmount, _tmpParcelId);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      // Closing in finally releases the prepared statement even when a converter or constructor
      // throws partway through the loop.
      _stmt.close();
    }
  }

  // Replaces each value in _map with the hub whose id is the key, together with that hub's
  // contacts. Keys with no hub row keep whatever value the caller put there.
  public final void loadHubs(final SQLiteConnection _connection,
      final ArrayMap<String, HubWithContacts> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Uses the same chunking as the list loaders, but with the flag false because each key maps to
    // a single HubWithContacts.
    if (_map.size() > 999) {
      RelationUtil.recursiveFetchArrayMap(_map, false, new RoundRelationLoader(this, _connection, 1));
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Columns 2 to 10 are the flattened location: address_lines as one text value, then the
    // optional address parts, then geometry as text.
    _stringBuilder.append("SELECT `id`,`name`,`address_lines`,`street`,`number`,`address`,`city`,`zip`,`country`,`building`,`geometry` FROM `hub` WHERE `id` IN (");
    StringUtil.appendPlaceholders(_stringBuilder, _map.keySet().size());
    _stringBuilder.append(")");
    final SQLiteStatement _stmt = _connection.prepare(_stringBuilder.toString());
    int _argIndex = 1;
    for (String _item : _map.keySet()) {
      _stmt.bindText(_argIndex, _item);
      _argIndex++;
    }
    try {
      final int _itemKeyIndex = SQLiteStatementUtil.getColumnIndex(_stmt, "id");
      if (_itemKeyIndex == -1) {
        return;
      }
      // Contacts are keyed by hub id so that a single loadHubContacts call covers every hub in the
      // result, instead of one query per hub.
      final ArrayMap<String, ArrayList<HubContactEntity>> _collectionHubContacts = new ArrayMap<String, ArrayList<HubContactEntity>>();
      while (_stmt.step()) {
        // Column 0 is the hub id. The containsKey check keeps exactly one list per id even if the
        // same id comes back more than once.
        final String _tmpKey = _stmt.getText(0);
        if (!_collectionHubContacts.containsKey(_tmpKey)) {
          _collectionHubContacts.put(_tmpKey, new ArrayList<HubContactEntity>());
        }
      }
      // Rewinds the statement to its first row. The bound ids stay in place, so the second loop
      // sees the same rows; without the reset, step() would return false at once and no hubs would
      // be built.
      _stmt.reset();
      // Contacts must be loaded before the second pass, because that pass hands each hub its
      // already-filled contact list.
      loadHubContacts(_connection, _collectionHubContacts);
      while (_stmt.step()) {
        final String _tmpKey_1 = _stmt.getText(_itemKeyIndex);
        // Rows are stored only under keys the caller placed in _map.
        if (_map.containsKey(_tmpKey_1)) {
          final HubEntity _tmpHub;
          final String _tmpId;
          _tmpId = _stmt.getText(0);
          final String _tmpName;
          _tmpName = _stmt.getText(1);
          final List<String> _tmpAddressLines;
          final String _tmp;
          _tmp = _stmt.getText(2);
          // address_lines is read without a null check and split into a list. The address parts
          // that follow are nullable and become null when their column is NULL.
          _tmpAddressLines = FenratroTypeConverters.splitToList(_tmp);
          final LocationEntity _tmpLocation;
          final String _tmpStreet;
          if (_stmt.isNull(3)) {
            _tmpStreet = null;
          } else {
            _tmpStreet = _stmt.getText(3);
          }
          final String _tmpNumber;
          if (_stmt.isNull(4)) {
            _tmpNumber = null;
          } else {
            _tmpNumber = _stmt.getText(4);
          }
          final String _tmpAddress;
          if (_stmt.isNull(5)) {
            _tmpAddress = null;
          } else {
            _tmpAddress = _stmt.getText(5);
          }
          final String _tmpCity;
          if (_stmt.isNull(6)) {
            _tmpCity = null;
          } else {
            _tmpCity = _stmt.getText(6);
          }
          final String _tmpZip;
          if (_stmt.isNull(7)) {
            _tmpZip = null;
          } else {
            _tmpZip = _stmt.getText(7);
          }
          final String _tmpCountry;
          if (_stmt.isNull(8)) {
            _tmpCountry = null;
          } else {
            _tmpCountry = _stmt.getText(8);
          }
          final String _tmpBuilding;
          if (_stmt.isNull(9)) {
            _tmpBuilding = null;
          } else {
            _tmpBuilding = _stmt.getText(9);
          }
          final LocationCoordinates _tmpGeometry;
          // A NULL geometry gives a null LocationCoordinates. Otherwise the text goes through
          // parseDoubleList, and an object is built even if the parser returns null coordinates.
          if (!_stmt.isNull(10)) {
            List<Double> _tmpCoordinates = null;
            final String _tmp_1;
            if (_stmt.isNull(10)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _stmt.getText(10);
            }
            if (_tmp_1 != null) {
              _tmpCoordinates = FenratroTypeConverters.parseDoubleList(_tmp_1);
            }
            _tmpGeometry = new LocationCoordinates(_tmpCoordinates);
          } else {
            _tmpGeometry = null;
          }
          // The hub's location is always built, even when every address part is NULL; within it,
          // only the geometry can be a null object.
          _tmpLocation = new LocationEntity(_tmpAddressLines,_tmpStreet,_tmpNumber,_tmpAddress,_tmpCity,_tmpZip,_tmpCountry,_tmpBuilding,_tmpGeometry);
          _tmpHub = new HubEntity(_tmpId,_tmpName,_tmpLocation);
          final ArrayList<HubContactEntity> _tmpContactsList;
          final String _tmpKey_2;
          _tmpKey_2 = _stmt.getText(0);
          // The contact list comes from the map filled before the second pass. Because the first
          // pass created a list for every hub id in these same rows, the lookup returns a list,
          // which may be empty.
          _tmpContactsList = _collectionHubContacts.get(_tmpKey_2);
          final HubWithContacts _item_1 = new HubWithContacts(_tmpHub,_tmpContactsList);
          // put overwrites the caller's placeholder value for this id with the assembled hub.
          _map.put(_tmpKey_1, _item_1);
        }
      }
    } finally {
      _stmt.close();
    }
  }

  // Appends hub_contact rows to the list of their hub_id; loadHubs calls it with lists it created
  // empty. All five fields are read as non-null text.
  public final void loadHubContacts(final SQLiteConnection _connection,
      final ArrayMap<String, ArrayList<HubContactEntity>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    if (_map.size() > 999) {
      RelationUtil.recursiveFetchArrayMap(_map, true, new RoundRelationLoader(this, _connection, 2));
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `id`,`first_name`,`last_name`,`phone_number`,`hub_id` FROM `hub_contact` WHERE `hub_id` IN (");
    StringUtil.appendPlaceholders(_stringBuilder, _map.keySet().size());
    _stringBuilder.append(")");
    final SQLiteStatement _stmt = _connection.prepare(_stringBuilder.toString());
    int _argIndex = 1;
    for (String _item : _map.keySet()) {
      _stmt.bindText(_argIndex, _item);
      _argIndex++;
    }
    try {
      // hub_id is column 4, which is also read into _tmpHubId. A row whose hub id is not a key
      // finds no list and is not added.
      final int _itemKeyIndex = SQLiteStatementUtil.getColumnIndex(_stmt, "hub_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      while (_stmt.step()) {
        final ArrayList<HubContactEntity> _tmpRelation = _map.get(_stmt.getText(_itemKeyIndex));
        if (_tmpRelation != null) {
          final String _tmpId;
          _tmpId = _stmt.getText(0);
          final String _tmpFirstName;
          _tmpFirstName = _stmt.getText(1);
          final String _tmpLastName;
          _tmpLastName = _stmt.getText(2);
          final String _tmpPhoneNumber;
          _tmpPhoneNumber = _stmt.getText(3);
          final String _tmpHubId;
          _tmpHubId = _stmt.getText(4);
          final HubContactEntity _item_1 = new HubContactEntity(_tmpId,_tmpFirstName,_tmpLastName,_tmpPhoneNumber,_tmpHubId);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _stmt.close();
    }
  }

  // Maps each round step id in _map to the parcel whose round_step_id matches, with every child
  // list of that parcel attached. loadRoundSteps seeds this map with null values, which this
  // method replaces when a parcel matches.
  public final void loadParcels(final SQLiteConnection _connection,
      final ArrayMap<String, ParcelWithRelations> _map) {
    if (_map.isEmpty()) {
      return;
    }
    if (_map.size() > 999) {
      // The flag is false because the values are single ParcelWithRelations objects, not lists.
      RelationUtil.recursiveFetchArrayMap(_map, false, new RoundRelationLoader(this, _connection, 3));
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The 156 selected columns are read strictly by index: 0-25 are scalar parcel fields, 26-35
    // the contact (building info at 30-35), 36-44 the location, 45-53 the source, 54 the
    // identification result, 55-60 the collect block, 61-64 two time windows, 65-151 three
    // requirement blocks and 152-155 the driver. Inserting a column shifts every later index.
    _stringBuilder.append("SELECT `id`,`round_name`,`delivery_status`,`service_type`,`progress`,`task_id`,`round_step_id`,`client`,`instructions`,`category`,`dimensions`,`notification_sms_enabled`,`notification_email_enabled`,`metadata`,`endpoint`,`contactless_pin`,`recipient_identification_pin`,`payment_type`,`price`,`category_names`,`has_dependency`,`dependency`,`initial_sequence`,`platform`,`sequence`,`by`,`contact_name`,`contact_person`,`contact_phone`,`contact_extraPhones`,`contact_digicode1`,`contact_interphoneCode`,`contact_floor`,`contact_hasElevator`,`contact_hasInterphone`,`contact_digicode2`,`location_address_lines`,`location_street`,`location_number`,`location_address`,`location_city`,`location_zip`,`location_country`,`location_building`,`location_geometry`,`source_address_lines`,`source_street`,`source_number`,`source_address`,`source_city`,`source_zip`,`source_country`,`source_building`,`source_geometry`,`recipient_identification_forced`,`activated`,`time_window_start`,`time_window_stop`,`point`,`point_name`,`point_id`,`start`,`stop`,`estimated_time_window_start`,`estimated_time_window_stop`,`pickup_stop_on_site`,`pickup_failure_photo`,`pickup_failure_delivery_quality_survey`,`pickup_driver_prep_check_list`,`pickup_driver_prep_batch_scan_items`,`pickup_driver_batch_scan_items`,`pickup_driver_prep_scan`,`pickup_driver_scan`,`pickup_driver_signature`,`pickup_driver_signature_and_comment`,`pickup_driver_signature_and_item_concerns`,`pickup_driver_contactless`,`pickup_driver_contactless_method`,`pickup_driver_recipient_identification`,`pickup_driver_recipient_identification_method`,`pickup_driver_delivery_quality_survey`,`pickup_driver_comment`,`pickup_driver_photo`,`pickup_drop_off_on_site`,`pickup_drop_off_prep_check_list`,`pickup_drop_off_prep_scan`,`pickup_drop_off_scan`,`pickup_drop_off_signature`,`pickup_drop_off_signature_and_comment`,`pickup_drop_off_signature_and_item_concerns`,`pickup_drop_off_contactless`,`pickup_drop_off_comment`,`pickup_drop_off_photo`,`pickup_dispatcher_scan`,`delivery_stop_on_site`,`delivery_failure_photo`,`delivery_failure_delivery_quality_survey`,`delivery_driver_prep_check_list`,`delivery_driver_prep_batch_scan_items`,`delivery_driver_batch_scan_items`,`delivery_driver_prep_scan`,`delivery_driver_scan`,`delivery_driver_signature`,`delivery_driver_signature_and_comment`,`delivery_driver_signature_and_item_concerns`,`delivery_driver_contactless`,`delivery_driver_contactless_method`,`delivery_driver_recipient_identification`,`delivery_driver_recipient_identification_method`,`delivery_driver_delivery_quality_survey`,`delivery_driver_comment`,`delivery_driver_photo`,`delivery_drop_off_on_site`,`delivery_drop_off_prep_check_list`,`delivery_drop_off_prep_scan`,`delivery_drop_off_scan`,`delivery_drop_off_signature`,`delivery_drop_off_signature_and_comment`,`delivery_drop_off_signature_and_item_concerns`,`delivery_drop_off_contactless`,`delivery_drop_off_comment`,`delivery_drop_off_photo`,`delivery_dispatcher_scan`,`service_stop_on_site`,`service_failure_photo`,`service_failure_delivery_quality_survey`,`service_driver_prep_check_list`,`service_driver_prep_batch_scan_items`,`service_driver_batch_scan_items`,`service_driver_prep_scan`,`service_driver_scan`,`service_driver_signature`,`service_driver_signature_and_comment`,`service_driver_signature_and_item_concerns`,`service_driver_contactless`,`service_driver_contactless_method`,`service_driver_recipient_identification`,`service_driver_recipient_identification_method`,`service_driver_delivery_quality_survey`,`service_driver_comment`,`service_driver_photo`,`service_drop_off_on_site`,`service_drop_off_prep_check_list`,`service_drop_off_prep_scan`,`service_drop_off_scan`,`service_drop_off_signature`,`service_drop_off_signature_and_comment`,`service_drop_off_signature_and_item_concerns`,`service_drop_off_contactless`,`service_drop_off_comment`,`service_drop_off_photo`,`service_dispatcher_scan`,`driver_id`,`driver_lastName`,`driver_firstName`,`driver_picture` FROM `parcel` WHERE `round_step_id` IN (");
    StringUtil.appendPlaceholders(_stringBuilder, _map.keySet().size());
    _stringBuilder.append(")");
    final SQLiteStatement _stmt = _connection.prepare(_stringBuilder.toString());
    int _argIndex = 1;
    for (String _item : _map.keySet()) {
      _stmt.bindText(_argIndex, _item);
      _argIndex++;
    }
    try {
      // Parcels are matched to steps by round_step_id, which is column 6.
      final int _itemKeyIndex = SQLiteStatementUtil.getColumnIndex(_stmt, "round_step_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      // Collect parcel ids first so every child relation can be loaded in bulk.
      final ArrayMap<String, ArrayList<ParcelItemWithRelations>> _collectionParcelItems = new ArrayMap<String, ArrayList<ParcelItemWithRelations>>();
      final ArrayMap<String, ArrayList<ParcelServiceEntity>> _collectionServices = new ArrayMap<String, ArrayList<ParcelServiceEntity>>();
      final ArrayMap<String, ArrayList<SentNotificationEntity>> _collectionSentNotifications = new ArrayMap<String, ArrayList<SentNotificationEntity>>();
      final ArrayMap<String, ArrayList<ProductEntity>> _collectionProducts = new ArrayMap<String, ArrayList<ProductEntity>>();
      final ArrayMap<String, ArrayList<ReturnedProductEntity>> _collectionReturnedProducts = new ArrayMap<String, ArrayList<ReturnedProductEntity>>();
      final ArrayMap<String, ArrayList<DeliveryAssetEntity>> _collectionDeliveryAssets = new ArrayMap<String, ArrayList<DeliveryAssetEntity>>();
      final ArrayMap<String, ArrayList<ReturnAssetEntity>> _collectionReturnAssets = new ArrayMap<String, ArrayList<ReturnAssetEntity>>();
      // First pass: for each parcel id (column 0), one empty list goes into each of the seven
      // child maps, so each child table can then be queried once for all parcels.
      while (_stmt.step()) {
        final String _tmpKey = _stmt.getText(0);
        if (!_collectionParcelItems.containsKey(_tmpKey)) {
          _collectionParcelItems.put(_tmpKey, new ArrayList<ParcelItemWithRelations>());
        }
        final String _tmpKey_1 = _stmt.getText(0);
        if (!_collectionServices.containsKey(_tmpKey_1)) {
          _collectionServices.put(_tmpKey_1, new ArrayList<ParcelServiceEntity>());
        }
        final String _tmpKey_2 = _stmt.getText(0);
        if (!_collectionSentNotifications.containsKey(_tmpKey_2)) {
          _collectionSentNotifications.put(_tmpKey_2, new ArrayList<SentNotificationEntity>());
        }
        final String _tmpKey_3 = _stmt.getText(0);
        if (!_collectionProducts.containsKey(_tmpKey_3)) {
          _collectionProducts.put(_tmpKey_3, new ArrayList<ProductEntity>());
        }
        final String _tmpKey_4 = _stmt.getText(0);
        if (!_collectionReturnedProducts.containsKey(_tmpKey_4)) {
          _collectionReturnedProducts.put(_tmpKey_4, new ArrayList<ReturnedProductEntity>());
        }
        final String _tmpKey_5 = _stmt.getText(0);
        if (!_collectionDeliveryAssets.containsKey(_tmpKey_5)) {
          _collectionDeliveryAssets.put(_tmpKey_5, new ArrayList<DeliveryAssetEntity>());
        }
        final String _tmpKey_6 = _stmt.getText(0);
        if (!_collectionReturnAssets.containsKey(_tmpKey_6)) {
          _collectionReturnAssets.put(_tmpKey_6, new ArrayList<ReturnAssetEntity>());
        }
      }
      // Rewinds to read the same rows again with the bindings kept. The child maps must be
      // complete before any parcel is assembled.
      _stmt.reset();
      // Seven bulk loads, one per child table; loadParcelItems in turn loads the item logs. Below
      // the 999-key chunking, the number of queries for a parcel graph therefore stays the same
      // however many parcels there are.
      loadParcelItems(_connection, _collectionParcelItems);
      loadParcelServices(_connection, _collectionServices);
      loadSentNotifications(_connection, _collectionSentNotifications);
      loadProducts(_connection, _collectionProducts);
      loadReturnedProducts(_connection, _collectionReturnedProducts);
      loadDeliveryAssets(_connection, _collectionDeliveryAssets);
      loadReturnAssets(_connection, _collectionReturnAssets);
      // Second pass: decodes every column of each row and attaches the child lists gathered above.
      while (_stmt.step()) {
        final String _tmpKey_7;
        // round_step_id is nullable; a row with a NULL key is skipped before the map lookup.
        if (_stmt.isNull(_itemKeyIndex)) {
          _tmpKey_7 = null;
        } else {
          _tmpKey_7 = _stmt.getText(_itemKeyIndex);
        }
        if (_tmpKey_7 == null) {
          continue;
        }
        if (_map.containsKey(_tmpKey_7)) {
          final ParcelWithRelations _item_1;
          final ParcelEntity _tmpParcel;
          final String _tmpId;
          // id, delivery_status, service_type, progress, task_id, client and platform are read
          // with getText and no null check, while most other text columns turn NULL into null.
          _tmpId = _stmt.getText(0);
          final String _tmpRoundName;
          if (_stmt.isNull(1)) {
            _tmpRoundName = null;
          } else {
            _tmpRoundName = _stmt.getText(1);
          }
          final DeliveryStatus _tmpDeliveryStatus;
          final String _tmp;
          _tmp = _stmt.getText(2);
          // Enum-like fields are stored as text and turned back into types by the shared
          // converters.
          _tmpDeliveryStatus = FenratroTypeConverters.parseDeliveryStatus(_tmp);
          final ServiceType _tmpServiceType;
          final String _tmp_1;
          _tmp_1 = _stmt.getText(3);
          _tmpServiceType = FenratroTypeConverters.parseServiceType(_tmp_1);
          final ParcelProgress _tmpProgress;
          final String _tmp_2;
          _tmp_2 = _stmt.getText(4);
          _tmpProgress = FenratroTypeConverters.parseParcelProgress(_tmp_2);
          final String _tmpTaskId;
          _tmpTaskId = _stmt.getText(5);
          final String _tmpRoundStepId;
          if (_stmt.isNull(6)) {
            _tmpRoundStepId = null;
          } else {
            _tmpRoundStepId = _stmt.getText(6);
          }
          final String _tmpClient;
          _tmpClient = _stmt.getText(7);
          final String _tmpInstructions;
          if (_stmt.isNull(8)) {
            _tmpInstructions = null;
          } else {
            _tmpInstructions = _stmt.getText(8);
          }
          final String _tmpCategory;
          if (_stmt.isNull(9)) {
            _tmpCategory = null;
          } else {
            _tmpCategory = _stmt.getText(9);
          }
          final Map<String, Double> _tmpDimensions;
          final String _tmp_3;
          if (_stmt.isNull(10)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _stmt.getText(10);
          }
          // dimensions and metadata pass either null or the raw text straight to the converter, so
          // parseDoubleMap and parseObjectMap decide what a NULL column becomes.
          _tmpDimensions = FenratroTypeConverters.parseDoubleMap(_tmp_3);
          final boolean _tmpNotificationSmsEnabled;
          final int _tmp_4;
          // Flags are decoded with != 0, so 0 reads as false and any non-zero value reads as true.
          _tmp_4 = (int) (_stmt.getLong(11));
          _tmpNotificationSmsEnabled = _tmp_4 != 0;
          final boolean _tmpNotificationEmailEnabled;
          final int _tmp_5;
          _tmp_5 = (int) (_stmt.getLong(12));
          _tmpNotificationEmailEnabled = _tmp_5 != 0;
          final Map<String, Object> _tmpMetadata;
          final String _tmp_6;
          if (_stmt.isNull(13)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _stmt.getText(13);
          }
          _tmpMetadata = FenratroTypeConverters.parseObjectMap(_tmp_6);
          final String _tmpEndpoint;
          if (_stmt.isNull(14)) {
            _tmpEndpoint = null;
          } else {
            _tmpEndpoint = _stmt.getText(14);
          }
          final String _tmpContactlessPin;
          if (_stmt.isNull(15)) {
            _tmpContactlessPin = null;
          } else {
            _tmpContactlessPin = _stmt.getText(15);
          }
          final String _tmpRecipientIdentificationPin;
          if (_stmt.isNull(16)) {
            _tmpRecipientIdentificationPin = null;
          } else {
            _tmpRecipientIdentificationPin = _stmt.getText(16);
          }
          final PaymentType _tmpPaymentType;
          final String _tmp_7;
          if (_stmt.isNull(17)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = _stmt.getText(17);
          }
          // payment_type may be NULL and is passed to parsePaymentType as it is.
          _tmpPaymentType = FenratroTypeConverters.parsePaymentType(_tmp_7);
          final Double _tmpPrice;
          if (_stmt.isNull(18)) {
            _tmpPrice = null;
          } else {
            _tmpPrice = _stmt.getDouble(18);
          }
          final List<String> _tmpCategoryNames;
          final String _tmp_8;
          if (_stmt.isNull(19)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = _stmt.getText(19);
          }
          // Unlike dimensions, category_names is null-checked first: NULL gives a null list, and
          // splitToList runs only on actual text.
          _tmpCategoryNames = _tmp_8 == null ? null : FenratroTypeConverters.splitToList(_tmp_8);
          final String _tmpHasDependency;
          if (_stmt.isNull(20)) {
            _tmpHasDependency = null;
          } else {
            _tmpHasDependency = _stmt.getText(20);
          }
          final String _tmpDependency;
          if (_stmt.isNull(21)) {
            _tmpDependency = null;
          } else {
            _tmpDependency = _stmt.getText(21);
          }
          // Nullable integers are boxed, so a NULL sequence becomes null rather than 0; non-null
          // values are narrowed from long to int.
          final Integer _tmpInitialSequence;
          if (_stmt.isNull(22)) {
            _tmpInitialSequence = null;
          } else {
            _tmpInitialSequence = (int) (_stmt.getLong(22));
          }
          final String _tmpPlatform;
          _tmpPlatform = _stmt.getText(23);
          final Integer _tmpSequence;
          if (_stmt.isNull(24)) {
            _tmpSequence = null;
          } else {
            _tmpSequence = (int) (_stmt.getLong(24));
          }
          final String _tmpBy;
          if (_stmt.isNull(25)) {
            _tmpBy = null;
          } else {
            _tmpBy = _stmt.getText(25);
          }
          final ContactEntity _tmpContact;
          final ContactEntity _result;
          // The embedded contact is null only when all ten contact columns 26-35 are NULL. One
          // non-null column, say contact_phone, yields a ContactEntity whose other fields are
          // null.
          if (_stmt.isNull(26) && _stmt.isNull(27) && _stmt.isNull(28) && _stmt.isNull(29) && _stmt.isNull(30) && _stmt.isNull(31) && _stmt.isNull(32) && _stmt.isNull(33) && _stmt.isNull(34) && _stmt.isNull(35)) {
            _result = null;
          } else {
            final String _tmpName;
            if (_stmt.isNull(26)) {
              _tmpName = null;
            } else {
              _tmpName = _stmt.getText(26);
            }
            final String _tmpPerson;
            if (_stmt.isNull(27)) {
              _tmpPerson = null;
            } else {
              _tmpPerson = _stmt.getText(27);
            }
            final String _tmpPhone;
            if (_stmt.isNull(28)) {
              _tmpPhone = null;
            } else {
              _tmpPhone = _stmt.getText(28);
            }
            final List<String> _tmpExtraPhones;
            final String _tmp_9;
            if (_stmt.isNull(29)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _stmt.getText(29);
            }
            // Extra phones follow the category_names rule: NULL gives null, and text is split into
            // a list.
            _tmpExtraPhones = _tmp_9 == null ? null : FenratroTypeConverters.splitToList(_tmp_9);
            final BuildingInfo _tmpBuildingInfo;
            final BuildingInfo _result_1;
            // The building info nested in the contact uses columns 30-35. A contact with only a
            // name and a phone therefore has a null building.
            if (_stmt.isNull(30) && _stmt.isNull(31) && _stmt.isNull(32) && _stmt.isNull(33) && _stmt.isNull(34) && _stmt.isNull(35)) {
              _result_1 = null;
            } else {
              final String _tmpDigicode1;
              if (_stmt.isNull(30)) {
                _tmpDigicode1 = null;
              } else {
                _tmpDigicode1 = _stmt.getText(30);
              }
              final String _tmpInterphoneCode;
              if (_stmt.isNull(31)) {
                _tmpInterphoneCode = null;
              } else {
                _tmpInterphoneCode = _stmt.getText(31);
              }
              final Double _tmpFloor;
              if (_stmt.isNull(32)) {
                _tmpFloor = null;
              } else {
                _tmpFloor = _stmt.getDouble(32);
              }
              final Boolean _tmpHasElevators;
              final Integer _tmp_10;
              if (_stmt.isNull(33)) {
                _tmp_10 = null;
              } else {
                _tmp_10 = (int) (_stmt.getLong(33));
              }
              // The elevator and interphone flags are tri-state: NULL stays null, 0 is false and
              // non-zero is true.
              _tmpHasElevators = _tmp_10 == null ? null : _tmp_10 != 0;
              final Boolean _tmpHasInterphone;
              final Integer _tmp_11;
              if (_stmt.isNull(34)) {
                _tmp_11 = null;
              } else {
                _tmp_11 = (int) (_stmt.getLong(34));
              }
              _tmpHasInterphone = _tmp_11 == null ? null : _tmp_11 != 0;
              final String _tmpDigicode2;
              if (_stmt.isNull(35)) {
                _tmpDigicode2 = null;
              } else {
                _tmpDigicode2 = _stmt.getText(35);
              }
              // The constructor order differs from the column order: the floor and the two flags
              // come first, then the three codes. Following column order when editing this call
              // would put codes into the wrong fields.
              _result_1 = new BuildingInfo(_tmpFloor,_tmpHasElevators,_tmpHasInterphone,_tmpDigicode1,_tmpInterphoneCode,_tmpDigicode2);
            }
            _tmpBuildingInfo = _result_1;
            _result = new ContactEntity(_tmpName,_tmpPerson,_tmpBuildingInfo,_tmpPhone,_tmpExtraPhones);
          }
          _tmpContact = _result;
          final LocationEntity _tmpLocation;
          final List<String> _tmpAddressLines;
          final String _tmp_12;
          // The main location is always built and its address_lines is read without a null check,
          // unlike the optional source location.
          _tmp_12 = _stmt.getText(36);
          _tmpAddressLines = FenratroTypeConverters.splitToList(_tmp_12);
          final String _tmpStreet;
          if (_stmt.isNull(37)) {
            _tmpStreet = null;
          } else {
            _tmpStreet = _stmt.getText(37);
          }
          final String _tmpNumber;
          if (_stmt.isNull(38)) {
            _tmpNumber = null;
          } else {
            _tmpNumber = _stmt.getText(38);
          }
          final String _tmpAddress;
          if (_stmt.isNull(39)) {
            _tmpAddress = null;
          } else {
            _tmpAddress = _stmt.getText(39);
          }
          final String _tmpCity;
          if (_stmt.isNull(40)) {
            _tmpCity = null;
          } else {
            _tmpCity = _stmt.getText(40);
          }
          final String _tmpZip;
          if (_stmt.isNull(41)) {
            _tmpZip = null;
          } else {
            _tmpZip = _stmt.getText(41);
          }
          final String _tmpCountry;
          if (_stmt.isNull(42)) {
            _tmpCountry = null;
          } else {
            _tmpCountry = _stmt.getText(42);
          }
          final String _tmpBuilding;
          if (_stmt.isNull(43)) {
            _tmpBuilding = null;
          } else {
            _tmpBuilding = _stmt.getText(43);
          }
          final LocationCoordinates _tmpGeometry;
          // Geometry in column 44 follows the hub rule: NULL means no coordinates object, and text
          // is parsed into a list of doubles.
          if (!_stmt.isNull(44)) {
            List<Double> _tmpCoordinates_1 = null;
            final String _tmp_13;
            if (_stmt.isNull(44)) {
              _tmp_13 = null;
            } else {
              _tmp_13 = _stmt.getText(44);
            }
            if (_tmp_13 != null) {
              _tmpCoordinates_1 = FenratroTypeConverters.parseDoubleList(_tmp_13);
            }
            _tmpGeometry = new LocationCoordinates(_tmpCoordinates_1);
          } else {
            _tmpGeometry = null;
          }
          _tmpLocation = new LocationEntity(_tmpAddressLines,_tmpStreet,_tmpNumber,_tmpAddress,_tmpCity,_tmpZip,_tmpCountry,_tmpBuilding,_tmpGeometry);
          final LocationEntity _tmpSource;
          final LocationEntity _result_2;
          // The source location is null only when columns 45-53 are all NULL. If any one of them
          // has a value, the location is built, and address_lines at 45 is read as non-null text.
          if (_stmt.isNull(45) && _stmt.isNull(46) && _stmt.isNull(47) && _stmt.isNull(48) && _stmt.isNull(49) && _stmt.isNull(50) && _stmt.isNull(51) && _stmt.isNull(52) && _stmt.isNull(53)) {
            _result_2 = null;
          } else {
            final List<String> _tmpAddressLines_1;
            final String _tmp_14;
            _tmp_14 = _stmt.getText(45);
            _tmpAddressLines_1 = FenratroTypeConverters.splitToList(_tmp_14);
            final String _tmpStreet_1;
            if (_stmt.isNull(46)) {
              _tmpStreet_1 = null;
            } else {
              _tmpStreet_1 = _stmt.getText(46);
            }
            final String _tmpNumber_1;
            if (_stmt.isNull(47)) {
              _tmpNumber_1 = null;
            } else {
              _tmpNumber_1 = _stmt.getText(47);
            }
            final String _tmpAddress_1;
            if (_stmt.isNull(48)) {
              _tmpAddress_1 = null;
            } else {
              _tmpAddress_1 = _stmt.getText(48);
            }
            final String _tmpCity_1;
            if (_stmt.isNull(49)) {
              _tmpCity_1 = null;
            } else {
              _tmpCity_1 = _stmt.getText(49);
            }
            final String _tmpZip_1;
            if (_stmt.isNull(50)) {
              _tmpZip_1 = null;
            } else {
              _tmpZip_1 = _stmt.getText(50);
            }
            final String _tmpCountry_1;
            if (_stmt.isNull(51)) {
              _tmpCountry_1 = null;
            } else {
              _tmpCountry_1 = _stmt.getText(51);
            }
            final String _tmpBuilding_1;
            if (_stmt.isNull(52)) {
              _tmpBuilding_1 = null;
            } else {
              _tmpBuilding_1 = _stmt.getText(52);
            }
            final LocationCoordinates _tmpGeometry_1;
            if (!_stmt.isNull(53)) {
              List<Double> _tmpCoordinates_2 = null;
              final String _tmp_15;
              if (_stmt.isNull(53)) {
                _tmp_15 = null;
              } else {
                _tmp_15 = _stmt.getText(53);
              }
              if (_tmp_15 != null) {
                _tmpCoordinates_2 = FenratroTypeConverters.parseDoubleList(_tmp_15);
              }
              _tmpGeometry_1 = new LocationCoordinates(_tmpCoordinates_2);
            } else {
              _tmpGeometry_1 = null;
            }
            _result_2 = new LocationEntity(_tmpAddressLines_1,_tmpStreet_1,_tmpNumber_1,_tmpAddress_1,_tmpCity_1,_tmpZip_1,_tmpCountry_1,_tmpBuilding_1,_tmpGeometry_1);
          }
          _tmpSource = _result_2;
          final RecipientIdentificationResultEntity _tmpRecipientIdentificationResult;
          // The identification result exists only when recipient_identification_forced is not
          // NULL; its single flag is that column decoded with != 0.
          if (!_stmt.isNull(54)) {
            final boolean _tmpRecipientIdentificationForced;
            final int _tmp_16;
            _tmp_16 = (int) (_stmt.getLong(54));
            _tmpRecipientIdentificationForced = _tmp_16 != 0;
            _tmpRecipientIdentificationResult = new RecipientIdentificationResultEntity(_tmpRecipientIdentificationForced);
          } else {
            _tmpRecipientIdentificationResult = null;
          }
          final boolean _tmpActivated;
          final int _tmp_17;
          _tmp_17 = (int) (_stmt.getLong(55));
          _tmpActivated = _tmp_17 != 0;
          final OffsetDateTime _tmpTimeWindowStart;
          final String _tmp_18;
          if (_stmt.isNull(56)) {
            _tmp_18 = null;
          } else {
            _tmp_18 = _stmt.getText(56);
          }
          _tmpTimeWindowStart = FenratroTypeConverters.parseOffsetDateTime(_tmp_18);
          final OffsetDateTime _tmpTimeWindowStop;
          final String _tmp_19;
          if (_stmt.isNull(57)) {
            _tmp_19 = null;
          } else {
            _tmp_19 = _stmt.getText(57);
          }
          _tmpTimeWindowStop = FenratroTypeConverters.parseOffsetDateTime(_tmp_19);
          final String _tmpPoint;
          if (_stmt.isNull(58)) {
            _tmpPoint = null;
          } else {
            _tmpPoint = _stmt.getText(58);
          }
          final String _tmpPointName;
          if (_stmt.isNull(59)) {
            _tmpPointName = null;
          } else {
            _tmpPointName = _stmt.getText(59);
          }
          final String _tmpPointId;
          if (_stmt.isNull(60)) {
            _tmpPointId = null;
          } else {
            _tmpPointId = _stmt.getText(60);
          }
          final CollectEntity _tmpCollect;
          // The collect block is always built from activated, two optional window times and three
          // optional point fields, so a parcel read here never has a null collect.
          _tmpCollect = new CollectEntity(_tmpActivated,_tmpTimeWindowStart,_tmpTimeWindowStop,_tmpPoint,_tmpPointName,_tmpPointId);
          final TimeWindow _tmpTimeWindow;
          TimeWindow _tmpTimeWindow_1;
          final TimeWindow _result_3;
          // Columns 61-62 form a window that is null only if both ends are NULL; if only one end
          // is present, the TimeWindow has a null other end.
          if (_stmt.isNull(61) && _stmt.isNull(62)) {
            _result_3 = null;
          } else {
            final OffsetDateTime _tmpStart;
            final String _tmp_20;
            if (_stmt.isNull(61)) {
              _tmp_20 = null;
            } else {
              _tmp_20 = _stmt.getText(61);
            }
            _tmpStart = FenratroTypeConverters.parseOffsetDateTime(_tmp_20);
            final OffsetDateTime _tmpStop;
            final String _tmp_21;
            if (_stmt.isNull(62)) {
              _tmp_21 = null;
            } else {
              _tmp_21 = _stmt.getText(62);
            }
            _tmpStop = FenratroTypeConverters.parseOffsetDateTime(_tmp_21);
            _result_3 = new TimeWindow(_tmpStart,_tmpStop);
          }
          // This window goes into _tmpTimeWindow_1, which the ParcelEntity constructor takes
          // before the estimated window. Both variables have the same type, so the compiler would
          // not catch a swap.
          _tmpTimeWindow_1 = _result_3;
          final TimeWindow _result_4;
          // The estimated window in columns 63-64 follows the same both-NULL rule and lands in
          // _tmpTimeWindow.
          if (_stmt.isNull(63) && _stmt.isNull(64)) {
            _result_4 = null;
          } else {
            final OffsetDateTime _tmpStart_1;
            final String _tmp_22;
            if (_stmt.isNull(63)) {
              _tmp_22 = null;
            } else {
              _tmp_22 = _stmt.getText(63);
            }
            _tmpStart_1 = FenratroTypeConverters.parseOffsetDateTime(_tmp_22);
            final OffsetDateTime _tmpStop_1;
            final String _tmp_23;
            if (_stmt.isNull(64)) {
              _tmp_23 = null;
            } else {
              _tmp_23 = _stmt.getText(64);
            }
            _tmpStop_1 = FenratroTypeConverters.parseOffsetDateTime(_tmp_23);
            _result_4 = new TimeWindow(_tmpStart_1,_tmpStop_1);
          }
          _tmpTimeWindow = _result_4;
          final ParcelRequiresEntity _tmpRequires;
          final ParcelRequiresEntity _result_5;
          // The requirements are null only when all 87 columns 65-151 are NULL. Otherwise a
          // ParcelRequiresEntity is built, and each of its three parts may still be null on its
          // own.
          if (_stmt.isNull(65) && _stmt.isNull(66) && _stmt.isNull(67) && _stmt.isNull(68) && _stmt.isNull(69) && _stmt.isNull(70) && _stmt.isNull(71) && _stmt.isNull(72) && _stmt.isNull(73) && _stmt.isNull(74) && _stmt.isNull(75) && _stmt.isNull(76) && _stmt.isNull(77) && _stmt.isNull(78) && _stmt.isNull(79) && _stmt.isNull(80) && _stmt.isNull(81) && _stmt.isNull(82) && _stmt.isNull(83) && _stmt.isNull(84) && _stmt.isNull(85) && _stmt.isNull(86) && _stmt.isNull(87) && _stmt.isNull(88) && _stmt.isNull(89) && _stmt.isNull(90) && _stmt.isNull(91) && _stmt.isNull(92) && _stmt.isNull(93) && _stmt.isNull(94) && _stmt.isNull(95) && _stmt.isNull(96) && _stmt.isNull(97) && _stmt.isNull(98) && _stmt.isNull(99) && _stmt.isNull(100) && _stmt.isNull(101) && _stmt.isNull(102) && _stmt.isNull(103) && _stmt.isNull(104) && _stmt.isNull(105) && _stmt.isNull(106) && _stmt.isNull(107) && _stmt.isNull(108) && _stmt.isNull(109) && _stmt.isNull(110) && _stmt.isNull(111) && _stmt.isNull(112) && _stmt.isNull(113) && _stmt.isNull(114) && _stmt.isNull(115) && _stmt.isNull(116) && _stmt.isNull(117) && _stmt.isNull(118) && _stmt.isNull(119) && _stmt.isNull(120) && _stmt.isNull(121) && _stmt.isNull(122) && _stmt.isNull(123) && _stmt.isNull(124) && _stmt.isNull(125) && _stmt.isNull(126) && _stmt.isNull(127) && _stmt.isNull(128) && _stmt.isNull(129) && _stmt.isNull(130) && _stmt.isNull(131) && _stmt.isNull(132) && _stmt.isNull(133) && _stmt.isNull(134) && _stmt.isNull(135) && _stmt.isNull(136) && _stmt.isNull(137) && _stmt.isNull(138) && _stmt.isNull(139) && _stmt.isNull(140) && _stmt.isNull(141) && _stmt.isNull(142) && _stmt.isNull(143) && _stmt.isNull(144) && _stmt.isNull(145) && _stmt.isNull(146) && _stmt.isNull(147) && _stmt.isNull(148) && _stmt.isNull(149) && _stmt.isNull(150) && _stmt.isNull(151)) {
            _result_5 = null;
          } else {
            final RoundStepRequiresEntity _tmpPickup;
            final RoundStepRequiresEntity _result_6;
            // The pickup block uses columns 65-93, 29 in all; the delivery and service blocks
            // below repeat this layout at 94-122 and 123-151.
            if (_stmt.isNull(65) && _stmt.isNull(66) && _stmt.isNull(67) && _stmt.isNull(68) && _stmt.isNull(69) && _stmt.isNull(70) && _stmt.isNull(71) && _stmt.isNull(72) && _stmt.isNull(73) && _stmt.isNull(74) && _stmt.isNull(75) && _stmt.isNull(76) && _stmt.isNull(77) && _stmt.isNull(78) && _stmt.isNull(79) && _stmt.isNull(80) && _stmt.isNull(81) && _stmt.isNull(82) && _stmt.isNull(83) && _stmt.isNull(84) && _stmt.isNull(85) && _stmt.isNull(86) && _stmt.isNull(87) && _stmt.isNull(88) && _stmt.isNull(89) && _stmt.isNull(90) && _stmt.isNull(91) && _stmt.isNull(92) && _stmt.isNull(93)) {
              _result_6 = null;
            } else {
              final boolean _tmpStopOnSite;
              final int _tmp_24;
              // Inside a present block each flag is read with getLong, and SQLite returns 0 for a
              // NULL column, so a missing flag in a partly filled block reads as false.
              _tmp_24 = (int) (_stmt.getLong(65));
              _tmpStopOnSite = _tmp_24 != 0;
              final boolean _tmpFailurePhoto;
              final int _tmp_25;
              _tmp_25 = (int) (_stmt.getLong(66));
              _tmpFailurePhoto = _tmp_25 != 0;
              final boolean _tmpFailureDeliveryQualitySurvey;
              final int _tmp_26;
              _tmp_26 = (int) (_stmt.getLong(67));
              _tmpFailureDeliveryQualitySurvey = _tmp_26 != 0;
              final boolean _tmpDriverPrepCheckList;
              final int _tmp_27;
              _tmp_27 = (int) (_stmt.getLong(68));
              _tmpDriverPrepCheckList = _tmp_27 != 0;
              final boolean _tmpDriverPrepBatchScanItems;
              final int _tmp_28;
              _tmp_28 = (int) (_stmt.getLong(69));
              _tmpDriverPrepBatchScanItems = _tmp_28 != 0;
              final boolean _tmpDriverBatchScanItems;
              final int _tmp_29;
              _tmp_29 = (int) (_stmt.getLong(70));
              _tmpDriverBatchScanItems = _tmp_29 != 0;
              final boolean _tmpDriverPrepScan;
              final int _tmp_30;
              _tmp_30 = (int) (_stmt.getLong(71));
              _tmpDriverPrepScan = _tmp_30 != 0;
              final boolean _tmpDriverScan;
              final int _tmp_31;
              _tmp_31 = (int) (_stmt.getLong(72));
              _tmpDriverScan = _tmp_31 != 0;
              final boolean _tmpDriverSignature;
              final int _tmp_32;
              _tmp_32 = (int) (_stmt.getLong(73));
              _tmpDriverSignature = _tmp_32 != 0;
              final boolean _tmpDriverSignatureAndComment;
              final int _tmp_33;
              _tmp_33 = (int) (_stmt.getLong(74));
              _tmpDriverSignatureAndComment = _tmp_33 != 0;
              final boolean _tmpDriverSignatureAndItemConcerns;
              final int _tmp_34;
              _tmp_34 = (int) (_stmt.getLong(75));
              _tmpDriverSignatureAndItemConcerns = _tmp_34 != 0;
              final boolean _tmpDriverContactless;
              final int _tmp_35;
              _tmp_35 = (int) (_stmt.getLong(76));
              _tmpDriverContactless = _tmp_35 != 0;
              final ContactlessMethod _tmpDriverContactlessMethod;
              final String _tmp_36;
              if (_stmt.isNull(77)) {
                _tmp_36 = null;
              } else {
                _tmp_36 = _stmt.getText(77);
              }
              // The two method columns are the only members of a block that are not flags. Each is
              // passed as null or text to parseContactlessMethod, which is also used for the
              // recipient identification method at column 79.
              _tmpDriverContactlessMethod = FenratroTypeConverters.parseContactlessMethod(_tmp_36);
              final boolean _tmpDriverRecipientIdentification;
              final int _tmp_37;
              _tmp_37 = (int) (_stmt.getLong(78));
              _tmpDriverRecipientIdentification = _tmp_37 != 0;
              final ContactlessMethod _tmpDriverRecipientIdentificationMethod;
              final String _tmp_38;
              if (_stmt.isNull(79)) {
                _tmp_38 = null;
              } else {
                _tmp_38 = _stmt.getText(79);
              }
              _tmpDriverRecipientIdentificationMethod = FenratroTypeConverters.parseContactlessMethod(_tmp_38);
              final boolean _tmpDriverDeliveryQualitySurvey;
              final int _tmp_39;
              _tmp_39 = (int) (_stmt.getLong(80));
              _tmpDriverDeliveryQualitySurvey = _tmp_39 != 0;
              final boolean _tmpDriverComment;
              final int _tmp_40;
              _tmp_40 = (int) (_stmt.getLong(81));
              _tmpDriverComment = _tmp_40 != 0;
              final boolean _tmpDriverPhoto;
              final int _tmp_41;
              _tmp_41 = (int) (_stmt.getLong(82));
              _tmpDriverPhoto = _tmp_41 != 0;
              final boolean _tmpDropOffStopOnSite;
              final int _tmp_42;
              _tmp_42 = (int) (_stmt.getLong(83));
              _tmpDropOffStopOnSite = _tmp_42 != 0;
              final boolean _tmpDropOffPrepCheckList;
              final int _tmp_43;
              _tmp_43 = (int) (_stmt.getLong(84));
              _tmpDropOffPrepCheckList = _tmp_43 != 0;
              final boolean _tmpDropOffPrepScan;
              final int _tmp_44;
              _tmp_44 = (int) (_stmt.getLong(85));
              _tmpDropOffPrepScan = _tmp_44 != 0;
              final boolean _tmpDropOffScan;
              final int _tmp_45;
              _tmp_45 = (int) (_stmt.getLong(86));
              _tmpDropOffScan = _tmp_45 != 0;
              final boolean _tmpDropOffSignature;
              final int _tmp_46;
              _tmp_46 = (int) (_stmt.getLong(87));
              _tmpDropOffSignature = _tmp_46 != 0;
              final boolean _tmpDropOffSignatureAndComment;
              final int _tmp_47;
              _tmp_47 = (int) (_stmt.getLong(88));
              _tmpDropOffSignatureAndComment = _tmp_47 != 0;
              final boolean _tmpDropOffSignatureAndItemConcerns;
              final int _tmp_48;
              _tmp_48 = (int) (_stmt.getLong(89));
              _tmpDropOffSignatureAndItemConcerns = _tmp_48 != 0;
              final boolean _tmpDropOffContactless;
              final int _tmp_49;
              _tmp_49 = (int) (_stmt.getLong(90));
              _tmpDropOffContactless = _tmp_49 != 0;
              final boolean _tmpDropOffComment;
              final int _tmp_50;
              _tmp_50 = (int) (_stmt.getLong(91));
              _tmpDropOffComment = _tmp_50 != 0;
              final boolean _tmpDropOffPhoto;
              final int _tmp_51;
              _tmp_51 = (int) (_stmt.getLong(92));
              _tmpDropOffPhoto = _tmp_51 != 0;
              final boolean _tmpDispatcherScan;
              final int _tmp_52;
              _tmp_52 = (int) (_stmt.getLong(93));
              _tmpDispatcherScan = _tmp_52 != 0;
              // The 29 values are passed in column order, so this constructor's parameter order is
              // tied to the SELECT order.
              _result_6 = new RoundStepRequiresEntity(_tmpStopOnSite,_tmpFailurePhoto,_tmpFailureDeliveryQualitySurvey,_tmpDriverPrepCheckList,_tmpDriverPrepBatchScanItems,_tmpDriverBatchScanItems,_tmpDriverPrepScan,_tmpDriverScan,_tmpDriverSignature,_tmpDriverSignatureAndComment,_tmpDriverSignatureAndItemConcerns,_tmpDriverContactless,_tmpDriverContactlessMethod,_tmpDriverRecipientIdentification,_tmpDriverRecipientIdentificationMethod,_tmpDriverDeliveryQualitySurvey,_tmpDriverComment,_tmpDriverPhoto,_tmpDropOffStopOnSite,_tmpDropOffPrepCheckList,_tmpDropOffPrepScan,_tmpDropOffScan,_tmpDropOffSignature,_tmpDropOffSignatureAndComment,_tmpDropOffSignatureAndItemConcerns,_tmpDropOffContactless,_tmpDropOffComment,_tmpDropOffPhoto,_tmpDispatcherScan);
            }
            _tmpPickup = _result_6;
            final RoundStepRequiresEntity _tmpDelivery;
            final RoundStepRequiresEntity _result_7;
            // Delivery block: the same 29-field decode, shifted 29 columns past pickup.
            if (_stmt.isNull(94) && _stmt.isNull(95) && _stmt.isNull(96) && _stmt.isNull(97) && _stmt.isNull(98) && _stmt.isNull(99) && _stmt.isNull(100) && _stmt.isNull(101) && _stmt.isNull(102) && _stmt.isNull(103) && _stmt.isNull(104) && _stmt.isNull(105) && _stmt.isNull(106) && _stmt.isNull(107) && _stmt.isNull(108) && _stmt.isNull(109) && _stmt.isNull(110) && _stmt.isNull(111) && _stmt.isNull(112) && _stmt.isNull(113) && _stmt.isNull(114) && _stmt.isNull(115) && _stmt.isNull(116) && _stmt.isNull(117) && _stmt.isNull(118) && _stmt.isNull(119) && _stmt.isNull(120) && _stmt.isNull(121) && _stmt.isNull(122)) {
              _result_7 = null;
            } else {
              final boolean _tmpStopOnSite_1;
              final int _tmp_53;
              _tmp_53 = (int) (_stmt.getLong(94));
              _tmpStopOnSite_1 = _tmp_53 != 0;
              final boolean _tmpFailurePhoto_1;
              final int _tmp_54;
              _tmp_54 = (int) (_stmt.getLong(95));
              _tmpFailurePhoto_1 = _tmp_54 != 0;
              final boolean _tmpFailureDeliveryQualitySurvey_1;
              final int _tmp_55;
              _tmp_55 = (int) (_stmt.getLong(96));
              _tmpFailureDeliveryQualitySurvey_1 = _tmp_55 != 0;
              final boolean _tmpDriverPrepCheckList_1;
              final int _tmp_56;
              _tmp_56 = (int) (_stmt.getLong(97));
              _tmpDriverPrepCheckList_1 = _tmp_56 != 0;
              final boolean _tmpDriverPrepBatchScanItems_1;
              final int _tmp_57;
              _tmp_57 = (int) (_stmt.getLong(98));
              _tmpDriverPrepBatchScanItems_1 = _tmp_57 != 0;
              final boolean _tmpDriverBatchScanItems_1;
              final int _tmp_58;
              _tmp_58 = (int) (_stmt.getLong(99));
              _tmpDriverBatchScanItems_1 = _tmp_58 != 0;
              final boolean _tmpDriverPrepScan_1;
              final int _tmp_59;
              _tmp_59 = (int) (_stmt.getLong(100));
              _tmpDriverPrepScan_1 = _tmp_59 != 0;
              final boolean _tmpDriverScan_1;
              final int _tmp_60;
              _tmp_60 = (int) (_stmt.getLong(101));
              _tmpDriverScan_1 = _tmp_60 != 0;
              final boolean _tmpDriverSignature_1;
              final int _tmp_61;
              _tmp_61 = (int) (_stmt.getLong(102));
              _tmpDriverSignature_1 = _tmp_61 != 0;
              final boolean _tmpDriverSignatureAndComment_1;
              final int _tmp_62;
              _tmp_62 = (int) (_stmt.getLong(103));
              _tmpDriverSignatureAndComment_1 = _tmp_62 != 0;
              final boolean _tmpDriverSignatureAndItemConcerns_1;
              final int _tmp_63;
              _tmp_63 = (int) (_stmt.getLong(104));
              _tmpDriverSignatureAndItemConcerns_1 = _tmp_63 != 0;
              final boolean _tmpDriverContactless_1;
              final int _tmp_64;
              _tmp_64 = (int) (_stmt.getLong(105));
              _tmpDriverContactless_1 = _tmp_64 != 0;
              final ContactlessMethod _tmpDriverContactlessMethod_1;
              final String _tmp_65;
              if (_stmt.isNull(106)) {
                _tmp_65 = null;
              } else {
                _tmp_65 = _stmt.getText(106);
              }
              _tmpDriverContactlessMethod_1 = FenratroTypeConverters.parseContactlessMethod(_tmp_65);
              final boolean _tmpDriverRecipientIdentification_1;
              final int _tmp_66;
              _tmp_66 = (int) (_stmt.getLong(107));
              _tmpDriverRecipientIdentification_1 = _tmp_66 != 0;
              final ContactlessMethod _tmpDriverRecipientIdentificationMethod_1;
              final String _tmp_67;
              if (_stmt.isNull(108)) {
                _tmp_67 = null;
              } else {
                _tmp_67 = _stmt.getText(108);
              }
              _tmpDriverRecipientIdentificationMethod_1 = FenratroTypeConverters.parseContactlessMethod(_tmp_67);
              final boolean _tmpDriverDeliveryQualitySurvey_1;
              final int _tmp_68;
              _tmp_68 = (int) (_stmt.getLong(109));
              _tmpDriverDeliveryQualitySurvey_1 = _tmp_68 != 0;
              final boolean _tmpDriverComment_1;
              final int _tmp_69;
              _tmp_69 = (int) (_stmt.getLong(110));
              _tmpDriverComment_1 = _tmp_69 != 0;
              final boolean _tmpDriverPhoto_1;
              final int _tmp_70;
              _tmp_70 = (int) (_stmt.getLong(111));
              _tmpDriverPhoto_1 = _tmp_70 != 0;
              final boolean _tmpDropOffStopOnSite_1;
              final int _tmp_71;
              _tmp_71 = (int) (_stmt.getLong(112));
              _tmpDropOffStopOnSite_1 = _tmp_71 != 0;
              final boolean _tmpDropOffPrepCheckList_1;
              final int _tmp_72;
              _tmp_72 = (int) (_stmt.getLong(113));
              _tmpDropOffPrepCheckList_1 = _tmp_72 != 0;
              final boolean _tmpDropOffPrepScan_1;
              final int _tmp_73;
              _tmp_73 = (int) (_stmt.getLong(114));
              _tmpDropOffPrepScan_1 = _tmp_73 != 0;
              final boolean _tmpDropOffScan_1;
              final int _tmp_74;
              _tmp_74 = (int) (_stmt.getLong(115));
              _tmpDropOffScan_1 = _tmp_74 != 0;
              final boolean _tmpDropOffSignature_1;
              final int _tmp_75;
              _tmp_75 = (int) (_stmt.getLong(116));
              _tmpDropOffSignature_1 = _tmp_75 != 0;
              final boolean _tmpDropOffSignatureAndComment_1;
              final int _tmp_76;
              _tmp_76 = (int) (_stmt.getLong(117));
              _tmpDropOffSignatureAndComment_1 = _tmp_76 != 0;
              final boolean _tmpDropOffSignatureAndItemConcerns_1;
              final int _tmp_77;
              _tmp_77 = (int) (_stmt.getLong(118));
              _tmpDropOffSignatureAndItemConcerns_1 = _tmp_77 != 0;
              final boolean _tmpDropOffContactless_1;
              final int _tmp_78;
              _tmp_78 = (int) (_stmt.getLong(119));
              _tmpDropOffContactless_1 = _tmp_78 != 0;
              final boolean _tmpDropOffComment_1;
              final int _tmp_79;
              _tmp_79 = (int) (_stmt.getLong(120));
              _tmpDropOffComment_1 = _tmp_79 != 0;
              final boolean _tmpDropOffPhoto_1;
              final int _tmp_80;
              _tmp_80 = (int) (_stmt.getLong(121));
              _tmpDropOffPhoto_1 = _tmp_80 != 0;
              final boolean _tmpDispatcherScan_1;
              final int _tmp_81;
              _tmp_81 = (int) (_stmt.getLong(122));
              _tmpDispatcherScan_1 = _tmp_81 != 0;
              _result_7 = new RoundStepRequiresEntity(_tmpStopOnSite_1,_tmpFailurePhoto_1,_tmpFailureDeliveryQualitySurvey_1,_tmpDriverPrepCheckList_1,_tmpDriverPrepBatchScanItems_1,_tmpDriverBatchScanItems_1,_tmpDriverPrepScan_1,_tmpDriverScan_1,_tmpDriverSignature_1,_tmpDriverSignatureAndComment_1,_tmpDriverSignatureAndItemConcerns_1,_tmpDriverContactless_1,_tmpDriverContactlessMethod_1,_tmpDriverRecipientIdentification_1,_tmpDriverRecipientIdentificationMethod_1,_tmpDriverDeliveryQualitySurvey_1,_tmpDriverComment_1,_tmpDriverPhoto_1,_tmpDropOffStopOnSite_1,_tmpDropOffPrepCheckList_1,_tmpDropOffPrepScan_1,_tmpDropOffScan_1,_tmpDropOffSignature_1,_tmpDropOffSignatureAndComment_1,_tmpDropOffSignatureAndItemConcerns_1,_tmpDropOffContactless_1,_tmpDropOffComment_1,_tmpDropOffPhoto_1,_tmpDispatcherScan_1);
            }
            _tmpDelivery = _result_7;
            final RoundStepRequiresEntity _tmpService;
            final RoundStepRequiresEntity _result_8;
            // Service block: the same decode again, shifted 58 columns past pickup.
            if (_stmt.isNull(123) && _stmt.isNull(124) && _stmt.isNull(125) && _stmt.isNull(126) && _stmt.isNull(127) && _stmt.isNull(128) && _stmt.isNull(129) && _stmt.isNull(130) && _stmt.isNull(131) && _stmt.isNull(132) && _stmt.isNull(133) && _stmt.isNull(134) && _stmt.isNull(135) && _stmt.isNull(136) && _stmt.isNull(137) && _stmt.isNull(138) && _stmt.isNull(139) && _stmt.isNull(140) && _stmt.isNull(141) && _stmt.isNull(142) && _stmt.isNull(143) && _stmt.isNull(144) && _stmt.isNull(145) && _stmt.isNull(146) && _stmt.isNull(147) && _stmt.isNull(148) && _stmt.isNull(149) && _stmt.isNull(150) && _stmt.isNull(151)) {
              _result_8 = null;
            } else {
              final boolean _tmpStopOnSite_2;
              final int _tmp_82;
              _tmp_82 = (int) (_stmt.getLong(123));
              _tmpStopOnSite_2 = _tmp_82 != 0;
              final boolean _tmpFailurePhoto_2;
              final int _tmp_83;
              _tmp_83 = (int) (_stmt.getLong(124));
              _tmpFailurePhoto_2 = _tmp_83 != 0;
              final boolean _tmpFailureDeliveryQualitySurvey_2;
              final int _tmp_84;
              _tmp_84 = (int) (_stmt.getLong(125));
              _tmpFailureDeliveryQualitySurvey_2 = _tmp_84 != 0;
              final boolean _tmpDriverPrepCheckList_2;
              final int _tmp_85;
              _tmp_85 = (int) (_stmt.getLong(126));
              _tmpDriverPrepCheckList_2 = _tmp_85 != 0;
              final boolean _tmpDriverPrepBatchScanItems_2;
              final int _tmp_86;
              _tmp_86 = (int) (_stmt.getLong(127));
              _tmpDriverPrepBatchScanItems_2 = _tmp_86 != 0;
              final boolean _tmpDriverBatchScanItems_2;
              final int _tmp_87;
              _tmp_87 = (int) (_stmt.getLong(128));
              _tmpDriverBatchScanItems_2 = _tmp_87 != 0;
              final boolean _tmpDriverPrepScan_2;
              final int _tmp_88;
              _tmp_88 = (int) (_stmt.getLong(129));
              _tmpDriverPrepScan_2 = _tmp_88 != 0;
              final boolean _tmpDriverScan_2;
              final int _tmp_89;
              _tmp_89 = (int) (_stmt.getLong(130));
              _tmpDriverScan_2 = _tmp_89 != 0;
              final boolean _tmpDriverSignature_2;
              final int _tmp_90;
              _tmp_90 = (int) (_stmt.getLong(131));
              _tmpDriverSignature_2 = _tmp_90 != 0;
              final boolean _tmpDriverSignatureAndComment_2;
              final int _tmp_91;
              _tmp_91 = (int) (_stmt.getLong(132));
              _tmpDriverSignatureAndComment_2 = _tmp_91 != 0;
              final boolean _tmpDriverSignatureAndItemConcerns_2;
              final int _tmp_92;
              _tmp_92 = (int) (_stmt.getLong(133));
              _tmpDriverSignatureAndItemConcerns_2 = _tmp_92 != 0;
              final boolean _tmpDriverContactless_2;
              final int _tmp_93;
              _tmp_93 = (int) (_stmt.getLong(134));
              _tmpDriverContactless_2 = _tmp_93 != 0;
              final ContactlessMethod _tmpDriverContactlessMethod_2;
              final String _tmp_94;
              if (_stmt.isNull(135)) {
                _tmp_94 = null;
              } else {
                _tmp_94 = _stmt.getText(135);
              }
              _tmpDriverContactlessMethod_2 = FenratroTypeConverters.parseContactlessMethod(_tmp_94);
              final boolean _tmpDriverRecipientIdentification_2;
              final int _tmp_95;
              _tmp_95 = (int) (_stmt.getLong(136));
              _tmpDriverRecipientIdentification_2 = _tmp_95 != 0;
              final ContactlessMethod _tmpDriverRecipientIdentificationMethod_2;
              final String _tmp_96;
              if (_stmt.isNull(137)) {
                _tmp_96 = null;
              } else {
                _tmp_96 = _stmt.getText(137);
              }
              _tmpDriverRecipientIdentificationMethod_2 = FenratroTypeConverters.parseContactlessMethod(_tmp_96);
              final boolean _tmpDriverDeliveryQualitySurvey_2;
              final int _tmp_97;
              _tmp_97 = (int) (_stmt.getLong(138));
              _tmpDriverDeliveryQualitySurvey_2 = _tmp_97 != 0;
              final boolean _tmpDriverComment_2;
              final int _tmp_98;
              _tmp_98 = (int) (_stmt.getLong(139));
              _tmpDriverComment_2 = _tmp_98 != 0;
              final boolean _tmpDriverPhoto_2;
              final int _tmp_99;
              _tmp_99 = (int) (_stmt.getLong(140));
              _tmpDriverPhoto_2 = _tmp_99 != 0;
              final boolean _tmpDropOffStopOnSite_2;
              final int _tmp_100;
              _tmp_100 = (int) (_stmt.getLong(141));
              _tmpDropOffStopOnSite_2 = _tmp_100 != 0;
              final boolean _tmpDropOffPrepCheckList_2;
              final int _tmp_101;
              _tmp_101 = (int) (_stmt.getLong(142));
              _tmpDropOffPrepCheckList_2 = _tmp_101 != 0;
              final boolean _tmpDropOffPrepScan_2;
              final int _tmp_102;
              _tmp_102 = (int) (_stmt.getLong(143));
              _tmpDropOffPrepScan_2 = _tmp_102 != 0;
              final boolean _tmpDropOffScan_2;
              final int _tmp_103;
              _tmp_103 = (int) (_stmt.getLong(144));
              _tmpDropOffScan_2 = _tmp_103 != 0;
              final boolean _tmpDropOffSignature_2;
              final int _tmp_104;
              _tmp_104 = (int) (_stmt.getLong(145));
              _tmpDropOffSignature_2 = _tmp_104 != 0;
              final boolean _tmpDropOffSignatureAndComment_2;
              final int _tmp_105;
              _tmp_105 = (int) (_stmt.getLong(146));
              _tmpDropOffSignatureAndComment_2 = _tmp_105 != 0;
              final boolean _tmpDropOffSignatureAndItemConcerns_2;
              final int _tmp_106;
              _tmp_106 = (int) (_stmt.getLong(147));
              _tmpDropOffSignatureAndItemConcerns_2 = _tmp_106 != 0;
              final boolean _tmpDropOffContactless_2;
              final int _tmp_107;
              _tmp_107 = (int) (_stmt.getLong(148));
              _tmpDropOffContactless_2 = _tmp_107 != 0;
              final boolean _tmpDropOffComment_2;
              final int _tmp_108;
              _tmp_108 = (int) (_stmt.getLong(149));
              _tmpDropOffComment_2 = _tmp_108 != 0;
              final boolean _tmpDropOffPhoto_2;
              final int _tmp_109;
              _tmp_109 = (int) (_stmt.getLong(150));
              _tmpDropOffPhoto_2 = _tmp_109 != 0;
              final boolean _tmpDispatcherScan_2;
              final int _tmp_110;
              _tmp_110 = (int) (_stmt.getLong(151));
              _tmpDispatcherScan_2 = _tmp_110 != 0;
              _result_8 = new RoundStepRequiresEntity(_tmpStopOnSite_2,_tmpFailurePhoto_2,_tmpFailureDeliveryQualitySurvey_2,_tmpDriverPrepCheckList_2,_tmpDriverPrepBatchScanItems_2,_tmpDriverBatchScanItems_2,_tmpDriverPrepScan_2,_tmpDriverScan_2,_tmpDriverSignature_2,_tmpDriverSignatureAndComment_2,_tmpDriverSignatureAndItemConcerns_2,_tmpDriverContactless_2,_tmpDriverContactlessMethod_2,_tmpDriverRecipientIdentification_2,_tmpDriverRecipientIdentificationMethod_2,_tmpDriverDeliveryQualitySurvey_2,_tmpDriverComment_2,_tmpDriverPhoto_2,_tmpDropOffStopOnSite_2,_tmpDropOffPrepCheckList_2,_tmpDropOffPrepScan_2,_tmpDropOffScan_2,_tmpDropOffSignature_2,_tmpDropOffSignatureAndComment_2,_tmpDropOffSignatureAndItemConcerns_2,_tmpDropOffContactless_2,_tmpDropOffComment_2,_tmpDropOffPhoto_2,_tmpDispatcherScan_2);
            }
            _tmpService = _result_8;
            // A requires object can therefore hold, for example, a delivery block while its pickup
            // and service blocks are null.
            _result_5 = new ParcelRequiresEntity(_tmpPickup,_tmpDelivery,_tmpService);
          }
          _tmpRequires = _result_5;
          final DriverEntity _tmpDriver;
          final DriverEntity _result_9;
          // The driver is null when columns 152-155 are all NULL. Otherwise id, last name and
          // first name are read as non-null text, and only the picture may be null.
          if (_stmt.isNull(152) && _stmt.isNull(153) && _stmt.isNull(154) && _stmt.isNull(155)) {
            _result_9 = null;
          } else {
            final String _tmpId_1;
            _tmpId_1 = _stmt.getText(152);
            final String _tmpLastName_1;
            _tmpLastName_1 = _stmt.getText(153);
            final String _tmpFirstName_1;
            _tmpFirstName_1 = _stmt.getText(154);
            final String _tmpPicture;
            if (_stmt.isNull(155)) {
              _tmpPicture = null;
            } else {
              _tmpPicture = _stmt.getText(155);
            }
            _result_9 = new DriverEntity(_tmpId_1,_tmpLastName_1,_tmpFirstName_1,_tmpPicture);
          }
          _tmpDriver = _result_9;
          // The argument order differs from the column order: contact comes right after task_id,
          // and location after client. Read the mapping from the variable names, not the column
          // indices.
          _tmpParcel = new ParcelEntity(_tmpId,_tmpRoundName,_tmpDeliveryStatus,_tmpServiceType,_tmpProgress,_tmpTaskId,_tmpContact,_tmpRoundStepId,_tmpClient,_tmpLocation,_tmpSource,_tmpInstructions,_tmpCategory,_tmpDimensions,_tmpNotificationSmsEnabled,_tmpNotificationEmailEnabled,_tmpMetadata,_tmpEndpoint,_tmpContactlessPin,_tmpRecipientIdentificationPin,_tmpRecipientIdentificationResult,_tmpPaymentType,_tmpPrice,_tmpCollect,_tmpTimeWindow_1,_tmpTimeWindow,_tmpCategoryNames,_tmpHasDependency,_tmpDependency,_tmpInitialSequence,_tmpRequires,_tmpPlatform,_tmpDriver,_tmpSequence,_tmpBy);
          final ArrayList<ParcelItemWithRelations> _tmpParcelItemsCollection;
          final String _tmpKey_8;
          // Each child list is fetched by the parcel id in column 0. The first pass created a list
          // for every parcel id in these rows, so each lookup returns a list, possibly empty.
          _tmpKey_8 = _stmt.getText(0);
          _tmpParcelItemsCollection = _collectionParcelItems.get(_tmpKey_8);
          final ArrayList<ParcelServiceEntity> _tmpServicesCollection;
          final String _tmpKey_9;
          _tmpKey_9 = _stmt.getText(0);
          _tmpServicesCollection = _collectionServices.get(_tmpKey_9);
          final ArrayList<SentNotificationEntity> _tmpSentNotificationsCollection;
          final String _tmpKey_10;
          _tmpKey_10 = _stmt.getText(0);
          _tmpSentNotificationsCollection = _collectionSentNotifications.get(_tmpKey_10);
          final ArrayList<ProductEntity> _tmpProductsCollection;
          final String _tmpKey_11;
          _tmpKey_11 = _stmt.getText(0);
          _tmpProductsCollection = _collectionProducts.get(_tmpKey_11);
          final ArrayList<ReturnedProductEntity> _tmpReturnedProductsCollection;
          final String _tmpKey_12;
          _tmpKey_12 = _stmt.getText(0);
          _tmpReturnedProductsCollection = _collectionReturnedProducts.get(_tmpKey_12);
          final ArrayList<DeliveryAssetEntity> _tmpDeliveryAssetsCollection;
          final String _tmpKey_13;
          _tmpKey_13 = _stmt.getText(0);
          _tmpDeliveryAssetsCollection = _collectionDeliveryAssets.get(_tmpKey_13);
          final ArrayList<ReturnAssetEntity> _tmpReturnAssetsCollection;
          final String _tmpKey_14;
          _tmpKey_14 = _stmt.getText(0);
          _tmpReturnAssetsCollection = _collectionReturnAssets.get(_tmpKey_14);
          _item_1 = new ParcelWithRelations(_tmpParcel,_tmpParcelItemsCollection,_tmpServicesCollection,_tmpSentNotificationsCollection,_tmpProductsCollection,_tmpReturnedProductsCollection,_tmpDeliveryAssetsCollection,_tmpReturnAssetsCollection);
          // Stored under the step id. If two parcels share a round_step_id, the row read later
          // replaces the earlier one, so each step ends up with a single parcel.
          _map.put(_tmpKey_7, _item_1);
        }
      }
    } finally {
      _stmt.close();
    }
  }

  // Appends each parcel_item row to the list for its parcel_id, wrapped together with that item's
  // log entries; loadParcels supplies these lists.
  public final void loadParcelItems(final SQLiteConnection _connection,
      final ArrayMap<String, ArrayList<ParcelItemWithRelations>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    if (_map.size() > 999) {
      RelationUtil.recursiveFetchArrayMap(_map, true, new RoundRelationLoader(this, _connection, 8));
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `id`,`type`,`status`,`name`,`barcode`,`quantity`,`parcel_id`,`dimensions`,`metadata`,`processedQuantity`,`group`,`labels`,`reference`,`created_by_user_id`,`confirmed`,`pictures` FROM `parcel_item` WHERE `parcel_id` IN (");
    StringUtil.appendPlaceholders(_stringBuilder, _map.keySet().size());
    _stringBuilder.append(")");
    final SQLiteStatement _stmt = _connection.prepare(_stringBuilder.toString());
    int _argIndex = 1;
    for (String _item : _map.keySet()) {
      _stmt.bindText(_argIndex, _item);
      _argIndex++;
    }
    try {
      final int _itemKeyIndex = SQLiteStatementUtil.getColumnIndex(_stmt, "parcel_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      // Logs are keyed by the item id in column 0, because loadParcelItemLogs matches on
      // parcel_item_id rather than on the parcel id.
      final ArrayMap<String, ArrayList<ParcelItemLogEntity>> _collectionLogs = new ArrayMap<String, ArrayList<ParcelItemLogEntity>>();
      while (_stmt.step()) {
        final String _tmpKey = _stmt.getText(0);
        if (!_collectionLogs.containsKey(_tmpKey)) {
          _collectionLogs.put(_tmpKey, new ArrayList<ParcelItemLogEntity>());
        }
      }
      _stmt.reset();
      // Logs load in one query after the reset and before any item is assembled, so each item
      // receives its complete log list.
      loadParcelItemLogs(_connection, _collectionLogs);
      while (_stmt.step()) {
        // Rows whose parcel_id the caller did not request find no list and are not added.
        final ArrayList<ParcelItemWithRelations> _tmpRelation = _map.get(_stmt.getText(_itemKeyIndex));
        if (_tmpRelation != null) {
          final ParcelItemEntity _tmpItem;
          final String _tmpId;
          _tmpId = _stmt.getText(0);
          final String _tmpType;
          if (_stmt.isNull(1)) {
            _tmpType = null;
          } else {
            _tmpType = _stmt.getText(1);
          }
          final DeliveryStatus _tmpStatus;
          final String _tmp;
          if (_stmt.isNull(2)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(2);
          }
          // An item's status is optional: NULL gives a null status, and the converter runs only on
          // text, unlike a parcel's delivery_status.
          _tmpStatus = _tmp == null ? null : FenratroTypeConverters.parseDeliveryStatus(_tmp);
          final String _tmpName;
          if (_stmt.isNull(3)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(3);
          }
          final String _tmpBarcode;
          if (_stmt.isNull(4)) {
            _tmpBarcode = null;
          } else {
            _tmpBarcode = _stmt.getText(4);
          }
          final int _tmpQuantity;
          // quantity is required and read as an int, while processedQuantity at column 9 is boxed
          // so that NULL stays null.
          _tmpQuantity = (int) (_stmt.getLong(5));
          final String _tmpParcelId;
          _tmpParcelId = _stmt.getText(6);
          final Map<String, Double> _tmpDimensions;
          final String _tmp_1;
          if (_stmt.isNull(7)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(7);
          }
          _tmpDimensions = FenratroTypeConverters.parseDoubleMap(_tmp_1);
          final Map<String, Object> _tmpMetadata;
          final String _tmp_2;
          if (_stmt.isNull(8)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(8);
          }
          _tmpMetadata = FenratroTypeConverters.parseObjectMap(_tmp_2);
          final Integer _tmpProcessedQuantity;
          if (_stmt.isNull(9)) {
            _tmpProcessedQuantity = null;
          } else {
            _tmpProcessedQuantity = (int) (_stmt.getLong(9));
          }
          final String _tmpGroup;
          if (_stmt.isNull(10)) {
            _tmpGroup = null;
          } else {
            _tmpGroup = _stmt.getText(10);
          }
          final List<String> _tmpLabels;
          final String _tmp_3;
          if (_stmt.isNull(11)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _stmt.getText(11);
          }
          // labels follow the list rule: NULL gives null, and text is split.
          _tmpLabels = _tmp_3 == null ? null : FenratroTypeConverters.splitToList(_tmp_3);
          final String _tmpReference;
          if (_stmt.isNull(12)) {
            _tmpReference = null;
          } else {
            _tmpReference = _stmt.getText(12);
          }
          final String _tmpCreatedByUserId;
          if (_stmt.isNull(13)) {
            _tmpCreatedByUserId = null;
          } else {
            _tmpCreatedByUserId = _stmt.getText(13);
          }
          final DamageInfo _tmpDamage;
          final DamageInfo _result;
          final List<String> _tmpPictures;
          final boolean _tmpConfirmed;
          final int _tmp_4;
          // Damage info is always built from confirmed (column 14) and pictures (column 15), so an
          // item read here never has null damage; pictures is read without a NULL check.
          _tmp_4 = (int) (_stmt.getLong(14));
          _tmpConfirmed = _tmp_4 != 0;
          final String _tmp_5;
          _tmp_5 = _stmt.getText(15);
          _tmpPictures = FenratroTypeConverters.splitToList(_tmp_5);
          _result = new DamageInfo(_tmpConfirmed,_tmpPictures);
          _tmpDamage = _result;
          _tmpItem = new ParcelItemEntity(_tmpId,_tmpType,_tmpStatus,_tmpName,_tmpBarcode,_tmpQuantity,_tmpDamage,_tmpParcelId,_tmpDimensions,_tmpMetadata,_tmpProcessedQuantity,_tmpGroup,_tmpLabels,_tmpReference,_tmpCreatedByUserId);
          final ArrayList<ParcelItemLogEntity> _tmpLogsCollection;
          final String _tmpKey_1;
          _tmpKey_1 = _stmt.getText(0);
          // The logs for this item come from the map filled before the second pass, looked up by
          // item id.
          _tmpLogsCollection = _collectionLogs.get(_tmpKey_1);
          final ParcelItemWithRelations _item_1 = new ParcelItemWithRelations(_tmpItem,_tmpLogsCollection);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _stmt.close();
    }
  }

  // Appends parcel_item_log rows to the list for their parcel_item_id; each log must carry a time
  // that parses.
  public final void loadParcelItemLogs(final SQLiteConnection _connection,
      final ArrayMap<String, ArrayList<ParcelItemLogEntity>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    if (_map.size() > 999) {
      RelationUtil.recursiveFetchArrayMap(_map, true, new RoundRelationLoader(this, _connection, 0));
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `to`,`when`,`parcel_item_id`,`parcel_id` FROM `parcel_item_log` WHERE `parcel_item_id` IN (");
    StringUtil.appendPlaceholders(_stringBuilder, _map.keySet().size());
    _stringBuilder.append(")");
    final SQLiteStatement _stmt = _connection.prepare(_stringBuilder.toString());
    int _argIndex = 1;
    for (String _item : _map.keySet()) {
      _stmt.bindText(_argIndex, _item);
      _argIndex++;
    }
    try {
      final int _itemKeyIndex = SQLiteStatementUtil.getColumnIndex(_stmt, "parcel_item_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      while (_stmt.step()) {
        final ArrayList<ParcelItemLogEntity> _tmpRelation = _map.get(_stmt.getText(_itemKeyIndex));
        if (_tmpRelation != null) {
          final DeliveryStatus _tmpTo;
          final String _tmp;
          _tmp = _stmt.getText(0);
          // The `to` status is read as non-null text and converted by parseDeliveryStatus.
          _tmpTo = FenratroTypeConverters.parseDeliveryStatus(_tmp);
          final OffsetDateTime _tmpWhen;
          final String _tmp_1;
          if (_stmt.isNull(1)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(1);
          }
          _tmpWhen = FenratroTypeConverters.parseOffsetDateTime(_tmp_1);
          // A NULL `when` column, or one the converter turns into null, aborts the whole load with
          // IllegalStateException; the finally block still closes the statement.
          if (_tmpWhen == null) {
            throw new IllegalStateException("Expected NON-NULL 'java.time.OffsetDateTime', but it was NULL.");
          }
          final String _tmpParcelItemId;
          _tmpParcelItemId = _stmt.getText(2);
          final String _tmpParcelId;
          _tmpParcelId = _stmt.getText(3);
          final ParcelItemLogEntity _item_1 = new ParcelItemLogEntity(_tmpTo,_tmpWhen,_tmpParcelItemId,_tmpParcelId);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _stmt.close();
    }
  }

  // Appends parcel_service rows to their parcel's list. id, name and status are required text; the
  // other descriptive fields are optional.
  public final void loadParcelServices(final SQLiteConnection _connection,
      final ArrayMap<String, ArrayList<ParcelServiceEntity>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    if (_map.size() > 999) {
      RelationUtil.recursiveFetchArrayMap(_map, true, new RoundRelationLoader(this, _connection, 5));
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `id`,`name`,`status`,`type`,`description`,`reference`,`item_reference`,`duration`,`metadata`,`parcel_id` FROM `parcel_service` WHERE `parcel_id` IN (");
    StringUtil.appendPlaceholders(_stringBuilder, _map.keySet().size());
    _stringBuilder.append(")");
    final SQLiteStatement _stmt = _connection.prepare(_stringBuilder.toString());
    int _argIndex = 1;
    for (String _item : _map.keySet()) {
      _stmt.bindText(_argIndex, _item);
      _argIndex++;
    }
    try {
      final int _itemKeyIndex = SQLiteStatementUtil.getColumnIndex(_stmt, "parcel_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      while (_stmt.step()) {
        final ArrayList<ParcelServiceEntity> _tmpRelation = _map.get(_stmt.getText(_itemKeyIndex));
        if (_tmpRelation != null) {
          final String _tmpId;
          _tmpId = _stmt.getText(0);
          final String _tmpName;
          _tmpName = _stmt.getText(1);
          final ServiceStatus _tmpStatus;
          final String _tmp;
          _tmp = _stmt.getText(2);
          _tmpStatus = FenratroTypeConverters.parseServiceStatus(_tmp);
          final String _tmpType;
          if (_stmt.isNull(3)) {
            _tmpType = null;
          } else {
            _tmpType = _stmt.getText(3);
          }
          final String _tmpDescription;
          if (_stmt.isNull(4)) {
            _tmpDescription = null;
          } else {
            _tmpDescription = _stmt.getText(4);
          }
          final String _tmpReference;
          if (_stmt.isNull(5)) {
            _tmpReference = null;
          } else {
            _tmpReference = _stmt.getText(5);
          }
          final String _tmpItemReference;
          if (_stmt.isNull(6)) {
            _tmpItemReference = null;
          } else {
            _tmpItemReference = _stmt.getText(6);
          }
          final Integer _tmpDuration;
          if (_stmt.isNull(7)) {
            _tmpDuration = null;
          } else {
            // duration is an optional integer: NULL stays null, and other values are narrowed from
            // long to int.
            _tmpDuration = (int) (_stmt.getLong(7));
          }
          final Map<String, Object> _tmpMetadata;
          final String _tmp_1;
          if (_stmt.isNull(8)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(8);
          }
          _tmpMetadata = FenratroTypeConverters.parseObjectMap(_tmp_1);
          final String _tmpParcelId;
          _tmpParcelId = _stmt.getText(9);
          final ParcelServiceEntity _item_1 = new ParcelServiceEntity(_tmpId,_tmpName,_tmpStatus,_tmpType,_tmpDescription,_tmpReference,_tmpItemReference,_tmpDuration,_tmpMetadata,_tmpParcelId);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _stmt.close();
    }
  }

  // Appends sent_notification rows to their parcel's list; id, by and notification_id are read as
  // non-null text.
  public final void loadSentNotifications(final SQLiteConnection _connection,
      final ArrayMap<String, ArrayList<SentNotificationEntity>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    if (_map.size() > 999) {
      RelationUtil.recursiveFetchArrayMap(_map, true, new RoundRelationLoader(this, _connection, 7));
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `id`,`by`,`notification_id`,`sent_date`,`parcel_id` FROM `sent_notification` WHERE `parcel_id` IN (");
    StringUtil.appendPlaceholders(_stringBuilder, _map.keySet().size());
    _stringBuilder.append(")");
    final SQLiteStatement _stmt = _connection.prepare(_stringBuilder.toString());
    int _argIndex = 1;
    for (String _item : _map.keySet()) {
      _stmt.bindText(_argIndex, _item);
      _argIndex++;
    }
    try {
      final int _itemKeyIndex = SQLiteStatementUtil.getColumnIndex(_stmt, "parcel_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      while (_stmt.step()) {
        final ArrayList<SentNotificationEntity> _tmpRelation = _map.get(_stmt.getText(_itemKeyIndex));
        if (_tmpRelation != null) {
          final String _tmpId;
          _tmpId = _stmt.getText(0);
          final String _tmpBy;
          _tmpBy = _stmt.getText(1);
          final String _tmpNotificationId;
          _tmpNotificationId = _stmt.getText(2);
          final OffsetDateTime _tmpSentDate;
          final String _tmp;
          if (_stmt.isNull(3)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(3);
          }
          // sent_date may be NULL and is passed to parseOffsetDateTime as null. Unlike log times,
          // there is no non-null check afterwards.
          _tmpSentDate = FenratroTypeConverters.parseOffsetDateTime(_tmp);
          final String _tmpParcelId;
          _tmpParcelId = _stmt.getText(4);
          final SentNotificationEntity _item_1 = new SentNotificationEntity(_tmpId,_tmpBy,_tmpNotificationId,_tmpSentDate,_tmpParcelId);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _stmt.close();
    }
  }

  // Appends product rows to their parcel's list; the key column `_id` is read into the entity's
  // id.
  public final void loadProducts(final SQLiteConnection _connection,
      final ArrayMap<String, ArrayList<ProductEntity>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    if (_map.size() > 999) {
      RelationUtil.recursiveFetchArrayMap(_map, true, new RoundRelationLoader(this, _connection, 6));
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `_id`,`productId`,`name`,`type`,`quantity`,`description`,`barcode`,`unit_price`,`is_substitution`,`quantity_rejected`,`parcel_id`,`rejected_reason` FROM `product` WHERE `parcel_id` IN (");
    StringUtil.appendPlaceholders(_stringBuilder, _map.keySet().size());
    _stringBuilder.append(")");
    final SQLiteStatement _stmt = _connection.prepare(_stringBuilder.toString());
    int _argIndex = 1;
    for (String _item : _map.keySet()) {
      _stmt.bindText(_argIndex, _item);
      _argIndex++;
    }
    try {
      final int _itemKeyIndex = SQLiteStatementUtil.getColumnIndex(_stmt, "parcel_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      while (_stmt.step()) {
        final ArrayList<ProductEntity> _tmpRelation = _map.get(_stmt.getText(_itemKeyIndex));
        if (_tmpRelation != null) {
          final String _tmpId;
          _tmpId = _stmt.getText(0);
          final String _tmpProductId;
          if (_stmt.isNull(1)) {
            _tmpProductId = null;
          } else {
            _tmpProductId = _stmt.getText(1);
          }
          final String _tmpName;
          _tmpName = _stmt.getText(2);
          final String _tmpType;
          if (_stmt.isNull(3)) {
            _tmpType = null;
          } else {
            _tmpType = _stmt.getText(3);
          }
          final double _tmpQuantity;
          // quantity is a double here, so fractional amounts such as 1.5 are kept, while returned
          // products store quantity as an int.
          _tmpQuantity = _stmt.getDouble(4);
          final String _tmpDescription;
          if (_stmt.isNull(5)) {
            _tmpDescription = null;
          } else {
            _tmpDescription = _stmt.getText(5);
          }
          final String _tmpBarcode;
          if (_stmt.isNull(6)) {
            _tmpBarcode = null;
          } else {
            _tmpBarcode = _stmt.getText(6);
          }
          final Double _tmpUnitPrice;
          if (_stmt.isNull(7)) {
            _tmpUnitPrice = null;
          } else {
            _tmpUnitPrice = _stmt.getDouble(7);
          }
          final Boolean _tmpIsSubstitution;
          final Integer _tmp;
          if (_stmt.isNull(8)) {
            _tmp = null;
          } else {
            _tmp = (int) (_stmt.getLong(8));
          }
          // is_substitution is tri-state: NULL stays null, 0 is false and non-zero is true.
          _tmpIsSubstitution = _tmp == null ? null : _tmp != 0;
          final Double _tmpQuantityRejected;
          if (_stmt.isNull(9)) {
            _tmpQuantityRejected = null;
          } else {
            _tmpQuantityRejected = _stmt.getDouble(9);
          }
          final String _tmpParcelId;
          _tmpParcelId = _stmt.getText(10);
          final String _tmpRejectedReason;
          if (_stmt.isNull(11)) {
            _tmpRejectedReason = null;
          } else {
            _tmpRejectedReason = _stmt.getText(11);
          }
          final ProductEntity _item_1 = new ProductEntity(_tmpId,_tmpProductId,_tmpName,_tmpType,_tmpQuantity,_tmpDescription,_tmpBarcode,_tmpUnitPrice,_tmpIsSubstitution,_tmpQuantityRejected,_tmpParcelId,_tmpRejectedReason);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _stmt.close();
    }
  }

  // Appends returned_product rows to their parcel's list. product_id, name and quantity are
  // required; the rest are optional.
  public final void loadReturnedProducts(final SQLiteConnection _connection,
      final ArrayMap<String, ArrayList<ReturnedProductEntity>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    if (_map.size() > 999) {
      RelationUtil.recursiveFetchArrayMap(_map, true, new RoundRelationLoader(this, _connection, 10));
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `product_id`,`name`,`quantity`,`barcode`,`unit_price`,`type`,`description`,`parcel_id`,`group_id` FROM `returned_product` WHERE `parcel_id` IN (");
    StringUtil.appendPlaceholders(_stringBuilder, _map.keySet().size());
    _stringBuilder.append(")");
    final SQLiteStatement _stmt = _connection.prepare(_stringBuilder.toString());
    int _argIndex = 1;
    for (String _item : _map.keySet()) {
      _stmt.bindText(_argIndex, _item);
      _argIndex++;
    }
    try {
      final int _itemKeyIndex = SQLiteStatementUtil.getColumnIndex(_stmt, "parcel_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      while (_stmt.step()) {
        final ArrayList<ReturnedProductEntity> _tmpRelation = _map.get(_stmt.getText(_itemKeyIndex));
        if (_tmpRelation != null) {
          final String _tmpProductId;
          _tmpProductId = _stmt.getText(0);
          final String _tmpName;
          _tmpName = _stmt.getText(1);
          final int _tmpQuantity;
          // quantity is narrowed from long to int, so it holds whole units only.
          _tmpQuantity = (int) (_stmt.getLong(2));
          final String _tmpBarcode;
          if (_stmt.isNull(3)) {
            _tmpBarcode = null;
          } else {
            _tmpBarcode = _stmt.getText(3);
          }
          final Double _tmpUnitPrice;
          if (_stmt.isNull(4)) {
            _tmpUnitPrice = null;
          } else {
            _tmpUnitPrice = _stmt.getDouble(4);
          }
          final String _tmpType;
          if (_stmt.isNull(5)) {
            _tmpType = null;
          } else {
            _tmpType = _stmt.getText(5);
          }
          final String _tmpDescription;
          if (_stmt.isNull(6)) {
            _tmpDescription = null;
          } else {
            _tmpDescription = _stmt.getText(6);
          }
          final String _tmpParcelId;
          _tmpParcelId = _stmt.getText(7);
          final String _tmpGroupId;
          if (_stmt.isNull(8)) {
            _tmpGroupId = null;
          } else {
            _tmpGroupId = _stmt.getText(8);
          }
          final ReturnedProductEntity _item_1 = new ReturnedProductEntity(_tmpProductId,_tmpName,_tmpQuantity,_tmpBarcode,_tmpUnitPrice,_tmpType,_tmpDescription,_tmpParcelId,_tmpGroupId);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _stmt.close();
    }
  }

  // Uses the same column set and decoding as loadDeliveryAssets, but reads return_asset and fills
  // ReturnAssetEntity lists.
  public final void loadReturnAssets(final SQLiteConnection _connection,
      final ArrayMap<String, ArrayList<ReturnAssetEntity>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    if (_map.size() > 999) {
      RelationUtil.recursiveFetchArrayMap(_map, true, new RoundRelationLoader(this, _connection, 4));
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `asset_id`,`name`,`price`,`amount`,`parcel_id` FROM `return_asset` WHERE `parcel_id` IN (");
    StringUtil.appendPlaceholders(_stringBuilder, _map.keySet().size());
    _stringBuilder.append(")");
    final SQLiteStatement _stmt = _connection.prepare(_stringBuilder.toString());
    int _argIndex = 1;
    for (String _item : _map.keySet()) {
      _stmt.bindText(_argIndex, _item);
      _argIndex++;
    }
    try {
      final int _itemKeyIndex = SQLiteStatementUtil.getColumnIndex(_stmt, "parcel_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      while (_stmt.step()) {
        final ArrayList<ReturnAssetEntity> _tmpRelation = _map.get(_stmt.getText(_itemKeyIndex));
        if (_tmpRelation != null) {
          final String _tmpAssetId;
          _tmpAssetId = _stmt.getText(0);
          final String _tmpName;
          _tmpName = _stmt.getText(1);
          final double _tmpPrice;
          _tmpPrice = _stmt.getDouble(2);
          final int _tmpAmount;
          _tmpAmount = (int) (_stmt.getLong(3));
          final String _tmpParcelId;
          _tmpParcelId = _stmt.getText(4);
          final ReturnAssetEntity _item_1 = new ReturnAssetEntity(_tmpAssetId,_tmpName,_tmpPrice,_tmpAmount,_tmpParcelId);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _stmt.close();
    }
  }

  // Appends round_log rows to the list of their round_id. Each log needs a time that parses, and
  // it may carry an author.
  public final void loadRoundLogs(final SQLiteConnection _connection,
      final ArrayMap<String, ArrayList<RoundLogEntity>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    if (_map.size() > 999) {
      RelationUtil.recursiveFetchArrayMap(_map, true, new RoundRelationLoader(this, _connection, 12));
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `to`,`id`,`when`,`round_id`,`by_id`,`by_firstName`,`by_lastName` FROM `round_log` WHERE `round_id` IN (");
    StringUtil.appendPlaceholders(_stringBuilder, _map.keySet().size());
    _stringBuilder.append(")");
    final SQLiteStatement _stmt = _connection.prepare(_stringBuilder.toString());
    int _argIndex = 1;
    for (String _item : _map.keySet()) {
      _stmt.bindText(_argIndex, _item);
      _argIndex++;
    }
    try {
      final int _itemKeyIndex = SQLiteStatementUtil.getColumnIndex(_stmt, "round_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      while (_stmt.step()) {
        final ArrayList<RoundLogEntity> _tmpRelation = _map.get(_stmt.getText(_itemKeyIndex));
        if (_tmpRelation != null) {
          final RoundStatus _tmpTo;
          final String _tmp;
          _tmp = _stmt.getText(0);
          // `to` is read as non-null text and converted by parseRoundStatus.
          _tmpTo = FenratroTypeConverters.parseRoundStatus(_tmp);
          final String _tmpId;
          _tmpId = _stmt.getText(1);
          final OffsetDateTime _tmpWhen;
          final String _tmp_1;
          if (_stmt.isNull(2)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(2);
          }
          _tmpWhen = FenratroTypeConverters.parseOffsetDateTime(_tmp_1);
          // As with item logs, a missing or unparseable time throws, which stops the whole
          // relation load.
          if (_tmpWhen == null) {
            throw new IllegalStateException("Expected NON-NULL 'java.time.OffsetDateTime', but it was NULL.");
          }
          final String _tmpRoundId;
          _tmpRoundId = _stmt.getText(3);
          final UpdatedRoundLogByEntity _tmpBy;
          // The author is null only when by_id, by_firstName and by_lastName are all NULL. When
          // present, by_id is read without a null check and either name may be null.
          if (_stmt.isNull(4) && _stmt.isNull(5) && _stmt.isNull(6)) {
            _tmpBy = null;
          } else {
            final String _tmpId_1;
            _tmpId_1 = _stmt.getText(4);
            final String _tmpFirstName;
            if (_stmt.isNull(5)) {
              _tmpFirstName = null;
            } else {
              _tmpFirstName = _stmt.getText(5);
            }
            final String _tmpLastName;
            if (_stmt.isNull(6)) {
              _tmpLastName = null;
            } else {
              _tmpLastName = _stmt.getText(6);
            }
            _tmpBy = new UpdatedRoundLogByEntity(_tmpId_1,_tmpFirstName,_tmpLastName);
          }
          final RoundLogEntity _item_1 = new RoundLogEntity(_tmpTo,_tmpId,_tmpBy,_tmpWhen,_tmpRoundId);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _stmt.close();
    }
  }

  // Appends round_step rows to the list of their round_id, each paired with the parcel whose
  // round_step_id equals the step's id.
  public final void loadRoundSteps(final SQLiteConnection _connection,
      final ArrayMap<String, ArrayList<RoundStepWithParcel>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    if (_map.size() > 999) {
      RelationUtil.recursiveFetchArrayMap(_map, true, new RoundRelationLoader(this, _connection, 11));
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `id`,`coordinates`,`type`,`travel_time`,`service_time`,`violation_time`,`stop_sequence`,`travel_distance`,`arrive_time`,`depart_time`,`task_id`,`sequence`,`round_id`,`charging_address`,`charging_state`,`stop_on_site`,`failure_photo`,`failure_delivery_quality_survey`,`driver_prep_check_list`,`driver_prep_batch_scan_items`,`driver_batch_scan_items`,`driver_prep_scan`,`driver_scan`,`driver_signature`,`driver_signature_and_comment`,`driver_signature_and_item_concerns`,`driver_contactless`,`driver_contactless_method`,`driver_recipient_identification`,`driver_recipient_identification_method`,`driver_delivery_quality_survey`,`driver_comment`,`driver_photo`,`drop_off_on_site`,`drop_off_prep_check_list`,`drop_off_prep_scan`,`drop_off_scan`,`drop_off_signature`,`drop_off_signature_and_comment`,`drop_off_signature_and_item_concerns`,`drop_off_contactless`,`drop_off_comment`,`drop_off_photo`,`dispatcher_scan`,`start`,`stop` FROM `round_step` WHERE `round_id` IN (");
    StringUtil.appendPlaceholders(_stringBuilder, _map.keySet().size());
    _stringBuilder.append(")");
    final SQLiteStatement _stmt = _connection.prepare(_stringBuilder.toString());
    int _argIndex = 1;
    for (String _item : _map.keySet()) {
      _stmt.bindText(_argIndex, _item);
      _argIndex++;
    }
    try {
      final int _itemKeyIndex = SQLiteStatementUtil.getColumnIndex(_stmt, "round_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      // Parcel map keyed by step id with null placeholders. loadParcels replaces a placeholder
      // only when a parcel row matches, so a step without a parcel keeps null.
      final ArrayMap<String, ParcelWithRelations> _collectionParcel = new ArrayMap<String, ParcelWithRelations>();
      while (_stmt.step()) {
        final String _tmpKey = _stmt.getText(0);
        // put overwrites, so a step id seen twice still yields a single key.
        _collectionParcel.put(_tmpKey, null);
      }
      _stmt.reset();
      // One parcel load, children included, covers every step of every requested round.
      loadParcels(_connection, _collectionParcel);
      while (_stmt.step()) {
        final ArrayList<RoundStepWithParcel> _tmpRelation = _map.get(_stmt.getText(_itemKeyIndex));
        if (_tmpRelation != null) {
          final RoundStepEntity _tmpRoundStep;
          final String _tmpId;
          _tmpId = _stmt.getText(0);
          final List<Double> _tmpCoordinates;
          final String _tmp;
          _tmp = _stmt.getText(1);
          // coordinates is required text parsed by parseDoubleList; type is optional and goes to
          // its converter as null or text.
          _tmpCoordinates = FenratroTypeConverters.parseDoubleList(_tmp);
          final RoundStepType _tmpType;
          final String _tmp_1;
          if (_stmt.isNull(2)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(2);
          }
          _tmpType = FenratroTypeConverters.parseRoundStepType(_tmp_1);
          final double _tmpTravelTime;
          // Travel, service and violation times are required doubles; stop_sequence and
          // travel_distance are boxed so that NULL stays null.
          _tmpTravelTime = _stmt.getDouble(3);
          final double _tmpServiceTime;
          _tmpServiceTime = _stmt.getDouble(4);
          final double _tmpViolationTime;
          _tmpViolationTime = _stmt.getDouble(5);
          final Integer _tmpStopSequence;
          if (_stmt.isNull(6)) {
            _tmpStopSequence = null;
          } else {
            _tmpStopSequence = (int) (_stmt.getLong(6));
          }
          final Double _tmpTravelDistance;
          if (_stmt.isNull(7)) {
            _tmpTravelDistance = null;
          } else {
            _tmpTravelDistance = _stmt.getDouble(7);
          }
          final OffsetDateTime _tmpArriveTime;
          final String _tmp_2;
          if (_stmt.isNull(8)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(8);
          }
          _tmpArriveTime = FenratroTypeConverters.parseOffsetDateTime(_tmp_2);
          final OffsetDateTime _tmpDepartTime;
          final String _tmp_3;
          if (_stmt.isNull(9)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _stmt.getText(9);
          }
          _tmpDepartTime = FenratroTypeConverters.parseOffsetDateTime(_tmp_3);
          final String _tmpTaskId;
          if (_stmt.isNull(10)) {
            _tmpTaskId = null;
          } else {
            _tmpTaskId = _stmt.getText(10);
          }
          final Integer _tmpSequence;
          if (_stmt.isNull(11)) {
            _tmpSequence = null;
          } else {
            _tmpSequence = (int) (_stmt.getLong(11));
          }
          final String _tmpRoundId;
          _tmpRoundId = _stmt.getText(12);
          final String _tmpChargingAddress;
          if (_stmt.isNull(13)) {
            _tmpChargingAddress = null;
          } else {
            _tmpChargingAddress = _stmt.getText(13);
          }
          final ChargingState _tmpChargingState;
          final String _tmp_4;
          if (_stmt.isNull(14)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _stmt.getText(14);
          }
          // charging_state may be NULL and is passed to parseChargingState as it is.
          _tmpChargingState = FenratroTypeConverters.parseChargingState(_tmp_4);
          final RoundStepRequiresEntity _tmpRequires;
          final RoundStepRequiresEntity _result;
          // Step requirements use columns 15-43, the same 29-field layout as each parcel block,
          // and are null only when all 29 columns are NULL.
          if (_stmt.isNull(15) && _stmt.isNull(16) && _stmt.isNull(17) && _stmt.isNull(18) && _stmt.isNull(19) && _stmt.isNull(20) && _stmt.isNull(21) && _stmt.isNull(22) && _stmt.isNull(23) && _stmt.isNull(24) && _stmt.isNull(25) && _stmt.isNull(26) && _stmt.isNull(27) && _stmt.isNull(28) && _stmt.isNull(29) && _stmt.isNull(30) && _stmt.isNull(31) && _stmt.isNull(32) && _stmt.isNull(33) && _stmt.isNull(34) && _stmt.isNull(35) && _stmt.isNull(36) && _stmt.isNull(37) && _stmt.isNull(38) && _stmt.isNull(39) && _stmt.isNull(40) && _stmt.isNull(41) && _stmt.isNull(42) && _stmt.isNull(43)) {
            _result = null;
          } else {
            final boolean _tmpStopOnSite;
            final int _tmp_5;
            _tmp_5 = (int) (_stmt.getLong(15));
            _tmpStopOnSite = _tmp_5 != 0;
            final boolean _tmpFailurePhoto;
            final int _tmp_6;
            _tmp_6 = (int) (_stmt.getLong(16));
            _tmpFailurePhoto = _tmp_6 != 0;
            final boolean _tmpFailureDeliveryQualitySurvey;
            final int _tmp_7;
            _tmp_7 = (int) (_stmt.getLong(17));
            _tmpFailureDeliveryQualitySurvey = _tmp_7 != 0;
            final boolean _tmpDriverPrepCheckList;
            final int _tmp_8;
            _tmp_8 = (int) (_stmt.getLong(18));
            _tmpDriverPrepCheckList = _tmp_8 != 0;
            final boolean _tmpDriverPrepBatchScanItems;
            final int _tmp_9;
            _tmp_9 = (int) (_stmt.getLong(19));
            _tmpDriverPrepBatchScanItems = _tmp_9 != 0;
            final boolean _tmpDriverBatchScanItems;
            final int _tmp_10;
            _tmp_10 = (int) (_stmt.getLong(20));
            _tmpDriverBatchScanItems = _tmp_10 != 0;
            final boolean _tmpDriverPrepScan;
            final int _tmp_11;
            _tmp_11 = (int) (_stmt.getLong(21));
            _tmpDriverPrepScan = _tmp_11 != 0;
            final boolean _tmpDriverScan;
            final int _tmp_12;
            _tmp_12 = (int) (_stmt.getLong(22));
            _tmpDriverScan = _tmp_12 != 0;
            final boolean _tmpDriverSignature;
            final int _tmp_13;
            _tmp_13 = (int) (_stmt.getLong(23));
            _tmpDriverSignature = _tmp_13 != 0;
            final boolean _tmpDriverSignatureAndComment;
            final int _tmp_14;
            _tmp_14 = (int) (_stmt.getLong(24));
            _tmpDriverSignatureAndComment = _tmp_14 != 0;
            final boolean _tmpDriverSignatureAndItemConcerns;
            final int _tmp_15;
            _tmp_15 = (int) (_stmt.getLong(25));
            _tmpDriverSignatureAndItemConcerns = _tmp_15 != 0;
            final boolean _tmpDriverContactless;
            final int _tmp_16;
            _tmp_16 = (int) (_stmt.getLong(26));
            _tmpDriverContactless = _tmp_16 != 0;
            final ContactlessMethod _tmpDriverContactlessMethod;
            final String _tmp_17;
            if (_stmt.isNull(27)) {
              _tmp_17 = null;
            } else {
              _tmp_17 = _stmt.getText(27);
            }
            _tmpDriverContactlessMethod = FenratroTypeConverters.parseContactlessMethod(_tmp_17);
            final boolean _tmpDriverRecipientIdentification;
            final int _tmp_18;
            _tmp_18 = (int) (_stmt.getLong(28));
            _tmpDriverRecipientIdentification = _tmp_18 != 0;
            final ContactlessMethod _tmpDriverRecipientIdentificationMethod;
            final String _tmp_19;
            if (_stmt.isNull(29)) {
              _tmp_19 = null;
            } else {
              _tmp_19 = _stmt.getText(29);
            }
            _tmpDriverRecipientIdentificationMethod = FenratroTypeConverters.parseContactlessMethod(_tmp_19);
            final boolean _tmpDriverDeliveryQualitySurvey;
            final int _tmp_20;
            _tmp_20 = (int) (_stmt.getLong(30));
            _tmpDriverDeliveryQualitySurvey = _tmp_20 != 0;
            final boolean _tmpDriverComment;
            final int _tmp_21;
            _tmp_21 = (int) (_stmt.getLong(31));
            _tmpDriverComment = _tmp_21 != 0;
            final boolean _tmpDriverPhoto;
            final int _tmp_22;
            _tmp_22 = (int) (_stmt.getLong(32));
            _tmpDriverPhoto = _tmp_22 != 0;
            final boolean _tmpDropOffStopOnSite;
            final int _tmp_23;
            _tmp_23 = (int) (_stmt.getLong(33));
            _tmpDropOffStopOnSite = _tmp_23 != 0;
            final boolean _tmpDropOffPrepCheckList;
            final int _tmp_24;
            _tmp_24 = (int) (_stmt.getLong(34));
            _tmpDropOffPrepCheckList = _tmp_24 != 0;
            final boolean _tmpDropOffPrepScan;
            final int _tmp_25;
            _tmp_25 = (int) (_stmt.getLong(35));
            _tmpDropOffPrepScan = _tmp_25 != 0;
            final boolean _tmpDropOffScan;
            final int _tmp_26;
            _tmp_26 = (int) (_stmt.getLong(36));
            _tmpDropOffScan = _tmp_26 != 0;
            final boolean _tmpDropOffSignature;
            final int _tmp_27;
            _tmp_27 = (int) (_stmt.getLong(37));
            _tmpDropOffSignature = _tmp_27 != 0;
            final boolean _tmpDropOffSignatureAndComment;
            final int _tmp_28;
            _tmp_28 = (int) (_stmt.getLong(38));
            _tmpDropOffSignatureAndComment = _tmp_28 != 0;
            final boolean _tmpDropOffSignatureAndItemConcerns;
            final int _tmp_29;
            _tmp_29 = (int) (_stmt.getLong(39));
            _tmpDropOffSignatureAndItemConcerns = _tmp_29 != 0;
            final boolean _tmpDropOffContactless;
            final int _tmp_30;
            _tmp_30 = (int) (_stmt.getLong(40));
            _tmpDropOffContactless = _tmp_30 != 0;
            final boolean _tmpDropOffComment;
            final int _tmp_31;
            _tmp_31 = (int) (_stmt.getLong(41));
            _tmpDropOffComment = _tmp_31 != 0;
            final boolean _tmpDropOffPhoto;
            final int _tmp_32;
            _tmp_32 = (int) (_stmt.getLong(42));
            _tmpDropOffPhoto = _tmp_32 != 0;
            final boolean _tmpDispatcherScan;
            final int _tmp_33;
            _tmp_33 = (int) (_stmt.getLong(43));
            _tmpDispatcherScan = _tmp_33 != 0;
            _result = new RoundStepRequiresEntity(_tmpStopOnSite,_tmpFailurePhoto,_tmpFailureDeliveryQualitySurvey,_tmpDriverPrepCheckList,_tmpDriverPrepBatchScanItems,_tmpDriverBatchScanItems,_tmpDriverPrepScan,_tmpDriverScan,_tmpDriverSignature,_tmpDriverSignatureAndComment,_tmpDriverSignatureAndItemConcerns,_tmpDriverContactless,_tmpDriverContactlessMethod,_tmpDriverRecipientIdentification,_tmpDriverRecipientIdentificationMethod,_tmpDriverDeliveryQualitySurvey,_tmpDriverComment,_tmpDriverPhoto,_tmpDropOffStopOnSite,_tmpDropOffPrepCheckList,_tmpDropOffPrepScan,_tmpDropOffScan,_tmpDropOffSignature,_tmpDropOffSignatureAndComment,_tmpDropOffSignatureAndItemConcerns,_tmpDropOffContactless,_tmpDropOffComment,_tmpDropOffPhoto,_tmpDispatcherScan);
          }
          _tmpRequires = _result;
          final TimeWindow _tmpServiceWindow;
          final TimeWindow _result_1;
          // The service window built from start and stop is null only when both are NULL.
          if (_stmt.isNull(44) && _stmt.isNull(45)) {
            _result_1 = null;
          } else {
            final OffsetDateTime _tmpStart;
            final String _tmp_34;
            if (_stmt.isNull(44)) {
              _tmp_34 = null;
            } else {
              _tmp_34 = _stmt.getText(44);
            }
            _tmpStart = FenratroTypeConverters.parseOffsetDateTime(_tmp_34);
            final OffsetDateTime _tmpStop;
            final String _tmp_35;
            if (_stmt.isNull(45)) {
              _tmp_35 = null;
            } else {
              _tmp_35 = _stmt.getText(45);
            }
            _tmpStop = FenratroTypeConverters.parseOffsetDateTime(_tmp_35);
            _result_1 = new TimeWindow(_tmpStart,_tmpStop);
          }
          _tmpServiceWindow = _result_1;
          // The constructor order puts requires after the departure time and the service window
          // after sequence, which again differs from the column order.
          _tmpRoundStep = new RoundStepEntity(_tmpId,_tmpCoordinates,_tmpType,_tmpTravelTime,_tmpServiceTime,_tmpViolationTime,_tmpStopSequence,_tmpTravelDistance,_tmpArriveTime,_tmpDepartTime,_tmpRequires,_tmpTaskId,_tmpSequence,_tmpServiceWindow,_tmpRoundId,_tmpChargingAddress,_tmpChargingState);
          final ParcelWithRelations _tmpParcelRelation;
          final String _tmpKey_1;
          _tmpKey_1 = _stmt.getText(0);
          // Null when no parcel row matched this step.
          _tmpParcelRelation = _collectionParcel.get(_tmpKey_1);
          final RoundStepWithParcel _item_1 = new RoundStepWithParcel(_tmpRoundStep,_tmpParcelRelation);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _stmt.close();
    }
  }

  @Override
  public final Object getRoundWithRelations(final String id, final Continuation<? super RoundWithRelations> continuation) {
    // Runs RoundWithRelationsQuery for one id as a read-only call inside a transaction (both flags
    // true), so the round and its related rows are read from one consistent state.
    return DBUtil.performSuspending(__db, true, true, new RoundWithRelationsQuery(this, id, 0), continuation);
  }

  @Override
  public final Object deleteById(final String id, final Continuation<? super Unit> continuation) {
    // Deletes by id through IdPatternQuery, run as a writing transaction.
    return DBUtil.performSuspending(__db, false, true, new IdPatternQuery(id, 5), continuation);
  }

  @Override
  public final Object deleteAllExcept(final List<String> ids, final Continuation<? super Unit> continuation) {
    // The size of the NOT IN list is known only at call time, so the SQL is built per call: for
    // ids [a, b] it reads "DELETE FROM round WHERE id NOT IN (?,?)".
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM round WHERE id NOT IN (");
    // An empty list adds no placeholders. SQLite accepts an empty IN list, and NOT IN () is true
    // for every row, so every round is deleted.
    StringUtil.appendPlaceholders(_stringBuilder, ids.size());
    _stringBuilder.append(")");
    // The ids are copied into a new list before the suspending call, so later changes to the
    // caller's list do not change what is bound.
    return DBUtil.performSuspending(__db, false, true, new StatementBatchAction(0, _stringBuilder.toString(), new ArrayList<String>(ids)), continuation);
  }

  @Override
  public final Object clearAll(final Continuation<? super Unit> continuation) {
    // Same action type with a fixed statement and an empty argument list; it removes every round
    // row.
    return DBUtil.performSuspending(__db, false, true, new StatementBatchAction(0, "DELETE FROM round", new ArrayList<String>()), continuation);
  }

  /**
   * Reads the ids first, then loads each round through the same relation query as
   * getRoundWithRelations.
   */
  @Override
  public final Flow<List<RoundWithRelations>> observeAllWithRelations() {
    // Re-runs whenever any of the 14 listed tables changes, so editing any child row, a product
    // for example, emits the full list again.
    return FlowUtil.createFlow(__db, true, new String[]{"round_log", "hub_contact", "hub", "parcel_item_log", "parcel_item", "parcel_service", "sent_notification", "product", "returned_product", "delivery_asset", "return_asset", "parcel", "round_step", "round"}, (_connection) -> {
      final List<String> _ids = new ArrayList<String>();
      // The ids are read and this statement is closed before any per-round query runs.
      final SQLiteStatement _stmt = _connection.prepare("SELECT id FROM round");
      try {
        while (_stmt.step()) {
          _ids.add(_stmt.getText(0));
        }
      } finally {
        _stmt.close();
      }
      final List<RoundWithRelations> _result = new ArrayList<RoundWithRelations>();
      for (String _id : _ids) {
        // Each round is loaded through the same query type on the flow's connection, so n rounds
        // cost n separate relation loads.
        final RoundWithRelations _round = (RoundWithRelations) new RoundWithRelationsQuery(this, _id, 0).invoke(_connection);
        // Null results are left out, so the list can be shorter than the number of ids read.
        if (_round != null) {
          _result.add(_round);
        }
      }
      return _result;
    });
  }

  @Override
  public final Flow<RoundWithRelations> observeRoundWithRelations(final String id) {
    // Emits the single round again whenever any of the same 14 tables changes. It builds
    // RoundWithRelationsQuery with 1 where getRoundWithRelations passes 0.
    return FlowUtil.createFlow(__db, true, new String[]{"round_log", "hub_contact", "hub", "parcel_item_log", "parcel_item", "parcel_service", "sent_notification", "product", "returned_product", "delivery_asset", "return_asset", "parcel", "round_step", "round"}, new RoundWithRelationsQuery(this, id, 1));
  }
}
