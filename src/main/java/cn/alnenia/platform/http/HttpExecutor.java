/*
 * Runs HTTP calls on a shared fixed-size thread pool and reports each outcome through an
 * HttpCallback. execute wraps the URL, request and callback in a task. The task builds a GET or
 * POST from the request and sends it with a new client. It then parses any response body into the
 * request and calls onSuccess, while timeouts and other failures call onTimeout or onError
 * instead. Callbacks run on a pool thread, not on the caller's thread.
 */
package cn.alnenia.platform.http;

import android.text.TextUtils;

import cn.alnenia.platform.util.LogUtil;

import java.net.SocketTimeoutException;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.util.EntityUtils;

public class HttpExecutor {

    private static HttpExecutor sInstance;

    /**
     * Twice the processor count, e.g. 8 pool threads on a 4-core device.
     */
    private static final int THREAD_COUNT = Runtime.getRuntime().availableProcessors() * 2;

    private ExecutorService executor;

    public static synchronized HttpExecutor getInstance(){
        if(sInstance == null)
            sInstance = new HttpExecutor();
        return sInstance;
    }

    private HttpExecutor(){
        executor = Executors.newFixedThreadPool(THREAD_COUNT);
    }

    public void execute(String url, HttpRequest request, HttpCallback callback){
        HttpTask task = new HttpTask(url, request, callback);
        executor.execute(task);
    }

    private class HttpTask implements Runnable{

        private String url;

        private HttpRequest request;

        private HttpCallback callback;

        public HttpTask(String url, HttpRequest request, HttpCallback callback){
            this.url = url;
            this.callback = callback;
            this.request = request;
        }

        /**
         * Returns the body bytes, or null after a failure that has already been reported to the
         * callback.
         */
        private byte[] executeRequest(){
            final BasicHttpParams httpParameters = new BasicHttpParams();
            // 30-second limits on connecting and on waiting for socket data.
            HttpConnectionParams.setConnectionTimeout(httpParameters, 30000);
            HttpConnectionParams.setSoTimeout(httpParameters, 30000);

            HttpClient httpClient = new DefaultHttpClient(httpParameters);

            try {
                HttpRequestBase httpRequest = null;

                // 处理get请求
                if("GET".equals(request.getMethod())){
                    // The query is appended only when non-empty, so with no params the bare URL is
                    // requested; e.g. url /p with query a=1 becomes /p?a=1.
                    String query = request.buildQuery();
                    if(!TextUtils.isEmpty(query)) {
                        url = String.format("%s?%s", url, query);
                    }
                    httpRequest = new HttpGet(url);
                }
                // 处理post请求
                else if("POST".equals(request.getMethod())) {
                    HttpPost postRequest = new HttpPost(url);
                    httpRequest = postRequest;

                    //bodyType等于1时，body直接为请求的参数字符串
                    if (request.getBodyType() == HttpRequest.BODY_QUERY) {
                        // A BODY_QUERY POST sends as its body the same string a GET would append
                        // to the URL.
                        String query = request.buildQuery();
                        if (!TextUtils.isEmpty(query))
                            postRequest.setEntity(new StringEntity(query, "UTF-8"));
                    }
                    // bodyType等于2时，body为请求参数的列表
                    else {
                        List<NameValuePair> pairs = request.getNameValuePairs();
                        // post内容
                        if(pairs != null && !pairs.isEmpty())
                            postRequest.setEntity(new UrlEncodedFormEntity(pairs, "UTF-8"));
                    }
                }

                // A method other than GET or POST leaves httpRequest null, so this call fails and
                // the generic catch reports onError.
                HttpResponse response = httpClient.execute(httpRequest);
                // The status code is not checked: any response with a readable entity reaches
                // onSuccess, leaving interpretation to parseResponse.
                return EntityUtils.toByteArray(response.getEntity());
            }
            catch (ConnectTimeoutException e){
                if (callback != null)
                    callback.onTimeout(request);
                LogUtil.logThrowable(e);
            }
            catch (SocketTimeoutException e){
                // Read timeouts after connecting count as timeouts too, not as errors.
                if (callback != null)
                    callback.onTimeout(request);
                LogUtil.logThrowable(e);
            }
            catch (Exception e) {
                if (callback != null)
                    callback.onError(request);
                LogUtil.logThrowable(e);
            }
            finally {
                try {
                    // Errors while shutting down the per-call connection manager are swallowed so
                    // they cannot escape executeRequest.
                    ClientConnectionManager manager = httpClient.getConnectionManager();
                    manager.shutdown();
                } catch (Throwable e){

                }
            }
            return null;
        }

        private void clear(){
            request = null;
            callback = null;
        }

        @Override
        public void run() {
            long time = System.currentTimeMillis();
            byte[] responseContent = executeRequest();
            // With no callback the body is dropped unparsed.
            if(callback == null){
                clear();
                return;
            }

            LogUtil.logFormatted("WorkThread", "time = %d", System.currentTimeMillis() - time);
            // Failures were already reported inside executeRequest, so each task fires at most one
            // callback method.
            if(responseContent != null) {
                request.parseResponse(responseContent, 0, responseContent.length);
                callback.onSuccess(request);
            }

            clear();
        }
    }
}
