/*
 * Searches a list of destination models, off the main thread, for the entry whose map destination
 * external id equals a given integer, and passes that entry, or null, to the callback on the main
 * thread. Arguments are positional: the list at index 0 and the integer id at index 1. The
 * callback is set with a chainable setter before execute.
 */
package com.zalbelia.dev.fragment.map.prosessing;

import android.os.AsyncTask;

import com.zalbelia.dev.fragment.map.pojo.DestinationModel;

import java.util.ArrayList;

public class RetrieveModelAsync extends AsyncTask<Object, Void, DestinationModel> {
    private RetrieveModelAsyncCallback retrieveModelAsyncCallback;

    @Override
    protected DestinationModel doInBackground(Object... params) {
        // At least three arguments must be passed, since indexes 1, 2 and 0 are all read.
        Object selectedDestinationObject = params[1];
        Object categoryId = params[2];
        Object object = params[0];
        DestinationModel selectedDestinationModel = null;
        // Anything other than an ArrayList at index 0, or a non-Integer at index 1, yields null.
        if (object instanceof ArrayList) {
            ArrayList<DestinationModel> allAmenitiesModel = (ArrayList<DestinationModel>) object;
            if (selectedDestinationObject instanceof Integer) {
                int id = (int) selectedDestinationObject;
                for (DestinationModel destinationModel : allAmenitiesModel) {
                    // Amenity entries have no destination and are skipped, so only map
                    // destinations can match.
                    if (destinationModel.getDestination() != null) {
                        // Compares the external id string with the decimal text of id, e.g. id 42
                        // matches "42" but not "042"; the first match in list order is returned.
                        if (destinationModel.getDestination().getExternalId().equals(String.valueOf(id))) {
                            return destinationModel;
                        }
                    }
                }
            }
        }
        return selectedDestinationModel;
    }

    @Override
    protected void onPostExecute(DestinationModel destinationModel) {
        super.onPostExecute(destinationModel);
        if (retrieveModelAsyncCallback != null) {
            retrieveModelAsyncCallback.onModelRetrieval(destinationModel);
        }
    }

    /**
     * Returns this so it can be chained before execute.
     */
    public RetrieveModelAsync setRetrieveModelAsyncCallback(RetrieveModelAsyncCallback retrieveModelAsyncCallback) {
        this.retrieveModelAsyncCallback = retrieveModelAsyncCallback;
        return this;
    }

    public interface RetrieveModelAsyncCallback {
        void onModelRetrieval(DestinationModel destinationModel);
    }
}
