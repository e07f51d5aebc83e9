package com.zalbelia.dev.roomdatabase.databasemanager;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.zalbelia.dev.roomdatabase.queryinterface.RoomParkingInterface;

/*
Room Database Class
 */
public abstract class ZalbeLiaDatabase extends RoomDatabase {

    /**
     * Room generates the implementation of this accessor in ZalbeLiaDatabase_Impl.
     */
    public abstract RoomParkingInterface getParkingInterface();

    private static final String DB_NAME = "zalbelia.db";
    private static volatile ZalbeLiaDatabase instance;

    /**
     * Synchronized so that concurrent first calls build only one database; later calls reuse it
     * and ignore the context passed in.
     */
    public static synchronized ZalbeLiaDatabase getInstance(Context context) {
        if (instance == null) {
            instance = create(context);
        }
        return instance;
    }
    private static ZalbeLiaDatabase create(final Context context) {
        return Room.databaseBuilder(
                context,
                ZalbeLiaDatabase.class,
                DB_NAME)
                .allowMainThreadQueries()   // allows queries to run on the main thread
                .build();
    }
}
