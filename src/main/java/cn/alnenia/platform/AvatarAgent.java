/*
 * Maps an avatar md5 to a file in a per-app directory. When that file is missing, or a new picture
 * is to be sent, it builds an OssUploadManager.OssTask and submits it to the platform's storage
 * agent. loadAvatar returns the local path at once, before any download finishes, so callers must
 * expect the file to appear later. onAvatarCropped hands a cropped picture back to the platform
 * together with a new AvatarCallback.
 */
package cn.alnenia.platform;

import cn.alnenia.platform.util.EvpUtil;

import com.game.zghmj.instance.AvatarListener;
import com.unity3d.player.UnityPlayer;

import java.io.File;
import java.util.HashMap;

/**
 * Avatar files on the device, named by their md5: hands uploads and downloads to the storage
 * manager as OssTasks, whose results reach Unity through the manager's AvatarCallback.
 */
public class AvatarAgent {
    private final Platform platform;

    public AvatarAgent(Platform platform) {
        this.platform = platform;
    }

    /**
     * Resolves to filesDir/platform/data5, as getDataPath builds it. The directory is created on
     * first use so later file writes into it have a parent.
     */
    private static File getAvatarDir() {
        File dir = new File(UnityPlayer.currentActivity.getFilesDir(), EvpUtil.getDataPath(5));
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    public String getLocalPath(String name) {
        return new File(getAvatarDir(), name).getAbsolutePath();
    }

    /**
     * Returns where the avatar of uid with this md5 lives; when the file is not there yet, its
     * download starts and AvatarDownloadSuccess follows once it is saved.
     */
    public String loadAvatar(String uid, String md5, String url, AvatarListener listener) {
        String path = getLocalPath(md5);
        // isFile is false both for a missing path and for a directory, so either case queues a new
        // download; a file already present is reused as is.
        if (!new File(path).isFile()) {
            OssUploadManager.OssTask task = new OssUploadManager.OssTask();
            task.type = OssUploadManager.TaskType.download;
            task.savePath = path;
            task.md5 = md5;
            task.userId = uid;
            platform.GetOssAgent().submit(task);
        }
        return path;
    }

    /**
     * Uploads the picture at path under the key the storage settings give; the copy is kept in
     * the avatar directory under its md5. The manager's AvatarCallback, not listener, reports.
     */
    public void uploadAvatarAsync(String path, String field, HashMap<String, String> params, AvatarListener listener) {
        OssUploadManager.OssTask task = new OssUploadManager.OssTask();
        task.type = OssUploadManager.TaskType.upload;
        task.localFilePath = path;
        task.savePath = getAvatarDir().getAbsolutePath();
        platform.GetOssAgent().submit(task);
    }

    public void onAvatarCropped(String path) {
        platform.uploadAvatarImage(path, new cn.alnenia.platform.callback.AvatarCallback());
    }
}
