/*
 * Carries out one avatar transfer against an OSS bucket for a task handed over by execute. An
 * upload PUTs the local file under the task's object key; on success the file is copied into
 * savePath under the returned ETag and Platform is told, and the final result reaches the listener
 * later through notifyResult. A download GETs the object at a key built from the user id, streams
 * it into savePath and reports status 1 or 2 to the listener. Both SDK calls are asynchronous, so
 * their outcomes arrive later in callbacks.
 */
package cn.alnenia.platform;

import android.util.Log;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.model.GetObjectRequest;
import com.alibaba.sdk.android.oss.model.GetObjectResult;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import cn.alnenia.platform.util.LogUtil;

import com.game.zghmj.instance.AvatarListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

public class OssAvatarLoader {

    private AvatarListener callback;
    private OssUploadManager.OssTask task;

    public OssAvatarLoader(AvatarListener listener){
        callback = listener;
    }

    /**
     * Stores the ETag as md5 before copying. Platform is notified only after the whole copy
     * succeeded; a failed copy reports the upload as failed.
     */
    private void copyHeadFile(String md5)
    {
        task.md5 = md5;
        FileInputStream fileInputStream = null;
        FileOutputStream fileOutputStream = null;
        try
        {
            // The copy is named after the ETag inside savePath; createNewFile only makes sure the
            // file exists, and the output stream truncates any earlier content.
            File copyFile = new File(task.savePath,md5);
            if(!copyFile.exists())
            {
                copyFile.createNewFile();
            }

            fileInputStream = new FileInputStream(task.localFilePath);
            fileOutputStream = new FileOutputStream(copyFile);
            //将文件写入在创建的文本中
            byte[] b = new byte[1024];
            int len = 0;
            // Copies in 1024-byte chunks until read returns -1; len holds how many bytes of b are
            // valid on each pass.
            while(-1 != (len = fileInputStream.read(b)))
            {
                fileOutputStream.write(b, 0, len);
            }
            //关闭流
            fileInputStream.close();;
            fileOutputStream.flush();
            fileOutputStream.close();
            LogUtil.logWithTag("jamq log >>> ","copy head success , OssUploadNotify ");
            // Platform hears of success only here, after both streams are closed; the listener's
            // final report comes later through notifyResult.
            Platform.getInstance().OssUploadNotify();
        }
        catch (FileNotFoundException e){
            e.printStackTrace();
            Log.e("jamqhead copyerr1 :",e.getMessage());
            notifyResult(false);
        }
        catch (IOException e){
            e.printStackTrace();
            Log.e("jamqhead copyerr2 :",e.getMessage());
            notifyResult(false);
        }
        finally
        {
            // Closes what a failed copy left open; closing again after the success path does
            // nothing.
            try
            {
                if (fileInputStream != null) fileInputStream.close();
                if (fileOutputStream != null) fileOutputStream.close();
            }
            catch (IOException e){
                e.printStackTrace();
            }
        }

    }

    // 将用户id补零到11位并分成多级目录，如 avatar/asia/000/012/345/67_avatar_large
    private String buildObjectKey(String uid) {
        // Pads with leading zeros up to 11 digits, then puts slashes at 3, 7 and 11. Example: uid
        // "42" gives offset 9, then "00000000042", then "000/000/000/42", and finally
        // "avatar/asia/000/000/000/42_avatar_large". A uid of 11 or more characters gets no
        // padding, because the loop never runs.
        int offset = 11 - uid.length();
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < offset; i++) {
            sb.append("0");
        }
        sb.append(uid);
        // Each insert shifts the later characters, so positions 7 and 11 already count the slashes
        // added before them.
        sb.insert(3, '/');
        sb.insert(7, '/');
        sb.insert(11, '/');
        sb.append("_avatar_large");
        sb.insert(0, "avatar/asia/");
        return sb.toString();
    }

    //上传
    private void uploadAvatar()
    {
        // Uploads under task.objectKey, which runTask fills from the manager for upload tasks; the
        // download key is built separately.
        PutObjectRequest put = new PutObjectRequest(task.bucketName, task.objectKey, task.localFilePath);

        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
            }
        });

        // On failure the listener hears status 2 after the logs; Platform is not notified.
        task.ossClient.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                if (clientException != null) {
                    // 本地异常如网络异常等
                    clientException.printStackTrace();
                }
                if (serviceException != null) {
                    // 服务异常
                    Log.e("jamqhead ErrorCode", serviceException.getErrorCode());
                    Log.e("jamqhead RequestId", serviceException.getRequestId());
                    Log.e("jamqhead HostId", serviceException.getHostId());
                    Log.e("jamqhead RawMessage", serviceException.getRawMessage());
                }
                notifyResult(false);
            }

            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                LogUtil.logWithTag("jamqhead","oss up success and notify ,md5 : " +result.getETag());
                // The ETag becomes the md5 that notifyResult later reports, and it also names the
                // local copy.
                copyHeadFile(result.getETag());

            }
        });
    }

    //下载
    private void downloadAvatar()
    {
        // The key comes from userId alone, so downloads ignore task.objectKey.
        String get_key = buildObjectKey(task.userId);
        // Copied into a final local so that the anonymous callback can read it.
        final String save_path = task.savePath;
        GetObjectRequest get = new GetObjectRequest(task.bucketName, get_key);

        LogUtil.logWithTag("jamqhead "," DownloadImage objectKey : " + get_key);

        task.ossClient.asyncGetObject(get, new OSSCompletedCallback<GetObjectRequest, GetObjectResult>() {
            @Override
            public void onFailure(GetObjectRequest request, ClientException clientException, ServiceException serviceException) {
                // 请求异常。
                if (clientException != null) {
                    // 本地异常，如网络异常等。
                    Log.e("jamqhead clientError","HelloMoonFragment--ErrorCode--clientException" + clientException.getMessage());
                    clientException.printStackTrace();
                }
                if (serviceException != null) {
                    // 服务异常。
                    Log.e("jamqhead ErrorCode", serviceException.getErrorCode());
                    Log.e("jamqhead RequestId", serviceException.getRequestId());
                    Log.e("jamqhead HostId", serviceException.getHostId());
                    Log.e("jamqhead RawMessage", serviceException.getRawMessage());
                }
            }

            @Override
            public void onSuccess(GetObjectRequest request, GetObjectResult result) {
                LogUtil.logWithTag("jamqhead","oss up download success  : ");


                // Both start as null so the finally block can tell which stream was opened.
                InputStream inputStream = null;
                FileOutputStream fileOutputStream = null;
                try {
                    // 请求成功。
                    inputStream = result.getObjectContent();
                    byte[] buffer = new byte[2048];
                    int len;


                    // Here savePath is the full target file, while an upload uses it as the
                    // directory for the ETag copy.
                    File file = new File(save_path);
                    if(!file.exists())
                    {
                        file.createNewFile();
                    }
                    fileOutputStream = new FileOutputStream(file);

                    // 将 OSS 中的头像下载到文件
                    while ((len = inputStream.read(buffer)) != -1) {
                        fileOutputStream.write(buffer,0,len);
                    }
                    //刷新缓冲区
                    fileOutputStream.flush();
                    // Reported only after every byte is written and flushed. An IOException
                    // removes the partial file and reports the download as failed.
                    reportAvatarLoaded();
                } catch (IOException e) {
                    e.printStackTrace();
                    new File(save_path).delete();
                    // Sends status 2 with the user id parsed as an int, mirroring the success
                    // report.
                    callback.onAvatarDownloadResult(2, Integer.parseInt(task.userId), null);
                } finally {
                    // Both streams are closed on every path, each in its own try, so a failing
                    // close on one does not skip the other.
                    if (inputStream != null) {
                        try {
                            inputStream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    if (fileOutputStream != null) {
                        try {
                            fileOutputStream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
    }

    /**
     * Sends status 1 with the numeric user id and no data; it is skipped when no listener was
     * given.
     */
    private void reportAvatarLoaded() {
        if (callback != null) {
            callback.onAvatarDownloadResult(1, Integer.parseInt(task.userId), null);
        }
    }

    /**
     * Called by the manager once the upload outcome is known, and here when the PUT fails.
     * Success sends status 1 with md5, which stays null if copyHeadFile never ran. Failure sends
     * status 2 with no data.
     */
    public void notifyResult(boolean success) {
        if (success) {
            Map<String, String> data = new HashMap<>();
            data.put("md5", task.md5);
            callback.onAvatarUploadResult(1, data);
        }
        else {
            callback.onAvatarUploadResult(2, null);
        }
    }

    /**
     * Stores the task first, since every later step and callback reads it; only the two TaskType
     * values are handled.
     */
    public void execute(OssUploadManager.OssTask oss_task) {
        task = oss_task;
        LogUtil.logWithTag("jamqhead"," OssAvatarLoader DoEvent,type :  " + task.type + "   savepath : " + oss_task.savePath);
        switch (task.type)
        {
            case upload:{
                uploadAvatar();
            }break;
            case download:{
                downloadAvatar();
            }break;
        }
    }
}
