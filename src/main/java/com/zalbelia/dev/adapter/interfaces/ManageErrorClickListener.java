/*
 * Two-method callback, one for a positive click and one for a negative click.
 */
package com.zalbelia.dev.adapter.interfaces;

public interface ManageErrorClickListener{
    void onPositiveClick();
    void onNegativeClick();
}
