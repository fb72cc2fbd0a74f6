/*
 * Carries the HTTP status and reply body of a call the back end refused, or the cause of a call
 * that failed to send, for invokeAPI's callers to inspect.
 */
package com.brabenex;

/**
 * A call that the back end refused, with its HTTP code and reply body, or one that could not be sent.
 */
public class ApiException extends Exception {

    private final int code;
    private final String responseBody;

    /**
     * The message joins both, as "HTTP 404: " followed by the body.
     */
    public ApiException(int code, String responseBody) {
        super("HTTP " + code + ": " + responseBody);
        this.code = code;
        this.responseBody = responseBody;
    }

    /**
     * A request that got no reply: the code is 0 and there is no body.
     */
    public ApiException(Throwable cause) {
        super(cause);
        this.code = 0;
        this.responseBody = null;
    }

    public int getCode() {
        return code;
    }

    public String getResponseBody() {
        return responseBody;
    }
}
