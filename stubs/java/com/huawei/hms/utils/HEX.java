// Stand-in for the HMS hex helper (not served): hex text of bytes, in the case asked for.
package com.huawei.hms.utils;

import java.util.Locale;

import sdk.core.security.comp.common.base.util.HexUtil;

public final class HEX {
    private HEX() {}

    public static String encodeHexString(byte[] data, boolean toLowerCase) {
        String hex = HexUtil.bytesToHex(data);
        return toLowerCase ? hex : hex.toUpperCase(Locale.ROOT);
    }
}
