/*
 * One shared request object, reached through getInstance; init must supply the network wrapper,
 * data handler and context before any request, since every call dereferences them. CMS collection
 * reads go through cms() with the stored CMS bearer header, and user-API calls go through post()
 * or, with the id token, signedIn(); the JWT, movie, autocomplete, hosted-token and BMR refresh
 * calls use the network wrapper directly. Each route wraps the caller's callback in storing() with
 * a step that fills the data handler, the preferences or the favourites file. Token answers pass
 * through storeLogin and storeTokens, which update the preferences and the header map that later
 * signed-in calls send. User records pass through storeUser, which can rebuild the favourites file
 * from the cached catalogue.
 */
package com.zalbelia.dev.adapter.manager;

import android.content.Context;
import android.net.Uri;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalbelia.dev.adapter.R;
import com.zalbelia.dev.adapter.models.adaptmind.response.AutoCompleteSearchResponse;
import com.zalbelia.dev.adapter.models.adaptmind.response.Suggestions;
import com.zalbelia.dev.adapter.models.commons.AuthTokens;
import com.zalbelia.dev.adapter.models.commons.UserData;
import com.zalbelia.dev.adapter.models.request.ChangePasswordRequest;
import com.zalbelia.dev.adapter.models.request.CreateUserRequest;
import com.zalbelia.dev.adapter.models.request.DeleteUserRequest;
import com.zalbelia.dev.adapter.models.request.ForgotPasswordRequest;
import com.zalbelia.dev.adapter.models.request.JwtTokenRequest;
import com.zalbelia.dev.adapter.models.request.LoginRequest;
import com.zalbelia.dev.adapter.models.request.RefreshTokenRequest;
import com.zalbelia.dev.adapter.models.request.ResetPasswordRequest;
import com.zalbelia.dev.adapter.models.request.SocialAuthTokenRequest;
import com.zalbelia.dev.adapter.models.request.UpdateAttributesRequest;
import com.zalbelia.dev.adapter.models.request.WeatherRequest;
import com.zalbelia.dev.adapter.models.response.BannerAdsResponse;
import com.zalbelia.dev.adapter.models.response.BaseResponse;
import com.zalbelia.dev.adapter.models.response.BottomMenuResponse;
import com.zalbelia.dev.adapter.models.response.CmxZalbeLiaMoviesListResponse;
import com.zalbelia.dev.adapter.models.response.CreateUserResponse;
import com.zalbelia.dev.adapter.models.response.DefaultMobileBackgroundResponse;
import com.zalbelia.dev.adapter.models.response.FavouriteProducts;
import com.zalbelia.dev.adapter.models.response.ForgotPasswordResponse;
import com.zalbelia.dev.adapter.models.response.GetEventListResponse;
import com.zalbelia.dev.adapter.models.response.GetEventsCategoryResponse;
import com.zalbelia.dev.adapter.models.response.GetFavouriteBaseClass;
import com.zalbelia.dev.adapter.models.response.GetMallDetailResponse;
import com.zalbelia.dev.adapter.models.response.GetMallHolidayHourResponse;
import com.zalbelia.dev.adapter.models.response.GetOffersListResponse;
import com.zalbelia.dev.adapter.models.response.GetSearchDataHolder;
import com.zalbelia.dev.adapter.models.response.GetShopCategoryResponse;
import com.zalbelia.dev.adapter.models.response.GetShopResponse;
import com.zalbelia.dev.adapter.models.response.GetTrendsListResponse;
import com.zalbelia.dev.adapter.models.response.Image;
import com.zalbelia.dev.adapter.models.response.InboxMessagesResponse;
import com.zalbelia.dev.adapter.models.response.JwtTokenResponse;
import com.zalbelia.dev.adapter.models.response.LoginResponse;
import com.zalbelia.dev.adapter.models.response.MallInfoServicesResponse;
import com.zalbelia.dev.adapter.models.response.MobileContentResponse;
import com.zalbelia.dev.adapter.models.response.OfferTenantIdData;
import com.zalbelia.dev.adapter.models.response.SocialAuthTokenResponse;
import com.zalbelia.dev.adapter.models.response.UpdateAttributesResponse;
import com.zalbelia.dev.adapter.models.response.UserDataResponse;
import com.zalbelia.dev.adapter.models.response.WeatherResponse;
import com.zalbelia.dev.adapter.utils.MainType;
import com.zalbelia.dev.adapter.utils.MarketingCloudSDKAdapter;
import com.zalbelia.dev.core.data.SharedPreferenceManager;
import com.zalbelia.dev.core.handlers.NetworkCallback;
import com.zalbelia.dev.core.handlers.NetworkWrapper;
import com.zalbelia.dev.core.models.NetError;
import com.zalbelia.dev.core.models.NetResponse;

import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The app's requests to its back ends: the CMS (under /cms), the user API (/user), the hosted
 * sign-in (/oauth2), product autocomplete (/adeptmind) and the movie feeds (/movies), all on the
 * host named by the system property zalbelia.host, else the app's CMS host (the base of its pictures
 * in AppUtils; BuildConfig.HOST is the indoor map's). What a caller reads back
 * from the data handler or the preferences right after success is stored before its callback
 * runs. A user-API call refused for an expired id token is retried once after a token refresh.
 */
public class ApiManager {
    /**
     * Compared case-insensitively with the error detail: only a 401 whose detail is exactly this
     * text triggers a refresh, and any other wording goes straight to the caller.
     */
    private static final String TOKEN_EXPIRED = "The incoming token has expired";
    /**
     * Static, and passed live as the headers of every signedIn call. It stays empty until
     * setHashMapAuthenticate or storeTokens puts an id token in it.
     */
    private static final HashMap<String, String> hashMapAuthenticate = new HashMap<>();
    /**
     * Created on the first getInstance call and kept for the life of the process.
     */
    private static ApiManager instance;

    /**
     * Filled only by getJwtToken; CMS reads made before that succeeds go out with an empty header
     * map.
     */
    private final HashMap<String, String> cmsHeader = new HashMap<>();
    /**
     * Serialises the user record, the favourite-product list and the favourites file.
     */
    private final Gson gson = new Gson();
    /**
     * The three fields below are set by init; until then, any request method throws
     * NullPointerException.
     */
    private NetworkWrapper networkWrapper;
    private ZALBELIADataHandler dataHandler;
    private Context appContext;
    /**
     * May stay null; signedIn checks it before telling it to sign out.
     */
    private RefreshTokenCallback refreshTokenCallback;

    /** Told with true when the session could not be renewed and the user must sign in again. */
    public interface RefreshTokenCallback {
        void onRefreshToken(boolean logOut);
    }

    /**
     * The work done on a non-null success body before the caller's callback runs, plugged in
     * through storing().
     */
    private interface Store<T> {
        void save(T response);
    }

    public static ApiManager getInstance() {
        if (instance == null) {
            instance = new ApiManager();
        }
        return instance;
    }

    /**
     * Keeping the application context means this long-lived singleton does not hold on to an
     * Activity passed in. The given context is used only when getApplicationContext returns null.
     */
    public void init(NetworkWrapper networkWrapper, ZALBELIADataHandler dataHandler, Context context) {
        this.networkWrapper = networkWrapper;
        this.dataHandler = dataHandler;
        this.appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** The id token sent as Authorization on the user-API calls. */
    public static void setHashMapAuthenticate(String idToken) {
        // The key is always the same, so each call replaces the previous token; a null idToken is
        // stored as a null value.
        hashMapAuthenticate.put("Authorization", idToken);
    }

    public void setRefreshTokenCallback(RefreshTokenCallback refreshTokenCallback) {
        this.refreshTokenCallback = refreshTokenCallback;
    }

    /**
     * The path is appended as given, so it must start with a slash; for example, "/cms/" +
     * "events" yields the host followed by /cms/events.
     */
    private static String url(String path) {
        return System.getProperty("zalbelia.host", "https://cms.mall-app.example") + path;
    }

    // ---- CMS ----

    public void getJwtToken(Context context, JwtTokenRequest request, NetworkCallback<JwtTokenResponse> callback) {
        // Sent with an empty header map. On success the bearer value replaces whatever cmsHeader
        // held, before the callback runs, so CMS reads started from that callback already carry
        // it.
        networkWrapper.makePostRequestHeader(context, url("/cms/auth/local"), request, new TypeToken<JwtTokenResponse>() {
        }, new HashMap<>(), "auth/local", storing(callback, response -> cmsHeader.put("Authorization", "Bearer " + response.getJwt())));
    }

    public void getMobileContent(Context context, NetworkCallback<MobileContentResponse> callback) {
        // One answer fills many data-handler lists at once. Null parts are passed to their setters
        // as they are, except events and trends, which also rebuild search entries.
        cms(context, "mobilecontent", new TypeToken<MobileContentResponse>() {
        }, callback, content -> {
            dataHandler.setBannerAdsResponse(content.getBannerAds());
            dataHandler.setMobileBackgroundResponse(content.getDefaultMobileBackgrounds());
            dataHandler.setSeasonalBackgroundResponse(content.getSeasonalMobileBackgrounds());
            dataHandler.setDynamicBottomMenuResponse(content.getMobileAppBottomNavBarItems());
            dataHandler.setInboxMessagesResponse(content.getMessages());
            dataHandler.setMallInfoPagesResponse(content.getMallInfoPages());
            dataHandler.setMallDetailResponse(content.getMallDetails());
            dataHandler.setMallHolidayHourResponse(content.getMallHolidayHours());
            dataHandler.setGetShopCategoryResponse(content.getTenantCategories());
            dataHandler.setGetEventsCategoryResponse(content.getEventCategories());
            // storeEvents and storeTrends iterate the list, so a null part would throw; they are
            // skipped instead.
            if (content.getEvents() != null) {
                storeEvents(content.getEvents());
            }
            if (content.getTrends() != null) {
                storeTrends(content.getTrends());
            }
        });
    }

    public void getShopList(Context context, NetworkCallback<ArrayList<GetShopResponse>> callback) {
        // storing() calls this step only with a non-null body, so the loop below never sees a null
        // list.
        cms(context, "tenants", new TypeToken<ArrayList<GetShopResponse>>() {
        }, callback, shops -> {
            dataHandler.setShopResponse(shops);
            List<GetSearchDataHolder> holders = new ArrayList<>();
            for (GetShopResponse shop : shops) {
                // The type is compared case-insensitively: "restaurant" gives RESTAURANT, while
                // "Fashion" or a null type gives SHOP. The raw type is also kept on the holder.
                GetSearchDataHolder holder = holder(shop.getId(), shop.getName(), shop.getNameEs(),
                        "Restaurant".equalsIgnoreCase(shop.getType()) ? MainType.RESTAURANT : MainType.SHOP);
                holder.setKeywords(shop.getKeywords());
                holder.setType(shop.getType());
                // A shop has at most one mall, so a shop without mall details is searchable under
                // no mall.
                if (shop.getMallDetails() != null) {
                    holder.addMallId(shop.getMallDetails().getId());
                }
                holders.add(holder);
            }
            dataHandler.setSearchList(holders);
        });
    }

    public void getOfferList(Context context, NetworkCallback<ArrayList<GetOffersListResponse>> callback) {
        // Rebuilds both the tenant-to-offer pairs and the offer search entries from this answer
        // alone.
        cms(context, "offers", new TypeToken<ArrayList<GetOffersListResponse>>() {
        }, callback, offers -> {
            dataHandler.setOffersListResponse(offers);
            List<OfferTenantIdData> tenantIds = new ArrayList<>();
            List<GetSearchDataHolder> holders = new ArrayList<>();
            for (GetOffersListResponse offer : offers) {
                // A shop's or restaurant's Offers button opens the plain offer detail: only the
                // offers shown to everyone (OffersPresenter.filterOfferLists) are listed there.
                if (offer.getTenants() != null && !offer.getEmployee_only() && !offer.isUniqueUserOffer() && !offer.isSingleUse()) {
                    // Each listed tenant gets its own pair: an offer shown to everyone with three
                    // tenants adds three entries.
                    for (GetOffersListResponse.Tenant tenant : offer.getTenants()) {
                        tenantIds.add(new OfferTenantIdData(tenant.getId(), offer));
                    }
                }
                // Unlike the tenant pairs above, every offer becomes a search entry, including
                // employee-only, unique-user and single-use ones; setOffer marks it as one.
                GetSearchDataHolder holder = holder(offer.getId(), offer.getName(), offer.getNameEs(), MainType.OFFERS);
                holder.setOffer(true);
                if (offer.getMallDetails() != null) {
                    for (GetOffersListResponse.MallDetails mall : offer.getMallDetails()) {
                        holder.addMallId(mall.getId());
                    }
                }
                holders.add(holder);
            }
            // Both lists are rebuilt from scratch on each call, so offers missing from this answer
            // disappear from them.
            dataHandler.setGetOfferTenantIdData(tenantIds);
            dataHandler.setSearchList(holders);
        });
    }

    public void getEventList(Context context, NetworkCallback<ArrayList<GetEventListResponse>> callback) {
        // The same storing step as the events part of getMobileContent, so both paths leave the
        // same data behind.
        cms(context, "events", new TypeToken<ArrayList<GetEventListResponse>>() {
        }, callback, this::storeEvents);
    }

    public void getTrendsList(Context context, NetworkCallback<ArrayList<GetTrendsListResponse>> callback) {
        cms(context, "trends", new TypeToken<ArrayList<GetTrendsListResponse>>() {
        }, callback, this::storeTrends);
    }

    public void getShopCategoryList(Context context, NetworkCallback<ArrayList<GetShopCategoryResponse>> callback) {
        // The remaining CMS reads differ only in the collection name and the data-handler setter
        // that receives the list.
        cms(context, "tenantcategories", new TypeToken<ArrayList<GetShopCategoryResponse>>() {
        }, callback, dataHandler::setGetShopCategoryResponse);
    }

    public void getEventCategoryList(Context context, NetworkCallback<ArrayList<GetEventsCategoryResponse>> callback) {
        cms(context, "eventcategories", new TypeToken<ArrayList<GetEventsCategoryResponse>>() {
        }, callback, dataHandler::setGetEventsCategoryResponse);
    }

    public void getMallDetail(Context context, NetworkCallback<ArrayList<GetMallDetailResponse>> callback) {
        cms(context, "malldetails", new TypeToken<ArrayList<GetMallDetailResponse>>() {
        }, callback, dataHandler::setMallDetailResponse);
    }

    public void getMallHolidayHour(Context context, NetworkCallback<ArrayList<GetMallHolidayHourResponse>> callback) {
        cms(context, "mallholidayhours", new TypeToken<ArrayList<GetMallHolidayHourResponse>>() {
        }, callback, dataHandler::setMallHolidayHourResponse);
    }

    public void callSeasonalMobileBackgroundAPI(Context context, NetworkCallback<List<DefaultMobileBackgroundResponse>> callback) {
        cms(context, "seasonalmobilebackgrounds", new TypeToken<List<DefaultMobileBackgroundResponse>>() {
        }, callback, dataHandler::setSeasonalBackgroundResponse);
    }

    public void callMobileBackgroundAPI(Context context, NetworkCallback<List<DefaultMobileBackgroundResponse>> callback) {
        cms(context, "defaultmobilebackgrounds", new TypeToken<List<DefaultMobileBackgroundResponse>>() {
        }, callback, dataHandler::setMobileBackgroundResponse);
    }

    public void callMobileDynamicBottomMenuAPI(Context context, NetworkCallback<List<BottomMenuResponse>> callback) {
        cms(context, "mobileappbottomnavbaritems", new TypeToken<List<BottomMenuResponse>>() {
        }, callback, dataHandler::setDynamicBottomMenuResponse);
    }

    public void bannerAdsAPI(Context context, NetworkCallback<List<BannerAdsResponse>> callback) {
        cms(context, "bannerads", new TypeToken<List<BannerAdsResponse>>() {
        }, callback, dataHandler::setBannerAdsResponse);
    }

    public void callInboxApi(Context context, NetworkCallback<List<InboxMessagesResponse>> callback) {
        cms(context, "messages", new TypeToken<List<InboxMessagesResponse>>() {
        }, callback, dataHandler::setInboxMessagesResponse);
    }

    public void mallInfoPagesAPI(Context context, NetworkCallback<List<MallInfoServicesResponse>> callback) {
        cms(context, "mallinfopages", new TypeToken<List<MallInfoServicesResponse>>() {
        }, callback, dataHandler::setMallInfoPagesResponse);
    }

    /**
     * The collection name is both the last path segment and the tag given to the network wrapper:
     * "tenants" requests /cms/tenants under the tag "tenants". cmsHeader is passed as it stands at
     * call time.
     */
    private <T> void cms(Context context, String collection, TypeToken<T> type, NetworkCallback<T> callback, Store<T> store) {
        networkWrapper.makeGetRequestHeader(context, url("/cms/" + collection), type, cmsHeader, collection, storing(callback, store));
    }

    /**
     * Stores the events, then makes one EVENTS search entry per event, listing every mall it
     * names. An event with no mall details gets an entry with no mall ids.
     */
    private void storeEvents(ArrayList<GetEventListResponse> events) {
        dataHandler.setEventsResponse(events);
        List<GetSearchDataHolder> holders = new ArrayList<>();
        for (GetEventListResponse event : events) {
            GetSearchDataHolder holder = holder(event.getId(), event.getName(), event.getNameEs(), MainType.EVENTS);
            if (event.getMallDetails() != null) {
                for (GetEventListResponse.MallDetails mall : event.getMallDetails()) {
                    holder.addMallId(mall.getId());
                }
            }
            holders.add(holder);
        }
        dataHandler.setSearchList(holders);
    }

    /**
     * Same pattern as storeEvents, with TRENDS entries.
     */
    private void storeTrends(ArrayList<GetTrendsListResponse> trends) {
        dataHandler.setTrendsListResponse(trends);
        List<GetSearchDataHolder> holders = new ArrayList<>();
        for (GetTrendsListResponse trend : trends) {
            GetSearchDataHolder holder = holder(trend.getId(), trend.getName(), trend.getNameEs(), MainType.TRENDS);
            if (trend.getMallDetails() != null) {
                for (GetTrendsListResponse.MallDetails mall : trend.getMallDetails()) {
                    holder.addMallId(mall.getId());
                }
            }
            holders.add(holder);
        }
        dataHandler.setSearchList(holders);
    }

    /**
     * Fills only the fields every search entry shares; callers add keywords, malls and flags
     * afterwards.
     */
    private static GetSearchDataHolder holder(int id, String name, String nameEs, MainType type) {
        GetSearchDataHolder holder = new GetSearchDataHolder();
        holder.setId(id);
        holder.setName(name);
        holder.setNameEs(nameEs);
        holder.setMainType(type);
        return holder;
    }

    // ---- movies and product search ----

    public void getPDCCmxMoviesList(Context context, NetworkCallback<CmxZalbeLiaMoviesListResponse> callback) {
        // Sent without headers. The tag equals AppConstant.CMX_MOVIE_API_PDC, and the PLA call
        // below uses CMX_MOVIE_API_PLA's value.
        networkWrapper.makeGetRequest(context, url("/movies/pdc"), new TypeToken<CmxZalbeLiaMoviesListResponse>() {
        }, "movies/pdc", storing(callback, dataHandler::setPdcCmxMoviesResponse));
    }

    public void getPLACMXMoviesList(Context context, NetworkCallback<CmxZalbeLiaMoviesListResponse> callback) {
        networkWrapper.makeGetRequest(context, url("/movies/pla"), new TypeToken<CmxZalbeLiaMoviesListResponse>() {
        }, "movies/pla", storing(callback, dataHandler::setPlaCmxMoviesResponse));
    }

    public void getAutoCompleteSearchContent(Context context, String query, boolean isPla, NetworkCallback<AutoCompleteSearchResponse> callback) {
        // The query is percent-encoded: "red shoes" with isPla false gives
        // ?query=red%20shoes&shop=pdc.
        String address = url("/adeptmind/autocomplete") + "?query=" + Uri.encode(query) + "&shop=" + (isPla ? "pla" : "pdc");
        networkWrapper.makeGetRequest(context, address, new TypeToken<AutoCompleteSearchResponse>() {
        }, "autocomplete", storing(callback, response -> {
            // An answer without suggestions is treated as an empty set, so the getters below are
            // never called on null. Only the product list is swapped for an empty list when it is
            // null; the other lists are passed on as they come.
            Suggestions suggestions = response.getSuggestions() != null ? response.getSuggestions() : new Suggestions();
            dataHandler.setExpressImageIds(response);
            dataHandler.setQuerySuggestionList(suggestions.getQuerySuggestions());
            dataHandler.setStoreList(suggestions.getStore());
            dataHandler.setRestaurantList(suggestions.getRestaurant());
            dataHandler.setServiceList(suggestions.getService());
            dataHandler.setProductList(suggestions.getProduct() != null ? suggestions.getProduct() : new ArrayList<>());
        }));
    }

    // ---- user API ----

    public void authenticateUser(Context context, LoginRequest request, NetworkCallback<LoginResponse> callback) {
        // Data is stored only when the message is "Success" in any letter case and data is
        // present. The boolean from storeLogin is not checked here, and the user record is stored
        // with favourites, which rewrites the favourites file.
        post(context, "authenticate", request, new TypeToken<LoginResponse>() {
        }, storing(callback, login -> {
            if ("Success".equalsIgnoreCase(login.getResponseMessage()) && login.getData() != null) {
                storeLogin(login);
                if (login.getData().getCognitoUserData() != null) {
                    dataHandler.setCredData(login.getData().getCognitoUserData().getCreds());
                    dataHandler.setAttributesData(login.getData().getCognitoUserData().getUserAttributes());
                }
                if (login.getData().getUserData() != null) {
                    storeUser(login.getData().getUserData(), true);
                }
            }
        }));
    }

    public void getSocialAuthTokens(Context context, SocialAuthTokenRequest request, NetworkCallback<SocialAuthTokenResponse> callback) {
        // Builds a form-encoded body by hand; each value is escaped with Uri.encode, so ':' and
        // '/' in the redirect URI become %3A and %2F.
        String form = "grant_type=" + Uri.encode(request.getGrantType())
                + "&client_id=" + Uri.encode(request.getClientId())
                + "&code=" + Uri.encode(request.getCode())
                + "&redirect_uri=" + Uri.encode(request.getRedirectUri())
                + "&scope=" + Uri.encode(request.getScope());
        // Sent to the hosted sign-in under the tag "token", with an empty header map. The returned
        // tokens are stored like a sign-in answer's, and a missing refresh token keeps the stored
        // one.
        networkWrapper.makeCustomPostForSocialRequest(context, url("/oauth2/token"), form, new TypeToken<SocialAuthTokenResponse>() {
        }, new HashMap<>(), "token", storing(callback, tokens -> storeTokens(tokens.getAccessToken(), tokens.getIdToken(),
                tokens.getRefreshToken(), tokens.getExpiresIn(), tokens.getTokenType())));
    }

    /**
     * This and the three calls below are plain user-API posts: no Authorization header, no refresh
     * retry and nothing stored.
     */
    public void createUser(Context context, CreateUserRequest request, NetworkCallback<BaseResponse<CreateUserResponse>> callback) {
        post(context, "create", request, new TypeToken<BaseResponse<CreateUserResponse>>() {
        }, callback);
    }

    public void forgotPassword(Context context, ForgotPasswordRequest request, NetworkCallback<BaseResponse<ForgotPasswordResponse>> callback) {
        post(context, "forgotPassword", request, new TypeToken<BaseResponse<ForgotPasswordResponse>>() {
        }, callback);
    }

    public void resetPassword(Context context, ResetPasswordRequest request, NetworkCallback<BaseResponse> callback) {
        post(context, "resetPassword", request, new TypeToken<BaseResponse>() {
        }, callback);
    }

    public void callWeatherAPI(Context context, WeatherRequest request, NetworkCallback<WeatherResponse> callback) {
        post(context, "weather", request, new TypeToken<WeatherResponse>() {
        }, callback);
    }

    public void updateAttributes(Context context, UpdateAttributesRequest request, NetworkCallback<BaseResponse<UpdateAttributesResponse>> callback) {
        // Signed in, and stores the returned user without favourites, so the favourites file and
        // the stored favourite products stay as they were.
        signedIn(context, "updateAttributes", request, new TypeToken<BaseResponse<UpdateAttributesResponse>>() {
        }, storing(callback, response -> {
            if ("Success".equalsIgnoreCase(response.getResponseMessage()) && response.getData() != null
                    && response.getData().getUserData() != null) {
                storeUser(response.getData().getUserData(), false);
            }
        }), false);
    }

    public void getUserData(Context context, NetworkCallback<UserDataResponse> callback) {
        // The body is an empty map. A successful answer rewrites the stored user and the
        // favourites file.
        signedIn(context, "getData", new HashMap<>(), new TypeToken<UserDataResponse>() {
        }, storing(callback, response -> {
            if ("Success".equalsIgnoreCase(response.getResponseMessage()) && response.getData() != null
                    && response.getData().getUserData() != null) {
                storeUser(response.getData().getUserData(), true);
            }
        }), false);
    }

    public void changePassword(Context context, ChangePasswordRequest request, NetworkCallback<BaseResponse> callback) {
        // Signed-in calls that store nothing; only the expired-token retry of signedIn applies.
        signedIn(context, "changePassword", request, new TypeToken<BaseResponse>() {
        }, callback, false);
    }

    public void deleteUser(Context context, DeleteUserRequest request, NetworkCallback<BaseResponse> callback) {
        signedIn(context, "deleteUser", request, new TypeToken<BaseResponse>() {
        }, callback, false);
    }

    /** The context must be an Activity: the answer is posted to its UI thread. */
    public void callRefreshTokenAPIForBMR(Context context, NetworkCallback<LoginResponse> callback) {
        // Uses its own request method, so there is no expired-token handling. The storeLogin
        // result is ignored, and the refresh token sent is whatever the preferences hold, "" if
        // none.
        networkWrapper.makeSpecialPostRequest(context, url("/user/refreshToken"), refreshRequest(), new TypeToken<LoginResponse>() {
        }, storing(callback, this::storeLogin));
    }

    private <T> void post(Context context, String action, Object body, TypeToken<T> type, NetworkCallback<T> callback) {
        // A fresh empty header map on every call; the action is both the path segment under /user/
        // and the tag.
        networkWrapper.makePostRequestHeader(context, url("/user/" + action), body, type, new HashMap<>(), action, callback);
    }

    /**
     * A call made with the id token; when it comes back 401 for an expired token, the tokens are
     * refreshed once and the call is made again. If the refresh fails, the refresh-token callback
     * is told to sign out and the caller gets the first error.
     */
    private <T> void signedIn(Context context, String action, Object body, TypeToken<T> type, NetworkCallback<T> callback, boolean retried) {
        // hashMapAuthenticate is read again on the retry, so the second attempt carries the id
        // token that storeLogin put there during the refresh.
        networkWrapper.makePostRequestHeader(context, url("/user/" + action), body, type, hashMapAuthenticate, action, new NetworkCallback<T>() {
            @Override
            public void onSuccess(NetResponse<T> response) {
                callback.onSuccess(response);
            }

            @Override
            public void onError(NetError error) {
                // For example, a first attempt failing with 401 and "the incoming token has
                // expired" goes on to refresh, while a 401 with other text, a 403, or any failure
                // of the retried call goes straight to the caller. The retried flag keeps this to
                // one refresh per call.
                if (retried || error.getErrorCode() != 401 || !TOKEN_EXPIRED.equalsIgnoreCase(error.getErrorDetail())) {
                    callback.onError(error);
                    return;
                }
                // The refresh goes through post() rather than signedIn(), so a failing refresh
                // never starts another refresh.
                post(context, "refreshToken", refreshRequest(), new TypeToken<LoginResponse>() {
                }, new NetworkCallback<LoginResponse>() {
                    @Override
                    public void onSuccess(NetResponse<LoginResponse> refreshed) {
                        // Retries only when the answer carries an id token. Otherwise
                        // onError(error) runs this inner callback's failure path: the
                        // refresh-token callback is told to sign out, and the caller gets the
                        // original 401.
                        if (refreshed.getResponse() != null && storeLogin(refreshed.getResponse())) {
                            signedIn(context, action, body, type, callback, true);
                        } else {
                            onError(error);
                        }
                    }

                    @Override
                    public void onError(NetError refreshError) {
                        // The caller sees the first call's error, not the refresh error.
                        if (refreshTokenCallback != null) {
                            refreshTokenCallback.onRefreshToken(true);
                        }
                        callback.onError(error);
                    }
                });
            }
        });
    }

    private RefreshTokenRequest refreshRequest() {
        // Read at call time, so the latest stored refresh token is sent; "" when none was stored.
        return new RefreshTokenRequest(SharedPreferenceManager.getInstance().getString(appContext, "refresh_token", ""));
    }

    // ---- what the callers read back ----

    private static <T> NetworkCallback<T> storing(NetworkCallback<T> callback, Store<T> store) {
        // Errors pass through untouched. A success with a null body skips the store step but still
        // reaches the callback. If the store step throws, the callback's onSuccess is not reached.
        return new NetworkCallback<T>() {
            @Override
            public void onSuccess(NetResponse<T> response) {
                if (response.getResponse() != null) {
                    store.save(response.getResponse());
                }
                callback.onSuccess(response);
            }

            @Override
            public void onError(NetError error) {
                callback.onError(error);
            }
        };
    }

    /** Stores the tokens of a sign-in or refresh answer; false when it carries none. */
    private boolean storeLogin(LoginResponse login) {
        // Any missing link in data, auth or result means nothing is stored.
        if (login.getData() == null || login.getData().getAuth() == null
                || login.getData().getAuth().getAuthenticationResult() == null) {
            return false;
        }
        LoginResponse.AuthenticationResult result = login.getData().getAuth().getAuthenticationResult();
        // A null expiry is stored as 0.
        storeTokens(result.getAccessToken(), result.getIdToken(), result.getRefreshToken(),
                result.getExpiresIn() != null ? result.getExpiresIn() : 0, result.getTokenType());
        // The tokens are stored even when the id token is null, but false is then returned, so
        // signedIn will not retry with it.
        return result.getIdToken() != null;
    }

    private void storeTokens(String accessToken, String idToken, String refreshToken, int expiresIn, String tokenType) {
        SharedPreferenceManager prefs = SharedPreferenceManager.getInstance();
        if (refreshToken == null) {
            // a refresh answer keeps the refresh token it was given
            refreshToken = prefs.getString(appContext, "refresh_token", "");
        }
        // The data handler, the header map and the preferences all get the same three tokens. With
        // a null refresh token and none stored, "" is used.
        dataHandler.setAuthToken(new AuthTokens(accessToken, idToken, refreshToken));
        setHashMapAuthenticate(idToken);
        prefs.setString(appContext, "id_token", idToken);
        prefs.setString(appContext, "access_token", accessToken);
        prefs.setString(appContext, "refresh_token", refreshToken);
        prefs.setInteger(appContext, "expires", expiresIn);
        prefs.setString(appContext, "token_type", tokenType);
    }

    /**
     * Keeps the user's record (and hands it to Marketing Cloud when that is in use); with
     * favourites, also rebuilds the favourites file from it.
     */
    private void storeUser(UserData user, boolean favourites) {
        // The record goes to the data handler and the preferences for both callers; only the
        // favourites part depends on the flag.
        SharedPreferenceManager prefs = SharedPreferenceManager.getInstance();
        dataHandler.setUserData(user);
        prefs.setString(appContext, "USER_DATA", gson.toJson(user));
        // A null pk is stored as "".
        prefs.setString(appContext, "USER_ID", user.getPk() != null ? user.getPk() : "");
        // Runs after USER_DATA and USER_ID have been written.
        if (MarketingCloudSDKAdapter.getIsMarketingCloudSDKEnable()) {
            MarketingCloudSDKAdapter.updateContactKey(appContext);
        }
        // updateAttributes stops here, leaving the favourites untouched.
        if (!favourites) {
            return;
        }
        // A user with no favourite products stores "[]", and the products file list ends up empty.
        List<FavouriteProducts> products = user.getFavoriteProducts() != null ? user.getFavoriteProducts() : new ArrayList<>();
        prefs.setString(appContext, "FAVOURITE_PRODUCT_LOCAL_DATA", gson.toJson(products));
        // Each key holds a list from favourites(); the product list is built below because
        // products keep their own fields rather than catalogue ids.
        HashMap<String, List<GetFavouriteBaseClass>> file = new HashMap<>();
        file.put("favorite_tenants", favourites(user.getFavoriteTenants(), "type_shop"));
        file.put("favorite_events", favourites(user.getFavoriteEvents(), "type_events"));
        file.put("favorite_trends", favourites(user.getFavoriteTrends(), "type_trends"));
        file.put("favorite_offers", favourites(user.getFavoriteOffers(), "type_offers"));
        List<GetFavouriteBaseClass> productList = new ArrayList<>();
        for (FavouriteProducts product : products) {
            GetFavouriteBaseClass favourite = new GetFavouriteBaseClass();
            favourite.setType("type_product");
            favourite.setCategory(appContext.getString(R.string.products));
            favourite.setProductId(product.getProductId());
            favourite.setTitle(product.getProductName());
            favourite.setProductStoreName(product.getProductStoreName());
            favourite.setProductDefaultModel(product.getProductDefaultModel());
            favourite.setProductDefaultVarient(product.getProductDefaultVariant());
            favourite.setProductUrl(product.getProductUrl());
            // Only the first product image is used; with none, the image path is left unset.
            if (product.getProductImages() != null && !product.getProductImages().isEmpty()) {
                favourite.setImagePath(product.getProductImages().get(0).getUrl());
            }
            productList.add(favourite);
        }
        file.put("favorite_products", productList);
        // MODE_PRIVATE replaces the file. A failed write is only logged, leaving the old file
        // while the preferences already hold the new products.
        try (OutputStreamWriter writer = new OutputStreamWriter(appContext.openFileOutput("favorite_data.txt", Context.MODE_PRIVATE))) {
            writer.write(gson.toJson(file));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Favourite entries for the ids, described from the cached catalogue where it holds them. */
    private List<GetFavouriteBaseClass> favourites(List<String> ids, String type) {
        // Null ids give an empty list. Ids that are not integers are skipped: ["12", "abc"] gives
        // one entry, with id 12.
        List<GetFavouriteBaseClass> list = new ArrayList<>();
        if (ids == null) {
            return list;
        }
        // English only for the exact code "EN"; any other value, "" or "en" included, puts the Es
        // fields first.
        boolean english = "EN".equals(SharedPreferenceManager.getInstance().getString(appContext, "user_language_code", ""));
        for (String value : ids) {
            GetFavouriteBaseClass favourite = new GetFavouriteBaseClass();
            try {
                favourite.setId(Integer.parseInt(value));
            } catch (NumberFormatException e) {
                continue;
            }
            favourite.setType(type);
            // type_shop, and any type not named here, gets "Shop"; describe may later turn a shop
            // into "Dine".
            favourite.setCategory(type.equals("type_events") ? "Events" : type.equals("type_trends") ? "Trends"
                    : type.equals("type_offers") ? "Offers" : "Shop");
            describe(favourite, english);
            list.add(favourite);
        }
        return list;
    }

    /**
     * Searches the cached lists linearly. If a list is not loaded or holds no match, the entry
     * keeps only its id, type and category. The loops do not stop at a match, so with duplicate
     * ids the last one wins.
     */
    private void describe(GetFavouriteBaseClass favourite, boolean english) {
        int id = favourite.getId();
        if (favourite.getType().equals("type_shop") && dataHandler.getShopData() != null) {
            for (GetShopResponse shop : dataHandler.getShopData()) {
                if (shop.getId() == id) {
                    // A restaurant saved among favourite tenants is re-typed so it is filed under
                    // Dine instead of Shop.
                    if ("Restaurant".equalsIgnoreCase(shop.getType())) {
                        favourite.setType("type_dine");
                        favourite.setCategory("Dine");
                    }
                    // A shop has a single mall; without one, the mall id is -1.
                    favourite.setMallId(shop.getMallDetails() != null ? shop.getMallDetails().getId() : -1);
                    text(favourite, english, shop.getName(), shop.getNameEs(), shop.getDescription(), shop.getDescriptionEs(), shop.getStorefront());
                }
            }
        } else if (favourite.getType().equals("type_events") && dataHandler.getEventData() != null) {
            for (GetEventListResponse event : dataHandler.getEventData()) {
                if (event.getId() == id) {
                    List<GetEventListResponse.MallDetails> malls = event.getMallDetails();
                    // Only an event in exactly one mall gets that mall's id: one in two malls, or
                    // in none, gets -1. Trends and offers below follow the same rule.
                    favourite.setMallId(malls != null && malls.size() == 1 ? malls.get(0).getId() : -1);
                    text(favourite, english, event.getName(), event.getNameEs(), event.getDescription(), event.getDescriptionEs(), event.getMedia());
                }
            }
        } else if (favourite.getType().equals("type_trends") && dataHandler.getTrendsData() != null) {
            for (GetTrendsListResponse trend : dataHandler.getTrendsData()) {
                if (trend.getId() == id) {
                    List<GetTrendsListResponse.MallDetails> malls = trend.getMallDetails();
                    favourite.setMallId(malls != null && malls.size() == 1 ? malls.get(0).getId() : -1);
                    text(favourite, english, trend.getName(), trend.getNameEs(), trend.getDescription(), trend.getDescriptionEs(), trend.getMedia());
                }
            }
        } else if (favourite.getType().equals("type_offers") && dataHandler.getOfferData() != null) {
            for (GetOffersListResponse offer : dataHandler.getOfferData()) {
                if (offer.getId() == id) {
                    List<GetOffersListResponse.MallDetails> malls = offer.getMallDetails();
                    favourite.setMallId(malls != null && malls.size() == 1 ? malls.get(0).getId() : -1);
                    text(favourite, english, offer.getName(), offer.getNameEs(), offer.getDescription(), offer.getDescriptionEs(), offer.getImage());
                }
            }
        }
    }

    /** Title and description in the app's language, falling back to the other one. */
    private static void text(GetFavouriteBaseClass favourite, boolean english, String name, String nameEs,
            String description, String descriptionEs, List<Image> images) {
        // For example, with English, name "" and nameEs "Tienda", the title becomes "Tienda"; with
        // both null it is "".
        favourite.setTitle(pick(english ? name : nameEs, english ? nameEs : name));
        favourite.setDescription(pick(english ? description : descriptionEs, english ? descriptionEs : description));
        // The first media item becomes the image; an empty or null list leaves the image path
        // unset.
        if (images != null && !images.isEmpty()) {
            favourite.setImagePath(images.get(0).getUrl());
        }
    }

    private static String pick(String first, String second) {
        // The fallback is returned even when empty, and only a null fallback becomes "".
        return first != null && !first.isEmpty() ? first : second != null ? second : "";
    }
}
