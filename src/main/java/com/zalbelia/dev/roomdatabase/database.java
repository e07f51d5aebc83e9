/*
 * Declares a public class with no fields, methods or constructors.
 */
package com.zalbelia.dev.roomdatabase;

public class database {
}
