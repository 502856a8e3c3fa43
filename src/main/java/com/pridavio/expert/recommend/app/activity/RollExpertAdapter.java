/*
 * Binds a RollExpertActivity's list of live-match expert tips to row views and owns the purchase
 * flow those rows start. getView fills each row from one RollExpertInfo and picks a click listener
 * from the tip's price and match status. A paid click goes through payDialog, whose confirm
 * callback compares userBalance with the price and then calls buyPlan or showRechargeDialog. The
 * two dialogs are built once and shared by every row, so each use rewrites their texts and
 * callback.
 */
package com.pridavio.expert.recommend.app.activity;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pridavio.expert.recommend.app.R;
import com.pridavio.expert.recommend.app.model.RollExpertBean.ResultBean.RollExpertInfo;
import com.pridavio.expert.recommend.app.network.ApiClient;
import com.pridavio.expert.recommend.app.util.LevelLabelStyler;
import com.pridavio.expert.recommend.app.util.UserSession;
import com.pridavio.expert.recommend.app.util.ViewHolderUtils;
import com.pridavio.expert.recommend.app.view.CircleCropTransformation;
import com.pridavio.expert.recommend.app.view.PayDialog;
import com.pridavio.expert.recommend.app.view.AgreementPayDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

class RollExpertAdapter extends BaseAdapter {

    /**
     * The owning screen; the buy listener reads the cached user from it and uses it to open the
     * login screen.
     */
    final RollExpertActivity activity;
    /**
     * Used for inflating rows, strings, image loading, API requests and starting activities; both
     * dialogs are bound to it.
     */
    Activity context;
    /**
     * Holds the list passed to the constructor, not a copy.
     */
    public List<RollExpertInfo> items;
    private LayoutInflater inflater;
    /**
     * Shared confirmation dialog for paid tips; each buy click rewrites its texts and installs a
     * new callback.
     */
    AgreementPayDialog payDialog;
    /**
     * Shared dialog offered when the balance is lower than the price.
     */
    PayDialog rechargeDialog;
    /**
     * Latest known balance as text. BuyConfirmCallback parses it as a float, so it must hold a
     * number by the time the user confirms.
     */
    String userBalance = "";

    /**
     * The raw List is assigned unchecked, so an element of the wrong type only fails when getView
     * reads it as a RollExpertInfo.
     */
    public RollExpertAdapter(RollExpertActivity activity, Activity context, List items) {
        this.activity = activity;
        this.context = context;
        this.items = items;
        inflater = LayoutInflater.from(context);
        payDialog = new AgreementPayDialog(context);
        rechargeDialog = new PayDialog(context);
    }

    /**
     * The content view and right button are hidden, so only the left text and left button show. A
     * fresh RollExpertRechargeCallback is installed on each call.
     */
    final void showRechargeDialog() {
        rechargeDialog.setLeftText(context.getString(R.string.str_dia_not_pay));
        rechargeDialog.setContent(context.getString(R.string.str_dia_not_pay));
        rechargeDialog.getContentView().setVisibility(View.GONE);
        rechargeDialog.getLeftButton().setVisibility(View.VISIBLE);
        rechargeDialog.getRightButton().setVisibility(View.GONE);
        rechargeDialog.setRightText(context.getString(R.string.str_dia_not_pay));
        rechargeDialog.setCallback(new RollExpertRechargeCallback(this));
        rechargeDialog.show();
    }

    /**
     * Sends a user-info request for loginName. Its reply goes to a UserMoneyCallback built on this
     * adapter, not back to the caller.
     */
    final void queryLoginUser(String loginName) {
        Map<String, Object> params = new HashMap<>();
        params.put("loginUserName", loginName);
        new ApiClient(context).requestData("expertService,getLoginUserInfo", params, new UserMoneyCallback(this));
    }

    /**
     * Posts a buy order for one tip under the given user. The order source, client type and
     * lottery class code are fixed values sent with every order. The reply goes to a
     * BuyProjectCallback that also gets the order id.
     */
    final void buyPlan(String loginUserName, String erAgintOrderId) {
        Map<String, Object> params = new HashMap<>();
        params.put("loginUserName", loginUserName);
        params.put("erAgintOrderId", erAgintOrderId);
        params.put("orderSource", "10001000");
        params.put("clientType", "1");
        params.put("publishVersion", UserSession.getVersionName(context));
        params.put("lotteryClassCode", "203");
        new ApiClient(context).requestData("commonExpertService,buyPlan", params, new BuyProjectCallback(this, erAgintOrderId));
    }

    @Override
    public int getCount() {
        // Returns 0 for a null or empty list, so the adapter can exist before any data arrives.
        return items != null && !items.isEmpty() ? items.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // No range check; the list view only asks for positions below getCount.
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids follow row order rather than the tip.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row keeps its old texts, visibility, background and listener. Each branch
        // below must therefore set them, or a previous tip's state shows through.
        if (null == convertView) {
            convertView = inflater.inflate(R.layout.roll_expert_item_layout, parent, false);
        }
        ImageView headImage = (ImageView) ViewHolderUtils.findView(convertView, R.id.roll_expert_head);
        ImageView headivImage = (ImageView) ViewHolderUtils.findView(convertView, R.id.roll_expert_head_v);
        TextView nameView = (TextView) ViewHolderUtils.findView(convertView, R.id.roll_expert_name);
        TextView gradeView = (TextView) ViewHolderUtils.findView(convertView, R.id.roll_expert_grade_tv);
        TextView xzxView = (TextView) ViewHolderUtils.findView(convertView, R.id.roll_expert_xzx);
        TextView homeView = (TextView) ViewHolderUtils.findView(convertView, R.id.roll_expert_home);
        TextView awayView = (TextView) ViewHolderUtils.findView(convertView, R.id.roll_expert_away);
        TextView scoreView = (TextView) ViewHolderUtils.findView(convertView, R.id.roll_expert_score);
        TextView beforeWinView = (TextView) ViewHolderUtils.findView(convertView, R.id.roll_expert_before_win);
        TextView beforePlayTypeView = (TextView) ViewHolderUtils.findView(convertView, R.id.roll_expert_before_play_type);
        TextView beforeLoseView = (TextView) ViewHolderUtils.findView(convertView, R.id.roll_expert_before_lose);
        TextView newWinView = (TextView) ViewHolderUtils.findView(convertView, R.id.roll_expert_new_win);
        TextView newPlayTypeView = (TextView) ViewHolderUtils.findView(convertView, R.id.roll_expert_new_play_type);
        TextView newLoseView = (TextView) ViewHolderUtils.findView(convertView, R.id.roll_expert_new_lose);
        TextView timeNameView = (TextView) ViewHolderUtils.findView(convertView, R.id.roll_expert_time_name);
        TextView timeView = (TextView) ViewHolderUtils.findView(convertView, R.id.roll_expert_time);
        TextView lookView = (TextView) ViewHolderUtils.findView(convertView, R.id.roll_expert_look_tv);
        RelativeLayout newLayout = (RelativeLayout) ViewHolderUtils.findView(convertView, R.id.roll_expert_new_layout);

        RollExpertInfo bean = items.get(position);
        //等级
        int grade = bean.getStar();
        // The int becomes a non-empty string, so expertGrade equals the star count; for example, 3
        // stays 3.
        int expertGrade = TextUtils.isEmpty(("" + grade)) ? 0 : grade;
        LevelLabelStyler.apply(gradeView, context, expertGrade);
        //头像
        com.bumptech.glide.Glide.with(context).load(bean.getHeadPortrait())
                .transform(new com.bumptech.glide.load.resource.bitmap.BitmapTransformation[]{new CircleCropTransformation(context)})
                .placeholder(R.drawable.user_img_bg).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL).into(headImage);

        nameView.setText(bean.getExpertNickName());
        homeView.setText(bean.getHomeName());
        awayView.setText(bean.getAwayName());
        // Odds show as 主(x) for home and 客(x) for away, before and current, with the handicap text
        // between them. For example, odds 1.85 renders 主(1.85).
        beforeWinView.setText("主(" + bean.getOddsBeforeHomeWin() + ")");
        beforePlayTypeView.setText(bean.getHostRqBefore());
        beforeLoseView.setText("客(" + bean.getOddsBeforeAwayWin() + ")");
        newWinView.setText("主(" + bean.getOddsNewHomeWin() + ")");
        newPlayTypeView.setText(bean.getHostRqNew());
        newLoseView.setText("客(" + bean.getOddsNewAwayWin() + ")");

        // Status 0 shows start time and a VS score with the current-odds row hidden. Status 1
        // shows the live score and current odds. Any other status sets none of these views, so a
        // recycled row keeps the previous values.
        int matchStatus = bean.getMatchStatus();
        //0未开赛，1进行中
        if (matchStatus == 0) {
            newLayout.setVisibility(View.GONE);
            timeNameView.setVisibility(View.VISIBLE);
            timeView.setVisibility(View.VISIBLE);
            scoreView.setText("VS");
            timeNameView.setText("开赛时间");
            timeView.setText(bean.getDayOfWeek() + "  " + bean.getMatchTime());
        } else if (1 == matchStatus) {
            // isRecommended 0 hides the time row. 1 shows minutes since release, and any other
            // value leaves the row as recycled.
            if (bean.getIsRecommended() == 0) {
                timeNameView.setVisibility(View.GONE);
                timeView.setVisibility(View.GONE);
            } else if (1 == bean.getIsRecommended()) {
                timeNameView.setVisibility(View.VISIBLE);
                timeView.setVisibility(View.VISIBLE);
                timeNameView.setText("发布时间");
                if (bean.getIsChange() == 0) {
                    timeView.setText(bean.getPreMinutes() + "分钟前");
                } else if (1 == bean.getIsChange()) {
                    // isChange 1 appends the changed-line marker; for example, 12 minutes gives
                    // 12分钟前(已变盘).
                    timeView.setText(bean.getPreMinutes() + "分钟前" + "(已变盘)");
                }
            }
            newLayout.setVisibility(View.VISIBLE);
            scoreView.setText(bean.getHomeScore() + ":" + bean.getAwayScore());
        }

        // An empty or null amount means a free tip. Statuses 0 and 1 get the red button and an
        // active listener. Any other status gets the grey button and a listener that does nothing.
        String amount = bean.getAmount();
        if (TextUtils.isEmpty(amount)) {
            lookView.setText("立即查看(免费)");
            if (bean.getMatchStatus() == 0 || 1 == bean.getMatchStatus()) {
                lookView.setBackgroundColor(0xFFE8454A); // the layout's red, in case a recycled row was grey
                lookView.setOnClickListener(new RollSchemeDetailClickListener(this, bean));
            } else {
                lookView.setBackgroundResource(R.drawable.bg_btn_long_gray);
                lookView.setOnClickListener(new RollExpertEmptyClickListener(this));
            }
        } else {
            // The amount is shown as given; "8" gives 立即查看(8元). The same string goes to the buy
            // listener as the price to compare with the balance.
            lookView.setText("立即查看(" + amount + "元)");
            if (bean.getMatchStatus() == 0 || 1 == bean.getMatchStatus()) {
                lookView.setBackgroundColor(0xFFE8454A);
                lookView.setOnClickListener(new RollExpertBuyClickListener(this, bean, amount));
            } else {
                lookView.setBackgroundResource(R.drawable.bg_btn_long_gray);
                lookView.setOnClickListener(new RollExpertNoopClickListener(this));
            }
        }
        return convertView;
    }

}
