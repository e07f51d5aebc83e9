/*
 * View contract for this screen, adding nothing beyond BaseView.
 */
package com.zalbelia.dev.fragment.mallinfoservices.MallInfoServicesDetail;

import com.zalbelia.dev.base.BaseView;

public interface MallInfoServicesDetailMvpView extends BaseView {
}
