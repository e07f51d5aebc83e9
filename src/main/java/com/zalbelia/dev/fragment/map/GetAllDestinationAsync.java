/*
 * Collects every named destination of the active venue in the background, pairs each with a floor
 * of the current building, and hands the list, sorted by name, to a callback. Callers set the
 * callback with the chaining setter, then execute with the JMap as the first argument.
 * onPostExecute delivers the result on the main thread.
 */
package com.zalbelia.dev.fragment.map;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.zentario.jmapandroidsdk.components.Destination;
import com.zentario.jmapandroidsdk.components.Floor;
import com.zentario.jmapandroidsdk.jcontroller.JController;
import com.zentario.jmapandroidsdk.jmap.JMap;
import com.zalbelia.dev.fragment.map.pojo.DestinationModel;

import java.util.ArrayList;
import java.util.Collections;

public class GetAllDestinationAsync extends AsyncTask<JMap, Void, ArrayList<DestinationModel>> {


    public interface GetAllDestinationAsyncCallback {
        void onDestinationRetrieval(ArrayList<DestinationModel> destinationModels);
    }

    private GetAllDestinationAsyncCallback getAllDestinationAsyncCallback;


    @Override
    protected ArrayList<DestinationModel> doInBackground(JMap... params) {
        // Only the first JMap passed to execute is read.
        JMap jmap = params[0];
        ArrayList<DestinationModel> destinationModels = new ArrayList<>();

        JController jController = jmap.getController();
        // With no controller the loop is skipped, and an empty list still reaches the callback.
        if (jController != null) {
            for (Destination destination : jController.getActiveVenue().getDestinations().getAll()) {
                if (destination != null && destination.getName() != null && !TextUtils.isEmpty(destination.getName())) {
                    // Stays null when there is no current building or when no floor holds the
                    // destination.
                    Floor floor = null;
                    if (jController.getCurrentBuilding() != null) {
                        // the last floor holding the destination is used
                        for (Floor selectedFloor : jController.getCurrentBuilding().getFloors().getByDestination(destination)) {
                            floor = selectedFloor;
                        }
                    }
                    destinationModels.add(new DestinationModel(destination, floor));

                }
            }
        }

        // Case-insensitive order puts "apple", "Banana", "cherry" in that order; names equal
        // ignoring case keep their venue order, since Collections.sort is stable.
        Collections.sort(destinationModels, (o1, o2) -> o1.getDestination().getName().compareToIgnoreCase(o2.getDestination().getName()));
        return destinationModels;
    }

    @Override
    protected void onPostExecute(ArrayList<DestinationModel> destinationModels) {
        super.onPostExecute(destinationModels);
        if (getAllDestinationAsyncCallback != null) {
            getAllDestinationAsyncCallback.onDestinationRetrieval(destinationModels);
        }
    }

    /**
     * Returns this so the callback can be set in the same expression that calls execute.
     */
    GetAllDestinationAsync setGetAllDestinationAsyncCallback(GetAllDestinationAsyncCallback destinationAsyncCallback) {
        getAllDestinationAsyncCallback = destinationAsyncCallback;
        return this;
    }
}
