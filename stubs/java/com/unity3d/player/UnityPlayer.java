/*
 * Stand-in for Unity's player view (com.unity3d.player.UnityPlayer). Unity is the host engine that
 * loads this code and is not rebuilt here: this view only takes the calls UnityPlayerActivity makes
 * and records and prints each message the platform layer sends to the game.
 */
package com.unity3d.player;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class UnityPlayer extends View {
    public static Activity currentActivity;

    /** Every message sent to the game, as "object|method|text", oldest first. */
    public static final List<String> messages = new ArrayList<>();

    public UnityPlayer(Context context) {
        super(context);
        if (context instanceof Activity) {
            currentActivity = (Activity) context;
        }
        setFocusable(true);
        setFocusableInTouchMode(true);
    }

    /**
     * This stub only records and prints the message; in Unity the call is queued and then runs the
     * named method on the named GameObject's scripts, with the text as its argument.
     */
    public static void UnitySendMessage(String object, String method, String text) {
        synchronized (messages) {
            messages.add(object + "|" + method + "|" + text);
        }
        System.out.println("[Unity] " + object + "." + method + "(" + text + ")");
    }

    public boolean injectEvent(KeyEvent event) {
        return true;
    }

    public boolean injectEvent(MotionEvent event) {
        return true;
    }

    public void configurationChanged(Configuration config) {}

    public void windowFocusChanged(boolean hasFocus) {}

    public void lowMemory() {}

    public void pause() {}

    public void resume() {}

    public void start() {}

    public void stop() {}

    public void quit() {}
}
