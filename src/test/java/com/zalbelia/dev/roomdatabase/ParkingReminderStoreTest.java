package com.zalbelia.dev.roomdatabase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.zalbelia.dev.roomdatabase.databasemanager.ZalbeLiaDatabase;
import com.zalbelia.dev.roomdatabase.model.RoomParkingTable;
import com.zalbelia.dev.roomdatabase.queryinterface.RoomParkingInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

/** The parking reminders as ParkingReminderFragment keeps them: per mall (1001 PLA, 1002 PDC). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ParkingReminderStoreTest {

    private static RoomParkingTable reminder(String note, int mallId) {
        RoomParkingTable row = new RoomParkingTable();
        row.setNote(note);
        row.setMallId(mallId);
        row.setUser_id("");
        return row;
    }

    @Test
    public void keepsUpdatesAndDeletesRemindersPerMall() {
        RoomParkingInterface store = ZalbeLiaDatabase.getInstance(RuntimeEnvironment.getApplication()).getParkingInterface();
        store.insertAll(reminder("Level 2, blue", 1001));
        store.insertAll(reminder("Gate A", 1002), reminder("Gate B", 1002));

        List<RoomParkingTable> pla = store.getParkingByMall(1001);
        assertEquals(1, pla.size());
        assertEquals("Level 2, blue", pla.get(0).getNote());

        // A photo added later is saved by inserting the same row again.
        RoomParkingTable withPhoto = pla.get(0);
        withPhoto.setImagePath("/photos/p1.jpg");
        withPhoto.setImageAdd(true);
        store.insertAll(withPhoto);
        pla = store.getParkingByMall(1001);
        assertEquals(1, pla.size());
        assertTrue(pla.get(0).isImageAdd());
        assertEquals("/photos/p1.jpg", pla.get(0).getImagePath());

        store.deleteSelected(pla.get(0).getId());
        assertTrue(store.getParkingByMall(1001).isEmpty());
        assertEquals(2, store.getParkingByMall(1002).size());
    }
}
