/*
 * Entry screen of the PK game, offering a rank list, the user's records, a beginner help page and
 * a play button. Play needs login; if the user is also authenticated with a bound mobile number it
 * sends the 1644 request, otherwise it shows the rules dialog. A 1644 reply with status 1 sends
 * the 1645 request, and a 1645 reply with at least one issue opens the match screen with those
 * issue names. Any other 1644 status shows the server's message in an error dialog.
 */
package com.sylevo.caibo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.umeng.analytics.MobclickAgent;
import com.sylevo.caibo.db.PKIssue;
import com.sylevo.caibo.service.RequestSender;
import com.sylevo.caibowin.R;
import com.sylevo.request.PacketFactory;
import com.sylevo.net.response.PkEntryResult;
import com.sylevo.net.response.PkIssueList;
import com.zentarex.common.util.StringUtils;
import com.zentarex.control.MessageDialog;

import java.util.ArrayList;

public class PKGameActivity extends NeedIdentityActivity implements View.OnClickListener
{
    LinearLayout rankListLayout;// 排行榜
    LinearLayout myRecordLayout;// 我的记录
    LinearLayout newHelperLayout;// 新手帮助
    Button playButton;// 开始玩

    MessageDialog confirmDialog;

    MessageDialog errorDialog;

    String[] issueList;

    ArrayList<PKIssue> pkIssues = new ArrayList<PKIssue>();
    /**
     * onDestroy cancels the request held here only when it is not -1.
     */
    short requestId = -1;

    /**
     * Holds the status of the latest 1644 reply; only 1 lets play go on.
     */
    int status = 0;

    @Override
    protected void onAction(int what, Object... args)
    {
        super.onAction(what, args);
        // 首个参数须为数字，否则抛出 NumberFormatException
        Integer.parseInt(args[0].toString());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pkgameindex);
        // Title and rule button are set before the click targets are wired by
        // showGestureLockTipDialog.
        setTitle("");
        setTitleLeftImageButton(R.drawable.title_btn_back, imageClickListener);
        setTitleRightImageButton(R.drawable.mpk_ruleimg, ruleClickListener);
        showGestureLockTipDialog();
    }

    /**
     * Only finds the four click targets and routes all of them to onClick.
     */
    public void showGestureLockTipDialog()
    {
        rankListLayout = (LinearLayout) findViewById(R.id.mpkgame_ranklistll);
        myRecordLayout = (LinearLayout) findViewById(R.id.mpkgame_myrecordll);
        newHelperLayout = (LinearLayout) findViewById(R.id.mpkgame_newhelperll);
        playButton = (Button) findViewById(R.id.mpkgame_playbtn);

        rankListLayout.setOnClickListener(this);
        myRecordLayout.setOnClickListener(this);
        newHelperLayout.setOnClickListener(this);
        playButton.setOnClickListener(this);
    }

    /**
     * Created once and reused, with this screen's PKGameCallback handling its buttons.
     */
    public MessageDialog getRulesDialog()
    {
        if (confirmDialog == null)
        {
            confirmDialog = new MessageDialog(appContext, 1, new PKGameCallback(this), "", "");
            confirmDialog.setConfirmText("");
            confirmDialog.setCancelText("");
        }

        return confirmDialog;

    }

    @Override
    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.mpkgame_ranklistll:
                MobclickAgent.onEvent(appContext, "");
                startActivity(new Intent(PKGameActivity.this, PKGameRanklistActivity.class));
                break;
            case R.id.mpkgame_myrecordll:
                MobclickAgent.onEvent(appContext, "");
                // The records screen opens only when logged in; otherwise a toast is shown.
                if (!isLogin())
                {
                    showToast(getString(R.string.nologintoast));
                }
                else
                {
                    startActivity(new Intent(PKGameActivity.this, PKRecordsActivity.class));
                }
                break;
            case R.id.mpkgame_newhelperll:
                MobclickAgent.onEvent(appContext, "");
                startActivity(new Intent(PKGameActivity.this, PKGameNewHelperActivity.class));
                break;
            case R.id.mpkgame_playbtn:
                MobclickAgent.onEvent(appContext, "");
                if (!isLogin())
                {
                    showToast(getString(R.string.nologintoast));
                    return;
                }
                // Both checks must pass to start the entry request; failing either shows the rules
                // dialog.
                if (isAuthenticated() && isMobileBound())
                {
                    initLogoWaitDialog(true);
                    requestUserRecords();
                }
                else
                {
                    getRulesDialog().show();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Saves the gesture type first. With an empty login type it goes through verifyIdentityAccess
     * with mode 2; otherwise it asks for the user info.
     */
    void checkLoginThenRun(byte gestureType)
    {
        userGestureState = gestureType;
        if (getLoginType().equals(""))
        {
            verifyIdentityAccess(gestureType, (byte) 2);
        }
        else
        {
            requestUserInfo("", "");
        }
    }

    @Override
    public void NeedResend(int requestCode, Message msg)
    {
    }

    private void requestRankList()
    {
        // Its reply arrives as request code 1645 and carries the issue list.
        requestSender.send(getClassName(), PacketFactory.buildPacket1645(getHandler(), getClientInfo(), ""));
    }

    // 参与PK按钮方法
    private void startPkMatch()
    {
        // Hands the issue names from the latest 1645 reply to the match screen.
        startActivity(PKGameMatch.createIntent(appContext, issueList));
    }

    private void requestUserRecords()
    {
        requestSender.send(getClassName(), PacketFactory.buildPacket1644(getHandler(), getClientInfo(), getUserName()));
    }

    @Override
    public void ResponseError(int requestCode, Message msg, boolean isNetworkFailed)
    {
        // Only the wait dialog is closed; no state is reset and nothing is shown to the user.
        closeLogoWaitDialog();

    }

    @Override
    public void ResponseSuccess(int requestCode, Message msg)
    {
        // The parent class sees every reply before the codes are handled here.
        super.ResponseSuccess(requestCode, msg);
        closeLogoWaitDialog();
        if (requestCode == 1644)
        {
            PkEntryResult pkInfo = (PkEntryResult) (msg.obj);
            status = pkInfo.status;
            String info = pkInfo.message;
            // Status 1 keeps the wait dialog up and chains into the 1645 request.
            if (status == 1)
            {
                initLogoWaitDialog(true);
                requestRankList();
            }
            else if (!StringUtils.isEmpty(info))
            {
                showErrorDialog(info);
            }
        }
        else if (requestCode == 1645)
        {
            PkIssueList issue = (PkIssueList) msg.obj;

            // The array is sized from the reply, so an empty reply yields a zero-length array and
            // the toast.
            issueList = new String[issue.issues.size()];
            if (issue.issues.size() == 0)
            {
                showToast("");
            }
            else
            {
                for (int i = 0; i < issue.issues.size(); i++)
                {
                    issueList[i] = issue.issues.get(i);
                }
                if (issueList != null && issueList.length > 0)
                {
                    startPkMatch();
                }
                else
                {
                    showToast("");
                }
            }
        }
    }

    /**
     * Builds a new dialog on each call; PKGameDismissCallback handles its button.
     */
    protected void showErrorDialog(String content)
    {
        errorDialog = new MessageDialog(PKGameActivity.this, 2, new PKGameDismissCallback(this), "", content);
        errorDialog.setCancelText("");
        errorDialog.show();
    }

    public View.OnClickListener ruleClickListener = new PKGameRuleClickListener(this);

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // The id is reset after cancelling, so the cancel runs at most once.
        if (requestId != -1)
        {
            RequestSender.getInstance().getDispatcher().cancelRequest(requestId);
            requestId = -1;
        }
    }
}
