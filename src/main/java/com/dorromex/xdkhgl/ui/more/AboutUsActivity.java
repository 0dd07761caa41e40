/*
 * Shows an about screen with the app name and version, and lets the user check for a newer build.
 * Tapping the update row first makes sure write-external-storage permission is granted; once it
 * is, either right away or through onRequestPermissionsResult, checkForUpdate registers a listener
 * with PgyUpdateManager. That listener either offers an upgrade dialog that only its buttons can
 * close, or toasts that the app is already current. onDestroy undoes the registration.
 */
package com.dorromex.xdkhgl.ui.more;

import android.Manifest;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorromex.xdkhgl.R;
import com.dorromex.xdkhgl.util.currency.AppUtils;
import com.pgyersdk.javabean.AppBean;
import com.pgyersdk.update.PgyUpdateManager;
import com.pgyersdk.update.UpdateManagerListener;

public class AboutUsActivity extends AppCompatActivity {

    @BindView(R.id.head_btn1)
    Button headBtn1;
    @BindView(R.id.head_left_btn_ly)
    LinearLayout headLeftBtnLy;
    @BindView(R.id.head_text)
    TextView headText;
    @BindView(R.id.head_btn2)
    Button headBtn2;
    @BindView(R.id.head_right_btn_ly)
    LinearLayout headRightBtnLy;
    @BindView(R.id.head_center_title_ly)
    LinearLayout headCenterTitleLy;
    @BindView(R.id.version_name_tv)
    TextView versionNameTv;
    @BindView(R.id.check_update_ly)
    LinearLayout checkUpdateLy;

    /**
     * Request code that ties the permission request in onViewClicked to the matching branch in
     * onRequestPermissionsResult; results with any other code go to the superclass.
     */
    private static final int PERMISSIONS_EXTERNAL_STORAGE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        ButterKnife.bind(this);

        // INVISIBLE rather than GONE, so the empty right slot still takes up its space in the
        // header layout.
        headRightBtnLy.setVisibility(View.INVISIBLE);
        // The title is a fixed prefix followed by the app name that AppUtils looks up for this
        // package name.
        headText.setText("关于" + AppUtils.getAppName(this, "com.dorromex.xdkhgl"));
        versionNameTv.setText(AppUtils.getAppVersionName(this));
    }

    @OnClick({R.id.head_btn1, R.id.head_left_btn_ly, R.id.check_update_ly})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Both back controls fall through to the same finish call.
            case R.id.head_left_btn_ly:
            case R.id.head_btn1:
                finish();
                break;
            case R.id.check_update_ly:
                // When permission is missing, the first tap only asks for it, and the update check
                // waits until the permission callback reports a grant.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            PERMISSIONS_EXTERNAL_STORAGE);
                } else {
                    checkForUpdate();
                }
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        if (requestCode == PERMISSIONS_EXTERNAL_STORAGE) {
            // Only the first result is read because only one permission was requested; an empty or
            // null array counts as a denial and shows the toast.
            if (grantResults != null && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                checkForUpdate();
            } else {
                Toast.makeText(this, "请开启应用读取存储权限", Toast.LENGTH_SHORT).show();
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    private void checkForUpdate() {
        // Registers "crmApp" with a listener whose callbacks drive all the UI that follows a
        // check.
        PgyUpdateManager.register(AboutUsActivity.this, "crmApp", new UpdateManagerListener() {

            @Override
            public void onUpdateAvailable(final String result) {
                // The result string is parsed into an AppBean once, before the dialog is built,
                // and kept final so the positive button's handler can read its download URL.
                final AppBean appBean = getAppBeanFromString(result);

                final AlertDialog.Builder builder = new AlertDialog.Builder(AboutUsActivity.this);
                builder.setTitle("软件更新");
                builder.setMessage("发现新的软件版本需要升级更新");
                builder.setPositiveButton("立即升级", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Passes the parsed download URL to startDownloadTask, then closes the
                        // dialog.
                        startDownloadTask(
                                AboutUsActivity.this,
                                appBean.getDownloadURL());
                        dialog.dismiss();
                    }
                });

                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

                // Together with setCanceledOnTouchOutside(false), this means only one of the two
                // buttons can close the dialog; the back key and taps outside it do nothing.
                builder.setCancelable(false);
                AlertDialog mDialog = builder.create();
                mDialog.setCanceledOnTouchOutside(false);
                mDialog.show();

            }

            // Called instead of onUpdateAvailable when the check finds no newer version.
            public void onNoUpdateAvailable() {
                Toast toast = Toast.makeText(AboutUsActivity.this, "已经是最新版本", Toast.LENGTH_SHORT);
                toast.show();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the registration made by checkForUpdate when the screen is destroyed.
        PgyUpdateManager.unregister();
    }
}
