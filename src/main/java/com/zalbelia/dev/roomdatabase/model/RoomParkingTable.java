package com.zalbelia.dev.roomdatabase.model;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One parking reminder: a note, an optional photo and the mall it was made in (1001 PLA, 1002
 * PDC). The id is given by the database on the first insert; a row inserted again with its id
 * replaces the stored one.
 */
@Entity
public class RoomParkingTable {

    /**
     * 0 means not yet stored; the insert turns 0 into NULL so SQLite assigns the id.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;
    private String imagePath;
    private String user_id;
    private String note;
    /**
     * Stored as INTEGER 1 or 0.
     */
    private boolean isImageAdd;
    /**
     * The only column the reminders are looked up by.
     */
    private int mallId;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public boolean isImageAdd() {
        return isImageAdd;
    }

    public void setImageAdd(boolean imageAdd) {
        isImageAdd = imageAdd;
    }

    public int getMallId() {
        return mallId;
    }

    public void setMallId(int mallId) {
        this.mallId = mallId;
    }
}
