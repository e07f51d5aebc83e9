package com.zentario.mapuikit;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * The floor selector MapUiKit shows over the map: the main floor button, which MapUiKit finds by
 * its id, and the list of floor buttons it adds beside it.
 */
public class FloorSelector extends LinearLayout {

    private FloorSelectorOptions options;

    public FloorSelector(Context context) {
        super(context);
        FloorButton mainButton = new FloorButton(context);
        // MapUiKit finds the main button by this fixed id, so the id must stay
        // R.id.main_floor_button.
        mainButton.setId(R.id.main_floor_button);
        addView(mainButton);
    }

    public void setOptions(FloorSelectorOptions options) {
        this.options = options;
    }
}
