/*
 * Single-method callback reporting an account command's outcome as two codes and a message.
 */
package com.game.zghmj.instance;

/**
 * Hears the account commands: action 1 success, 2 failure; type names the command.
 */
public interface CommandListener {
    void onAccountResult(int action, int type, String message);
}
