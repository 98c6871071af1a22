/*
 * Implements the archive client by turning each call into a JSON request for
 * doGameServiceBusiness, or by failing a TaskCompletionSource with an ApiException when a check
 * fails. Most calls report an analytics entry through HiAnalyticsClient, whose returned id travels
 * with the request, and run checkAccess before building the body on attachBaseRequest. Adding and
 * updating content follow the same path: a size check, encodeContent rewriting the bytes in place,
 * saving them under a random UUID through ArchiveRemoteAccessSupport, and sending that file's read
 * URI with a hex SHA-256 of the encoded bytes. parseSummary instead chains player and game-summary
 * lookups through listener classes that all end in deliverSummary.
 */
package com.huawei.hms.jos.games;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;

import com.huawei.hms.common.ApiException;
import com.huawei.hms.jos.games.archive.Archive;
import com.huawei.hms.jos.games.archive.ArchiveAddTaskApiCall;
import com.huawei.hms.jos.games.archive.ArchiveDeleteTaskApiCall;
import com.huawei.hms.jos.games.archive.ArchiveDetails;
import com.huawei.hms.jos.games.archive.ArchiveLimitSizeTaskApiCall;
import com.huawei.hms.jos.games.archive.ArchiveLoadTaskApiCall;
import com.huawei.hms.jos.games.archive.ArchiveOperationResultTaskApiCall;
import com.huawei.hms.jos.games.archive.ArchiveRemoteAccessSupport;
import com.huawei.hms.jos.games.archive.ArchiveSummary;
import com.huawei.hms.jos.games.archive.ArchiveSummaryUpdate;
import com.huawei.hms.jos.games.archive.ArchiveThumbnailTaskApiCall;
import com.huawei.hms.jos.games.archive.OperationResult;
import com.huawei.hms.jos.games.archive.ShowArchiveListIntentTaskApiCall;
import com.huawei.hms.jos.games.gamesummary.GameSummary;
import com.huawei.hms.jos.games.player.Player;
import com.huawei.hms.jos.games.player.PlayersClientImpl;
import com.huawei.hms.jos.util.Utils;
import com.huawei.hms.support.api.client.Status;
import com.huawei.hms.support.hianalytics.HiAnalyticsClient;
import com.huawei.hms.support.hwid.result.AuthHuaweiId;
import sdk.core.security.comp.common.base.util.SecurityLog;
import com.huawei.hms.utils.HEX;
import com.huawei.hms.utils.SHA256;

import com.huawei.hmf.tasks.Task;
import com.huawei.hmf.tasks.TaskCompletionSource;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

class ArchivesClientImpl extends ArchivesClient {
    /**
     * authId and activity are kept so the parseSummary listeners can build PlayersClientImpl and
     * GameSummaryClientImpl with the same activity and sign-in id as this client.
     */
    AuthHuaweiId authId;

    Activity activity;

    ArchivesClientImpl(Activity activity, AuthHuaweiId authId) {
        super(activity, authId);
        this.authId = authId;
        this.activity = activity;
    }

    /**
     * Checks run in a fixed order: access, then the thumbnail, then null/size/encoding of the
     * input. Only after all of them pass is the analytics entry reported and the request
     * built.
     */
    @Override
    public Task<ArchiveSummary> addArchive(ArchiveDetails archiveDetails, ArchiveSummaryUpdate archiveSummaryUpdate,
        boolean isRealTime) {
        TaskCompletionSource<ArchiveSummary> tcs = new TaskCompletionSource<ArchiveSummary>();
        String dtrackId = null;
        JSONObject jsonBody;
        String thumbnail = null;

        ApiException apiException = checkAccess();
        if (apiException != null) {
            tcs.setException(apiException);
            return tcs.getTask();
        }

        // The thumbnail is optional. When one is given, its mime type must be JPG or PNG, or the
        // call ends with 7216. It is checked before validateArchive encodes the content, so a
        // rejected call leaves archiveDetails as it was given.
        Bitmap coverBitmap = archiveSummaryUpdate == null ? null : archiveSummaryUpdate.getThumbnail();
        if (coverBitmap != null) {
            thumbnail = encodeThumbnail(coverBitmap, archiveSummaryUpdate.getThumbnailMimeType());
            if (thumbnail == null) {
                Status status = new Status(7216,
                    "mimeType can not be null or not support");
                tcs.setException(new ApiException(status));
                return tcs.getTask();
            }
        }

        if (!validateArchive(archiveDetails, archiveSummaryUpdate, tcs)) {
            return tcs.getTask();
        }

        // The entry is reported only after every check has passed, so a rejected add makes no
        // reportEntry call; dtrackId is then sent along with the request.
        dtrackId = HiAnalyticsClient.reportEntry(getContext(), "game.addArchive",
            Utils.getSDKVersionCode(getContext()));

        try {
            // By this point validateArchive has already replaced the content with its versioned
            // encoding, so the saved file and the hash both cover the encoded bytes, not the
            // caller's original ones.
            jsonBody = buildAddRequest(archiveDetails, archiveSummaryUpdate, isRealTime, thumbnail);

        } catch (JSONException e) {
            SecurityLog.error("ArchivesClientImpl", "add archive parse json failed");
            tcs.setException(new ApiException(new Status(7001, "add archive parse json failed")));
            return tcs.getTask();
        } catch (IOException e) {
            SecurityLog.error("ArchivesClientImpl", "add archive meet IO exception");
            tcs.setException(new ApiException(new Status(7001, "add archive meet IO exception")));
            return tcs.getTask();
        }

        // The task returned here comes from doGameServiceBusiness; tcs is used only for the early
        // failures above.
        return doGameServiceBusiness(
            new ArchiveAddTaskApiCall("game.addArchive", jsonBody.toString(), dtrackId));
    }

    /**
     * Builds the add body: a nested metadataChange object, supportCache taken from isRealTime, and
     * the content reference. archiveUpdate must be non-null, which validateArchive ensures before
     * this runs. Each call saves the content under a new random UUID, so repeated adds write
     * separate files.
     */
    private JSONObject buildAddRequest(ArchiveDetails archiveDetails, ArchiveSummaryUpdate archiveUpdate,
        boolean isRealTime, String thumbnail) throws JSONException, IOException {
        JSONObject jsonBody = attachBaseRequest(new JSONObject());

        JSONObject archiveMetadataChange = new JSONObject();
        // thumbnail is null when no cover was given; JSONObject.put with a null value removes the
        // key, so bitmap is then absent. The same holds for a null mime type.
        archiveMetadataChange.put("bitmap", thumbnail);
        archiveMetadataChange.put("description", archiveUpdate.getDescInfo());
        archiveMetadataChange.put("progressValue", archiveUpdate.getCurrentProgress());
        archiveMetadataChange.put("playedTimeMillis", archiveUpdate.getActiveTime());
        archiveMetadataChange.put("coverImageMimeType", archiveUpdate.getThumbnailMimeType());

        jsonBody.put("metadataChange", archiveMetadataChange);
        jsonBody.put("supportCache", isRealTime);

        String fileUri = UUID.randomUUID().toString();
        ArchiveRemoteAccessSupport.get().saveArchiveContent(archiveDetails.get(), fileUri);
        // The hash is computed over the same encoded bytes that were just saved, read again from
        // archiveDetails.
        String sha256 = HEX.encodeHexString(SHA256.digest(archiveDetails.get()), false);
        String url = ArchiveRemoteAccessSupport.get().generateRemoteReadUri(fileUri);
        jsonBody.put("readArchiveUri", url);
        jsonBody.put("sha256", sha256);
        return jsonBody;
    }

    @Override
    public Task<List<ArchiveSummary>> getArchiveSummaryList(boolean reloadFromRemote) {
        // Here the analytics entry is reported before checkAccess, so it is recorded even when
        // access is refused.
        String dtrackId = HiAnalyticsClient.reportEntry(getContext(), "game.loadArchiveMetadataList",
            Utils.getSDKVersionCode(getContext()));
        ApiException apiException = checkAccess();
        if (apiException != null) {
            TaskCompletionSource<List<ArchiveSummary>> tcs = new TaskCompletionSource<List<ArchiveSummary>>();
            tcs.setException(apiException);
            return tcs.getTask();
        }
        JSONObject jsonBody = new JSONObject();
        try {
            jsonBody = attachBaseRequest(jsonBody);
            jsonBody.put("isRealTime", reloadFromRemote);
        } catch (JSONException e) {
            SecurityLog.error("ArchivesClientImpl", "getArchiveSummaryList create jsonReq failed, isRealTime:" + reloadFromRemote);
        }
        return doGameServiceBusiness(new ArchiveLoadTaskApiCall(
            "game.loadArchiveMetadataList", jsonBody.toString(), dtrackId));
    }

    @Override
    public Task<Integer> getLimitDetailsSize() {
        // Both size limits use the same game.getArchiveMaxSize request through getLimitSize; only
        // the sizeCategory given to ArchiveLimitSizeTaskApiCall differs.
        return getLimitSize("maxUploadSize");
    }

    @Override
    public Task<Integer> getLimitThumbnailSize() {
        return getLimitSize("maxThumbnailSize");
    }

    @Override
    public Task<Intent> getShowArchiveListIntent(String title, boolean allowAddBtn, boolean allowDeleteBtn,
        int maxArchive) {
        String dtrackId = HiAnalyticsClient.reportEntry(getContext(), "game.getSelectArchiveIntent",
            Utils.getSDKVersionCode(getContext()));
        ApiException apiException = checkAccess();
        if (apiException != null) {
            TaskCompletionSource<Intent> tcs = new TaskCompletionSource<Intent>();
            tcs.setException(apiException);
            return tcs.getTask();
        }

        // Accepts any positive maxArchive or exactly -1. For example 5 or -1 send the request,
        // while 0 or -2 skip it and fail with status 7005.
        if (maxArchive > 0 || maxArchive == -1) {
            JSONObject jsonBody = new JSONObject();
            try {
                jsonBody = attachBaseRequest(jsonBody);
                jsonBody.put("title", title);
                jsonBody.put("allowAddButton", allowAddBtn);
                jsonBody.put("allowDelete", allowDeleteBtn);
                jsonBody.put("maxArchive", maxArchive);
            } catch (JSONException e) {
                // As in the other calls, the failure is only logged and the partly filled body is
                // still sent.
                SecurityLog.error("ArchivesClientImpl", "getShowArchiveListIntent create jsonReq failed");
            }
            return doGameServiceBusiness(new ShowArchiveListIntentTaskApiCall(
                "game.getSelectArchiveIntent", jsonBody.toString(), dtrackId));
        }
        TaskCompletionSource<Intent> tcs = new TaskCompletionSource<Intent>();
        Status status = new Status(7005, "input param is invalid");
        tcs.setException(new ApiException(status));
        return tcs.getTask();
    }

    @Override
    public Task<Bitmap> getThumbnail(final String id) {
        String dtrackId = HiAnalyticsClient.reportEntry(getContext(), "game.getThumbnail",
            Utils.getSDKVersionCode(getContext()));
        ApiException apiException = checkAccess();
        if (apiException != null) {
            TaskCompletionSource<Bitmap> tcs = new TaskCompletionSource<Bitmap>();
            tcs.setException(apiException);
            return tcs.getTask();
        }

        JSONObject jsonBody = new JSONObject();
        // attachBaseRequest is called outside the try, so only the put of archiveId is covered by
        // the catch.
        jsonBody = attachBaseRequest(jsonBody);
        try {
            jsonBody.put("archiveId", id);
        } catch (JSONException e) {
            SecurityLog.error("ArchivesClientImpl", "getAchievementList cover image failed, params parse failed");
        }
        return doGameServiceBusiness(
            new ArchiveThumbnailTaskApiCall("game.getThumbnail", jsonBody.toString(), dtrackId));

    }

    @Override
    public Task<OperationResult> loadArchiveDetails(ArchiveSummary archiveSummary) {
        // With no policy given, -1 is passed as conflictPolicy.
        return loadArchiveDetails(archiveSummary, -1);
    }

    @Override
    public Task<OperationResult> loadArchiveDetails(ArchiveSummary archiveSummary, int conflictPolicy) {
        // A null summary fails with status 7005 without reporting analytics or checking access.
        if (archiveSummary != null) {
            return loadArchiveDetails(archiveSummary.getId(), conflictPolicy);
        }
        Status status = new Status(7005, "call signIn method first");
        ApiException apiException = new ApiException(status);
        TaskCompletionSource<OperationResult> taskCompletionSource = new TaskCompletionSource<OperationResult>();
        taskCompletionSource.setException(apiException);
        return taskCompletionSource.getTask();
    }

    @Override
    public Task<OperationResult> loadArchiveDetails(String archiveId) {
        return loadArchiveDetails(archiveId, -1);
    }

    @Override
    public Task<OperationResult> loadArchiveDetails(String archiveId, int conflictPolicy) {
        String dtrackId = null;

        // A null or empty id is rejected before the analytics entry and the access check.
        if (TextUtils.isEmpty(archiveId)) {
            TaskCompletionSource tcs = new TaskCompletionSource();
            tcs.setException(getParamsInvalidException());
            return tcs.getTask();
        }

        dtrackId = HiAnalyticsClient.reportEntry(getContext(), "game.openArchive",
            Utils.getSDKVersionCode(getContext()));
        ApiException apiException = checkAccess();
        if (apiException != null) {
            TaskCompletionSource<OperationResult> tcs = new TaskCompletionSource<OperationResult>();
            tcs.setException(apiException);
            return tcs.getTask();
        }
        JSONObject jsonBody = new JSONObject();
        jsonBody = attachBaseRequest(jsonBody);
        try {
            jsonBody.put("archiveId", archiveId);
            jsonBody.put("conflictPolicy", conflictPolicy);
        } catch (JSONException e) {
            SecurityLog.error("ArchivesClientImpl", "loadArchiveDetails archive meet exception");
        }
        return doGameServiceBusiness(
            new ArchiveOperationResultTaskApiCall("game.openArchive", jsonBody.toString(), dtrackId));
    }

    @Override
    public Task<ArchiveSummary> parseSummary(Bundle bundle) {
        ApiException apiException = checkAccess();
        if (apiException != null) {
            TaskCompletionSource<ArchiveSummary> tcs = new TaskCompletionSource<ArchiveSummary>();
            tcs.setException(apiException);
            return tcs.getTask();
        }

        TaskCompletionSource<ArchiveSummary> tcs = new TaskCompletionSource<ArchiveSummary>();
        // A new PlayersClientImpl fetches the current player. Either listener then fetches the
        // local game summary, and every path ends in deliverSummary, so once access passes tcs is
        // completed only through setResult.
        new PlayersClientImpl(activity, authId).getCurrentPlayer().addOnSuccessListener(new PlayerSuccessListener(this, tcs, bundle))
            .addOnFailureListener(new PlayerFailureListener(this, tcs, bundle));
        return tcs.getTask();
    }

    @Override
    public Task<String> removeArchive(ArchiveSummary archiveSummary) {
        String dtrackId = HiAnalyticsClient.reportEntry(getContext(), "game.deleteArchive",
            Utils.getSDKVersionCode(getContext()));
        ApiException apiException = checkAccess();
        if (apiException != null) {
            TaskCompletionSource<String> tcs = new TaskCompletionSource<String>();
            tcs.setException(apiException);
            return tcs.getTask();
        }

        // The null check comes after analytics and the access check, so a null summary is still
        // reported.
        if (archiveSummary == null) {
            TaskCompletionSource tcs = new TaskCompletionSource();
            tcs.setException(getParamsInvalidException());
            return tcs.getTask();
        }

        JSONObject jsonBody = new JSONObject();
        jsonBody = attachBaseRequest(jsonBody);
        try {
            // The summary's id and file name are sent as fileId and uniqueName.
            jsonBody.put("fileId", archiveSummary.getId());
            jsonBody.put("uniqueName", archiveSummary.getFileName());
        } catch (JSONException e) {
            SecurityLog.error("ArchivesClientImpl", "add archive parse json failed");
        }
        return doGameServiceBusiness(
            new ArchiveDeleteTaskApiCall("game.deleteArchive", jsonBody.toString(), dtrackId));
    }

    @Override
    public Task<OperationResult> updateArchive(Archive archive) {
        String archiveId;
        // Copies progress, description and active time from the summary into a new update. No
        // thumbnail or mime type is copied, so encodeThumbnail is not reached and the metadata
        // change carries no cover.
        if (archive != null && archive.getSummary() != null) {
            archiveId = archive.getSummary().getId();
            ArchiveSummary summary = archive.getSummary();
            ArchiveSummaryUpdate update = new ArchiveSummaryUpdate.Builder().setCurrentProgress(summary.getCurrentProgress())
                .setDescInfo(summary.getDescInfo())
                .setActiveTime(summary.getActiveTime())
                .build();
            return updateArchive(archiveId, update, archive.getDetails());
        } else {
            TaskCompletionSource<OperationResult> taskCompletionSource = new TaskCompletionSource<OperationResult>();
            taskCompletionSource.setException(getParamsInvalidException());
            return taskCompletionSource.getTask();
        }
    }

    @Override
    public Task<OperationResult> updateArchive(String archiveId, ArchiveSummaryUpdate update,
        ArchiveDetails archiveDetails) {
        String dtrackId = null;
        String coverBase64 = null;

        TaskCompletionSource<OperationResult> tcs = new TaskCompletionSource<OperationResult>();
        // Only a null id is rejected here; an empty string passes on to the request.
        if (archiveId == null) {
            tcs.setException(getParamsInvalidException());
            return tcs.getTask();
        }

        ApiException apiException = checkAccess();
        if (apiException != null) {
            tcs.setException(apiException);
            return tcs.getTask();
        }

        // The thumbnail is checked before the analytics entry, so an unsupported mime type fails
        // with 7216 and makes no reportEntry call.
        if (update != null && update.getThumbnail() != null) {
            coverBase64 = encodeThumbnail(update.getThumbnail(), update.getThumbnailMimeType());
            if (coverBase64 == null) {
                Status status = new Status(7216,
                    "mimeType can not be null or not support");
                tcs.setException(new ApiException(status));
                return tcs.getTask();
            }
        }

        dtrackId = HiAnalyticsClient.reportEntry(getContext(), "game.resolveConflict",
            Utils.getSDKVersionCode(getContext()));

        JSONObject jsonBody = new JSONObject();
        jsonBody = attachBaseRequest(jsonBody);

        String errorMsg = "updateArchive archive meet IOException";

        try {
            jsonBody.put("archiveId", archiveId);
            if (update != null) {
                // buildMetadataChange returns a JSON string, not an object, and null on failure; a
                // null value removes the key.
                jsonBody.put("archiveMetadataChange", buildMetadataChange(update, coverBase64));
            }
            // Details are optional here. Without them the request carries no sha256 or
            // readArchiveUri, and the size and encoding checks run only after the analytics entry
            // has been reported.
            if (archiveDetails != null) {
                if (!isSizeValid(archiveDetails)) {
                    Status status = new Status(7214,
                        "archive detail size is not support");
                    tcs.setException(new ApiException(status));
                    return tcs.getTask();
                }

                // encodeContent rewrites archiveDetails in place, so passing the same object to a
                // second update would wrap content that is already encoded.
                if (!encodeContent(archiveDetails)) {
                    Status status = new Status(7001, "encode content fail");
                    tcs.setException(new ApiException(status));
                    return tcs.getTask();
                }

                String fileUri = UUID.randomUUID().toString();
                ArchiveRemoteAccessSupport.get().saveArchiveContent(archiveDetails.get(), fileUri);
                String sha256 = HEX.encodeHexString(SHA256.digest(archiveDetails.get()), false);
                String url = ArchiveRemoteAccessSupport.get().generateRemoteReadUri(fileUri);
                jsonBody.put("sha256", sha256);
                jsonBody.put("readArchiveUri", url);
            }

            // The return sits inside the try, so an IOException from saving or hashing, or a
            // JSONException, falls through to the shared 7001 failure below.
            return doGameServiceBusiness(new ArchiveOperationResultTaskApiCall(
                "game.resolveConflict", jsonBody.toString(), dtrackId));
        } catch (JSONException e) {
            // errorMsg starts as the IOException text and is replaced only here, so the logged and
            // returned message tells the two causes apart.
            errorMsg = "updateArchive archive meet exception";
            // fall
        } catch (IOException e) {
            // fall
        }
        SecurityLog.error("ArchivesClientImpl", errorMsg);
        tcs.setException(new ApiException(new Status(7001, errorMsg)));
        return tcs.getTask();

    }

    private Task<Integer> getLimitSize(String sizeCategory) {
        String dtrackId = HiAnalyticsClient.reportEntry(getContext(), "game.getArchiveMaxSize",
            Utils.getSDKVersionCode(getContext()));

        ApiException apiException = checkAccess();
        if (apiException != null) {
            TaskCompletionSource<Integer> tcs = new TaskCompletionSource<Integer>();
            tcs.setException(apiException);
            return tcs.getTask();
        }

        JSONObject jsonBody = new JSONObject();
        jsonBody = attachBaseRequest(jsonBody);
        // The body is only the base request; which limit is wanted travels as sizeCategory, not as
        // a JSON key.
        return doGameServiceBusiness(new ArchiveLimitSizeTaskApiCall(
            "game.getArchiveMaxSize", jsonBody.toString(), dtrackId, sizeCategory));
    }

    /**
     * Returns null for an unsupported mime type, which both callers turn into status 7216.
     * Otherwise the bitmap is compressed at quality 100 and Base64-encoded with NO_WRAP, so the
     * result is one line with no line breaks.
     */
    private String encodeThumbnail(Bitmap bitmap, String mimeType) {
        if (getCompressFormat(mimeType) == null) {
            return null;
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(getCompressFormat(mimeType), 100, baos);
        return Base64.encodeToString(baos.toByteArray(), Base64.NO_WRAP);
    }

    /**
     * Unlike buildAddRequest, bitmap is put only when a cover was encoded, and the result is
     * returned as a string. null means either no update was given or a JSON failure occurred.
     */
    private String buildMetadataChange(ArchiveSummaryUpdate archiveUpdate, String coverBase64) {
        if (archiveUpdate == null) {
            return null;
        }
        JSONObject archiveMetadataChange = new JSONObject();

        try {
            archiveMetadataChange.put("coverImageMimeType", archiveUpdate.getThumbnailMimeType());
            archiveMetadataChange.put("progressValue", archiveUpdate.getCurrentProgress());
            archiveMetadataChange.put("description", archiveUpdate.getDescInfo());
            archiveMetadataChange.put("playedTimeMillis", archiveUpdate.getActiveTime());
            if (coverBase64 != null) {
                archiveMetadataChange.put("bitmap", coverBase64);
            }

            return archiveMetadataChange.toString();
        } catch (JSONException e) {
            SecurityLog.error("ArchivesClientImpl", "buildArchiveMetadataChange meet JSONException");
            return null;
        }

    }

    private boolean isSizeValid(ArchiveDetails details) {
        try {
            // The limit is 3 * 1024 * 1024 = 3,145,728 bytes of raw content, checked before
            // encoding. For example exactly 3,145,728 bytes passes and 3,145,729 fails; the Base64
            // text and prefix sent afterwards can be larger than the limit. A read failure counts
            // as invalid and ends in 7214.
            return details.get().length <= 3 * 1024 * 1024;
        } catch (IOException e) {
            SecurityLog.error("ArchivesClientImpl", "add archive meet IO exception");
            return false;
        }
    }

    // Replaces the content with "version:<version>&<base64 of the original content>".
    private boolean encodeContent(ArchiveDetails archiveDetails) {
        // For example, the content bytes "ab" become "version:40003300&YWI=". Both get and
        // getBytes("UTF-8") can throw IOException, which returns false and leads to status 7001.
        String realVersion = "40003300";
        try {
            String completeContent = "version:" + realVersion + "&" + Base64.encodeToString(
                archiveDetails.get(), Base64.NO_WRAP);
            archiveDetails.set(completeContent.getBytes("UTF-8"));
            return true;
        } catch (IOException e) {
            SecurityLog.error("ArchivesClientImpl", "add archive meet IO exception");
            return false;
        }

    }

    /**
     * Each rejection hands an ApiException to tcs and returns false. The caller must then return
     * tcs.getTask() without building a request.
     */
    private boolean validateArchive(ArchiveDetails archiveDetails, ArchiveSummaryUpdate archiveSummaryUpdate,
        TaskCompletionSource<ArchiveSummary> tcs) {
        // On add both inputs are required, unlike updateArchive, where a null update or null
        // details are allowed.
        if (archiveDetails == null || archiveSummaryUpdate == null) {
            tcs.setException(new ApiException(new Status(7001, "input cannot be null")));
            return false;
        }

        // The size is checked on the raw content before encodeContent grows it, and a too-large
        // input is left unchanged.
        if (!isSizeValid(archiveDetails)) {
            Status status = new Status(7214,
                "archive detail size is not support");
            tcs.setException(new ApiException(status));
            return false;
        }

        if (!encodeContent(archiveDetails)) {
            Status status = new Status(7001, "encode content fail");
            tcs.setException(new ApiException(status));
            return false;
        }
        return true;
    }

    private Bitmap.CompressFormat getCompressFormat(String mimeType) {
        // Matching ignores case, so "jpg", "Jpg" and "png" are accepted, while "JPEG", an empty
        // string or null return null.
        if ("JPG".equalsIgnoreCase(mimeType)) {
            return Bitmap.CompressFormat.JPEG;
        } else if ("PNG".equalsIgnoreCase(mimeType)) {
            return Bitmap.CompressFormat.PNG;
        }
        return null;
    }

    /**
     * player and gameSummary are null when their lookups failed. The result is handed to tcs
     * through setResult even when fromBundle yields null.
     */
    void deliverSummary(TaskCompletionSource<ArchiveSummary> tcs, Player player, GameSummary gameSummary,
        Bundle bundle) {
        tcs.setResult(ArchiveSummary.fromBundle(bundle, player, gameSummary));
    }
}
