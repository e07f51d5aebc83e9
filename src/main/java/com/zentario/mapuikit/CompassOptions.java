package com.zentario.mapuikit;

/**
 * The options used for the compass UI element.
 */
public class CompassOptions {

    /**
     * The position of the element.
     */
    int[] position;

    /**
     * The id of the icon used to mark the compass face
     */
    int icon;

    /**
     * The id of the icon used to mark the compass rotated face
     */
    int rotatedIcon;

    /**
     * Tells the element whether it should or shouldn't reset rotation on an external tap
     */
    boolean resetRotationOnTap;

    /**
     * Defaults to position 9, 12, the stock compass icons, and rotation reset on tap.
     */
    public CompassOptions(){
        this.position = new int[2];
        this.position[0] = 9;
        this.position[1] = 12;

        // These are resource ids, so they are used as drawable references rather than as values.
        this.icon = R.drawable.ic_compass;
        this.rotatedIcon = R.drawable.ic_rotated_compass;
        this.resetRotationOnTap = true;
    }

    /**
     * @param position {@link #position}
     */
    public void setPosition(int[] position) {
        // The array is stored as passed, so later changes to it by the caller show up here.
        this.position = position;
    }

    /**
     * @param icon {@link #icon}
     */
    public void setIcon(int icon) {
        this.icon = icon;
    }

    /**
     * @param rotatedIcon {@link #rotatedIcon}
     */
    public void setRotatedIcon(int rotatedIcon) {
        this.rotatedIcon = rotatedIcon;
    }

    /**
     * @param resetRotationOnTap {@link #resetRotationOnTap}
     */
    public void setResetRotationOnTap(boolean resetRotationOnTap) {
        this.resetRotationOnTap = resetRotationOnTap;
    }
}
