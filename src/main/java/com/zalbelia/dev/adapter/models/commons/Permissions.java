/*
 * Declares an empty class with no fields or methods, so instances carry no state.
 */
package com.zalbelia.dev.adapter.models.commons;

public class Permissions {
}
