/*
 * Stands in for the Alibaba OSS storage server the avatar settings point at (path style
 * /<bucket>/<key> on loopback: PUT stores the body and answers an `ETag` header spelled so, GET
 * serves it, a missing key answers 404 with an OSS XML error, unknown credentials 403) and for the
 * game's voice clip store, which the account server stand-in serves under /service/speak/ through
 * clips(). A raw socket server, because the JDK HttpServer respells the ETag header.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Serves OSS-style object requests over raw sockets. An accept thread hands each connection to a
 * daemon thread, which parses one request, checks its AccessKeyId and security token against what
 * allow() stored, and answers through respond(). Objects, tokens and clips live in static maps,
 * shared by every run in one class loader.
 */
public final class StorageServer {
    /** Stored objects by "bucket/key". */
    private static final Map<String, byte[]> objects = new ConcurrentHashMap<>();
    /** Security tokens by AccessKeyId, as the account server handed them out. */
    private static final Map<String, String> tokens = new ConcurrentHashMap<>();
    /** Voice clips by file name. */
    private static final Map<String, byte[]> clipFiles = new ConcurrentHashMap<>();
    private static String address;

    private StorageServer() {}

    /** Starts once on a loopback port; returns its "host:port". */
    public static synchronized String start() throws IOException {
        if (address != null) {
            return address;
        }
        ServerSocket server = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        Thread accept = new Thread(() -> {
            while (true) {
                try {
                    Socket s = server.accept();
                    Thread t = new Thread(() -> serve(s), "storage-server");
                    t.setDaemon(true);
                    t.start();
                } catch (IOException e) {
                    return;
                }
            }
        }, "storage-server-accept");
        accept.setDaemon(true);
        accept.start();
        address = "127.0.0.1:" + server.getLocalPort();
        return address;
    }

    /** Lets requests signed with this AccessKeyId and security token in. */
    public static void allow(String accessKeyId, String securityToken) {
        tokens.put(accessKeyId, securityToken);
    }

    /** Forgets every credential: later requests are refused as with expired tokens. */
    public static void revokeAll() {
        tokens.clear();
    }

    public static boolean exists(String bucket, String key) {
        return objects.containsKey(bucket + "/" + key);
    }

    private static void serve(Socket socket) {
        try (Socket s = socket) {
            InputStream in = s.getInputStream();
            String requestLine = readLine(in);
            if (requestLine == null || requestLine.isEmpty()) {
                return;
            }
            Map<String, String> headers = new LinkedHashMap<>();
            String line;
            while ((line = readLine(in)) != null && !line.isEmpty()) {
                int colon = line.indexOf(':');
                if (colon > 0) {
                    headers.put(line.substring(0, colon).trim().toLowerCase(Locale.ROOT), line.substring(colon + 1).trim());
                }
            }
            byte[] body = readBody(in, headers);
            String[] parts = requestLine.split(" ");
            String method = parts[0];
            String path = parts[1];
            // The query string is dropped, so OSS subresource requests such as ?acl act on the
            // object itself here.
            int q = path.indexOf('?');
            if (q >= 0) {
                path = path.substring(0, q);
            }
            path = URLDecoder.decode(path.replace("+", "%2B"), "UTF-8");
            String name = path.startsWith("/") ? path.substring(1) : path;
            int slash = name.indexOf('/');
            String bucket = slash > 0 ? name.substring(0, slash) : name;
            String key = slash > 0 ? name.substring(slash + 1) : "";
            answer(s.getOutputStream(), method, bucket, key, headers, body);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void answer(OutputStream out, String method, String bucket, String key,
                               Map<String, String> headers, byte[] body) throws Exception {
        String auth = headers.getOrDefault("authorization", "");
        // Unlike OSS, the signature after the colon is never checked; only the AccessKeyId and the
        // x-oss-security-token header must match what allow() stored.
        String id = auth.startsWith("OSS ") && auth.indexOf(':') > 4 ? auth.substring(4, auth.indexOf(':')) : "";
        String token = tokens.get(id);
        if (token == null || !token.equals(headers.get("x-oss-security-token"))) {
            error(out, 403, "InvalidAccessKeyId", "The OSS Access Key Id you provided does not exist in our records.", key);
            return;
        }
        // Only PUT with a key, GET and HEAD are served; a bucket PUT, DELETE and other methods get
        // 405, where OSS supports them.
        if (method.equals("PUT") && !key.isEmpty()) {
            objects.put(bucket + "/" + key, body);
            Map<String, String> h = new LinkedHashMap<>();
            h.put("ETag", etag(body));
            respond(out, 200, "OK", h, new byte[0]);
        } else if (method.equals("GET") || method.equals("HEAD")) {
            byte[] data = objects.get(bucket + "/" + key);
            if (data == null) {
                error(out, 404, "NoSuchKey", "The specified key does not exist.", key);
                return;
            }
            Map<String, String> h = new LinkedHashMap<>();
            h.put("Content-Type", "application/octet-stream");
            h.put("ETag", etag(data));
            // Last-Modified is the time of this answer, not the time of the upload as OSS reports
            // it.
            h.put("Last-Modified", httpDate());
            respond(out, 200, "OK", h, method.equals("HEAD") ? null : data);
        } else {
            error(out, 405, "MethodNotAllowed", "The specified method is not allowed against this resource.", key);
        }
    }

    /**
     * The voice clip store of the account server stand-in: POST /service/speak/upload takes a
     * multipart form whose file part is the clip and answers {"code":0,"url":...};
     * GET /service/speak/file/NAME serves the clip or 404.
     */
    public static void clips(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        byte[] answer;
        int status = 200;
        if (ex.getRequestMethod().equals("POST") && path.equals("/service/speak/upload")) {
            byte[] body = readAll(ex.getRequestBody());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            int b = type == null ? -1 : type.indexOf("boundary=");
            String stored = b < 0 ? null : storeClip(body, type.substring(b + 9).replace("\"", ""));
            if (stored == null) {
                status = 400;
                answer = "{\"code\":1,\"error\":\"no clip in the form\"}".getBytes(StandardCharsets.UTF_8);
            } else {
                String url = "http://" + ex.getRequestHeaders().getFirst("Host") + "/service/speak/file/" + stored;
                answer = ("{\"code\":0,\"url\":\"" + url + "\"}").getBytes(StandardCharsets.UTF_8);
            }
            ex.getResponseHeaders().set("Content-Type", "application/json");
        } else if (ex.getRequestMethod().equals("GET") && path.startsWith("/service/speak/file/")
                && clipFiles.containsKey(path.substring(20))) {
            answer = clipFiles.get(path.substring(20));
            ex.getResponseHeaders().set("Content-Type", "audio/ogg");
        } else {
            status = 404;
            answer = "{\"code\":1,\"error\":\"not found\"}".getBytes(StandardCharsets.UTF_8);
        }
        ex.sendResponseHeaders(status, answer.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(answer);
        }
    }

    /** Stores the part with a file name; returns that name, or null when there is none. */
    private static String storeClip(byte[] body, String boundary) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, delimiter, 0);
        while (start >= 0) {
            int headStart = start + delimiter.length + 2;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headStart);
            int next = indexOf(body, delimiter, headStart);
            if (headEnd < 0 || next < 0) {
                return null;
            }
            String head = new String(body, headStart, headEnd - headStart, StandardCharsets.UTF_8);
            int f = head.indexOf("filename=\"");
            if (f >= 0) {
                String fileName = head.substring(f + 10, head.indexOf('"', f + 10));
                fileName = fileName.substring(fileName.lastIndexOf('/') + 1);
                byte[] data = new byte[next - 2 - (headEnd + 4)];
                System.arraycopy(body, headEnd + 4, data, 0, data.length);
                if (fileName.isEmpty() || data.length == 0) {
                    return null;
                }
                clipFiles.put(fileName, data);
                return fileName;
            }
            start = next;
        }
        return null;
    }

    private static void error(OutputStream out, int status, String code, String message, String key) throws IOException {
        String requestId = UUID.randomUUID().toString().replace("-", "").toUpperCase(Locale.ROOT);
        // HostId here is the loopback address, not a bucket host name as OSS gives.
        String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<Error>\n  <Code>" + code + "</Code>\n  <Message>"
                + message + "</Message>\n  <RequestId>" + requestId + "</RequestId>\n  <HostId>" + address
                + "</HostId>\n  <Key>" + key + "</Key>\n</Error>\n";
        Map<String, String> h = new LinkedHashMap<>();
        h.put("Content-Type", "application/xml");
        h.put("x-oss-request-id", requestId);
        respond(out, status, code, h, xml.getBytes(StandardCharsets.UTF_8));
    }

    private static void respond(OutputStream out, int status, String reason, Map<String, String> headers, byte[] body)
            throws IOException {
        StringBuilder sb = new StringBuilder("HTTP/1.1 ").append(status).append(' ').append(reason).append("\r\n");
        sb.append("Date: ").append(httpDate()).append("\r\n");
        if (!headers.containsKey("x-oss-request-id")) {
            sb.append("x-oss-request-id: ").append(UUID.randomUUID().toString().replace("-", "")).append("\r\n");
        }
        for (Map.Entry<String, String> e : headers.entrySet()) {
            sb.append(e.getKey()).append(": ").append(e.getValue()).append("\r\n");
        }
        // Every connection carries one request and is then closed, with no keep-alive as OSS
        // offers.
        sb.append("Content-Length: ").append(body == null ? 0 : body.length).append("\r\nConnection: close\r\n\r\n");
        out.write(sb.toString().getBytes(StandardCharsets.ISO_8859_1));
        if (body != null) {
            out.write(body);
        }
        out.flush();
    }

    private static String etag(byte[] data) throws Exception {
        StringBuilder sb = new StringBuilder("\"");
        for (byte b : MessageDigest.getInstance("MD5").digest(data)) {
            sb.append(String.format("%02X", b & 0xff));
        }
        return sb.append('"').toString();
    }

    private static String httpDate() {
        SimpleDateFormat f = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("GMT"));
        return f.format(new Date());
    }

    private static byte[] readBody(InputStream in, Map<String, String> headers) throws IOException {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        if ("chunked".equalsIgnoreCase(headers.get("transfer-encoding"))) {
            int size;
            while ((size = Integer.parseInt(readLine(in).split(";")[0].trim(), 16)) > 0) {
                body.write(readN(in, size));
                readLine(in);
            }
            readLine(in);
        } else if (headers.containsKey("content-length")) {
            body.write(readN(in, Integer.parseInt(headers.get("content-length"))));
        }
        return body.toByteArray();
    }

    private static byte[] readN(InputStream in, int n) throws IOException {
        byte[] data = new byte[n];
        int off = 0;
        while (off < n) {
            int r = in.read(data, off, n - off);
            if (r < 0) {
                throw new IOException("body ended early");
            }
            off += r;
        }
        return data;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int r;
        while ((r = in.read(buf)) > 0) {
            out.write(buf, 0, r);
        }
        return out.toByteArray();
    }

    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        int c;
        while ((c = in.read()) >= 0 && c != '\n') {
            if (c != '\r') {
                line.write(c);
            }
        }
        return c < 0 && line.size() == 0 ? null : line.toString("ISO-8859-1");
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
