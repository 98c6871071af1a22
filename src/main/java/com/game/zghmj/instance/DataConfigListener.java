/*
 * Single-method callback that delivers a request's outcome as two integer codes and a data string.
 */
package com.game.zghmj.instance;

/**
 * Hears the data and configuration requests: from 1 success, 2 failure; type names the request.
 */
public interface DataConfigListener {
    void onDataConfigureResult(int from, int type, String data);
}
