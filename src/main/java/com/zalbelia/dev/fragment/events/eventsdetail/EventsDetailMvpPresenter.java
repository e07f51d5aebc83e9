/*
 * Marker presenter contract for the event detail view, declaring no methods.
 */
package com.zalbelia.dev.fragment.events.eventsdetail;

public interface EventsDetailMvpPresenter<V extends EventSDetailMvpView> {
}
