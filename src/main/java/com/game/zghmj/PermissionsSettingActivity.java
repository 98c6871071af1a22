/*
 * Shows a permission notice whose message and two button texts come from the launching intent's
 * extras. The first button closes the screen. The second opens this app's page in system settings
 * and then closes the screen. With the isAccount extra true, the screen also requests any
 * phone-state and storage permissions not yet granted. In that mode it calls Platform's
 * OnApplyPermissonsCallBack when the request returns or the first button is pressed, and it ends
 * the whole process, rather than just closing, when settings is opened.
 */
package com.game.zghmj;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Process;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.alnenia.platform.Platform;

import com.game.zghmj.huawei.R;

import java.util.ArrayList;
import java.util.List;

public class PermissionsSettingActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_permissions_setting);

        // Missing extras give null strings, and isAccount defaults to false. That is the plain
        // mode, where neither button touches Platform and no permission is requested.
        String info = getIntent().getStringExtra("info");
        String channelInfo = getIntent().getStringExtra("channelInfo");
        String okInfo = getIntent().getStringExtra("okInfo");
        final boolean isAccount = getIntent().getBooleanExtra("isAccount", false);


        TextView content = findViewById(R.id.content);
        content.setText(info);

        Button btn_channels = findViewById(R.id.btn_channel);
        btn_channels.setText(channelInfo);
        btn_channels.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isAccount)
                {
                    Platform.getInstance().OnApplyPermissonsCallBack();
                }

                finish();
            }
        });

        Button btn_ok = findViewById(R.id.btn_ok);
        btn_ok.setText(okInfo);
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //data协议要获取的数据内容为应用详情的参数
                Intent intent = new Intent();
                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                intent.setData(Uri.parse("package:" + getPackageName()));
                // NEW_TASK starts settings in its own task. NO_HISTORY and EXCLUDE_FROM_RECENTS
                // keep that page out of the back stack and the recents list once the user leaves
                // it.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                startActivity(intent);

                if (isAccount)
                {
                    // Killing the process ends every screen of the app, not just this one.
                    // Settings has already been handed the intent by this point.
                    Process.killProcess(Process.myPid());
                }
                else
                {
                    finish();
                }
            }
        });

        if (isAccount) {
            List<String> permissionList = new ArrayList<>();

            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED){
                permissionList.add(Manifest.permission.READ_PHONE_STATE);
            }
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED){
                permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }

            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED){
                permissionList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            }

            // Nothing is requested when all three permissions are already granted. In that case no
            // result callback arrives, and the screen waits for a button press.
            if (permissionList.size() > 0)
            {
                // Request code 10000 ties the answer to onRequestPermissionsResult below.
                androidx.core.app.ActivityCompat.requestPermissions(PermissionsSettingActivity.this, permissionList.toArray(new String[permissionList.size()]), 10000);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Back sends the whole task to the background instead of finishing this screen.
                // Returning true stops the default back handling.
                PermissionsSettingActivity.this.moveTaskToBack(true);
                return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRequestPermissionsResult (int requestCode, String[] permissions, int[] grantResults)
    {
        if (requestCode == 10000) {
            int result = android.content.pm.PackageManager.PERMISSION_GRANTED;
            for (int gr : grantResults) {
                // Check if request is granted or not
                if (gr != result) {
                    break;
                }
            }

            // The callback and finish follow for every grant outcome. Platform is told that the
            // request ended, not whether it was granted.
            Platform.getInstance().OnApplyPermissonsCallBack();
            finish();
        }
    }
}
