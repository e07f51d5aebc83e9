/*
 * Builds a list of every named destination in the given map's active venue, off the main thread,
 * pairing each with its first floor in the current building. It then appends a fixed set of
 * amenity entries chosen by the selected mall, sorts everything by name ignoring case, and passes
 * the list to the callback on the main thread. Set the callback with the chainable setter before
 * execute. The context is held weakly: if it has been collected, the amenity entries are skipped
 * but the map destinations are still returned.
 */
package com.zalbelia.dev.fragment.map.prosessing;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.zentario.jmapandroidsdk.components.Destination;
import com.zentario.jmapandroidsdk.components.Floor;
import com.zentario.jmapandroidsdk.jcontroller.JController;
import com.zentario.jmapandroidsdk.jmap.JMap;
import com.zalbelia.dev.R;
import com.zalbelia.dev.fragment.map.pojo.DestinationModel;
import com.zalbelia.dev.utils.AppUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;

public class GetAllDestinationAsync extends AsyncTask<JMap, Void, ArrayList<DestinationModel>> {
    /**
     * Set through setGetAllDestinationAsyncCallback and read only in onPostExecute.
     */
    private GetAllDestinationAsyncCallback getAllDestinationAsyncCallback;
    /**
     * Held weakly so the task does not keep the context alive; each use rereads it and may get
     * null.
     */
    private WeakReference<Context> contextRef;

    public GetAllDestinationAsync(Context context) {
        this.contextRef = new WeakReference<>(context);
    }

    @Override
    protected ArrayList<DestinationModel> doInBackground(JMap... jMaps) {
        // Only the first map argument is used; calling execute with no arguments throws here.
        JMap jmap = jMaps[0];
        ArrayList<DestinationModel> allDestinationModel = new ArrayList<>();
        JController jController = jmap.getController();
        // With no controller, the list ends up holding only the amenity entries.
        if (jController != null) {
            for (Destination destination : jController.getActiveVenue().getDestinations().getAll()) {
                // Destinations that are null or have a null or empty name are skipped, so every
                // entry reaching the sort has a name.
                if (destination != null
                        && destination.getName() != null
                        && !TextUtils.isEmpty(destination.getName())) {
                    // Floor stays null when there is no current building or the destination has no
                    // floor in it; when several floors are returned, the first is used.
                    Floor floor = null;
                    if (jController.getCurrentBuilding() != null) {
                        Floor[] floors = jController.getCurrentBuilding().getFloors().getByDestination(destination);
                        if (floors != null && floors.length > 0) {
                            floor = floors[0];
                        }
                    }
                    allDestinationModel.add(new DestinationModel(destination, floor));
                }
            }
        }

        Context context = contextRef.get();
        if (context != null) {
            // The selected mall decides which fixed amenity list is appended.
            if (AppUtils.isPLASelected(context)) {
                addPLAAmenitiesAsDestinations(allDestinationModel);
            } else {
                addPDCAmenitiesAsDestinations(allDestinationModel);
            }
        }
        //Sorting the list(alphabetically)
        Collections.sort(allDestinationModel, (model, model1) -> model.getName().compareToIgnoreCase(model1.getName()));
        // The sort mixes amenity entries in among map destinations by name rather than grouping
        // them.
        return allDestinationModel;
    }

    /**
     * The ids here must match the amenity ids used elsewhere; the two mall lists share some ids
     * but not all. Adds nothing if the context is no longer alive.
     */
    private void addPLAAmenitiesAsDestinations(ArrayList<DestinationModel> allDestinationModel) {
        Context context = contextRef.get();
        if (context == null) {
            return;
        }
        // Each entry uses the id-and-name constructor, so it has isAmenity true and no destination
        // or floor; this list adds thirteen entries.
        allDestinationModel.add(new DestinationModel(3967, context.getString(R.string.restrooms)));
        allDestinationModel.add(new DestinationModel(3968, context.getString(R.string.parking_amenity)));
        allDestinationModel.add(new DestinationModel(4093, context.getString(R.string.atm)));
        allDestinationModel.add(new DestinationModel(4094, context.getString(R.string.defibrillators)));
        allDestinationModel.add(new DestinationModel(4095, context.getString(R.string.diaper_change)));
        allDestinationModel.add(new DestinationModel(4097, context.getString(R.string.food_court)));
        allDestinationModel.add(new DestinationModel(4098, context.getString(R.string.kids_play_area)));
        allDestinationModel.add(new DestinationModel(4099, context.getString(R.string.nursing_room)));
        allDestinationModel.add(new DestinationModel(4101, context.getString(R.string.taxi)));
        allDestinationModel.add(new DestinationModel(4102, context.getString(R.string.trolley)));
        allDestinationModel.add(new DestinationModel(4212, context.getString(R.string.shoe_shine)));
        allDestinationModel.add(new DestinationModel(4213, context.getString(R.string.uber)));
        allDestinationModel.add(new DestinationModel(4214, context.getString(R.string.valet)));
    }

    /**
     * Adds eight entries, sharing ids 3967 through 4097 and 4101 with the other mall's list and
     * adding 4100, which that list lacks.
     */
    private void addPDCAmenitiesAsDestinations(ArrayList<DestinationModel> allDestinationModel) {
        Context context = contextRef.get();
        if (context == null) {
            return;
        }
        allDestinationModel.add(new DestinationModel(3967, context.getString(R.string.restrooms)));
        allDestinationModel.add(new DestinationModel(3968, context.getString(R.string.parking_amenity)));
        allDestinationModel.add(new DestinationModel(4093, context.getString(R.string.atm)));
        allDestinationModel.add(new DestinationModel(4094, context.getString(R.string.defibrillators)));
        allDestinationModel.add(new DestinationModel(4095, context.getString(R.string.diaper_change)));
        allDestinationModel.add(new DestinationModel(4097, context.getString(R.string.food_court)));
        allDestinationModel.add(new DestinationModel(4100, context.getString(R.string.restaurant)));
        allDestinationModel.add(new DestinationModel(4101, context.getString(R.string.taxi)));
    }

    @Override
    protected void onPostExecute(ArrayList<DestinationModel> destinationModels) {
        super.onPostExecute(destinationModels);
        // Runs on the main thread; with no callback set, the result is dropped.
        if (getAllDestinationAsyncCallback != null) {
            getAllDestinationAsyncCallback.onDestinationRetrieval(destinationModels);
        }
    }

    /**
     * Returns this so it can be chained before execute, e.g. new
     * GetAllDestinationAsync(context).setGetAllDestinationAsyncCallback(callback).execute(jmap).
     */
    public GetAllDestinationAsync setGetAllDestinationAsyncCallback(GetAllDestinationAsyncCallback getAllDestinationAsyncCallback) {
        this.getAllDestinationAsyncCallback = getAllDestinationAsyncCallback;
        return this;
    }

    /**
     * Receives the sorted list on the main thread once doInBackground finishes.
     */
    public interface GetAllDestinationAsyncCallback {
        void onDestinationRetrieval(ArrayList<DestinationModel> allDestinationModel);
    }
}
