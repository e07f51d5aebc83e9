/*
 * Empty presenter contract for the contact screen, bound to its view type.
 */
package com.zalbelia.dev.fragment.contact;

public interface ContactUsMvpPresenter <V extends ContactUsMvpView> {

}
