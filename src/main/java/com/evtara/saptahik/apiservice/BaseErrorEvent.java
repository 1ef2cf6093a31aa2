/*
 * Holds a failure event's two values, the code or url and the message for the user, unchanged
 * after construction.
 */
package com.evtara.saptahik.apiservice;

/**
 * Base of the services' failure events: the failure code (or url) and the message to show.
 */
public class BaseErrorEvent {

    private String url;
    private String errorMessage;

    public BaseErrorEvent(String url, String errorMessage) {
        this.url = url;
        this.errorMessage = errorMessage;
    }

    public String getUrl() {
        return url;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
