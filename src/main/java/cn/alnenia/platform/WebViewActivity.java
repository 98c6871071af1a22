package cn.alnenia.platform;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import cn.alnenia.platform.util.LogUtil;
import cn.alnenia.platform.util.StringUtil;

import com.game.zghmj.huawei.R;
import com.game.zghmj.instance.LoginProcessListener;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;

public class WebViewActivity extends Activity implements View.OnClickListener, LoginProcessListener {
    /**
     * Both come from the query of a PAY_RESULT command and stay null until one arrives.
     */
    private String payMessage;
    private String payType;

    private WebView webView;
    private TextView titleView;
    private ProgressBar loadingBar;
    private Button backButton;
    private Button refreshButton;
    private Button stopButton;
    private ProgressDialog loginDialog;

    /**
     * Decoded redirect target from an ACCOUNT_SESSION_INVALID command, reloaded with the session
     * ID after a successful login.
     */
    private String url;
    private String startUrl;

    /**
     * True only for an http or https URL whose host equals the start URL's host, ignoring case. A
     * target with the same host in upper case passes, while a different host, a file URL or an
     * empty string fails.
     */
    private boolean hasStartHost(String target) {
        if (TextUtils.isEmpty(startUrl) || TextUtils.isEmpty(target)) return false;
        Uri start = Uri.parse(startUrl);
        Uri uri = Uri.parse(target);
        String scheme = uri.getScheme();
        String host = uri.getHost();
        return ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme))
                && host != null && host.equalsIgnoreCase(start.getHost());
    }

    /**
     * The stop button appears with the progress bar, and the refresh button takes its place when
     * nothing is loading.
     */
    private void setLoadingVisible(boolean visible) {
        loadingBar.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        stopButton.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        refreshButton.setVisibility(visible ? View.INVISIBLE : View.VISIBLE);
    }

    private boolean handleSchemeUrl(String url) {
        if (url != null && url.startsWith("sccmd://")) {
            int urlSlashIndex = url.indexOf("/", 8);
            String urlType = url.substring(8, urlSlashIndex);
            if ("ACCOUNT_SESSION_INVALID".equals(urlType)) {
                // Everything after the first "url=" is taken as the percent-encoded target, and it
                // is stored in the field, not the parameter.
                int urlParamIndex = url.indexOf("url=") + 4;

                String u = url.substring(urlParamIndex);
                try {
                    this.url = URLDecoder.decode(u, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    this.url = null;
                    LogUtil.logThrowable(e);
                }

                loginDialog = ProgressDialog.show(this, "提示", "登录中，请稍候。。。", false, false);
                loginDialog.setCanceledOnTouchOutside(false);
                // This activity is passed as the LoginProcessListener, and onLoginResult dismisses
                // the dialog shown above.
                Platform.getInstance().loginWebview(this);
            } else if ("PAY_RESULT".equals(urlType)) {
                // Once a payment has been recorded as success, later PAY_RESULT commands are
                // ignored, so the success is not overwritten.
                if("success".equals(payType)){
                    return true;
                }
                // For a command ending in /?type=fail&msg=x, the query type=fail&msg=x gives
                // payType "fail" and payMessage "x".
                int index = url.indexOf("?");
                HashMap<String, String> params = StringUtil.parseHttpQuery(url.substring(index + 1));
                payType = params.get("type");
                payMessage = params.get("msg");
            }
            return true;
        }
        return false;
    }

    @Override
    public void finish() {
        // Runs on every close, including the Back button and a failed layout inflation, so the
        // values may be null.
        Platform.getInstance().webviewPayFinish(payType, payMessage);
        super.finish();
    }

    @Override
    public void onLoginResult(int action, int type, String description) {
        try {
            if (loginDialog != null) {
                loginDialog.dismiss();
            }
        }catch (Exception e){

        }
        // Action 1 reloads the stored target, action 3 shows the network error, and any other
        // action shows the description if there is one.
        switch(action) {
            case 1:
                // The session ID is only appended to a stored target on the same host as the start
                // page; otherwise nothing is loaded.
                if (TextUtils.isEmpty(url) || !hasStartHost(url)) return;
                String sessionID = Platform.getInstance().getSessionID();
                StringBuilder urlBuilder = new StringBuilder(url);
                // "?" starts the query, or "&" adds to one the URL already has, unless it ends with "?".
                if (!url.endsWith("?")) {
                    urlBuilder.append(url.contains("?") ? "&" : "?");
                }
                // A target ending in ?a=1 becomes ?a=1&sessionid= followed by the ID.
                urlBuilder.append("sessionid=").append(sessionID);
                webView.loadUrl(urlBuilder.toString());
                break;
            case 3:
                // Posted to the UI thread because the Toast must be created there.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(WebViewActivity.this, R.string._98_toast_network_error, Toast.LENGTH_SHORT).show();
                    }
                });

                break;
            default:
                if (TextUtils.isEmpty(description)) return;
                Toast.makeText(this, description, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onClick(View v) {
        if (v == backButton) {
            finish();
        } else if (v == refreshButton) {
            webView.reload();
        } else if (v == stopButton) {
            webView.stopLoading();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View contentView = null;
        try {
            // Inflation errors are logged and turned into a null view, which is handled just
            // below.
            contentView = this.getLayoutInflater().inflate(R.layout._98_webview, null);
        } catch (Throwable throwable) {
            LogUtil.logThrowable(throwable);
        }
        if (contentView == null) {
            Toast.makeText(this, R.string._98_error_exception, Toast.LENGTH_LONG).show();
            finish();
            // Returning here skips initViews, which needs the views from the layout.
            return;
        }
        setContentView(contentView);
        initViews();
    }

    protected void initViews() {
        String url = "";
        Intent intent = getIntent();
        if (intent != null) {
            Bundle args = intent.getExtras();
            if (args != null) {
                url = args.getString("url");
            }
        }
        // Kept as the reference host for hasStartHost; it stays empty when the Intent has no
        // extras.
        startUrl = url;
        titleView = (TextView) findViewById(R.id.title);
        titleView.setText("");

        // The forward and back buttons are hidden, so this screen has no history navigation.
        findViewById(R.id.webview_forward).setVisibility(View.INVISIBLE);
        findViewById(R.id.webview_back).setVisibility(View.INVISIBLE);

        refreshButton = (Button) findViewById(R.id.webview_refresh);
        refreshButton.setOnClickListener(this);
        stopButton = (Button) findViewById(R.id.webview_stop);
        stopButton.setOnClickListener(this);
        backButton = (Button) findViewById(R.id.navigation_back);
        backButton.setOnClickListener(this);
        loadingBar = (ProgressBar) findViewById(R.id.waiting);
        webView = (WebView) findViewById(R.id.web);
        WebSettings settings = webView.getSettings();
        settings.setAllowFileAccess(true);
        settings.setBuiltInZoomControls(true);
        settings.setCacheMode(WebSettings.LOAD_NORMAL);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setJavaScriptEnabled(true);
        settings.setLightTouchEnabled(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setNeedInitialFocus(true);
        settings.setPluginState(WebSettings.PluginState.ON);
        settings.setSupportZoom(true);
        settings.setUseWideViewPort(false);
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public void onLoadResource(WebView view, String url) {
                LogUtil.logFormatted("WebView", "onLoadResource:%s", url);
                // Each resource except a favicon shows the loading state and schedules it to hide
                // after 2000 ms, so the indicator clears even when several resources load.
                if (!url.contains("favicon.ico")) {
                    setLoadingVisible(true);
                    loadingBar.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            setLoadingVisible(false);
                        }
                    }, 2000);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                setLoadingVisible(false);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LogUtil.logFormatted("WebView", "shouldOverrideUrlLoading:%s", url);

                // sccmd commands are consumed here, and all other URLs get the default
                // WebViewClient handling.
                if (WebViewActivity.this.handleSchemeUrl(url)) {
                    return true;
                }

                return super.shouldOverrideUrlLoading(view, url);
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, final String message, final JsResult result) {
                // Page alerts appear as a native dialog titled with the current page title.
                AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
                builder.setIcon(android.R.drawable.ic_dialog_info);
                builder.setTitle(titleView.getText());
                builder.setMessage(message);
                // The dialog cannot be cancelled, so OK, which calls confirm, is the only way to
                // release the paused script.
                builder.setCancelable(false);
                builder.setPositiveButton(R.string._98_btn_ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        result.confirm();
                    }
                });
                builder.show();
                return true;
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                titleView.setText(title);
            }
        });
        // The loading state starts hidden; onLoadResource shows it as soon as resources arrive.
        webView.loadUrl(url);
        setLoadingVisible(false);
    }
}
