/* Stand-in for Fast Android Networking (see AndroidNetworking): request priorities. */
package com.androidnetworking.common;

public enum Priority {
    LOW, MEDIUM, HIGH, IMMEDIATE
}
