package com.dorromex.xdkhgl.ui.more;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import com.dorromex.xdkhgl.R;
import com.dorromex.xdkhgl.XdkhglApplication;
import com.dorromex.xdkhgl.base.BaseFragment;
import com.dorromex.xdkhgl.ui.mine.login.LoginActivity;
import com.dorromex.xdkhgl.ui.mine.login.findpsw.FindPswActivity;
import com.dorromex.xdkhgl.ui.relationship.FestivalSetActivity;
import com.dorromex.xdkhgl.util.PreferencesUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * Fifth tab (fm_more): entries to login, password change, backup, festivals, feedback and about,
 * and log out.
 */
public class MoreFragment extends BaseFragment implements View.OnClickListener {
    private static final int[] ITEMS = {R.id.more_login_tv, R.id.more_change_psw_tv, R.id.more_backup_tv,
            R.id.more_festival_tv, R.id.more_feedback_tv, R.id.more_about_tv, R.id.more_logout_tv};

    @Override
    public View getLayout(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fragment_more, null);
    }

    @Override
    protected void findViewById(View view) {
        super.findViewById(view);
        for (int id : ITEMS) {
            view.findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    protected void processLogic() {
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.more_login_tv:
                gotoActivity(LoginActivity.class);
                break;
            case R.id.more_change_psw_tv:
                startActivity(new Intent(context, FindPswActivity.class).putExtra("FromType", 1));
                break;
            case R.id.more_backup_tv:
                gotoActivity(BackupAndRestoreActivity.class);
                break;
            case R.id.more_festival_tv:
                gotoActivity(FestivalSetActivity.class);
                break;
            case R.id.more_feedback_tv:
                gotoActivity(FeedBackActivity.class);
                break;
            case R.id.more_about_tv:
                gotoActivity(AboutUsActivity.class);
                break;
            case R.id.more_logout_tv:
                // MainActivity restarts the app on this message, which then opens the DEFAULT database.
                XdkhglApplication.getInstance().setUserinfo(null);
                PreferencesUtils.putString(context, "token", "");
                EventBus.getDefault().post(new LogoutMessage(1));
                break;
        }
    }
}
