/*
 * Implements the parking-reminder queries on a RoomDatabase. The insert adapter and the delete
 * statement are built once in the constructor and reused on every call. Inserts and deletes each
 * run in their own transaction, while the read maps each cursor row onto a new RoomParkingTable.
 * Column order and names here must match the entity's fields.
 */
package com.zalbelia.dev.roomdatabase.queryinterface;

import android.database.Cursor;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.zalbelia.dev.roomdatabase.model.RoomParkingTable;
import java.util.ArrayList;
import java.util.List;

/**
 * What Room 2.1 generates for RoomParkingInterface, kept with ZalbeLiaDatabase_Impl, which creates
 * it. Values reach the SQL only as bound parameters.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class RoomParkingInterface_Impl implements RoomParkingInterface {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<RoomParkingTable> __insertionAdapterOfRoomParkingTable;

  private final SharedSQLiteStatement __preparedStmtOfDeleteSelected;

  public RoomParkingInterface_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRoomParkingTable = new EntityInsertionAdapter<RoomParkingTable>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so SQLite assigns a new id. A new reminder with id 0
        // gets the next free id, and one carrying id 7 replaces row 7 through OR REPLACE.
        return "INSERT OR REPLACE INTO `RoomParkingTable`(`id`,`imagePath`,`user_id`,`note`,`isImageAdd`,`mallId`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RoomParkingTable value) {
        // The id is bound even when it is 0; the nullif in the SQL handles that case.
        stmt.bindLong(1, value.getId());
        // Null strings are bound as SQL NULL, since bindString does not take null.
        if (value.getImagePath() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getImagePath());
        }
        if (value.getUser_id() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUser_id());
        }
        if (value.getNote() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getNote());
        }
        final int _tmp;
        // The boolean is stored as 1 or 0 and read back as "not 0".
        _tmp = value.isImageAdd() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        stmt.bindLong(6, value.getMallId());
      }
    };
    // One delete statement is shared by all calls; each call acquires it and must release it.
    this.__preparedStmtOfDeleteSelected = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM RoomParkingTable WHERE id = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final RoomParkingTable... roomParkingTables) {
    __db.assertNotSuspendingTransaction();
    // Every row of one call goes into a single transaction. If any insert throws,
    // setTransactionSuccessful is skipped and endTransaction rolls all of them back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfRoomParkingTable.insert(roomParkingTables);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteSelected(final int id) {
    __db.assertNotSuspendingTransaction();
    // The argument is bound before the transaction begins; the statement is released only after
    // the transaction has ended.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSelected.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteSelected.release(_stmt);
    }
  }

  @Override
  public List<RoomParkingTable> getParkingByMall(final int mallId) {
    final String _sql = "SELECT * FROM RoomParkingTable WHERE mallId = ?";
    // Taken from Room's pool with room for one argument; it goes back at the release in the
    // finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, mallId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Columns are looked up by name once, before the loop, and a missing column throws.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "imagePath");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
      final int _cursorIndexOfIsImageAdd = CursorUtil.getColumnIndexOrThrow(_cursor, "isImageAdd");
      final int _cursorIndexOfMallId = CursorUtil.getColumnIndexOrThrow(_cursor, "mallId");
      // An empty table yields an empty list, never null.
      final List<RoomParkingTable> _result = new ArrayList<RoomParkingTable>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RoomParkingTable _item;
        _item = new RoomParkingTable();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpImagePath;
        _tmpImagePath = _cursor.getString(_cursorIndexOfImagePath);
        _item.setImagePath(_tmpImagePath);
        final String _tmpUser_id;
        _tmpUser_id = _cursor.getString(_cursorIndexOfUserId);
        _item.setUser_id(_tmpUser_id);
        final String _tmpNote;
        _tmpNote = _cursor.getString(_cursorIndexOfNote);
        _item.setNote(_tmpNote);
        final boolean _tmpIsImageAdd;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsImageAdd);
        // Any value other than 0 reads as true.
        _tmpIsImageAdd = _tmp != 0;
        _item.setImageAdd(_tmpIsImageAdd);
        final int _tmpMallId;
        _tmpMallId = _cursor.getInt(_cursorIndexOfMallId);
        _item.setMallId(_tmpMallId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query released even when reading a row throws.
      _cursor.close();
      _statement.release();
    }
  }
}
