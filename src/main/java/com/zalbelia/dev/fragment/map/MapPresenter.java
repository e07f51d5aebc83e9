/*
 * Drives an indoor map screen. It starts the map library, lists and toggles amenities, and takes a
 * start and an end point, each of which may be a destination or an amenity. It then routes between
 * them and draws pins, the path, floor-change labels and crosswalk caution labels. The fields are
 * shared state: the chosen start and end models, selectedAmenity, the current route in
 * pathPerFloors, and lists of drawables kept so they can later be removed from every floor.
 * initMap must reach its onReady callback first, because most methods dereference jMap and its
 * controller without a check. Floor changes go through selectFloor, whose onMapShown callback
 * restarts the moving arrow whenever a route exists, and the theme test isPLATheme picks the
 * account, colors, icons and floor style files.
 */
package com.zalbelia.dev.fragment.map;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.zentario.jmapandroidsdk.astar.ASNode;
import com.zentario.jmapandroidsdk.astar.PathPerFloor;
import com.zentario.jmapandroidsdk.collections.AmenityCollection;
import com.zentario.jmapandroidsdk.collections.PathTypeCollection;
import com.zentario.jmapandroidsdk.collections.WaypointCollection;
import com.zentario.jmapandroidsdk.components.Amenity;
import com.zentario.jmapandroidsdk.components.Destination;
import com.zentario.jmapandroidsdk.components.Floor;
import com.zentario.jmapandroidsdk.components.PathType;
import com.zentario.jmapandroidsdk.components.Waypoint;
import com.zentario.jmapandroidsdk.jcontroller.JController;
import com.zentario.jmapandroidsdk.jmap.JMap;
import com.zentario.jmapandroidsdk.jmap.JMapOptions;
import com.zentario.jmapandroidsdk.oauth.JAuth;
import com.zentario.jmapandroidsdk.rendering_engine.MapView;
import com.zentario.jmapandroidsdk.rendering_engine.drawables.JBitmapDrawable;
import com.zentario.jmapandroidsdk.rendering_engine.drawables.JShapeDrawable;
import com.zentario.jmapandroidsdk.rendering_engine.drawables.JTextDrawable;
import com.zentario.jmapandroidsdk.rendering_engine.drawables.JWayfindDrawable;
import com.zentario.jmapandroidsdk.rendering_engine.drawables.MapDrawable;
import com.zentario.jmapandroidsdk.styles.JStyle;
import com.zentario.mapuikit.MapUiKit;
import com.zentario.navigationkit.NavigationKit;
import com.zentario.navigationkit.NavigationKitOptions;
import com.zentario.navigationkit.instructionfactory.Instruction;
import com.zalbelia.dev.R;
import com.zalbelia.dev.adapter.ZALBELIACore;
import com.zalbelia.dev.adapter.models.response.GetShopResponse;
import com.zalbelia.dev.base.BasePresenter;
import com.zalbelia.dev.fragment.map.pojo.AmenityModel;
import com.zalbelia.dev.fragment.map.pojo.DestinationModel;
import com.zalbelia.dev.fragment.map.prosessing.GetAllDestinationAsync;
import com.zalbelia.dev.fragment.map.prosessing.RetrieveModelAsync;
import com.zalbelia.dev.utils.AppUtils;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import timber.log.Timber;

/**
 * Bound to one view type V so view-specific calls are typed; getMvpView, isViewAttached and
 * getDataManager are not declared here and are inherited.
 */
public class MapPresenter<V extends MapMvpView> extends BasePresenter<V>
  implements MapMvpPresenter<V> {

  private static final int MAX_DESC_LENGTH = 30;
  /**
   * Handed to NavigationKit.setAngleThreshold when the kit is built in onReady.
   */
  private static final int ANGLE_THRESHOLD = 1000;
  /**
   * Negative insets grow a RectF: inset(-10, -10) turns a 100 by 50 unit box into 120 by 70,
   * leaving a margin around highlighted units before fitBoundsInView.
   */
  private static final int BOUND_INSET = -10;

  /**
   * Used by zoomPath; a 200 by 100 path box becomes 240 by 140.
   */
  private static final int BOUND_INSET_PATH = -20;
  private static final int BOUND_INSET_DESTINATION = -120;
  /**
   * Animation duration passed to every fitBoundsInView call made through zoomViewInBounds.
   */
  private static final int ANIM_DURATION = 400;
  /**
   * The arrow bitmap is rescaled to ARROW_SIZE by ARROW_SIZE pixels each time animateIconOnPath
   * runs, and ARROW_SPEED is set on each new arrow.
   */
  private static final int ARROW_SIZE = 35;
  private static final int ARROW_SPEED = 10;

  /**
   * Created in initMap and null until then; nearly every method dereferences it unguarded,
   * getFloors excepted.
   */
  private JMap jMap;
  /**
   * The amenity end of an amenity route. Set by highlightAmenityAndShowOnMap and cleared when both
   * chosen points are plain destinations; isBothPointsSelected and drawPolylineBetweenTwoPoints
   * read it, and getAmenityWaypoint requires it non-null.
   */
  private AmenityModel selectedAmenity;
  /**
   * Either end may be an amenity model (isAmenity true), in which case performGoClick routes
   * through drawPolylineBetweenTwoPoints.
   */
  private DestinationModel destinationModelStart;
  private DestinationModel destinationModelEnd;
  /**
   * Picks the third wayfinding argument: 100 after the walking button, 0 after the chair button.
   * It starts false, so routes use 0 until performUserLocationClick runs.
   */
  private boolean isWalkingSelected;
  /**
   * Set from the launch arguments in decodeArgs and reset only by setEndPointToNull; while true,
   * drawPolylineBetweenTwoPoints routes from the start destination to the selected amenity.
   */
  private boolean isFromSearch;
  /**
   * Units currently highlighted for each end, kept so their style can be reset before a new
   * highlight or when that point is cleared.
   */
  private JShapeDrawable[] shapeDrawablesStart;
  private JShapeDrawable[] shapeDrawablesEnd;
  /**
   * Start and end pins added to the map; clearPathFromMap removes each from every floor map and
   * empties the list.
   */
  private List<JBitmapDrawable> listOfComp = new ArrayList<>();
  /**
   * Floor-change labels here and crosswalk caution labels below are removed together by
   * removeInstructions.
   */
  private List<JTextDrawable> listOfInstruction = new ArrayList<>();

  private List<CustomJTextDrawable> listOfCautionInstruction = new ArrayList<>();
  private MapUiKit mapUiKit;
  /**
   * Current route, one entry per map in route order. Null when no route is drawn; while non-null,
   * each shown floor restarts the arrow animation.
   */
  private PathPerFloor[] pathPerFloors;
  /**
   * Last destination-loading task, kept so one that is still unfinished can be cancelled.
   */
  private GetAllDestinationAsync getAllDestinationAsyncTask;
  /**
   * Sorted by name after loading; indexes from getAmenityIndexById refer to this order, and
   * fetchAllAmenities replaces the list object.
   */
  private List<AmenityModel> amenityList = new ArrayList<>();
  /**
   * Null until onReady; drawTextInstructions adds no labels while it is null.
   */
  private NavigationKit navigationKit;
  /**
   * Holds a color resource id rather than a color; every use resolves it with
   * ContextCompat.getColor.
   */
  private int iconTintColor;
  /**
   * Crosswalk waypoint coordinates and the id of the one map they were read from, filled in
   * onReady.
   */
  private List<PointF> crosswalkPoints = new ArrayList<>();
  private int crosswalkMapId;

  MapPresenter(ZALBELIACore dataManager,
    CompositeDisposable compositeDisposable) {
    super(dataManager, compositeDisposable);
  }

  @Override
  public void onAttach(V mvpView) {
    super.onAttach(mvpView);
    int btnLocationClickBg = ContextCompat.getColor(getMvpView().getContext(),
      isPLATheme() ? R.color.colorMapControlNormalPLA :
        R.color.colorMapControlNormalPDC);
    // Stored as a resource id; performUserLocationClick and performChairLocationClick resolve it
    // against the view context.
    iconTintColor = (isPLATheme() ? R.color.colorMapIconTintRed :
      R.color.colorMapIconTintBlue);
  }

  /**
   * Reads the theme from the view's context on every call, so it needs an attached view.
   */
  @Override
  public boolean isPLATheme() {
    return AppUtils.isPLASelected(getMvpView().getContext());
  }

  /**
   * Lifecycle calls reach the map view only once the view has created its stage; before that they
   * are ignored.
   */
  @Override
  public void onResume() {
    if (getMvpView().getJStage() != null) {
      getMvpView().getJStage().getMapView().resumeMap();
    }
  }

  @Override
  public void onPause() {
    if (getMvpView().getJStage() != null) {
      getMvpView().getJStage().getMapView().pauseMap();
    }
  }

  /**
   * Initialize JMap
   */
  @Override
  public void initMap() {
    // Does nothing without a view, since the options need the view's context and stage.
    if (!isViewAttached()) {
      return;
    }
    JAuth auth = new JAuth("YOUR_CLIENT_ID", "YOUR_CLIENT_SECRET");

    // The account id is chosen by theme; the host comes from a system property when set, else from
    // BuildConfig.HOST.
    int accountId = isPLATheme() ? 1050 : 1039;

    // Instantiate JMap
    JMapOptions options =
      new JMapOptions(auth, 265, accountId,
        System.getProperty("zalbelia.host", com.zalbelia.dev.BuildConfig.HOST), getMvpView().getJStage());
    jMap = new JMap(getMvpView().getContext(), options);
    options.shouldParseAllMaps(true);
    options.shouldClearCacheData(true);
    options.shouldApplyDisplayMode(true);
    options.shouldShowAllPathTypes(true);
    options.shouldShowAllAmenities(false);

    // Set up callback for when map is ready to start using
    getMvpView().showLoading();
    // The loading indicator and disabled controls stay until onReady or onError hides them; if the
    // view has detached by then, neither is undone.
    getMvpView().disableControllerOnMapLoad();
    jMap.init(new JMap.OnMapInitCallback() {

      @Override
      public void onReady() {
        // Setup runs only while a view is attached; if the callback arrives after detach,
        // mapUiKit, navigationKit, the amenities and the crosswalk points stay unset.
        if (isViewAttached()) {
          getMvpView()
            .updateGoButtonAccessibility(isBothPointsSelected());
          getMvpView().hideLoading();
          getMvpView().enableControllerOnMapLoad();
          getMvpView().onMapLoaded();
          jMap.getController()
            .enableLayerInteractivity("Popups");

          // Built only after init, since it needs the core and controller; only one popup may be
          // open at once.
          mapUiKit = new MapUiKit(jMap.getCore(), jMap.getController());
          mapUiKit.setAllowConcurrentPopups(false);
          // Shows the building's default floor only when no start or end point has been chosen.
          selectDefaultFloorIfRequired();

          jMap.getController()
            .enableLayerInteractivity("Units");
          // Taps on units go to tapListener, which opens the tenant screen for the tapped
          // destination.
          jMap.getController()
            .getMapView()
            .setOnTapListener(tapListener);

          // Elevators and escalators are registered as layers of interest; drawTextInstructions
          // later asks this kit to turn routes into instructions.
          NavigationKitOptions navigationKitOptions =
            new NavigationKitOptions();
          navigationKitOptions.addLayerOfInterest("Elevators");
          navigationKitOptions.addLayerOfInterest(
            "Escalators");
          navigationKit = new NavigationKit(jMap.getController(),
            navigationKitOptions);
          navigationKit.setAngleThreshold(ANGLE_THRESHOLD);

          // Amenities load first and apply the restroom amenity; crosswalk points are read from
          // whichever map is current at this moment.
          fetchAllAmenities();
          fetchCrossWalkWayPoints();
        }
      }

      @Override
      public void onError(String message) {
        // Only hides loading and reports; the controls disabled before init stay disabled.
        if (isViewAttached()) {
          getMvpView().hideLoading();
          getMvpView().onMapLoadError();
        }
      }
    });
  }

  /**
   * Stores the current map's id, then adds the first two coordinates of each waypoint whose
   * external id is "crosswalk" to crosswalkPoints, as x and y. Only that map is searched, and the
   * list is appended to, not cleared. addCautionInstructionToMap compares route nodes against
   * these points.
   */
  private void fetchCrossWalkWayPoints() {
    crosswalkMapId = jMap.getController().getCurrentMap().getId();
    WaypointCollection waypoints =
      jMap.getController().getCurrentMap().getWaypoints();
    if (waypoints != null) {
      Waypoint[] byExternalId =
        waypoints.getByExternalId("crosswalk");
      if (byExternalId != null && byExternalId.length > 0) {
        for (Waypoint waypoint : byExternalId) {
          Float[] coordinates = waypoint.getCoordinates();
          if (coordinates != null && coordinates.length > 0) {
            PointF pointF = new PointF();
            pointF.set(coordinates[0], coordinates[1]);
            crosswalkPoints.add(pointF);
          }
        }
      }
    }
  }

  /**
   * Builds an AmenityModel for each venue amenity, sorts them by display name, hands them to the
   * view, then applies the restroom model. With no amenities nothing reaches the view and
   * amenityList keeps its previous value.
   */
  private void fetchAllAmenities() {
    AmenityCollection amenities =
      jMap.getController().getActiveVenue().getAmenities();
    if (amenities != null && amenities.getCount() > 0) {
      Amenity[] all = amenities.getAll();
      amenityList = new ArrayList<>();

      if (all != null && all.length > 0) {

        for (Amenity amenity : all) {
          int id = amenity.getId();
          String name = amenity.getName();

          // The fourth argument is true only for id 3967, the id getAmenityNameById maps to the
          // restrooms string; the last argument is true for every model built here.
          amenityList.add(new AmenityModel(id,
            getAmenityNameById(id, name), getAmenityIconById(id),
            id == 3967, true));
        }

        if (amenityList != null) {
          // String.compareTo is case-sensitive, so "ATM" sorts before "atm"; every name must be
          // non-null.
          Collections.sort(amenityList,
            (m1, m2) -> m1.getName().compareTo(m2.getName()));
          getMvpView().setupAmenities(amenityList);
        }

        // highlight restrooms by default
        AmenityModel model = getAmenityById(3967);
        if (model != null) {
          performAmenityClick(model);
        }
      }
    }
  }

  /**
   * Linear search over amenityList that returns the first match, or null.
   */
  private AmenityModel getAmenityById(int id) {
    AmenityModel model = null;

    for (AmenityModel amenityModel : amenityList) {
      if (amenityModel.getId() == id) {
        model = amenityModel;
        break;
      }
    }

    return model;
  }

  /**
   * Returns a theme-specific drawable id for known amenity ids. The result is 0, meaning no icon,
   * for unknown ids and when no view or context is present. It is also 0 for ids whose icon exists
   * only in the PLA theme, such as 4098 in the other theme.
   */
  private int getAmenityIconById(int amenityId) {
    int iconRes = 0;

    if (getMvpView() != null && getMvpView().getContext() != null) {
      Context context = getMvpView().getContext();

      switch (amenityId) {
        case 3968: {
          iconRes = AppUtils.isPLASelected(context)
            ? R.drawable.ic_parking_pla : R.drawable.ic_parking_pdc;
          break;
        }

        case 4100: {
          iconRes = AppUtils.isPLASelected(context)
            ? R.drawable.ic_family_washrooms_pla
            : R.drawable.ic_restaurant_pdc;
          break;
        }

        case 4098: {
          iconRes = AppUtils.isPLASelected(context)
            ? R.drawable.ic_kids_play_area_pla : 0;
          break;
        }

        case 4097: {
          iconRes = AppUtils.isPLASelected(context)
            ? R.drawable.ic_food_court_pla : R.drawable.ic_food_court_pdc;
          break;
        }

        case 4093: {
          iconRes = AppUtils.isPLASelected(context) ? R.drawable.ic_atm_pla :
            R.drawable.ic_atm_pdc;
          break;
        }

        case 4101: {
          iconRes = AppUtils.isPLASelected(context) ? R.drawable.ic_taxi_pla :
            R.drawable.ic_taxi_pdc;
          break;
        }

        case 3967: {
          iconRes = AppUtils.isPLASelected(context) ?
            R.drawable.ic_public_washrooms_pla :
            R.drawable.ic_public_washrooms_pdc;
          break;
        }

        case 4094: {
          iconRes = AppUtils.isPLASelected(context) ?
            R.drawable.ic_defibrillators_pla :
            R.drawable.ic_defibrillators_pdc;
          break;
        }

        case 4099: {
          iconRes = AppUtils.isPLASelected(context) ?
            R.drawable.ic_nursing_room_pla : 0;
          break;
        }

        case 4214: {
          iconRes =
            AppUtils.isPLASelected(context) ? R.drawable.ic_valet_pla : 0;
          break;
        }

        case 4102: {
          iconRes =
            AppUtils.isPLASelected(context) ? R.drawable.ic_trolley_pla : 0;
          break;
        }

        case 4095: {
          iconRes = AppUtils.isPLASelected(context) ?
            R.drawable.ic_diaper_change_pla :
            R.drawable.ic_diaper_change_pdc;
          break;
        }

        case 4212: {
          iconRes = AppUtils.isPLASelected(context) ?
            R.drawable.ic_shoe_shine_pla : 0;
          break;
        }

        case 4213: {
          iconRes = AppUtils.isPLASelected(context) ?
            R.drawable.ic_uber_amenity_pla : R.drawable.ic_uber_amenity_pla;
          break;
        }

        default: {
          break;
        }
      }
    }

    return iconRes;
  }

  /**
   * Returns a localized name for known ids; any other id, or a missing view, keeps the name passed
   * in. For example, 4093 gives the atm string, while an id absent from the switch gives
   * forDefaultOnly unchanged.
   */
  private String getAmenityNameById(int amenityId, String forDefaultOnly) {
    String amenityName = forDefaultOnly;

    if (getMvpView() != null && getMvpView().getContext() != null) {
      Context context = getMvpView().getContext();

      switch (amenityId) {
        case 3968: {
          amenityName = context.getString(R.string.parking_amenity);
          break;
        }

        case 4100: {
          amenityName = context.getString(R.string.restaurant);
          break;
        }

        case 4098: {
          amenityName = context.getString(R.string.kids_play_area);
          break;
        }

        case 4097: {
          amenityName = context.getString(R.string.food_court);
          break;
        }

        case 4093: {
          amenityName = context.getString(R.string.atm);
          break;
        }

        case 3967: {
          amenityName = context.getString(R.string.restrooms);
          break;
        }

        case 4094: {
          amenityName = context.getString(R.string.defibrillators);
          break;
        }

        case 4099: {
          amenityName = context.getString(R.string.nursing_room);
          break;
        }

        case 4095: {
          amenityName = context.getString(R.string.diaper_change);
          break;
        }

        case 4212: {
          amenityName = context.getString(R.string.shoe_shine);
          break;
        }

        default: {
          break;
        }
      }
    }

    return amenityName;
  }

  /**
   * Sets enabled on every descendant by recursion and sets alpha on each group. Android multiplies
   * alpha down the view tree, so when disabling, a nested group shows at 0.7 × 0.7 = 0.49 of full
   * opacity, and deeper ones fainter still.
   */
  @Override
  public void disableEnableControls(boolean enable, ViewGroup vg) {
    vg.setAlpha(enable ? 1.0f : 0.7f);
    for (int i = 0; i < vg.getChildCount(); i++) {
      View child = vg.getChildAt(i);
      child.setEnabled(enable);
      if (child instanceof ViewGroup) {
        disableEnableControls(enable, (ViewGroup) child);
      }
    }
  }

  /**
   * Walking mode: isWalkingSelected is set even without a view, so the next route uses 100.
   */
  @Override
  public void performUserLocationClick() {
    isWalkingSelected = true;
    if (isViewAttached()) {
      getMvpView().getUserLocationButton().setSelected(true);
      // The casts assume each button background is a StateListDrawable whose current drawable is a
      // GradientDrawable; anything else throws ClassCastException. getCurrent is read after
      // setSelected, so the color goes to the drawable for the new state. The chosen button gets
      // the theme tint as fill and the search-container color on its icon; the other gets a white
      // fill and the theme tint on its icon.
      getMvpView().getChairLocationButton().setSelected(false);

      ((GradientDrawable) ((StateListDrawable) getMvpView().getChairLocationButton()
          .getBackground())
          .getCurrent()).setColor(Color.WHITE);

      ((GradientDrawable) ((StateListDrawable) getMvpView().getUserLocationButton()
          .getBackground())
          .getCurrent()).setColor(ContextCompat.getColor(getMvpView().getContext(),
          iconTintColor));

      getMvpView().getChairLocationButton()
        .setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(getMvpView().getContext(),
          iconTintColor)));

      getMvpView().getUserLocationButton()
        .setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(getMvpView().getContext(),
          R.color.colorMapSearchContainer)));
    }
  }

  /**
   * Mirror of performUserLocationClick: chair mode makes routes pass 0 as the wayfinding argument
   * and swaps the two buttons' fills and tints.
   */
  @Override
  public void performChairLocationClick() {
    isWalkingSelected = false;
    if (isViewAttached()) {
      getMvpView().getChairLocationButton().setSelected(true);
      getMvpView().getUserLocationButton().setSelected(false);

      ((GradientDrawable) ((StateListDrawable) getMvpView().getUserLocationButton()
          .getBackground())
          .getCurrent()).setColor(Color.WHITE);

      ((GradientDrawable) ((StateListDrawable) getMvpView().getChairLocationButton()
          .getBackground())
          .getCurrent()).setColor(ContextCompat.getColor(getMvpView().getContext(),
          iconTintColor));

      getMvpView().getChairLocationButton()
        .setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(getMvpView().getContext(),
          R.color.colorMapSearchContainer)));

      getMvpView().getUserLocationButton()
        .setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(getMvpView().getContext(),
          iconTintColor)));
    }
  }

  /**
   * Floors sorted by level, or an empty array before initMap; selectFloor and getPositionOfFloor
   * index into this same order.
   */
  @Override
  public Floor[] getFloors() {
    return jMap != null ?
      jMap.getController().getCurrentBuilding().getFloors().getAllSortedByLevel() :
      new Floor[0];
  }

  /**
   * Loads every destination on a background task and reports them through the callback. An earlier
   * task that is still pending or running is cancelled instead.
   */
  @Override
  public void getDestinationAndFloor(
    GetAllDestinationAsync.GetAllDestinationAsyncCallback
      getAllDestinationAsyncCallback) {
    if (getAllDestinationAsyncTask != null &&
      (getAllDestinationAsyncTask.getStatus() == AsyncTask.Status.PENDING ||
        getAllDestinationAsyncTask.getStatus() == AsyncTask.Status.RUNNING)) {
      getAllDestinationAsyncTask.cancel(true);
    } else {
      getAllDestinationAsyncTask =
        new GetAllDestinationAsync(getMvpView().getContext());
      getAllDestinationAsyncTask.setGetAllDestinationAsyncCallback(
        getAllDestinationAsyncCallback).execute(jMap);
    }
  }

  /**
   * For a destination, switches to its floor, shows the floor name and highlights the unit. For an
   * amenity, only the amenity highlight runs, and destinationModelStart still holds the amenity
   * model.
   */
  @Override
  public void processStartPointSelection(DestinationModel destinationModel) {
    destinationModelStart = destinationModel;

    if (!destinationModel.isAmenity()) {
      selectFloor(destinationModel.getFloor(),
        getPositionOfFloor(destinationModel.getFloor()));
      getMvpView().setStartFloorLevel(
        destinationModel.getFloor().getShortName());
      // Posted 500 ms later on the calling thread's Looper, which must exist; Looper.myLooper()
      // returns null on a thread without one, and the Handler cannot then be built.
      new Handler(Looper.myLooper()).postDelayed(
        () -> highLightDestination(destinationModel.getDestination(), true),
        500);

      // Once neither end is an amenity, the old amenity selection is dropped, so
      // isBothPointsSelected and performGoClick treat this as a destination-to-destination route.
      if (destinationModelEnd != null &&
        !destinationModelEnd.isAmenity() ) {
        selectedAmenity = null;
      }

      getMvpView().updateGoButtonAccessibility(isBothPointsSelected());

    } else {
      highlightAmenityAndShowOnMap(destinationModel.getId());
    }
  }

  /**
   * Same flow as processStartPointSelection for the end point; the unit is highlighted in the end
   * color.
   */
  @Override
  public void processEndPointSelection(DestinationModel destinationModel) {
    destinationModelEnd = destinationModel;

    if (!destinationModel.isAmenity()) {
      selectFloor(destinationModel.getFloor(),
        getPositionOfFloor(destinationModel.getFloor()));
      getMvpView().setEndFloorLevel(
        destinationModel.getFloor().getShortName());
      new Handler(Looper.myLooper()).postDelayed(
        () -> highLightDestination(destinationModel.getDestination(), false),
        500);

      if (destinationModelStart != null &&
        !destinationModelStart.isAmenity()) {
        selectedAmenity = null;
      }

      getMvpView().updateGoButtonAccessibility(isBothPointsSelected());
    } else {
      highlightAmenityAndShowOnMap(destinationModel.getId());
    }
  }

  /**
   * Does nothing when the id is not in amenityList, for instance before amenities load. Otherwise
   * it marks the model selected, refreshes the view's list, shows the amenity on the map and
   * updates the Go button.
   */
  private void highlightAmenityAndShowOnMap(int amenityId) {
    //highlight the amenity
    int index = getAmenityIndexById(amenityId);
    if (index != -1) {
      selectedAmenity = amenityList.get(index);
      selectedAmenity.setSelected(true);
      // Writes back the same object; the model was already changed in place.
      amenityList.set(index, selectedAmenity);
      if (amenityList != null) {
        getMvpView().setupAmenities(amenityList);
      }

      performAmenityClick(selectedAmenity);
      getMvpView().updateGoButtonAccessibility(isBothPointsSelected());
    }
  }

  /**
   * Clears the arrow and labels, then picks the route kind: an amenity at either end uses
   * drawPolylineBetweenTwoPoints, otherwise two destinations are routed.
   */
  @Override
  public void performGoClick(Boolean isButtonClick) {
    //Hide keyboard on button click
    if(isViewAttached()) {
      // The cast requires the view's context to be an Activity.
      getMvpView().hideKeyboard((Activity) getMvpView().getContext());
    }
    // The moving arrow and old labels go first so they never mix with the new route; pins and path
    // are cleared inside the draw methods.
    removeAnimationDrawable();
    removeInstructions();
    if ((destinationModelStart != null && destinationModelStart.isAmenity())
      || (destinationModelEnd != null && destinationModelEnd.isAmenity())) {
      drawPolylineBetweenTwoPoints();
    } else {
      drawPolylineBetweenTwoDestination();
    }
  }

  /**
   * Fits the first wayfinding drawable's bounds, grown by 20 on each side, in the view. Only index
   * 0 is used, and a layer named "Wayfind-Layer" must exist on the current map drawable.
   */
  @Override
  public void zoomPath() {

    JWayfindDrawable[] wayfindDrawables = jMap.getController()
      .getMapView()
      .getCurrentMapDrawable()
      .getMapLayer("Wayfind-Layer")
      .getWayfindDrawables();

    if (wayfindDrawables != null && wayfindDrawables.length > 0) {
      JWayfindDrawable wfDrawable0 = wayfindDrawables[0];

      RectF rectF = new RectF(wfDrawable0.getBounds());
      rectF.inset(BOUND_INSET_PATH, BOUND_INSET_PATH);

      zoomViewInBounds(rectF);
    }
  }

  /**
   * position -1 comes from getPositionOfFloor when the floor is not in the building's list, and
   * the call is then ignored. The style is picked from floor's short name while the map comes from
   * position, so callers pass a matching pair.
   */
  @Override
  public void selectFloor(Floor floor, int position) {
    if (position == -1) {
      return;
    }

    // position indexes getAllSortedByLevel(), the same order getPositionOfFloor searches.
    Floor currentfloor = jMap.getController()
        .getCurrentBuilding()
        .getFloors()
        .getAllSortedByLevel()[position];

    jMap.getController()
        .showMap(currentfloor.getMap(), new JController.OnMapShownCallback() {
          @Override
          public void onBeforeMapShown(MapDrawable mapDrawable) {
            // Loaded before the map shows, so the floor appears with its style; short names other
            // than L1, L2 and L3 give 0.
            int rawResource = getStyleByShortName(floor.getShortName());
            jMap.getController().loadJsonStyleConfiguration(rawResource);
          }

          @Override
          public void onMapShown() {
            if (isViewAttached()) {
              // Runs on every shown floor; while a route exists, it restarts the arrow for the new
              // floor.
              getMvpView().onFloorChanged(position);
              if (pathPerFloors != null) {
                animateIconOnPath(currentfloor);
              }
            }
          }

          @Override
          public void onError(String message) {
            Timber.e("onError() :" + "%s"
                , message);
          }
        });
  }

  private int getStyleByLevel(int position) {
    int rawResource = 0;
    // floor levels are hardcoded
    switch (position) {
      case 0:
        rawResource = AppUtils.isPLASelected(getMvpView().getContext())
          ? R.raw.floor_2_0 :
            R.raw.floor_1_1;
        break;

      case 1:
        rawResource =
          AppUtils.isPLASelected(getMvpView().getContext())
            ? R.raw.floor_2_1 :
            R.raw.floor_1_2;
        break;

      case 2:
        if (AppUtils.isPLASelected(getMvpView().getContext())) {
          rawResource = R.raw.floor_2_2;
        }
        break;

      default:
        break;
    }
    return rawResource;
  }

  /**
   * Maps floor short names to the theme's style file: "L2" gives floor_2_l2 in the PLA theme and
   * floor_1_l2 otherwise. Other names, or no view, yield 0.
   */
  private int getStyleByShortName(String shortName) {
    int rawResource = 0;
    if(getMvpView() != null && getMvpView().getContext() != null) {
      switch (shortName){
        case "L1":
          rawResource = AppUtils.isPLASelected(getMvpView().getContext())
                  ? R.raw.floor_2_l1 :
                  R.raw.floor_1_l1;
          break;

        case "L2":
          rawResource =
                  AppUtils.isPLASelected(getMvpView().getContext())
                          ? R.raw.floor_2_l2 :
                          R.raw.floor_1_l2;
          break;

        case "L3":
          rawResource =
                  AppUtils.isPLASelected(getMvpView().getContext())
                          ? R.raw.floor_2_l3 :
                          R.raw.floor_1_l3;
          break;

        default:
          break;
      }
    }
    return rawResource;
  }

  /**
   * Order matters: clearPathFromMap nulls pathPerFloors, so later floor changes stop restarting
   * the arrow, and the start highlight is reset before the model is dropped. The default floor
   * shows only when the end is also empty.
   */
  @Override
  public void setStartPointToNull() {
    clearPathFromMap();
    removeStartPointShape();
    destinationModelStart = null;
    if (destinationModelEnd != null && !destinationModelEnd.isAmenity()) {
      selectedAmenity = null;
    }
    getMvpView().updateGoButtonAccessibility(isBothPointsSelected());
    selectDefaultFloorIfRequired();
  }

  /**
   * Like setStartPointToNull for the end point; it also leaves search mode, so later amenity
   * routes take the start-amenity or end-amenity branches.
   */
  @Override
  public void setEndPointToNull() {
    clearPathFromMap();
    removeEndPointShape();
    destinationModelEnd = null;
    if (destinationModelStart != null && !destinationModelStart.isAmenity()) {
      selectedAmenity = null;
    }
    getMvpView().updateGoButtonAccessibility(isBothPointsSelected());
    selectDefaultFloorIfRequired();
    isFromSearch = false;
  }

  /**
   * When this activity was called from Hamburger Menu
   *
   * @param destinationModels : All destinations
   * @param args : Has destination ID using which we can get the destination
   * model
   */
  @Override
  public void decodeArgs(ArrayList<DestinationModel> destinationModels,
    Bundle args, String destinationIdKey, String destinationNameKey,
    String isFromSearchKey) {
    // Nothing happens without args or without the destination id key; both cases only log.
    if (args != null) {
      if (args.containsKey(destinationIdKey)) {
        int destinationId = args.getInt(destinationIdKey);
        String destinationName =
          args.containsKey(destinationNameKey)
            ? args.getString(destinationNameKey) : "";
        // getBoolean returns false when the key is missing, so its absence means the
        // hamburger-menu path.
        isFromSearch = args.getBoolean(isFromSearchKey);

        if (isFromSearch) {
          //process args only when from search location
          if (!AppUtils.isValueNull(destinationName)) {
            // Strips the localized show and on-map strings wherever they occur. If they were
            // "Show" and "on map", "Show Cafe on map" becomes " Cafe ", shown trimmed as "Cafe",
            // while the model keeps " Cafe ".
            destinationName = destinationName.replace(
              getMvpView().getContext().getString(R.string.show), "")
              .replace(getMvpView().getContext().getString(
                R.string.on_map), "");
            getMvpView().setTextInEndDestination(destinationName.trim());
            // The end model is built from only the id and name; the id is then looked up among
            // amenity ids, and nothing is highlighted if it is not one.
            destinationModelEnd = new DestinationModel(destinationId,
              destinationName);
          }
          //default parking selection and show the searched location on map
          highlightAmenityAndShowOnMap(destinationId);
        } else {
          //process args when opened from Hamburger Menu
          processArgs(destinationModels, destinationId, destinationName);
        }
      } else {
        Timber.e("Args does not have destination ID");
      }
    } else {
      Timber.e("Args is NULL");
    }
  }

  /**
   * Index into amenityList for the id, or -1 when it is absent or the list is empty.
   */
  private int getAmenityIndexById(int amenityId) {
    int index = -1;
    if (amenityList != null) {
      for (int i = 0; i < amenityList.size(); i++) {
        AmenityModel amenityModel = amenityList.get(i);

        if (amenityModel.getId() == amenityId) {
          index = i;
          break;
        }
      }
    }

    return index;
  }

  /**
   * Removes the arrow if one was ever created; the field is not reset, so later calls pass the
   * same object again.
   */
  @Override
  public void removeAnimationDrawable() {
    //Remove animation drawable if any
    if (arrowDrawable != null) {
      jMap.getController().removeMovingObject(arrowDrawable);
    }
  }

  /**
   * Shows or hides one amenity or path type on the map according to item.isSelected(). Amenity
   * models match venue amenities by id, and other models match path types by id; every match is
   * toggled. jMap must be set, since the controller is read before any check. Showing an amenity
   * is also logged as an "amenities" click.
   */
  @Override
  public void performAmenityClick(AmenityModel item) {
    JController controller = jMap.getController();
    if (controller != null && getMvpView() != null &&
      getMvpView().getContext() != null) {
      boolean isAmenity = item.isAmenity();
      if (isAmenity) {
        AmenityCollection amenities =
          controller.getActiveVenue().getAmenities();
        if (amenities != null && amenities.getCount() > 0) {
          Amenity[] all = amenities.getAll();
          if (all != null && all.length > 0) {
            for (Amenity amenity : all) {
              if (amenity.id == item.getId()) {
                if (getMvpView() != null &&
                  getMvpView().getContext() != null &&
                  item.isSelected()) {
                  AppUtils.trackClickedItemsWithParam(
                    "amenities",
                    item.getName(),
                    getMvpView().getContext());
                  controller.showAmenity(amenity);
                } else {
                  controller.hideAmenity(amenity);
                }
              }
            }
          }
        }
      } else {
        PathTypeCollection pathTypes =
          controller.getActiveVenue().getPathTypes();
        if (pathTypes != null && pathTypes.getCount() > 0) {
          PathType[] all = pathTypes.getAll();
          if (all != null && all.length > 0) {
            for (PathType pathType : all) {
              if (pathType.id == item.getId()) {
                if (item.isSelected()) {
                  controller.showPathType(pathType);
                } else {
                  controller.hidePathType(pathType);
                }
              }
            }
          }
        }
      }
    }
  }

  /**
   * Labels do not remember their map, so each is removed from every floor's map, costing labels
   * times floors calls; the lists are emptied afterwards.
   */
  @Override
  public void removeInstructions() {
    JController controller = jMap.getController();
    if (controller != null) {
      for (JTextDrawable textDrawable : listOfInstruction) {
        for (Floor floor : jMap.getController()
          .getCurrentBuilding()
          .getFloors()
          .getAll()) {
          controller.removeComponent(textDrawable, floor.getMap());
        }
      }
      for (CustomJTextDrawable textDrawable : listOfCautionInstruction) {
        for (Floor floor : jMap.getController()
                .getCurrentBuilding()
                .getFloors()
                .getAll()) {
          controller.removeComponent(textDrawable, floor.getMap());
        }
      }
      listOfInstruction.clear();
      listOfCautionInstruction.clear();
    }
  }

  /**
   * Finds the destination model on a background task from the id and name. With a view attached,
   * it then fills the end field and runs the normal end-point selection, or shows the
   * no-such-store error.
   */
  private void processArgs(ArrayList<DestinationModel> destinationModels,
    Integer destinationId, String destinationName) {

    RetrieveModelAsync retrieveModelAsyncTask = new RetrieveModelAsync();
    retrieveModelAsyncTask.setRetrieveModelAsyncCallback(model -> {
      if (isViewAttached()) {
        if (model != null) {
          getMvpView()
            .setTextInEndDestination(model.getDestination().getName());
          processEndPointSelection(model);
        } else {
          String error = getMvpView().getContext()
              .getString(R.string.no_such_store_exist);
            getMvpView().onError(error);
        }
      }
    }).execute(destinationModels, destinationId, destinationName);
  }

  /**
   * Show path on the map between two points which could be a destination
   * model or a amenity
   */
  private void drawPolylineBetweenTwoPoints() {
    // Needs a start model and a selected amenity. From search, it routes from the start
    // destination to the closest amenity waypoint. With the start as the amenity, it routes from
    // the amenity's first waypoint to the closest of the end destination's waypoints. With the end
    // as the amenity, it routes from the start destination to the closest amenity waypoint. Any
    // other combination draws nothing.
    if (destinationModelStart != null && selectedAmenity != null) {
      // Also nulls pathPerFloors, so the drawing below only uses a route found in this call.
      clearPathFromMap();
      JController controller = jMap.getController();
      if (isFromSearch) {
        //show path between user selected location to amenity
        Waypoint wayPointStart =
          getWayPointByDestination(destinationModelStart.getDestination());

        // The floor is the first of those returned for the start destination; each case switches
        // there before routing.
        Floor floor = controller.getCurrentBuilding().getFloors()
          .getByDestination(destinationModelStart.getDestination())[0];
        selectFloor(floor, getPositionOfFloor(floor));

        if (isViewAttached()) {
          Waypoint[] waypointAmenities = getAmenityWaypoint();

          if (waypointAmenities != null && waypointAmenities.length > 0) {
            Bundle bundle = new Bundle();
            bundle.putString("from",
              destinationModelStart.getDestination() != null
              ? destinationModelStart.getDestination().getExternalId() : "");
            bundle.putString("to",
              waypointAmenities[0].getExternalId());
            AppUtils.trackClickedItemsWithParam(
              "click_on_go", bundle,
              getMvpView().getContext());

            // The third argument follows isWalkingSelected (100 or 0). "found" is added to the
            // same bundle after routing, so the "routes" event carries from, to and found.
            pathPerFloors = controller.wayfindToClosestWaypoint(
              wayPointStart, waypointAmenities,
              isWalkingSelected ? 100 : 0,
              null);

            bundle.putBoolean("found",
              pathPerFloors != null && pathPerFloors.length > 0);
            AppUtils.trackClickedItemsWithParam("routes",
              bundle, getMvpView().getContext());
          }
        }
      } else {
        //path between an amenity and a selected destination, in either
        //direction
        if (destinationModelEnd != null) {
          Waypoint wayPointStart = null;
          if (destinationModelStart != null &&
            destinationModelStart.isAmenity()) {
            Floor floor = controller.getCurrentBuilding().getFloors()
              .getByDestination(destinationModelEnd.getDestination())[0];
            selectFloor(floor, getPositionOfFloor(floor));

            if (isViewAttached()) {
              Waypoint[] waypointAmenities = getAmenityWaypoint();

              if (waypointAmenities != null && waypointAmenities.length > 0) {

                Waypoint[] destinationWayPoint =
                  jMap.getController()
                    .getActiveVenue()
                    .getMaps()
                    .getWaypointsByDestination(
                      destinationModelEnd.getDestination());

                if (destinationWayPoint != null &&
                  destinationWayPoint.length > 0) {
                  Bundle bundle = new Bundle();
                  bundle.putString("from",
                    waypointAmenities[0].getExternalId());
                  bundle.putString("to",
                    destinationWayPoint[0].getExternalId());
                  AppUtils.trackClickedItemsWithParam(
                    "click_on_go",
                    bundle,
                    getMvpView().getContext());
                  pathPerFloors = controller.wayfindToClosestWaypoint(
                    waypointAmenities[0], destinationWayPoint,
                    isWalkingSelected ? 100 : 0,
                    null);

                  bundle.putBoolean(
                    "found",
                    pathPerFloors != null && pathPerFloors.length > 0);
                  AppUtils.trackClickedItemsWithParam(
                    "routes",
                    bundle,
                    getMvpView().getContext());
                }
              }
            }
          } else if (destinationModelEnd != null &&
            destinationModelEnd.isAmenity()) {
            wayPointStart =
              getWayPointByDestination(destinationModelStart.getDestination());

            Floor floor = controller.getCurrentBuilding().getFloors()
              .getByDestination(destinationModelStart.getDestination())[0];
            selectFloor(floor, getPositionOfFloor(floor));

            if (isViewAttached()) {
              Waypoint[] waypointAmenities = getAmenityWaypoint();

              if (waypointAmenities != null && waypointAmenities.length >
                0) {
                Bundle bundle = new Bundle();
                bundle.putString("from",
                  wayPointStart.getExternalId());
                bundle.putString("to",
                  waypointAmenities[0].getExternalId());
                AppUtils.trackClickedItemsWithParam(
                  "click_on_go",
                  bundle,
                  getMvpView().getContext());
                pathPerFloors = controller.wayfindToClosestWaypoint(
                  wayPointStart,
                  waypointAmenities, isWalkingSelected ?
                    100 :
                    0, null);

                bundle.putBoolean(
                  "found",
                  pathPerFloors != null && pathPerFloors.length > 0);
                AppUtils.trackClickedItemsWithParam(
                  "routes",
                  bundle, getMvpView().getContext());
              }
            }
          }
        }
      }

      // The start pin goes on the first node of the first floor's path and the end pin on the last
      // node of the last floor's path. For a route over two maps with 5 and 8 nodes, those are
      // pathPerFloors[0].points[0] and pathPerFloors[1].points[7].
      if (pathPerFloors != null && pathPerFloors.length > 0) {

        // Start point marker
        ASNode startNode = pathPerFloors[0].points[0];
        addIconToMap(R.drawable.ic_start_pin, startNode);

        // End point marker
        ASNode endNode =
          pathPerFloors[pathPerFloors.length - 1].points[pathPerFloors[pathPerFloors.length -
          1].points.length - 1];
        addIconToMap(R.drawable.ic_end_pin, endNode);

        // Path
        controller.drawWayfindingPath(pathPerFloors, buildJStyleFromDrawable(Color.BLACK));

        // Draw text instructions
        drawTextInstructions(pathPerFloors);

        // The view is told about a path only when a route was found.
        getMvpView().onPathDrawn();
      }
    }
  }

  /**
   * Waypoints of the venue amenity whose id equals selectedAmenity's, or null when none matches;
   * selectedAmenity must be non-null.
   */
  private Waypoint[] getAmenityWaypoint() {
    AmenityCollection amenities =
      jMap.getController().getActiveVenue().getAmenities();
    if (amenities != null && amenities.getCount() > 0) {
      Amenity[] all = amenities.getAll();
      if (all != null && all.length > 0) {
        for (Amenity amenity : all) {
          if (amenity.getId() == selectedAmenity.getId()) {
            return amenity.getWaypoints();
          }
        }
      }
    }
    return null;
  }

  /**
   * Show path on the map between two destinations
   */
  private void drawPolylineBetweenTwoDestination() {
    // Equal destination ids give an error instead of a route. Otherwise pins go on each
    // destination's first waypoint before routing, so they show even if no route comes back. The
    // map then switches to the start floor, the route and labels are drawn while a view is
    // attached, and "click_on_go" and "routes" events are logged.
    if (destinationModelStart != null && destinationModelEnd != null) {
      if (destinationModelStart.getDestination().getId() ==
        destinationModelEnd.getDestination().getId()) {
        if (isViewAttached()) {
          getMvpView().onError(getMvpView().getContext()
            .getString(R.string.destination_can_not_be_same));
        }
      } else {
        Bundle bundle = new Bundle();
        bundle.putString("from",
          destinationModelStart.getDestination() != null ?
            destinationModelStart.getDestination().getExternalId() : "");
        bundle.putString("to",
          destinationModelEnd.getDestination() != null ?
            destinationModelEnd.getDestination().getExternalId() : "");
        AppUtils.trackClickedItemsWithParam(
          "click_on_go", bundle,
          getMvpView().getContext());

        Waypoint wayPointStart =
          getWayPointByDestination(destinationModelStart.getDestination());
        Waypoint wayPointEnd =
          getWayPointByDestination(destinationModelEnd.getDestination());

        // Clear previous path from map
        clearPathFromMap();

        // Start point marker
        addIconToMap(R.drawable.ic_start_pin, wayPointStart);

        // End point marker
        addIconToMap(R.drawable.ic_end_pin, wayPointEnd);

        // Draw path for selected destination
        JController controller = jMap.getController();

        if (destinationModelStart != null) {
          Floor floor = controller.getCurrentBuilding().getFloors()
            .getByDestination(destinationModelStart.getDestination())[0];
          selectFloor(floor, getPositionOfFloor(floor));
        }

        // The third argument follows isWalkingSelected: 100 for walking, 0 for chair.
        pathPerFloors = jMap.getController()
            .wayfindBetweenWaypoints(wayPointStart, wayPointEnd,
                isWalkingSelected ? 100 :
                    0);

        if (isViewAttached()) {
          controller.drawWayfindingPath(pathPerFloors, buildJStyleFromDrawable(Color.BLACK));

          // Draw text instructions
          drawTextInstructions(pathPerFloors);

          getMvpView().onPathDrawn();
        }
        bundle.putBoolean("found",
          pathPerFloors != null && pathPerFloors.length > 0);
        AppUtils.trackClickedItemsWithParam("routes",
          bundle, getMvpView().getContext());
      }
    }
  }

  /**
   * Draw text instruction into map
   */
  private void drawTextInstructions(PathPerFloor[] pathPerFloors) {
    // Only "up" and "down" instructions with a completion point get a label, placed at that point.
    // The number shown is the next floor's level plus one, so level 0 shows 1 and level 2 shows 3.
    // "%s %s%d" joins the up_to or down_to text, a space, level_initial and the number with no
    // space between them. Caution labels are added for every route, with or without instructions.
    if (navigationKit != null &&
      pathPerFloors != null && pathPerFloors.length > 0) {
      Instruction[] instructions =
        navigationKit.createInstructionsFromPaths(pathPerFloors);

      if (instructions != null && instructions.length > 0) {
        for (Instruction instruction : instructions) {
          String direction = instruction.getDirection();
          Waypoint completionPoint = instruction.getCompletionPoint();
          if (completionPoint != null) {
            String levelString =
              getMvpView().getContext().getString(R.string.level_initial);

            // getDirection must be non-null here.
            if (direction.equalsIgnoreCase("up")) {
              String upLiteral = getMvpView().getContext().getString(R.string.up_to);
              String floorLevel =
                String.format(Locale.getDefault(), "%s %s%d", upLiteral,
                  levelString, instruction.getNextFloor().getLevel() + 1);
              addInstructionToMap(floorLevel, completionPoint);
            } else if (direction.equalsIgnoreCase("down")) {
              String downLiteral = getMvpView().getContext().getString(R.string.down_to);
              String floorLevel =
                String.format(Locale.getDefault(), "%s %s%d", downLiteral,
                  levelString, instruction.getNextFloor().getLevel() + 1);
              addInstructionToMap(floorLevel, completionPoint);
            }
          }
        }
      }
      addCautionInstructionToMap(pathPerFloors);
    }
  }

  /**
   * Scans every node of every floor path. Each node on the crosswalk map that matches a crosswalk
   * point gets its own label, so a point visited twice gets two labels. Labels go on the crosswalk
   * map and are recorded for removeInstructions.
   */
  private void addCautionInstructionToMap(final PathPerFloor[] pathPerFloors) {
      List<PointF> list = new ArrayList<>();
      for (PathPerFloor pathPerFloor : pathPerFloors) {
        if (pathPerFloor.points != null && pathPerFloor.points.length > 0) {
          for (ASNode points : pathPerFloor.points) {
            PointF pointF = points.asPointF();
            // contains relies on PointF.equals, which means exact float equality. Only route nodes
            // on the crosswalks' map whose coordinates match a crosswalk waypoint exactly get a
            // caution label.
            if (points.mapId == crosswalkMapId && crosswalkPoints.contains(pointF)) {
              list.add(pointF);
            }
          }
        }
      }

      for (PointF pointF : list) {
        CustomJTextDrawable textDrawable =
                new CustomJTextDrawable(getMvpView().getContext(),
                    getMvpView().getContext().getString(R.string.caution_store_outside_the_mall));
        textDrawable.setHeadsUp(false);
        textDrawable.setStyle(getTextStyleForCautionInstruction());
        textDrawable.setCounterScale(false);
        listOfCautionInstruction.add(textDrawable);
        JController controller = jMap.getController();
        controller.addComponent(textDrawable,
                controller.getActiveVenue().getMaps().getById(crosswalkMapId)
                , pointF);
      }
  }

  /**
   * Text style for caution labels on crosswalks
   */
  private JStyle getTextStyleForCautionInstruction() {
    // Same look as getTextStyle but at text size 2 instead of 5, so caution labels draw smaller
    // than floor-change labels.
    JStyle jStyle = new JStyle();
    jStyle.setColor(AppUtils.isPLASelected(getMvpView().getContext()) ?
            AppUtils.getColor(getMvpView().getContext(), R.color.colorOrangeLightBtn) :
            AppUtils.getColor(getMvpView().getContext(), R.color.colorPurpleLightBtn));
    jStyle.setTextSize(2);
    jStyle.setTextAlign(Paint.Align.CENTER);
    jStyle.setTypeface(
            ResourcesCompat.getFont(getMvpView().getContext(), R.font.montserrat_bold));
    jStyle.setLinearText(true);
    jStyle.setSubpixelText(true);
    return jStyle;
  }

  /**
   * Text style for floor change instructions
   */
  private JStyle getTextStyle() {
    // Theme color and centered bold text at size 5, used for floor-change labels.
    JStyle jStyle = new JStyle();
    jStyle.setColor(AppUtils.isPLASelected(getMvpView().getContext()) ?
      AppUtils.getColor(getMvpView().getContext(), R.color.colorOrangeLightBtn) :
      AppUtils.getColor(getMvpView().getContext(), R.color.colorPurpleLightBtn));
    jStyle.setTextSize(5);
    jStyle.setTextAlign(Paint.Align.CENTER);
    jStyle.setTypeface(
      ResourcesCompat.getFont(getMvpView().getContext(), R.font.montserrat_bold));
    jStyle.setLinearText(true);
    jStyle.setSubpixelText(true);
    return jStyle;
  }

  /**
   * Records the route's map ids in route order and takes the nodes of the segment on the current
   * map; if several segments share that map, the last one wins. If the current map is not on the
   * route, no arrow is added. Otherwise the previous arrow is removed and a new one starts at the
   * segment's first node.
   */
  private void animateIconOnPath(final Floor currentfloor) {
    if (pathPerFloors != null && pathPerFloors.length > 0) {
      Log.d("TAG", "call animatioIconOnPath function size path ==>" +
        pathPerFloors.length);
      ASNode[] points;
      ArrayList<Integer> floorsArray = new ArrayList<>();
      points = null;

      for (PathPerFloor floor : pathPerFloors) {
        floorsArray.add(floor.mapId);
        if (floor.mapId == jMap.getController().getCurrentMap().getId()) {
          points = floor.points;
        }
      }

      if (points != null) {
        // Decoded and scaled again on every call.
        arrowBitmap = BitmapFactory.decodeResource(
          getMvpView().getContext().getResources(), R.drawable.ic_path_arrow);
        arrowBitmap = Bitmap.createScaledBitmap(
          arrowBitmap, ARROW_SIZE, ARROW_SIZE, true);
        removeAnimationDrawable();
        arrowDrawable = getArrowDrawable();
        PointF startPoint =
          new PointF((float) points[0].x, (float) points[0].y);
        jMap.getController()
          .addMovingObject(arrowDrawable,
            jMap.getController().getCurrentMap(), startPoint,
            "Moving-Objects");
        animateArrowDrawable(points, floorsArray, currentfloor);
      }
    }
  }

  /**
   * Builds a fresh arrow and also stores it in the field, so removeAnimationDrawable targets this
   * one.
   */
  private ArrowDrawable getArrowDrawable() {
    arrowDrawable = new ArrowDrawable(0, 0);
    arrowDrawable.setSpeed(ARROW_SPEED);
    arrowDrawable.setBitmap(arrowBitmap);
    arrowDrawable.setConfidenceRadius(0);
    return arrowDrawable;
  }

  private void animateArrowDrawable(final ASNode[] points,
    final ArrayList<Integer> floorsArrayList, final Floor currentfloor) {
    // When the arrow finishes this floor's segment, it is removed and the next floor in route
    // order is shown, wrapping to index 0 after the last one. Showing a floor runs
    // animateIconOnPath again from onMapShown, so the arrow keeps cycling through the route's
    // floors until pathPerFloors is cleared. For a route over maps [A, B], finishing on A shows
    // B's floor, and finishing on B shows A's.
    arrowDrawable.followPath(points, () -> {
      jMap.getController().removeMovingObject(arrowDrawable);
      Log.d("TAG", "call animateArrowDrawable function");
      for (int i = 0; i < floorsArrayList.size(); i++) {
        // equals compares the boxed map ids by value; == on Integer objects would compare
        // references outside the small cached range.
        if (floorsArrayList.get(i)
          .equals(jMap.getController().getCurrentMap().getId())) {
          Floor nextFloor = jMap.getController().getCurrentBuilding().getFloors().getByMap(jMap
            .getController().getActiveVenue().getMaps().getById(floorsArrayList.get((i + 1) % floorsArrayList.size())));
          selectFloor(nextFloor, getPositionOfFloor(nextFloor));
          break;
        }
      }
    });
  }

  /**
   * Position of the floor in getFloors(), matched by id, or -1; floor must be non-null.
   */
  private int getPositionOfFloor(Floor floor) {
    Floor[] floors = getFloors();
    for (int i = 0; i < floors.length; i++) {
      if (floor.getId() == floors[i].getId()) {
        return i;
      }
    }
    return -1;
  }

  /**
   * First waypoint of the destination; the destination must have at least one, or indexing throws.
   */
  private Waypoint getWayPointByDestination(Destination destination) {
    Waypoint[] waypoints = jMap.getController()
        .getActiveVenue()
        .getMaps()
        .getWaypointsByDestination(destination);

    return waypoints[0];
  }

  /**
   * Decodes the drawable, records it in listOfComp for clearPathFromMap, and places it at the
   * waypoint's first two coordinates on the waypoint's map.
   */
  private void addIconToMap(int drawableId, Waypoint waypoint) {
    Bitmap bm = BitmapFactory.decodeResource(
            getMvpView().getContext().getResources(), drawableId);
    JBitmapDrawable jBitmapDrawable = new JBitmapDrawable(bm);
    JController controller = jMap.getController();
    listOfComp.add(jBitmapDrawable);

    controller.addComponent(jBitmapDrawable, controller.getActiveVenue()
            .getMaps()
            .getById(waypoint.getMapId()), new PointF(waypoint.getCoordinates()[0], waypoint.getCoordinates()[1]));
  }

  /**
   * Same as the Waypoint overload but positioned at a route node, whose double coordinates are
   * narrowed to float.
   */
  private void addIconToMap(int drawableId, ASNode node) {
    Bitmap bm = BitmapFactory.decodeResource(
            getMvpView().getContext().getResources(), drawableId);
    JBitmapDrawable jBitmapDrawable = new JBitmapDrawable(bm);
    JController controller = jMap.getController();
    listOfComp.add(jBitmapDrawable);

    controller.addComponent(jBitmapDrawable, controller.getActiveVenue()
      .getMaps()
      .getById(node.mapId), new PointF((float)node.x, (float)node.y));
  }

  /**
   * Adds a floor-change label styled by getTextStyle at the waypoint and records it so
   * removeInstructions can take it off.
   */
  private void addInstructionToMap(String
    instructionText, Waypoint waypoint) {

    JStyle style = new JStyle();
    style.setColor(Color.WHITE);

    JTextDrawable textDrawable = new JTextDrawable(instructionText);
    textDrawable.setHeadsUp(false);
    textDrawable.setStyle(getTextStyle());
    textDrawable.setCounterScale(false);
    listOfInstruction.add(textDrawable);

    JController controller = jMap.getController();
    controller.addComponent(textDrawable,
        controller.getActiveVenue().getMaps().getById(waypoint.getMapId()),
        new PointF(waypoint.getCoordinates()[0], waypoint.getCoordinates()[1]));
  }

  /**
   * Acts only when neither point is chosen; otherwise the current floor is left alone.
   */
  private void selectDefaultFloorIfRequired() {
    if (destinationModelStart == null && destinationModelEnd == null) {
      Floor defaultFloor =
        jMap.getController().getCurrentBuilding().getDefaultFloor();
      selectFloor(defaultFloor, getPositionOfFloor(defaultFloor));
    }
  }

  /**
   * Start units take the blue tint and end units the red; a fixed color is used only when no view
   * or context is present. The previous highlight for the same role is reset and replaced, even
   * when the new array is null. Found units are styled, given the display mode, and fitted in view
   * with 10 extra on each side.
   */
  private void highLightDestination(Destination destination,
    boolean isStartPoint) {
    JStyle jStyle = new JStyle();
    int startDestinationColor = Color.parseColor("#8176c2");
    jStyle.setColor(getMvpView() != null &&
            getMvpView().getContext() != null ? ContextCompat.getColor(getMvpView().getContext(),
            isStartPoint ? R.color.colorMapIconTintBlue : R.color.colorMapIconTintRed) :
            startDestinationColor);

    JController controller = jMap.getController();
    JShapeDrawable[] shapeDrawables =
      controller.getUnitsFromDestination(destination);
    if (isStartPoint) {
      removeStartPointShape();
      shapeDrawablesStart = shapeDrawables;
    } else {
      removeEndPointShape();
      shapeDrawablesEnd = shapeDrawables;
    }
    if (shapeDrawables != null) {
      controller.styleShapes(shapeDrawables, jStyle);
      controller.applyDisplayModeToUnits(shapeDrawables);
      RectF boundsFromShapes =
        jMap.getController().getBoundsFromShapes(shapeDrawables);

      if (boundsFromShapes != null) {
        boundsFromShapes.inset(BOUND_INSET, BOUND_INSET);
        zoomViewInBounds(boundsFromShapes);
      }
    }
  }

  private void removeStartPointShape() {
    // Reset any previously highlighted unit
    if (shapeDrawablesStart != null) {
      jMap.getController().resetShapeStyles(shapeDrawablesStart);
    }
  }

  private void removeEndPointShape() {
    // Reset any previously highlighted unit
    if (shapeDrawablesEnd != null) {
      jMap.getController().resetShapeStyles(shapeDrawablesEnd);
    }
  }

  /**
   * Removes every pin from every floor map, clears the drawn path and nulls pathPerFloors, which
   * stops onMapShown from restarting the arrow. An arrow already moving stays;
   * removeAnimationDrawable handles it.
   */
  private void clearPathFromMap() {
    JController controller = jMap.getController();
    if (controller != null) {
      for (JBitmapDrawable jBitmapDrawable : listOfComp) {
        for (Floor floor : jMap.getController()
          .getCurrentBuilding()
          .getFloors()
          .getAll()) {
          controller.removeComponent(jBitmapDrawable, floor.getMap());
        }
      }
      listOfComp.clear();
      // Remove any previous path
      controller.clearWayfindingPath();
      pathPerFloors = null;
    }
  }

  /**
   * Animate the map so that the given bounds fit in the view
   *
   * @param wfBounds : bounds to fit
   */
  private void zoomViewInBounds(RectF wfBounds) {
    jMap.getController()
        .fitBoundsInView(wfBounds, ANIM_DURATION, null);
  }

  /**
   * A stroke-only paint of width 1 in the given color, wrapped in a JStyle and used to draw
   * wayfinding paths.
   */
  private JStyle buildJStyleFromDrawable(int color){
    // Create style
    JStyle jStyle = new JStyle();
    Paint jPaint = new Paint();
    jPaint.setStyle(Paint.Style.STROKE);
    jPaint.setColor(color);
    jPaint.setStrokeWidth(1);
    jStyle.set(jPaint);

    return jStyle;
  }

  private JStyle getStylePopupButton() {
    Paint jPaint = new Paint();
    int buttonStartColor=ContextCompat.getColor(getMvpView().getContext(),isPLATheme()?R.color.colorMapPopupButtonStartRed:R.color.colorMapPopupButtonStartBlue);
    int buttonEndColor=ContextCompat.getColor(getMvpView().getContext(),isPLATheme()?R.color.colorMapPopupButtonEndRed:R.color.colorMapPopupButtonEndBlue);
    jPaint.setShader(
        new LinearGradient(0, 0, 0, 0,buttonStartColor,buttonEndColor, Shader.TileMode.CLAMP)
    );

    JStyle jStyle = new JStyle();
    jStyle.set(jPaint);

    return jStyle;
  }

  private JStyle getStylePopupButtonText(){
    Paint jPaint = new Paint();
    jPaint.setColor(ContextCompat.getColor(getMvpView().getContext(),R.color.colorMapSearchContainer));
    jPaint.setTextAlign(Paint.Align.CENTER);
    jPaint.setTypeface(ResourcesCompat.getFont(getMvpView().getContext(),R.font.montserrat_regular));

    JStyle jStyle=new JStyle();
    jStyle.set(jPaint);

    return jStyle;
  }

  private JStyle getStylePopupText() {
    Paint jPaint = new Paint();
    jPaint.setColor(ContextCompat.getColor(getMvpView().getContext(), R.color.txtSignIn));

    jPaint.setTypeface(ResourcesCompat.getFont(getMvpView().getContext(),R.font.montserrat_bold));

    JStyle jStyle = new JStyle();
    jStyle.set(jPaint);

    return jStyle;
  }

  private JStyle getStylePopupBackground(){
    Paint jPaint = new Paint();
    jPaint.setColor(ContextCompat.getColor(getMvpView().getContext(),R.color.colorMapSearchContainer));


    JStyle jStyle=new JStyle();
    jStyle.set(jPaint);

    return jStyle;
  }

  /**
   * With no amenity, both models must be set. With an amenity, one non-amenity end suffices: a
   * start destination with an amenity selected gives true, while start and end both amenity models
   * give false.
   */
  private boolean isBothPointsSelected() {
    boolean isBothSelected=false;
    if (selectedAmenity == null) {
      isBothSelected = destinationModelStart!=null&&destinationModelEnd!=null;
    } else {
      if (destinationModelStart != null &&
              !destinationModelStart.isAmenity()){
        isBothSelected = true;
      }else if (destinationModelEnd!=null &&
              !destinationModelEnd.isAmenity()) {
        isBothSelected = true;
      }
    }

    return isBothSelected;
  }

  /**
   * Shared by animateIconOnPath, animateArrowDrawable and removeAnimationDrawable; null until the
   * first arrow is built.
   */
  private ArrowDrawable arrowDrawable;
    private Bitmap arrowBitmap;

  /**
   * Map Tap Listener
   */
  private MapView.OnTapListener tapListener = (event, drawable) -> {
      // Only unit shapes react. The first "data-unit" metadata value is parsed as a destination
      // id, and a non-numeric value throws NumberFormatException.
      if(drawable instanceof JShapeDrawable){
        JShapeDrawable jShapeDrawable=(JShapeDrawable)drawable;
        Object[] id = jShapeDrawable.getMetaData("data-unit");

        if(id != null && id.length > 0) {
          Destination active = jMap.getController().getActiveVenue().getDestinations().getById(Integer.parseInt(String.valueOf(id[0])));
          if(active != null){
            // Each tap reloads all destinations in the background to find the model for the tapped
            // destination.
            getDestinationAndFloor(destinationModels -> {
              DestinationModel model = null;
              for (DestinationModel destinationModel: destinationModels){
                if(destinationModel.getDestination() != null
                  && destinationModel.getDestination().getId() == active.getId()){
                  model = destinationModel;
                  break;
                }
              }
              if(model != null) {
                if (isViewAttached()) {

                  Destination destination = model.getDestination();

                  // A shop entry matches when its id equals the destination's external id parsed
                  // as an int, which throws on a non-numeric id. A match opens the tenant screen;
                  // anything else reports an empty error.
                  List<GetShopResponse> shopResponseList =
                    getDataManager().getDataHandler().getShopResponse();
                  //If list is null, asset is not loaded properly
                  if (shopResponseList != null && shopResponseList.size() >
                    0 && destination != null &&
                    destination.externalId != null) {

                    GetShopResponse shopResponse = null;
                    for (GetShopResponse response : shopResponseList) {
                      if (response.getId() ==
                        Integer.parseInt(destination.externalId)) {
                        shopResponse = response;
                        break;
                      }
                    }
                    if (shopResponse != null) {
                      getMvpView().navigateToTenant(shopResponse);
                    } else {
                      getMvpView().onError("");
                    }
                  } else {
                    getMvpView().onError("");
                  }
                }
              }
            });
          }
        }
      }
  };
}
