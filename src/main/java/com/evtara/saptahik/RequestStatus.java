/*
 * Three states of a request: in progress, succeeded, or failed.
 */
package com.evtara.saptahik;

public enum RequestStatus {
    STATUS_REQUESTING,
    STATUS_SUCCESS,
    STATUS_FAILURE
}
