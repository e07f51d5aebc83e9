/*
 * Lists what the dine detail presenter needs from its view: a Context for requests and callbacks
 * for a matched search model or for an error.
 */
package com.zalbelia.dev.fragment.dine.dinedetail;

import android.content.Context;

import com.zalbelia.dev.adapter.models.adaptmind.response.AdaptMindSearchModel;
import com.zalbelia.dev.base.BaseView;

public interface DineDetailMvpView extends BaseView {

    void toShowAllProductButton(AdaptMindSearchModel data, boolean isVerified);

    Context getContext();

    void onError(String errorType, String message);
}
