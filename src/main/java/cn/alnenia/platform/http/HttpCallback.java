/*
 * Receives the outcome of an HttpRequest: success, error or timeout.
 */
package cn.alnenia.platform.http;

public interface HttpCallback {

    void onSuccess(HttpRequest request);

    void onError(HttpRequest request);

    void onTimeout(HttpRequest request);

}
