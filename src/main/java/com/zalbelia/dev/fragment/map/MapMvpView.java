/*
 * Callbacks the map presenter uses to drive the screen: loading, error and control states, access
 * to the Stage to render into and the two location buttons, floor and destination text updates,
 * detaching and reattaching the start field's text watcher, opening a shop or dine detail, and
 * showing the amenity list.
 */
package com.zalbelia.dev.fragment.map;

import android.content.Context;

import androidx.appcompat.widget.AppCompatImageView;

import com.zentario.jmapandroidsdk.rendering_engine.Stage;
import com.zalbelia.dev.adapter.models.response.GetShopResponse;
import com.zalbelia.dev.base.BaseView;
import com.zalbelia.dev.fragment.map.pojo.AmenityModel;

import java.util.List;

public interface MapMvpView extends BaseView {
    Stage getJStage();

    void disableControllerOnMapLoad();

    void onMapLoadError();

    void enableControllerOnMapLoad();

    AppCompatImageView getUserLocationButton();

    AppCompatImageView getChairLocationButton();

    void onMapLoaded();

    void onPathDrawn();

    void onError(String errorMessage);

    void onFloorChanged(int pos);

    void setTextInEndDestination(String text);

    void setTextInStartDestination(String text);

    void setStartFloorLevel(String text);

    void setEndFloorLevel(String text);

    void updateGoButtonAccessibility(boolean isEnable);

    void clearStartPointFocus();

    void removeStartPointTextWatcher();

    void attachStartPointTextWatcher();

    void navigateToTenant(GetShopResponse selectedDestination);

    /**
     * MapFragment returns its activity here, which can be null once detached.
     */
    Context getContext();

    void setupAmenities(List<AmenityModel> amenityModelList);
}
