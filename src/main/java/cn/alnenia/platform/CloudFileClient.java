/*
 * Sends voice clips to the platform host as multipart POST requests and saves clips from a url
 * into the record directory, running each transfer on a shared cached thread pool. Both paths
 * report through UploadCallback.onSendSpeakChatResult: code 1 with a "url" entry on success, or
 * code 2 with an "error" entry on failure. The callback runs on the worker thread, not the
 * caller's. readAll loads whole streams into memory, so a clip is held as one byte array in both
 * directions.
 */
package cn.alnenia.platform;

import cn.alnenia.platform.cheat.AudioHelper;
import cn.alnenia.platform.util.LogUtil;

import com.game.zghmj.instance.UploadCallback;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Posts voice clips to the platform's file store and fetches them back into the record directory,
 * each on a worker thread.
 */
public class CloudFileClient {
    /**
     * Static, so all clients share one pool; a cached pool starts a new thread whenever none is
     * idle, so simultaneous transfers run in parallel instead of queueing.
     */
    private static final ExecutorService executor = Executors.newCachedThreadPool();

    public CloudFileClient(Platform platform) {
    }

    /**
     * Sends the file as the form part named field (file name name) with params as text parts;
     * answers onSendSpeakChatResult(1, {url}) with the url the store gave, or (2, {error}).
     */
    public void uploadFile(final File file, final String field, final String name,
                           final Map<String, String> params, final UploadCallback callback) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                HashMap<String, String> result = new HashMap<>();
                try {
                    // The millisecond timestamp makes each request's boundary differ; the same
                    // value opens every part and, with a trailing "--", closes the body.
                    String boundary = "----" + System.currentTimeMillis();
                    HttpURLConnection conn = (HttpURLConnection) new URL("http://" + PlatformApi.host
                            + "/service/speak/upload").openConnection();
                    conn.setDoOutput(true);
                    conn.setRequestMethod("POST");
                    conn.setConnectTimeout(15000);
                    conn.setReadTimeout(15000);
                    conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
                    // The whole body is built in memory first so its exact size is known for
                    // setFixedLengthStreamingMode, which makes the connection send a
                    // Content-Length instead of chunking.
                    ByteArrayOutputStream body = new ByteArrayOutputStream();
                    // A null params map throws inside the try, so it is reported as code 2 instead
                    // of escaping the worker thread.
                    for (Map.Entry<String, String> e : params.entrySet()) {
                        body.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + e.getKey()
                                + "\"\r\n\r\n" + e.getValue() + "\r\n").getBytes(StandardCharsets.UTF_8));
                    }
                    body.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + field
                            + "\"; filename=\"" + name + "\"\r\nContent-Type: application/octet-stream\r\n\r\n")
                            .getBytes(StandardCharsets.UTF_8));
                    body.write(readFile(file));
                    body.write(("\r\n--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8));
                    conn.setFixedLengthStreamingMode(body.size());
                    OutputStream out = conn.getOutputStream();
                    body.writeTo(out);
                    out.close();
                    int status = conn.getResponseCode();
                    // Statuses of 400 and above carry their body on the error stream. Either body
                    // must be JSON, or the JSONObject constructor throws and the catch reports its
                    // message.
                    InputStream in = status < 400 ? conn.getInputStream() : conn.getErrorStream();
                    JSONObject answer = new JSONObject(new String(readAll(in), StandardCharsets.UTF_8));
                    conn.disconnect();
                    // Success needs both status 200 and a non-empty url. For example, a 200 answer
                    // without a url falls through and reports the answer's "error" field, or else
                    // the status text "200".
                    if (status == 200 && answer.optString("url").length() > 0) {
                        result.put("url", answer.getString("url"));
                        callback.onSendSpeakChatResult(1, result);
                        return;
                    }
                    result.put("error", answer.optString("error", "" + status));
                } catch (Exception e) {
                    LogUtil.logThrowable(e);
                    result.put("error", String.valueOf(e.getMessage()));
                }
                // The success path returns before this line, so a completed upload never reaches
                // the code 2 report.
                callback.onSendSpeakChatResult(2, result);
            }
        });
    }

    /**
     * Saves the clip at url into the record directory under its last path segment; a callback,
     * if given, hears (1, {url: local path}) or (2, {error}).
     */
    public void downloadAsync(final String url, final UploadCallback callback) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                HashMap<String, String> result = new HashMap<>();
                // Names the local file after the text following the last '/': a url ending in
                // /a/b.spx is saved as b.spx, and a url with no '/' keeps its whole text as the
                // name.
                File target = new File(AudioHelper.getRecordDir(), url.substring(url.lastIndexOf("/") + 1));
                // Data goes to a .part file that is renamed only after a full write, so target
                // never holds a half-written clip; any failure deletes the .part file.
                File part = new File(target.getPath() + ".part");
                try {
                    HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                    conn.setConnectTimeout(15000);
                    conn.setReadTimeout(15000);
                    // Any status other than 200 becomes an IOException and so a code 2 report.
                    if (conn.getResponseCode() != 200) {
                        throw new java.io.IOException("HTTP " + conn.getResponseCode());
                    }
                    OutputStream out = new FileOutputStream(part);
                    out.write(readAll(conn.getInputStream()));
                    out.close();
                    conn.disconnect();
                    if (!part.renameTo(target)) {
                        throw new java.io.IOException("cannot save " + target);
                    }
                    result.put("url", target.getAbsolutePath());
                    if (callback != null) {
                        callback.onSendSpeakChatResult(1, result);
                    }
                    return;
                } catch (Exception e) {
                    LogUtil.logThrowable(e);
                    part.delete();
                    result.put("error", String.valueOf(e.getMessage()));
                }
                if (callback != null) {
                    callback.onSendSpeakChatResult(2, result);
                }
            }
        });
    }

    private static byte[] readFile(File file) throws java.io.IOException {
        InputStream in = new FileInputStream(file);
        try {
            return readAll(in);
        } finally {
            in.close();
        }
    }

    /**
     * Reads until read returns a non-positive count, which for a non-empty buffer means end of
     * stream, and closes the stream itself before returning.
     */
    private static byte[] readAll(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        in.close();
        return out.toByteArray();
    }
}
