/*
 * Builds the server API request URLs by joining a caller-supplied base URL, the fixed "/JACS/api"
 * prefix, a customer, venue or building path and an endpoint suffix. Every endpoint except
 * authentication then appends one query string from queryParams, which reads the server and SDK
 * versions from JCore and the locale and profile from the options.
 */
package com.zentario.jmapandroidsdk.http;

import android.text.TextUtils;

import com.zentario.jmapandroidsdk.jcore.JCore;
import com.zentario.jmapandroidsdk.jcore.JCoreOptions;

public class JacsApi {
  /**
   * baseUrl is used verbatim, so a trailing slash produces a doubled slash before "JACS".
   */
  public static String getAuthenticationUrl(String baseUrl) {
    return baseUrl + apiPrefix() + "/auth/token";
  }
  public static String getCustomerInitializationFullCallUrl(String baseUrl, int customerId, JCoreOptions options) {
    return baseUrl + apiPrefix() + customerPath(customerId) + "/full" + queryParams(options);
  }
  public static String getVenuesWithExternalIdsFullCallUrl(String baseUrl, int customerId, String[] externalIds, JCoreOptions options) {
    String externalIdsParam = TextUtils.join(",", externalIds);
    // The "&" is valid because queryParams always begins with "?v="; ids {"a","b"} become
    // "&externalIds=a,b", joined as given.
    return baseUrl + apiPrefix() + customerPath(customerId) + "/full" + queryParams(options) + "&externalIds=" + externalIdsParam;
  }
  public static String getVenueFullCallUrl(String baseUrl, int customerId, int venueId, JCoreOptions options) {
    return baseUrl + apiPrefix() + customerPath(customerId) + "/venue/" + venueId + "/full" + queryParams(options);
  }
  public static String getBuildingInitializationFullCallUrl(String baseUrl, int customerId, int venueId, int buildingId, JCoreOptions options) {
    return baseUrl + apiPrefix() + customerPath(customerId) + "/venue/" + venueId + "/building/" + buildingId + "/full" + queryParams(options);
  }
  public static String getLocalesFullCallUrl(String baseUrl, int customerId, JCoreOptions options) {
    return baseUrl + apiPrefix() + customerPath(customerId) + "/locale/full" + queryParams(options);
  }
  public static String getMapProfilesFullCallUrl(String baseUrl, int customerId, JCoreOptions options) {
    return baseUrl + apiPrefix() + customerPath(customerId) + "/profile/full" + queryParams(options);
  }

  private static String customerPath(int customerId) {
    return "/customer/" + customerId;
  }
  /**
   * options and its locale code and profile name must be non-null, since isEmpty is called on
   * each; locale "en" with an empty profile adds only "&locale=en".
   */
  private static String queryParams(JCoreOptions options) {
    return "?v=" + JCore.getServerVersion() +
            "&sdk=android" +
            "&sdk_version=" + JCore.getSDKVersion() +
            (options.getLocaleCode().isEmpty() ? "" : "&locale=" + options.getLocaleCode()) +
            (options.getProfileName().isEmpty() ? "" : "&profile=" + options.getProfileName());
  }

  private static String apiPrefix() {
    return "/JACS/api";
  }
}
