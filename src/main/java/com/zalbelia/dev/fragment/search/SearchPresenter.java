/*
 * Drives the search screen for a SearchMvpView. setRedeemOffersAndUserDetails must run before
 * checkIfRedeemOrNot; until then there is no user, so every offer counts as not redeemed. The
 * autocomplete request goes through ApiManager, and on success the view gets the lists the data
 * handler holds. Both outcomes are timed and tracked. Navigation checks the result's type string
 * first and its main type after that.
 */
package com.zalbelia.dev.fragment.search;

import com.zalbelia.dev.adapter.ZALBELIACore;
import com.zalbelia.dev.adapter.manager.ApiManager;
import com.zalbelia.dev.adapter.manager.ZALBELIADataHandler;
import com.zalbelia.dev.adapter.models.adaptmind.response.AutoCompleteSearchResponse;
import com.zalbelia.dev.adapter.models.commons.UserData;
import com.zalbelia.dev.adapter.models.response.GetSearchDataHolder;
import com.zalbelia.dev.adapter.models.response.RedeemedOffer;
import com.zalbelia.dev.base.BasePresenter;
import com.zalbelia.dev.core.handlers.NetworkCallback;
import com.zalbelia.dev.core.models.NetError;
import com.zalbelia.dev.core.models.NetResponse;
import com.zalbelia.dev.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Presenter of the search screen: the product autocomplete, leaving out offers the user has
 * redeemed, and opening the screen of a chosen result.
 */
public class SearchPresenter<V extends SearchMvpView> extends BasePresenter<V> implements SearchMvpPresenter<V> {

    /**
     * Starts empty, so a check made before the list is loaded finds no redemption.
     */
    private List<RedeemedOffer> redeemedOffers = new ArrayList<>();
    /**
     * Stays null until setRedeemOffersAndUserDetails runs, and it can stay null if the data
     * handler has no user.
     */
    private UserData userData;

    SearchPresenter(ZALBELIACore dataManager, CompositeDisposable compositeDisposable) {
        super(dataManager, compositeDisposable);
    }

    @Override
    public void setRedeemOffersAndUserDetails() {
        // The list is read once per call, so redemptions stored later are not seen until this is
        // called again.
        redeemedOffers = AppUtils.getInstance().getAllRedeemedOfferList(getMvpView().getContext());
        userData = getDataManager().getDataHandler().getUserData();
    }

    /**
     * True when the signed-in user has redeemed this offer (redemptions as stored on the device,
     * user ids with or without their "USER|" prefix).
     */
    public boolean checkIfRedeemOrNot(GetSearchDataHolder searchDataHolder) {
        if (userData == null) {
            return false;
        }
        for (RedeemedOffer offer : redeemedOffers) {
            // String.valueOf turns a missing user id into "null" rather than throwing. "USER|abc"
            // becomes "abc", while "abc" is left as it is.
            String userId = String.valueOf(offer.getUserId()).replace("USER|", "");
            // All three must hold: same user, same offer id, and the offer marked as redeemed.
            if (userId.equals(userData.getCognito_id()) && offer.getOfferId() == searchDataHolder.getId()
                    && offer.getIsRedeemed()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Asks the product search for the typed text in the given mall; the view then gets the
     * results the data handler keeps from the answer.
     */
    @Override
    public void getAdaptMindAutoCompleteSearchContent(String query, boolean isPla) {
        // Taken before the request, so the tracked time spans the whole round trip.
        long startTime = System.currentTimeMillis();
        ApiManager.getInstance().getAutoCompleteSearchContent(getMvpView().getContext(), query, isPla, new NetworkCallback<AutoCompleteSearchResponse>() {
            @Override
            public void onSuccess(NetResponse<AutoCompleteSearchResponse> response) {
                // The view may be detached by the time the answer arrives; then the result is
                // dropped and the call is not tracked.
                if (getMvpView() == null) {
                    return;
                }
                ZALBELIADataHandler dataHandler = getDataManager().getDataHandler();
                getMvpView().adaptMindExpressImagesIds(query, dataHandler.getExpressImageIds(), dataHandler.getQuerySuggestionList(),
                        dataHandler.getServiceList(), dataHandler.getStoreList(), dataHandler.getRestaurantList());
                // A success is always tracked as code 200 with an empty message.
                trackCall(startTime, 200, "");
            }

            @Override
            public void onError(NetError error) {
                if (getMvpView() == null) {
                    return;
                }
                // The first argument tells the view which call failed.
                getMvpView().onError("AdaptMindAutoCompleteSearchContent", error.getResponseErrorMessage());
                trackCall(startTime, error.getErrorCode(), error.getResponseErrorMessage());
            }
        });
    }

    private void trackCall(long startTime, int code, String message) {
        long endTime = System.currentTimeMillis();
        // toSeconds truncates, so a call of 1999 ms is tracked as 1 second.
        int seconds = (int) TimeUnit.MILLISECONDS.toSeconds(endTime - startTime);
        // Both callers check for the view first, so getMvpView() is not null here.
        AppUtils.trackAPIEvents("autocomplete", startTime, endTime, seconds, code, message, getMvpView().getContext());
    }

    /**
     * Amenities open the map; shops, restaurants, events, trends and offers their detail screen.
     */
    @Override
    public void navigateToRelatedDetailPage(GetSearchDataHolder searchDataHolder) {
        // Matched on the type string, ignoring case, before the main type is looked at, so an
        // amenity never reaches the switch.
        if ("type_amenity".equalsIgnoreCase(searchDataHolder.getType())) {
            getMvpView().navigateToMapScreen(searchDataHolder);
            return;
        }
        ZALBELIADataHandler dataHandler = getDataManager().getDataHandler();
        switch (searchDataHolder.getMainType()) {
            case SHOP:
                // Shops and restaurants both take their data from getShopResponse.
                getMvpView().navigateToShopDetailActivity(dataHandler.getShopResponse(), searchDataHolder);
                break;
            case RESTAURANT:
                getMvpView().navigateToDineDetailActivity(dataHandler.getShopResponse(), searchDataHolder);
                break;
            case EVENTS:
                getMvpView().navigateToEventsDetailActivity(dataHandler.getEventsResponse(), searchDataHolder);
                break;
            case TRENDS:
                getMvpView().navigateToTrendsDetailActivity(dataHandler.getTrendsListResponse(), searchDataHolder);
                break;
            case OFFERS:
                getMvpView().navigateToOffersDetailActivity(dataHandler.getOffersListResponse(), searchDataHolder);
                break;
            // Other main types open nothing.
            default:
                break;
        }
    }
}
