/*
 * Hosts the main tab screen: five fragments are placed in a content container and switched by the
 * tab RadioGroup, while the signed-in user's id, icon and nickname arrive as intent extras. Those
 * extras are stored under "user_info" in the DataCache, and a non-empty id triggers a
 * getExpertBaseInfo request. The MineFragment and ExpertFragment are captured as UserInfoListener
 * callbacks when they attach. They are then told of user changes when a session user is first
 * found on resume, and they are passed to UserSession when request 51 returns user data. The
 * cached entry is replaced when a new intent brings fresh extras and removed on destroy.
 */
package com.pridavio.expert.recommend.app.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.pridavio.expert.recommend.app.R;
import com.pridavio.expert.recommend.app.listener.UserInfoListener;
import com.pridavio.expert.recommend.app.base.BaseActivity;
import com.pridavio.expert.recommend.app.fragment.CompetitionThreeFragment;
import com.pridavio.expert.recommend.app.fragment.ExpertFragment;
import com.pridavio.expert.recommend.app.fragment.MineFragment;
import com.pridavio.expert.recommend.app.fragment.RankingThreeFragment;
import com.pridavio.expert.recommend.app.fragment.SuperiorThreeFragment;
import com.pridavio.expert.recommend.app.model.UserBaseInfo;
import com.pridavio.expert.recommend.app.network.ApiClient;
import com.pridavio.expert.recommend.app.util.FragmentTabSwitcher;
import com.pridavio.expert.recommend.app.util.UserSession;
import de.greenrobot.event.EventBus;
import cache.disk.store.DataCache;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class IndexActivity extends BaseActivity {

    private DataCache dataCache = null;
    private ArrayList<Fragment> fragments = null;
    private long lastBackTime;
    private String userId = null;
    private UserInfoListener mineWinCallback, expertCallback;

    String iconUrl = null, nickName = null;
    private RadioGroup tabRadioGroup;
    UserBaseInfo.UserInfo userInfo;

    /**
     * Builds a launch intent with no extras, so initView finds no bundle and leaves the cache and
     * user fields untouched.
     */
    public static Intent createIntent(Context ctx) {
        return new Intent(ctx, IndexActivity.class);
    }

    /**
     * Packs the user under the keys USERID, ICONURL and NICKNAME, the same keys that initView and
     * onNewIntent read back.
     */
    public static Intent createUserIntent(Context ctx, String userId, String iconUrl, String userName) {
        Intent intent = new Intent(ctx, IndexActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("USERID", userId);
        bundle.putString("ICONURL", iconUrl);
        bundle.putString("NICKNAME", userName);
        intent.putExtras(bundle);
        return intent;
    }

    /**
     * 第一次点击跳出提示，2s内执行第二次，退出
     */
    @Override
    public void onBackPressed() {
        // lastBackTime starts at 0, so the first press always shows the toast. For example, a
        // press at 10000 ms records that time; a second press at 11500 ms (1500 apart) ends the
        // process, while one at 12500 ms (2500 apart) shows the toast again and restarts the
        // window.
        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis - lastBackTime > 2000) {
            Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
            lastBackTime = currentTimeMillis;
        } else {
            android.os.Process.killProcess(android.os.Process.myPid());
        }
    }

    /**
     * MineFragment and FragmentTabSwitcher both take tabRadioGroup, so this depends on initView
     * having found it first; the switcher is only constructed here and not kept in a field.
     */
    private void setupFragments() {
        ExpertFragment expert = new ExpertFragment();
        SuperiorThreeFragment superior = new SuperiorThreeFragment();
        RankingThreeFragment ranking = new RankingThreeFragment();
        CompetitionThreeFragment competition = new CompetitionThreeFragment();
        MineFragment mineWin = new MineFragment(tabRadioGroup);
        fragments = new ArrayList<>();
        fragments.add(expert);
        fragments.add(superior);
        fragments.add(ranking);
        fragments.add(competition);
        fragments.add(mineWin);
        new FragmentTabSwitcher(fragments, R.id.fl_content, getSupportFragmentManager(), tabRadioGroup);
    }

    @Override
    protected void initData() {
        setupFragments();
    }

    @Override
    protected void initView() {
        // mACache is the cache field used by every other method here; it must be set before any
        // extras are written to it.
        mACache = DataCache.get(mContext);
        tabRadioGroup = (RadioGroup) findViewById(R.id.rgro_act_index_tab);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            userId = bundle.getString("USERID");
            iconUrl = bundle.getString("ICONURL");
            nickName = bundle.getString("NICKNAME");
            // The UserInfo is cached even when some extras are absent, in which case getString
            // yields null for those fields.
            mACache.put("user_info", new UserBaseInfo.UserInfo(userId, nickName, iconUrl));
            // A null or empty id skips the network lookup but still leaves the cache entry in
            // place.
            if (!TextUtils.isEmpty(userId)) loadExpertInfo(userId);
        }
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void setListener() {
    }

    @Override
    protected int setContentView() {
        return R.layout.act_index;
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the user_info entry written by initView or onNewIntent and clears the reference.
        if (mACache != null) {
            mACache.remove("user_info");
            mACache = null;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent is needed so that the getIntent call below returns this new intent rather than
        // the one that first launched the activity.
        setIntent(intent);
        Log.i("info", "*** IndexActivity onNewIntent ***");
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            if (mACache != null) {
                // The old entry is removed before the new user is written under the same key.
                mACache.remove("user_info");
            }
            userId = bundle.getString("USERID");
            iconUrl = bundle.getString("ICONURL");
            nickName = bundle.getString("NICKNAME");
            mACache.put("user_info", new UserBaseInfo.UserInfo(userId, nickName, iconUrl));
            if (!TextUtils.isEmpty(userId)) loadExpertInfo(userId);
            // Posted on the default EventBus only after the new user is cached and the lookup has
            // started; subscribers to String events receive it.
            EventBus.getDefault().post("successfulRegister");
        } else {
            Log.i("info", "*** IndexActivity bundle is null ***");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only successful results for request code 51 are handled. The listeners attached so far
        // are collected, skipping null ones, and passed with the result data to
        // UserSession.saveUserInfo.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 51:
                    ArrayList<UserInfoListener> callbacks = new ArrayList<>();
                    if (mineWinCallback != null) {callbacks.add(mineWinCallback);}
                    if (expertCallback != null) {callbacks.add(expertCallback);}
                    UserSession.saveUserInfo(this, data, callbacks);
                    break;
            }
        }
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        // These references are set only as the fragments attach; until then, the null checks in
        // onResume and onActivityResult skip them.
        if(fragment instanceof MineFragment){
            mineWinCallback = (UserInfoListener) fragment;
        }
        if(fragment instanceof ExpertFragment){
            expertCallback = (UserInfoListener) fragment;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // userInfo is read from UserSession only while it is still null. Once it is found, the
        // listeners are notified that one time, and later resumes do nothing even if the session
        // changes.
        if (userInfo == null) {
            userInfo = UserSession.getUserInfo(this);
            if (userInfo != null) {
                if (mineWinCallback != null) {mineWinCallback.onUserInfochanged();}
                if (expertCallback != null) {expertCallback.onUserInfochanged();}
            }
        }
    }

    /**
     * The user id from the extras is sent as expertsName, and UserInfoLoadCallback gets this
     * activity and the same name to handle the reply.
     */
    private void loadExpertInfo(String expertsName) {
        Map<String, Object> params = new HashMap<>();
        params.put("expertsName", expertsName);
        ApiClient requester = new ApiClient(this.mContext);
        requester.requestData("expertService,getExpertBaseInfo", params, new UserInfoLoadCallback(this, expertsName));
    }
}
