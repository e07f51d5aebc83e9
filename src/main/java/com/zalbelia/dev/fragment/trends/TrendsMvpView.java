/*
 * Defines what the trends presenter calls back on its view: a context, an error message, or the
 * loaded list.
 */
package com.zalbelia.dev.fragment.trends;

import android.content.Context;

import com.zalbelia.dev.adapter.models.response.GetTrendsListResponse;
import com.zalbelia.dev.base.BaseView;

import java.util.List;

public interface TrendsMvpView extends BaseView {

    Context getContext();

    void onError(String errorMsg);

    void setTrendsResponse(List<GetTrendsListResponse> trendsResponseList);
}
