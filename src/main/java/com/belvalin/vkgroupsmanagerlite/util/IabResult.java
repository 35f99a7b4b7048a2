/*
 * Pairs a billing response code with a message; only the message has a getter.
 */
package com.belvalin.vkgroupsmanagerlite.util;

public class IabResult {
    int mResponse;
    String mMessage;

    public IabResult(int response, String message) {
        this.mResponse = response;
        this.mMessage = message;
    }

    public String getMessage() {
        return this.mMessage;
    }
}
