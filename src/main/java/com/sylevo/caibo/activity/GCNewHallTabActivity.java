/*
 * A two-tab hall holding two GCNewHallActivity screens, created with codes 4 and 5, switched by a
 * radio group that remembers the last choice. initViews builds the intents and adds both tabs.
 * setupViews then attaches the radio group, reads the saved choice and checks the matching button.
 * A ReloadEvent starts this activity again.
 */
package com.sylevo.caibo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.sylevo.caibowin.R;
import com.sylevo.cp365.model.ReloadEvent;

public class GCNewHallTabActivity extends BaseTabActivity implements RadioGroup.OnCheckedChangeListener {
    Intent zucaiIntent, shuziIntent,buyTogetherIntent;

    RadioButton zucaiButton, shuziButton;

    byte checkedChoice = 1;

    int checkedId = -1;

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Each branch shows its tab and stores its code, 4 or 5, under gchallchoiceitem, which
        // setupViews reads on the next start.
        switch (checkedId) {
        case R.id.gcnewhall_tab_shuzi:
            tabHost.setCurrentTabByTag("tab_shuzicai");
            this.checkedId = R.id.gcnewhall_tab_shuzi;
            AppSettings.setSettingInt(getBaseContext(), "gchallchoiceitem", 4);
            break;
        case R.id.gcnewhall_tab_zucai:
            tabHost.setCurrentTabByTag("zucai");
            this.checkedId = R.id.gcnewhall_tab_zucai;
            AppSettings.setSettingInt(getBaseContext(), "gchallchoiceitem", 5);
            break;
        default:
            break;
        }
    }

    private void initViews() {
        shuziIntent = GCNewHallActivity.createIntent(getBaseContext(), (byte) 4);
        zucaiIntent = GCNewHallActivity.createIntent(getBaseContext(), (byte) 5);
        buyTogetherIntent = NewBuyTogetherZuiXinRenQiActivity.createIntent(this, "", (byte) 2, AppSettings.getOptionalString(this, "buytogetherhallsellottery"), "");
        tabHost.addTab(createTabSpec("tab_shuzicai", R.string.tab_numlottery, R.drawable.gchall_cb_shuzibg, shuziIntent));
        tabHost.addTab(createTabSpec("zucai", R.string.tab_footbasketlottery, R.drawable.gchall_cb_shuzibg, zucaiIntent));
    }

    private void setupViews() {
        addRadioGroup(R.layout.gchallnew_tab_main);
        shuziButton = (RadioButton) findViewById(R.id.gcnewhall_tab_shuzi);
        zucaiButton = (RadioButton) findViewById(R.id.gcnewhall_tab_zucai);

        tabRadioGroup.setOnCheckedChangeListener(this);
        // A saved 5 maps to choice 1 and the zucai button; any other saved value maps to 2 and the
        // shuzi button.
        checkedChoice = AppSettings.getSettingInt(this, "gchallchoiceitem") == 5?(byte)1:(byte)2;
        switch (checkedChoice) {
        case 1:
            // The listener is already set, so checking a button here runs onCheckedChanged, which
            // switches the tab and writes the same code back.
            tabRadioGroup.check(R.id.gcnewhall_tab_zucai);
            break;
        case 2:
            tabRadioGroup.check(R.id.gcnewhall_tab_shuzi);
            break;
        default:
            break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The tabs must exist before setupViews checks a button, because the resulting
        // setCurrentTabByTag looks them up by tag.
        initViews();
        setupViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * On a ReloadEvent, starts a new instance of this tab activity.
     */
    public void onEvent(ReloadEvent event) {
        Intent intent = new Intent(this, GCNewHallTabActivity.class);
        startActivity(intent);
    }

}
