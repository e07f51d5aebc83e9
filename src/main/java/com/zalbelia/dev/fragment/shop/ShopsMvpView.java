/*
 * Contract the shops presenter drives: it supplies the Context for API calls and receives shop
 * lists, category lists, or an error message to display.
 */
package com.zalbelia.dev.fragment.shop;

import android.content.Context;

import com.zalbelia.dev.adapter.models.response.GetShopCategoryResponse;
import com.zalbelia.dev.adapter.models.response.GetShopResponse;
import com.zalbelia.dev.base.BaseView;

import java.util.List;

public interface ShopsMvpView extends BaseView {
    public Context getContext();

    public void onError(String message);

    public void setShopResponse(List<GetShopResponse> shopResponses);

    public void setShopCategoryResponse(List<GetShopCategoryResponse> shopCategoryResponses);
}
