package com.zalbelia.dev.core.models;

import android.content.Context;
import android.text.TextUtils;

import com.zalbelia.dev.R;

import org.json.JSONObject;

/**
 * A failed request: the HTTP status (or a local code such as 1001 for no connectivity and 1002
 * for an invalid URL), the raw body, and the message to show. Messages given as a JSON body
 * ({"message": …}, {"responseMessage": …} or {"error_description": …}) are reduced to their text.
 */
public class NetError {
    private final String message;
    private String errorBody;
    private int errorCode;
    private String errorDetail;
    private String errorLocalizeMessage;
    private Object apiRequest;
    private String responseErrorMessage;

    /**
     * The context is not used; the message is kept exactly as given, null included.
     */
    public NetError(Context context, String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public String getErrorBody() {
        return errorBody;
    }

    public void setErrorBody(String errorBody) {
        this.errorBody = errorBody;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorDetail() {
        // Falls back to getResponseErrorMessage, so the result is never null.
        return errorDetail != null ? errorDetail : getResponseErrorMessage();
    }

    public void setErrorDetail(String errorDetail) {
        this.errorDetail = textOf(errorDetail);
    }

    public void setErrorLocalizeMessage(String errorLocalizeMessage) {
        this.errorLocalizeMessage = errorLocalizeMessage;
    }

    public void setApiRequest(Object apiRequest) {
        this.apiRequest = apiRequest;
    }

    public String getResponseErrorMessage() {
        // isEmpty treats null and "" alike, so both fall through to the plain message, and then to
        // "".
        if (!TextUtils.isEmpty(responseErrorMessage)) {
            return responseErrorMessage;
        }
        return message != null ? message : "";
    }

    /**
     * With no text (a failed connection has no body) and a context, the app's common error
     * message.
     */
    public void setResponseErrorMessage(Context context, String responseErrorMessage) {
        this.responseErrorMessage = textOf(responseErrorMessage);
        // Only a null or empty text falls back to the common message. A JSON body without a known
        // key stays as the raw body.
        if (TextUtils.isEmpty(this.responseErrorMessage) && context != null) {
            this.responseErrorMessage = context.getString(R.string.common_error_message);
        }
    }

    private static String textOf(String body) {
        // Only text that begins with "{" after trimming is parsed; JSON arrays and plain text are
        // kept as they are.
        if (body == null || !body.trim().startsWith("{")) {
            return body;
        }
        try {
            JSONObject json = new JSONObject(body);
            // Key order sets priority, so {"message":"A","error_description":"B"} gives "A". A
            // missing key or an empty value moves on to the next key.
            for (String key : new String[]{"message", "responseMessage", "error_description"}) {
                String text = json.optString(key, "");
                if (!text.isEmpty()) {
                    return text;
                }
            }
        } catch (Exception ignored) {
            // not JSON after all: the raw text stands
        }
        // Also returned when none of the keys holds text, so {"code":5} stays as it is.
        return body;
    }
}
