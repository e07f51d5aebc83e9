package com.zentario.jmapandroidsdk.http;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.google.gson.Gson;
import com.zentario.jmapandroidsdk.analytics_kit.AnalyticsEvent;
import com.zentario.jmapandroidsdk.analytics_kit.Data;
import com.zentario.jmapandroidsdk.main.InternalStorage;
import com.zentario.jmapandroidsdk.oauth.OAuth2ClientManager;
import com.zentario.jmapandroidsdk.oauth.Token;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.greenrobot.eventbus.EventBus;

public class HttpClient {

  /**
   * Downloads data from the provided URL endpoint.
   *
   * @param urlString The URL string.
   * @param cb        The callback for handling the data returned by the request.
   */
  public static void downloadUrl(final Context context, final String urlString,
      final DownloadCallbacks cb) {
    downloadUrl(context, urlString, cb, true);
  }

  /**
   * Downloads data from the provided URL endpoint, using the cached copy where appropriate.
   *
   * @param context         The context used for storage and connectivity access.
   * @param urlString       The URL string.
   * @param cb              The callback for handling the data returned by the request.
   * @param checkForUpdates Whether to ask the server for newer data before using the cache.
   */
  public static void downloadUrl(final Context context, final String urlString,
                                 final DownloadCallbacks cb, boolean checkForUpdates) {

    if (cb == null) {
      Log.e("JMap Error", "Callback cannot be null. Please pass a valid " +
        "callback object and try again.");
      return;
    }

    if (urlString == null) {
      cb.onError("Invalid url or client ID. Please try again.");
      return;
    }

    String formattedUrlString = urlString.replaceAll("://", "");
    String apiUrl = formattedUrlString.split("/")[0];
    // replace removes every occurrence of the host text, not just the leading one, so a path
    // segment equal to the host is also stripped.
    String formattedApiUrl = formattedUrlString.replace(apiUrl, "");
    String fileName = formattedApiUrl.replaceAll("[^a-zA-Z0-9-]", "_");

    // Ask the server for updates when requested, falling back to the cached file when offline.
    if (checkForUpdates) {
      if (isNetworkAvailable(context)) {
        if (hasCachedFile(context, fileName)) {
          try {
            String json = InternalStorage.readFile(context, fileName);
            TimeStampResponse response = new Gson().fromJson(json, TimeStampResponse.class);
            // The cached JSON's generatedAt value is sent as If-Modified-Since; if the cache does
            // not parse to a response, 0 is used and the header is left off, forcing a full
            // download.
            long timeStamp = (response != null ? response.getGeneratedAt() : 0);
            requestFromServer(context, fileName, urlString, cb, timeStamp);
          } catch (IOException e) {
            e.printStackTrace();
          }
        } else {
          fetchFromServer(context, fileName, urlString, cb);
        }
      }
      // Handle no network connection and has cached file.
      else if (hasCachedFile(context, fileName)) {
        try {
          String json = InternalStorage.readFile(context, fileName);
          cb.onSuccess(json);
        } catch (IOException e) {
          e.printStackTrace();
        }
      }
      // Handle no network connection and no cached file.
      else {
        cb.onError("No network connection. Please ensure an internet connection is available and try again.");
      }
    }

    // Otherwise prefer the cached file and only request from the server if none exists.
    else {
      if (hasCachedFile(context, fileName)) {
        try {
          String json = InternalStorage.readFile(context, fileName);
          cb.onSuccess(json);
        } catch (IOException e) {
          e.printStackTrace();
        }
      } else {
        if (isNetworkAvailable(context)) {
          fetchFromServer(context, fileName, urlString, cb);
        }

        // Handle no network connection.
        else {
          cb.onError("No network connection. Please ensure an internet connection is available and try again.");
        }
      }
    }
  }

  private static void fetchFromServer(Context context, String fileName, String
    urlString, DownloadCallbacks cb) {
    requestFromServer(context, fileName, urlString, cb, 0);
  }

  private static void requestFromServer(final Context context,
                        final String fileName,
                        final String urlString,
                        final DownloadCallbacks cb,
                        final long timeStamp) {
    // Every request runs on a new background thread, so callbacks arrive off the main thread and
    // callers must switch threads before touching UI.
    new Thread(new Runnable() {
      @Override
      public void run() {
        long ts = timeStamp;
        Data data = new Data();
        data.addEventData("endpoint", urlString);
        EventBus.getDefault().post(new AnalyticsEvent("JMAP_CORE_SERVER_REQUEST_START", data));

        boolean isValidToken = true;
        // The token lookup receives the callback; when no usable token results, the request ends
        // here with no callback from this method.
        Token token = OAuth2ClientManager.getInstance().getAccessToken(cb);
        if (token == null || token.getAccessToken() == null ||
          token.getAccessToken().isEmpty()) {
          isValidToken = false;
        }

        if (isValidToken) {
          // An expired token is requested again with the force flag and then rechecked, since the
          // refresh can also fail to produce a token.
          if (token.isExpired()) {
            token = OAuth2ClientManager.getInstance().getAccessToken(cb, true);
          }

          if (token == null || token.getAccessToken() == null ||
            token.getAccessToken().isEmpty()) {
            isValidToken = false;
          }
        }

        if(!isValidToken) {
          return;
        }

        InputStream is = null;
        HttpURLConnection connection = null;
        int response;

        try {
          URL url = new URL(urlString);
          connection = (HttpURLConnection) url.openConnection();
          connection.setReadTimeout(30000); // Timeout 30 seconds
          connection.setConnectTimeout(30000); // Timeout 30 seconds
          connection.setRequestMethod("GET");
          connection.setDoInput(true);

          if (ts > 0) {
            // The header carries the raw number, not an HTTP date, so the server must accept this
            // format for 304 responses to occur.
            connection.addRequestProperty("If-Modified-Since", String.valueOf(ts));
          }

          // The token is known to be non-null with a non-empty value here, because the checks
          // above return early otherwise.
          connection.addRequestProperty("Authorization", "Bearer " + token.getAccessToken());

          // Starts the query.
          connection.connect();
          response = connection.getResponseCode();

          if (response == 200) {
            // Log successful HTTP 200 response from server
            data = new Data();
            data.addEventData("endpoint", urlString);
            EventBus.getDefault().post(new AnalyticsEvent("JMAP_CORE_SERVER_REQUEST_SUCCESS", data));

            // Save the response to internal storage, then return it.
            is = connection.getInputStream();
            String jsonString = readStream(is);
            // The response is saved before onSuccess so a later 304 or offline call can serve the
            // same text.
            InternalStorage.saveFile(context, fileName, jsonString);
            cb.onSuccess(jsonString);
          } else if (response == 304) {
            // Log HTTP 304 response from server
            data = new Data();
            data.addEventData("endpoint", urlString);
            EventBus.getDefault().post(new AnalyticsEvent("JMAP_CORE_SERVER_REQUEST_SUCCESS", data));

            // Not modified: return the cached data.
            String jsonString = InternalStorage.readFile(context, fileName);
            cb.onSuccess(jsonString);
          }

          // Handle server error response
          else {
            is = connection.getErrorStream();
            String error = readStream(is);

            if (!error.isEmpty()) {
              data = new Data();
              data.addEventData("endpoint", urlString);
              data.addEventData("error", error);
              EventBus.getDefault().post(new AnalyticsEvent("JMAP_CORE_SERVER_REQUEST_FAILED", data));
              cb.onError("Response code: " + response + ", Response: " + error);
            } else {
              error = "Response is empty.";
              data = new Data();
              data.addEventData("endpoint", urlString);
              data.addEventData("error", "Response code: " + response + ", Response: " + error);
              EventBus.getDefault().post(new AnalyticsEvent("JMAP_CORE_SERVER_REQUEST_FAILED", data));
              cb.onError("Response code: " + response);
            }
          }
        } catch (IOException e) {
          data = new Data();
          data.addEventData("endpoint", urlString);
          data.addEventData("error", e.toString());
          EventBus.getDefault().post(new AnalyticsEvent("JMAP_CORE_SERVER_REQUEST_FAILED", data));
          e.printStackTrace();
          cb.onError("Invalid url or client ID. Please try again.");
        } finally {
          // The stream and connection are released even when reading or the callback throws.
          if (is != null) {
            try {
              is.close();
            } catch (IOException e) {
              e.printStackTrace();
            }
          }
          if (connection != null) {
            connection.disconnect();
          }
        }
      }
    }).start();
  }

  public static void getBitmapFromURL(final String src, final DownloadImageCallbacks
    cb) {
    new Thread(new Runnable() {
      @Override
      public void run() {
        try {
          URL url = new URL(src);
          HttpURLConnection connection = (HttpURLConnection) url.openConnection();
          connection.setDoInput(true);
          connection.connect();
          InputStream input = connection.getInputStream();
          // decodeStream can return null for data it cannot decode, and that null is passed to
          // onSuccess; every IOException is reported as 404 whatever the real status.
          Bitmap myBitmap = BitmapFactory.decodeStream(input);
          cb.onSuccess(myBitmap);
        } catch (IOException e) {
          cb.onError(404);
        }
      }
    }).start();
  }

  /**
   * Converts the contents of an InputStream to a String.
   */

  static String readStream(InputStream is) throws IOException {

    if (is == null) {
      return "";
    }

    StringBuilder sb = new StringBuilder();
    BufferedReader r = new BufferedReader(new InputStreamReader(is, "UTF-8"));

    // Lines are joined with '\n', so CRLF endings become LF and a final newline is always added; a
    // null stream gives "".
    for (String line = r.readLine(); line != null; line = r.readLine()) {
      sb.append(line);
      sb.append('\n');
    }
    return sb.toString();
  }

  public interface DownloadCallbacks {
    void onSuccess(String data);

    void onError(String message);
  }

  public interface DownloadImageCallbacks {
    void onSuccess(Bitmap bitmap);
    void onError(int code);
  }

  // Checks if file exists for the specified file name in the apps' storage.
  private static boolean hasCachedFile(Context context, String fileName) {
    return InternalStorage.fileExists(context, fileName);
  }

  // Checks if a network connection is available to perform a network request.
  private static boolean isNetworkAvailable(Context context) {
    ConnectivityManager manager = (ConnectivityManager)
            context.getSystemService(Context.CONNECTIVITY_SERVICE);
    NetworkInfo networkInfo = manager.getActiveNetworkInfo();
    // An active network that is not connected counts as unavailable, and the cached-file branches
    // are used instead.
    return (networkInfo != null && networkInfo.isConnected());
  }
}
