/*
 * Declares callbacks for the positive and negative buttons of a dialog.
 */
package com.zalbelia.dev.interfaces;

public interface OnMallReserveListener {

    void onPositiveButtonClick();
    void onNegativeButtonClick();
}
