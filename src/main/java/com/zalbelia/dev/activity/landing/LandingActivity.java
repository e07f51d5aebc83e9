/*
 * Runs the app's single host screen. initViews binds the header, content, footer and drawer views.
 * It attaches a LandingPresenter, which answers through the LandingMvpView methods below, and
 * builds the bottom bar and drawer from the menu list. On a fresh start it also asks for banner
 * ads, the special offer prompt and the launch intent. Menu taps, deep links and the presenter's
 * detail responses all end in openMenu or navigateToFragment, which swap fragments in one
 * container, and the back stack listener brings the landing views back when the stack empties.
 * Banner ads wait in pendingBannerAds, one list per type, and bannerHandler shows them one type at
 * a time.
 */
package com.zalbelia.dev.activity.landing;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.zalbelia.dev.R;
import com.zalbelia.dev.ZALBELIAApplication;
import com.zalbelia.dev.activity.landing.dialog.SignoutDialog;
import com.zalbelia.dev.activity.signin.SignInActivity;
import com.zalbelia.dev.adapter.AppConstant;
import com.zalbelia.dev.adapter.ZALBELIACore;
import com.zalbelia.dev.adapter.models.response.BannerAdsResponse;
import com.zalbelia.dev.adapter.models.response.DynamicMenuModel;
import com.zalbelia.dev.adapter.models.response.GetEventListResponse;
import com.zalbelia.dev.adapter.models.response.GetOffersListResponse;
import com.zalbelia.dev.adapter.models.response.GetShopResponse;
import com.zalbelia.dev.adapter.models.response.GetTrendsListResponse;
import com.zalbelia.dev.adapter.models.response.InboxMessagesResponse;
import com.zalbelia.dev.base.BaseActivity;
import com.zalbelia.dev.core.data.SharedPreferenceManager;
import com.zalbelia.dev.databinding.BannerAdFullBinding;
import com.zalbelia.dev.databinding.BannerAdMediumBinding;
import com.zalbelia.dev.databinding.BannerAdSmallBinding;
import com.zalbelia.dev.databinding.LayoutDividerOnePxBinding;
import com.zalbelia.dev.databinding.LayoutDrawerBinding;
import com.zalbelia.dev.databinding.LayoutFooterBinding;
import com.zalbelia.dev.databinding.LayoutHeaderBinding;
import com.zalbelia.dev.databinding.LayoutLandingContentBinding;
import com.zalbelia.dev.databinding.LayoutLandingScreenContainerBinding;
import com.zalbelia.dev.dialog.BookReservationConfirmationDialog;
import com.zalbelia.dev.dialog.BookReservationDialog;
import com.zalbelia.dev.dialog.LocationAlertDialog;
import com.zalbelia.dev.dialog.RunTimePermissionAlertDialog;
import com.zalbelia.dev.dialog.SpecialUniqueOfferDialog;
import com.zalbelia.dev.fragment.accountoptions.AccountOptionsFragment;
import com.zalbelia.dev.fragment.allproducts.ViewAllProductsFragment;
import com.zalbelia.dev.fragment.banner_ad.BannerAdPagerAdapter;
import com.zalbelia.dev.fragment.contact.ContactUsFragment;
import com.zalbelia.dev.fragment.dine.DineFragment;
import com.zalbelia.dev.fragment.dine.dinedetail.DineDetailFragment;
import com.zalbelia.dev.fragment.employee.OffersDetailForEmployeeFragment;
import com.zalbelia.dev.fragment.events.EventsFragment;
import com.zalbelia.dev.fragment.events.eventsdetail.EventsDetailFragment;
import com.zalbelia.dev.fragment.favorites.FavoritesFragment;
import com.zalbelia.dev.fragment.giftcard.GiftCardFragment;
import com.zalbelia.dev.fragment.holiday.HolidayFragment;
import com.zalbelia.dev.fragment.holiday.holiday_detail.HolidayDetailFragment;
import com.zalbelia.dev.fragment.hours.HoursFragment;
import com.zalbelia.dev.fragment.inbox.InboxFragment;
import com.zalbelia.dev.fragment.inbox.inboxdetail.InboxDetailFragment;
import com.zalbelia.dev.fragment.mallinfoservices.MallInfoServicesFragment;
import com.zalbelia.dev.fragment.mallreservation.MallReservationFragment;
import com.zalbelia.dev.fragment.map.MapFragment;
import com.zalbelia.dev.fragment.movies.MoviesFragment;
import com.zalbelia.dev.fragment.offers.OffersFragment;
import com.zalbelia.dev.fragment.offers.offersdetail.OffersDetailFragment;
import com.zalbelia.dev.fragment.parkingreminder.ParkingReminderFragment;
import com.zalbelia.dev.fragment.search.SearchFragment;
import com.zalbelia.dev.fragment.shop.ShopsFragment;
import com.zalbelia.dev.fragment.shop.shopsdetail.ShopsDetailFragment;
import com.zalbelia.dev.fragment.trends.TrendsFragment;
import com.zalbelia.dev.fragment.trends.trendsdetail.TrendsDetailFragment;
import com.zalbelia.dev.interfaces.OnMallReserveListener;
import com.zalbelia.dev.utils.AlertUtils;
import com.zalbelia.dev.utils.AppUtils;
import com.zalbelia.dev.utils.BannerAdsViewPager;
import com.zalbelia.dev.utils.LocaleHelper;
import com.zalbelia.dev.utils.TimeUtils;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Deque;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * The screen that hosts every fragment: header, bottom bar and side drawer around the fragment
 * container, the landing background and buttons while no fragment is shown, banner ads, the
 * location gate of the reservation screens, deep links and push taps.
 */
public class LandingActivity extends BaseActivity implements LandingMvpView {

    /**
     * Request code of the app settings screen opened by AppUtils.openSettings.
     */
    private static final int REQUEST_APP_SETTINGS = 1001;
    /**
     * Request code that openMallReservationAtLocation passes to requestLocationPermission;
     * onRequestPermissionsResult returns early for every other code.
     */
    private static final int REQUEST_LOCATION_PERMISSION = 57;
    /**
     * With no bottom menu configuration cached, this many menus (by priority) go to the bottom bar.
     */
    private static final int DEFAULT_BOTTOM_MENU_COUNT = 5;
    /**
     * Type codes handed to BannerAdPagerAdapter, one for each banner layout.
     */
    private static final int BANNER_TYPE_FULL = 1;
    private static final int BANNER_TYPE_MEDIUM = 2;
    private static final int BANNER_TYPE_SMALL = 3;
    /**
     * Page time used when an ad's duration is zero or negative; pageMillis turns it into 5000 ms.
     */
    private static final int DEFAULT_BANNER_SECONDS = 5;
    /**
     * The deep-link id extras, in the order the splash screen forwards them.
     */
    private static final String[] DEEP_LINK_ID_KEYS = {"messageId", "dineId", "shopId", "offersId", "eventId", "trendsId"};

    /**
     * Last known location, kept fresh once the location permission is granted; null until a fix
     * arrives. Read directly by the reservation screens.
     */
    public Location userLocation;

    private LandingPresenter<LandingMvpView> presenter;
    private DrawerLayout drawerLayout;
    private LayoutLandingScreenContainerBinding screenContainer;
    private LayoutHeaderBinding header;
    private LayoutLandingContentBinding content;
    private LayoutFooterBinding footer;
    private LayoutDrawerBinding drawer;
    /**
     * Filled and sorted by priority in buildMenus; findMenu and openDeepLink search only this
     * list, so a menu missing here cannot be opened by any tap or link.
     */
    private final List<DynamicMenuModel> menus = new ArrayList<>();
    /**
     * Badge of the inbox item, wherever buildMenus placed it; stays null when the list has no
     * inbox menu, which updateInboxBadge checks.
     */
    private AppCompatTextView tvInboxBadge;
    /**
     * Set by the popup's close button; setHomeViewsVisible reads it, so the popup stays hidden
     * when the landing views come back.
     */
    private boolean isMallInfoPopupClosed;
    private boolean isRestored;

    private LocationManager locationManager;
    /**
     * Providers already registered with locationListener. startLocationUpdates skips them, so its
     * repeated calls from onResume do not register a provider twice, and onDestroy removes updates
     * only when at least one was registered.
     */
    private final Set<String> listenedProviders = new HashSet<>();
    private final LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(@NonNull Location location) {
            // Each new fix replaces the stored one, whatever its provider or accuracy.
            userLocation = location;
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(@NonNull String provider) {
        }

        @Override
        public void onProviderDisabled(@NonNull String provider) {
        }
    };

    /**
     * Main-thread handler for every banner timer: page changes and the pause before the next type.
     * Clearing all its callbacks stops the whole banner sequence.
     */
    private final Handler bannerHandler = new Handler(Looper.getMainLooper());
    /**
     * Ad lists not yet shown, one per type in full, medium, small order; showNextBannerType polls
     * the head.
     */
    private final Deque<List<BannerAdsResponse>> pendingBannerAds = new ArrayDeque<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate, which runs initViews: a recreated screen has already
        // handled its intent and prompts.
        isRestored = savedInstanceState != null;
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutResId() {
        // Sets the chosen mall's theme as a side effect of reporting the layout id.
        setTheme(AppUtils.isPLASelected(mContext) ? R.style.PlaThemeApp : R.style.PdcThemeApp);
        return R.layout.activity_landing;
    }

    @Override
    public void initViews() {
        drawerLayout = findViewById(R.id.drawerLayout);
        screenContainer = LayoutLandingScreenContainerBinding.bind(findViewById(R.id.layoutLandingScreenContainer));
        header = screenContainer.layoutHeader;
        content = screenContainer.layoutLandingContent;
        footer = screenContainer.layoutFooter;
        drawer = LayoutDrawerBinding.bind(findViewById(R.id.clDrawerBG));

        // The presenter reports back through this activity's LandingMvpView methods, so it is
        // attached before any of the set… and call… requests below.
        presenter = new LandingPresenter<>(ZALBELIACore.getInstance(), compositeDisposable);
        presenter.onAttach(this);
        presenter.setViewAccordingToTheme();
        presenter.setDrawerGoToMallText();
        presenter.setDrawerLanguageText();
        presenter.callLandingBackgroundAPI();
        // Menus are built before any intent is handled, because handleIntent and openDeepLink look
        // menus up by id and title.
        buildMenus();
        if (AppUtils.isUserLogIn(this)) {
            presenter.callGetDataApi();
        }

        // The listener fires only on later changes, so it is also called once by hand to set the
        // landing views for the current stack.
        getSupportFragmentManager().addOnBackStackChangedListener(this::onBackStackChanged);
        onBackStackChanged();

        // Starts updates only if a permission was already granted; no prompt is shown here.
        if (checkLocationPermission()) {
            startLocationUpdates();
        }
        AppUtils.trackCurrentScreen(this, "Landing");

        // A recreated instance, such as after changeLanguage's recreate, skips the ads, the offer
        // dialog and the intent that its first instance already handled.
        if (!isRestored) {
            presenter.getBannerAds();
            showSpecialOfferPrompt();
            handleIntent(getIntent());
        }
    }

    @Override
    public void setListeners() {
        // Header, drawer and landing taps all go to onClick; the menu items built in buildMenus
        // register the same listener themselves.
        header.ivMenu.setOnClickListener(this);
        header.ivBack.setOnClickListener(this);
        header.ivSearch.setOnClickListener(this);
        header.ivLogo.setOnClickListener(this);
        drawer.ivCloseDrawer.setOnClickListener(this);
        drawer.linSignInOrOut.setOnClickListener(this);
        drawer.linGoToPlaOrPdc.setOnClickListener(this);
        drawer.linChangeLanguageTo.setOnClickListener(this);
        content.linearMallReserve.setOnClickListener(this);
        content.relativeHolidayReserve.setOnClickListener(this);
        content.rlMallInfoPopup.setOnClickListener(this);
        content.ivCloseMallInfoPopup.setOnClickListener(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return the new intent, which openUri clears the data of and
        // restartActivity starts again.
        setIntent(intent);
        handleIntent(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Also on return from sign-in or the inbox, which change them.
        presenter.setDrawerSignInOrOutText();
        presenter.setInboxBadgeCounter();
        // Location may have been turned on in the settings meanwhile.
        startLocationUpdates();
    }

    @Override
    protected void onDestroy() {
        // Drops pending page changes and the delayed next-type call, so no banner timer runs
        // against destroyed views.
        bannerHandler.removeCallbacksAndMessages(null);
        // locationManager stays null without a permission, and the provider set is empty until
        // startLocationUpdates registered one.
        if (locationManager != null && !listenedProviders.isEmpty()) {
            locationManager.removeUpdates(locationListener);
        }
        presenter.onDetach();
        super.onDestroy();
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        // Fixed header, drawer and landing views are matched by layout id; any other id belongs to
        // a menu item created in buildMenus.
        switch (v.getId()) {
            case R.id.ivMenu:
                drawerLayout.openDrawer(GravityCompat.START);
                break;
            case R.id.ivBack:
                onBackPressed();
                break;
            case R.id.ivSearch:
                navigateToFragment(new SearchFragment(), true, "Search Fragment");
                break;
            case R.id.ivLogo:
                // Popping everything inclusive empties the back stack, and onBackStackChanged then
                // shows the landing views.
                getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                break;
            case R.id.ivCloseDrawer:
                drawerLayout.closeDrawer(GravityCompat.START);
                break;
            case R.id.linSignInOrOut:
                drawerLayout.closeDrawer(GravityCompat.START);
                if (AppUtils.isUserLogIn(this)) {
                    // Sign-out runs only from the dialog's confirmation callback.
                    new SignoutDialog(this, () -> AppUtils.signOut(this)).show();
                } else {
                    startActivity(new Intent(this, SignInActivity.class));
                }
                break;
            case R.id.linGoToPlaOrPdc:
                switchMall();
                break;
            case R.id.linChangeLanguageTo:
                changeLanguage();
                break;
            case R.id.linearMallReserve:
                // The landing reserve button goes the same way as the employee menu, login check
                // included, and does nothing when that menu is not in the list.
                openMenu(R.id.menu_employee);
                break;
            case R.id.relativeHolidayReserve:
                // Holiday is opened directly, not through openMenu, so no login check applies and
                // the current back stack is kept.
                navigateToFragment(HolidayFragment.newInstance(), true, "Holiday Fragment");
                setAllBottomMenuInactive();
                break;
            case R.id.rlMallInfoPopup:
                openMenu(R.id.menu_mall_info_services);
                break;
            case R.id.ivCloseMallInfoPopup:
                isMallInfoPopupClosed = true;
                content.rlMallInfoPopup.setVisibility(View.GONE);
                break;
            default:
                // Bottom bar items and drawer rows carry their menu id.
                openMenu(v.getId());
                break;
        }
    }

    // ---------------------------------------------------------------------------------------------
    // Fragments, header and bottom bar

    /**
     * Replaces the fragment container's content; the transaction goes on the back stack under the
     * tag when addToBackStack is set. The landing views are hidden while a fragment is shown.
     */
    public void navigateToFragment(Fragment fragment, boolean addToBackStack, String tag) {
        // Hiding first keeps the landing views off the new fragment even when no back stack change
        // follows, which happens when addToBackStack is false.
        setHomeViewsVisible(false);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction()
                .replace(R.id.frameContainerFragment, fragment, tag);
        if (addToBackStack) {
            // The tag is also the back stack entry's name.
            transaction.addToBackStack(tag);
        }
        // Network callbacks may arrive after the state is saved.
        transaction.commitAllowingStateLoss();
    }

    public void setBottamBarImage(int drawableRes) {
        footer.ivFooterBg.setImageResource(drawableRes);
    }

    /**
     * Selects the bottom item whose id is the menu id; a menu that sits in the drawer selects
     * nothing.
     */
    public void setBottomMenuSelected(int menuId) {
        // Bottom item ids are menu ids, so only the matching item, if any, ends selected and every
        // other one is cleared.
        for (int i = 0; i < footer.llParent.getChildCount(); i++) {
            View item = footer.llParent.getChildAt(i);
            item.setSelected(item.getId() == menuId);
        }
    }

    public void setAllBottomMenuInactive() {
        // NO_ID is -1, which matches no item's menu id, so every item is cleared.
        setBottomMenuSelected(View.NO_ID);
    }

    /**
     * Opaque header with the mall logo and dark icons; the back arrow shows when a screen can be
     * popped.
     */
    public void showBlackToolbar() {
        View root = header.getRoot();
        root.setVisibility(View.VISIBLE);
        root.setBackgroundColor(Color.WHITE);
        // null clears the tint, so the icons show their own drawable colours.
        setHeaderIconTint(null);
        setMallLogo();
        // Back shows whenever at least one back stack entry exists.
        header.ivBack.setVisibility(getSupportFragmentManager().getBackStackEntryCount() > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Header in the mall's colour with white icons and logo.
     */
    public void showWhiteToolbar(boolean showBack) {
        View root = header.getRoot();
        root.setVisibility(View.VISIBLE);
        root.setBackgroundColor(ContextCompat.getColor(this, AppUtils.isPLASelected(this) ? R.color.plaColorPrimary : R.color.pdcColorPrimary));
        setHeaderIconTint(Color.WHITE);
        setMallLogo();
        header.ivBack.setVisibility(showBack ? View.VISIBLE : View.GONE);
    }

    public void showToolbar() {
        header.getRoot().setVisibility(View.VISIBLE);
    }

    public void hideToolbar() {
        header.getRoot().setVisibility(View.GONE);
    }

    public void showHideBackButton(boolean hide) {
        header.ivBack.setVisibility(hide ? View.GONE : View.VISIBLE);
    }

    public void showViewAllProductLogo() {
        header.ivLogo.setImageResource(R.drawable.ic_logo_plaza_plus);
    }

    /**
     * The bottom bar slides away while the list scrolls down and comes back when it scrolls up.
     */
    public void scrollEvent(RecyclerView recyclerView) {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                // dy is positive while the list scrolls down: dy 12 hides the bar, dy -8 shows it,
                // and 0 changes nothing.
                if (dy != 0) {
                    showBottomBar(dy < 0);
                }
            }
        });
    }

    public void scrollEventWebview(WebView webView) {
        // setOnScrollChangeListener exists from API 23, so on older devices the bar stays in
        // place.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            webView.setOnScrollChangeListener((v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
                if (scrollY != oldScrollY) {
                    showBottomBar(scrollY < oldScrollY);
                }
            });
        }
    }

    /**
     * Same as the one-argument form; the container is the caller's page root and needs no change
     * here.
     */
    public void scrollEventWebview(WebView webView, ConstraintLayout container) {
        scrollEventWebview(webView);
    }

    private void showBottomBar(boolean show) {
        // The application flag can turn the bar animation off; with an Application of another
        // class the bar still animates.
        if (getApplication() instanceof ZALBELIAApplication
                && !((ZALBELIAApplication) getApplication()).isShowAnimatedBottomBar()) {
            return;
        }
        View bar = footer.getRoot();
        // Hidden means moved down by its own height, e.g. a 56 px bar goes to translationY 56;
        // shown is 0.
        float target = show ? 0 : bar.getHeight();
        // Skips when already at the target, so each scroll event does not restart the animation.
        if (bar.getTranslationY() != target) {
            bar.animate().translationY(target).setDuration(200).start();
        }
    }

    private void setHeaderIconTint(@Nullable Integer color) {
        for (AppCompatImageView icon : new AppCompatImageView[]{header.ivMenu, header.ivBack, header.ivSearch, header.ivLogo}) {
            if (color == null) {
                icon.clearColorFilter();
            } else {
                icon.setColorFilter(color);
            }
        }
    }

    private void setMallLogo() {
        header.ivLogo.setImageResource(AppUtils.isPLASelected(this) ? R.drawable.ic_logo_pla : R.drawable.ic_logo_pdc);
    }

    /**
     * The landing views show only while no fragment is on the back stack.
     */
    private void onBackStackChanged() {
        // Zero entries means no fragment is stacked, for example after the logo's full pop.
        if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
            showHome();
        } else {
            setHomeViewsVisible(false);
        }
    }

    private void showHome() {
        setHomeViewsVisible(true);
        showWhiteToolbar(false);
        setAllBottomMenuInactive();
        setBottamBarImage(AppUtils.isPLASelected(this) ? R.drawable.img_bg_bottom_blue : R.drawable.img_bg_bottom_red);
        // Brings back a bar that a scroll slid away.
        footer.getRoot().setTranslationY(0);
    }

    private void setHomeViewsVisible(boolean visible) {
        int visibility = visible ? View.VISIBLE : View.GONE;
        content.ivLanding.setVisibility(visibility);
        content.linearMallReserve.setVisibility(visibility);
        // The holiday button needs both the landing views and the chosen mall's reservation switch
        // from AppConstant.
        AppUtils.getInstance().setReserBtnVisibility(content.relativeHolidayReserve, visible
                && (AppUtils.isPLASelected(this) ? AppConstant.isPLA_MALLReservationButtonEnable : AppConstant.isPDC_MALLReservationButtonEnable));
        content.rlMallInfoPopup.setVisibility(visible && !isMallInfoPopupClosed ? View.VISIBLE : View.GONE);
        if (!visible) {
            // The loader is hidden along with the landing views but never turned on here.
            content.pgBarLandingBG.setVisibility(View.GONE);
        }
    }

    // ---------------------------------------------------------------------------------------------
    // Menus

    /**
     * The configured menus, or with no configuration cached the full list with the first menus by
     * priority in the bottom bar. Bottom items and drawer rows are ordered by priority.
     */
    private void buildMenus() {
        // null means no configuration is cached; an empty list still counts as configured and
        // yields no menus at all.
        List<DynamicMenuModel> list = presenter.getDynamicBottomMenus();
        boolean isConfigured = list != null;
        if (!isConfigured) {
            list = AppUtils.prepareMenuList(this);
        }
        // Collections.sort reorders the given list in place.
        Collections.sort(list, Comparator.comparingInt(DynamicMenuModel::getPriority));
        // Runs only for the unconfigured list: with 8 menus, the 5 with the lowest priority values
        // go to the bottom bar and the other 3 to the drawer. Configured menus keep their own
        // flags.
        for (int i = 0; !isConfigured && i < list.size() && i < DEFAULT_BOTTOM_MENU_COUNT; i++) {
            list.get(i).setShowMenuInBottom(true);
        }
        menus.clear();
        menus.addAll(list);

        // Both containers are emptied and the badge reset, so a second call rebuilds the menus
        // instead of appending to them.
        footer.llParent.removeAllViews();
        drawer.llSideMenuDynamicMenu.removeAllViews();
        tvInboxBadge = null;
        for (DynamicMenuModel menu : menus) {
            if (menu.isShowMenuInBottom()) {
                addBottomItem(menu);
            } else {
                addDrawerRow(menu);
            }
        }
    }

    private void addBottomItem(DynamicMenuModel menu) {
        FrameLayout item = new FrameLayout(this);
        // The view id is the menu id; onClick's default branch and setBottomMenuSelected depend on
        // it.
        item.setId(menu.getId());
        item.setOnClickListener(this);
        AppCompatTextView label = new AppCompatTextView(this);
        label.setText(menu.getMenuName());
        label.setTextColor(Color.WHITE);
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        label.setGravity(Gravity.CENTER_HORIZONTAL);
        label.setMaxLines(1);
        // The menu icon sits above the label.
        label.setCompoundDrawablesWithIntrinsicBounds(0, menu.getIcon(), 0, 0);
        item.addView(label, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // Only the inbox item gets a badge; when the inbox sits in the drawer, addDrawerRow
        // creates it instead.
        if (menu.getId() == R.id.menu_inbox) {
            tvInboxBadge = newBadge();
            item.addView(tvInboxBadge, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        }
        // Each item is as wide as its label, with the bar's room left over shared out evenly, so
        // a long label ("Restaurantes") shows whole beside short ones.
        footer.llParent.addView(item, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT, 1f));
    }

    private void addDrawerRow(DynamicMenuModel menu) {
        // A divider goes before every row but the first, so dividers sit only between rows.
        if (drawer.llSideMenuDynamicMenu.getChildCount() > 0) {
            LayoutDividerOnePxBinding.inflate(getLayoutInflater(), drawer.llSideMenuDynamicMenu, true);
        }
        FrameLayout row = new FrameLayout(this);
        // Same id rule as the bottom items, so row taps reach openMenu through onClick.
        row.setId(menu.getId());
        row.setOnClickListener(this);
        int padding = AppUtils.dpToPx(16, this);
        row.setPadding(padding, padding, padding, padding);
        AppCompatTextView label = new AppCompatTextView(this);
        label.setText(menu.getMenuName());
        label.setTextColor(Color.WHITE);
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        row.addView(label, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL | Gravity.START));
        if (menu.getId() == R.id.menu_inbox) {
            tvInboxBadge = newBadge();
            row.addView(tvInboxBadge, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL | Gravity.END));
        }
        drawer.llSideMenuDynamicMenu.addView(row);
    }

    private AppCompatTextView newBadge() {
        AppCompatTextView badge = new AppCompatTextView(this);
        badge.setTextColor(Color.WHITE);
        badge.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9);
        badge.setGravity(Gravity.CENTER);
        int padding = AppUtils.dpToPx(4, this);
        badge.setPadding(padding, 0, padding, 0);
        badge.setBackgroundResource(AppUtils.isPLASelected(this) ? R.drawable.shape_blue_button_rounded : R.drawable.shape_red_button_rounded);
        // Stays hidden until updateInboxBadge gets a count above zero.
        badge.setVisibility(View.GONE);
        return badge;
    }

    /**
     * Unread inbox messages, shown on the inbox item wherever it sits; pushed by InboxHelper when
     * LandingPresenter.setInboxBadgeCounter() counts them.
     */
    public void updateInboxBadge(int unreadCount) {
        if (tvInboxBadge != null) {
            // Counts above 99 show as "99+", e.g. 150; 0 or less hides the badge.
            tvInboxBadge.setText(unreadCount > 99 ? "99+" : String.valueOf(unreadCount));
            tvInboxBadge.setVisibility(unreadCount > 0 ? View.VISIBLE : View.GONE);
        }
    }

    @Nullable
    private DynamicMenuModel findMenu(int menuId) {
        for (DynamicMenuModel menu : menus) {
            if (menu.getId() == menuId) {
                return menu;
            }
        }
        return null;
    }

    /**
     * Opens the screen of a menu from the bottom bar, the drawer or a deep link. Guests get the
     * login prompt for menus that need a login.
     */
    @SuppressLint("NonConstantResourceId")
    private void openMenu(int menuId) {
        DynamicMenuModel menu = findMenu(menuId);
        if (menu == null) {
            return;
        }
        // The drawer closes even when the login prompt follows.
        drawerLayout.closeDrawer(GravityCompat.START);
        // Guests get the prompt and stay on the current screen.
        if (menu.isLoginRequired() && !AppUtils.isUserLogIn(this)) {
            AppUtils.showLoginAlertDialog(this);
            return;
        }
        Fragment fragment;
        switch (menuId) {
            case R.id.menu_shops:
                fragment = new ShopsFragment();
                break;
            case R.id.menu_dines:
                fragment = new DineFragment();
                break;
            case R.id.menu_map:
                fragment = MapFragment.newInstance();
                break;
            case R.id.menu_trends:
                fragment = new TrendsFragment();
                break;
            case R.id.menu_movies:
                fragment = new MoviesFragment();
                break;
            case R.id.menu_offers:
                fragment = new OffersFragment();
                break;
            case R.id.menu_events:
                fragment = new EventsFragment();
                break;
            case R.id.menu_employee:
                // Employee reservation runs its own dialog and location checks and does not clear
                // the back stack the way the other menus do.
                openMallReservation();
                return;
            case R.id.menu_giftcard:
                fragment = new GiftCardFragment();
                break;
            case R.id.menu_account_options:
                fragment = new AccountOptionsFragment();
                break;
            case R.id.menu_favourites:
                fragment = new FavoritesFragment();
                break;
            case R.id.menu_parking_reminder:
                fragment = new ParkingReminderFragment();
                break;
            case R.id.menu_contact_us:
                fragment = new ContactUsFragment();
                break;
            case R.id.menu_hours:
                fragment = new HoursFragment();
                break;
            case R.id.menu_mall_info_services:
                fragment = new MallInfoServicesFragment();
                break;
            case R.id.menu_inbox:
                fragment = new InboxFragment();
                break;
            // The product catalogue gets its own orange bar background and selects its item; the
            // inactive call clears any other selection first.
            case R.id.menu_plaza_plus:
                fragment = new ViewAllProductsFragment();
                setAllBottomMenuInactive();
                setBottamBarImage(R.drawable.img_bg_bottom_orange);
                setBottomMenuSelected(R.id.menu_plaza_plus);
                break;
            default:
                // A menu in the list that this switch does not know opens nothing.
                return;
        }
        // A menu screen starts from the landing screen, so back returns there.
        getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        // The menu's English title becomes the fragment tag and back stack name.
        navigateToFragment(fragment, true, menu.getEngCompareTitle());
    }

    /**
     * The employee reservation web view: the booking notice first (until its Continue was
     * accepted once), then the location gate.
     */
    private void openMallReservation() {
        // The preference defaults to true, so the notice shows until it is set false; the dialog
        // callback ignores its argument and always continues to the location gate.
        if (SharedPreferenceManager.getInstance().getBoolean(this, "is_show_booked_reservation_popup", true)) {
            new BookReservationDialog(this, isOkay -> openMallReservationAtLocation()).show();
        } else {
            openMallReservationAtLocation();
        }
    }

    private void openMallReservationAtLocation() {
        // Checks run in order: permission, then an enabled provider, then open. Each failed check
        // shows a prompt and stops, so after granting the user taps again.
        if (!checkLocationPermission()) {
            requestLocationPermission(REQUEST_LOCATION_PERMISSION);
        } else if (!isLocationEnabled()) {
            showLocationAlert();
        } else {
            // Without a fix yet, 0.0, 0.0 is passed rather than waiting for one.
            double latitude = userLocation != null ? userLocation.getLatitude() : 0.0;
            double longitude = userLocation != null ? userLocation.getLongitude() : 0.0;
            AppUtils.trackClickedItemsWithParam("tab_selected", "MallReservationWebview", this);
            navigateToFragment(MallReservationFragment.newInstance(latitude, longitude), true, "Mall Reservation Fragment");
        }
    }

    // ---------------------------------------------------------------------------------------------
    // Drawer actions

    private void switchMall() {
        // Flips to the other mall, storing 2 when switching to PLA and 1 when switching to PDC;
        // presenter.changeTheme then applies it.
        boolean toPla = !AppUtils.isPLASelected(this);
        SharedPreferenceManager.getInstance().setInteger(this, "app_theme", toPla ? 2 : 1);
        AppUtils.trackClickedItemsWithParam("select_mall", toPla ? "PLA" : "PDC", this);
        presenter.changeTheme();
    }

    private void changeLanguage() {
        // Toggles: English becomes ES, any other language EN.
        String languageCode = AppUtils.isEnglishLanguage(this) ? "ES" : "EN";
        presenter.changeLanguage(languageCode);
        // The presenter gets the code upper case and the locale lower case, e.g. ES and es.
        LocaleHelper.setLocale(this, languageCode.toLowerCase(Locale.ROOT));
        // recreate passes saved state, so the new instance has isRestored set and does not repeat
        // the ads, offer prompt or intent.
        recreate();
        overridePendingTransition(0, 0);
    }

    // ---------------------------------------------------------------------------------------------
    // Back and results

    @Override
    public void onBackPressed() {
        // Back first closes an open drawer, then may ask about leaving a reservation, and only
        // then pops or finishes.
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
            return;
        }
        Fragment current = getSupportFragmentManager().findFragmentById(R.id.frameContainerFragment);
        boolean isReservationPage = current instanceof MallReservationFragment || current instanceof HolidayDetailFragment;
        // The flag defaults to false, so the dialog shows only after it was set; confirming clears
        // it and goes back, cancelling stays on the page.
        if (isReservationPage && SharedPreferenceManager.getInstance().getBoolean(this, "show_continue_without_booking_dialog", false)) {
            // The reservation page asked to confirm before leaving without a booking.
            new BookReservationConfirmationDialog(this, new OnMallReserveListener() {
                @Override
                public void onPositiveButtonClick() {
                    SharedPreferenceManager.getInstance().setBoolean(mContext, "show_continue_without_booking_dialog", false);
                    goBack();
                }

                @Override
                public void onNegativeButtonClick() {
                }
            }).show();
            return;
        }
        goBack();
    }

    private void goBack() {
        // With an empty back stack the landing screen is showing, so back leaves the activity.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
        } else {
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes are left to super and are not forwarded to fragments.
        if (requestCode == REQUEST_APP_SETTINGS) {
            // Back from the app settings: the permission may be granted now, and the screen that
            // sent the user there (parking reminder) continues its own flow.
            if (checkLocationPermission()) {
                startLocationUpdates();
            }
            Fragment current = getSupportFragmentManager().findFragmentById(R.id.frameContainerFragment);
            if (current != null) {
                // Forwarded with the codes unchanged to whichever fragment is in the container, if
                // any.
                current.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    // ---------------------------------------------------------------------------------------------
    // Location

    public boolean checkLocationPermission() {
        // Either fine or coarse location counts as granted.
        return ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    public boolean isLocationEnabled() {
        LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // Enabled means GPS or network is on; a missing LocationManager reads as disabled.
        return manager != null && (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
    }

    /**
     * Explains the request first; the system prompt follows the dialog's positive button.
     */
    public void requestLocationPermission(int requestCode) {
        new RunTimePermissionAlertDialog(this, new RunTimePermissionAlertDialog.onLocationAlertListener() {
            @Override
            public void onPositiveButtonClicked() {
                // Both permissions are asked together; the answer arrives in
                // onRequestPermissionsResult with the same request code.
                ActivityCompat.requestPermissions(LandingActivity.this, new String[]{
                        Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, requestCode);
            }

            @Override
            public void onNegativeButtonClicked() {
            }
        }).show();
    }

    public void showLocationAlert() {
        new LocationAlertDialog(this, new LocationAlertDialog.onLocationAlertListener() {
            @Override
            public void onNegativeButtonClicked() {
            }

            @Override
            public void onPositiveButtonClicked() {
                // Opens the system location settings; onResume starts location updates again on
                // return.
                startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
            }
        }, getString(R.string.location_disabled_message)).show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only this activity's own location request is handled here.
        if (requestCode != REQUEST_LOCATION_PERMISSION) {
            return;
        }
        // A grant starts updates at once but does not reopen the reservation; the user taps again.
        if (checkLocationPermission()) {
            startLocationUpdates();
        } else if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
            // Denied for good: only the app settings can grant it now.
            AppUtils.showPermissionRequireDialog(this, getString(R.string.need_permission), getString(R.string.message_need_permission));
        }
    }

    @SuppressLint("MissingPermission")
    private void startLocationUpdates() {
        // Also called from onResume, so it returns quietly without a permission.
        if (!checkLocationPermission()) {
            return;
        }
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        if (locationManager == null) {
            return;
        }
        // Only enabled providers are listed; one turned on later is picked up by the next call,
        // and one already in listenedProviders is skipped.
        for (String provider : locationManager.getProviders(true)) {
            if (!listenedProviders.add(provider)) {
                continue;
            }
            Location last = locationManager.getLastKnownLocation(provider);
            // A last known fix is taken only when newer than the current one, so a stale provider
            // does not overwrite a recent fix.
            if (last != null && (userLocation == null || last.getTime() > userLocation.getTime())) {
                userLocation = last;
            }
            // Updates at most every 10 s or 10 m per provider, delivered on the main thread.
            locationManager.requestLocationUpdates(provider, 10000L, 10f, locationListener, Looper.getMainLooper());
        }
    }

    // ---------------------------------------------------------------------------------------------
    // Intent extras and deep links

    /**
     * Push taps, deep links (extras or data Uri), a mall change and the return from a login that a
     * reservation asked for. Handled extras and Uris are removed, so a restart does not repeat
     * them.
     */
    private void handleIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        // The push extras are removed before tracking, so handling the same intent again does not
        // count the open twice.
        String pushMessageId = intent.getStringExtra("_messageId");
        if (!AppUtils.isValueNull(pushMessageId)) {
            boolean isMarketingCloud = "SFMC".equals(intent.getStringExtra("_sid"));
            intent.removeExtra("_messageId");
            intent.removeExtra("_sid");
            AppUtils.trackNotificationOpenEvent(this, pushMessageId, isMarketingCloud);
        }

        // A mall change wins over every other link: it switches and returns without handling any
        // other extra.
        if (intent.getStringExtra("mallchange") != null || "mallchange".equalsIgnoreCase(intent.getStringExtra("deeplink"))) {
            intent.removeExtra("mallchange");
            intent.removeExtra("deeplink");
            switchMall();
            return;
        }

        String deepLink = intent.getStringExtra("deeplink");
        Uri data = intent.getData();
        if (deepLink != null) {
            String key = null;
            String id = null;
            // The first id key present, in DEEP_LINK_ID_KEYS order, is used; with both shopId and
            // eventId set, shopId wins.
            for (String idKey : DEEP_LINK_ID_KEYS) {
                if (intent.getStringExtra(idKey) != null) {
                    key = idKey;
                    id = intent.getStringExtra(idKey);
                    break;
                }
            }
            // The extras are removed only after this check, so a link that switches malls keeps
            // them on the intent.
            if (switchMallForDeepLink(deepLink)) {
                return;
            }
            intent.removeExtra("deeplink");
            for (String idKey : DEEP_LINK_ID_KEYS) {
                intent.removeExtra(idKey);
            }
            openDeepLink(deepLink, key, id);
        } else if (data != null) {
            openUri(data);
        } else if ("1".equals(intent.getStringExtra("isFromReservation"))) {
            intent.removeExtra("isFromReservation");
            // The event whose reservation asked for the login.
            int eventId = SharedPreferenceManager.getInstance().getInteger(this, "event_id", 0);
            // Zero, the default, means no stored event, and nothing opens.
            if (eventId > 0) {
                // The answer arrives in setEventResponse, which opens the event detail or the
                // events list.
                presenter.callEventsApi("events", String.valueOf(eventId));
            }
        }
    }

    /**
     * A path naming the other mall ("shoppla" while PDC is chosen) switches the mall first; the
     * restarted screen then follows the same intent.
     */
    private boolean switchMallForDeepLink(String deepLink) {
        // Lower-cased, so "ShopPLA" and "shoppla" match alike. Only the ending counts: "shoppdc"
        // while PLA is chosen switches to PDC, and "shoppla" while PLA is chosen returns false.
        String path = deepLink.toLowerCase(Locale.ROOT);
        boolean isPla = AppUtils.isPLASelected(this);
        if ((path.endsWith("pla") && !isPla) || (path.endsWith("pdc") && isPla)) {
            // Stores the other mall: 1 while PLA is chosen, 2 while PDC is, the same values
            // switchMall writes.
            SharedPreferenceManager.getInstance().setInteger(this, "app_theme", isPla ? 1 : 2);
            presenter.changeTheme();
            // true tells callers to stop; nothing is opened here.
            return true;
        }
        return false;
    }

    /**
     * Deep link from a banner ad: an app Uri, or a path with an optional id.
     */
    public void navigateAppAdFbDeeplink(String deepLink, String id) {
        if (AppUtils.isValueNull(deepLink)) {
            return;
        }
        // A string with a scheme separator is parsed as a Uri; any other string is a path.
        if (deepLink.contains("://")) {
            openUri(Uri.parse(deepLink));
        } else if (!switchMallForDeepLink(deepLink)) {
            openDeepLink(deepLink, null, id);
        }
    }

    /**
     * The path is the Uri's last segment (or its "deeplink" query parameter), the id one of the
     * id query parameters.
     */
    private void openUri(Uri uri) {
        // Opaque Uris have no query or path segments, so they are ignored.
        if (!uri.isHierarchical()) {
            return;
        }
        // A deeplink query parameter wins over the last path segment.
        String path = uri.getQueryParameter("deeplink");
        if (path == null) {
            path = uri.getLastPathSegment();
        }
        if (path == null) {
            return;
        }
        if (path.equalsIgnoreCase("mallchange")) {
            // Clearing the data keeps a later handling of the same intent from applying the link
            // again.
            getIntent().setData(null);
            switchMall();
            return;
        }
        String key = null;
        String id = null;
        for (String idKey : DEEP_LINK_ID_KEYS) {
            if (uri.getQueryParameter(idKey) != null) {
                key = idKey;
                id = uri.getQueryParameter(idKey);
                break;
            }
        }
        // The data is cleared only when no mall switch happens.
        if (!switchMallForDeepLink(path)) {
            getIntent().setData(null);
            openDeepLink(path, key, id);
        }
    }

    /**
     * With an id, the matching item's detail (its list when it is not found); the id key is taken
     * from the path when not given. Without an id, the menu screen the path names.
     */
    private void openDeepLink(String path, @Nullable String key, @Nullable String id) {
        String name = path.toLowerCase(Locale.ROOT);
        // With an id, the presenter fetches the item and answers through the matching set…Response
        // or bindInboxMessages, which open the list menu when the answer is null.
        if (!AppUtils.isValueNull(id)) {
            if (key == null) {
                // The key comes from the path prefix, e.g. "dinepla" with id 12 gives dineId and
                // "offers" gives offersId. An unknown prefix leaves null and falls through to the
                // menu search below.
                key = name.startsWith("dine") ? "dineId" : name.startsWith("shop") ? "shopId"
                        : name.startsWith("offer") ? "offersId" : name.startsWith("event") ? "eventId"
                        : name.startsWith("trend") ? "trendsId" : name.startsWith("message") || name.startsWith("inbox") ? "messageId"
                        : null;
            }
            if (key != null) {
                switch (key) {
                    case "messageId":
                        presenter.getMessagesListResponse(path, id);
                        return;
                    case "dineId":
                    // Dine and shop share one presenter call, with the path passed along.
                    case "shopId":
                        presenter.callShopsApi(path, id);
                        return;
                    case "offersId":
                        presenter.callOffersApi(path, id);
                        return;
                    case "eventId":
                        presenter.callEventsApi(path, id);
                        return;
                    case "trendsId":
                        presenter.callTrendsListApi(path, id);
                        return;
                }
            }
        }
        // The menus' English titles name the screens: "shop", "shoppla", "offers", "giftcards" …
        String screen = name.replaceAll("(pla|pdc)$", "").replaceAll("[^a-z]", "");
        // A path made only of a mall suffix or symbols names no screen.
        if (screen.isEmpty()) {
            return;
        }
        for (DynamicMenuModel menu : menus) {
            String title = menu.getEngCompareTitle().toLowerCase(Locale.ROOT).replaceAll("[^a-z]", "");
            // Prefix match in priority order, so the first matching menu wins, e.g. "gift" matches
            // the title "Gift Cards" read as "giftcards".
            if (title.startsWith(screen)) {
                openMenu(menu.getId());
                return;
            }
        }
    }

    // ---------------------------------------------------------------------------------------------
    // Special offers

    private void showSpecialOfferPrompt() {
        // Only logged-in users with an offer the presenter reports as available get the prompt.
        if (!AppUtils.isUserLogIn(this) || !presenter.isSpecialUniqueOfferAvailable()) {
            return;
        }
        List<String> offerIds = presenter.getSpecialUniqueOfferIDs();
        if (offerIds.isEmpty()) {
            return;
        }
        // The boolean tells the dialog that several offers are waiting.
        new SpecialUniqueOfferDialog(this, offerIds.size() > 1, new OnMallReserveListener() {
            @Override
            public void onPositiveButtonClick() {
                // One offer opens its detail directly; several, or one the presenter cannot find,
                // open the offers list. Integer.parseInt throws on an id that is not a number.
                GetOffersListResponse offer = offerIds.size() == 1
                        ? presenter.getOfferObjectForUniqueSpecialOffer(Integer.parseInt(offerIds.get(0))) : null;
                if (offer != null) {
                    navigateToFragment(OffersDetailForEmployeeFragment.newInstance(offer, true, false), true, "Offers Fragment Detail");
                } else {
                    openMenu(R.id.menu_offers);
                }
            }

            @Override
            public void onNegativeButtonClick() {
            }
        }).show();
    }

    // ---------------------------------------------------------------------------------------------
    // LandingMvpView

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void onError(String message) {
        // Empty title, and an OK button that only dismisses.
        AlertUtils.showAlertBox(mContext, "", message, getString(R.string.ok_btn), () -> {
        });
    }

    @Override
    public void setPdcView() {
        applyMallTheme(false);
    }

    @Override
    public void setPlaView() {
        applyMallTheme(true);
    }

    /**
     * Only the logo, bar background, drawer colour and the two landing buttons change; menu items
     * and the inbox badge keep the colours they were built with.
     */
    private void applyMallTheme(boolean isPla) {
        header.ivLogo.setImageResource(isPla ? R.drawable.ic_logo_pla : R.drawable.ic_logo_pdc);
        footer.ivFooterBg.setImageResource(isPla ? R.drawable.img_bg_bottom_blue : R.drawable.img_bg_bottom_red);
        drawer.clDrawerBG.setBackgroundColor(ContextCompat.getColor(this, isPla ? R.color.plaColorPrimary : R.color.pdcColorPrimary));
        int button = isPla ? R.drawable.shape_blue_button_rounded : R.drawable.shape_red_button_rounded;
        content.linearMallReserve.setBackgroundResource(button);
        content.relativeHolidayReserve.setBackgroundResource(button);
    }

    @Override
    public void setDrawerSignInOrOutText() {
        drawer.tvSignInOrOut.setText(AppUtils.isUserLogIn(this) ? R.string.sign_out : R.string.login);
    }

    @Override
    public void setDrawerGoToMallText() {
        // Shows the mall to switch to, not the current one.
        drawer.tvGoToPlaOrPdc.setText(AppUtils.isPLASelected(this) ? R.string.pdc : R.string.pla);
    }

    @Override
    public void setDrawerLanguageText() {
        // Shows the language to switch to, not the current one.
        drawer.tvChangeLanguageTo.setText(AppUtils.isEnglishLanguage(this) ? R.string.language_spanish : R.string.language_english);
    }

    @Override
    public void restartActivity() {
        // finish plus startActivity gives a fresh instance without saved state, so unlike
        // recreate, the banner ads, offer prompt and intent run again.
        finish();
        startActivity(getIntent());
        // No transition animation, so the restart looks like a redraw in place.
        overridePendingTransition(0, 0);
    }

    @Override
    public void setShopResponse(String requestType, String requestValue, GetShopResponse response) {
        // A null response, e.g. for an id that was not found, falls back to the list screen.
        if (response != null) {
            navigateToFragment(ShopsDetailFragment.newInstance(response, false), true, "Shops Fragment Detail");
        } else {
            openMenu(R.id.menu_shops);
        }
    }

    @Override
    public void setDineResponse(String requestType, String requestValue, GetShopResponse response) {
        if (response != null) {
            navigateToFragment(DineDetailFragment.newInstance(response, false), true, "Dine detail fragment");
        } else {
            openMenu(R.id.menu_dines);
        }
    }

    @Override
    public void setEventResponse(String requestType, String requestValue, GetEventListResponse response) {
        // The presenter leaves the loader on when the events came from the API.
        hideLoading();
        if (response != null) {
            navigateToFragment(EventsDetailFragment.newInstance(response), true, "Events Fragment Detail");
        } else {
            openMenu(R.id.menu_events);
        }
    }

    @Override
    public void setOfferResponse(String requestType, String requestValue, GetOffersListResponse response) {
        if (response == null) {
            openMenu(R.id.menu_offers);
        } else if (response.isUniqueUserOffer() || response.getEmployee_only() || response.isSingleUse()) {
            navigateToFragment(OffersDetailForEmployeeFragment.newInstance(response, true, false), true, "Offers Fragment Detail");
        } else {
            navigateToFragment(OffersDetailFragment.newInstance(response), true, "Offers Fragment Detail");
        }
    }

    @Override
    public void setTrendsResponse(String requestType, String requestValue, GetTrendsListResponse response) {
        if (response != null) {
            navigateToFragment(TrendsDetailFragment.newInstance(response), true, "Trends Fragment Detail");
        } else {
            openMenu(R.id.menu_trends);
        }
    }

    @Override
    public void bindInboxMessages(String requestType, String requestValue, InboxMessagesResponse response) {
        if (response != null) {
            navigateToFragment(InboxDetailFragment.newInstance(response), true, "Inbox Fragment Detail");
        } else {
            openMenu(R.id.menu_inbox);
        }
    }

    /**
     * The first argument is the image URL (the presenter always passes "" as the second); "" shows
     * the mall's own image.
     */
    @Override
    public void setLandingBackground(String imageUrl, String unused) {
        // The loader stops whether or not a URL came.
        content.pgBarLandingBG.setVisibility(View.GONE);
        if (AppUtils.isValueNull(imageUrl)) {
            content.ivLanding.setImageResource(AppUtils.isPLASelected(this) ? R.drawable.ic_pla_placeholder : R.drawable.ic_pdc_placeholder);
        } else {
            AppUtils.setImageViewFromUrl(this, imageUrl, content.ivLanding);
        }
    }

    // ---------------------------------------------------------------------------------------------
    // Banner ads

    /**
     * Keeps the ads of the current mall that run today and were not seen yet, and shows them type
     * by type: full, then medium, then small.
     */
    @Override
    public void setBannerAds(List<BannerAdsResponse> bannerAds) {
        // A new list cancels any banner timers still pending and empties the queue.
        bannerHandler.removeCallbacksAndMessages(null);
        pendingBannerAds.clear();
        // Types are queued in this fixed order, so with full and small ads but no medium, full
        // shows first and then small.
        for (String type : new String[]{"full", "medium", "small"}) {
            List<BannerAdsResponse> ofType = new ArrayList<>();
            for (BannerAdsResponse ad : bannerAds) {
                BannerAdsResponse.Malldetail mall = currentMallDetail(ad);
                // An ad is kept when its type matches, it has an unseen detail for the current
                // mall and an image, and either date is missing or today lies between them; a
                // missing date means no date limit.
                if (type.equalsIgnoreCase(ad.getType()) && mall != null && !mall.isAddSeen() && ad.getImage() != null
                        && (ad.getStartDate() == null || ad.getEndDate() == null
                        || TimeUtils.checkIsCurrentDateBetweenTwoDates(ad.getStartDate(), ad.getEndDate()))) {
                    ofType.add(ad);
                }
            }
            // Empty types are not queued, so every queued list has at least one ad and get(0) in
            // showNextBannerType is valid.
            if (!ofType.isEmpty()) {
                pendingBannerAds.add(ofType);
            }
        }
        showNextBannerType();
    }

    @Nullable
    private BannerAdsResponse.Malldetail currentMallDetail(BannerAdsResponse ad) {
        // Mall id 2 while PLA is chosen, 1 otherwise, compared with each Malldetail id.
        int mallId = AppUtils.isPLASelected(this) ? 2 : 1;
        if (ad.getMalldetails() != null) {
            for (BannerAdsResponse.Malldetail mall : ad.getMalldetails()) {
                if (mall.getId() == mallId) {
                    return mall;
                }
            }
        }
        // No detail for this mall means the ad is not shown here.
        return null;
    }

    private void showNextBannerType() {
        // poll returns null once every type was shown, which ends the sequence.
        List<BannerAdsResponse> ads = pendingBannerAds.poll();
        if (ads == null) {
            return;
        }
        // The first ad's type stands for the whole list, since setBannerAds groups by type; any
        // type other than full or medium falls to small.
        String type = ads.get(0).getType();
        if (type.equalsIgnoreCase("full")) {
            showFullBannerAd(ads);
        } else if (type.equalsIgnoreCase("medium")) {
            showMediumBannerAd(ads);
        } else {
            showSmallBannerAd(ads);
        }
    }

    private void showSmallBannerAd(List<BannerAdsResponse> ads) {
        // Inflated straight into the screen container and added last, so it draws above the other
        // content.
        BannerAdSmallBinding binding = BannerAdSmallBinding.inflate(getLayoutInflater(), screenContainer.getRoot(), true);
        anchorAboveFooter(binding.getRoot());
        BannerAdPagerAdapter adapter = new BannerAdPagerAdapter(this, ads, BANNER_TYPE_SMALL);
        adapter.setImageRoundedCornor(true);
        binding.vpSmallBannerAd.setAdapter(adapter);
        binding.indicatorSmallBannerAd.setViewPager(binding.vpSmallBannerAd);
        // One-element arrays, so the pager runnable and the close listener share the start time
        // and the closed flag.
        long[] shownAt = {SystemClock.elapsedRealtime()};
        boolean[] closed = {false};
        Runnable runnable = bannerPager(ads, closed, binding.vpSmallBannerAd, binding.constraintSmallBannerAd);
        binding.ivCloseBannerAd.setOnClickListener(new SmallBannerAdCloseListener(this, shownAt,
                bannerHandler, runnable, ads, closed, binding.vpSmallBannerAd, binding.constraintSmallBannerAd));
        // The first page stays for the first ad's duration before the runnable advances.
        bannerHandler.postDelayed(runnable, pageMillis(ads.get(0)));
    }

    /**
     * Called by SmallBannerAdCloseListener with the state showSmallBannerAd handed to it.
     */
    void closeSmallBannerAd(long[] shownAt, Handler handler, Runnable runnable,
            List list, boolean[] closed, BannerAdsViewPager viewPager, ConstraintLayout container, View view) {
        closeBannerAd(shownAt, handler, runnable, list, closed, viewPager, container);
    }

    private void showMediumBannerAd(List<BannerAdsResponse> ads) {
        BannerAdMediumBinding binding = BannerAdMediumBinding.inflate(getLayoutInflater(), screenContainer.getRoot(), true);
        anchorAboveFooter(binding.getRoot());
        BannerAdPagerAdapter adapter = new BannerAdPagerAdapter(this, ads, BANNER_TYPE_MEDIUM);
        adapter.setImageRoundedCornor(true);
        binding.vpMediumBannerAd.setAdapter(adapter);
        binding.indicatorMediumBannerAd.setViewPager(binding.vpMediumBannerAd);
        long[] shownAt = {SystemClock.elapsedRealtime()};
        boolean[] closed = {false};
        Runnable runnable = bannerPager(ads, closed, binding.vpMediumBannerAd, binding.constraintMeduimBannerAd);
        binding.ivCloseMediumBannerAd.setOnClickListener(new MediumBannerAdCloseListener(this, shownAt,
                bannerHandler, runnable, ads, closed, binding.vpMediumBannerAd, binding.constraintMeduimBannerAd));
        bannerHandler.postDelayed(runnable, pageMillis(ads.get(0)));
    }

    /**
     * Called by MediumBannerAdCloseListener with the state showMediumBannerAd handed to it.
     */
    void closeMediumBannerAd(long[] shownAt, Handler handler, Runnable runnable,
            List list, boolean[] closed, BannerAdsViewPager viewPager, ConstraintLayout container, View view) {
        closeBannerAd(shownAt, handler, runnable, list, closed, viewPager, container);
    }

    private void showFullBannerAd(List<BannerAdsResponse> ads) {
        BannerAdFullBinding binding = BannerAdFullBinding.inflate(getLayoutInflater(), screenContainer.getRoot(), true);
        BannerAdPagerAdapter adapter = new BannerAdPagerAdapter(this, ads, BANNER_TYPE_FULL);
        // Full banners keep square corners and are not anchored above the footer.
        adapter.setImageRoundedCornor(false);
        binding.vpFullBannerAd.setAdapter(adapter);
        binding.indicatorFullBannerAd.setViewPager(binding.vpFullBannerAd);
        long[] shownAt = {SystemClock.elapsedRealtime()};
        boolean[] closed = {false};
        Runnable runnable = bannerPager(ads, closed, binding.vpFullBannerAd, binding.constraintFullBannerAd);
        binding.ivCloseBannerFullAd.setOnClickListener(new FullBannerAdCloseListener(this, shownAt,
                bannerHandler, runnable, ads, closed, binding.vpFullBannerAd, binding.constraintFullBannerAd));
        bannerHandler.postDelayed(runnable, pageMillis(ads.get(0)));
    }

    /**
     * Called by FullBannerAdCloseListener with the state showFullBannerAd handed to it.
     */
    void closeFullBannerAd(long[] shownAt, Handler handler, Runnable runnable,
            List list, boolean[] closed, BannerAdsViewPager viewPager, ConstraintLayout container, View view) {
        closeBannerAd(shownAt, handler, runnable, list, closed, viewPager, container);
    }

    /**
     * Small and medium banners (top corners rounded) sit on the bottom bar.
     */
    private void anchorAboveFooter(View banner) {
        // The cast needs the screen container to be a ConstraintLayout; the banner's bottom is
        // then tied to the footer's top.
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) banner.getLayoutParams();
        params.bottomToTop = R.id.layoutFooter;
        banner.setLayoutParams(params);
    }

    /**
     * Shows each page for its ad's duration; after the last page the banner ends.
     */
    private Runnable bannerPager(List<BannerAdsResponse> ads, boolean[] closed, BannerAdsViewPager viewPager, ConstraintLayout bannerView) {
        return new Runnable() {
            @Override
            public void run() {
                // A close tap sets the flag, so a run that was already queued does nothing.
                if (closed[0]) {
                    return;
                }
                int next = viewPager.getCurrentItem() + 1;
                // With 3 ads, pages 0, 1 and 2 each show for their own ad's time; the run after
                // page 2 finds next equal to 3 and ends the banner.
                if (next < ads.size()) {
                    viewPager.setCurrentItem(next);
                    // Reposts itself with the time of the page just turned to.
                    bannerHandler.postDelayed(this, pageMillis(ads.get(next)));
                } else {
                    // Marks the banner finished, so any run still queued exits.
                    closed[0] = true;
                    endBannerType(ads, bannerView);
                }
            }
        };
    }

    private void closeBannerAd(long[] shownAt, Handler handler, Runnable runnable, List list, boolean[] closed,
            BannerAdsViewPager viewPager, ConstraintLayout container) {
        // The flag and removeCallbacks together stop the pager, whether its run is queued or
        // already about to check the flag.
        closed[0] = true;
        handler.removeCallbacks(runnable);
        // The ad on the current page is the one reported as closed.
        BannerAdsResponse shown = (BannerAdsResponse) list.get(viewPager.getCurrentItem());
        Bundle params = new Bundle();
        params.putString("value", String.valueOf(shown.getId()));
        // Whole seconds on screen since the banner appeared, rounded down, e.g. 7400 ms gives 7.
        params.putLong("seconds", (SystemClock.elapsedRealtime() - shownAt[0]) / 1000);
        AppUtils.trackClickedItemsWithParam("banner_ad_close", params, this);
        @SuppressWarnings("unchecked")
        List<BannerAdsResponse> ads = (List<BannerAdsResponse>) list;
        // A closed banner counts as seen too and still starts the pause before the next type.
        endBannerType(ads, container);
    }

    /**
     * Removes the banner, marks its ads seen for this mall and shows the next type after the
     * mall's pause between banner ads.
     */
    private void endBannerType(List<BannerAdsResponse> ads, View bannerView) {
        bannerView.setVisibility(View.GONE);
        // The view is removed from the container, so every banner is inflated fresh.
        screenContainer.getRoot().removeView(bannerView);
        int secondsBetween = 0;
        for (BannerAdsResponse ad : ads) {
            BannerAdsResponse.Malldetail mall = currentMallDetail(ad);
            if (mall != null) {
                mall.setAddSeen(true);
                // The last ad with a detail for this mall sets the pause, e.g. values 3 then 10
                // give 10 s; with no detail at all it stays 0 and the next type follows at once.
                secondsBetween = mall.getSecondsBetweenBannerAds();
            }
        }
        // Posted even when the queue is empty; showNextBannerType then does nothing.
        bannerHandler.postDelayed(this::showNextBannerType, secondsBetween * 1000L);
    }

    private static long pageMillis(BannerAdsResponse ad) {
        // E.g. a duration of 8 gives 8000 ms, while 0 or less gives 5000 ms.
        return (ad.getDuration() > 0 ? ad.getDuration() : DEFAULT_BANNER_SECONDS) * 1000L;
    }
}
