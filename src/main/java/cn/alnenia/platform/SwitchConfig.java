/*
 * Wraps a JSON object of named switches and answers whether a switch is present and whether its
 * value reads as off.
 */
package cn.alnenia.platform;

import org.json.JSONObject;

/**
 * The online config: switches by name. A switch is off when its value is 0, false or "off".
 */
public class SwitchConfig {
    private final JSONObject values;

    private SwitchConfig(JSONObject values) {
        this.values = values;
    }

    public static SwitchConfig fromJson(JSONObject json) {
        // A null input becomes an empty object, so has and isOff both answer false for every key.
        return new SwitchConfig(json == null ? new JSONObject() : json);
    }

    public boolean has(String key) {
        return values.has(key);
    }

    public boolean isOff(String key) {
        // A missing key yields "", which is not off. A number 0 reads as "0" and a boolean false
        // as "false", and case is ignored, so "OFF" also counts as off.
        String value = values.optString(key);
        return "0".equals(value) || "false".equalsIgnoreCase(value) || "off".equalsIgnoreCase(value);
    }
}
