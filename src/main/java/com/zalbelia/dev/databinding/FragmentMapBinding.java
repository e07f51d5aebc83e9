/*
 * Holds typed references to the views of the fragment_map layout, so callers can reach them
 * without their own findViewById calls. Callers get an instance from inflate, which inflates the
 * layout and hands its root to bind, or they call bind directly on a view already inflated from
 * that layout. bind looks up each required child by id in a fixed order. It then either builds the
 * binding from all of them or throws an exception that names the first id it could not find. The
 * root ConstraintLayout serves both as getRoot() and as clMapContainer, and every reference is
 * final once constructed.
 */
package com.zalbelia.dev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentario.jmapandroidsdk.rendering_engine.Stage;
import com.zalbelia.dev.R;

/**
 * Every public field is final and marked non-null, and bind is the only path that constructs an
 * instance. A binding therefore either holds all 24 looked-up views or does not exist.
 */
public final class FragmentMapBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which the ViewBinding interface requires. It is
   * the same object as clMapContainer.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not looked up: bind assigns the root view itself here, so this field and getRoot() return the
   * same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout clMapContainer;

  @NonNull
  public final ConstraintLayout clSearchContainer;

  /**
   * Like every child field below, this is filled from the view with the matching R.id in
   * fragment_map. A missing view makes bind throw instead of leaving the field null.
   */
  @NonNull
  public final AppCompatImageView ibUserLocation;

  @NonNull
  public final AppCompatImageView ibWChairLocation;

  @NonNull
  public final RelativeLayout icMapAmenity;

  @NonNull
  public final AppCompatImageView ivClearEnd;

  @NonNull
  public final AppCompatImageView ivClearStart;

  @NonNull
  public final AppCompatImageView ivCurve;

  @NonNull
  public final AppCompatImageView ivExpandCollapseBg;

  @NonNull
  public final AppCompatImageView ivMapExpandCollapse;

  /**
   * Map rendering view from the zentario SDK. bind throws if the layout has no view with this
   * id, so this field is never null after construction.
   */
  @NonNull
  public final Stage jStage;

  @NonNull
  public final RelativeLayout layoutAmenity;

  @NonNull
  public final LinearLayout llFocus;

  @NonNull
  public final LinearLayout llProgress;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvAmenities;

  @NonNull
  public final RecyclerView rvFloors;

  @NonNull
  public final ConstraintLayout searchContainer;

  @NonNull
  public final AppCompatAutoCompleteTextView tvEndPoint;

  @NonNull
  public final AppCompatTextView tvFloorEnd;

  @NonNull
  public final AppCompatTextView tvFloorStart;

  @NonNull
  public final AppCompatTextView tvGo;

  @NonNull
  public final AppCompatTextView tvLoading;

  @NonNull
  public final AppCompatTextView tvNotFound;

  @NonNull
  public final AppCompatAutoCompleteTextView tvStartPoint;

  /**
   * Private so that bind, after checking every lookup, is the only caller. The argument order must
   * match the call in bind exactly, because many parameters share a type and a swap would still
   * compile.
   */
  private FragmentMapBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMapContainer, @NonNull ConstraintLayout clSearchContainer,
      @NonNull AppCompatImageView ibUserLocation, @NonNull AppCompatImageView ibWChairLocation,
      @NonNull RelativeLayout icMapAmenity, @NonNull AppCompatImageView ivClearEnd,
      @NonNull AppCompatImageView ivClearStart, @NonNull AppCompatImageView ivCurve,
      @NonNull AppCompatImageView ivExpandCollapseBg,
      @NonNull AppCompatImageView ivMapExpandCollapse, @NonNull Stage jStage,
      @NonNull RelativeLayout layoutAmenity, @NonNull LinearLayout llFocus,
      @NonNull LinearLayout llProgress, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rvAmenities, @NonNull RecyclerView rvFloors,
      @NonNull ConstraintLayout searchContainer,
      @NonNull AppCompatAutoCompleteTextView tvEndPoint, @NonNull AppCompatTextView tvFloorEnd,
      @NonNull AppCompatTextView tvFloorStart, @NonNull AppCompatTextView tvGo,
      @NonNull AppCompatTextView tvLoading, @NonNull AppCompatTextView tvNotFound,
      @NonNull AppCompatAutoCompleteTextView tvStartPoint) {
    this.rootView = rootView;
    this.clMapContainer = clMapContainer;
    this.clSearchContainer = clSearchContainer;
    this.ibUserLocation = ibUserLocation;
    this.ibWChairLocation = ibWChairLocation;
    this.icMapAmenity = icMapAmenity;
    this.ivClearEnd = ivClearEnd;
    this.ivClearStart = ivClearStart;
    this.ivCurve = ivCurve;
    this.ivExpandCollapseBg = ivExpandCollapseBg;
    this.ivMapExpandCollapse = ivMapExpandCollapse;
    this.jStage = jStage;
    this.layoutAmenity = layoutAmenity;
    this.llFocus = llFocus;
    this.llProgress = llProgress;
    this.progressBar = progressBar;
    this.rvAmenities = rvAmenities;
    this.rvFloors = rvFloors;
    this.searchContainer = searchContainer;
    this.tvEndPoint = tvEndPoint;
    this.tvFloorEnd = tvFloorEnd;
    this.tvFloorStart = tvFloorStart;
    this.tvGo = tvGo;
    this.tvLoading = tvLoading;
    this.tvNotFound = tvNotFound;
    this.tvStartPoint = tvStartPoint;
  }

  /**
   * Returns the view passed to bind. For the inflate methods this is the freshly inflated layout
   * root, which the caller must still place in a hierarchy unless attachToParent was true.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout_ attributes on the layout's root element are not turned
   * into layout params and the root is left detached.
   */
  @NonNull
  public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attaching. The parent is still passed so
    // the inflater can build matching layout params for the root. Attachment is done by the
    // explicit addView below, so inflate returns the layout root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_map, parent, false);
    if (attachToParent) {
      // Passing attachToParent true requires a non-null parent, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMapBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Every failed lookup breaks out of this labeled block. That skips the return and falls
    // through to the throw below, with id still holding the resource id that failed.
    missingId: {
      // The root is taken by cast rather than looked up, because findChildViewById searches the
      // root's children and not the root itself. A root that is not a ConstraintLayout throws
      // ClassCastException here, before any lookup runs.
      ConstraintLayout clMapContainer = (ConstraintLayout) rootView;

      // Lookups run in this fixed order and stop at the first miss. If both clSearchContainer and
      // tvGo were absent, only clSearchContainer would be reported.
      id = R.id.clSearchContainer;
      ConstraintLayout clSearchContainer = ViewBindings.findChildViewById(rootView, id);
      if (clSearchContainer == null) {
        break missingId;
      }

      id = R.id.ibUserLocation;
      AppCompatImageView ibUserLocation = ViewBindings.findChildViewById(rootView, id);
      if (ibUserLocation == null) {
        break missingId;
      }

      id = R.id.ibWChairLocation;
      AppCompatImageView ibWChairLocation = ViewBindings.findChildViewById(rootView, id);
      if (ibWChairLocation == null) {
        break missingId;
      }

      id = R.id.icMapAmenity;
      RelativeLayout icMapAmenity = ViewBindings.findChildViewById(rootView, id);
      if (icMapAmenity == null) {
        break missingId;
      }

      id = R.id.ivClearEnd;
      AppCompatImageView ivClearEnd = ViewBindings.findChildViewById(rootView, id);
      if (ivClearEnd == null) {
        break missingId;
      }

      id = R.id.ivClearStart;
      AppCompatImageView ivClearStart = ViewBindings.findChildViewById(rootView, id);
      if (ivClearStart == null) {
        break missingId;
      }

      id = R.id.ivCurve;
      AppCompatImageView ivCurve = ViewBindings.findChildViewById(rootView, id);
      if (ivCurve == null) {
        break missingId;
      }

      id = R.id.ivExpandCollapseBg;
      AppCompatImageView ivExpandCollapseBg = ViewBindings.findChildViewById(rootView, id);
      if (ivExpandCollapseBg == null) {
        break missingId;
      }

      id = R.id.ivMapExpandCollapse;
      AppCompatImageView ivMapExpandCollapse = ViewBindings.findChildViewById(rootView, id);
      if (ivMapExpandCollapse == null) {
        break missingId;
      }

      // The result is assigned to the declared type. A view with this id but of another class
      // therefore throws ClassCastException rather than being treated as missing.
      id = R.id.jStage;
      Stage jStage = ViewBindings.findChildViewById(rootView, id);
      if (jStage == null) {
        break missingId;
      }

      id = R.id.layoutAmenity;
      RelativeLayout layoutAmenity = ViewBindings.findChildViewById(rootView, id);
      if (layoutAmenity == null) {
        break missingId;
      }

      id = R.id.llFocus;
      LinearLayout llFocus = ViewBindings.findChildViewById(rootView, id);
      if (llFocus == null) {
        break missingId;
      }

      id = R.id.llProgress;
      LinearLayout llProgress = ViewBindings.findChildViewById(rootView, id);
      if (llProgress == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvAmenities;
      RecyclerView rvAmenities = ViewBindings.findChildViewById(rootView, id);
      if (rvAmenities == null) {
        break missingId;
      }

      id = R.id.rvFloors;
      RecyclerView rvFloors = ViewBindings.findChildViewById(rootView, id);
      if (rvFloors == null) {
        break missingId;
      }

      id = R.id.searchContainer;
      ConstraintLayout searchContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchContainer == null) {
        break missingId;
      }

      id = R.id.tvEndPoint;
      AppCompatAutoCompleteTextView tvEndPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvEndPoint == null) {
        break missingId;
      }

      id = R.id.tvFloorEnd;
      AppCompatTextView tvFloorEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvFloorEnd == null) {
        break missingId;
      }

      id = R.id.tvFloorStart;
      AppCompatTextView tvFloorStart = ViewBindings.findChildViewById(rootView, id);
      if (tvFloorStart == null) {
        break missingId;
      }

      id = R.id.tvGo;
      AppCompatTextView tvGo = ViewBindings.findChildViewById(rootView, id);
      if (tvGo == null) {
        break missingId;
      }

      id = R.id.tvLoading;
      AppCompatTextView tvLoading = ViewBindings.findChildViewById(rootView, id);
      if (tvLoading == null) {
        break missingId;
      }

      id = R.id.tvNotFound;
      AppCompatTextView tvNotFound = ViewBindings.findChildViewById(rootView, id);
      if (tvNotFound == null) {
        break missingId;
      }

      id = R.id.tvStartPoint;
      AppCompatAutoCompleteTextView tvStartPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvStartPoint == null) {
        break missingId;
      }

      // Reached only when all 24 lookups found a view. The root is passed twice, once as the root
      // and once as clMapContainer.
      return new FragmentMapBinding((ConstraintLayout) rootView, clMapContainer, clSearchContainer,
          ibUserLocation, ibWChairLocation, icMapAmenity, ivClearEnd, ivClearStart, ivCurve,
          ivExpandCollapseBg, ivMapExpandCollapse, jStage, layoutAmenity, llFocus, llProgress,
          progressBar, rvAmenities, rvFloors, searchContainer, tvEndPoint, tvFloorEnd, tvFloorStart,
          tvGo, tvLoading, tvNotFound, tvStartPoint);
    }
    // Converts the failing id into its full resource name. For example, a missing ibUserLocation
    // leaves id equal to R.id.ibUserLocation, giving a message ending in id/ibUserLocation.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is reported as a NullPointerException rather than a null return, so callers never
    // receive a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
