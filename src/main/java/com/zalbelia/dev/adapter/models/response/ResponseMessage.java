/*
 * Keeps the success response text as a constant, ResponseMessage.SuccessCodes.SUCCESSFUL, inside a
 * source-retained annotation.
 */
package com.zalbelia.dev.adapter.models.response;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ResponseMessage {
    @Retention(RetentionPolicy.SOURCE)
    public @interface SuccessCodes {
        String SUCCESSFUL = "Success";
    }
}
