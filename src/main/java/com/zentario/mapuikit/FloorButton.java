package com.zentario.mapuikit;

import android.content.Context;

import androidx.appcompat.widget.AppCompatButton;

/**
 * A floor selector button: the main one shows the current floor, the others each show one floor's
 * map.
 */
public class FloorButton extends AppCompatButton {

    private boolean main;
    /**
     * The map this button shows. It stays 0 until setMapId is called.
     */
    private int mapId;

    public FloorButton(Context context) {
        super(context);
    }

    public void setMain(boolean main) {
        this.main = main;
    }

    public void setMapId(int mapId) {
        this.mapId = mapId;
    }
}
