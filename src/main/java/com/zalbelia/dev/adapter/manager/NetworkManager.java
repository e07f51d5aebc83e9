/*
 * Implements the core NetworkWrapper contract on top of AndroidNetworking, plus one path that
 * posts JSON over a plain HttpURLConnection. init must run first, because it sets the shared
 * OkHttp client, timeouts, lenient Gson parser and logging level that the AndroidNetworking
 * requests here rely on. Each request method checks the URL with CoreUtils, then connectivity, and
 * only then sends; a failed check goes straight to the caller's NetworkCallback as a NetError with
 * code 1002 or 1001. Parsed bodies are wrapped in a NetResponse, and library errors pass through
 * getNetError, which maps known HTTP statuses to localized messages.
 */
package com.zalbelia.dev.adapter.manager;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.gsonparserfactory.GsonParserFactory;
import com.androidnetworking.interceptors.HttpLoggingInterceptor;
import com.androidnetworking.interfaces.DownloadListener;
import com.androidnetworking.interfaces.DownloadProgressListener;
import com.androidnetworking.interfaces.ParsedRequestListener;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.zalbelia.dev.adapter.R;
import com.zalbelia.dev.adapter.utils.LogUtils;
import com.zalbelia.dev.core.handlers.NetworkCallback;
import com.zalbelia.dev.core.handlers.NetworkWrapper;
import com.zalbelia.dev.core.models.NetCompoundRes;
import com.zalbelia.dev.core.models.NetError;
import com.zalbelia.dev.core.models.NetResponse;
import com.zalbelia.dev.core.utils.CoreUtils;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import timber.log.Timber;

public class NetworkManager implements NetworkWrapper {
    private static final String TAG = "NetworkManager";
    /**
     * Content type set on the JSON POST and PUT calls, and also on DELETE, which carries no body.
     */
    private static final String CONTENT_TYPE = "application/json; charset=utf-8";

    private static NetworkManager networkManager;

    /**
     * Creates the single shared instance on the first call, with no locking around the null check;
     * every later call returns that same object.
     */
    public static NetworkManager getInstance() {
        if (networkManager == null) {
            networkManager = new NetworkManager();
        }
        return networkManager;
    }

    /**
     * Builds an OkHttp client whose connect, read and write timeouts all equal networkTimeout
     * seconds. ZALBELIACore passes 60, so each phase may take up to 60 seconds before the request
     * fails.
     */
    public static OkHttpClient getHttpClient(int networkTimeout) {
        final OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(networkTimeout, TimeUnit.SECONDS);
        builder.readTimeout(networkTimeout, TimeUnit.SECONDS);
        builder.writeTimeout(networkTimeout, TimeUnit.SECONDS);
        return builder.build();
    }

    /**
     * Must run once before any request method, because the AndroidNetworking calls below use the
     * client, parser and logging level set here.
     */
    public void init(Context context, int networkTimeOut, boolean enableLogging) {
        initSecureClient(context, networkTimeOut, enableLogging);
    }

    private void initSecureClient(Context context, int networkTimeOut, boolean enableLogging) {
        AndroidNetworking.initialize(context, NetworkManager.getHttpClient(networkTimeOut));
        // Lenient Gson accepts slightly malformed JSON, such as unquoted names, instead of failing
        // the parse. Because it is installed as the global parser factory, it decodes every
        // getAsParsed response in this class.
        Gson gson = new GsonBuilder().setLenient().create();
        AndroidNetworking.setParserFactory(new GsonParserFactory(gson)); // Global Parser for Gson
        // BODY logs full request and response bodies, and it is chosen only when enableLogging is
        // true.
        AndroidNetworking.enableLogging(enableLogging ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
    }

    @Override
    public <T> void makePostStringRequest(Context context, String url, String payload,
            TypeToken typeToken, String requestTag, NetworkCallback<T> callback) {

    }

    @Override
    public <T> void makeGetRequest(Context context, String url,
            TypeToken typeToken, String requestTag, NetworkCallback<T> networkCallback) {

        // The URL check comes before the connectivity check, so an invalid URL reports code 1002
        // even while offline.
        if (CoreUtils.isValidUrl(url)) {
            if (CoreUtils.isNetworkAvailable(context)) {
                // A GET has no body, so null is passed and the log line shows an empty Params
                // part.
                printURLAndRequestParameters(url, null);
                AndroidNetworking.get(url)
                        .setTag(requestTag)
                        .setPriority(Priority.MEDIUM)
                        .build()
                        .getAsParsed(typeToken, new ParsedRequestListener<T>() {
                            @Override
                            public void onResponse(T response) {
                                LogUtils.getInstance().printLog(Log.VERBOSE, TAG, "onResponse :: " + CoreUtils.getStringFromObject(response));
                                // Wraps the parsed object in a NetResponse, so every method hands
                                // the callback the same envelope type.
                                NetResponse<T> netResponse = new NetResponse<>();
                                netResponse.setResponse(response);
                                networkCallback.onSuccess(netResponse);
                            }

                            @Override
                            public void onError(ANError anError) {
                                Timber.e("HTTP Response: %s", anError == null ? "NULL" : CoreUtils.getStringFromObject(anError));
                                networkCallback.onError(getNetError(context, anError, null));
                            }
                        });
            }
            else {
                // With no network the request is never sent; the callback gets a NetError built
                // from the 1001 connectivity error, with no request payload attached.
                networkCallback.onError(getNetErrorConnectivityError(getConnectivityError(context), null));
            }
        }
        else {
            networkCallback.onError(getInvalidUrlError(url));
        }
    }

    @Override
    public <T> void makePostRequest(Context context, String url,
            TypeToken typeToken, HashMap<String, String> map, String requestTag, NetworkCallback<T> networkCallback) {

        if (CoreUtils.isValidUrl(url)) {
            if (CoreUtils.isNetworkAvailable(context)) {
                // Sends the map's entries as a form-urlencoded body; nothing is logged before
                // sending, unlike the GET methods.
                AndroidNetworking.post(url)
                        .setContentType("application/x-www-form-urlencoded")
                        .setTag(requestTag)
                        .addBodyParameter(map)
                        .setPriority(Priority.MEDIUM)
                        .build()
                        .getAsParsed(typeToken, new ParsedRequestListener<T>() {
                            @Override
                            public void onResponse(T response) {
                                NetResponse<T> netResponse = new NetResponse<>();
                                netResponse.setResponse(response);
                                networkCallback.onSuccess(netResponse);
                            }

                            @Override
                            public void onError(ANError anError) {
                                // Request parameters are not attached to the error here, unlike in
                                // the JSON POST and PUT methods.
                                networkCallback.onError(getNetError(context, anError, null));
                            }
                        });
            }
            else {
                networkCallback.onError(getNetErrorConnectivityError(getConnectivityError(context), null));
            }
        }
        else {
            networkCallback.onError(getInvalidUrlError(url));
        }
    }

    @Override
    public <T> void makeGetRequestHeader(Context context, String url,
            TypeToken typeToken, HashMap<String, String> headerMap, String requestTag, NetworkCallback<T> networkCallback) {

        if (CoreUtils.isValidUrl(url)) {
            if (CoreUtils.isNetworkAvailable(context)) {
                printURLAndRequestParameters(url, null);
                // Every call through this method appends the query parameter _limit=-1 to the URL,
                // in addition to the caller's headers.
                AndroidNetworking.get(url)
                        .setTag(requestTag)
                        .addHeaders(headerMap)
                        .addQueryParameter("_limit", "-1")
                        .setPriority(Priority.MEDIUM)
                        .build()
                        .getAsParsed(typeToken, new ParsedRequestListener<T>() {
                            @Override
                            public void onResponse(T response) {
                                LogUtils.getInstance().printLog(Log.VERBOSE, TAG, "onResponse :: " + CoreUtils.getStringFromObject(response));
                                NetResponse<T> netResponse = new NetResponse<>();
                                netResponse.setResponse(response);
                                networkCallback.onSuccess(netResponse);
                            }

                            @Override
                            public void onError(ANError anError) {
                                Log.i("HTTP Response: %s", anError == null ? "NULL" : CoreUtils.getStringFromObject(anError));
                                networkCallback.onError(getNetError(context, anError, null));
                            }
                        });
            }
            else {
                networkCallback.onError(getNetErrorConnectivityError(getConnectivityError(context), null));
            }
        }
        else {
            networkCallback.onError(getInvalidUrlError(url));
        }
    }

    @Override
    public <T> void makeSpecialPostRequest(Context context, String url, Object requestParams, TypeToken<?> typeToken, NetworkCallback<T> callback) {
        // Bypasses AndroidNetworking and runs a blocking HttpURLConnection POST on a background
        // executor. The method returns at once, so the callback fires later.
        if(CoreUtils.isValidUrl(url)){
            if(CoreUtils.isNetworkAvailable(context)){
                try{
                    // A new single-thread executor is created for each call, and the blocking
                    // network work runs there rather than on the calling thread.
                    Executors.newSingleThreadExecutor().execute(()->{
                        try {
                            URL hitUrl = new URL(url);
                            HttpURLConnection con = (HttpURLConnection)hitUrl.openConnection();
                            con.setRequestMethod("POST");

                            con.setRequestProperty("Content-Type", "application/json");

                            con.setDoOutput(true);
                            // The body is requestParams serialized by a default Gson and written
                            // as UTF-8 JSON.
                            String SendParam = new Gson().toJson(requestParams);
                            try(OutputStream os = con.getOutputStream()) {
                                byte[] input = SendParam.getBytes(StandardCharsets.UTF_8);
                                os.write(input, 0, input.length);
                            }

                            // HttpURLConnection's getInputStream throws for error statuses such as
                            // 404 or 500, so only successful responses reach the parsing below;
                            // error statuses arrive as an exception in the catch.
                            try(BufferedReader br = new BufferedReader(
                                    new InputStreamReader(con.getInputStream(), StandardCharsets.UTF_8))) {
                                StringBuilder response = new StringBuilder();
                                String responseLine = null;
                                while ((responseLine = br.readLine()) != null) {
                                    // Each line is trimmed and the lines are joined without
                                    // separators, so the lines "{" and "  "id": 7}" become "{"id":
                                    // 7}" before parsing.
                                    response.append(responseLine.trim());
                                }
                                NetResponse<T> netResponse = new NetResponse<>();
                                // Parsed with a new default Gson using typeToken's type, not with
                                // the lenient parser installed in initSecureClient.
                                T responseData = new Gson().fromJson(response.toString(), typeToken.getType());
                                netResponse.setResponse((T)responseData);
                                ((Activity)context).runOnUiThread(()->{
                                    // Both success and failure are posted with runOnUiThread on
                                    // context cast to Activity, so context must be an Activity for
                                    // the callback to be delivered.
                                    callback.onSuccess(netResponse);
                                });
                                // Prints the joined body to standard output after the success
                                // callback has been queued.
                                System.out.println(response);
                            }

                        } catch (Exception e) {
                            ((Activity)context).runOnUiThread(()->{
                                // The exception's full stack trace becomes the ANError message,
                                // and requestParams is attached to the NetError.
                                callback.onError(getNetError(context, new ANError(Log.getStackTraceString(e)), requestParams));
                            });

                        }
                    });
                }
                catch (Exception e){
                    // Catches failures while handing the task to the executor; in this case the
                    // callback runs on the calling thread.
                    callback.onError(getNetError(context, new ANError(Log.getStackTraceString(e)), requestParams));
                }
            }
            else {
                callback.onError(getNetErrorConnectivityError(getConnectivityError(context), null));
            }
        }
        else {
            callback.onError(getInvalidUrlError(url));
        }
    }

    @Override
    public <T> NetCompoundRes<T> makePostRequestSync(Context context, String url, Object requestParamsObject,  TypeToken typeToken, String requestTag) {
        return null;
    }

    @Override
    public <T> void makePostRequestHeader(Context context, String url, Object requestParamsObject,
            TypeToken typeToken, HashMap<String, String> headerMap,
            String requestTag, NetworkCallback<T> networkCallback) {

        if (CoreUtils.isValidUrl(url)) {
            if (CoreUtils.isNetworkAvailable(context)) {
                // Logs only whether an Authorization header exists, never its value. headerMap
                // must not be null, since get is called on it directly.
                LogUtils.getInstance().printLog(Log.INFO, "@@@", "makePostRequestHeader accessToken present :: " + (headerMap.get("Authorization") != null));
                printURLAndRequestParameters(url, requestParamsObject);
                // requestParamsObject is turned into the JSON body by AndroidNetworking through
                // the Gson parser factory set in initSecureClient.
                AndroidNetworking.post(url)
                        .addApplicationJsonBody(requestParamsObject)
                        .addHeaders(headerMap)
                        .setContentType(CONTENT_TYPE)
                        .setTag(requestTag)
                        .setPriority(Priority.MEDIUM)
                        .build()
                        .getAsParsed(typeToken, new ParsedRequestListener<T>() {
                            @Override
                            public void onResponse(T s) {
                                NetResponse<T> netResponse = new NetResponse<>();
                                netResponse.setResponse(s);
                                networkCallback.onSuccess(netResponse);
                            }

                            @Override
                            public void onError(ANError anError) {
                                // The request object is kept on the NetError, both for server
                                // errors and for connectivity failures, so callers can see what
                                // was sent.
                                networkCallback.onError(getNetError(context, anError, requestParamsObject));
                            }
                        });
            }
            else {
                networkCallback.onError(getNetErrorConnectivityError(getConnectivityError(context), requestParamsObject));
            }
        }
        else {
            networkCallback.onError(getInvalidUrlError(url));
        }
    }

    @Override
    public <T> void makePutRequestHeader(Context context, String url, Object requestParamsObject,
            TypeToken typeToken, HashMap<String, String> headerMap,
            String requestTag, NetworkCallback<T> networkCallback) {

        if (CoreUtils.isValidUrl(url)) {
            if (CoreUtils.isNetworkAvailable(context)) {
                printURLAndRequestParameters(url, requestParamsObject);
                // Same flow as makePostRequestHeader but with PUT, and it also logs the parsed
                // response at VERBOSE level.
                AndroidNetworking.put(url)
                        .addApplicationJsonBody(requestParamsObject)
                        .addHeaders(headerMap)
                        .setContentType(CONTENT_TYPE)
                        .setTag(requestTag)
                        .setPriority(Priority.MEDIUM)
                        .build()
                        .getAsParsed(typeToken, new ParsedRequestListener<T>() {
                            @Override
                            public void onResponse(T response) {
                                LogUtils.getInstance().printLog(Log.VERBOSE, TAG, "onResponse :: " + CoreUtils.getStringFromObject(response));
                                NetResponse<T> netResponse = new NetResponse<>();
                                netResponse.setResponse(response);
                                networkCallback.onSuccess(netResponse);
                            }

                            @Override
                            public void onError(ANError anError) {
                                networkCallback.onError(getNetError(context, anError, requestParamsObject));
                            }
                        });
            }
            else {
                networkCallback.onError(getNetErrorConnectivityError(getConnectivityError(context), requestParamsObject));
            }
        }
        else {
            networkCallback.onError(getInvalidUrlError(url));
        }
    }

    @Override
    public <T> void makeDeleteRequestHeader(Context context, String url,
            TypeToken typeToken, HashMap<String, String> headerMap,
            String requestTag, NetworkCallback<T> networkCallback) {

        if (CoreUtils.isValidUrl(url)) {
            if (CoreUtils.isNetworkAvailable(context)) {
                // DELETE has no body: only headers, tag and the JSON content type are set, and no
                // request object is put into errors.
                AndroidNetworking.delete(url)
                        .addHeaders(headerMap)
                        .setContentType(CONTENT_TYPE)
                        .setTag(requestTag)
                        .setPriority(Priority.MEDIUM)
                        .build()
                        .getAsParsed(typeToken, new ParsedRequestListener<T>() {
                            @Override
                            public void onResponse(T s) {
                                NetResponse<T> netResponse = new NetResponse<>();
                                netResponse.setResponse(s);
                                networkCallback.onSuccess(netResponse);
                            }

                            @Override
                            public void onError(ANError anError) {
                                networkCallback.onError(getNetError(context, anError, null));
                            }
                        });
            }
            else {
                networkCallback.onError(getNetErrorConnectivityError(getConnectivityError(context), null));
            }
        }
        else {
            networkCallback.onError(getInvalidUrlError(url));
        }
    }

    @Override
    public <T> void makeCustomPostForSocialRequest(Context context, String url,
            String requestParamsObject, TypeToken<T> typeToken,
            HashMap<String, String> headerMap, String requestTag, NetworkCallback<T> networkCallback) {
        if (CoreUtils.isValidUrl(url)) {
            if (CoreUtils.isNetworkAvailable(context)) {
                printURLAndRequestParameters(url, requestParamsObject);
                // requestParamsObject is sent unchanged as the body under a form-urlencoded
                // content type, so the caller must supply it already encoded, for example
                // "a=1&b=2".
                AndroidNetworking.post(url)
                        .addStringBody(requestParamsObject)
                        .addHeaders(headerMap)
                        .setContentType("application/x-www-form-urlencoded")
                        .setTag(requestTag)
                        .setPriority(Priority.MEDIUM)
                        .build()
                        .getAsParsed(typeToken, new ParsedRequestListener<T>() {
                            @Override
                            public void onResponse(T response) {
                                NetResponse<T> netResponse = new NetResponse<>();
                                netResponse.setResponse(response);
                                networkCallback.onSuccess(netResponse);
                            }

                            @Override
                            public void onError(ANError anError) {
                                networkCallback.onError(getNetError(context, anError, requestParamsObject));
                            }
                        });
            }
            else {
                networkCallback.onError(getNetErrorConnectivityError(getConnectivityError(context), requestParamsObject));
            }
        }
        else {
            networkCallback.onError(getInvalidUrlError(url));
        }
    }

    @Override
    public <T> void makeDownloadRequest(Context context, String url,
            String dirPath, String fileName, String mRequestTag,
            NetworkCallback<T> networkCallback) {

        // Unlike the other request methods, no URL or connectivity check happens here, so failures
        // surface only through onError.
        AndroidNetworking.download(url, dirPath, fileName)
                .setTag(mRequestTag)
                .setPriority(Priority.MEDIUM)
                .build()
                .setDownloadProgressListener(new DownloadProgressListener() {
                    @Override
                    public void onProgress(long downloadedBytes, long totalBytes) {
                        // progress is not reported
                    }
                })
                .startDownload(new DownloadListener() {
                    @Override
                    public void onDownloadComplete() {
                        NetResponse<T> netResponse = new NetResponse<>();
                        // On success the result is the saved file's path, dirPath + "/" +
                        // fileName; for dirPath "/files" and fileName "a.pdf" it is
                        // "/files/a.pdf". The unchecked cast means callers must use String as T to
                        // read it.
                        netResponse.setResponse((T) dirPath.concat("/").concat(fileName));
                        networkCallback.onSuccess(netResponse);
                    }

                    @Override
                    public void onError(ANError anError) {
                        // Download failures go through the same status-code mapping as the other
                        // requests.
                        networkCallback.onError(getNetError(context, anError, null));
                    }
                });
    }

    @Override
    public void cancelRequest(String requestTag) {
    }

    /*Utility Methods for API Request Reporting and Error*/

    private NetError getNetError(Context context, ANError anError, Object requestParamsObject) {
        // NetError starts from the library error's message; the body and code are copied unchanged
        // before the caller-facing message is chosen.
        NetError netError = new NetError(context, anError.getMessage());
        netError.setErrorBody(anError.getErrorBody());
        netError.setErrorCode(anError.getErrorCode());
        // Known status codes get a localized message; any other code gives the error body's text
        // (a JSON body's message), or the common error message where there is no body, as for 0, a
        // transport failure.
        if(anError.getErrorCode()==500){
            netError.setResponseErrorMessage(context, context.getString(R.string.error_internal_server_error));
        }else if(anError.getErrorCode()==504){
            netError.setResponseErrorMessage(context,context.getString(R.string.error_poor_connection));
        }else if(anError.getErrorCode()==503){
            netError.setResponseErrorMessage(context,context.getString(R.string.error_forbidden_opration));
        }else if(anError.getErrorCode()==403){
            netError.setResponseErrorMessage(context,context.getString(R.string.error_forbidden_opration));
        }else if(anError.getErrorCode()==404){
            netError.setResponseErrorMessage(context,context.getString(R.string.error_opration_fail));
        }else{
            netError.setResponseErrorMessage(context, anError.getErrorBody());
        }
        // The error body is stored twice, once as the error body and once as the error detail.
        netError.setErrorLocalizeMessage(anError.getLocalizedMessage());
        netError.setApiRequest(requestParamsObject);
        netError.setErrorDetail(anError.getErrorBody());
        return netError;
    }

    /**
     * Used only for the connectivity error: it passes no Context to NetError and uses the
     * ANError's body text directly as the response message, since no HTTP status is involved.
     */
    private NetError getNetErrorConnectivityError(ANError anError, Object requestParamsObject) {
        NetError netError = new NetError(null, anError.getMessage());
        netError.setErrorBody(anError.getErrorBody());
        netError.setErrorCode(anError.getErrorCode());
        netError.setErrorDetail(anError.getErrorDetail());
        netError.setErrorLocalizeMessage(anError.getLocalizedMessage());
        netError.setApiRequest(requestParamsObject);
        netError.setResponseErrorMessage(null, anError.getErrorBody());
        return netError;
    }

    /**
     * Builds an ANError with code 1001 whose message and body are both the
     * no_internet_connection_available string, so callers see that text as the response message.
     */
    private ANError getConnectivityError(Context context) {
        ANError anError = new ANError(context.getString(R.string.no_internet_connection_available));
        anError.setErrorCode(1001);
        anError.setErrorBody(context.getString(R.string.no_internet_connection_available));
        return anError;
    }

    /**
     * Logs at info level through Timber; a null params object prints as an empty string.
     */
    private void printURLAndRequestParameters(String url, Object requestParams) {
        Timber.i("@@@ HTTP Request URL: %s Params: %s", url, requestParams != null ? requestParams.toString() : "");
    }

    /**
     * Needs no Context: the message is the fixed text "Invalid url: " followed by the URL, for
     * example "Invalid url: abc", with code 1002.
     */
    private NetError getInvalidUrlError(String url) {
        NetError netError = new NetError(null, "Invalid url: " + url);
        netError.setErrorCode(1002);
        return netError;
    }
}
