// Stand-in for the Huawei account kit AuthHuaweiId (not served): the signed-in account.
package com.huawei.hms.support.hwid.result;

import org.json.JSONException;
import org.json.JSONObject;

public class AuthHuaweiId {
    /**
     * Only openId here; the HMS account also carries names, email and tokens.
     */
    private final String openId;

    public AuthHuaweiId(String openId) {
        this.openId = openId;
    }

    public String getOpenId() {
        return openId;
    }

    public String toJson() {
        try {
            return new JSONObject().put("openId", openId).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public static AuthHuaweiId fromJson(String json) throws JSONException {
        JSONObject obj = new JSONObject(json);
        return new AuthHuaweiId(obj.getString("openId"));
    }
}
