/*
 * Lists category constants, starting with NONE, and carries no values or methods.
 */
package com.zalbelia.dev.adapter.utils;

public enum MainType {
    NONE,
    SHOP,
    RESTAURANT,
    CART,
    TRENDS,
    EVENTS,
    OFFERS,
    QUERY_SUGGESTION,
    PRODUCT,
    SERVICES,
    MOVIES
}
