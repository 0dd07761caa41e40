/*
 * Shows a list of phone numbers in a text field, imports numbers from picked files into a local
 * table, and places calls. On start, processLogic reads the stored rows on a worker thread, and
 * MyHandler shows them as message 1. Picking files (storage permission, then the choice dialog,
 * then FilePickerActivity) reads their text on a thread. MyHandler message 0 then replaces the
 * table with that text and runs NumCheckTask, which extracts mobile numbers, stores them and opens
 * DialActivity. The isNew flag and lock() record whether the field holds free input or the stored
 * list, and NUM_DATA_CHANGE events on EventBus reload the list.
 */
package com.dorromex.xdkhgl.ui.dial;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dorromex.greendao.gen.DaoSession;
import com.dorromex.greendao.gen.PhoneNumTempDao;
import com.dorromex.stubpicker.FilePickerActivity;
import com.dorromex.xdkhgl.R;
import com.dorromex.xdkhgl.XdkhglApplication;
import com.dorromex.xdkhgl.base.BaseFragment;
import com.dorromex.xdkhgl.entity.PhoneNumTemp;
import com.dorromex.xdkhgl.net.JsonCallback;
import com.dorromex.xdkhgl.net.LazyResponse;
import com.dorromex.xdkhgl.net.OkGoRequest;
import com.dorromex.xdkhgl.ui.mine.login.LoginActivity;
import com.dorromex.xdkhgl.ui.mine.login.LoginBean;
import com.dorromex.xdkhgl.ui.more.WebViewCommonActivity;
import com.dorromex.xdkhgl.util.Constants;
import com.dorromex.xdkhgl.util.common.DateHelper;
import com.dorromex.xdkhgl.util.common.PhoneNumHelper;
import com.dorromex.xdkhgl.util.currency.EmptyUtils;
import com.dorromex.xdkhgl.util.currency.FileUtils;
import com.lzy.okgo.model.HttpParams;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.greendao.query.QueryBuilder;

public class DialFragment extends BaseFragment {
    private static final int PERMISSIONS_EXTERNAL_STORAGE = 1;
    /**
     * True while the field holds typed or freshly imported text; false once a stored list is shown
     * or NumCheckTask has found numbers. startCall only rejects empty text while this is true.
     */
    private boolean isNew = true;
    /**
     * Landline form: 0 plus two digits, a dash and eight digits, or 0 plus three digits, a dash
     * and seven or eight digits, each with an optional dash and one to four digit extension; e.g.
     * "010-12345678-12" matches the first branch.
     */
    private static Pattern PHONE_PATTERN = Pattern.compile("(0\\d{2}-\\d{8}(-\\d{1,4})?)|(0\\d{3}-\\d{7,8}(-\\d{1,4})?)");
    /**
     * Eleven-digit mobile numbers: a three-digit prefix from the listed sets followed by eight
     * digits, e.g. "13812345678" through 13[0-9]. There are no anchors, so find() picks numbers
     * out of longer text.
     */
    private static Pattern MOBILE_PHONE_PATTERN = Pattern.compile("((13[0-9])|(14[57])|(15([0-3]|[5-9]))|(17([013]|[5-8]))|(166)|(18[0-9])|(19[89]))\\d{8}");
    Unbinder unbinder;
    @BindView(R.id.head_text)
    TextView headText;
    @BindView(R.id.dial_imd_btn)
    Button dialImdBtn;
    @BindView(R.id.dial_input_et)
    EditText dialInputEt;
    @BindView(R.id.head_right_btn_ly)
    LinearLayout headRightBtnLy;
    DaoSession daoSession;
    PhoneNumTempDao numTempDao;
    @BindView(R.id.num_sum_tv)
    TextView numSumTv;
    @BindView(R.id.left_btn_ly)
    LinearLayout leftBtnLy;
    @BindView(R.id.right_btn_ly)
    LinearLayout rightBtnLy;
    @BindView(R.id.lock_tips_ly)
    LinearLayout lockTipsLy;
    public ProgressDialog progressDialog;
    /**
     * Created with the fragment, so it posts to that thread's looper; the worker threads send it
     * their results so that views are touched there only.
     */
    MyHandler handler = new MyHandler();
    /**
     * Written by the worker in processLogic and read by MyHandler case 1 to show the count.
     */
    List<PhoneNumTemp> ptlist;


    @Override
    protected void processLogic() {
        daoSession = XdkhglApplication.getInstance().getDaoSession();
        numTempDao = daoSession.getPhoneNumTempDao();
        // The query runs off the UI thread, and its result goes back to the handler as text in a
        // Bundle.
        new Thread(new Runnable() {
            @Override
            public void run() {
                QueryBuilder<PhoneNumTemp> qb=numTempDao.queryBuilder();
                // Rows tagged 2 are left out; NumCheckTask stores new rows with tag 0, so fresh
                // imports are included.
                qb.where(PhoneNumTempDao.Properties.Tag.notIn(2));
                ptlist=qb.list();
                StringBuilder sb = new StringBuilder();
                if(ptlist!=null&&ptlist.size()>0){

                    for(PhoneNumTemp numTemp:ptlist){
                        sb.append(numTemp.getPhone());
                        // Each number is followed by a newline, so the text ends with one; with no
                        // rows the text is "", which case 1 ignores.
                        sb.append("\n");
                    }
                }
                Message message=new Message();
                message.what=1;
                Bundle bundle=new Bundle();
                bundle.putString("data",sb.toString());
                message.setData(bundle);
                handler.sendMessage(message);
            }
        }).start();
    }

    @Override
    public View getLayout(LayoutInflater inflater) {
        return inflater.inflate(R.layout.dial_layout, null);
    }

    @Override
    protected void findViewById(View view) {
        super.findViewById(view);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Registration here and removal in onDestroyView keep events within the bound-view
        // lifetime, since onMessageEvent writes to the bound views.
        unbinder = ButterKnife.bind(this, rootView);
        EventBus.getDefault().register(this);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound view fields are null, which is why MyHandler null-checks numSumTv
        // and dialInputEt.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.dial_imd_btn, R.id.head_right_btn_ly, R.id.left_btn_ly, R.id.right_btn_ly})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dial_imd_btn:
                LoginBean info = XdkhglApplication.getInstance().getUserinfo();
                // A buy flag of "1" sends a server re-check before calling. Returned data "1"
                // stores the flag and calls, any other value shows a toast, and a request error
                // opens the login screen. Without the flag the call starts at once.
                if (info != null && "1".equals(info.getBuy_app())) {
                    HttpParams params = new HttpParams();
                    params.put("token", info.getToken());
                    OkGoRequest.post("https://api.example/Api/Member/buy_app", "buy_app", params, new JsonCallback<LazyResponse<String>>() {
                        @Override
                        public void onSuccess(LazyResponse<String> stringLazyResponse, Call call, Response response) {
                            super.onSuccess(stringLazyResponse, call, response);
                            String s = stringLazyResponse.getData();
                            if (s.equals("1")) {
                                info.setBuy_app(s);
                                XdkhglApplication.getInstance().setUserinfo(info);
                                startCall();
                            } else {
                                Toast.makeText(getActivity(), "账号购买状态异常", Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                            gotoActivity(LoginActivity.class);
                        }
                    });
                } else {
                    startCall();
                }

                break;
            case R.id.head_right_btn_ly:
                Intent intent = new Intent(getActivity(), WebViewCommonActivity.class);
                intent.putExtra("title", "用户帮助");
                intent.putExtra("url", "http://api.example/Api/Index/help");
                startActivity(intent);
                break;
            case R.id.left_btn_ly:
                // The file picker needs storage access; when it is missing, the request result
                // arrives in onRequestPermissionsResult with this code.
                if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSIONS_EXTERNAL_STORAGE);
                } else {
                    showFileDialog();
                }
                break;
            case R.id.right_btn_ly:
                showConfirmDialog();
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == PERMISSIONS_EXTERNAL_STORAGE) {
            // Only one permission was requested, so the first result decides.
            if (grantResults != null && grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                showFileDialog();
                // Runs after the dialog is shown, once the permission is granted.
                FileUtils.createOrExistsFile(Constants.CHECK_FILE_PATH);
            } else {
                // Show some hints to let user know why this permission is needed.
                Toast.makeText(getActivity(), "请开启应用读取存储权限", Toast.LENGTH_SHORT).show();
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    private void startCall() {
        try {
            String str = dialInputEt.getText().toString();

           // ACTION_CALL dials at once with the raw field text. In free-input mode empty text gets
           // a toast; otherwise the newline-joined stored list is passed as it is. Any exception
           // from startActivity, such as a missing call permission, is printed and no call is
           // made.
           if (isNew){
               if(EmptyUtils.isNotEmpty(str)){
                   Intent myCallIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + str));
                   myCallIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                   startActivity(myCallIntent);
               }else {
                   Toast.makeText(getActivity(),"内容为空无法处理",Toast.LENGTH_SHORT).show();
               }
           }else {
               Intent myCallIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + str));
               myCallIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
               startActivity(myCallIntent);
           }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showFileDialog() {
        // Bottom dialog with two choices, each opening FilePickerActivity at a fixed folder under
        // external storage with the same request code; the chosen paths come back in
        // onActivityResult.
        Dialog mDialog = new Dialog(getActivity(), R.style.my_dialog);
        LinearLayout root = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.select_file_from, null);
        LinearLayout ly1 = root.findViewById(R.id.select_from_qq_ly);
        LinearLayout ly2 = root.findViewById(R.id.select_from_wx_ly);
        ly1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                startActivityForResult(new Intent(getActivity(), FilePickerActivity.class).putExtra("path", Environment.getExternalStorageDirectory() + "/tencent/QQfile_recv"), Constants.REQUESTCODE_FROM_FRAGMENT);
            }
        });
        ly2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                startActivityForResult(new Intent(getActivity(), FilePickerActivity.class).putExtra("path", Environment.getExternalStorageDirectory() + "/tencent/MicroMsg/Download"), Constants.REQUESTCODE_FROM_FRAGMENT);
            }
        });
        setDialog(mDialog, root, 2);
    }

    /**
     * Type 1 centres the dialog and any other type anchors it to the bottom; it is sized to the
     * full screen width.
     */
    private void setDialog(Dialog mDialog, ViewGroup root, int type) {
        mDialog.setContentView(root);
        Window dialogWindow = mDialog.getWindow();
        if (type == 1) {
            dialogWindow.setGravity(Gravity.CENTER);
        } else {
            dialogWindow.setGravity(Gravity.BOTTOM);
        }
        dialogWindow.setWindowAnimations(R.style.dialog_style);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        lp.y = -20;
        lp.width = getResources().getDisplayMetrics().widthPixels; // 宽度
        // measure(0, 0) uses UNSPECIFIED for both sides, so the measured height is the content's
        // natural height, which becomes the window height.
        root.measure(0, 0);
        lp.height = root.getMeasuredHeight();
        lp.alpha = 9.0f; // 透明度
        dialogWindow.setAttributes(lp);
        mDialog.setCancelable(true);
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.show();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the picker's own request with RESULT_OK is handled; the data must then carry a
        // "paths" list.
        if (resultCode == Activity.RESULT_OK && requestCode == Constants.REQUESTCODE_FROM_FRAGMENT) {
            List<String> list = data.getStringArrayListExtra("paths");
            // The reading-style progress dialog stays up until MyHandler case 0 dismisses it.
            setPro(1);
            if (progressDialog != null) {
                progressDialog.show();
            }

            // One thread reads every picked file in turn, so a single message carries all their
            // text and the table is replaced once.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    StringBuilder str = new StringBuilder();
                    for (String s : list) {
                        String text = PhoneNumHelper.getNum(getActivity(), s);
                        if (text != null) {
                            // Texts are joined with a newline only between them, and null results
                            // are skipped; "a" and "b" become "a\nb".
                            str.append(str.length() > 0 ? "\n" : "").append(text);
                        }
                    }
                    Message message = new Message();
                    message.what = 0;
                    Bundle bundle = new Bundle();
                    bundle.putString("num", str.toString());
                    message.setData(bundle);
                    handler.sendMessage(message);
                }
            }).start();
        }
    }

    private void showConfirmDialog() {
        String message = "确定要清空旧名单录入新名单吗?";
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("提示").setMessage(message);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                try {
                    // Empties the whole table and returns the field to editable free-input mode.
                    numTempDao.deleteAll();
                    isNew = true;
                    dialInputEt.setText(null);
                    numSumTv.setText(null);
                    lock(false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        AlertDialog dialog = builder.create();
        // Not cancelable, so only the two buttons close it.
        dialog.setCancelable(false);
        dialog.show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Constants.DATA_STATE state) {
        try {
            switch (state) {
                case NUM_DATA_CHANGE:
                    dialInputEt.setText(null);
                    QueryBuilder<PhoneNumTemp> qb=numTempDao.queryBuilder();
                    qb.where(PhoneNumTempDao.Properties.Tag.notIn(2));
                    List<PhoneNumTemp> list=qb.list();
                    StringBuilder sb = new StringBuilder();
                    if(list!=null&&list.size()>0){
                        for(PhoneNumTemp numTemp:list){
                            sb.append(numTemp.getPhone());
                            sb.append("\n");
                        }
                        numSumTv.setText("共" + list.size() + "个号码");
                        dialInputEt.setText(sb.toString());
                        lock(true);
                    }
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a new dialog on each call, replacing the field; type 1 shows the reading message and
     * any other type the processing one. Callers show it themselves.
     */
    private void setPro(int type) {
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.setCanceledOnTouchOutside(false);//点击提示框以外的地方 不让它提示框消失
        if (type == 1) {
            progressDialog.setMessage("数据读取中...");
        } else {
            progressDialog.setMessage("数据处理中...");
        }

        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
    }

    /**
     * Collects every non-overlapping mobile match in order, keeping duplicates; empty input gives
     * an empty list. For "x13812345678,15912345678" the result holds both numbers.
     */
    public ArrayList<String> checkCellphoneNum(String str) {
        ArrayList<String> strList = new ArrayList<>();
        if (EmptyUtils.isNotEmpty(str)) {
            Matcher matcher = MOBILE_PHONE_PATTERN.matcher(str);
            while (matcher.find()) {
                strList.add(matcher.group());
            }
        }
        return strList;
    }

    public static void checkTelephoneNum(String str) {
        Matcher matcher = PHONE_PATTERN.matcher(str); // 获取matcher对象

        while (matcher.find()) {
        }

    }


    /**
     * Takes the combined text as its single argument. Extraction and inserts run in the
     * background, then the UI step dismisses the dialog and, when any numbers were found, opens
     * DialActivity.
     */
    class NumCheckTask extends AsyncTask<String, Integer, ArrayList<String>> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            setPro(2);
            progressDialog.show();
        }

        @Override
        protected ArrayList<String> doInBackground(String... strings) {
            String value = strings[0];
            ArrayList<String> strList = null;
            try {
                strList = checkCellphoneNum(value);
                if (strList != null && strList.size() > 0) {
                    for (String num : strList) {
                        // Each match becomes a row with tag 0 and the current date stamp.
                        PhoneNumTemp temp = new PhoneNumTemp();
                        temp.setPhone(num);
                        temp.setTag(0);
                        temp.setDate(DateHelper.nowToYmdStamp());
                        numTempDao.insertOrReplace(temp);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // An empty list means no matches; null is returned only if checkCellphoneNum itself
            // threw.
            return strList;
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
        }

        @Override
        protected void onPostExecute(ArrayList<String> list) {
            try {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                if (list != null && list.size() > 0) {
                    Toast.makeText(getActivity(), "共检测到" + list.size() + "个号码", Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent();
                    intent.setClass(getContext(), DialActivity.class);
                    startActivity(intent);
                    // The stored list now stands in for free input, so startCall no longer checks
                    // for empty text.
                    isNew = false;
                } else {
                    Toast.makeText(getActivity(), "未检测到有效号码", Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Applies worker-thread results on the main thread. Message 0 carries the text of all picked
     * files; message 1 carries the stored list from processLogic.
     */
    private class MyHandler extends Handler {

        public MyHandler() {
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Results that arrive after the fragment is detached are dropped.
            if (!isDetached()) {
                try {
                    switch (msg.what) {
                        case 0:
                            String num = msg.getData().getString("num");
                            // Non-empty text replaces the table and is shown unlocked as free
                            // input until NumCheckTask finishes.
                            if (EmptyUtils.isNotEmpty(num)) {
                                numTempDao.deleteAll();
                                isNew = true;
                                if (numSumTv != null) {
                                    numSumTv.setText(null);
                                }
                                if(dialInputEt!=null) {
                                    dialInputEt.setText(num);
                                    lock(false);
                                }

                            }
                            if (progressDialog != null) {
                                progressDialog.dismiss();
                            }
                            // Runs even when the text is empty; checkCellphoneNum then returns an
                            // empty list and the task reports that no numbers were found.
                            new NumCheckTask().execute(num);
                            break;
                        case 1:
                            String data = msg.getData().getString("data");
                            // A stored list is shown locked, and isNew is cleared so startCall
                            // passes it on without the empty check.
                            if(EmptyUtils.isNotEmpty(data)&&dialInputEt!=null){
                                dialInputEt.setText(data);
                                isNew = false;
                                lock(true);
                            }
                            if(ptlist!=null&&ptlist.size()>0&&numSumTv!=null){
                                numSumTv.setText("共"+ptlist.size()+"个号码");
                            }
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }
    }
    /**
     * When locked, the field cannot be edited and the tip layout is shown; unlocking reverses
     * both.
     */
    private void lock(boolean locked){
        if(locked){
            dialInputEt.setEnabled(false);
            lockTipsLy.setVisibility(View.VISIBLE);
        }else {
            dialInputEt.setEnabled(true);
            lockTipsLy.setVisibility(View.GONE);
        }

    }
}
