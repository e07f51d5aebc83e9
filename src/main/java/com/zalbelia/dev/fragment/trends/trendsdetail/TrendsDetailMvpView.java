/*
 * View contract for the trend detail screen, adding nothing to BaseView.
 */
package com.zalbelia.dev.fragment.trends.trendsdetail;

import com.zalbelia.dev.base.BaseView;

public interface TrendsDetailMvpView extends BaseView {
}
