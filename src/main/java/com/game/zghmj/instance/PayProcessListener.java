/*
 * Single-method callback giving the pay outcome as an integer code and a message.
 */
package com.game.zghmj.instance;

/**
 * Hears the web pay page's result: 1 success, 2 failure, 4 other.
 */
public interface PayProcessListener {
    void onPayResult(int result, String message);
}
