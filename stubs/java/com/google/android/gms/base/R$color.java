// Stand-in for the Play services base library's R.color ids used by SignInButtonImpl.
package com.google.android.gms.base;

public final class R$color {
    public static final int common_google_signin_btn_text_dark = 0x7f0e0001;
    public static final int common_google_signin_btn_text_light = 0x7f0e0002;
    public static final int common_google_signin_btn_tint = 0x7f0e0003;
}
