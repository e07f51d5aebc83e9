/*
 * Marker view contract for the event detail screen, adding nothing to BaseView.
 */
package com.zalbelia.dev.fragment.events.eventsdetail;

import com.zalbelia.dev.base.BaseView;

public interface EventSDetailMvpView extends BaseView {
}
