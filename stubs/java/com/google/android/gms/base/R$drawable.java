// Stand-in for the Play services base library's R.drawable ids used by SignInButtonImpl.
package com.google.android.gms.base;

public final class R$drawable {
    public static final int common_google_signin_btn_icon_dark = 0x7f0f0001;
    public static final int common_google_signin_btn_icon_light = 0x7f0f0002;
    public static final int common_google_signin_btn_text_dark = 0x7f0f0003;
    public static final int common_google_signin_btn_text_light = 0x7f0f0004;
}
