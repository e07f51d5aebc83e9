/*
 * Shows a search screen that filters a locally built list of entries as the user types, and merges
 * in the results of the presenter's autocomplete call. setAdapter builds searchList once from the
 * data handler's cached search data: it removes offers the presenter reports as redeemed, appends
 * fixed amenity entries and sorts everything by localised name, so initView must create the
 * presenter before calling it. Each text change restarts a 100 ms timer, and its task asks the
 * presenter for autocomplete content; the answer arrives in adaptMindExpressImagesIds, which
 * filters searchList, adds remote suggestions and matching tenants, and hands the merged list to
 * the adapter. Row clicks open a product list or go through the presenter, and the navigateTo
 * callbacks then find the cached record by id and push its detail screen; isBackStacked, shared by
 * the click handler and the timer task, makes one pending query be skipped after such a click.
 */
package com.zalbelia.dev.fragment.search;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.zalbelia.dev.R;
import com.zalbelia.dev.activity.landing.LandingActivity;
import com.zalbelia.dev.adapter.ZALBELIACore;
import com.zalbelia.dev.adapter.models.adaptmind.response.AdaptMindSearchModel;
import com.zalbelia.dev.adapter.models.adaptmind.response.ExpressImageId;
import com.zalbelia.dev.adapter.models.adaptmind.response.QuerySuggestion;
import com.zalbelia.dev.adapter.models.adaptmind.response.Restaurant;
import com.zalbelia.dev.adapter.models.adaptmind.response.Service;
import com.zalbelia.dev.adapter.models.adaptmind.response.Store;
import com.zalbelia.dev.adapter.models.response.GetEventListResponse;
import com.zalbelia.dev.adapter.models.response.GetOffersListResponse;
import com.zalbelia.dev.adapter.models.response.GetSearchDataHolder;
import com.zalbelia.dev.adapter.models.response.GetShopResponse;
import com.zalbelia.dev.adapter.models.response.GetTrendsListResponse;
import com.zalbelia.dev.adapter.utils.MainType;
import com.zalbelia.dev.base.BaseFragment;
import com.zalbelia.dev.fragment.allproducts.ViewAllProductsFragment;
import com.zalbelia.dev.fragment.dine.dinedetail.DineDetailFragment;
import com.zalbelia.dev.fragment.events.eventsdetail.EventsDetailFragment;
import com.zalbelia.dev.fragment.map.MapFragment;
import com.zalbelia.dev.fragment.offers.offersdetail.OffersDetailFragment;
import com.zalbelia.dev.fragment.shop.shopsdetail.ShopsDetailFragment;
import com.zalbelia.dev.fragment.trends.trendsdetail.TrendsDetailFragment;
import com.zalbelia.dev.interfaces.ItemClickCallback;
import com.zalbelia.dev.utils.AppUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.TreeSet;

public class SearchFragment extends BaseFragment implements TextWatcher, SearchMvpView,
        ItemClickCallback<GetSearchDataHolder> {

    private AppCompatEditText etSearch;
    private AppCompatTextView tvClear;
    private AppCompatImageView ivCloseSearch;
    /**
     * The full candidate list, filled once by setAdapter and reused by every query;
     * adaptMindExpressImagesIds filters it, and the get*List helpers look entries up in it by id,
     * so the same objects are shared and mutated across queries.
     */
    private final List<GetSearchDataHolder> searchList = new ArrayList<>();
    private RecyclerView rvSearchList;
    /**
     * Stays null when setAdapter finds no cached search data; in that case
     * adaptMindExpressImagesIds computes results but never displays them.
     */
    private SearchAdapter searchAdapter;
    /**
     * Replaced on every keystroke, because a cancelled Timer cannot schedule new tasks.
     */
    private Timer timer = new Timer();
    /**
     * Read once in initView and passed to the adapter and to each autocomplete request, while
     * setBottomBarBackgroundImage and the amenity choice read AppUtils again each time.
     */
    private boolean isPLASelected = false;
    /**
     * Set to true just before navigating away from a result; the next timer task that runs sees
     * it, skips its query and resets it to false, so exactly one pending query is dropped.
     */
    private boolean isBackStacked = false;
    private SearchPresenter<SearchMvpView> presenter;

    /**
     * onCreateView inflates the layout itself and never uses this value.
     */
    @Override
    public int setContentView() {
        return 0;
    }

    /**
     * No title is supplied; initView and onResume keep the toolbar hidden on this screen.
     */
    @Override
    public String getFragmentTitle() {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // When mView is already set, it is returned unchanged, so the themed inflation below runs
        // only when there is no existing view.
        if (mView != null) {
            return mView;
        }
        // The theme follows AppUtils.isPLASelected: true picks PlaThemeApp, false picks
        // PdcThemeApp.
        int theme = !AppUtils.isPLASelected(mContext) ? R.style.PdcThemeApp : R.style.PlaThemeApp;
        // Cloning the inflater with a ContextThemeWrapper makes theme attributes in the layout
        // resolve against the chosen theme without changing the activity's own theme.
        LayoutInflater localInflater = inflater.cloneInContext(new ContextThemeWrapper(mContext, theme));
        return localInflater.inflate(R.layout.fragment_search, container, false);
    }

    @Override
    public void initView(View rootView, Bundle savedInstanceState) {
        etSearch = rootView.findViewById(R.id.etSearch);
        tvClear = rootView.findViewById(R.id.tvClear);
        ivCloseSearch = rootView.findViewById(R.id.ivCloseSearch);
        rvSearchList = rootView.findViewById(R.id.rvSearchList);
        // Captured here and used for the adapter and for presenter requests; later changes to the
        // selection are not picked up by this fragment instance.
        isPLASelected = AppUtils.isPLASelected(requireContext());

        // Must come before setAdapter below, because its redeemed-offer filter calls
        // presenter.checkIfRedeemOrNot; the shared compositeDisposable lets the presenter register
        // its subscriptions with the fragment.
        presenter = new SearchPresenter<>(ZALBELIACore.getInstance(), compositeDisposable);
        presenter.onAttach(this);
        // Runs before setAdapter, so whatever it sets up on the presenter is in place when the
        // redeemed-offer check is made.
        presenter.setRedeemOffersAndUserDetails();

        // Focus goes to the search field so the keyboard shown next types into it straight away.
        etSearch.requestFocus();

        showKeyboard(etSearch);
        ((LandingActivity) mContext).hideToolbar();
        // Sets both the bottom bar image and the list background for the current selection; the
        // bottom bar part is overwritten two calls later.
        setBottomBarBackgroundImage();
        AppUtils.trackCurrentScreen(mActivity, "Search");
        ((LandingActivity) mContext).setBottamBarImage(R.drawable.img_bg_bottom_no_color);
        // Builds searchList and attaches an empty adapter; rows appear only after the first query
        // result reaches filterList.
        setAdapter();
        ((LandingActivity) mContext).scrollEvent(rvSearchList);
    }

    @Override
    public void onResume() {
        // Hides the toolbar again each time the fragment resumes, since onClick's close path and
        // other screens show it.
        super.onResume();
        ((LandingActivity) mContext).hideToolbar();
    }

    /**
     * Picks the blue or red bottom bar and list background from AppUtils.isPLASelected. initView
     * calls it, and so do the clear button and an emptied query, to restore the idle look.
     */
    private void setBottomBarBackgroundImage() {
        if (AppUtils.isPLASelected(mContext)) {
            ((LandingActivity) mContext).setBottamBarImage(R.drawable.img_bg_bottom_blue);
            rvSearchList.setBackgroundResource(R.drawable.img_blue_search_result_bg);
        } else {
            ((LandingActivity) mContext).setBottamBarImage(R.drawable.img_bg_bottom_red);
            rvSearchList.setBackgroundResource(R.drawable.img_red_search_result_bg);
        }
    }

    private void setAdapter() {
        // When the cached search list is null, nothing is built: searchList stays empty,
        // searchAdapter stays null and later query results are never shown.
        if (ZALBELIACore.getInstance().getDataHandler().getSearchList() != null) {
            // Clearing first makes a second call rebuild the list instead of adding duplicates.
            searchList.clear();
            searchList.addAll(ZALBELIACore.getInstance().getDataHandler().getSearchList());
            try {
                if (searchList.size() > 0) {
                    // Drop offers the user has already redeemed
                    List<GetSearchDataHolder> searchList1 = new ArrayList<>(searchList);
                    for (int i = 0; i < searchList1.size(); i++) {
                        GetSearchDataHolder getSearchDataHolder = searchList1.get(i);
                        if (getSearchDataHolder.isOffer() && presenter.checkIfRedeemOrNot(getSearchDataHolder)) {
                            // remove(Object) takes out the first element equal to the entry, found
                            // with equals.
                            searchList.remove(getSearchDataHolder);
                        }
                    }
                    searchList1.clear();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Amenities are appended after the redeemed filter, so they are never checked by it,
            // and they are added only when the cached list was non-null.
            searchList.addAll(AppUtils.isPLASelected(mContext) ? addPLAAmenities() : addPDCAmenities());


            // Both amenity lists are non-empty (13 and 8 entries), so this check holds whenever
            // the block is reached.
            if (searchList.size() > 0) {
                // Case-insensitive order by localised name; for example "atm" sorts before
                // "Bakery", although a plain compareTo would put the uppercase "B" first. The sort
                // runs before the adapter exists, and filtering later keeps entries in this order.
                Collections.sort(searchList, (item1, item2) ->
                        item1.getLocalisedName(mContext).compareToIgnoreCase(item2.getLocalisedName(mContext)));
                // The adapter starts with no items; adaptMindExpressImagesIds fills it through
                // filterList.
                searchAdapter = new SearchAdapter(isPLASelected, this);
                rvSearchList.setAdapter(searchAdapter);
                rvSearchList.setVisibility(View.VISIBLE);

            }
        }
    }

    /**
     * Builds the 13 fixed amenity entries used when AppUtils.isPLASelected is true, each with type
     * "type_amenity" and mall id 2. Each name is three string resources joined by single spaces:
     * the show text, the amenity and the on-map text.
     */
    private List<GetSearchDataHolder> addPLAAmenities() {
        List<GetSearchDataHolder> list = new ArrayList<>();

        GetSearchDataHolder getSearchDataHolder1 = new GetSearchDataHolder();
        getSearchDataHolder1.setId(3967);
        // name and nameEs get the same text, built from resources in the current locale, so both
        // fields hold the same wording.
        getSearchDataHolder1.setName(String.format("%s %s %s", getString(R.string.show), getString(R.string.restrooms), getString(R.string.on_map)));
        getSearchDataHolder1.setNameEs(String.format("%s %s %s", getString(R.string.show), getString(R.string.restrooms), getString(R.string.on_map)));
        // Amenities in this list carry mall id 2; addPDCAmenities uses 1 for the same ids.
        getSearchDataHolder1.addMallId(2);
        getSearchDataHolder1.setType("type_amenity");

        GetSearchDataHolder getSearchDataHolder2 = new GetSearchDataHolder();
        getSearchDataHolder2.setId(3968);
        getSearchDataHolder2.setName(String.format("%s %s %s", getString(R.string.show), getString(R.string.parking), getString(R.string.on_map)));
        getSearchDataHolder2.setNameEs(String.format("%s %s %s", getString(R.string.show), getString(R.string.parking), getString(R.string.on_map)));
        getSearchDataHolder2.addMallId(2);
        getSearchDataHolder2.setType("type_amenity");

        GetSearchDataHolder getSearchDataHolder3 = new GetSearchDataHolder();
        getSearchDataHolder3.setId(4093);
        getSearchDataHolder3.setName(String.format("%s %s %s", getString(R.string.show), getString(R.string.atm), getString(R.string.on_map)));
        getSearchDataHolder3.setNameEs(String.format("%s %s %s", getString(R.string.show), getString(R.string.atm), getString(R.string.on_map)));
        getSearchDataHolder3.addMallId(2);
        getSearchDataHolder3.setType("type_amenity");

        GetSearchDataHolder getSearchDataHolder4 = new GetSearchDataHolder();
        getSearchDataHolder4.setId(4094);
        getSearchDataHolder4.setName(String.format("%s %s %s", getString(R.string.show), getString(R.string.defibrillators), getString(R.string.on_map)));
        getSearchDataHolder4.setNameEs(String.format("%s %s %s", getString(R.string.show), getString(R.string.defibrillators), getString(R.string.on_map)));
        getSearchDataHolder4.addMallId(2);
        getSearchDataHolder4.setType("type_amenity");

        GetSearchDataHolder getSearchDataHolder5 = new GetSearchDataHolder();
        getSearchDataHolder5.setId(4095);
        getSearchDataHolder5.setName(String.format("%s %s %s", getString(R.string.show), getString(R.string.diaper_change), getString(R.string.on_map)));
        getSearchDataHolder5.setNameEs(String.format("%s %s %s", getString(R.string.show), getString(R.string.diaper_change), getString(R.string.on_map)));
        getSearchDataHolder5.addMallId(2);
        getSearchDataHolder5.setType("type_amenity");

        GetSearchDataHolder getSearchDataHolder7 = new GetSearchDataHolder();
        getSearchDataHolder7.setId(4097);
        getSearchDataHolder7.setName(String.format("%s %s %s", getString(R.string.show), getString(R.string.food_court), getString(R.string.on_map)));
        getSearchDataHolder7.setNameEs(String.format("%s %s %s", getString(R.string.show), getString(R.string.food_court), getString(R.string.on_map)));
        getSearchDataHolder7.addMallId(2);
        getSearchDataHolder7.setType("type_amenity");

        GetSearchDataHolder getSearchDataHolder8 = new GetSearchDataHolder();
        getSearchDataHolder8.setId(4098);
        getSearchDataHolder8.setName(String.format("%s %s %s", getString(R.string.show), getString(R.string.kids_play_area), getString(R.string.on_map)));
        getSearchDataHolder8.setNameEs(String.format("%s %s %s", getString(R.string.show), getString(R.string.kids_play_area), getString(R.string.on_map)));
        getSearchDataHolder8.addMallId(2);
        getSearchDataHolder8.setType("type_amenity");

        GetSearchDataHolder getSearchDataHolder9 = new GetSearchDataHolder();
        getSearchDataHolder9.setId(4099);
        getSearchDataHolder9.setName(String.format("%s %s %s", getString(R.string.show), getString(R.string.nursing_room), getString(R.string.on_map)));
        getSearchDataHolder9.setNameEs(String.format("%s %s %s", getString(R.string.show), getString(R.string.nursing_room), getString(R.string.on_map)));
        getSearchDataHolder9.addMallId(2);
        getSearchDataHolder9.setType("type_amenity");

        GetSearchDataHolder getSearchDataHolder11 = new GetSearchDataHolder();
        getSearchDataHolder11.setId(4101);
        getSearchDataHolder11.setName(String.format("%s %s %s", getString(R.string.show), getString(R.string.taxi), getString(R.string.on_map)));
        getSearchDataHolder11.setNameEs(String.format("%s %s %s", getString(R.string.show), getString(R.string.taxi), getString(R.string.on_map)));
        getSearchDataHolder11.addMallId(2);
        getSearchDataHolder11.setType("type_amenity");

        GetSearchDataHolder getSearchDataHolder12 = new GetSearchDataHolder();
        getSearchDataHolder12.setId(4102);
        getSearchDataHolder12.setName(String.format("%s %s %s", getString(R.string.show), getString(R.string.trolley), getString(R.string.on_map)));
        getSearchDataHolder12.setNameEs(String.format("%s %s %s", getString(R.string.show), getString(R.string.trolley), getString(R.string.on_map)));
        getSearchDataHolder12.addMallId(2);
        getSearchDataHolder12.setType("type_amenity");

        GetSearchDataHolder getSearchDataHolder13 = new GetSearchDataHolder();
        getSearchDataHolder13.setId(4212);
        getSearchDataHolder13.setName(String.format("%s %s %s", getString(R.string.show), getString(R.string.shoe_shine), getString(R.string.on_map)));
        getSearchDataHolder13.setNameEs(String.format("%s %s %s", getString(R.string.show), getString(R.string.shoe_shine), getString(R.string.on_map)));
        getSearchDataHolder13.addMallId(2);
        getSearchDataHolder13.setType("type_amenity");


        GetSearchDataHolder getSearchDataHolder21 = new GetSearchDataHolder();
        getSearchDataHolder21.setId(4213);
        getSearchDataHolder21.setName(String.format("%s %s %s", getString(R.string.show), getString(R.string.uber), getString(R.string.on_map)));
        getSearchDataHolder21.setNameEs(String.format("%s %s %s", getString(R.string.show), getString(R.string.uber), getString(R.string.on_map)));
        getSearchDataHolder21.addMallId(2);
        getSearchDataHolder21.setType("type_amenity");

        GetSearchDataHolder getSearchDataHolder22 = new GetSearchDataHolder();
        getSearchDataHolder22.setId(4214);
        getSearchDataHolder22.setName(String.format("%s %s %s", getString(R.string.show), getString(R.string.valet), getString(R.string.on_map)));
        getSearchDataHolder22.setNameEs(String.format("%s %s %s", getString(R.string.show), getString(R.string.valet), getString(R.string.on_map)));
        getSearchDataHolder22.addMallId(2);
        getSearchDataHolder22.setType("type_amenity");

        // Insertion order does not matter, because setAdapter sorts the combined list afterwards.
        list.add(getSearchDataHolder1);
        list.add(getSearchDataHolder2);
        list.add(getSearchDataHolder3);
        list.add(getSearchDataHolder4);
        list.add(getSearchDataHolder5);
        list.add(getSearchDataHolder7);
        list.add(getSearchDataHolder8);
        list.add(getSearchDataHolder9);
        list.add(getSearchDataHolder11);
        list.add(getSearchDataHolder12);
        list.add(getSearchDataHolder13);
        list.add(getSearchDataHolder21);
        list.add(getSearchDataHolder22);


        return list;

    }

    /**
     * Builds the 8 fixed amenity entries used when AppUtils.isPLASelected is false, with mall id
     * 1. It shares ids 3967 to 4097 and 4101 with addPLAAmenities, adds 4100, and has none of
     * 4098, 4099, 4102 or 4212 to 4214.
     */
    private List<GetSearchDataHolder> addPDCAmenities() {
        List<GetSearchDataHolder> list = new ArrayList<>();

        GetSearchDataHolder getSearchDataHolder1 = new GetSearchDataHolder();
        getSearchDataHolder1.setId(3967);
        getSearchDataHolder1.setName(String.format("%s %s %s", getString(R.string.show), getString(R.string.restrooms), getString(R.string.on_map)));
        getSearchDataHolder1.setNameEs(String.format("%s %s %s", getString(R.string.show), getString(R.string.restrooms), getString(R.string.on_map)));
        getSearchDataHolder1.addMallId(1);
        getSearchDataHolder1.setType("type_amenity");


        GetSearchDataHolder getSearchDataHolder2 = new GetSearchDataHolder();
        getSearchDataHolder2.setId(3968);
        getSearchDataHolder2.setName(String.format("%s %s %s", getString(R.string.show), getString(R.string.parking), getString(R.string.on_map)));
        getSearchDataHolder2.setNameEs(String.format("%s %s %s", getString(R.string.show), getString(R.string.parking), getString(R.string.on_map)));
        getSearchDataHolder2.addMallId(1);
        getSearchDataHolder2.setType("type_amenity");

        GetSearchDataHolder getSearchDataHolder3 = new GetSearchDataHolder();
        getSearchDataHolder3.setId(4093);
        getSearchDataHolder3.setName(String.format("%s %s %s", getString(R.string.show), getString(R.string.atm), getString(R.string.on_map)));
        getSearchDataHolder3.setNameEs(String.format("%s %s %s", getString(R.string.show), getString(R.string.atm), getString(R.string.on_map)));
        getSearchDataHolder3.addMallId(1);
        getSearchDataHolder3.setType("type_amenity");

        GetSearchDataHolder getSearchDataHolder4 = new GetSearchDataHolder();
        getSearchDataHolder4.setId(4094);
        getSearchDataHolder4.setName(String.format("%s %s %s", getString(R.string.show), getString(R.string.defibrillators), getString(R.string.on_map)));
        getSearchDataHolder4.setNameEs(String.format("%s %s %s", getString(R.string.show), getString(R.string.defibrillators), getString(R.string.on_map)));
        getSearchDataHolder4.addMallId(1);
        getSearchDataHolder4.setType("type_amenity");

        GetSearchDataHolder getSearchDataHolder5 = new GetSearchDataHolder();
        getSearchDataHolder5.setId(4095);
        getSearchDataHolder5.setName(String.format("%s %s %s", getString(R.string.show), getString(R.string.diaper_change), getString(R.string.on_map)));
        getSearchDataHolder5.setNameEs(String.format("%s %s %s", getString(R.string.show), getString(R.string.diaper_change), getString(R.string.on_map)));
        getSearchDataHolder5.addMallId(1);
        getSearchDataHolder5.setType("type_amenity");

        GetSearchDataHolder getSearchDataHolder7 = new GetSearchDataHolder();
        getSearchDataHolder7.setId(4097);
        getSearchDataHolder7.setName(String.format("%s %s %s", getString(R.string.show), getString(R.string.food_court), getString(R.string.on_map)));
        getSearchDataHolder7.setNameEs(String.format("%s %s %s", getString(R.string.show), getString(R.string.food_court), getString(R.string.on_map)));
        getSearchDataHolder7.addMallId(1);
        getSearchDataHolder7.setType("type_amenity");

        GetSearchDataHolder getSearchDataHolder10 = new GetSearchDataHolder();
        getSearchDataHolder10.setId(4100);
        getSearchDataHolder10.setName(String.format("%s %s %s", getString(R.string.show), getString(R.string.restaurant), getString(R.string.on_map)));
        getSearchDataHolder10.setNameEs(String.format("%s %s %s", getString(R.string.show), getString(R.string.restaurant), getString(R.string.on_map)));
        getSearchDataHolder10.addMallId(1);
        getSearchDataHolder10.setType("type_amenity");

        GetSearchDataHolder getSearchDataHolder11 = new GetSearchDataHolder();
        getSearchDataHolder11.setId(4101);
        getSearchDataHolder11.setName(String.format("%s %s %s", getString(R.string.show), getString(R.string.taxi), getString(R.string.on_map)));
        getSearchDataHolder11.setNameEs(String.format("%s %s %s", getString(R.string.show), getString(R.string.taxi), getString(R.string.on_map)));
        getSearchDataHolder11.addMallId(1);
        getSearchDataHolder11.setType("type_amenity");

        list.add(getSearchDataHolder1);
        list.add(getSearchDataHolder2);
        list.add(getSearchDataHolder3);
        list.add(getSearchDataHolder4);
        list.add(getSearchDataHolder5);
        list.add(getSearchDataHolder7);
        list.add(getSearchDataHolder10);
        list.add(getSearchDataHolder11);


        return list;

    }

    @Override
    public void setListeners() {
        // The fragment itself is the click listener for both buttons and the text watcher for the
        // field; onClick and afterTextChanged below handle them.
        tvClear.setOnClickListener(this);
        ivCloseSearch.setOnClickListener(this);
        etSearch.addTextChangedListener(this);
    }

    @Override
    public void onClick(View v) {
        // The keyboard is hidden first for either button.
        hideKeyboard(requireActivity());
        switch (v.getId()) {
            case R.id.tvClear:
                // Emptying the text also fires afterTextChanged, which 100 ms later finds the
                // field empty and hides the list again; the direct calls here change the screen at
                // once.
                etSearch.setText("");
                rvSearchList.setVisibility(View.GONE);
                setBottomBarBackgroundImage();
                break;
            // The toolbar is shown before going back because this screen hid it in initView and
            // onResume.
            case R.id.ivCloseSearch:
                ((LandingActivity) mContext).showToolbar();
                ((LandingActivity) mContext).onBackPressed();
                break;
        }
    }

    /**
     * Unused; all work happens in afterTextChanged.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * Typing "a" and then "b" within 100 ms cancels the first task, so only one request, for "ab",
     * is made once typing pauses for 100 ms.
     */
    @Override
    public void afterTextChanged(Editable s) {

        // Debounce: restart the delay on every change
        timer.cancel();
        timer = new Timer();
        // The task runs on the Timer's background thread, so all view work is posted to the UI
        // thread with runOnUiThread.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // isBackStacked is read on the timer thread; when a result click set it, this run
                // does nothing except reset it.
                if (!isBackStacked) {
                    mActivity.runOnUiThread(() -> {
                        // The fragment may have been removed during the delay; touching views or
                        // the presenter then is skipped.
                        if (isAdded() && !isDetached()) {
                            // The field's current text decides the branch: non-empty text by
                            // AppUtils.isValueNull shows the list and queries, otherwise the idle
                            // look is restored.
                            if (etSearch.getText() != null && !AppUtils.isValueNull(etSearch.getText().toString())) {
                                ((LandingActivity) mContext).setBottamBarImage(R.drawable.img_bg_bottom_no_color);
                                rvSearchList.setVisibility(View.VISIBLE);
                                // s is the field's Editable, so toString here reads the text at
                                // run time, not at the moment of the keystroke.
                                presenter.getAdaptMindAutoCompleteSearchContent(s.toString(), isPLASelected);
                            } else {
                                rvSearchList.setVisibility(View.GONE);
                                setBottomBarBackgroundImage();
                            }
                        }
                    });
                } else {
                    // Resetting here means only the first task after a click is skipped; the next
                    // edit queries normally.
                    isBackStacked = false;
                }
            }
        }, 100);
    }

    /**
     * Presenter errors leave the screen unchanged; no message is shown.
     */
    @Override
    public void onError(String title, String msg) {

    }


    @Override
    public void onItemClick(View view, GetSearchDataHolder getSearchDataHolder, int position) {
        // Hides the keyboard before any navigation.
        hideKeyboard(mActivity);
        if (view.getId() == R.id.tvSearchResult) {
            // A query suggestion opens the product list for the suggestion's name and marks the
            // plaza-plus menu as selected.
            if (getSearchDataHolder.getMainType() == MainType.QUERY_SUGGESTION) {
                // Set before navigating, so a timer task still pending from the last keystroke
                // does not start a new query.
                isBackStacked = true;
                ((LandingActivity) mContext).setAllBottomMenuInactive();
                ((LandingActivity) mContext).setBottamBarImage(R.drawable.img_bg_bottom_orange);
                ((LandingActivity) mContext).setBottomMenuSelected(R.id.menu_plaza_plus);
                ((LandingActivity) mContext).navigateToFragment(new ViewAllProductsFragment(getSearchDataHolder.getName()), true, "View All Products");
            } else {
                isBackStacked = true;
                // Other kinds are handed to the presenter, which picks the detail screen; the
                // navigateTo callbacks below do the actual navigation.
                presenter.navigateToRelatedDetailPage(getSearchDataHolder);
            }
        } else if (view.getId() == R.id.tvViewAllProducts) {
            isBackStacked = true;
            ((LandingActivity) mContext).setAllBottomMenuInactive();
            ((LandingActivity) mContext).setBottamBarImage(R.drawable.img_bg_bottom_orange);
            ((LandingActivity) mContext).setBottomMenuSelected(R.id.menu_plaza_plus);
            ((LandingActivity) mContext).navigateToFragment(new ViewAllProductsFragment(getSearchDataHolder.getName()), true, "View All Products");
        }
    }

    @Override
    public void adaptMindExpressImagesIds(String query, List<AdaptMindSearchModel> ids,
                                          List<QuerySuggestion> querySuggestionList,
                                          List<Service> serviceList,
                                          List<Store> storeList,
                                          List<Restaurant> restaurantList) {
        // Tracks every query that returns, even when it ends up with no rows.
        AppUtils.trackClickedItemsToSearch(query, mContext);
        // A TreeSet keeps entries in the element type's own ordering and drops any that compare as
        // equal to one already present.
        Set<GetSearchDataHolder> filteredList = new TreeSet<>();
        GetSearchDataHolder item;
        for (GetSearchDataHolder getSearchDataHolder :
                searchList) {
            // Entries are reused from searchList on every query, so the remote id and button flag
            // from the previous query are cleared first; without this a button could stay on for
            // an entry the new query does not name.
            getSearchDataHolder.setAdaptMindId("");
            getSearchDataHolder.setAllProductButtonVisibility(false);

            // Matches when the localised name contains the query ignoring case, or when keywords
            // are set and contain it; && binds tighter than ||, so the keyword test applies only
            // to the second part. For example, query "fee" matches "Coffee House".
            if (getSearchDataHolder.getLocalisedName(mContext).toLowerCase().contains(query.toLowerCase()) || !AppUtils.isValueNull(getSearchDataHolder.getKeywords()) && (getSearchDataHolder.getKeywords().toLowerCase().contains(query.toLowerCase()))) {
                item = getSearchDataHolder;
                // Deduplicates by numeric id and kind, since each kind numbers its ids from 1.
                if (!checkIfItemExist(filteredList, item)) {
                    filteredList.add(item);
                }
            }
        }
        // Query suggestions go into this list first, so they always appear above the local and
        // tenant entries appended at the end.
        List<GetSearchDataHolder> newList = new ArrayList<>();
        // Each remote section also requires a live view and context, since the answer can arrive
        // after the fragment was torn down.
        if (querySuggestionList != null && !querySuggestionList.isEmpty() && getView() != null && getContext() != null) {
            for (QuerySuggestion querySuggestion : querySuggestionList) {
                GetSearchDataHolder getSearchDataHolder = new GetSearchDataHolder();
                getSearchDataHolder.setMainType(MainType.QUERY_SUGGESTION);
                getSearchDataHolder.setQuerySuggestion(true);
                // The suggestion keeps its remote id and name; a click on it later uses only the
                // name.
                getSearchDataHolder.setAdaptMindId(querySuggestion.getId());
                getSearchDataHolder.setName(querySuggestion.getName());
                newList.add(getSearchDataHolder);
            }
        }

        if (storeList != null && !storeList.isEmpty() && getView() != null && getContext() != null) {
            // Stores, restaurants and services only add local shops and restaurants whose ids are
            // not yet in the set. Local text matches therefore take precedence.
            filteredList.addAll(getStoreList(storeList, filteredList));
        }

        if (restaurantList != null && !restaurantList.isEmpty() && getView() != null && getContext() != null) {
            // Runs after stores were added to filteredList, so restaurants already named by a
            // store result are skipped; services likewise see both earlier groups.
            filteredList.addAll(getRestaurantList(restaurantList, filteredList));
        }

        if (serviceList != null && !serviceList.isEmpty() && getView() != null && getContext() != null) {
            filteredList.addAll(getServiceList(serviceList, filteredList));
        }

        // Remote ids arrive as strings and are compared with the numeric id of the local shops
        // and restaurants turned into text, e.g. id 201 matches "201". A match turns on the
        // all-products button for that entry.
        if (ids != null && !ids.isEmpty() && getView() != null && getContext() != null) {
            for (GetSearchDataHolder getSearchData : filteredList) {
                for (AdaptMindSearchModel adaptMindSearchModel : ids) {
                    // When several remote ids map to the same entry, the last matching one is kept
                    // as its remote id.
                    if (isTenant(getSearchData) && adaptMindSearchModel.getExpressImageId().equals(String.valueOf(getSearchData.getId()))) {
                        getSearchData.setAdaptMindId(adaptMindSearchModel.getId());
                        getSearchData.setAllProductButtonVisibility(true);
                    }
                }
            }
        }

        // The sorted set follows the suggestions, giving the final display order.
        newList.addAll(filteredList);
        // With no adapter, the merged list is discarded.
        if (searchAdapter != null) {
            // With nothing found, a single suggestion holding the raw query is shown, so the user
            // can still open the product list for it.
            if (newList.size() == 0) {
                GetSearchDataHolder getSearchDataHolder = new GetSearchDataHolder();
                getSearchDataHolder.setMainType(MainType.QUERY_SUGGESTION);
                getSearchDataHolder.setQuerySuggestion(true);
                getSearchDataHolder.setName(query);
                newList.add(getSearchDataHolder);
            }
            // Replaces the adapter's rows with the merged list for this query.
            searchAdapter.filterList(newList);
        }
    }

    /**
     * Returns the local shops and restaurants named by the restaurant results, skipping ids already
     * in filteredList.
     * The same entry can appear more than once here if several results name it; adding to the set
     * collapses those.
     */
    public List<GetSearchDataHolder> getRestaurantList(List<Restaurant> restaurantListMain, Set<GetSearchDataHolder> filteredList) {
        // Entries are collected in order of the remote results, and duplicates are left for the
        // caller's set to collapse.
        List<GetSearchDataHolder> list = new ArrayList<>();
        List<String> idList = new ArrayList<>();
        if (!filteredList.isEmpty()) {
            for (GetSearchDataHolder getSearchData : filteredList) {
                if (isTenant(getSearchData)) {
                    // Ids are turned into text because the remote ids arrive as strings; only shop
                    // and restaurant entries count.
                    idList.add(String.valueOf(getSearchData.getId()));
                }
            }
        }
        for (Restaurant restaurant : restaurantListMain) {
            for (ExpressImageId expressImage : restaurant.getStores()) {
                // Remote ids already present in filteredList are skipped, so the local text
                // matches stay as they are.
                if (!idList.contains(expressImage.getExpressImageId())) {
                    // Scans the whole of searchList for each remote id; when a shop and a
                    // restaurant share a numeric id, both are added.
                    for (GetSearchDataHolder getSearchData : searchList) {
                        if (isTenant(getSearchData) && String.valueOf(getSearchData.getId()).equals(expressImage.getExpressImageId())) {
                            list.add(getSearchData);
                        }
                    }
                }
            }
        }
        return list;
    }

    /**
     * Same lookup as getRestaurantList, applied to store results: remote ids not yet in
     * filteredList are mapped to the shop and restaurant entries of searchList with that id.
     */
    public List<GetSearchDataHolder> getStoreList(List<Store> storeListMain, Set<GetSearchDataHolder> filteredList) {
        List<GetSearchDataHolder> list = new ArrayList<>();
        List<String> idList = new ArrayList<>();
        if (!filteredList.isEmpty()) {
            for (GetSearchDataHolder getSearchData : filteredList) {
                if (isTenant(getSearchData)) {
                    idList.add(String.valueOf(getSearchData.getId()));
                }
            }
        }
        for (Store store : storeListMain) {
            for (ExpressImageId expressImage : store.getStores()) {
                // ArrayList.contains compares the remote id string with each collected id in turn.
                if (!idList.contains(expressImage.getExpressImageId())) {
                    for (GetSearchDataHolder getSearchData : searchList) {
                        if (isTenant(getSearchData) && String.valueOf(getSearchData.getId()).equals(expressImage.getExpressImageId())) {
                            list.add(getSearchData);
                        }
                    }
                }
            }
        }
        return list;
    }

    /**
     * Same lookup as getRestaurantList, applied to service results; it runs last, so entries added
     * from stores and restaurants are already excluded.
     */
    public List<GetSearchDataHolder> getServiceList(List<Service> serviceListMain, Set<GetSearchDataHolder> filteredList) {
        List<GetSearchDataHolder> list = new ArrayList<>();
        List<String> idList = new ArrayList<>();
        if (!filteredList.isEmpty()) {
            for (GetSearchDataHolder getSearchData : filteredList) {
                if (isTenant(getSearchData)) {
                    idList.add(String.valueOf(getSearchData.getId()));
                }
            }
        }
        for (Service service : serviceListMain) {
            for (ExpressImageId expressImage : service.getStores()) {
                if (!idList.contains(expressImage.getExpressImageId())) {
                    for (GetSearchDataHolder getSearchData : searchList) {
                        // The remote id must equal the decimal text of the entry id exactly; a
                        // value with leading zeros or spaces does not match.
                        if (isTenant(getSearchData) && String.valueOf(getSearchData.getId()).equals(expressImage.getExpressImageId())) {
                            list.add(getSearchData);
                        }
                    }
                }
            }
        }
        return list;
    }

    /**
     * Remote store ids name shops and restaurants; offers, events and trends number their own ids.
     */
    private static boolean isTenant(GetSearchDataHolder item) {
        return item.getMainType() == MainType.SHOP || item.getMainType() == MainType.RESTAURANT;
    }

    /**
     * Linear scan by id and kind, because the set's own lookup uses the comparator rather than the id.
     */
    private boolean checkIfItemExist(Set<GetSearchDataHolder> filteredList, GetSearchDataHolder item) {
        boolean check = false;
        for (GetSearchDataHolder getSearchDataItem : filteredList) {
            // Both id and kind must match, so an offer and an event with the same numeric id are
            // both kept.
            if (getSearchDataItem.getId() == item.getId() && getSearchDataItem.getMainType() == item.getMainType()) {
                check = true;
                return check;
            }
        }
        return check;
    }


    /**
     * The passed list is not used; the shop is looked up in the data handler's cached shop list by
     * id, and the search entry's localised name is tracked.
     */
    @Override
    public void navigateToShopDetailActivity(List<GetShopResponse> shopResponse, GetSearchDataHolder getSearchDataHolder) {
        List<GetShopResponse> shopList = ZALBELIACore.getInstance().getDataHandler().getShopResponse();
        if (shopList != null && shopList.size() > 0) {
            for (GetShopResponse shop : shopList) {
                // The loop does not stop at the first match, so every cached shop with this id
                // pushes a detail screen.
                if (shop.getId() == getSearchDataHolder.getId()) {
                    AppUtils.trackClickedItemsToView(String.valueOf(getSearchDataHolder.getId()),
                            getSearchDataHolder.getLocalisedName(mContext), "shop", mContext);
                    ((LandingActivity) mContext).navigateToFragment(ShopsDetailFragment.newInstance(shop, false), true,
                            "Shops Fragment Detail");

                }
            }
        }
    }

    /**
     * Looks the restaurant up in the same cached shop list as navigateToShopDetailActivity,
     * ignoring the passed list, and tracks the cached record's own localised name under "dine".
     */
    @Override
    public void navigateToDineDetailActivity(List<GetShopResponse> shopResponse, GetSearchDataHolder getSearchDataHolder) {
        List<GetShopResponse> dineList = ZALBELIACore.getInstance().getDataHandler().getShopResponse();
        if (dineList != null && dineList.size() > 0) {
            for (GetShopResponse dine : dineList) {
                if (dine.getId() == getSearchDataHolder.getId()) {
                    AppUtils.trackClickedItemsToView(String.valueOf(dine.getId()),
                            dine.getLocalisedName(mContext), "dine", mContext);
                    ((LandingActivity) mContext).navigateToFragment(DineDetailFragment.newInstance(dine, false),
                            true, "Dine detail fragment");
                }
            }
        }
    }

    @Override
    public void navigateToTrendsDetailActivity(List<GetTrendsListResponse> shopResponse, GetSearchDataHolder getSearchDataHolder) {
        // Uses the cached trends list, not the passed one; every entry whose id matches pushes a
        // trends detail screen.
        List<GetTrendsListResponse> trendsList = ZALBELIACore.getInstance().getDataHandler().getTrendsListResponse();
        if (trendsList != null && trendsList.size() > 0) {
            for (GetTrendsListResponse trends : trendsList) {
                if (trends.getId() == getSearchDataHolder.getId()) {
                    AppUtils.trackClickedItemsToView(String.valueOf(trends.getId()),
                            trends.getLocalisedName(mContext), "trends", mContext);
                    ((LandingActivity) mContext).navigateToFragment(TrendsDetailFragment.newInstance(trends),
                            true, "Trends Fragment Detail");
                }
            }
        }
    }

    @Override
    public void navigateToEventsDetailActivity(List<GetEventListResponse> eventsResponse, GetSearchDataHolder getSearchDataHolder) {
        // Uses the cached event list, not the passed one; events are tracked by getName rather
        // than a localised name.
        List<GetEventListResponse> eventList = ZALBELIACore.getInstance().getDataHandler().getEventsResponse();
        if (eventList != null && eventList.size() > 0) {
            for (GetEventListResponse event : eventList) {
                if (event.getId() == getSearchDataHolder.getId()) {
                    AppUtils.trackClickedItemsToView(String.valueOf(event.getId()),
                            event.getName(), "events", mContext);
                    ((LandingActivity) mContext).navigateToFragment(EventsDetailFragment.newInstance(event),
                            true, "Events Fragment Detail");
                }
            }
        }
    }

    @Override
    public void navigateToOffersDetailActivity(List<GetOffersListResponse> offersListResponse, GetSearchDataHolder getSearchDataHolder) {
        // Uses the cached offers list, not the passed one, and tracks each matching offer's
        // localised name before pushing its detail screen.
        List<GetOffersListResponse> offersList = ZALBELIACore.getInstance().getDataHandler().getOffersListResponse();
        if (offersList != null && offersList.size() > 0) {
            for (GetOffersListResponse offer : offersList) {
                if (offer.getId() == getSearchDataHolder.getId()) {
                    AppUtils.trackClickedItemsToView(String.valueOf(offer.getId()),
                            offer.getLocalisedName(mContext), "offers", mContext);
                    ((LandingActivity) mContext).navigateToFragment(OffersDetailFragment.newInstance(offer),
                            true, "Offers Fragment Detail");
                }
            }
        }
    }

    /**
     * Opens the map for the entry's id and name without any lookup in the cached lists; the
     * amenity entries built above have no cached record to look up.
     */
    @Override
    public void navigateToMapScreen(GetSearchDataHolder getSearchDataHolder) {
        ((LandingActivity) mContext).navigateToFragment(MapFragment.newInstance(Integer.valueOf(getSearchDataHolder.getId()),
                getSearchDataHolder.getName(), true), true, "Map Fragment");//Navigate to map screen
    }

}
