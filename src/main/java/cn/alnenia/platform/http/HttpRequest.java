/*
 * Holds the parameters of one API call and, after the call, its parsed reply. Callers add params
 * with putParam. The executor reads the method and body type, builds the request with buildQuery
 * or getNameValuePairs, and feeds the response bytes to parseResponse. Replies are JSON with an
 * isSuccess flag: on success the data member lands in dataObject or dataArray, otherwise the
 * error's sign and message are kept for the getters.
 */
package cn.alnenia.platform.http;

import android.text.TextUtils;

import cn.alnenia.platform.util.EvpUtil;
import cn.alnenia.platform.util.LogUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class HttpRequest {

    public static final int BODY_QUERY = 1;

    public static final int BODY_PARAMS = 2;


    private String method;

    private String signKey;

    private int contextId;

    private int bodyType;

    private String rawResponse;

    private boolean success;

    private String errorMessage;

    private String errorSign;

    /**
     * Stored and returned only; buildQuery does not read it.
     */
    private int signType;

    private HashMap<String, String> params;

    private JSONObject dataObject;

    private JSONArray dataArray;

    public HttpRequest(int contextId) {
        this(contextId, "POST");
    }

    public HttpRequest(int contextId, String method) {
        this(contextId, method, null);
    }

    /**
     * The body type defaults to BODY_QUERY, and only an unsigned POST switches to BODY_PARAMS.
     * E.g. new HttpRequest(5) is an unsigned POST and sends a form list, while a signed POST sends
     * the signed query string as its body.
     */
    public HttpRequest(int contextId, String method, String signKey) {
        this.contextId = contextId;
        this.signKey = signKey;
        this.method = method;
        this.bodyType = BODY_QUERY;
        if(this.signKey == null && "POST".equals(method))
            this.bodyType = BODY_PARAMS;
    }

    public String getMethod(){
        return method;
    }

    /**
     * Returns an empty string when there are no params. With a sign key, keys are sorted, the
     * signature is computed from the raw values and the query from URL-encoded ones; e.g. {b="x
     * y", a="1"} gives keys [a, b], raw values [1, x y] and encoded values [1, x+y].
     */
    public String buildQuery(){
        if(params == null || params.isEmpty())
            return "";
        if(signKey != null) {
            Set<String> keys = params.keySet();
            String[] keyArr = keys.toArray(new String[0]);
            Arrays.sort(keyArr);
            String[] valueArr = new String[keyArr.length];
            String[] strings = new String[keyArr.length];
            for (int i = 0; i < keyArr.length; ++i) {
                String key = keyArr[i];
                // An empty key keeps its slot in keyArr but leaves null in both value arrays.
                if (TextUtils.isEmpty(key))
                    continue;
                String value = params.get(key);
                valueArr[i] = value;
                if (value != null) {
                    try {
                        strings[i] = URLEncoder.encode(value, "UTF-8");
                    } catch (UnsupportedEncodingException e) {
                        LogUtil.logThrowable(e);
                    }
                } else {
                    // A null value is signed and sent as an empty string.
                    valueArr[i] = "";
                    strings[i] = "";
                }
            }

            String sign = EvpUtil.getSign(keyArr, valueArr, signKey);
            return EvpUtil.httpSignedQuery(keyArr, strings, sign);
        }
        else {
            return EvpUtil.toQuery(params);
        }
    }

    public JSONObject getObject(String key){
        if(dataObject == null)
            return null;
        return dataObject.optJSONObject(key);
    }

    public String getParam(String key){
        if(params == null || !params.containsKey(key))
            return null;
        return params.get(key);
    }

    public int getSignType() {
        return signType;
    }

    public String getErrorSign() {
        return errorSign;
    }

    public JSONObject getDataObject() {
        return dataObject;
    }

    /**
     * 解析服务器的响应内容
     */
    public void parseResponse(byte[] bytes, int offset, int length){
        if(bytes == null)
            return;

        try {
            rawResponse = new String(bytes, offset, length, "UTF-8");
            LogUtil.logMessage(rawResponse);
            // Malformed JSON throws and is only logged, so the fields keep whatever they held
            // before; success stays false on a fresh request.
            JSONObject json = new JSONObject(rawResponse);
            // An empty object also leaves success false.
            if(json.length() == 0)
                return;

            success = json.optBoolean("isSuccess", false);
            if(success){
                // Data that is absent or neither an object nor an array sets neither field, so
                // getData returns null. E.g. {"isSuccess":true,"data":[1,2]} fills only dataArray,
                // and getData returns "[1,2]".
                Object data = json.opt("data");
                if (data instanceof JSONObject)
                    dataObject = (JSONObject) data;
                else if (data instanceof JSONArray)
                    dataArray = (JSONArray) data;
            }
            else {
                JSONObject error = json.optJSONObject("error");
                if(error != null && error.length() > 0){
                    // optString yields an empty string for missing fields, which getErrorMessageOr
                    // treats as absent.
                    errorSign = error.optString("sign");
                    errorMessage = error.optString("message");
                }
            }
        } catch (Exception e) {
            LogUtil.logThrowable(e);
        }
    }

    public String getData(){
        if(dataObject != null)
            return dataObject.toString();
        else if(dataArray != null)
            return dataArray.toString();
        else return null;
    }

    public void setSignType(int signType) {
        this.signType = signType;
    }

    /**
     * Returns null when there are no params. Unlike buildQuery, entries with an empty or null key
     * or value are skipped, and values are URL-encoded before being wrapped.
     */
    public List<NameValuePair> getNameValuePairs(){
        List<NameValuePair> pairs = null;
        if(params != null && !params.isEmpty()) {
            pairs = new ArrayList<>();
            for(Map.Entry<String, String> entry: params.entrySet()){
                String key = entry.getKey();
                String value = entry.getValue();
                if(TextUtils.isEmpty(key) || TextUtils.isEmpty(value))
                    continue;
                try {
                    pairs.add(new BasicNameValuePair(key, URLEncoder.encode(value, "UTF-8")));
                } catch (UnsupportedEncodingException e) {
                    continue;
                }
            }
        }
        return pairs;
    }

    public int getContextId() {
        return contextId;
    }

    public int getBodyType(){
        return bodyType;
    }

    public String getRawResponse() {
        return rawResponse;
    }

    public String getStringValue(String key){
        if(dataObject == null)
            return null;
        // A missing key yields an empty string, not null; null only means there is no data object.
        return dataObject.optString(key);
    }

    public JSONArray getDataArray(){
        return dataArray;
    }

    /**
     * -1 means there is no data object; a missing key yields 0.
     */
    public long getLong(String key){
        if(dataObject == null)
            return -1;
        return dataObject.optLong(key);
    }

    public String getErrorMessageOr(String defaultMessage){
        if(!TextUtils.isEmpty(errorMessage))
            return errorMessage;
        else return defaultMessage;
    }

    public boolean isSuccess() {
        return success;
    }

    /**
     * Creates the map on first use; a repeated key replaces the earlier value.
     */
    public void putParam(String key, String value){
        if(params == null){
            params = new HashMap<>();
        }
        params.put(key, value);
    }
}
