package com.zentario.jmapandroidsdk.collections;

/**
 * The locales of a customer, as JCore parses them from their response.
 */
public class LocaleCollection {
}
