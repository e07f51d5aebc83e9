/*
 * Implements ZalbeLiaDatabase for Room with a single table, RoomParkingTable. createOpenHelper
 * wraps a schema-version-1 delegate in a RoomOpenHelper; the delegate creates, drops, opens and
 * validates the table. It then builds the SQLite open helper from Room's configuration.
 * createInvalidationTracker registers the table so observers hear about writes. clearAllTables
 * empties it, and getParkingInterface lazily creates one RoomParkingInterface_Impl that every
 * caller shares.
 */
package com.zalbelia.dev.roomdatabase.databasemanager;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.zalbelia.dev.roomdatabase.queryinterface.RoomParkingInterface;
import com.zalbelia.dev.roomdatabase.queryinterface.RoomParkingInterface_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ZalbeLiaDatabase_Impl extends ZalbeLiaDatabase {
  private volatile RoomParkingInterface _roomParkingInterface;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Here id auto-increments, isImageAdd and mallId are non-null integers, and imagePath,
        // user_id and note are nullable text.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `RoomParkingTable` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `imagePath` TEXT, `user_id` TEXT, `note` TEXT, `isImageAdd` INTEGER NOT NULL, `mallId` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The stored hash is the same string passed as the first hash argument to RoomOpenHelper,
        // which compares the two on open to detect a schema mismatch.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0cf6bf839f015ae24ac690d3d2ee9697')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Room calls this when it rebuilds the database destructively; only RoomParkingTable is
        // dropped.
        _db.execSQL("DROP TABLE IF EXISTS `RoomParkingTable`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // mCallbacks holds callbacks added on the builder and may be null when none were added.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set before the invalidation tracker starts, so the tracker and later
        // queries use this opened connection.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes full-text-search sync triggers before migrating; this schema declares no FTS
        // tables.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // Describes the expected table: each column's name, type, whether it is non-null, and its
        // primary-key position. For example, id is a non-null INTEGER at key position 1, and the
        // other columns use 0.
        final HashMap<String, TableInfo.Column> _columnsRoomParkingTable = new HashMap<String, TableInfo.Column>(6);
        _columnsRoomParkingTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsRoomParkingTable.put("imagePath", new TableInfo.Column("imagePath", "TEXT", false, 0));
        _columnsRoomParkingTable.put("user_id", new TableInfo.Column("user_id", "TEXT", false, 0));
        _columnsRoomParkingTable.put("note", new TableInfo.Column("note", "TEXT", false, 0));
        _columnsRoomParkingTable.put("isImageAdd", new TableInfo.Column("isImageAdd", "INTEGER", true, 0));
        _columnsRoomParkingTable.put("mallId", new TableInfo.Column("mallId", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRoomParkingTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRoomParkingTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRoomParkingTable = new TableInfo("RoomParkingTable", _columnsRoomParkingTable, _foreignKeysRoomParkingTable, _indicesRoomParkingTable);
        final TableInfo _existingRoomParkingTable = TableInfo.read(_db, "RoomParkingTable");
        // After a migration the table read from disk must match this description exactly; any
        // difference in columns, types, nullability, keys or indices throws.
        if (! _infoRoomParkingTable.equals(_existingRoomParkingTable)) {
          throw new IllegalStateException("Migration didn't properly handle RoomParkingTable(com.zalbelia.dev.roomdatabase.model.RoomParkingTable).\n"
                  + " Expected:\n" + _infoRoomParkingTable + "\n"
                  + " Found:\n" + _existingRoomParkingTable);
        }
      }
    }, "0cf6bf839f015ae24ac690d3d2ee9697", "e6802de5f0340602294a4f2484d628b0");
    // The file name comes from configuration.name, which ZalbeLiaDatabase.create sets to
    // "zalbelia.db".
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Both maps are empty because the schema has no shadow FTS tables and no views.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "RoomParkingTable");
  }

  @Override
  public void clearAllTables() {
    // Room's main-thread check runs before the writable database is opened.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `RoomParkingTable`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // A full WAL checkpoint runs after the delete commits. VACUUM follows only when no
      // transaction is still open on this connection, because SQLite rejects VACUUM inside a
      // transaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public RoomParkingInterface getParkingInterface() {
    // Double-checked locking on the volatile field means only one DAO instance is ever created,
    // even under concurrent first calls.
    if (_roomParkingInterface != null) {
      return _roomParkingInterface;
    } else {
      synchronized(this) {
        if(_roomParkingInterface == null) {
          _roomParkingInterface = new RoomParkingInterface_Impl(this);
        }
        return _roomParkingInterface;
      }
    }
  }
}
