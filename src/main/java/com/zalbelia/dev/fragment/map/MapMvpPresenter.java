/*
 * Contract the map screen's presenter fulfils for a MapMvpView: loading the map and toggling
 * controls, location, route and Go actions, floor selection, start and end destination handling,
 * reading launch arguments and amenity taps. MapFragment calls these from its lifecycle methods,
 * click handlers and text watchers.
 */
package com.zalbelia.dev.fragment.map;

import android.os.Bundle;
import android.view.ViewGroup;

import com.zentario.jmapandroidsdk.components.Floor;
import com.zalbelia.dev.fragment.map.pojo.AmenityModel;
import com.zalbelia.dev.fragment.map.pojo.DestinationModel;
import com.zalbelia.dev.fragment.map.prosessing.GetAllDestinationAsync;

import java.util.ArrayList;

public interface MapMvpPresenter <V extends MapMvpView>{

    void initMap();

    void disableEnableControls(boolean enabled, ViewGroup container);

    void performUserLocationClick();

    void performChairLocationClick();

    /**
     * MapFragment passes true for a tap on Go and false when routing starts automatically.
     */
    void performGoClick(Boolean showAlert);

    void onResume();

    void onPause();

    /**
     * Results arrive through the callback rather than as a return value.
     */
    void getDestinationAndFloor(GetAllDestinationAsync.GetAllDestinationAsyncCallback callback);

    Floor[] getFloors();

    void selectFloor(Floor floor, int pos);

    void processStartPointSelection(DestinationModel selectedDestination);

    void processEndPointSelection(DestinationModel selectedEndDestination);

    void removeAnimationDrawable();

    void zoomPath();

    void setStartPointToNull();

    void setEndPointToNull();

    /**
     * Receives the fragment's Bundle together with the key names used to write it.
     */
    void decodeArgs(ArrayList<DestinationModel> destinationResponseModels,
                    Bundle arguments,
                    String argDestId,
                    String argDestName,
                    String argIsFromSearch);

    void performAmenityClick(AmenityModel selectedAmenity);

    void removeInstructions();

    boolean isPLATheme();
}
