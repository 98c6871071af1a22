/*
 * Acts as the single native bridge between the Unity game layer and the account, payment, avatar,
 * QR-scan and voice-chat helpers. The capitalised methods called from Unity mostly check their
 * arguments, pack them into string maps and forward them to LoginRequestHandler, AvatarAgent,
 * PhotoPicker, QrScanLauncher, AudioHelper or GoogleBilling. Results return either through
 * UnityPlayer.UnitySendMessage or through the listener slots registered on this object. Session
 * state (sessionId, userInfo, logedin) is filled by setLoginUserInfoData after a login response,
 * and the public getters hide it until logedin is true. A recent-account list and a cached switch
 * config are loaded during initPlatform or initPlatformWithPermission, and these must run before
 * any method that walks the account list.
 */
package cn.alnenia.platform;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import cn.alnenia.platform.callback.AccountResultCallback;
import cn.alnenia.platform.callback.DataConfigureCallback;
import cn.alnenia.platform.callback.LoginResultCallback;
import cn.alnenia.platform.callback.SpeakChatCallback;
import cn.alnenia.platform.cheat.AudioHelper;
import cn.alnenia.platform.http.HttpRequest;
import cn.alnenia.platform.billing.GoogleBilling;
import cn.alnenia.platform.db.AccountDatabase;
import cn.alnenia.platform.util.EvpUtil;
import cn.alnenia.platform.util.LogUtil;

import com.game.zghmj.PermissionsSettingActivity;
import com.game.zghmj.huawei.R;
import com.game.zghmj.instance.AvatarListener;
import com.game.zghmj.instance.CommandListener;
import com.game.zghmj.instance.DataConfigListener;
import com.game.zghmj.instance.LoginProcessListener;
import com.game.zghmj.instance.PayProcessListener;
import com.unity3d.player.UnityPlayer;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class Platform {
    public static  final String CY_PLATFORM_VERSION = "2.0.0";
    public static  final String UnitySplitTag = "@PKPK@";
    private static Platform instance;

    /**
     * Stays null until loadLocalOnlineConfig or updateOnlineConfig parses a config.
     * OnPlatFormCheck treats null as "check enabled".
     */
    private SwitchConfig onlineConfig;
    /**
     * A one-shot hook. DoLoginPlatform runs it at most once and then clears the public field
     * checkPermisionCallBack.
     */
    public interface PermissionCallback {
        void call();
    }
    static {
        // Runs when the class is first initialised. If the native library cannot be found,
        // System.loadLibrary throws UnsatisfiedLinkError and Platform cannot be used at all.
        System.loadLibrary("alnenia");
    }

    /**
     * Ordered most recent first, and updateAccountList caps it at five entries. It is null until
     * one of the init methods runs, after which it is always a non-null list.
     */
    private List<AccountInfo> accountList;
    
    /**
     * The agent receives a back reference to this singleton while the singleton is still being
     * constructed.
     */
    private AvatarAgent avatarAgent = new AvatarAgent(this);
    /**
     * Receives whatever UnityPlayer.currentActivity holds when the singleton is first created;
     * later activity changes are not passed on.
     */
    private OssUploadManager ossAgent = new OssUploadManager(UnityPlayer.currentActivity);
    private LoginRequestHandler requestHandler = new LoginRequestHandler(this);
    private PhotoPicker imagePickerCtl = new PhotoPicker();
    private QrScanLauncher scanCtrl = new QrScanLauncher();
    public PermissionCallback checkPermisionCallBack;

    /**
     * Starts as an empty string and is replaced only by a successful setLoginUserInfoData. It is
     * embedded raw into webview URLs and upload parameters.
     */
    String sessionId = "";
    UserProfile userInfo;
    /**
     * Set from the result of parsing the user profile and cleared by initPlatform and
     * initPlatformWithoutPermission. getSessionID, getUserInfo and checkLoginStatus all gate on
     * it.
     */
    boolean logedin;
    /**
     * Gates guestLogin(): when false, a guest login is never requested.
     */
    boolean guestLogin;

    /**
     * Set by initPlatform and initPlatformWithoutPermission. OnApplyPermissons dereferences it, so
     * one of those must run before OnInitDevice.
     */
    public Activity mainActivity;

    /**
     * Each listener kind has a single slot, so registering a new listener replaces the previous
     * one instead of adding to it.
     */
    com.game.zghmj.instance.LoginProcessListener loginProcessListener;
    com.game.zghmj.instance.PayProcessListener payProcessListener;
    com.game.zghmj.instance.DataConfigListener dataConfigureListener;
    com.game.zghmj.instance.CommandListener commandListener;

    private Platform() {
    }

    /**
     * Creates the instance lazily without any locking. The first caller builds it, and every later
     * call returns that same object.
     */
    public static Platform getInstance() {
        if (instance == null) {
            instance = new Platform();
        }
        return instance;
    }

    /**
     * Throws on a null context. When the user is not logged in, checkLoginStatus shows a toast and
     * no activity is started.
     */
    private void enterWebview(Context context, String url) {
        if (context == null) {
            throw new RuntimeException("context is null");
        }
        if (checkLoginStatus()) {
            Intent intent = new Intent(context, WebViewActivity.class);
            intent.putExtra("url", url);
            context.startActivity(intent);
        }
    }

    // 取支付订单通知url
    public static String getPayOrderNotifyUrl(int platform) {
        // Maps a payment platform code to a PlatformApi URL. For example, code 8 returns
        // PlatformApi.getHttpUrl(362), and any code other than 3, 8 or 9 returns null.
        String url = null;
        switch(platform) {
            case 3:
                url = PlatformApi.getHttpUrl(221);
                break;

            case 8:
                url = PlatformApi.getHttpUrl(362);
                break;

            case 9:
                url = PlatformApi.getHttpUrl(342);
                break;
            default:
                break;
        }
        return url;
    }

    /**
     * Restores the config that updateOnlineConfig last persisted. A missing file on first launch,
     * a read error or bad JSON is only logged, and onlineConfig keeps its previous value.
     */
    private void loadLocalOnlineConfig(Context ctx) {
        try {
            FileInputStream ins = ctx.openFileInput("onlineconfig.dt");
            // Sizes the buffer from available() and fills it with a single read. This relies on a
            // small private file being fully available at once.
            byte[] rawBytes = new byte[ins.available()];
            ins.read(rawBytes);
            ins.close();

            // Decodes with the platform default charset, which matches the plain getBytes() used
            // when updateOnlineConfig wrote the file.
            String jsonStr = new String(rawBytes);
            JSONObject jobj = new JSONObject(jsonStr);
            onlineConfig = SwitchConfig.fromJson(jobj);
        } catch(Exception ex) {
            LogUtil.logThrowable(ex);
        }
    }

    // 打开应用详情
    private void openAppDetails(String mess, String leftBtn, String rightBtn, boolean isClose) {
        Intent intent = new Intent(mainActivity, PermissionsSettingActivity.class);
        intent.putExtra("info", mess);
        intent.putExtra("channelInfo", leftBtn);
        intent.putExtra("okInfo", rightBtn);
        intent.putExtra("isAccount", isClose);
        mainActivity.startActivity(intent);
    }


    /**
     * Persists the already-encrypted password to private file gdf.dt for getSavedGuestPassword. It
     * returns silently unless the profile status flag is set, the password is non-empty, external
     * storage reports mounted and AppConfig has a context.
     */
    private void saveGuestPassword() {
        if (!userInfo.isStatusFlagSet()) {
            return;
        }

        String savedPassword = userInfo.encryptedPassword;
        if (TextUtils.isEmpty(savedPassword)) {
            return;
        }

        String state = Environment.getExternalStorageState();
        if (!"mounted".equals(state)) {
            return;
        }

        Context context = AppConfig.getInstance().context;
        if (context == null) {
            return;
        }

        try {
            FileOutputStream fos = context.openFileOutput("gdf.dt",
                    Context.MODE_PRIVATE);
            // Writes the ciphertext unchanged. getSavedGuestPassword later decrypts it with
            // EvpUtil mode 2.
            fos.write(savedPassword.getBytes());
            fos.flush();
            fos.close();
        } catch (IOException ex) {
            LogUtil.logThrowable(ex);
        }
    }

    /**
     * A linear scan that returns the first entry with a matching userId, or null. It requires
     * accountList to be non-null, so an init method must have run first.
     */
    private AccountInfo findAccountByUserID(int userId) {
        AccountInfo retAccount = null;
        for (AccountInfo one : this.accountList) {
            if (one.userId == userId) {
                retAccount = one;
                break;
            }
        }
        return retAccount;
    }


    /**
     * Moves the logged-in account to the front of the list. For example, with [A,B,C,D,E], a login
     * by C gives [C',A,B,D,E], while a new user F gives [F,A,B,C,D,E], which is trimmed to
     * [F,A,B,C,D].
     */
    private void updateAccountList() {
        String encryptedPassword = userInfo.encryptedPassword;
        AccountInfo newAccount = new AccountInfo(
                userInfo.getUserId(),
                userInfo.getUserName(),
                userInfo.getNickName(),
                encryptedPassword,
                userInfo.getAvatar());

        // The capacity of 5 is only a sizing hint; the while loop below enforces the actual cap.
        List<AccountInfo> newList = new ArrayList<AccountInfo>(5);
        newList.add(newAccount);

        AccountInfo alreadyExists = findAccountByUserID(newAccount.userId);
        if (alreadyExists != null) {
            // Removes the old entry by reference so the same user does not appear twice once the
            // rest of the list is appended.
            this.accountList.remove(alreadyExists);
        }

        // Appends the remaining older entries behind the new one, keeping their previous order.
        newList.addAll(this.accountList);

        // only save 5 accounts
        while (newList.size() > 5) {
            newList.remove(newList.size() - 1);
        }
        this.accountList = newList;

        // The in-memory list is already replaced at this point, so an unmounted storage state only
        // skips writing to the database.
        String state = Environment.getExternalStorageState();
        if (!"mounted".equals(state)) {
            return;
        }

        try {
            AccountDatabase accountMgr = new AccountDatabase();
            // Only the account that just logged in is written; the other entries are not re-saved.
            accountMgr.saveAccount(newAccount, encryptedPassword);
        } catch (Exception ex) {
            LogUtil.logThrowable(ex);
        }
    }

    public String AchivePlatformDeviceType() {
        return AppConfig.getInstance().deviceModel;
    }
    public String AchivePlatformSource() {
        return AppConfig.getInstance().channel;
    }
    /**
     * Reads versionName straight from the package manager for the current activity. Any lookup
     * failure is printed, and the method then returns an empty string.
     */
    public String AchivePlatformVersion() {
        String verName = "";
        try {
            verName= UnityPlayer.currentActivity.getPackageManager().getPackageInfo(
                    UnityPlayer.currentActivity.getPackageName(), 0).versionName;
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return verName;
    }
    public void ChooseAvatarFromPhotoAlbum(){
        imagePickerCtl.pickFromGallery();
    }
    public void ChooseAvatarFromTakePhoto(){
        imagePickerCtl.takePhoto();
    }
    /**
     * Consumes the pending permission callback. A second call does nothing until
     * checkPermisionCallBack is assigned again.
     */
    public void DoLoginPlatform(){
        if (checkPermisionCallBack != null) {
            checkPermisionCallBack.call();
        }
        checkPermisionCallBack=null;
    }
    public void EndScan(Intent intent){
        scanCtrl.deliverResult(intent);
    }
    /**
     * Sends command 4 with the phone, SMS code and new password. The map always holds three keys,
     * so submitCommand forwards it even when the values are null.
     */
    public void FindPasswordSms(String phone,String sms,String password){
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("phone", phone);
        params.put("code",sms);
        params.put("password",password);
        submitCommand(4, params);
    }
    /**
     * Sends command 3, the step that requests an SMS code for password recovery.
     */
    public void FindPasswordSmsStepAuth(String phone){
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("phone",phone);
        submitCommand(3, params);
    }
    public AvatarAgent GetAcatarAgent() {
        return avatarAgent;
    }
    public OssUploadManager GetOssAgent() {
        return ossAgent;
    }
    public void GetOssInfo(){
        requestHandler.requestAvatarFileUrl();
    }
    public void GetOssInfoByUserID(String UserID){
        requestHandler.requestUserAvatarUrl(UserID);
    }
    public String GetUUID() {
        return AppConfig.getInstance().uuid;
    }

    /**
     * Turns the numeric id into a string by concatenation and passes an empty URL. Each call gets
     * a fresh AvatarCallback, and whatever path loadAvatar returns is passed back unchanged.
     */
    public String ImagePathWithUidAndMd5(int userID,String md5){
        return avatarAgent.loadAvatar(""+userID, md5, "", new cn.alnenia.platform.callback.AvatarCallback());
    }
    /**
     * Returns false without sending any request if either the name or the password is empty.
     */
    public boolean LoginAccountWithoutRegister(String name,String password){
        boolean flag=false;
        if(!TextUtils.isEmpty(name)&&!TextUtils.isEmpty(password)){
            flag=requestHandler.loginWithAccount(name,password);
        }

        return flag;
    }
    /**
     * Only channel "a_28" triggers a login; any other channel does nothing. The string switch
     * needs a non-null channel.
     */
    public void LoginGuest(){
        String channel=AppConfig.getInstance().channel;
        switch (channel) {
            case "a_28":
                HuaweiPlatform.game().ensureLoggedIn();
                break;
        }
    }
    public void LoginHuawei(HashMap<String, String> logins){
        requestHandler.loginHuawei(logins);
    }
    public String NewImagePathWithUidAndMd5(int userID,String md5,String url){
        return avatarAgent.loadAvatar(""+userID, md5, url, new cn.alnenia.platform.callback.AvatarCallback() );
    }
    /**
     * Reads the profile through getUserInfo, which returns null unless logedin is true, so call
     * this only after a successful login. The trailing "1" is a fixed final field of the message.
     */
    public void NotiveLoginSuccess() {
        UserProfile profile = Platform.getInstance().getUserInfo();
        String result = profile.getUserId() + Platform.UnitySplitTag
                + profile.getUserName() + Platform.UnitySplitTag + Build.MODEL + Platform.UnitySplitTag
                + sessionId + Platform.UnitySplitTag + "1";
        UnityPlayer.UnitySendMessage("NativePlatformMessageManager", "LoginPlatformSuccess", result);
    }
    /**
     * Registers the data-config, login and command listeners and the voice callback first. This
     * way any response raised by initPlatform or the later channel calls finds them already in
     * place.
     */
    public void OnAllInit(){
        Log.d("HuaweiChannel >>> ", "OnAllInit");
        Platform.getInstance().registerDataConfigureListener(new DataConfigureCallback());
        Platform.getInstance().registerLoginProcessListener(new LoginResultCallback());
        Platform.getInstance().registerCommandListener(new AccountResultCallback());
        SpeakChatCallback callback=new SpeakChatCallback();
        AudioHelper.getInstance().setListener(callback);
        this.initPlatform();
        HuaweiPlatform.game().checkUpdate();
        HuaweiPlatform.game().initHuawei();
    }

    /**
     * Collects each of the three permissions that is not yet granted. If none are missing,
     * initialisation runs straight away; otherwise the settings prompt opens and initialisation
     * does not run from here.
     */
    public void OnApplyPermissons(){
        List<String> permissionLists = new ArrayList<>();
        if (ContextCompat.checkSelfPermission(mainActivity, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            permissionLists.add(Manifest.permission.READ_PHONE_STATE);
        }
        if (ContextCompat.checkSelfPermission(mainActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            permissionLists.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (ContextCompat.checkSelfPermission(mainActivity, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            permissionLists.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        if (permissionLists.size() == 0) {
            OnApplyPermissonsCallBack();
            return;
        }
        // Passes true as the isClose flag, which the prompt screen receives under the key
        // "isAccount".
        openAppDetails(mainActivity.getString(R.string.TipAccountContent), mainActivity.getString(R.string.SkipAndGame),
                mainActivity.getString(R.string.GotoSetting), true);
    }

    public void OnApplyPermissonsCallBack(){
        OnAllInit();
    }
    public void OnArchivePurchaseStatus(){
        GoogleBilling.getInstance().sendPurchaseArchiveStatus();
    }
    /**
     * Sends command 13. The email goes under key "code", the same key OnBindPhone uses for its
     * value.
     */
    public void OnBindEmail(String email){
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("code", email);

        submitCommand(13, params);
    }
    public void OnBindPhone(String phone){
        // Sends command 2 with the value under "code". OnBindPhoneStepGiveAuth, command 1, is the
        // step that sends "phone".
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("code", phone);
        submitCommand(2, params);
    }
    public void OnBindPhoneStepGiveAuth(String phone){
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("phone", phone);
        submitCommand(1, params);
    }
    /**
     * All three values must be non-empty; otherwise the method returns silently without calling
     * the handler or any listener.
     */
    public void OnChangePassward(String UserID,String OldPassWard,String NewPassward){
        if (TextUtils.isEmpty(UserID)) {
            return;
        }
        if (TextUtils.isEmpty(OldPassWard)) {
            return;
        }
        if (TextUtils.isEmpty(NewPassward)) {
            return;
        }
        requestHandler.changeUserPassword(UserID,OldPassWard,NewPassward);
    }
    public void OnCheckUserName(String name){
        if (TextUtils.isEmpty(name)) {
            return;
        }
        requestHandler.changeUserName(name);
    }
    /**
     * Logs the copied text, puts it on the clipboard through mainActivity and shows a long toast
     * on UnityPlayer.currentActivity.
     */
    public void OnCopyTextToClipboard(String data){
        LogUtil.logWithTag("platform log>>>","复制内容。。"+  data);
        ClipboardManager cmb = (ClipboardManager) mainActivity.getSystemService(mainActivity.CLIPBOARD_SERVICE);
        cmb.setPrimaryClip(ClipData.newPlainText("Label", data));
        Toast.makeText(UnityPlayer.currentActivity, "复制成功", Toast.LENGTH_LONG).show();
    }
    public void OnCropPhote(Intent intent){
        imagePickerCtl.onCameraCaptured2(intent);
    }
    public void OnInitDevice() {
        OnApplyPermissons();
    }

    /**
     * Dispatches account action 4 before the login attempt. The config request is therefore sent
     * even when loginWithAccount then rejects an empty name or password.
     */
    public void OnLoginAccount(String name,String password){
        syncDataConfig(4);
        getInstance().loginWithAccount(name, password);
    }
    public void OnLoginByPhone(String phone,String password,String code){
        getInstance().phoneReg(phone, password, code);
    }
    public void OnPhotoAlbumReturn(Intent intent){
        imagePickerCtl.onGalleryResult(intent);
    }
    public void OnPhotoComplete(Intent intent){
        imagePickerCtl.onCropped(intent);
    }
    /**
     * Returns true when no config has been loaded or the "check" switch is not off. For example,
     * with a null config the result is true.
     */
    public boolean OnPlatFormCheck(){
        return getOnlineConfig() == null || !getOnlineConfig().isOff("check");
    }
    public void OnPurchaseMakesUp(){
        GoogleBilling.getInstance().executeWhenReady();
    }
    public String OnAchivePurchaseMakesUpList(){
        return "1";
    }

    public void OnPurchaseMakesUpByIndex(int storeIndex){
        GoogleBilling.getInstance().executeWhenReady();
    }
    /**
     * The order request is handed to the channel helper. Its result comes back through that
     * helper, not through this method's return value.
     */
    public void OnPurchasePackage(int packageid, int qty, String userID, int price, String serverID){
        LogUtil.logMessage(packageid+" "+qty+" "+userID);
        //调起支付
        HuaweiPlatform.game().requestPayOrder(packageid, userID ,price , serverID);
    }
    /**
     * Both the account name and the password must be non-empty before the handler is called.
     */
    public void OnResetAccount(String AccountName,String password){
        if (TextUtils.isEmpty(AccountName)) {
            return;
        }
        if (TextUtils.isEmpty(password)) {
            return;
        }
        requestHandler.resetPasswordBySession(AccountName,password);
    }
    public void OnResetPasswordEmail(String email){
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("code", email);
        submitCommand(14, params);
    }
    /**
     * Installs a fresh result callback, replacing any earlier one, and then starts scanning.
     * EndScan later delivers the scanner intent to it, and the "codedContent" extra is forwarded
     * to Unity.
     */
    public void OnScanEnter(int context){
        QrScanLauncher.ResultCallback instance = new QrScanLauncher.ResultCallback() {
            @Override
            public void onResult(Intent data) {
                String result = data.getStringExtra("codedContent");
                LogUtil.logWithTag("platform qrcode log>>>","扫一扫内容 。。"+  result);
                UnityPlayer.UnitySendMessage("NativePlatformMessageManager", "PlatformScanQRCodeResulet",result);
            }
        };
        scanCtrl.setCallback(instance);
        scanCtrl.startScan();
    }
    public void OnShared(int platform,String title,String content,String url){

    }
    /**
     * Goes through OpenUrl, so the page opens in an external viewer and, unlike enterWebview, no
     * login check applies.
     */
    public void OnShowPortraitWebview(String url){
        OpenUrl(url);
    }
    public void OnTakePhotoReturn(Intent intent){
        imagePickerCtl.onCameraCaptured(intent);;
    }
    /**
     * The new-task flag lets startActivity work when AppConfig's context is not an Activity. A
     * null url makes Uri.parse throw.
     */
    public void OpenUrl(String url){
        Uri uri = Uri.parse(url);
        Intent intent= new Intent(Intent.ACTION_VIEW, uri);

        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppConfig.getInstance().context.startActivity(intent);
    }
    public void OssUploadNotify(){
        requestHandler.notifyAvatarUpload();
    }
    public void PlayChatSpeak(String path) {
        AudioHelper.getInstance().playSpeak(path);
    }
    public void SetNativePlatformInfo(int key,int value){

    }
    public void SetPlaySpeakVolume(float value) {
        AudioHelper.getInstance().setVolume(value);
    }
    /**
     * Returns whatever AudioHelper reports from its record-permission request; recording is then
     * managed by AudioHelper.
     */
    public boolean SpeakChatStart() {
        return AudioHelper.getInstance().requestRecordPermission();
    }
    public void SpeakChatStop() {
        AudioHelper.getInstance().stopRecording();
    }
    public void StartScan(){
        scanCtrl.startScan();
    }

    /**
     * Reloads the account list and cached config without touching mainActivity or logedin, then
     * performs the same channel check as LoginGuest.
     */
    public void ThirdSdkLogin() {
        initPlatformWithPermission();
        String channel=AppConfig.getInstance().channel;
        switch (channel) {
            case "a_28":
                HuaweiPlatform.game().ensureLoggedIn();
               break;
        }
    }
    public void UMCollect(String eventId,String eventKey,String keyValue){

    }
    /**
     * Stores the guest flag first, because guestLogin reads it. With an empty list it falls back
     * to a guest login; otherwise it logs in as the most recent account at index 0 after
     * decrypting its stored password with EvpUtil mode 2.
     */
    public boolean autoLogin(boolean guest) {
        this.guestLogin = guest;
        if (this.accountList.isEmpty()) {
            return this.guestLogin();
        } else {
            AccountInfo nearestAccount = this.accountList.get(0);
            String pw = EvpUtil.decrypt(2, nearestAccount.encryptedPassword);
            return requestHandler.loginWithAccount(nearestAccount.userName, pw);
        }
    }

    /**
     * Has a side effect: when not logged in, it shows the "login first" toast before returning
     * false. Callers use it as a guard that needs no extra message.
     */
    public boolean checkLoginStatus() {
        if (logedin) {
            return true;
        }

        requestHandler.showToastResource(R.string._98_toast_login_first);
        return false;
    }

    /**
     * Dispatches account action 2 with no parameters.
     */
    public void checkVersionUpdate() {
        this.requestHandler.dispatchAccountAction(2, null);
    }

    public void dowloadAvatarImageWithUserID(int userID,String uuid,AvatarListener listener){
        avatarAgent.loadAvatar(String.valueOf(userID), uuid, "", listener);
    }

    /**
     * Builds a URL such as "<feedback url>?sessionid=abc". The session id is inserted without
     * encoding.
     */
    public void feedback(Context context) {
        String feedbackUrl = String.format("%s?sessionid=%s",
                PlatformApi.getHttpUrl(18),
                sessionId);
        enterWebview(context, feedbackUrl);
    }

    /**
     * Returns null for any index outside 0 to size-1. Unlike getAccountCount, it expects
     * accountList to be initialised.
     */
    public AccountInfo getAccountAt(int index) {
        if (index > -1 && index < this.accountList.size()) {
            return this.accountList.get(index);
        }
        return null;
    }

    public int getAccountCount() {
        if (this.accountList == null) {
            return 0;
        }
        return this.accountList.size();
    }

    public String getAppVersion() {
        return AppConfig.getInstance().versionName;
    }

    public String getAppChannel() {
        return AppConfig.getInstance().channel;
    }

    public String getAppID() {
        return AppConfig.getInstance().appId;
    }

    public int getAppVersionCode() {
        return AppConfig.getInstance().versionCode;
    }

    public String getAvatarImagePathWithName(String name) {
        return avatarAgent.getLocalPath(name);
    }

    public void getHuaweiPayOrderId(int packageid, String userid) {
        requestHandler.requestHuaweiOrder(Integer.toString(packageid), userid);
    }

    public SwitchConfig getOnlineConfig() {
        return this.onlineConfig;
    }

    // 发起一个支付订单
    public void getPayOrderId(int platform, HashMap<String, String> params) {
        // Rejects a null or empty map with an exception, then returns quietly if not logged in; a
        // toast has already been shown in that case.
        if (params == null || params.isEmpty()) {
            throw new RuntimeException("params is null");
        }

        if (!checkLoginStatus()) {
            return;
        }

        requestHandler.dispatchPayOrder(platform, params);
    }

    /**
     * Records the pending product as "inapp" before requesting the order, so the billing side
     * knows which item the returned order belongs to. getSubOrderIdV3 does the same with "subs".
     */
    public void getPayOrderIdV3(int packageid, String userid) {
        GoogleBilling.getInstance().setPendingItem(Integer.toString(packageid), "inapp");
        requestHandler.requestGoogleOrder(Integer.toString(packageid), userid);
    }

    public long getRequestTime() {
        return AppConfig.getInstance().getServerTime();
    }

    /**
     * Reads back what saveGuestPassword wrote. It returns null when storage is not mounted, there
     * is no context, the file is missing or decryption throws.
     */
    String getSavedGuestPassword() {
        String state = Environment.getExternalStorageState();
        if (!"mounted".equals(state)) {
            return null;
        }

        Context context = AppConfig.getInstance().context;
        if (context == null) {
            return null;
        }

        String pwCryptedBase64 = "";
        try {
            FileInputStream is = context.openFileInput("gdf.dt");
            byte[] rawBytes = new byte[is.available()];
            is.read(rawBytes);
            is.close();
            pwCryptedBase64 = new String(rawBytes);
            return EvpUtil.decrypt(2, pwCryptedBase64);
        } catch (Exception ex) {
            LogUtil.logThrowable(ex);
        }
        return null;
    }

    /**
     * Hides the session id unless logged in, so callers get "" rather than a stale value.
     */
    public String getSessionID() {
        return logedin ? sessionId : "";
    }

    public void getSubOrderIdV3(int packageid) {
        LogUtil.logWithTag("onDataConfigureResult : ", "public  void  getSubOrderId(int packid)");

        GoogleBilling.getInstance().setPendingItem(Integer.toString(packageid), "subs");
        requestHandler.requestSubscriptionOrder(Integer.toString(packageid));
    }

    public UserProfile getUserInfo() {
        return logedin ? this.userInfo : null;
    }

    /**
     * Requests a guest login only when the guest flag is set; otherwise it returns false without
     * contacting the handler.
     */
    public boolean guestLogin() {
        if (this.guestLogin) {
            return requestHandler.loginAsGuest();
        }
        return false;
    }

    /**
     * Full initialisation. It captures the current activity, marks the user as logged out,
     * initialises AppConfig, loads recent accounts, falls back to an empty list, restores the
     * cached config and clears any pending handler action.
     */
    public void initPlatform() {
        mainActivity = UnityPlayer.currentActivity;
        logedin = false;
        AppConfig.getInstance().init(mainActivity);

        String state = Environment.getExternalStorageState();
        if ("mounted".equals(state)) {
            try {
                AccountDatabase accountMgr = new AccountDatabase();
                this.accountList = accountMgr.getRecentAccounts();
            } catch (Exception ex) {
                LogUtil.logThrowable(ex);
            }
        }

        // Guarantees a non-null list even when storage is unmounted or the database read failed.
        // findAccountByUserID and autoLogin depend on this.
        if (this.accountList == null) {
            this.accountList = new ArrayList<AccountInfo>(5);
        }

        loadLocalOnlineConfig(mainActivity);

        requestHandler.clearPendingAction();
    }
    /**
     * Repeats the second half of initPlatform. It uses mainActivity as already set, so
     * initPlatformWithoutPermission or initPlatform must have run earlier.
     */
    public void initPlatformWithPermission(){
        String state = Environment.getExternalStorageState();
        if ("mounted".equals(state)) {
            try {
                AccountDatabase accountMgr = new AccountDatabase();
                this.accountList = accountMgr.getRecentAccounts();
            } catch (Exception ex) {
                LogUtil.logThrowable(ex);
            }
        }
        if (this.accountList == null) {
            this.accountList = new ArrayList<AccountInfo>(5);
        }
        loadLocalOnlineConfig(mainActivity);
        requestHandler.clearPendingAction();
    }
    /**
     * First half of initPlatform: it sets the activity and AppConfig but loads neither accounts
     * nor config.
     */
    public void initPlatformWithoutPermission() {
        mainActivity = UnityPlayer.currentActivity;
        logedin = false;
        AppConfig.getInstance().init(mainActivity);
    }

    void loginWebview(LoginProcessListener listener) {
        requestHandler.loginWithSavedUser(listener);
    }

    /**
     * Uses the handler's password login path. Empty input returns false without sending a request.
     */
    public boolean loginWithAccount(String userName,String pw){
        if (TextUtils.isEmpty(userName)||TextUtils.isEmpty(pw)) {
            return false;
        }
        return requestHandler.loginWithPassword(userName,pw);
    }

    /**
     * Only stored accounts with both a user name and an encrypted password qualify. Accounts
     * imported by setAccountListData carry a null password, so this method returns false for them.
     */
    public boolean loginWithUserID(int userId) {
        AccountInfo nearestAccount = this.findAccountByUserID(userId);
        if (nearestAccount==null||TextUtils.isEmpty(nearestAccount.userName) ||TextUtils.isEmpty(nearestAccount.encryptedPassword) ) {
            return false;
        }
        String pw = EvpUtil.decrypt(2, nearestAccount.encryptedPassword);
        return requestHandler.loginWithAccount(nearestAccount.userName, pw);
    }
    /**
     * Uses the caller's plain password, so the stored account only needs a user name.
     */
    public boolean loginWithUserID(int userID,String password){
        if (TextUtils.isEmpty(password)) {
            return false;
        }
        AccountInfo nearestAccount = this.findAccountByUserID(userID);
        if(nearestAccount==null||TextUtils.isEmpty(nearestAccount.userName)){
            return false;
        }
        return requestHandler.loginWithAccount(nearestAccount.userName, password);
    }

    /**
     * Requires an active login and a non-empty stored name and password. It returns true as soon
     * as the request is dispatched, whatever the handler returns.
     */
    public boolean loginWithUserInfo() {
        if (!checkLoginStatus()) {
            return false;
        }

        String username = this.userInfo.getUserName();
        String pw = this.userInfo.getPassword();
        if (TextUtils.isEmpty(username) || TextUtils.isEmpty(pw)) {
            return false;
        }

        this.requestHandler.loginWithAccount(username, pw);
        return true;
    }

    public void notifyHuaweiPay(HashMap<String, String> paramMap) {
        requestHandler.verifyOrderList(paramMap);
    }

    public void phoneReg(String phone,String password,String code){
        requestHandler.registerWithPhone(phone,password,code);
    }

    public void registerCommandListener(CommandListener listener) {
        commandListener = listener;
    }

    public void registerDataConfigureListener(DataConfigListener listener) {
        dataConfigureListener = listener;
    }

    public void registerLoginProcessListener(LoginProcessListener listener) {
        loginProcessListener = listener;
    }

    public void removeCommandListener(CommandListener listener) {
        commandListener = null;
    }

    public void removeDataConfigureListener() {
        dataConfigureListener = null;
    }

    public void removeLoginProcessListener() {
        loginProcessListener = null;
    }

    /**
     * Replaces the in-memory list with server data. A null or empty array leaves the current list
     * untouched, and no five-entry cap is applied here.
     */
    void setAccountListData(JSONArray accountArray) {
        if (accountArray == null || accountArray.length() == 0) {
            return;
        }

        // The list is cleared before any entry is validated, so an array of only invalid entries
        // ends with an empty list.
        accountList.clear();

        int resultLen = accountArray.length();
        for (int j = 0; j < resultLen; ++j) {
            JSONObject jobj = accountArray.optJSONObject(j);
            if (jobj == null || jobj.length() == 0) {
                continue;
            }

            int anUserId = jobj.optInt("UserID");
            String theName = jobj.optString("UserName");
            // Skips entries whose UserID is missing or below 1, or whose name is empty. For
            // example, {"UserID":0,"UserName":"x"} is dropped.
            if (anUserId < 1 || TextUtils.isEmpty(theName)) {
                continue;
            }

            String nickName = jobj.optString("NickName");
            String accountAvatar = jobj.optString("Avatar");
            // Imported entries get a null encrypted password, so password-based quick login needs
            // a later login to fill it in.
            AccountInfo oneAccount = new AccountInfo(anUserId, theName, nickName, null, accountAvatar);
            accountList.add(oneAccount);
        }

        String state = Environment.getExternalStorageState();
        if (!"mounted".equals(state)) {
            return;
        }

        try {
            AccountDatabase accountMgr = new AccountDatabase();
            accountMgr.importAccounts(accountList);
        } catch (Exception ex) {
            LogUtil.logThrowable(ex);
        }
    }

    public void setGuestLogin(boolean guestLogin) {
        this.guestLogin = guestLogin;
    }

    /**
     * Applies a login response. Without a non-empty "sessionID" and a non-empty "user" object,
     * nothing changes. Otherwise it stores the session and profile and, for password logins only,
     * records the account.
     */
    void setLoginUserInfoData(HttpRequest dataPacket,boolean isPW) {
        String sessionid = dataPacket.getStringValue("sessionID");
        JSONObject userJsonObj = dataPacket.getObject("user");
        if (TextUtils.isEmpty(sessionid) || userJsonObj == null || userJsonObj.length() == 0) {
            return;
        }

        this.sessionId = sessionid;

        this.userInfo = UserProfile.fromJson(userJsonObj);
        // If the profile fails to parse, logedin becomes false even though sessionId has already
        // been replaced.
        this.logedin = this.userInfo != null;

        // Runs before the password branch, so it saves only the encrypted password that came with
        // the server profile.
        saveGuestPassword();

        if (!isPW) {
            return;
        }
        String pw = dataPacket.getParam("password");
        // Encrypts the request's plain password only when the profile did not already supply one,
        // so a server-provided value takes precedence.
        if (TextUtils.isEmpty(userInfo.encryptedPassword) && pw != null) {
            userInfo.encryptedPassword =
                    EvpUtil.encrypt(2, pw);
        }
        updateAccountList();
    }

    /**
     * An empty or null map is dropped silently, which is why every command builder puts at least
     * one key in its map.
     */
    public void submitCommand(int command, HashMap<String, String> params) {
        if (params == null || params.isEmpty()) {
            return;
        }
        requestHandler.dispatchLoginAction(command, params);
    }

    /**
     * Stores the id as a decimal string; for example, 12 becomes "12".
     */
    public void switchServer(int serverID) {
        AppConfig.getInstance().serverId = String.format("%d", serverID);
    }

    public void syncDataConfig(int channelId) {
        requestHandler.dispatchAccountAction(channelId, null);
    }

    public void syncServerList(boolean sandbox) {
        requestHandler.fetchServerList(sandbox);
    }

    public void thirdSdkLogin(int platform, HashMap<String, String> params) {
        requestHandler.dispatchLogin(platform, params, false);
    }

    /**
     * Requires a logged-in profile, because userInfo is written directly. It updates the in-memory
     * password, the guest password file and the database row keyed by user name.
     */
    void updateLoginedUserPassword(String pwdUnecrypted) {
        if (TextUtils.isEmpty(pwdUnecrypted)) {
            return;
        }

        String pwdEncrypted = EvpUtil.encrypt(2, pwdUnecrypted);
        this.userInfo.encryptedPassword = pwdEncrypted;

        saveGuestPassword();

        String state = Environment.getExternalStorageState();
        if (!"mounted".equals(state)) {
            return;
        }

        try {
            AccountDatabase accountMgr = new AccountDatabase();
            accountMgr.updatePassword(pwdEncrypted, userInfo.getUserName());
        } catch (Exception ex) {
            LogUtil.logThrowable(ex);
        }
    }

    /**
     * Writes the raw JSON to onlineconfig.dt before parsing, so the next launch restores the same
     * config. The in-memory config is replaced even if the write fails or there is no context.
     */
    void updateOnlineConfig(HttpRequest serverDataPack) {
        JSONObject configDataObject = serverDataPack.getDataObject();
        if (configDataObject == null || configDataObject.length() == 0) {
            return;
        }

        String jsonData = configDataObject.toString();
        Context context = AppConfig.getInstance().context;
        if (context != null && !TextUtils.isEmpty(jsonData)) {
            try {
                FileOutputStream fos = context.openFileOutput("onlineconfig.dt",
                        Context.MODE_PRIVATE);
                fos.write(jsonData.getBytes());
                fos.flush();
                fos.close();
            } catch (IOException ex) {
                LogUtil.logThrowable(ex);
            }
        }

        onlineConfig = SwitchConfig.fromJson(configDataObject);
    }

    /**
     * Requires login. The session id is sent as "sessionid", and the image goes under the form
     * field "avatarpic".
     */
    public void uploadAvatarImage(String imagePath,AvatarListener listener) {
        if (!checkLoginStatus()) {
            return;
        }

        HashMap<String, String> params = new HashMap<String, String>();
        params.put("sessionid", sessionId);

        avatarAgent.uploadAvatarAsync(imagePath, "avatarpic", params, listener);
    }

    /**
     * Follows the same pattern as getPayOrderId: it throws on null or empty params and returns
     * quietly when not logged in.
     */
    public void verifyPayOrderNotify(int orderType, HashMap<String, String> params) {
        if (params == null || params.isEmpty()) {
            throw new RuntimeException("params is null");
        }

        if (!checkLoginStatus()) {
            return;
        }

        requestHandler.verifyPayNotify(orderType, params);
    }

    /**
     * Has no login check, unlike the earlier verification method; an empty map still throws.
     */
    public void verifyPayOrderNotifyV3(HashMap<String, String> params) {
        if (params == null || params.isEmpty()) {
            throw new RuntimeException("params is null");
        }

        requestHandler.verifyPurchase(params);
    }

    public void verifySubOrderNotifyV3(HashMap<String, String> params) {
        if (params == null || params.isEmpty()) {
            throw new RuntimeException("params is null");
        }

        requestHandler.finishPurchase(params);
    }

    /**
     * Stores the listener before the login check, so when the user is not logged in the listener
     * stays set even though no webview opens.
     */
    public void webMobilePay(Context context, PayProcessListener listener) {
        payProcessListener = listener;

        String apiUrl = PlatformApi.getHttpUrl(100);
        String vipMobilePayUrl = String.format("%s?sessionid=%s",
                apiUrl, sessionId);

        enterWebview(context, vipMobilePayUrl);
    }

    public void webMobilePayBank(Context context, String bankID, PayProcessListener listener) {
        payProcessListener = listener;
        String apiUrl = PlatformApi.getHttpUrl(102);
        // The bankID value is placed in the rdoAmount query parameter. No URL encoding is applied
        // to either value.
        String vipMobilePayUrl = String.format("%s?sessionid=%s&rdoAmount=%s",
                apiUrl, sessionId, bankID);

        enterWebview(context, vipMobilePayUrl);
    }

    public void webMobilePayHistory(Context context) {
        String historyUrl = String.format("%s?sessionid=%s",
                PlatformApi.getHttpUrl(101),
                sessionId);

        enterWebview(context, historyUrl);
    }

    public void webMobilePayWithPackageID(String packageId, Context context, PayProcessListener listener) {
        if (TextUtils.isEmpty(packageId)) {
            return;
        }
        payProcessListener = listener;
        String apiUrl = PlatformApi.getHttpUrl(103);
        String vipMobilePayUrl = String.format("%s?sessionid=%s&packageid=%s",
                apiUrl, sessionId, packageId);
        enterWebview(context, vipMobilePayUrl);
    }

    /**
     * Converts the page's return code into a numeric state for the listener: "success" gives 1,
     * "failure" gives 2, and anything else, including null, gives 4.
     */
    void webviewPayFinish(String jsReturnCode, String mWebViewPayID) {
        if (payProcessListener == null) {
            return;
        }
        int tag_local_state = 4;
        if ("success".equals(jsReturnCode)) {
            tag_local_state = 1;
        } else if ("failure".equals(jsReturnCode)) {
            tag_local_state = 2;
        } else {
            tag_local_state = 4;
        }
        payProcessListener.onPayResult(tag_local_state, mWebViewPayID);
        // Clears the listener after one delivery, so a second finish call for the same payment is
        // ignored.
        payProcessListener = null;
    }

    public void syncDataConfig(int platform, HashMap<String, String> params) {
        requestHandler.dispatchAccountAction(platform, params);
    }

    public boolean CheckNetConnect() {
        return true;
    }
    public void InitShared(String name, String pw) {

    }
}
