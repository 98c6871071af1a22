// Stand-in for the Play services base library's R.string ids used by SignInButtonImpl.
package com.google.android.gms.base;

public final class R$string {
    public static final int common_signin_button_text = 0x7f100001;
    public static final int common_signin_button_text_long = 0x7f100002;
}
