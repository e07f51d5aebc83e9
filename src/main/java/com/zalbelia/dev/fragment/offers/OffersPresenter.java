/*
 * Builds the list of offers the view should show. callOffersApi reuses the offer list cached in
 * the data handler, or fetches it through ApiManager while the view shows loading and then logs
 * the call's timing. Either list goes through filterOfferLists. It drops incomplete or ineligible
 * offers, applies the login, unique-offer and single-use rules against the stored redeemed-offer
 * records, sorts the rest by localised name and hands them to the view.
 */
package com.zalbelia.dev.fragment.offers;

import android.content.Context;
import android.text.TextUtils;

import com.zalbelia.dev.adapter.ZALBELIACore;
import com.zalbelia.dev.adapter.manager.ApiManager;
import com.zalbelia.dev.adapter.models.commons.UserData;
import com.zalbelia.dev.adapter.models.response.GetOffersListResponse;
import com.zalbelia.dev.adapter.models.response.RedeemedOffer;
import com.zalbelia.dev.base.BasePresenter;
import com.zalbelia.dev.core.data.SharedPreferenceManager;
import com.zalbelia.dev.core.handlers.NetworkCallback;
import com.zalbelia.dev.core.models.NetError;
import com.zalbelia.dev.core.models.NetResponse;
import com.zalbelia.dev.utils.AppUtils;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

public class OffersPresenter<V extends OffersMvpView> extends BasePresenter<V> implements OffersMvpPresenter<V> {

    /**
     * Today's date in milliseconds, set once in the constructor from a string holding only year,
     * month and day, so it stays fixed for the presenter's lifetime.
     */
    private long currentMillis;

    OffersPresenter(ZALBELIACore dataManager, CompositeDisposable compositeDisposable) {
        super(dataManager, compositeDisposable);
        calculateCurrentMillis();
    }

    private void calculateCurrentMillis() {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);


        Timber.i("Setting Y: %s, M: %s, D: %s", year, month + 1, day);

        // Calendar.MONTH counts from zero, so month index 2 is written as 3; neither month nor day
        // is zero-padded.
        String dateToMatch = year + "-" + (month + 1) + "-" + day;
        currentMillis = AppUtils.getMilliFromDateAndFormat(dateToMatch, "yyyy-MM-dd");
    }

    @Override
    public void callOffersApi() {

        List<GetOffersListResponse> offerResponse = getDataManager().getDataHandler().getOffersListResponse();
        // A null cache means the offers were never loaded, so the network is called; a cached list
        // is reused without a request.
        if (offerResponse == null) {

            getMvpView().showLoading();

            // Captured before the request so both callbacks can measure how long it took.
            final long getOffersTimeStamp = System.currentTimeMillis();

            ApiManager.getInstance().getOfferList(getMvpView().getContext(), new NetworkCallback<ArrayList<GetOffersListResponse>>() {
                @Override
                public void onSuccess(NetResponse<ArrayList<GetOffersListResponse>> response) {
                    // A successful call with no body is shown as an empty list rather than leaving
                    // the view without data.
                    if (response.getResponse() == null) {
                        getMvpView().hideLoading();
                        getMvpView().setOfferResponse(new ArrayList<>());
                    } else {
                        getMvpView().hideLoading();
                        filterOfferLists(getMvpView().getContext(), response.getResponse());
                    }
                    final long timeStampOfResponse = System.currentTimeMillis();
                    long diffY = timeStampOfResponse - getOffersTimeStamp;
                    // Elapsed time is truncated to whole seconds, so 2500 ms becomes 2, then
                    // passed through a string to become an int.
                    long timeDiff = TimeUnit.MILLISECONDS.toSeconds(diffY);
                    int loadTime = Integer.parseInt(String.valueOf(timeDiff));
                    // Success is always logged with status 200 and an empty error message.
                    AppUtils.trackAPIEvents("offers", getOffersTimeStamp, timeStampOfResponse, loadTime, 200, "", getMvpView().getContext());

                }

                @Override
                public void onError(NetError response) {
                    getMvpView().hideLoading();
                    getMvpView().onError(response.getResponseErrorMessage());
                    final long timeStampOfResponse = System.currentTimeMillis();
                    long diffY = timeStampOfResponse - getOffersTimeStamp;
                    long timeDiff = TimeUnit.MILLISECONDS.toSeconds(diffY);
                    int loadTime = Integer.parseInt(String.valueOf(timeDiff));
                    AppUtils.trackAPIEvents("offers", getOffersTimeStamp, timeStampOfResponse, loadTime, response.getErrorCode(), response.getResponseErrorMessage(), getMvpView().getContext());
                }
            });
        }else {
            // An empty cached list leaves the view untouched, because neither showLoading nor
            // setOfferResponse is called.
            if(offerResponse.size()>0) {
                filterOfferLists(getMvpView().getContext(), offerResponse);
            }
        }
    }

    private void filterOfferLists(Context context, List<GetOffersListResponse> offers) {
        // The view or its context can be gone by the time a network callback arrives, and then
        // nothing is filtered or shown.
        if (getMvpView() != null && getMvpView().getContext() != null) {
            List<GetOffersListResponse> response = new ArrayList<>();
            boolean isLoggedIn = SharedPreferenceManager.getInstance().getBoolean(getMvpView().getContext(), "is_user_login", false);

            for (GetOffersListResponse item : offers) {
                // Offers without mall details, a display date or an end date are dropped before
                // the date check.
                if (item.getMallDetails() != null && item.getMallDetails().size() > 0
                        && !TextUtils.isEmpty(item.getDisplayDate()) && !TextUtils.isEmpty(item.getEndDate())) {
                    boolean notExpired = AppUtils.isOfferEligibleToDisplay(context, item.getDisplayDate(), item.getEndDate());
                    if (notExpired) {
                        // Offers that are not employee-only, unique or single-use are shown to
                        // everyone, logged in or not.
                        if (!item.getEmployee_only() && !item.isUniqueUserOffer() && !item.isSingleUse()) {
                            response.add(item);
                        } else if (isLoggedIn && !item.getEmployee_only()) {
                            if (getDataManager().getDataHandler().getUserData() != null
                                    && getDataManager().getDataHandler().getUserData().getUniqueOfferIDs() != null
                                    && getDataManager().getDataHandler().getUserData().getUniqueOfferIDs().size() > 0) {
                                // The user's unique-offer IDs are strings, so the numeric id is
                                // converted first; an offer assigned to this user stays visible
                                // until the user has redeemed it.
                                if (getDataManager().getDataHandler().getUserData().getUniqueOfferIDs().contains(String.valueOf(item.getId()))) {
                                    boolean v = checkIfNotRedeem(item);
                                    if (!v) {
                                        response.add(item);
                                    }
                                } else {
                                    // For an offer not assigned to this user, only a plain
                                    // single-use offer can pass; a unique offer gets true back and
                                    // is skipped.
                                    boolean v = checkIfSingleUseNotRedeem(item);
                                    if (!v) {
                                        response.add(item);
                                    }
                                }
                            } else {
                                boolean v = checkIfSingleUseNotRedeem(item);
                                if (!v) {
                                    response.add(item);
                                }
                            }
                        }
                    }
                }
            }

            if (response.size() > 0) {
                // Case-insensitive order by the name in the context's language.
                Collections.sort(response, (o1, o2) -> o1.getLocalisedName(context).compareToIgnoreCase(o2.getLocalisedName(context)));
            }
            if (getMvpView() != null) {
                getMvpView().setOfferResponse(response);
            }
        }
    }

    /**
     * Returns true when the current user has a redeemed record for this offer, and false when
     * there are no records or none match.
     */
    private boolean checkIfNotRedeem(GetOffersListResponse item) {
        List<RedeemedOffer> offerList = AppUtils.getInstance().getAllRedeemedOfferList(getMvpView().getContext());
        if (offerList.size() > 0) {

            UserData userData = getDataManager().getDataHandler().getUserData();
            // Without user data in memory the signed-in id comes from the stored USER_ID.
            String currentUserId = userData != null ? userData.getCognito_id()
                    : SharedPreferenceManager.getInstance().getUserID(getMvpView().getContext());

            for (RedeemedOffer redeemedAllOffer : offerList) {
                String cognitoId = redeemedAllOffer.getUserId();

                // Stored user ids may carry a "USER|" prefix
                if (cognitoId.contains("USER|")) {
                    cognitoId = cognitoId.replace("USER|", "");
                }

                // Matches only the current user's redemptions.
                if (cognitoId.equals(currentUserId)) {
                    if (redeemedAllOffer.getOfferId() == item.getId()) {
                        if (redeemedAllOffer.getIsRedeemed()) {
                            // The first redeemed match ends the scan; matching records not marked
                            // redeemed are passed over.
                            return true;
                        }
                    }
                }
            }
        }

        return false;
    }

    private boolean checkIfSingleUseNotRedeem(GetOffersListResponse item) {
        // Only single-use offers that are neither employee-only nor unique get the redemption
        // check; every other offer gets true, which callers treat as excluded.
        if (item.isSingleUse() && !item.getEmployee_only() && !item.isUniqueUserOffer()) {
            boolean v = checkIfNotRedeem(item);
            return v;
        } else {
            return true;
        }
    }
}
