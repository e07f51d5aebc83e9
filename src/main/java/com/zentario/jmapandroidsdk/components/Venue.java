package com.zentario.jmapandroidsdk.components;

/**
 * One entry of a customer's venue list ("venues" in the customer response).
 */
public class Venue extends BaseModel {
}
