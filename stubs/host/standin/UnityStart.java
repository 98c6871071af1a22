/*
 * The start: Unity's part of the game, and no more, on Robolectric as the Android host. It starts the
 * server stand-ins on loopback, points PlatformApi.host at them, launches UnityPlayerActivity under
 * MyApplication as Android does, then reads the game's calls from the file named by -Dcalls, one per
 * line, makes each on the main thread and lets the answers arrive before the next line. What Unity
 * receives is printed by the UnityPlayer stand-in.
 *
 * A line is a public method of Platform.getInstance() and its arguments, separated by blanks
 * ("quoted text" keeps blanks; a map argument is {key=value,key=value}; an interface argument gets a
 * listener that prints what it hears). "Class.method args" calls the method on
 * cn.alnenia.platform.Class.getInstance() instead. Lines starting with @ do the host's part:
 *   @result CODE [cancel|ok|RESULT] [uri=URI] [file=PATH] [key=value ...]  answers the screen started for
 *                 CODE: a screen this app declares runs and answers by itself (cancel: the user backs out of
 *                 it); any other gets RESULT with the data given. file=PATH: the camera writes the picture at
 *                 PATH to its output, a gallery places it on the shared storage and answers with its uri; a
 *                 crop screen answering ok writes the picture it was given to its output
 *   @permissions grant|deny CODE       answers the app's pending permission request CODE
 *   @grant PERMISSION...               grants permissions up front
 *   @sleep MS                          lets the wall clock run (voice recording)
 *   @tap ID                            taps the view ID on the screen in front (the start opens each
 *                                      screen of this app that the app starts, and prints its text)
 * A word $Method stands for the text of the last message Method sent to the game (e.g. $OnSendSpeakChat).
 * Blank lines and lines starting with # are skipped.
 */
package standin;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;

import cn.alnenia.platform.Platform;
import cn.alnenia.platform.PlatformApi;

import com.game.zghmj.UnityPlayerActivity;
import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * Drives the app on Robolectric from a calls file. launch() clears the app's static singletons and
 * UnityPlayer.messages, starts the servers and brings up UnityPlayerActivity. call() then
 * dispatches each line to a host action or a reflected method, and settle() idles the main looper
 * until messages stop arriving. After each line, show() mirrors toasts and newly started screens.
 */
@RunWith(RobolectricTestRunner.class)
public class UnityStart {
    /** Singletons of the app (and dialogs kept in statics) that outlive one run in the same class loader. */
    private static final String[] SINGLETONS = {
        "cn.alnenia.platform.Platform", "cn.alnenia.platform.AppConfig", "cn.alnenia.platform.HuaweiPlatform",
        "cn.alnenia.platform.GooglePlaySignIn", "cn.alnenia.platform.billing.GoogleBilling",
        "cn.alnenia.platform.cheat.AudioHelper", "cn.alnenia.platform.cheat.VoiceRecordManager",
        "cn.alnenia.platform.cheat.PlaybackManager",
        "cn.alnenia.platform.OssUploadManager",
        "cn.alnenia.platform.LoginRequestHandler", "cn.alnenia.platform.db.AccountDatabase",
        "cn.alnenia.platform.util.ProgressDialogHelper",
    };

    public static UnityPlayerActivity activity;
    public static ActivityController<UnityPlayerActivity> controller;
    /** The screen in front: UnityPlayerActivity, or a screen of this app the start opened. */
    private static Activity screen;
    private static Activity asker;
    private static int toastsShown;

    @Test
    public void run() throws Exception {
        String calls = System.getProperty("calls");
        launch();
        if (calls == null || calls.isEmpty()) {
            return;
        }
        for (String line : Files.readAllLines(new File(calls).toPath(), StandardCharsets.UTF_8)) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            System.out.println("> " + line);
            Object value = call(line);
            if (value != null) {
                System.out.println("= " + value);
            }
            show();
        }
    }

    /**
     * As the device's screen would: prints each toast and each screen the app opened since the last
     * line; a screen of this app (not one started for a result) opens and shows its text.
     */
    private static void show() throws Exception {
        // Unlike a device, several toasts shown since the last line print as one line with only
        // the latest toast's text.
        if (org.robolectric.shadows.ShadowToast.shownToastCount() > toastsShown) {
            toastsShown = org.robolectric.shadows.ShadowToast.shownToastCount();
            System.out.println("[toast] " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        }
        Intent next;
        // Screens open only here, between lines, and not at the moment the app starts them as
        // Android would.
        while ((next = Shadows.shadowOf(screen).getNextStartedActivity()) != null
                || screen != activity && (next = Shadows.shadowOf(activity).getNextStartedActivity()) != null) {
            System.out.println("[screen] " + next + (next.getExtras() == null ? "" : " " + next.getExtras()));
            Class<Activity> type = ownScreen(next);
            ShadowActivity.IntentForResult pending = Shadows.shadowOf(activity).peekNextStartedActivityForResult();
            boolean forResult = pending != null && pending.requestCode >= 0 && pending.intent.filterEquals(next);
            // A screen of this app started for a result is not opened here; it waits for @result,
            // whereas Android opens it at once.
            if (type != null && !forResult) {
                // The opened screen is set up through onResume, but the screen beneath it is not
                // paused as it would be on Android.
                screen = Robolectric.buildActivity(type, next).setup().get();
                settle();
                printTexts(screen.getWindow().getDecorView());
            }
        }
        // A finishing screen is dropped without its onPause to onDestroy being run, and closing
        // always returns straight to UnityPlayerActivity however many screens were opened.
        if (screen != activity && screen.isFinishing()) {
            System.out.println("[screen] closed " + screen.getClass().getSimpleName());
            screen = activity;
        }
    }

    /** The activity class an intent starts when it is a screen this app's manifest declares, else null. */
    @SuppressWarnings("unchecked")
    private static Class<Activity> ownScreen(Intent intent) throws ClassNotFoundException {
        android.content.ComponentName component = intent.getComponent();
        if (component == null) {
            android.content.pm.ResolveInfo info = activity.getPackageManager().resolveActivity(intent, 0);
            if (info == null) {
                return null;
            }
            component = new android.content.ComponentName(info.activityInfo.packageName, info.activityInfo.name);
        }
        try {
            activity.getPackageManager().getActivityInfo(component, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
        return (Class<Activity>) Class.forName(component.getClassName());
    }

    private static void printTexts(android.view.View view) {
        if (view instanceof android.widget.TextView && ((android.widget.TextView) view).getText().length() > 0) {
            System.out.println("  " + (view.getId() == android.view.View.NO_ID ? "text"
                    : activity.getResources().getResourceEntryName(view.getId())) + ": "
                    + ((android.widget.TextView) view).getText());
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                printTexts(((android.view.ViewGroup) view).getChildAt(i));
            }
        }
    }

    /** Starts the servers, points the app at them and brings up UnityPlayerActivity (onCreate to onResume). */
    public static UnityPlayerActivity launch() throws Exception {
        for (String name : SINGLETONS) {
            try {
                Class<?> c = Class.forName(name);
                for (Field f : c.getDeclaredFields()) {
                    if (Modifier.isStatic(f.getModifiers())
                            && (f.getType() == c || android.app.Dialog.class.isAssignableFrom(f.getType()))) {
                        f.setAccessible(true);
                        f.set(null, null);
                    }
                }
            } catch (ClassNotFoundException ignored) {
                // not in this build
            }
        }
        synchronized (UnityPlayer.messages) {
            UnityPlayer.messages.clear();
        }
        PlatformApi.host = Servers.accountHost();
        org.robolectric.shadows.ShadowAudioRecord.setSource(new Microphone());
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        controller = Robolectric.buildActivity(UnityPlayerActivity.class);
        activity = controller.setup().get();
        screen = activity;
        toastsShown = 0;
        settle();
        return activity;
    }

    /** Runs one calls-file line on the main thread, then lets the answers arrive. */
    public static Object call(String line) throws Exception {
        List<String> words = split(line);
        words.replaceAll(w -> w.startsWith("$") && sentText(w.substring(1)) != null ? sentText(w.substring(1)) : w);
        String head = words.get(0);
        List<String> args = words.subList(1, words.size());
        Object value = null;
        switch (head) {
            case "@result":
                result(args);
                break;
            case "@permissions":
                int code = Integer.parseInt(args.get(1));
                String[] asked = lastPermissions(code);
                int[] results = new int[asked.length];
                // Every permission in the request gets the same answer; Android lets the user
                // grant some and deny others.
                Arrays.fill(results, args.get(0).equals("grant") ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
                if (args.get(0).equals("grant")) {
                    grant(asked);
                }
                // As Android's dispatch does: the request is answered, so the next one is not refused.
                Field pending = Activity.class.getDeclaredField("mHasCurrentPermissionsRequest");
                pending.setAccessible(true);
                pending.setBoolean(asker, false);
                // The answer goes straight to the asking screen's onRequestPermissionsResult, with
                // no system dialog and no pause and resume of the activity.
                asker.onRequestPermissionsResult(code, asked, results);
                break;
            case "@tap":
                screen.findViewById(screen.getResources().getIdentifier(args.get(0), "id", screen.getPackageName()))
                        .performClick();
                break;
            case "@grant":
                grant(args.toArray(new String[0]));
                break;
            case "@sleep":
                long until = System.currentTimeMillis() + Long.parseLong(args.get(0));
                while (System.currentTimeMillis() < until) {
                    Shadows.shadowOf(Looper.getMainLooper()).idle();
                    Thread.sleep(20);
                }
                break;
            default:
                value = invoke(head, args);
        }
        settle();
        return value;
    }

    /** Idles the main looper until the app's worker threads have answered and nothing new arrives. */
    public static void settle() throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        int seen = -1;
        long quietSince = System.currentTimeMillis();
        while (System.currentTimeMillis() < end) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            int now;
            synchronized (UnityPlayer.messages) {
                now = UnityPlayer.messages.size();
            }
            if (now != seen || busy()) {
                seen = now;
                quietSince = System.currentTimeMillis();
            } else if (System.currentTimeMillis() - quietSince > 400) {
                return;
            }
            Thread.sleep(20);
        }
    }

    /** Whether the message list holds "method|text" sent to the game (text null: any). */
    public static boolean sent(String method, String text) {
        return sentText(method) != null && (text == null || messages(method).contains(text));
    }

    /** The text of the last message with this method, or null. */
    public static String sentText(String method) {
        List<String> texts = messages(method);
        return texts.isEmpty() ? null : texts.get(texts.size() - 1);
    }

    public static List<String> messages(String method) {
        List<String> texts = new ArrayList<>();
        synchronized (UnityPlayer.messages) {
            for (String m : UnityPlayer.messages) {
                String[] parts = m.split("\\|", 3);
                if (parts[1].equals(method)) {
                    texts.add(parts[2]);
                }
            }
        }
        return texts;
    }

    private static boolean busy() {
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            if (t.isAlive() && t != Thread.currentThread() && !t.isDaemon()
                    && t.getName().startsWith("pool-") && t.getState() == Thread.State.RUNNABLE) {
                return true;
            }
        }
        return false;
    }

    private static void grant(String... permissions) {
        ShadowApplication app = Shadows.shadowOf(RuntimeEnvironment.getApplication());
        app.grantPermissions(permissions);
    }

    private static String[] lastPermissions(int code) {
        ShadowActivity.PermissionsRequest request = Shadows.shadowOf(screen).getLastRequestedPermission();
        asker = request != null && request.requestCode == code ? screen : activity;
        request = Shadows.shadowOf(asker).getLastRequestedPermission();
        if (request == null || request.requestCode != code) {
            throw new IllegalStateException("no pending permission request " + code);
        }
        return request.requestedPermissions;
    }

    /** Answers the screen started for a result with the given request code. */
    private static void result(List<String> args) throws Exception {
        int code = Integer.parseInt(args.get(0));
        ShadowActivity shadow = Shadows.shadowOf(activity);
        ShadowActivity.IntentForResult started = null;
        ShadowActivity.IntentForResult next;
        List<ShadowActivity.IntentForResult> others = new ArrayList<>();
        // Screens started for other codes are taken off the queue here and never put back, so a
        // later @result cannot answer them.
        while ((next = shadow.getNextStartedActivityForResult()) != null) {
            if (next.requestCode == code) {
                started = next;
            } else {
                others.add(next);
            }
        }
        if (started == null) {
            throw new IllegalStateException("no screen was started for " + code);
        }
        String how = args.size() > 1 ? args.get(1) : "ok";
        Class<Activity> type = ownScreen(started.intent);
        if (type != null && !how.equals("cancel")) {
            // A screen this app declares (a stand-in SDK screen among them) runs and answers by itself.
            ActivityController<Activity> answering = Robolectric.buildActivity(type, started.intent);
            Activity a = answering.setup().get();
            settle();
            ShadowActivity s = Shadows.shadowOf(a);
            shadow.receiveResult(started.intent, s.getResultCode(), s.getResultIntent());
            return;
        }
        int resultCode = how.equals("cancel") ? Activity.RESULT_CANCELED
                : how.equals("ok") ? Activity.RESULT_OK : Integer.parseInt(how);
        Intent data = null;
        Uri output = started.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        boolean filed = false;
        for (String arg : args.subList(Math.min(2, args.size()), args.size())) {
            if (data == null) {
                data = new Intent();
            }
            String[] kv = arg.split("=", 2);
            if (kv[0].equals("uri")) {
                data.setData(Uri.parse(kv[1]));
            } else if (kv[0].equals("file")) {
                // The camera writes the picture to the output it was handed; a gallery holds it on
                // the shared storage and answers with its uri.
                byte[] picture = Files.readAllBytes(new File(kv[1]).toPath());
                filed = true;
                if (output != null) {
                    write(output, picture);
                } else {
                    File shared = new File(Environment.getExternalStorageDirectory(),
                            Environment.DIRECTORY_PICTURES + "/" + new File(kv[1]).getName());
                    shared.getParentFile().mkdirs();
                    Files.write(shared.toPath(), picture);
                    data.setData(Uri.fromFile(shared));
                }
            } else {
                data.putExtra(kv[0], kv[1]);
            }
        }
        // A crop screen answering ok copies the source picture unchanged to its output, without
        // cropping it.
        if (resultCode == Activity.RESULT_OK && !filed && output != null && started.intent.getData() != null) {
            // A crop screen keeps the whole picture it was given.
            InputStream in = activity.getContentResolver().openInputStream(started.intent.getData());
            write(output, in.readAllBytes());
            in.close();
            data = data == null ? new Intent() : data;
        }
        shadow.receiveResult(started.intent, resultCode, data);
    }

    private static void write(Uri output, byte[] picture) throws Exception {
        OutputStream out = activity.getContentResolver().openOutputStream(output);
        out.write(picture);
        out.close();
    }

    private static Object invoke(String head, List<String> args) throws Exception {
        Object target = Platform.getInstance();
        String name = head;
        int dot = head.indexOf('.');
        if (dot > 0) {
            Class<?> c = Class.forName("cn.alnenia.platform." + head.substring(0, dot));
            target = c.getMethod("getInstance").invoke(null);
            name = head.substring(dot + 1);
        }
        for (Method m : target.getClass().getMethods()) {
            if (!m.getName().equals(name) || m.getParameterCount() != args.size()) {
                continue;
            }
            Class<?>[] types = m.getParameterTypes();
            Object[] values = new Object[types.length];
            for (int i = 0; i < types.length; i++) {
                values[i] = convert(types[i], args.get(i));
            }
            return m.invoke(target, values);
        }
        throw new NoSuchMethodException(head + " with " + args.size() + " arguments");
    }

    private static Object convert(Class<?> type, String text) {
        if (type == String.class) {
            return text.equals("null") ? null : text;
        } else if (type == int.class || type == Integer.class) {
            return Integer.parseInt(text);
        } else if (type == long.class) {
            return Long.parseLong(text);
        } else if (type == float.class) {
            return Float.parseFloat(text);
        } else if (type == boolean.class) {
            return Boolean.parseBoolean(text);
        } else if (type.isAssignableFrom(HashMap.class)) {
            HashMap<String, String> map = new HashMap<>();
            String body = text.replaceAll("^\\{|\\}$", "");
            for (String pair : body.split(",")) {
                if (!pair.isEmpty()) {
                    String[] kv = pair.split("=", 2);
                    map.put(kv[0], kv.length > 1 ? kv[1] : "");
                }
            }
            return map;
        } else if (type.isInstance(activity)) {
            return activity;
        } else if (type.isInterface()) {
            return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, a) -> {
                if (method.getDeclaringClass() == Object.class) {
                    return method.getName().equals("hashCode") ? System.identityHashCode(proxy)
                            : method.getName().equals("equals") ? proxy == a[0] : type.getSimpleName();
                }
                System.out.println("[" + type.getSimpleName() + "] " + method.getName()
                        + (a == null ? "()" : Arrays.toString(a)));
                return null;
            });
        }
        throw new IllegalArgumentException("cannot pass " + text + " as " + type.getName());
    }

    private static List<String> split(String line) {
        List<String> words = new ArrayList<>();
        StringBuilder word = new StringBuilder();
        boolean quoted = false;
        boolean any = false;
        for (char c : line.toCharArray()) {
            if (c == '"') {
                quoted = !quoted;
                any = true;
            } else if (Character.isWhitespace(c) && !quoted) {
                if (any) {
                    words.add(word.toString());
                }
                word.setLength(0);
                any = false;
            } else {
                word.append(c);
                any = true;
            }
        }
        if (any) {
            words.add(word.toString());
        }
        return words;
    }
}
