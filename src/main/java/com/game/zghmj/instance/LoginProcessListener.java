/*
 * Single-method callback for login outcomes, passed as two integer codes and a message string.
 */
package com.game.zghmj.instance;

/**
 * Hears login results: action 1 success, 2 failure, 3 timeout, 4 network error; type 1 account
 * login, 2 SDK login.
 */
public interface LoginProcessListener {
    void onLoginResult(int action, int type, String message);
}
