/* Stand-in for Fast Android Networking (see AndroidNetworking): log levels. */
package com.androidnetworking.interceptors;

public class HttpLoggingInterceptor {
    public enum Level {
        NONE, BASIC, HEADERS, BODY
    }
}
