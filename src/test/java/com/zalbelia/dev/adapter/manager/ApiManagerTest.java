package com.zalbelia.dev.adapter.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.Uri;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpServer;
import com.zalbelia.dev.adapter.ZALBELIACore;
import com.zalbelia.dev.adapter.models.commons.AuthTokens;
import com.zalbelia.dev.adapter.models.request.CreateUserRequest;
import com.zalbelia.dev.adapter.models.request.ForgotPasswordRequest;
import com.zalbelia.dev.adapter.models.request.JwtTokenRequest;
import com.zalbelia.dev.adapter.models.request.LoginRequest;
import com.zalbelia.dev.adapter.models.request.ResetPasswordRequest;
import com.zalbelia.dev.adapter.models.request.SocialAuthTokenRequest;
import com.zalbelia.dev.adapter.models.request.UpdateAttributesRequest;
import com.zalbelia.dev.adapter.models.response.BaseResponse;
import com.zalbelia.dev.adapter.models.response.CreateUserResponse;
import com.zalbelia.dev.adapter.models.response.ForgotPasswordResponse;
import com.zalbelia.dev.adapter.models.response.GetEventListResponse;
import com.zalbelia.dev.adapter.models.response.GetFavouriteBaseClass;
import com.zalbelia.dev.adapter.models.response.GetOffersListResponse;
import com.zalbelia.dev.adapter.models.response.GetSearchDataHolder;
import com.zalbelia.dev.adapter.models.response.GetShopResponse;
import com.zalbelia.dev.adapter.models.response.JwtTokenResponse;
import com.zalbelia.dev.adapter.models.response.LoginResponse;
import com.zalbelia.dev.adapter.models.response.MobileContentResponse;
import com.zalbelia.dev.adapter.models.response.OfferTenantIdData;
import com.zalbelia.dev.adapter.models.response.SocialAuthTokenResponse;
import com.zalbelia.dev.adapter.models.response.UpdateAttributesResponse;
import com.zalbelia.dev.adapter.models.response.UserDataResponse;
import com.zalbelia.dev.core.data.SharedPreferenceManager;
import com.zalbelia.dev.core.handlers.NetworkCallback;
import com.zalbelia.dev.core.models.NetError;
import com.zalbelia.dev.core.models.NetResponse;
import com.zalbelia.standin.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/** ApiManager against the stand-in back end, wired the way ZALBELIACore wires it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ApiManagerTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferenceManager prefs = SharedPreferenceManager.getInstance();
    private final ApiManager api = ApiManager.getInstance();
    private HttpServer server;
    private ZALBELIADataHandler handler;

    @Before
    public void start() throws Exception {
        server = StandInServer.start(0);
        System.setProperty(StandInServer.HOST_PROPERTY, StandInServer.hostOf(server));
        ZALBELIACore.getInstance().initialize(app, false);
        handler = ZALBELIACore.getInstance().getDataHandler();
    }

    @After
    public void stop() {
        server.stop(0);
        System.clearProperty(StandInServer.HOST_PROPERTY);
        System.clearProperty("zalbelia.standin.tokenSeconds");
    }

    @Test
    public void loginStoresTokensAndUserDataBeforeTheCallerReadsThem() throws Exception {
        cmsToken();
        ok(new Result<ArrayList<GetShopResponse>>(), r -> api.getShopList(app, r));
        signUp("ana@example.com", "Secret123");
        AuthTokens[] seen = new AuthTokens[1];
        Result<LoginResponse> login = new Result<>(() -> seen[0] = handler.getAuthTokens());
        api.authenticateUser(app, new LoginRequest("ana@example.com", "Secret123"), login);
        LoginResponse.AuthenticationResult result = login.await().getResponse().getData().getAuth().getAuthenticationResult();
        assertEquals(result.getIdToken(), seen[0].getIdToken());
        assertEquals(result.getRefreshToken(), prefs.getString(app, "refresh_token", ""));
        assertEquals("Bearer", prefs.getString(app, "token_type", ""));
        assertTrue(prefs.getString(app, "USER_ID", "").startsWith("USER|"));
        assertTrue(prefs.getString(app, "USER_DATA", "").contains("ana@example.com"));

        // later user-API calls go out with the id token; getData rebuilds the favourites file
        List<UpdateAttributesRequest.AttributeUpdate> updates = new ArrayList<>();
        updates.add(new UpdateAttributesRequest().new AttributeUpdate("favorite_tenants", Collections.singletonList("151")));
        ok(new Result<BaseResponse<UpdateAttributesResponse>>(), r -> api.updateAttributes(app, new UpdateAttributesRequest(updates), r));
        assertEquals("Success", ok(new Result<UserDataResponse>(), r -> api.getUserData(app, r)).getResponseMessage());
        HashMap<String, List<GetFavouriteBaseClass>> file = new Gson().fromJson(
                new InputStreamReader(app.openFileInput("favorite_data.txt")),
                new TypeToken<HashMap<String, List<GetFavouriteBaseClass>>>() {}.getType());
        assertEquals(5, file.size());
        GetFavouriteBaseClass dine = file.get("favorite_tenants").get(0);
        assertEquals("type_dine", dine.getType());
        assertEquals(1, dine.getMallId());
        assertEquals("Casa Mofongo", dine.getTitle());
    }

    @Test
    public void cmsListsFillTheDataHandlerForTheSelectedMall() {
        prefs.setInteger(app, "app_theme", 2);
        cmsToken();
        List<List<GetShopResponse>> seen = new ArrayList<>();
        Result<ArrayList<GetShopResponse>> shops = new Result<>(() -> seen.add(handler.getShopResponse()));
        api.getShopList(app, shops);
        assertEquals(12, shops.await().getResponse().size());
        assertEquals(6, seen.get(0).size());
        for (GetShopResponse shop : seen.get(0)) {
            assertEquals(2, shop.getMallDetails().getId());
        }
        ok(new Result<ArrayList<GetOffersListResponse>>(), r -> api.getOfferList(app, r));
        List<Integer> tenants = new ArrayList<>();
        for (OfferTenantIdData data : handler.getGetOfferTenantIdData()) {
            tenants.add(data.getTenantId());
        }
        assertTrue(tenants.contains(201));

        // a second load of the events replaces their search rows instead of adding to them
        ok(new Result<MobileContentResponse>(), r -> api.getMobileContent(app, r));
        ok(new Result<ArrayList<GetEventListResponse>>(), r -> api.getEventList(app, r));
        int events = 0;
        for (GetSearchDataHolder row : handler.getSearchList()) {
            events += row.getName().equals("Live music night") ? 1 : 0;
        }
        assertEquals(1, events);
        assertEquals(5, handler.getEventsResponse().size());
    }

    @Test
    public void unknownUserAndWrongPasswordReachTheCallerAs400And401() {
        signUp("ben@example.com", "Secret123");
        Result<LoginResponse> wrong = new Result<>();
        api.authenticateUser(app, new LoginRequest("ben@example.com", "Secret124"), wrong);
        wrong.await();
        assertEquals(401, wrong.error.getErrorCode());
        Result<LoginResponse> unknown = new Result<>();
        api.authenticateUser(app, new LoginRequest("nobody@example.com", "Secret123"), unknown);
        unknown.await();
        assertEquals(400, unknown.error.getErrorCode());
    }

    @Test
    public void forgotAndResetPasswordRoundTrip() throws Exception {
        signUp("cy@example.com", "Secret123");
        ok(new Result<BaseResponse<ForgotPasswordResponse>>(), r -> api.forgotPassword(app, new ForgotPasswordRequest("cy@example.com"), r));
        String mail = new OkHttpClient().newCall(new Request.Builder().url(StandInServer.hostOf(server) + "/mail/cy@example.com")
                .build()).execute().body().string();
        String code = JsonParser.parseString(mail).getAsJsonArray().get(0).getAsJsonObject().get("code").getAsString();

        Result<BaseResponse> wrongCode = new Result<>();
        api.resetPassword(app, new ResetPasswordRequest(code.equals("000000") ? "111111" : "000000", "cy@example.com", "Newpass123"), wrongCode);
        wrongCode.await();
        assertEquals(400, wrongCode.error.getErrorCode());
        ok(new Result<BaseResponse>(), r -> api.resetPassword(app, new ResetPasswordRequest(code, "cy@example.com", "Newpass123"), r));
        ok(new Result<LoginResponse>(), r -> api.authenticateUser(app, new LoginRequest("cy@example.com", "Newpass123"), r));
    }

    @Test
    public void theHostedSignInCodeIsExchangedForTokens() throws Exception {
        String redirect = new OkHttpClient.Builder().followRedirects(false).build().newCall(new Request.Builder()
                .url(StandInServer.hostOf(server) + "/oauth2/authorize?response_type=code&client_id=YOUR_CLIENT_ID"
                        + "&redirect_uri=com.zalbelia.production://deeplink?feature=default&identity_provider=Google")
                .build()).execute().header("Location");
        String code = Uri.parse(redirect).getQueryParameter("code");
        ok(new Result<SocialAuthTokenResponse>(), r -> api.getSocialAuthTokens(app, new SocialAuthTokenRequest(code), r));
        assertEquals(prefs.getString(app, "id_token", ""), handler.getAuthTokens().getIdToken());
        ok(new Result<UserDataResponse>(), r -> api.getUserData(app, r));
    }

    @Test
    public void anExpiredTokenIsRefreshedOnceAndTheCallRetried() {
        System.setProperty("zalbelia.standin.tokenSeconds", "0");
        signUp("dee@example.com", "Secret123");
        String expired = prefs.getString(app, "id_token", "");
        System.clearProperty("zalbelia.standin.tokenSeconds");
        assertEquals("Success", ok(new Result<UserDataResponse>(), r -> api.getUserData(app, r)).getResponseMessage());
        assertNotEquals(expired, prefs.getString(app, "id_token", ""));
        assertEquals(prefs.getString(app, "id_token", ""), handler.getAuthTokens().getIdToken());

        // a refresh that fails signs the user out and hands the caller the first error
        boolean[] logOut = new boolean[1];
        api.setRefreshTokenCallback(out -> logOut[0] = out);
        System.setProperty("zalbelia.standin.tokenSeconds", "0");
        ok(new Result<LoginResponse>(), r -> api.authenticateUser(app, new LoginRequest("dee@example.com", "Secret123"), r));
        prefs.setString(app, "refresh_token", "revoked");
        Result<UserDataResponse> failed = new Result<>();
        api.getUserData(app, failed);
        failed.await();
        assertEquals(401, failed.error.getErrorCode());
        assertTrue(logOut[0]);
    }

    private void cmsToken() {
        ok(new Result<JwtTokenResponse>(), r -> api.getJwtToken(app, new JwtTokenRequest("mobileapp", "YOUR_API_PASSWORD"), r));
    }

    private void signUp(String email, String password) {
        CreateUserRequest request = new CreateUserRequest();
        request.setEmail(email);
        request.setPassword(password);
        request.setMall("pla");
        ok(new Result<BaseResponse<CreateUserResponse>>(), r -> api.createUser(app, request, r));
        ok(new Result<LoginResponse>(), r -> api.authenticateUser(app, new LoginRequest(email, password), r));
    }

    private interface Call<T> {
        void make(NetworkCallback<T> callback);
    }

    /** Makes the call and returns its successful answer. */
    private static <T> T ok(Result<T> result, Call<T> call) {
        call.make(result);
        NetResponse<T> response = result.await();
        assertNotNull(result.error == null ? "" : result.error.getErrorCode() + " " + result.error.getResponseErrorMessage(), response);
        return response.getResponse();
    }

    /** Collects the callback's outcome; await() runs the main looper until it arrives. */
    private static final class Result<T> implements NetworkCallback<T> {
        private final Runnable onArrival;
        NetResponse<T> response;
        NetError error;

        Result() {
            this(() -> { });
        }

        Result(Runnable onArrival) {
            this.onArrival = onArrival;
        }

        @Override
        public void onSuccess(NetResponse<T> response) {
            onArrival.run();
            this.response = response;
        }

        @Override
        public void onError(NetError error) {
            this.error = error;
        }

        NetResponse<T> await() {
            long end = System.currentTimeMillis() + 10_000;
            while (response == null && error == null && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.yield();
            }
            assertTrue("no answer", response != null || error != null);
            return response;
        }
    }
}
