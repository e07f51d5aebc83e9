/*
 * Declares a callback that receives a filtered list of shop responses.
 */
package com.zalbelia.dev.interfaces;

import com.zalbelia.dev.adapter.models.response.GetShopResponse;

import java.util.List;

public interface OnFilterListingListener {
    void onSetFilteredAlphabets(List<GetShopResponse> getShopResponseList);

}
