/*
 * Stand-in for Fast Android Networking (see AndroidNetworking): a failed request, with the HTTP
 * status (0 when no answer came) and the body the server sent.
 */
package com.androidnetworking.error;

public class ANError extends Exception {
    private int errorCode = 0;
    private String errorBody;
    private String errorDetail;

    public ANError() {
    }

    public ANError(String message) {
        super(message);
    }

    public ANError(Throwable cause) {
        super(cause);
        errorDetail = "connectionError";
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorBody() {
        return errorBody;
    }

    public void setErrorBody(String errorBody) {
        this.errorBody = errorBody;
    }

    public String getErrorDetail() {
        return errorDetail;
    }

    public void setErrorDetail(String errorDetail) {
        this.errorDetail = errorDetail;
    }
}
