// Stand-in for the Huawei Mobile Services TaskApiCall base (not served): one request to an HMS
// service, by its uri and JSON body, answering a result of type T.
package com.huawei.hms.common.internal;

public abstract class TaskApiCall<T> {
    private final String uri;

    protected TaskApiCall(String uri, String requestJson, String transactionId) {
        // Only the uri is kept here; HMS keeps the JSON body and transaction id as well.
        this.uri = uri;
    }

    public String getUri() {
        return uri;
    }
}
