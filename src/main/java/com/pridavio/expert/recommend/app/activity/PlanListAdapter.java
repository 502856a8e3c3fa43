/*
 * List adapter that shows one kind of lottery plan at a time, picked by planType ("001", "113",
 * "002" or "108"), from four plan lists given by FigureDetailActivity. getView fills each row and
 * attaches a click listener that holds this adapter and the row position: for each lottery, a
 * free-view listener or a pay-check listener. The pay-check listeners call back into
 * applyDiscountPrice and showPayDialog. These write shared activity state (planPrice, waitDialog,
 * popupHelper) and pass control on to PayConfirmCallback and RechargeDialogCallback. The
 * constructor stores the given list objects themselves, so the caller, the adapter and the
 * listeners all read the same lists.
 */
package com.pridavio.expert.recommend.app.activity;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pridavio.expert.recommend.app.R;
import com.pridavio.expert.recommend.app.model.DetailForFigure;
import com.pridavio.expert.recommend.app.model.UserBaseInfo;
import com.pridavio.expert.recommend.app.util.UserSession;

import java.util.ArrayList;
import java.util.List;

class PlanListAdapter extends BaseAdapter {
    /**
     * Decides which of the four lists getCount, getItem, getView and applyDiscountPrice read. The
     * constructor always replaces the "001" default, so a null argument makes those methods throw.
     */
    private String planType = "001";

    private Context context;
    /**
     * The starting empty lists are replaced by the constructor arguments. The raw List parameters
     * are assigned unchecked, so every element must be the matching entity type, or a
     * ClassCastException is thrown when a row is read.
     */
    List<DetailForFigure.ResultEntity.NewPlanListShuangSeQiuEntity> shuangSeQiuPlans = new ArrayList<>();
    List<DetailForFigure.ResultEntity.NewPlanListDaLeTouEntity> daLeTouPlans = new ArrayList<>();
    List<DetailForFigure.ResultEntity.NewPlanList3DEntity> threeDPlans = new ArrayList<>();
    List<DetailForFigure.ResultEntity.NewPlanListPaiLie3Entity> paiLie3Plans = new ArrayList<>();

    /**
     * The owning activity. Every listener reaches its fields and methods through adapter.activity.
     */
    final FigureDetailActivity activity;

    public PlanListAdapter(FigureDetailActivity actv,
            Context context, String planType, List shuangSeQiuPlans,
                           List daLeTouPlans, List threeDPlans, List paiLie3Plans) {
        this.activity = actv;
        this.context = context;
        this.planType = planType;
        this.shuangSeQiuPlans = shuangSeQiuPlans;
        this.daLeTouPlans = daLeTouPlans;
        this.threeDPlans = threeDPlans;
        this.paiLie3Plans = paiLie3Plans;
    }

    /**
     * Turns the type string into the int used by the switch statements: "001" gives 1, "113" gives
     * 113, "002" gives 2 and "108" gives 108. Any other string gives 0, which lands on default and
     * does nothing.
     */
    private int typeToCode(String planType) {
        int typeCode = 0;
        if (planType.equals("001")) {
            typeCode = 1;
        } else if (planType.equals("113")) {
            typeCode = 113;
        } else if (planType.equals("002")) {
            typeCode = 2;
        } else if (planType.equals("108")) {
            typeCode = 108;
        }
        return typeCode;
    }

    @Override
    public int getCount() {
        // An unknown planType gives a count of 0, so the list shows no rows and getView is not
        // reached.
        int size = 0;
        if (planType.equals("001")) {
            size = shuangSeQiuPlans.size();
        } else if (planType.equals("113")) {
            size = daLeTouPlans.size();
        } else if (planType.equals("002")) {
            size = threeDPlans.size();
        } else if (planType.equals("108")) {
            size = paiLie3Plans.size();
        }
        return size;
    }

    @Override
    public Object getItem(int i) {
        // Unlike getCount, any planType other than the first three falls through to paiLie3Plans
        // here.
        return planType.equals("001") ? shuangSeQiuPlans.get(i)
                : planType.equals("113") ? daLeTouPlans.get(i)
                : planType.equals("002") ? threeDPlans.get(i) : paiLie3Plans
                .get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        PlanItemViewHolder mHolder = null;
        // A row is inflated only when there is no view to recycle. The holder is stored as the
        // view's tag so that the else branch gets the same text views back.
        if (view == null) {
            mHolder = new PlanItemViewHolder(this);
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(
                    R.layout.item_detail_figure_newrecomment, null);
            mHolder.nameView = (TextView) view
                    .findViewById(R.id.tv_figure_gamename);
            mHolder.timeView = (TextView) view
                    .findViewById(R.id.tv_figure_game_time);
            mHolder.detailView = (TextView) view
                    .findViewById(R.id.tv_act_prodetail_look_detail);
            mHolder.refundView = (TextView) view
                    .findViewById(R.id.tv_act_prodetail_refund);
            view.setTag(mHolder);
        } else {
            mHolder = (PlanItemViewHolder) view.getTag();
        }
        // Every case sets the lottery name, appends 期 to the issue, shows refundView only when
        // free_status is 1 (and hides it with GONE otherwise, so a recycled row loses its old
        // state), and then picks a click listener by price.
        int code = typeToCode(planType);
        String discountPrice;
        switch (code) {
            case 1:
                mHolder.nameView.setText("双色球");
                mHolder.timeView.setText(shuangSeQiuPlans.get(i)
                        .getErIssue() + "期");

                if (1 == shuangSeQiuPlans.get(i).getFree_status()) {
                    mHolder.refundView.setVisibility(View.VISIBLE);
                } else {
                    mHolder.refundView.setVisibility(View.GONE);
                }

                discountPrice = shuangSeQiuPlans.get(i).getDiscountPrice();
                // A price of "0.00" or "" counts as free and gets the Order listener, which opens
                // the plan without payment. Any other string, such as "5.00", shows
                // "查看方案详情(5.00元)" and gets the Detail listener, which checks ownership and
                // payment. A null price throws here.
                if (discountPrice.equals("0.00") || discountPrice.isEmpty()) {
                    mHolder.detailView.setText("查看方案详情(免费)");
                    // A new listener is attached every time a row is bound, so a recycled view
                    // never keeps the position of the row it showed before.
                    mHolder.detailView
                            .setOnClickListener(new ShuangSeQiuOrderClickListener(this, i));
                } else {
                    mHolder.detailView.setText("查看方案详情(" + discountPrice + "元)");
                    mHolder.detailView
                            .setOnClickListener(new ShuangSeQiuDetailClickListener(this, i));
                }
                break;
            case 113:
                mHolder.nameView.setText("大乐透");
                mHolder.timeView.setText(daLeTouPlans.get(i).getErIssue()
                        + "期");

                if (1 == daLeTouPlans.get(i).getFree_status()) {
                    mHolder.refundView.setVisibility(View.VISIBLE);
                } else {
                    mHolder.refundView.setVisibility(View.GONE);
                }

                discountPrice = daLeTouPlans.get(i).getDiscountPrice();
                if (discountPrice.equals("0.00") || discountPrice.isEmpty()) {
                    mHolder.detailView.setText("查看方案详情(免费)");
                    mHolder.detailView
                            .setOnClickListener(new DaLeTouOrderClickListener(this, i));
                } else {
                    mHolder.detailView.setText("查看方案详情(" + discountPrice + "元)");
                    mHolder.detailView
                            .setOnClickListener(new DaLeTouDetailClickListener(this, i));
                }
                break;
            case 2:
                String errIsuse = threeDPlans.get(i).getErIssue();
                mHolder.nameView.setText("福彩3D");
                mHolder.timeView.setText(errIsuse + "期");

                if (1 == threeDPlans.get(i).getFree_status()) {
                    mHolder.refundView.setVisibility(View.VISIBLE);
                } else {
                    mHolder.refundView.setVisibility(View.GONE);
                }

                discountPrice = threeDPlans.get(i).getDiscountPrice();
                if (discountPrice.equals("0.00") || discountPrice.isEmpty()) {
                    mHolder.detailView.setText("查看方案详情(免费)");
                    mHolder.detailView
                            .setOnClickListener(new ThreeDOrderClickListener(this, i));
                } else {
                    mHolder.detailView.setText("查看方案详情(" + discountPrice + "元)");
                    mHolder.detailView
                            .setOnClickListener(new ThreeDDetailClickListener(this, i));
                }
                break;
            case 108:
                String errorIsuse = paiLie3Plans.get(i).getErIssue();
                mHolder.nameView.setText("排列三");
                mHolder.timeView.setText(errorIsuse + "期");

                if (1 == paiLie3Plans.get(i).getFree_status()) {
                    mHolder.refundView.setVisibility(View.VISIBLE);
                } else {
                    mHolder.refundView.setVisibility(View.GONE);
                }

                discountPrice = paiLie3Plans.get(i).getDiscountPrice();
                if (discountPrice.equals("0.00") || discountPrice.isEmpty()) {
                    mHolder.detailView.setText("查看方案详情(免费)");
                    mHolder.detailView
                            .setOnClickListener(new PaiLie3OrderClickListener(this, i));
                } else {
                    mHolder.detailView.setText("查看方案详情(" + discountPrice + "元)");
                    mHolder.detailView
                            .setOnClickListener(new PaiLie3DetailClickListener(this, i));
                }
                break;
            default:
                break;
        }
        return view;
    }

    /**
     * 充值
     */
    final void showNotPaidDialog() {
        // Reuses the activity's shared popupHelper: the title and left-button text come from
        // str_dia_not_pay, the content view is hidden, and only the left button is shown.
        // RechargeDialogCallback handles the buttons.
        activity.popupHelper.setTitle(activity.res.getString(R.string.str_dia_not_pay));
        activity.popupHelper.setContent(activity.res.getString(R.string.str_dia_not_pay));
        activity.popupHelper.getContentView().setVisibility(View.GONE);
        activity.popupHelper.getLeftButton().setVisibility(View.VISIBLE);
        activity.popupHelper.getRightButton().setVisibility(View.GONE);
        activity.popupHelper.setLeftText(activity.res.getString(R.string.str_dia_not_pay));
        activity.popupHelper.setCallback(new RechargeDialogCallback(this));
        activity.popupHelper.show();
    }

    void applyDiscountPrice(int i){
        // Copies the discount price of row i into activity.planPrice, which showPayDialog then
        // displays, so it must be called first; the Detail listeners do this. An unknown type
        // leaves planPrice unchanged.
        int code = typeToCode(planType);
        switch (code) {
            case 1:
                activity.planPrice = shuangSeQiuPlans.get(i).getDiscountPrice();
                break;
            case 113:
                activity.planPrice = daLeTouPlans.get(i).getDiscountPrice();
                break;
            case 2:
                activity.planPrice = threeDPlans.get(i).getDiscountPrice();
                break;
            case 108:
                activity.planPrice = paiLie3Plans.get(i).getDiscountPrice();
                break;
            default:
                break;
        }
    }

    /**
     * 支付
     */
    final void showPayDialog(final String eruId, final int position,
            final String gameCode) {
        // The pay dialog needs a cached user_info with a non-empty experts name. Otherwise the
        // user is sent to login and no dialog is shown.
        final UserBaseInfo.UserInfo info = (UserBaseInfo.UserInfo) activity.mACache
                .getAsObject("user_info");
        if (info != null && !TextUtils.isEmpty(info.getExpertsname())) {
            activity.waitDialog
            .setLeftText("您将支付 ");
            activity.waitDialog
            .setRightText(" 元购买此推荐");
            // Shows the planPrice that applyDiscountPrice has just set.
            activity.waitDialog.setContent(activity.planPrice);
            activity.waitDialog.show();
            // Runs after the dialog is shown. PayConfirmCallback reads activity.tempKey only when
            // the user confirms.
            activity.loadLoginUserInfo(info
                    .getExpertsname());
            // Argument order matters: eruId becomes the callback's expertName and position becomes
            // its lotteryType (1 to 4). These are the values later handed to buyPlan.
            activity.waitDialog
                    .setCallback(new PayConfirmCallback(this, info, eruId, position, gameCode));
        } else {
            UserSession.navigateToLogin(activity);
        }
    }
}
