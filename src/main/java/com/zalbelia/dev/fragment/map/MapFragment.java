/*
 * Shows an indoor map on a Stage view with start and end search fields, a floor list and an
 * amenity panel, passing user actions to a MapPresenter and applying its results back to the
 * widgets. initView finds the views and builds the presenter, setListeners wires clicks and starts
 * map loading, and onMapLoaded fills the floor list and both destination dropdowns once the map is
 * ready. Most presenter-facing callbacks post their widget changes to a main-looper Handler, so
 * callers need not be on the main thread. onDestroy clears that Handler's queue and detaches the
 * presenter; the two text watchers live only between onResume and onPause.
 */
package com.zalbelia.dev.fragment.map;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zentario.jmapandroidsdk.rendering_engine.Stage;
import com.zalbelia.dev.R;
import com.zalbelia.dev.activity.landing.LandingActivity;
import com.zalbelia.dev.adapter.ZALBELIACore;
import com.zalbelia.dev.adapter.models.response.GetShopResponse;
import com.zalbelia.dev.base.BaseFragment;
import com.zalbelia.dev.fragment.dine.dinedetail.DineDetailFragment;
import com.zalbelia.dev.fragment.map.adapter.AmenitiesAdapter;
import com.zalbelia.dev.fragment.map.adapter.DestinationArrayAdapter;
import com.zalbelia.dev.fragment.map.adapter.FloorAdapter;
import com.zalbelia.dev.fragment.map.pojo.AmenityModel;
import com.zalbelia.dev.fragment.map.pojo.DestinationModel;
import com.zalbelia.dev.fragment.shop.shopsdetail.ShopsDetailFragment;
import com.zalbelia.dev.utils.AlertUtils;
import com.zalbelia.dev.utils.AppUtils;
import com.zalbelia.dev.utils.SimpleTextWatcher;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class MapFragment extends BaseFragment implements MapMvpView {

    /**
     * Milliseconds onPathDrawn waits before asking the presenter to zoom onto the drawn path.
     */
    private static final int FOCUS_DELAY = 500;
    /**
     * Bundle keys written by the three-argument newInstance and handed by name to the presenter's
     * decodeArgs in onMapLoaded.
     */
    private static final String ARG_DEST_ID = "arg_dest_id";
    private static final String ARG_DEST_NAME = "arg_dest_name";
    private static final String ARG_IS_FROM_SEARCH = "arg_is_from_search";
    private ConstraintLayout searchContainer;
    private Stage jStage;
    private View progress;
    private AppCompatAutoCompleteTextView etStartPoint;
    private AppCompatAutoCompleteTextView etEndPoint;
    private AppCompatTextView tvNotFound;
    private AppCompatTextView tvGo;
    private ConstraintLayout clSearchContainer;
    private AppCompatImageView ibUserLocation;
    private AppCompatImageView ibWChairLocation;
    private RecyclerView rvFloors;
    private MapPresenter<MapMvpView> mapPresenter;
    /**
     * Set true in onMapLoaded and never reset; until then tapping the amenity button cannot open
     * the amenity panel.
     */
    private boolean isMapLoaded = false;
    /**
     * Bound to the main looper, so runnables posted here touch views on the UI thread; onDestroy
     * removes everything still queued.
     */
    private Handler uiHandler = new Handler(Looper.getMainLooper());
    private AppCompatTextView tvFloorStart;
    private AppCompatImageView ivClearStart;
    private AppCompatTextView tvFloorEnd;
    private AppCompatImageView ivClearEnd;
    private View llFocus;
    private ProgressBar progressBar;
    private AppCompatTextView tvLoading;
    private RelativeLayout icMapAmenity;
    private AppCompatImageView ivMapExpandCollapse;
    private RecyclerView rvAmenities;
    private RelativeLayout layoutAmenity;
    private AppCompatImageView ivExpandCollapseBg;
    /**
     * Records which field the user last picked a destination in, so onError knows whether to clear
     * the start or the end field.
     */
    private boolean isLastSelectStartDestination = false;

    /**
     * The Bundle is empty, so getArguments is non-null but decodeArgs finds none of the three
     * keys.
     */
    public static MapFragment newInstance() {
        Bundle bundle = new Bundle();
        MapFragment fragment = new MapFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * putInt unboxes destinationId, so a null value throws NullPointerException here.
     */
    public static MapFragment newInstance(Integer destinationId, String destinationName, boolean isFromSearch) {
        Bundle bundle = new Bundle();
        bundle.putInt(ARG_DEST_ID, destinationId);
        bundle.putString(ARG_DEST_NAME, destinationName);
        bundle.putBoolean(ARG_IS_FROM_SEARCH, isFromSearch);
        MapFragment fragment = new MapFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        searchContainer = view.findViewById(R.id.searchContainer);
        clSearchContainer = view.findViewById(R.id.clSearchContainer);
        etStartPoint = view.findViewById(R.id.tvStartPoint);
        etEndPoint = view.findViewById(R.id.tvEndPoint);
        tvNotFound = view.findViewById(R.id.tvNotFound);
        tvGo = view.findViewById(R.id.tvGo);
        ibUserLocation = view.findViewById(R.id.ibUserLocation);
        ibWChairLocation = view.findViewById(R.id.ibWChairLocation);
        rvFloors = view.findViewById(R.id.rvFloors);
        jStage = view.findViewById(R.id.jStage);
        progress = view.findViewById(R.id.llProgress);
        tvFloorStart = view.findViewById(R.id.tvFloorStart);
        ivClearStart = view.findViewById(R.id.ivClearStart);
        tvFloorEnd = view.findViewById(R.id.tvFloorEnd);
        ivClearEnd = view.findViewById(R.id.ivClearEnd);
        llFocus = view.findViewById(R.id.llFocus);
        progressBar = view.findViewById(R.id.progressBar);
        tvLoading = view.findViewById(R.id.tvLoading);
        icMapAmenity = view.findViewById(R.id.icMapAmenity);
        layoutAmenity = view.findViewById(R.id.layoutAmenity);
        ivExpandCollapseBg = view.findViewById(R.id.ivExpandCollapseBg);
        ivMapExpandCollapse = view.findViewById(R.id.ivMapExpandCollapse);
        // Picks the expand icon matching the theme that AppUtils.isPLASelected reports;
        // hideAmenities resets the icon with the same rule.
        ivMapExpandCollapse.setImageResource(AppUtils.isPLASelected(mContext) ? R.drawable.ic_map_expand_pla : R.drawable.ic_map_expand_pdc);

        //amenities
        rvAmenities = view.findViewById(R.id.rvAmenities);
        // Amenities are laid out in a two-column grid.
        rvAmenities.setLayoutManager(new GridLayoutManager(mContext, 2));

        // The presenter shares the fragment's compositeDisposable; it must exist before
        // setListeners runs, because that method calls mapPresenter.initMap.
        mapPresenter = new MapPresenter<>(ZALBELIACore.getInstance(), compositeDisposable);
        mapPresenter.onAttach(this);

        applyThemeWidgets();

        AppUtils.trackCurrentScreen(mActivity, "Map");
    }

    @Override
    public int setContentView() {
        return R.layout.fragment_map;
    }


    @Override
    public String getFragmentTitle() {
        return null;
    }

    /**
     * Chooses a background, a text colour and a control colour by theme and applies them, but only
     * while attached to an activity; the user-location action at the end runs either way.
     */
    private void applyThemeWidgets() {

        int backgroundRes, textColorRes, controlColorRes;

        if (getActivity() != null) {
            if (AppUtils.isPLASelected(mContext)) {

                backgroundRes = R.drawable.bg_map_search_pla;
                textColorRes = R.color.colorMapTextRed;
                controlColorRes = R.color.colorMapControlNormalPLA;

            } else {

                backgroundRes = R.drawable.bg_map_search_pdc;
                textColorRes = R.color.colorMapTextBlue;
                controlColorRes = R.color.colorMapControlNormalPDC;
            }
            etStartPoint.setHintTextColor(ContextCompat.getColor(mContext, R.color.colorMapTextHint));
            etEndPoint.setHintTextColor(ContextCompat.getColor(mContext, R.color.colorMapTextHint));
            tvGo.setTextColor(ContextCompat.getColor(mContext, textColorRes));
            tvNotFound.setTextColor(ContextCompat.getColor(mContext, R.color.colorMapTextHint));

            progressBar.setIndeterminateTintList(ColorStateList.valueOf(ContextCompat.getColor(mContext, controlColorRes)));
            tvLoading.setTextColor(ContextCompat.getColor(mContext, controlColorRes));

            searchContainer.setBackground(ContextCompat.getDrawable(mContext, backgroundRes));
        }

        // Outside the getActivity check, so it runs even when the widgets were not themed.
        mapPresenter.performUserLocationClick();
    }

    @Override
    public void onResume() {
        super.onResume();
        ((LandingActivity) mContext).showBlackToolbar();
        ((LandingActivity) mContext).setBottomMenuSelected(R.id.menu_map);
        mapPresenter.onResume();
        // Moving focus to llFocus keeps it off both text fields, whose focus listeners would
        // otherwise open their dropdowns.
        llFocus.requestFocus();
        // Watchers are added here and removed in onPause, so each resume attaches exactly one of
        // each and no duplicates pile up across cycles.
        etStartPoint.addTextChangedListener(startPointWatcher);
        etEndPoint.addTextChangedListener(endPointWatcher);
    }

    @Override
    public void onPause() {
        // The keyboard is hidden before the fragment leaves the screen.
        hideKeyboard(mActivity);
        super.onPause();
        mapPresenter.onPause();
        etStartPoint.removeTextChangedListener(startPointWatcher);
        etEndPoint.removeTextChangedListener(endPointWatcher);
    }

    @Override
    public void setListeners() {
        etStartPoint.setOnClickListener(this);
        etEndPoint.setOnClickListener(this);
        tvGo.setOnClickListener(this);
        tvNotFound.setOnClickListener(this);
        ibUserLocation.setOnClickListener(this);
        ibWChairLocation.setOnClickListener(this);
        ivClearEnd.setOnClickListener(this);
        ivClearStart.setOnClickListener(this);
        icMapAmenity.setOnClickListener(this);
        // The dropdown opens on focus only while the fragment is visible.
        etStartPoint.setOnFocusChangeListener((v, hasFocus) -> {
            if (isVisible() && hasFocus) {
                etStartPoint.showDropDown();
            }
        });
        etEndPoint.setOnFocusChangeListener((v, hasFocus) -> {
            if (isVisible() && hasFocus) {
                etEndPoint.showDropDown();
            }
        });

        // Starts loading the map; tapping tvNotFound calls the same method to retry after a load
        // error.
        mapPresenter.initMap();
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.ibUserLocation: {
                mapPresenter.performUserLocationClick();
                hideAmenities();
                break;
            }
            case R.id.ibWChairLocation: {
                mapPresenter.performChairLocationClick();
                hideAmenities();
                break;
            }
            case R.id.icMapAmenity: {
                // A visible panel collapses: the arrow rotates back to 0 and the collapsed
                // background returns.
                if (layoutAmenity.getVisibility() == View.VISIBLE) {
                    ivMapExpandCollapse.animate()
                            .rotation(0)
                            .start();
                    layoutAmenity.setVisibility(View.GONE);
                    ivExpandCollapseBg.setVisibility(View.VISIBLE);


                } else {
                    // Opening is ignored until onMapLoaded has run; the arrow then rotates 130
                    // degrees and the collapsed background is hidden.
                    if (isMapLoaded) {
                        ivMapExpandCollapse.animate()
                                .rotation(130.0f)
                                .start();
                        layoutAmenity.setVisibility(View.VISIBLE);
                        ivExpandCollapseBg.setVisibility(View.INVISIBLE);
                    }
                }

                break;
            }
            case R.id.ivClearEnd: {
                // Emptying the field also fires endPointWatcher while it is attached, which nulls
                // the presenter's end point and reopens the dropdown.
                etEndPoint.setText("");
                mapPresenter.removeAnimationDrawable();
                mapPresenter.removeInstructions();
                hideAmenities();
                break;
            }
            case R.id.ivClearStart: {
                // Emptying the field also fires startPointWatcher while it is attached, which
                // nulls the presenter's start point and reopens the dropdown.
                etStartPoint.setText("");
                mapPresenter.removeAnimationDrawable();
                mapPresenter.removeInstructions();
                hideAmenities();
                break;
            }
            case R.id.tvEndPoint: {
                etEndPoint.showDropDown();
                hideAmenities();
                break;
            }
            case R.id.tvGo: {
                // true is passed here for a tap on Go; updateGoButtonAccessibility passes false
                // when it routes automatically.
                mapPresenter.performGoClick(true);
                hideAmenities();
                break;
            }
            case R.id.tvNotFound: {
                mapPresenter.initMap();
                break;
            }
            case R.id.tvStartPoint: {
                etStartPoint.showDropDown();
                hideAmenities();
                break;
            }
            default:
                break;
        }
    }

    /**
     * Collapses the amenity panel without animation, and does nothing if the panel is already
     * hidden.
     */
    private void hideAmenities() {

        if (layoutAmenity.getVisibility() == View.VISIBLE) {
            ivMapExpandCollapse.setImageResource(AppUtils.isPLASelected(mContext) ? R.drawable.ic_map_expand_pla : R.drawable.ic_map_expand_pdc);
            layoutAmenity.setVisibility(View.GONE);
            ivExpandCollapseBg.setVisibility(View.VISIBLE);
        };

    }

    @Override
    public void showLoading() {
        // Hides the map and search controls behind the progress view and clears any earlier
        // not-found message.
        uiHandler.post(() -> {
            tvNotFound.setVisibility(View.GONE);
            progress.setVisibility(View.VISIBLE);
            jStage.setVisibility(View.INVISIBLE);
            clSearchContainer.setVisibility(View.INVISIBLE);
        });
    }

    @Override
    public void hideLoading() {
        // Leaves tvNotFound alone, so an error shown by onMapLoadError stays visible.
        uiHandler.post(() -> {
            progress.setVisibility(View.GONE);
            jStage.setVisibility(View.VISIBLE);
            clSearchContainer.setVisibility(View.VISIBLE);
        });
    }

    @Override
    public Context getContext() {
        // Returns the hosting activity, which is null once the fragment is detached.
        return getActivity();
    }

    @Override
    public Stage getJStage() {
        return jStage;
    }

    @Override
    public void disableControllerOnMapLoad() {
        uiHandler.post(() -> {
            mapPresenter.disableEnableControls(false, searchContainer);
        });
    }

    @Override
    public void onMapLoadError() {
        uiHandler.post(() -> {
            tvNotFound.setVisibility(View.VISIBLE);
        });
    }

    @Override
    public void enableControllerOnMapLoad() {
        uiHandler.post(() -> {
            mapPresenter.disableEnableControls(true, searchContainer);
        });
    }

    @Override
    public AppCompatImageView getUserLocationButton() {
        return ibUserLocation;
    }

    @Override
    public AppCompatImageView getChairLocationButton() {
        return ibWChairLocation;
    }

    /**
     * isMapLoaded and the floor adapter are set on the calling thread; all view work is posted to
     * the UI thread below.
     */
    @Override
    public void onMapLoaded() {
        isMapLoaded = true;
        FloorAdapter floorAdapter = new FloorAdapter(mActivity, mapPresenter.getFloors(), AppUtils.isPLASelected(mContext));
        // A floor tap tells the presenter which floor and position were chosen, then collapses the
        // amenity panel.
        floorAdapter.setFloorSelectionCallback((floor, pos) -> {
            Timber.i("Floor selection: %s", floor.getLevel());
            mapPresenter.selectFloor(floor, pos);
            hideAmenities();
        });
        uiHandler.post(() -> {
            rvFloors.setAdapter(floorAdapter);
            // Runs inside the posted block, so searchContainer has usually been laid out and its
            // width is available for the dropdown width.
            setupAutoCompletedTextView(etStartPoint);
            setupAutoCompletedTextView(etEndPoint);
            // Picking a start destination hides the keyboard, hands the model to the presenter and
            // marks the start field as the last one chosen for onError.
            etStartPoint.setOnItemClickListener((parent, view, position, id) -> {
                if (getActivity()!=null) {
                    hideKeyboard(getActivity());
                }
                DestinationModel selectedDest = (DestinationModel) parent.getItemAtPosition(position);
                mapPresenter.processStartPointSelection(selectedDest);
                isLastSelectStartDestination = true;
            });

            etEndPoint.setOnItemClickListener((parent, view, position, id) -> {
                if (getActivity()!=null) {
                    hideKeyboard(getActivity());
                }
                DestinationModel selectedDest = (DestinationModel) parent.getItemAtPosition(position);
                mapPresenter.processEndPointSelection(selectedDest);
                isLastSelectStartDestination = false;
            });



            // Destinations arrive through a callback; each field gets its own ArrayList copy so
            // the two adapters do not share one list.
            mapPresenter.getDestinationAndFloor(destinationModels -> {
                etStartPoint.setAdapter(new DestinationArrayAdapter(mContext, R.layout.row_destination_item, new ArrayList<>(destinationModels), AppUtils.isPLASelected(mContext)));
                etEndPoint.setAdapter(new DestinationArrayAdapter(mContext, R.layout.row_destination_item, new ArrayList<>(destinationModels), AppUtils.isPLASelected(mContext)));

                // Runs after both adapters are set, so any destination passed through newInstance
                // can be applied to the filled fields.
                mapPresenter.decodeArgs(destinationModels, getArguments(), ARG_DEST_ID, ARG_DEST_NAME, ARG_IS_FROM_SEARCH);

            });
            llFocus.requestFocus();
        });
    }

    @Override
    public void onPathDrawn() {
        // Zooming is delayed by FOCUS_DELAY (500 ms); if the fragment is destroyed first,
        // onDestroy drops the pending zoom.
        uiHandler.postDelayed(() -> mapPresenter.zoomPath(), FOCUS_DELAY);
    }

    /**
     * Shows the message with an OK button; on OK it undoes the last selection the same way the
     * clear buttons do. Example: after a pick in the end field the flag is false, so the end field
     * is emptied and the path and instructions removed.
     */
    @Override
    public void onError(String errorMessage) {
        AlertUtils.showAlertBox(mContext, "", errorMessage, mContext.getString(R.string.ok_btn), () -> {
            if(isLastSelectStartDestination) {
                etStartPoint.setText("");
                mapPresenter.removeAnimationDrawable();
                mapPresenter.removeInstructions();
                hideAmenities();
            }
            else
            {
                etEndPoint.setText("");
                mapPresenter.removeAnimationDrawable();
                mapPresenter.removeInstructions();
                hideAmenities();
            }

        });
    }

    @Override
    public void onFloorChanged(int pos) {
        // The adapter is null before onMapLoaded posts it, in which case the instanceof check
        // fails and nothing happens.
        RecyclerView.Adapter adapter = rvFloors.getAdapter();

        if (adapter instanceof FloorAdapter) {
            uiHandler.post(() -> ((FloorAdapter) adapter).setCurrSelection(pos));
        }
    }

    @Override
    public void setTextInEndDestination(String text) {
        etEndPoint.setText(text);
        // Posted so the cursor move, focus clear and dropdown dismissal run on a later pass of the
        // message loop, after setText has been processed.
        etEndPoint.post(() -> {
            etEndPoint.setSelection(etEndPoint.getText().length());
            etEndPoint.clearFocus();
            etEndPoint.dismissDropDown();
        });
    }


    @Override
    public void setTextInStartDestination(String text) {
        etStartPoint.setText(text);
        etStartPoint.post(() -> {
            etStartPoint.setSelection(etStartPoint.getText().length());
            etStartPoint.clearFocus();
            etStartPoint.dismissDropDown();
        });

        // The clear icon and floor text are updated directly here because startPointWatcher may be
        // detached while the presenter sets this text.
        ivClearStart.setVisibility(etStartPoint.getText().length() == 0 ? View.GONE : View.VISIBLE);
        if (etStartPoint.getText().length() == 0) {
            tvFloorStart.setText("");
        }

    }

    @Override
    public void setStartFloorLevel(String text) {
        tvFloorStart.setText(text);
    }

    public void setEndFloorLevel(String text) {
        tvFloorEnd.setText(text);
    }

    @Override
    public void updateGoButtonAccessibility(boolean isEnable) {
        tvGo.setEnabled(isEnable);
        // A disabled Go button is dimmed to 70% opacity.
        tvGo.setAlpha(isEnable ? 1 : 0.7f);

        // Enabling Go also starts routing right away, with showAlert false, and collapses the
        // amenity panel.
        if (isEnable) {
            mapPresenter.performGoClick(false);
            hideAmenities();
        }
    }

    @Override
    public void clearStartPointFocus() {
        etStartPoint.clearFocus();
    }

    @Override
    public void removeStartPointTextWatcher() {
        // Paired with attachStartPointTextWatcher so the presenter can change the start field
        // without startPointWatcher running.
        etStartPoint.removeTextChangedListener(startPointWatcher);
    }

    @Override
    public void attachStartPointTextWatcher() {
        etStartPoint.addTextChangedListener(startPointWatcher);
    }


    @Override
    public void navigateToTenant(GetShopResponse getShopResponse) {
        ((LandingActivity) mContext).setAllBottomMenuInactive();

        // A type equal to "type_dine", or "Restaurant" in any case, opens the dine detail; any
        // other type, including null, opens the shop detail.
        if (getShopResponse.getType() != null &&
                (getShopResponse.getType().equals("type_dine") || getShopResponse.getType().equalsIgnoreCase("Restaurant"))) {
            AppUtils.trackClickedItemsToView(String.valueOf(getShopResponse.getId()),
                    getShopResponse.getLocalisedName(mContext), "dine", mContext);
            ((LandingActivity) mContext).navigateToFragment((DineDetailFragment.newInstance(getShopResponse, true)), true, "Dine detail fragment");
        } else {
            AppUtils.trackClickedItemsToView(String.valueOf(getShopResponse.getId()),
                    getShopResponse.getLocalisedName(mContext), "shop", mContext);
            ((LandingActivity) mContext).navigateToFragment(ShopsDetailFragment.newInstance(getShopResponse, true), true, "Shops Fragment Detail");
        }
    }

    //region private helper
    private void setupAutoCompletedTextView(AutoCompleteTextView autoCompleteTextView) {
        autoCompleteTextView.setThreshold(0);
        autoCompleteTextView.setDropDownBackgroundResource(R.drawable.bg_map_dropdown);
        // The dropdown is as wide as searchContainer at the moment of the call, which is 0 if it
        // has not been laid out yet.
        autoCompleteTextView.setDropDownWidth(searchContainer.getWidth());
    }
    //endregion

    @Override
    public void onDestroy() {
        if (uiHandler != null) {
            // A null token removes every pending runnable, including the delayed ones from the
            // watchers and onPathDrawn, so none reach the views after destruction.
            uiHandler.removeCallbacksAndMessages(null);
        }
        if (mapPresenter != null) {
            mapPresenter.onDetach();
        }
        super.onDestroy();
    }


    @Override
    public void setupAmenities(List<AmenityModel> amenityModelList) {

        // Skipped when the activity is gone or destroyed; otherwise the adapter is set on the UI
        // thread.
        if (mActivity != null && !mActivity.isDestroyed()) {
            mActivity.runOnUiThread(() -> {
                AmenitiesAdapter amenitiesAdapter = new AmenitiesAdapter(this, amenityModelList);
                rvAmenities.setAdapter(amenitiesAdapter);
            });
        }
    }

    public void showAmenities(AmenityModel amenityModel) {

        // Hands the tapped amenity to the presenter.
        mapPresenter.performAmenityClick(amenityModel);
    }

    /**
     * When the start field becomes empty it hides the clear icon, nulls the presenter's start
     * point and clears the floor label, then after 400 ms refocuses the field and reopens its
     * dropdown and keyboard if the presenter still has its view and the field kept focus.
     */
    private SimpleTextWatcher startPointWatcher = new SimpleTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            if (s != null) {
                ivClearStart.setVisibility(s.length() == 0 ? View.GONE : View.VISIBLE);
                if (s.length() == 0) {
                    mapPresenter.setStartPointToNull();
                    tvFloorStart.setText("");
                    uiHandler.postDelayed(() -> {
                        etStartPoint.requestFocus();
                        if (mapPresenter.isViewAttached() && etStartPoint.hasFocus()) {
                            etStartPoint.showDropDown();
                            showKeyboard(etStartPoint);
                        }
                    }, 400L);
                }
            }
        }
    };

    /**
     * Same as startPointWatcher for the end field, except focus is requested at once and the 400
     * ms delay only checks focus before reopening the dropdown and keyboard.
     */
    private SimpleTextWatcher endPointWatcher = new SimpleTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            if (s != null) {
                ivClearEnd.setVisibility(s.length() == 0 ? View.GONE : View.VISIBLE);
                if (s.length() == 0) {
                    mapPresenter.setEndPointToNull();
                    tvFloorEnd.setText("");
                    etEndPoint.requestFocus();
                    uiHandler.postDelayed(() -> {
                        if (mapPresenter.isViewAttached()
                                && etEndPoint.hasFocus()) {
                            etEndPoint.showDropDown();
                            showKeyboard(etEndPoint);
                        }
                    }, 400L);
                }
            }
        }
    };
}
