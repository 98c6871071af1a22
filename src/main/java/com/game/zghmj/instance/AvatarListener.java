/*
 * Callback the caller implements; each result arrives as an integer type with a string map, and
 * downloads add an error code.
 */
package com.game.zghmj.instance;

import java.util.Map;

/**
 * Hears the avatar results: upload type 1 with "md5" or 2; download type 1 with the user id.
 */
public interface AvatarListener {
    void onAvatarUploadResult(int type, Map<String, String> info);

    void onAvatarDownloadResult(int type, int errCode, Map<String, String> info);
}
