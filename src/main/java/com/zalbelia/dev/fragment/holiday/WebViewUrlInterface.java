/*
 * Callback for a reservation URL, its external flag and its item.
 */
package com.zalbelia.dev.fragment.holiday;

interface WebViewUrlInterface<T> {
    void externalUrl(String url,
                     boolean isExternal,
                     T object);
}
