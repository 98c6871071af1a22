/*
 * A FrameLayout that holds one inner button view and rebuilds it on each configure call. configure
 * removes the old child and asks SignInButtonCreator for a new one; if that throws
 * RemoteCreatorException, it builds a local SignInButtonImpl instead. Each new child copies the
 * container's enabled state and sends its clicks to this class, which passes them on to the
 * caller's listener with the SignInButton as the source. setSize, setColorScheme and setScopes all
 * go through configure.
 */
package com.google.android.gms.common;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.SignInButtonImpl;
import com.google.android.gms.common.internal.SignInButtonCreator;

public final class SignInButton extends FrameLayout implements View.OnClickListener {
    protected SignInButton(Context context) {
        super(context);
    }

    /**
     * Null until configure first runs; after that, the only child view.
     */
    private View button;
    private int colorScheme;
    private View.OnClickListener clickListener;
    private int size;

    public final void configure(int size, int colorScheme) {
        this.size = size;
        this.colorScheme = colorScheme;
        Context context = getContext();
        View view = this.button;
        if (view != null) {
            // The old child is removed first so that only one button remains in the layout.
            removeView(view);
        }
        try {
            this.button = SignInButtonCreator.createView(context, this.size, this.colorScheme);
        } catch (com.google.android.gms.dynamic.RemoteCreator.RemoteCreatorException e) {
            Log.w("SignInButton", "Sign in button not found, using placeholder instead");
            int currentSize = this.size;
            int currentColorScheme = this.colorScheme;
            SignInButtonImpl buttonImpl = new SignInButtonImpl(context);
            buttonImpl.instance(context.getResources(), currentSize, currentColorScheme);
            this.button = buttonImpl;
        }
        addView(this.button);
        // A freshly built child would otherwise not follow the container's current enabled state.
        this.button.setEnabled(isEnabled());
        // Clicks are routed through this class instead of straight to the caller's listener, so
        // onClick can report the container as the clicked view.
        this.button.setOnClickListener(this);
    }

    @Override
    public final void onClick(View view) {
        View.OnClickListener onClickListener = this.clickListener;
        // Only clicks from the current child count; the caller receives this container, not the
        // inner view.
        if (onClickListener != null && view == this.button) {
            onClickListener.onClick(this);
        }
    }

    public final void setColorScheme(int i) {
        configure(this.size, i);
    }

    @Override
    public final void setEnabled(boolean z) {
        super.setEnabled(z);
        View view = this.button;
        if (view != null) {
            view.setEnabled(z);
        }
    }

    @Override
    public final void setOnClickListener(View.OnClickListener onClickListener) {
        // Before configure there is no child, so the listener is only stored; configure connects
        // the child later.
        this.clickListener = onClickListener;
        View view = this.button;
        if (view != null) {
            view.setOnClickListener(this);
        }
    }

    @Deprecated
    public final void setScopes(Scope[] scopeArr) {
        // The scopes are not used; the button is rebuilt with its current size and color scheme.
        configure(this.size, this.colorScheme);
    }

    public final void setSize(int i) {
        configure(i, this.colorScheme);
    }
}
