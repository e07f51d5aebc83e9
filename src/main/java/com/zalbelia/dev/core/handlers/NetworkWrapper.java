/*
 * Declares the request operations the API layer calls, leaving the HTTP work to an implementation.
 * Each asynchronous method hands its result to a NetworkCallback, parsed into the type named by
 * the TypeToken, or hands it a NetError when the request fails. makeSpecialPostRequest is the only
 * request method that takes no tag, so cancelRequest cannot reach its requests.
 * makePostRequestSync has no callback and returns a NetCompoundRes holding either the response or
 * the error, so it gives its result only once the answer is in. Bodies are given as a raw string,
 * a form map, or an object for the implementation to serialize.
 */
package com.zalbelia.dev.core.handlers;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.zalbelia.dev.core.models.NetCompoundRes;

import java.util.HashMap;

/**
 * The transport the app's API layer talks to. Each request parses its answer with the given
 * TypeToken and reports through the callback; the tag names the request so that it can be
 * cancelled.
 */
public interface NetworkWrapper {
    <T> void makePostStringRequest(Context context, String url, String payload,
            TypeToken typeToken, String requestTag, NetworkCallback<T> callback);

    <T> void makeGetRequest(Context context, String url,
            TypeToken typeToken, String requestTag, NetworkCallback<T> networkCallback);

    <T> void makePostRequest(Context context, String url,
            TypeToken typeToken, HashMap<String, String> map, String requestTag, NetworkCallback<T> networkCallback);

    <T> void makeGetRequestHeader(Context context, String url,
            TypeToken typeToken, HashMap<String, String> headerMap, String requestTag, NetworkCallback<T> networkCallback);

    <T> void makeSpecialPostRequest(Context context, String url, Object requestParams, TypeToken<?> typeToken, NetworkCallback<T> callback);

    <T> NetCompoundRes<T> makePostRequestSync(Context context, String url, Object requestParamsObject, TypeToken typeToken, String requestTag);

    <T> void makePostRequestHeader(Context context, String url, Object requestParamsObject,
            TypeToken typeToken, HashMap<String, String> headerMap,
            String requestTag, NetworkCallback<T> networkCallback);

    <T> void makePutRequestHeader(Context context, String url, Object requestParamsObject,
            TypeToken typeToken, HashMap<String, String> headerMap,
            String requestTag, NetworkCallback<T> networkCallback);

    <T> void makeDeleteRequestHeader(Context context, String url,
            TypeToken typeToken, HashMap<String, String> headerMap,
            String requestTag, NetworkCallback<T> networkCallback);

    <T> void makeCustomPostForSocialRequest(Context context, String url,
            String requestParamsObject, TypeToken<T> typeToken,
            HashMap<String, String> headerMap, String requestTag, NetworkCallback<T> networkCallback);

    <T> void makeDownloadRequest(Context context, String url,
            String dirPath, String fileName, String mRequestTag,
            NetworkCallback<T> networkCallback);

    /**
     * Requests are named only by the tag string given when they were made, so two requests that
     * must be cancelled on their own need different tags.
     */
    void cancelRequest(String requestTag);
}
