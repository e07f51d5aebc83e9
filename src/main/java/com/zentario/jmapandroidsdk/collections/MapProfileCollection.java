package com.zentario.jmapandroidsdk.collections;

/**
 * The map profiles of a customer, as JCore parses them from their response.
 */
public class MapProfileCollection {
}
