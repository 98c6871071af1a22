/*
 * Callback pair for voice chat: one method reports a send's outcome as a type and a string map,
 * the other takes no arguments.
 */
package com.game.zghmj.instance;

import java.util.Map;

/**
 * Hears the voice chat results: send type 1 with "url", 2 with "error"; the end of a playback.
 */
public interface UploadCallback {
    void onSendSpeakChatResult(int type, Map<String, String> info);

    void onSpeakChatStop();
}
