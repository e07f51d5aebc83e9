package com.zalbelia.dev.adapter;

/**
 * Values shared by the adapter layer and the screens.
 */
public class AppConstant {

    /**
     * The movie feeds of each mall, as paths on the back end; the analytics of the movie calls
     * name them by these, as the other calls are named by their path.
     */
    public static final String CMX_MOVIE_API_PDC = "movies/pdc";
    /**
     * These two must equal the paths ApiManager requests and names its movie calls by
     * ("movies/pdc", "movies/pla"). Changing one side alone makes them disagree.
     */
    public static final String CMX_MOVIE_API_PLA = "movies/pla";

    /**
     * Sub-folder of the app's storage folder that holds parking photos.
     */
    public static final String FOLDER_NAME_IMAGE = "Images";

    /**
     * Whether each mall's reservation button is shown; set from the mall details ("holiday
     * events" enabled) when the content loads.
     */
    public static boolean isPDC_MALLReservationButtonEnable;
    /**
     * Static fields that nothing sets until the mall details load, so both read false before then.
     */
    public static boolean isPLA_MALLReservationButtonEnable;

    /**
     * The list screen shown last ("Shop", "Dine", "Events", ...), where a reservation button tap
     * came from.
     */
    public static String MALL_RESERVE_BUTTON_CLICK_SCREEN_NAME = "";
}
