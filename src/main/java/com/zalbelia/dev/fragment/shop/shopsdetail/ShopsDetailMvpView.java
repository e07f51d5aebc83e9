/*
 * Defines what the shop detail presenter calls back on its view: a context, a titled error, or
 * whether to show the all-products button.
 */
package com.zalbelia.dev.fragment.shop.shopsdetail;

import android.content.Context;

import com.zalbelia.dev.adapter.models.adaptmind.response.AdaptMindSearchModel;
import com.zalbelia.dev.base.BaseView;

public interface ShopsDetailMvpView extends BaseView {

    Context getContext();

    void onError(String title,String errorMsg);

    void toShowAllProductButton(AdaptMindSearchModel adaptMindSearchModel, boolean isButtonShow);
}
