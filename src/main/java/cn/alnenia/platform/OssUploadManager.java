/*
 * Queues avatar tasks until OSS credentials are available, then hands each one to a new
 * OssAvatarLoader on a two-thread executor. submit checks the state: the first task while
 * uninitialised asks Platform for OSS info and moves to GetInfo, where further tasks only queue.
 * init builds the client from the key pair and security token, marks the manager ready, then runs
 * and clears the queue. Once the manager is ready, a task runs at once while the last init is
 * under 30 minutes old; otherwise it is queued and info is requested again.
 */
package cn.alnenia.platform;

import android.content.Context;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;

import cn.alnenia.platform.util.LogUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;

public class OssUploadManager {
    public enum TaskType {
        upload,
        download
    }

    private enum ManagerState{
        UnInit,
        GetInfo,
        Inited
    }

    /**
     * Filled partly by the caller and partly here: runTask sets the client and bucket, and for
     * uploads also the object key.
     */
    public static class OssTask
    {
        public TaskType type;
        public String localFilePath;
        public String objectKey;
        public String savePath;
        public String md5;
        public OSSClient ossClient;
        public String bucketName;
        public String userId;
    }

    private String bucketName;
    private String objectKey;
    private ManagerState state;
    private ScheduledExecutorService executor;
    private List<OssTask> pendingTasks;
    private Context context;
    private com.game.zghmj.instance.AvatarListener listener;
    /**
     * Loader of the most recently started upload; notifyUploadResult reports only to this one.
     */
    private OssAvatarLoader currentLoader;
    private OSSClient ossClient;

    /**
     * Local time in seconds of the last init; it is 0 until then.
     */
    private long lastInitTime;

    public OssUploadManager(Context context)
    {
        this.context = context;
        state = ManagerState.UnInit;
        pendingTasks = new ArrayList<>();
        executor = new ScheduledThreadPoolExecutor(2);
        listener = new cn.alnenia.platform.callback.AvatarCallback();
        currentLoader = null;
    }

    private boolean isTokenValid() {
        long now = System.currentTimeMillis() / 1000;
        // The limit is 1800 seconds. Example: after init at 10000, tokens count as valid up to
        // 11799; at 11800 a submit queues the task and asks for new info.
        return now - lastInitTime < 30 * 60;
    }

    private void runTask(OssTask task) {
        task.ossClient = ossClient;
        task.bucketName = bucketName;
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // Runs on a pool thread. Uploads take the manager's object key and become
                // currentLoader, so a later upload replaces an earlier one as the target of
                // notifyUploadResult.
                OssAvatarLoader loader = new OssAvatarLoader(listener);
                if (task.type == TaskType.upload) {
                    currentLoader = loader;
                    task.objectKey = objectKey;
                }
                loader.execute(task);
            }
        });
    }

    public void init(String endpoint, String accessKeyId, String accessKeySecret, String securityToken, String bucketName, String objectKey)
    {
        // The time is stamped before anything else, so isTokenValid measures from this call.
        lastInitTime = System.currentTimeMillis() / 1000;

        state = ManagerState.Inited;
        this.bucketName = bucketName;
        this.objectKey = objectKey;
        OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(accessKeyId, accessKeySecret, securityToken);
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时15秒
        conf.setSocketTimeout(15 * 1000); // socket超时15秒
        conf.setMaxConcurrentRequest(5); // 最大并发请求数5个
        conf.setMaxErrorRetry(2); // 失败后最大重试次数2次
        ossClient = new OSSClient(context, endpoint, credentialProvider, conf);
        LogUtil.logWithTag(" jamqhead oss", String.format("id:%s  secert:%s  objeckkey:%s", accessKeyId, "***", objectKey));
        // Queued tasks run in submission order, and the list is cleared only after all of them are
        // handed off.
        if (pendingTasks.size() > 0) {
            for (int i = 0; i < pendingTasks.size(); ++i) {
                runTask(pendingTasks.get(i));
            }
            pendingTasks.clear();
        }
    }

    public void submit(OssTask task)
    {
        switch (state) {
            case UnInit:{
                pendingTasks.add(task);
                Platform.getInstance().GetOssInfo();
                state = ManagerState.GetInfo;
            }break;
            case GetInfo:{
                pendingTasks.add(task);
            }break;
            case Inited:{
                if (isTokenValid()) {
                    runTask(task);
                }
                else {
                    pendingTasks.add(task);
                    Platform.getInstance().GetOssInfo();
                    state = ManagerState.GetInfo;
                }
            }break;
        }
    }

    public void notifyUploadResult(boolean success) {
        if (currentLoader != null) {
            currentLoader.notifyResult(success);
        }
    }
}
