/*
 * Presenter contract for the search screen: loading redeem offers and user details, running
 * autocomplete for typed or spoken queries, and routing a selected result.
 */
package com.zalbelia.dev.fragment.search;

import com.zalbelia.dev.adapter.models.response.GetSearchDataHolder;
import com.zalbelia.dev.base.MvpPresenter;

public interface SearchMvpPresenter<V extends SearchMvpView> extends MvpPresenter<V> {
    void setRedeemOffersAndUserDetails();

    void getAdaptMindAutoCompleteSearchContent(String title, boolean isCallerSpeech);

    void navigateToRelatedDetailPage(GetSearchDataHolder getSearchDataHolder);
}
