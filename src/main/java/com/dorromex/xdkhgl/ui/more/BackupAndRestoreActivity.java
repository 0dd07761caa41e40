/*
 * Lets a logged-in user upload the local database file to the server as a backup, and download the
 * server copy back over the local database. processLogic asks the server whether a backup exists
 * and sets the restore button, hint text and icon to match; after a successful upload, backup runs
 * that query again. Restore downloads into a temporary cache file, then swaps it in by moving the
 * current database aside, moving the download into its place, and then either deleting or
 * restoring the old copy. The downloadCallback field tracks a running download, and onBackPressed
 * blocks leaving while it is set.
 */
package com.dorromex.xdkhgl.ui.more;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorromex.xdkhgl.R;
import com.dorromex.xdkhgl.XdkhglApplication;
import com.dorromex.xdkhgl.base.BaseActivity;
import com.dorromex.xdkhgl.net.JsonCallback;
import com.dorromex.xdkhgl.net.LazyResponse;
import com.dorromex.xdkhgl.net.OkGoRequest;
import com.dorromex.xdkhgl.ui.dialog.CenterActionDialog;
import com.dorromex.xdkhgl.ui.mine.login.LoginActivity;
import com.dorromex.xdkhgl.ui.mine.login.LoginBean;
import com.dorromex.xdkhgl.util.currency.FileUtils;
import com.dorromex.xdkhgl.util.currency.ToastUtils;
import com.lzy.okgo.model.HttpParams;

import java.io.File;

import okhttp3.Call;
import okhttp3.Response;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class BackupAndRestoreActivity extends BaseActivity {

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
    @BindView(R.id.btn_backup)
    TextView btn_backup;
    @BindView(R.id.btn_restore)
    TextView btn_restore;
    @BindView(R.id.iv_b_r)
    ImageView iv_b_r;
    @BindView(R.id.tv_text)
    TextView tv_text;
    /**
     * Handle of the restore download: set by x.http().get, cleared in onFinished, and checked by
     * onBackPressed.
     */
    private Callback.Cancelable downloadCallback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_backup_restore);
        ButterKnife.bind(this);

        headText.setText("备份和恢复");
        headRightBtnLy.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void loadViewLayout() {

    }

    @Override
    protected void processLogic() {
        getFileInfo();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void getFileInfo() {
        LoginBean info = XdkhglApplication.getInstance().getUserinfo();
        // Without user info there is no token, so the status query is skipped after a toast and
        // the views keep their layout defaults.
        if (info == null) {
            ToastUtils.showShortToast("用户信息有误");
            return;
        }
        HttpParams httpParams = new HttpParams();
        httpParams.put("token", info.getToken());
        OkGoRequest.post("http://crm.example/Api/Member/getBackFile", this, httpParams, new JsonCallback<LazyResponse<String>>() {
            @Override
            public void onSuccess(LazyResponse<String> stringLazyResponse, Call call, Response response) {
                super.onSuccess(stringLazyResponse, call, response);
                // Status 1 means a backup exists: the restore button and restore icon are shown,
                // and the hint is hidden, so the text set just before it never appears. Any other
                // status shows the backup icon and the server's info message as the hint, and
                // hides restore.
                if (stringLazyResponse.getStatus() == 1) {
                    btn_restore.setVisibility(View.VISIBLE);
                    tv_text.setText("存在备份文件");
                    tv_text.setVisibility(View.GONE);
                    iv_b_r.setImageResource(R.mipmap.ic_hy);
                } else {
                    iv_b_r.setImageResource(R.mipmap.ic_bf);
                    tv_text.setVisibility(View.VISIBLE);
                    tv_text.setText(stringLazyResponse.getInfo());
                    btn_restore.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // Only an error message reporting a failed token check sends the user to login;
                // every other error gets only JsonCallback's own handling.
                if (e.getMessage().contains("token验证失败")) {
                    gotoActivity(LoginActivity.class);
                }
            }
        });

    }

    @OnClick({R.id.head_btn1, R.id.head_left_btn_ly, R.id.btn_backup, R.id.btn_restore})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.head_left_btn_ly:
            case R.id.head_btn1:
                finish();
                break;
            case R.id.btn_backup:
                // Both actions ask for confirmation first because each one overwrites data: backup
                // replaces the server copy and restore replaces the local database. Cancel does
                // nothing.
                CenterActionDialog dialog = new CenterActionDialog(ctx);
                dialog.setActionString("此操作将覆盖已备份数据,请确认", "确认", "取消");
                dialog.setActionListener(new CenterActionDialog.ActionLisenter() {
                    @Override
                    public void sureAction() {
                        backup();
                    }

                    @Override
                    public void cancelAction() {

                    }
                });
                dialog.show();
                break;
            case R.id.btn_restore:
                CenterActionDialog restoreDialog = new CenterActionDialog(ctx);
                restoreDialog.setActionString("此操作将覆盖本机数据,请确认", "确认", "取消");
                restoreDialog.setActionListener(new CenterActionDialog.ActionLisenter() {
                    @Override
                    public void sureAction() {
                        restore();
                    }

                    @Override
                    public void cancelAction() {

                    }
                });
                restoreDialog.show();
                break;
        }
    }

    private void restore() {
        LoginBean info = XdkhglApplication.getInstance().getUserinfo();
        if (info == null) {
            ToastUtils.showShortToast("用户信息有误");
            return;
        }
        String userid = info.getId();


        // The server copy is fetched by formatting the user id straight into the download path,
        // one file per id.
        String dburl = String.format("http://crm.example/Uploads/backup/%s.db", userid);
        RequestParams entity = new RequestParams(dburl);

        //应该先存到临时文件
        File cachedir = getExternalCacheDir();
        // Falls back to the internal cache when the external cache dir is null, missing or not
        // writable.
        if (cachedir == null || !cachedir.exists() || !cachedir.canWrite()) {
            cachedir = getCacheDir();
        }
        // Downloading into a temporary file leaves the live database untouched until the whole
        // file has arrived, so a failed or cancelled download changes nothing.
        final String catcheFile = cachedir.getAbsolutePath() + "/db.tmp";
        entity.setSaveFilePath(catcheFile);
        downloadCallback = x.http().get(entity, new Callback.ProgressCallback<File>() {
            @Override
            public void onWaiting() {
                ToastUtils.showShortToast("等待");
            }

            @Override
            public void onStarted() {//网络请求开始的时候回调
                ToastUtils.showShortToast("开始下载");
            }

            // Progress is current*100/total, for example 300 of 1200 bytes gives 25; a toast is
            // shown on every callback.
            @Override
            public void onLoading(long total, long current, boolean isDownloading) {//下载的时候不断回调的方法
                //当前进度和文件总大小
                ToastUtils.showShortToast("下载中:" + current * 100 / total + "%");
            }

            @Override
            public void onSuccess(File result) {

                // The same database path that backup uploads from.
                String appdbpath = XdkhglApplication.getInstance().getDatabaseFilePath(false);

                // The result of moving the current file aside is not checked. If the download then
                // moves into place, the .old copy is deleted and the application's DAO session is
                // reset. If not, .old is moved back so the device keeps its previous data.
                FileUtils.moveFile(appdbpath, appdbpath + ".old");
                boolean res = FileUtils.moveFile(catcheFile, appdbpath);
                if (res) {
                    FileUtils.deleteFile(appdbpath + ".old");
                    ToastUtils.showShortToast("恢复成功");
                    XdkhglApplication.getInstance().resetDaoSession(BackupAndRestoreActivity.this);
                } else {
                    FileUtils.moveFile(appdbpath + ".old", appdbpath);
                    ToastUtils.showShortToast("复制文件失败");
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ToastUtils.showShortToast(ex.getMessage());
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                ToastUtils.showShortToast(cex.getMessage());
            }

            // Runs after success, error or cancellation. It cancels the handle if it is not
            // already cancelled and nulls the field, which lets onBackPressed leave the screen
            // again.
            @Override
            public void onFinished() {//完成后的回调，无论成功还是失败都会执行

                if (!downloadCallback.isCancelled()) {
                    downloadCallback.cancel();
                }
                downloadCallback = null;
            }
        });
    }

    private void backup() {
        LoginBean info = XdkhglApplication.getInstance().getUserinfo();
        if (info == null) {
            ToastUtils.showShortToast("用户信息异常");
            return;
        }
        // Uploads the database file at the same path restore writes to, sent as the "file"
        // parameter along with the token.
        String dbpath = XdkhglApplication.getInstance().getDatabaseFilePath(false);
        HttpParams httpParams = new HttpParams();
        httpParams.put("token", info.getToken());
        httpParams.put("file", new File(dbpath));
        OkGoRequest.post("http://crm.example/Api/Member/upload_file", this, httpParams, new JsonCallback<LazyResponse<String>>() {
            @Override
            public void onSuccess(LazyResponse<String> stringLazyResponse, Call call, Response response) {
                super.onSuccess(stringLazyResponse, call, response);
                // Shows the server's message, then repeats the status query so the restore button
                // appears once a backup exists.
                ToastUtils.showShortToast(stringLazyResponse.getInfo());
                getFileInfo();
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                if (e.getMessage().contains("token验证失败")) {
                    gotoActivity(LoginActivity.class);
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // While downloadCallback is set and not cancelled, that is, from the start of a restore
        // download until onFinished, the back press is refused with a toast.
        if (downloadCallback != null && !downloadCallback.isCancelled()) {
            ToastUtils.showShortToast("下载未完成");
        } else {
            super.onBackPressed();
        }
    }
}
