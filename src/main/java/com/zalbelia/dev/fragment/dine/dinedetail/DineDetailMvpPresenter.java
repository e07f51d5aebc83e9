/*
 * Declares the dine detail presenter's single request, which looks up search content for a tenant
 * from its external reference id, name and track flag.
 */
package com.zalbelia.dev.fragment.dine.dinedetail;

import com.zalbelia.dev.base.MvpPresenter;

public interface DineDetailMvpPresenter<V extends DineDetailMvpView> extends MvpPresenter<V> {

    void getAdaptMindAutoCompleteSearchContent(String externalReferenceId, String name,
                                               boolean isPLASelected);
}
