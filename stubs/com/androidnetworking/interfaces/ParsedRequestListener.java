/* Stand-in for Fast Android Networking (see AndroidNetworking). */
package com.androidnetworking.interfaces;

import com.androidnetworking.error.ANError;

public interface ParsedRequestListener<T> {
    void onResponse(T response);

    void onError(ANError anError);
}
