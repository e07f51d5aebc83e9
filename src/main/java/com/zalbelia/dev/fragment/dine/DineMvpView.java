/*
 * View contract a dine presenter drives: it supplies a Context, shows errors by message, and
 * receives shop and shop category lists.
 */
package com.zalbelia.dev.fragment.dine;

import android.content.Context;

import com.zalbelia.dev.adapter.models.response.GetShopCategoryResponse;
import com.zalbelia.dev.adapter.models.response.GetShopResponse;
import com.zalbelia.dev.base.BaseView;

import java.util.List;

public interface DineMvpView extends BaseView {
    Context getContext();

    void onError(String message);

    void setDineResponse(List<GetShopResponse> shopResponseList);

    void setDineCategoryResponse(List<GetShopCategoryResponse> shopResponseList);
}
