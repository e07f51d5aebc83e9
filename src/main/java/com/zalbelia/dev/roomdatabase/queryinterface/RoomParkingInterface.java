package com.zalbelia.dev.roomdatabase.queryinterface;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.zalbelia.dev.roomdatabase.model.RoomParkingTable;

import java.util.List;

/**
 * The parking reminder queries. Room's processor is not run (ZalbeLiaDatabase_Impl and
 * RoomParkingInterface_Impl are kept as generated code), so a change here needs the same change
 * in RoomParkingInterface_Impl.
 */
@Dao
public interface RoomParkingInterface {

    /**
     * Adds new reminders and, for rows that carry the id of a stored one, replaces it.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(RoomParkingTable... roomParkingTables);

    /**
     * Returns rows of every user_id for that mall.
     */
    @Query("SELECT * FROM RoomParkingTable WHERE mallId = :mallId")
    List<RoomParkingTable> getParkingByMall(int mallId);

    /**
     * An id that is not stored deletes nothing.
     */
    @Query("DELETE FROM RoomParkingTable WHERE id = :id")
    void deleteSelected(int id);
}
