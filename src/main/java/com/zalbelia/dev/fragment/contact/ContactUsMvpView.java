/*
 * Marker view contract for the contact screen; it adds nothing to BaseView.
 */
package com.zalbelia.dev.fragment.contact;

import com.zalbelia.dev.base.BaseView;

public interface ContactUsMvpView  extends BaseView {
}
