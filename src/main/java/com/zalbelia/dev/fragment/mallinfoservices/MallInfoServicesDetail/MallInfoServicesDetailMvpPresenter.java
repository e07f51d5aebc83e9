/*
 * Marker contract for this screen's presenter, bound to its view type.
 */
package com.zalbelia.dev.fragment.mallinfoservices.MallInfoServicesDetail;

public interface MallInfoServicesDetailMvpPresenter<V extends MallInfoServicesDetailMvpView> {
}
