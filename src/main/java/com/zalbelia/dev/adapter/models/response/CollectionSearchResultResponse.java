/*
 * Declares no fields, so any JSON mapped onto it keeps no data.
 */
package com.zalbelia.dev.adapter.models.response;

public class CollectionSearchResultResponse {

}
