/*
 * Styles a plain Button as a sign-in button from two codes: a size of 0, 1 or 2 and a color scheme
 * of 0, 1 or 2. instance uses set to pick the background and text-color resources, tints the
 * background, and chooses the label from the size. Any other code throws IllegalStateException.
 */
package com.google.android.gms.common.internal;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.Button;

import androidx.core.graphics.drawable.DrawableCompat;

import com.google.android.gms.base.R$color;
import com.google.android.gms.base.R$drawable;
import com.google.android.gms.base.R$string;

public final class SignInButtonImpl extends Button {
    public SignInButtonImpl(Context context) {
        this(context, null);
    }

    public SignInButtonImpl(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 16842824);
    }

    /**
     * Returns i2, i3 or i4 for scheme 0, 1 or 2. At every call site here, schemes 1 and 2 receive
     * the same light resources.
     */
    private static int set(int i, int i2, int i3, int i4) {
        if (i == 0) {
            return i2;
        }
        if (i == 1) {
            return i3;
        }
        if (i == 2) {
            return i4;
        }
        StringBuilder stringBuilder = new StringBuilder(33);
        stringBuilder.append("Unknown color scheme: ");
        stringBuilder.append(i);
        throw new IllegalStateException(stringBuilder.toString());
    }

    public final void instance(Resources resources, int i, int i2) {
        setTypeface(Typeface.DEFAULT_BOLD);
        setTextSize(14.0f);
        // Converts 48 density-independent pixels to pixels and rounds the result. At density 2.0
        // this gives 96.5, which the cast truncates to 96.
        int i3 = (int) ((resources.getDisplayMetrics().density * 48.0f) + 0.5f);
        setMinHeight(i3);
        setMinWidth(i3);
        int pickColor = set(i2, R$drawable.common_google_signin_btn_icon_dark, R$drawable.common_google_signin_btn_icon_light, R$drawable.common_google_signin_btn_icon_light);
        int pickColor2 = set(i2, R$drawable.common_google_signin_btn_text_dark, R$drawable.common_google_signin_btn_text_light, R$drawable.common_google_signin_btn_text_light);
        // Sizes 0 and 1 switch to the text background and size 2 keeps the icon background. Any
        // other size throws before a drawable is loaded.
        if (i == 0 || i == 1) {
            pickColor = pickColor2;
        } else if (i != 2) {
            StringBuilder stringBuilder = new StringBuilder(32);
            stringBuilder.append("Unknown button size: ");
            stringBuilder.append(i);
            throw new IllegalStateException(stringBuilder.toString());
        }
        // The drawable is wrapped through DrawableCompat so that the tint list and SRC_ATOP mode
        // can be set on it.
        Drawable drawable = DrawableCompat.wrap(resources.getDrawable(pickColor));
        DrawableCompat.setTintList(drawable, resources.getColorStateList(R$color.common_google_signin_btn_tint));
        DrawableCompat.setTintMode(drawable, PorterDuff.Mode.SRC_ATOP);
        setBackgroundDrawable(drawable);
        int textColor = set(i2, R$color.common_google_signin_btn_text_dark, R$color.common_google_signin_btn_text_light, R$color.common_google_signin_btn_text_light);
        ColorStateList colorStateList = resources.getColorStateList(textColor);
        volatile_.catch__3(colorStateList);
        setTextColor(colorStateList);
        // Size 0 shows the short label and size 1 the long one. Size 2 shows no text, leaving only
        // the icon background.
        if (i == 0) {
            setText(resources.getString(R$string.common_signin_button_text));
        } else if (i == 1) {
            setText(resources.getString(R$string.common_signin_button_text_long));
        } else if (i == 2) {
            setText(null);
        } else {
            StringBuilder stringBuilder2 = new StringBuilder(32);
            stringBuilder2.append("Unknown button size: ");
            stringBuilder2.append(i);
            throw new IllegalStateException(stringBuilder2.toString());
        }
        // Clears any transformation from the inherited button style, such as all caps, so the
        // label shows exactly as given.
        setTransformationMethod(null);
        // On wearable devices the text gravity is changed.
        if (com.google.android.gms.common.util.DeviceProperties.isWearable(getContext())) {
            setGravity(19);
        }
    }
}
