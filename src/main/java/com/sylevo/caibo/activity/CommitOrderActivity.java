/*
 * Drives the order-commit screen. It reads the amounts, saveNum and caizhongId from the launching
 * intent and restores the last saved address. It then either starts a location client or asks the
 * server for nearby stations around the saved coordinates straight away. Server replies arrive in
 * ResponseSuccess or ResponseError, keyed by an integer request tag; the station reply fills
 * nearbyStations and picks the station whose merchantNo, username and distance the submit will
 * use. Taps go through onClick, which submits the order, opens the map or address editor, switches
 * the ticket pickup mode and runs the hour picker, while picked places come back through
 * onActivityResult and refresh the station list when the coordinates moved.
 */
package com.sylevo.caibo.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.sylevo.caibo.db.NearbyStation;
import com.sylevo.caibo.model.CollectedStationResult;
import com.sylevo.caibo.model.LocationResult;
import com.sylevo.caibo.model.NearbyStationResult;
import com.sylevo.caibo.service.RequestSender;
import com.sylevo.caibowin.R;
import com.sylevo.cp365.util.LogUtil;
import com.zentarex.common.util.log.Logger;
import com.zentarex.common.util.StringUtils;
import com.zentarex.control.MessageDialog;
import com.zentarex.widget.MyMeasureListView;
import com.zentarex.widget.WheelView;

import java.util.ArrayList;
import java.util.Arrays;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CommitOrderActivity extends BaseActivity implements
        View.OnClickListener {
    /**
     * Twenty-four whole-hour labels: the label for hour h sits at index h. The picker reads it as
     * TIME_OPTIONS[selectedHour - 1], so selectedHour is 1-based.
     */
    private static final String TIME_OPTIONS[] = {"00:00", "01:00", "02:00", "03:00", "04:00",
            "05:00", "06:00", "07:00", "08:00", "09:00", "10:00", "11:00",
            "12:00", "13:00", "14:00", "15:00", "16:00", "17:00", "18:00",
            "19:00", "20:00", "21:00", "22:00", "23:00"};

    /**
     * Spins while a station refresh is in flight; both the success and the error handler for tag
     * 838 stop its animation.
     */
    ImageView refreshBtn;
    // 补充地址
    String doorNum;
    TextView linkTv;
    // 账户余额
    TextView accountMoneyTv;
    // 提交金额
    TextView commitMoneyTv;
    // 电话号码
    TextView phoneTv;
    // 编辑地址
    EditText detailEt;
    // 获取地址
    RelativeLayout getPlaceBtn;
    // 下面的提交按纽
    Button confirmBtn;
    /**
     * Built in initViews; ResponseSuccess calls notifyDataSetChanged on it after refilling
     * nearbyStations, and also after the collected list changes.
     */
    TaggedStationAdapter nearbyAdapter;
    CollectedStationAdapter collectedAdapter;
    /**
     * Made visible only when a tag 838 reply holds no station, in which case the submit button is
     * disabled as well.
     */
    RelativeLayout nonearbyRl;
    RelativeLayout nearbyStationRl;
    /**
     * Shown only when a collected-station reply with code "0" has at least one station, and hidden
     * when that list is empty.
     */
    RelativeLayout collectedRl;
    TextView kefuTv;
    TextView dianzhuTv;
    // 离线提示
    LinearLayout offlineLl;
    /**
     * Holds the map address. The confirm branch reads it as the required base address and appends
     * the detail text typed into detailEt.
     */
    TextView placeDetailTv;
    /**
     * byOtherBtn, bySelfBtn and byOwnerBtn act as a radio group: a click sets takeTicketType to
     * "1", "0" or "2" respectively and restyles all three.
     */
    Button byOtherBtn;
    Button bySelfBtn;
    Button byOwnerBtn;
    TextView takeTicketTipsTv;
    /**
     * timer1Tv and timer2Tv hold the start and end hours that getTimeRange joins as "start-end".
     */
    TextView timer1Tv;
    TextView timer2Tv;
    /**
     * Static, so its value is shared by every instance of this screen; onDestroy resets it to
     * false.
     */
    public static boolean isAlive = false;
    // 日志使用的TAG
    public static final String TAG = LogUtil.getTag(CommitOrderActivity.class);
    /**
     * agreeImg and protocolImg are bound from the identify dialog's window each time
     * showIdentifyDialog runs.
     */
    ImageView agreeImg;
    ImageView protocolImg;
    /**
     * Registered with locationClient in initLocation and unregistered in onDestroy.
     */
    public LocationCallback locationCallback;
    AlertDialog identifyDialog = null;
    /**
     * Created in initLocation, which onCreate always calls, so onDestroy can stop it without a
     * null check; it is set to null there afterwards.
     */
    LocationClient locationClient = null;
    /**
     * Becomes an empty string when the intent carried no "deadlinetime" extra, so it is not null
     * after readArguments.
     */
    String deadlineTime = "";
    String extraInfo;
    LinearLayout timerLayout;
    // 添加电话的布局
    RelativeLayout phoneEditLayout;
    // 添加补充门牌号的布局
    RelativeLayout getPlaceNumLayout;
    // 添加提示布局
    LinearLayout tipsLayout;
    // 添加显示地址布局
    LinearLayout personInfoLl;
    // 个人信息中显示的电话和地址
    TextView phoneNumTv;
    TextView addressTv;
    /**
     * Divider views hidden together with the phone and address input rows once a default location
     * has been saved.
     */
    View lineOne, lineTwo, lineThree, lineFour, lineFive;
    MyMeasureListView nearbyListView;
    MyMeasureListView collectedListView;
    /**
     * Province, city and district come from the saved settings or from a place picked on the map
     * or address screen. The getters below map null to an empty string before these values go into
     * requests.
     */
    String province = "";
    String city = "";
    String district = "";
    /**
     * Comes from the "baocunfangannum" extra and is passed unchanged into the submit request.
     */
    String saveNum = "";
    /**
     * Merchant number of the station selected by the last station reply. It is reset to empty
     * before each reply is processed, so an empty value means no station was selected.
     */
    String merchantNo = "";
    // 客服电话
    String serviceNum = "4005550100";
    /**
     * Rebuilt by every showTimePicker call; the cancel and confirm branches of onClick dismiss the
     * most recent one.
     */
    Dialog timerDialog;
    /**
     * Stored as "longitude,latitude", e.g. "116.40,39.90". An empty value makes isLocationChanged
     * report a change and makes the confirm branch show the required-address alert.
     */
    String latLng = "";
    /** Set by the first usable location fix; later fixes change nothing. */
    boolean locationFixed;
    /**
     * 1-based index into TIME_OPTIONS. When the wheel was not moved, confirming the picker resets
     * it to 1, which shows "00:00".
     */
    int selectedHour = 3;
    // 滚轮相关的变量
    TextView cancelTv;
    TextView yesTv;
    WheelView wheelView;
    /**
     * True when the picker was opened from timer1Tv (request 1); otherwise the confirmed value
     * goes to timer2Tv.
     */
    boolean isHourPicker;
    /**
     * Lets onResume skip the first resume, because initLocation in onCreate has already started
     * locating or sent the station request.
     */
    boolean firstResume = true;
    /**
     * Reset to false each time the picker opens. If it is still false on confirm, the first option
     * is used, which matches the wheel's initial selection of index 0.
     */
    boolean wheelChanged;
    boolean locationChanged = false;
    boolean noNearby = false;
    boolean deadlineShow = false;
    View footerView;
    /**
     * Defaults to "1", the same value byOtherBtn sets, and is sent with the submit request.
     */
    String takeTicketType = "1";
    /**
     * betMoney and balance are "-" placeholders until readArguments overwrites them from the
     * intent. initViews then shows balance with the 元 suffix and betMoney in red.
     */
    String betMoney = "-";
    String balance = "-";
    String mobile = "";
    String address = "";
    /**
     * Username of the selected station, not of the current user; the confirm branch refuses to
     * submit when it equals getMyUserName().
     */
    String username = "";
    /**
     * The signed-in user's name from getUserName(), sent with every station request and with the
     * submit.
     */
    String userName = "";
    /**
     * Raw distance string of the selected station, passed to the submit request unformatted.
     */
    String distance = "";
    String defaultPlace;
    String defaultLatLng;
    /**
     * Taken from every collected-station reply, even when that reply's code is not "0".
     */
    String collectedId = "";
    String caizhongId = "";
    String playTypeCode = "";
    String mapAddress = "";
    String extraS = "";
    String extraT = "";
    /**
     * Refilled with the full station list on each tag 838 reply. The confirm branch treats this
     * list and collectedStations both being empty as nothing to submit.
     */
    public ArrayList<NearbyStation> nearbyStations = new ArrayList<NearbyStation>();
    public ArrayList<NearbyStation> collectedStations = new ArrayList<NearbyStation>();
    ScrollView scrollView;

    LinearLayout accountMoneyLl;

    /**
     * Packs the four values under the keys readArguments expects. The play type and deadline
     * extras stay absent, and readArguments turns them into empty strings.
     */
    public static Intent buildIntent(Context context, String betMoney,
                                     String yuMoney, String saveNum, String caizhongId) {
        Intent intent = new Intent(context, CommitOrderActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("touzhumoney", betMoney);
        bundle.putString("yuemoney", yuMoney);
        bundle.putString("baocunfangannum", saveNum);
        bundle.putString("caizhongid", caizhongId);
        intent.putExtras(bundle);
        return intent;
    }

    /**
     * Same extras as buildIntent plus "deadlinetime", which readArguments stores in deadlineTime.
     */
    public static Intent buildIntentWithDeadline(Context context,
                                                 String betMoney, String yuMoney, String saveNum, String caizhongId,
                                                 String deadlineTime) {
        Intent intent = new Intent(context, CommitOrderActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("touzhumoney", betMoney);
        bundle.putString("yuemoney", yuMoney);
        bundle.putString("baocunfangannum", saveNum);
        bundle.putString("caizhongid", caizhongId);
        bundle.putString("deadlinetime", deadlineTime);
        intent.putExtras(bundle);
        return intent;
    }

    /**
     * Same extras as buildIntent plus "playtype". With caizhongId "200", a play type of "07" or
     * "09" routes the submit through the commit check in onClick.
     */
    public static Intent buildIntentWithPlayType(Context context,
                                                 String betMoney, String yuMoney, String saveNum, String caizhongId,
                                                 String playtype) {
        Intent intent = new Intent(context, CommitOrderActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("touzhumoney", betMoney);
        bundle.putString("yuemoney", yuMoney);
        bundle.putString("baocunfangannum", saveNum);
        bundle.putString("caizhongid", caizhongId);
        bundle.putString("playtype", playtype);
        intent.putExtras(bundle);
        return intent;
    }

    /**
     * Dispatches on the request tag and casts result.obj to the reply type for that tag: 838
     * carries a NearbyStationResult, 837 a LocationResult and 849 a CollectedStationResult. Any
     * other tag is ignored.
     */
    @Override
    public void ResponseSuccess(int tag, final Message result) {
        switch (tag) {
            case 838:
                refreshBtn.clearAnimation();
                closeLogoWaitDialog();
                final NearbyStationResult stationResult = (NearbyStationResult) result.obj;
                // The list and the selected station's fields are cleared first, so a reply that
                // selects nothing leaves merchantNo, username and distance empty.
                nearbyStations.clear();
                nearbyListView.setVisibility(View.VISIBLE);
                merchantNo = "";
                username = "";
                distance = "";
                // A lone station is selected only if its isCanSend is "0"; otherwise the offline
                // notice is shown and nothing is selected.
                if (stationResult.stations.size() == 1) {
                    if (stationResult.stations.get(0).getIsCanSend().equals("0")) {
                        merchantNo = stationResult.stations.get(0).getMerchant_no();
                        username = stationResult.stations.get(0).getUsername();
                        distance = stationResult.stations.get(0).getDistance();
                        stationResult.stations.get(0).isSelect = true;
                    } else {
                        stationResult.stations.get(0).isSelect = false;
                        offlineLl.setVisibility(View.VISIBLE);
                    }
                }
                // A default station (isDefault "1") that can send is selected and overrides the
                // lone-station choice. If several qualify, each keeps isSelect true, but the last
                // one in the list supplies merchantNo, username and distance.
                for (int i = 0; i < stationResult.stations.size(); i++) {
                    if (stationResult.stations.get(i).getIsDefault().equals("1")) {
                        if (stationResult.stations.get(i).getIsCanSend().equals("0")) {
                            stationResult.stations.get(i).isSelect = true;
                            merchantNo = stationResult.stations.get(i).getMerchant_no();
                            username = stationResult.stations.get(i).getUsername();
                            distance = stationResult.stations.get(i).getDistance();
                        } else {
                            stationResult.stations.get(i).isSelect = false;
                        }
                    }
                }
                nearbyStations.addAll(stationResult.stations);
                nearbyAdapter.notifyDataSetChanged();
                // With no stations the submit button is disabled and greyed out, and noNearby is
                // set.
                if (stationResult.stations.size() == 0) {
                    nonearbyRl.setVisibility(View.VISIBLE);
                    tipsLayout.setVisibility(View.GONE);
                    nearbyStationRl.setVisibility(View.GONE);
                    confirmBtn.setEnabled(false);
                    confirmBtn.setBackgroundResource(R.drawable.cal_bouns_noclick);
                    noNearby = true;
                } else {
                    nonearbyRl.setVisibility(View.GONE);
                    tipsLayout.setVisibility(View.GONE);
                    nearbyStationRl.setVisibility(View.VISIBLE);
                    confirmBtn.setEnabled(true);
                    confirmBtn.setBackgroundResource(R.drawable.cal_bouns_bg);
                }
                // The footer that opens the shielded-merchant screen appears only after a station
                // reply.
                footerView.setVisibility(View.VISIBLE);
                break;
            case 837:
                closeDialog();
                final LocationResult locationResult = (LocationResult) result.obj;
                // The default address is the text of addressTv if it has any; otherwise it is the
                // map address with the door detail appended without a separator. For example, "X
                // Road" and "No. 3" give "X RoadNo. 3".
                String address = TextUtils.isEmpty(addressTv.getText()
                        .toString()) ? placeDetailTv.getText().toString()
                        + detailEt.getText().toString() : addressTv.getText()
                        .toString();
                // onCreate reads these five settings back on the next launch. That makes initViews
                // switch to the compact personInfoLl layout and makes initLocation skip locating.
                AppSettings.setSettingString(appContext, "defaultplace", address);
                AppSettings.setSettingString(appContext, "defaultlatilongti",
                        latLng);
                AppSettings.setSettingString(appContext, "defaultprovince",
                        getProvince());
                AppSettings.setSettingString(appContext, "defaultcity", getCity());
                AppSettings.setSettingString(appContext, "defaultdistrict",
                        getDistrict());
                // The reply's type decides in showConfirmDialog whether a cancel button is added.
                showConfirmDialog(locationResult.title, locationResult.message,
                        locationResult.type, locationResult.data);
                break;
            case 849:
                final CollectedStationResult collectedStationResult = (CollectedStationResult) result.obj;
                collectedId = collectedStationResult.id;
                // The collected list is refreshed only when code is "0"; an empty list just hides
                // its section.
                if (collectedStationResult.code.equals("0")) {
                    if (collectedStationResult.stations.size() == 0) {
                        collectedRl.setVisibility(View.GONE);
                    } else {
                        collectedRl.setVisibility(View.VISIBLE);
                        collectedStations.clear();
                        collectedStations.addAll(collectedStationResult.stations);
                        collectedAdapter.notifyDataSetChanged();
                        nearbyAdapter.notifyDataSetChanged();
                    }
                }
                break;
        }
    }

    /**
     * Same null-to-empty mapping as getCity and getDistrict, needed because these fields can be
     * assigned from intent extras that may be null.
     */
    public String getProvince() {
        return province == null ? "" : province;
    }

    /** No fix came: the user picks the place by hand. */
    void onLocationFailed() {
        showToast("定位失败，请手动选择地址");
    }

    /**
     * Shows a titled message dialog with a NoOpDialogCallback; the confirm branch uses it for its
     * validation messages.
     */
    public void showAlert(String content) {
        new MessageDialog(appContext, 2, new NoOpDialogCallback(this),
                "提示", content).show();
    }

    /**
     * Always adds a confirm button handled by OrderResultDialogListener with the tag. Only tag "2"
     * adds a cancel button, which passes reason to PayConfirmDialogListener. A null tag throws
     * NullPointerException at equals.
     */
    public void showConfirmDialog(String title, String message, String tag,
                                  String reason) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(title).setMessage(message);
        builder.setPositiveButton(R.string.common_confirm,
                new OrderResultDialogListener(this, tag));
        if (tag.equals("2")) {
            builder.setNegativeButton(R.string.common_cancle,
                    new PayConfirmDialogListener(this, reason));
        }
        builder.show();
    }

    /**
     * Writes the station title into views[0], using username when it is present and not "-", and a
     * numbered label built from flag otherwise. The address goes into views[2], and views[3] and
     * views[4] are always hidden, so callers must pass at least five views.
     */
    public void fillStationViews(String flag, String address, String distance,
                                 String username, String isDefault, TextView... views) {
        if (!StringUtils.isEmpty(flag)) {
            String floatNumber = StringUtils.substring(flag, flag.length() - 3, 0);
            if (TextUtils.isEmpty(username) || "-".equals(username)) {
                views[0].setText("第" + floatNumber + "号投注站");
            } else {
                views[0].setText(username);
            }
        }
        if (!StringUtils.isEmpty(address)) {
            views[2].setText("地址：" + address);
        }
        views[3].setVisibility(View.GONE);
        views[4].setVisibility(View.GONE);
    }

    /**
     * Shorter variant: the numbered label goes into views[0] and the address into views[1], and
     * views[2] and views[3] are hidden, so at least four views are needed.
     */
    public void fillStationViewsShort(String flag, String address, TextView... views) {
        if (!StringUtils.isEmpty(flag)) {
            String floatNumber = StringUtils.substring(flag, flag.length() - 3, 0);
            views[0].setText("第" + floatNumber + "号投注站");
        }
        if (!StringUtils.isEmpty(address)) {
            views[1].setText("地址：" + address);
        }
        views[2].setVisibility(View.GONE);
        views[3].setVisibility(View.GONE);
    }

    /**
     * Turns metres into a label: "1500" gives "1.50km", "2000" gives "2km", "350" gives "350m" and
     * "0" gives "". Null or empty input is returned as is, and a non-numeric string throws
     * NumberFormatException. String.format uses the default locale, so the decimal separator can
     * vary.
     */
    final String formatDistance(String distance) {
        if (!TextUtils.isEmpty(distance)) {
            double distanceD = Double.parseDouble(distance);
            if (distanceD >= 1000) {
                if (distanceD % 1000 == 0) {
                    distance = (int) distanceD / 1000 + "km";
                } else {
                    distance = String.format("%.2f", distanceD / 1000) + "km";
                }
            } else {
                if (distanceD == 0) {
                    distance = "";
                } else {
                    distance = distance + "m";
                }
            }
        }
        return distance;
    }

    /**
     * Clears isSelect on every station in the given list; an empty list is a no-op.
     */
    public void clearSelection(ArrayList<NearbyStation> stations) {
        for (int i = 0; i < stations.size(); i++) {
            stations.get(i).isSelect = false;
        }
    }

    /**
     * Clears isSelect on every station except the one at index, whose flag is left as it was. An
     * index outside the list clears them all.
     */
    public void selectOnly(ArrayList<NearbyStation> stations, int index) {
        for (int i = 0; i < stations.size(); i++) {
            if (i != index) {
                stations.get(i).isSelect = false;
            }
        }
    }

    /**
     * 判断给出的经纬度和先前的经纬度比较，是不是有所有改变,设置一下比较的经纬度精度距离
     *
     * @param lng 新的经度
     * @param lat 新的纬度
     * @return 位置是否改变
     */
    public boolean isLocationChanged(double lng, double lat) {
        // Defaults to reporting a change. The stored value is parsed longitude first, matching how
        // onActivityResult writes latLng.
        boolean isSelect = true;
        try {
            double latital = Double.parseDouble(latLng.split(",")[0]);
            double longte = Double.parseDouble(latLng.split(",")[1]);
            // 判断微小的精度，如果都改变了小于这个精度的话，认为没有改变
            double precision = 1;
            // Differences are scaled by 1000, so only a move of more than 0.001 degree in either
            // coordinate counts. For example, stored "116.40,39.90" against new 116.4005 and 39.90
            // gives -0.5 and 0, both within ±1, so no change is reported.
            if ((latital - lng) * 1000 > precision
                    || (latital - lng) * 1000 < -precision
                    || (longte - lat) * 1000 > precision
                    || (longte - lat) * 1000 < -precision) {
                isSelect = true;
            } else {
                isSelect = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            isSelect = true;
        }
        return isSelect;
    }

    public String getCity() {
        return city == null ? "" : city;
    }

    public String getDistrict() {
        return district == null ? "" : district;
    }

    /**
     * Built on appContext; ServicePhoneListener handles both list items.
     */
    private void showServiceDialog() {
        final String[] items = {"400-555-0100", "取消"};
        AlertDialog.Builder builder = new AlertDialog.Builder(appContext);
        builder.setTitle("是否要拨打彩站客服电话：");
        builder.setItems(items, new ServicePhoneListener(this));
        builder.show();
    }

    /**
     * Each call inflates a new dialog and rebinds cancelTv, yesTv and wheelView, so the cancel and
     * confirm branches of onClick act on the latest picker. The wheel always starts at "00:00".
     */
    private void showTimePicker(int request) {
        isHourPicker = request == 1;
        wheelChanged = false;
        timerDialog = new Dialog(appContext, R.style.CustomDialogStyle);
        View view = LayoutInflater.from(appContext).inflate(
                R.layout.timer_pick_layout, null);
        timerDialog.setContentView(view);
        wheelView = (WheelView) view.findViewById(R.id.wheel_view_wv);
        cancelTv = (TextView) view.findViewById(R.id.cancle);
        cancelTv.setOnClickListener(CommitOrderActivity.this);
        yesTv = (TextView) view.findViewById(R.id.yes);
        yesTv.setOnClickListener(CommitOrderActivity.this);
        wheelView.setItems(Arrays.asList(TIME_OPTIONS));
        wheelView.setSeletion(0);
        wheelView.setOnWheelViewListener(new SelectDialogListener(this));
        // The width is applied after show(), once the window exists. At 80 percent, a display 1080
        // pixels wide gives 864.
        timerDialog.show();
        Display display = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams layoutParams = timerDialog.getWindow().getAttributes();
        layoutParams.width = (int) (display.getWidth() * 0.8);
        timerDialog.getWindow().setAttributes(layoutParams);
    }

    /**
     * The layout is set on the window after show(), because AlertDialog installs its own content
     * when first shown and would replace an earlier one. Taps on agreeImg go to
     * ProtocolToggleClickListener, and the OK view goes to DismissOrderClickListener.
     */
    private void showIdentifyDialog() {
        identifyDialog = new AlertDialog.Builder(this).create();
        identifyDialog.show();
        identifyDialog.getWindow().setContentView(R.layout.dialog_identification);
        agreeImg = (ImageView) identifyDialog.getWindow().findViewById(
                R.id.shifoutongyi);
        protocolImg = (ImageView) identifyDialog.getWindow().findViewById(
                R.id.xbp_register_register_img_protocal);
        agreeImg.setOnClickListener(new ProtocolToggleClickListener(this));
        identifyDialog.getWindow().findViewById(R.id.tv_dialog_iden_ok)
                .setOnClickListener(new DismissOrderClickListener(this));
    }

    /**
     * Same station request as the refresh button and initLocation send, built from the current
     * place fields and latLng.
     */
    private void requestLocationInfo() {
        RequestSender.getInstance().sendSixText(getHandler(), getProvince(), getCity(),
                getDistrict(), caizhongId, latLng, userName);
    }

    /**
     * Binds every view and chooses between two layouts. Once a default location is saved, the
     * phone and address input rows, dividers, place button and balance row are hidden, and
     * personInfoLl shows mobile and defaultPlace instead. It relies on onCreate having loaded
     * mobile, defaultPlace, balance and betMoney first.
     */
    private void initViews() {
        scrollView = (ScrollView) findViewById(R.id.myscroll);
        nearbyListView = (MyMeasureListView) findViewById(R.id.nearbylist);
        // The footer is inflated against nearbyListView without being attached, and it is added
        // before setAdapter, which older ListView versions require.
        footerView = LayoutInflater.from(this).inflate(
                R.layout.include_checkshieldmerchant, nearbyListView, false);
        footerView.setOnClickListener(new OpenShieldMerchantClickListener(this));
        nearbyListView.addFooterView(footerView);

        collectedListView = (MyMeasureListView) findViewById(R.id.nearbylist_collected);
        accountMoneyTv = (TextView) findViewById(R.id.commit_accountmoney_tv);
        commitMoneyTv = (TextView) findViewById(R.id.commit_commitmoney_tv);
        accountMoneyLl = (LinearLayout) findViewById(R.id.accountmoney_ll);
        phoneTv = (TextView) findViewById(R.id.commit_myphonenum_tv);
        placeDetailTv = (TextView) findViewById(R.id.commit_myplacedetail_tv);
        detailEt = (EditText) findViewById(R.id.commit_myplacedetail_ed);
        getPlaceBtn = (RelativeLayout) findViewById(R.id.commit_getplace_btn);
        confirmBtn = (Button) findViewById(R.id.commit_confirmbtn);
        nonearbyRl = (RelativeLayout) findViewById(R.id.nonearby_rl);
        kefuTv = (TextView) findViewById(R.id.dianzhutext_kefu);
        dianzhuTv = (TextView) findViewById(R.id.dianzhutext);
        linkTv = (TextView) findViewById(R.id.linktodetail);
        offlineLl = (LinearLayout) findViewById(R.id.offlineofbind_ll);
        nearbyStationRl = (RelativeLayout) findViewById(R.id.nearbystation_rl);
        collectedRl = (RelativeLayout) findViewById(R.id.nearbylist_collected_rl);
        byOtherBtn = (Button) findViewById(R.id.byother);
        bySelfBtn = (Button) findViewById(R.id.byself);
        byOwnerBtn = (Button) findViewById(R.id.byowner);
        takeTicketTipsTv = (TextView) findViewById(R.id.taketickettips_tv);
        timer1Tv = (TextView) findViewById(R.id.timer1);
        timer2Tv = (TextView) findViewById(R.id.timer2);
        // 时间控件布局
        timerLayout = (LinearLayout) findViewById(R.id.timer_layout);
        tipsLayout = (LinearLayout) findViewById(R.id.tips_layout);
        refreshBtn = (ImageView) findViewById(R.id.refreshimgbtn);
        lineOne = (View) findViewById(R.id.xian_1);
        lineTwo = (View) findViewById(R.id.xian_2);
        lineThree = (View) findViewById(R.id.xian_3);
        lineFour = (View) findViewById(R.id.xian_4);
        lineFive = (View) findViewById(R.id.xian_5);
        phoneEditLayout = (RelativeLayout) findViewById(R.id.phone_neededit_layout);
        getPlaceNumLayout = (RelativeLayout) findViewById(R.id.commit_getplacenum_layout);
        personInfoLl = (LinearLayout) findViewById(R.id.person_info);
        phoneNumTv = (TextView) findViewById(R.id.phonenum_tv);
        addressTv = (TextView) findViewById(R.id.address_tv);
        personInfoLl.setOnClickListener(this);
        // 如果以前输入过，直接设置可见不可见
        if (!TextUtils
                .isEmpty(AppSettings.getOptionalString(this, "defaultlatilongti"))) {
            lineOne.setVisibility(View.GONE);
            lineTwo.setVisibility(View.GONE);
            lineThree.setVisibility(View.GONE);
            lineFour.setVisibility(View.GONE);
            lineFive.setVisibility(View.GONE);
            phoneEditLayout.setVisibility(View.GONE);
            getPlaceNumLayout.setVisibility(View.GONE);
            getPlaceBtn.setVisibility(View.GONE);
            personInfoLl.setVisibility(View.VISIBLE);
            phoneNumTv.setText(mobile);
            addressTv.setText(defaultPlace);
            // 设置到账金额布局不可见
            accountMoneyLl.setVisibility(View.GONE);
        } else {
            lineOne.setVisibility(View.VISIBLE);
            lineTwo.setVisibility(View.VISIBLE);
            lineThree.setVisibility(View.VISIBLE);
            lineFour.setVisibility(View.VISIBLE);
            lineFive.setVisibility(View.VISIBLE);
            getPlaceBtn.setVisibility(View.VISIBLE);
            phoneEditLayout.setVisibility(View.VISIBLE);
            getPlaceNumLayout.setVisibility(View.VISIBLE);
            personInfoLl.setVisibility(View.GONE);
        }

        byOwnerBtn.setOnClickListener(this);
        byOtherBtn.setOnClickListener(this);
        bySelfBtn.setOnClickListener(this);
        timer1Tv.setOnClickListener(this);
        timer2Tv.setOnClickListener(this);
        kefuTv.setOnClickListener(this);
        dianzhuTv.setOnClickListener(this);
        refreshBtn.setOnClickListener(this);
        linkTv.setText(Html.fromHtml("<a href='"
                + "http://promo.lottery.example/webh5/huoDong/tzzzm/zmhd.html?v=008"
                + "'>" + "招募投注站现金奖励活动" + "</a>"));
        linkTv.setMovementMethod(LinkMovementMethod.getInstance());
        linkTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); // 下划线
        linkTv.getPaint().setAntiAlias(true);// 抗锯齿
        // Html.fromHtml yields spanned text, so it is rebuilt: all spans are cleared, and each
        // URLSpan is re-added over its old range together with a red foreground span.
        CharSequence text = linkTv.getText();
        {
            if (text instanceof Spannable) {
                int end = text.length();
                Spannable sp = (Spannable) linkTv.getText();
                URLSpan[] urlSpans = sp.getSpans(0, end, URLSpan.class);
                SpannableStringBuilder style = new SpannableStringBuilder(text);
                style.clearSpans();// should clear old spans
                for (URLSpan urlSpan : urlSpans) {
                    URLSpan myURLSpan = new URLSpan(urlSpan.getURL());
                    style.setSpan(myURLSpan, sp.getSpanStart(urlSpan),
                            sp.getSpanEnd(urlSpan),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    style.setSpan(new ForegroundColorSpan(Color.RED),
                            sp.getSpanStart(urlSpan), sp.getSpanEnd(urlSpan),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                linkTv.setText(style);
            }
        }
        getPlaceBtn.setOnClickListener(this);
        confirmBtn.setOnClickListener(this);
        phoneTv.setText(getUserMobile());
        accountMoneyTv.setText(balance + "元");
        commitMoneyTv.setText(Html.fromHtml("<font color='#FF0000'>"
                + betMoney + "</font>元"));
        nearbyAdapter = new TaggedStationAdapter(this);
        nearbyListView.setAdapter(nearbyAdapter);
        nearbyAdapter.notifyDataSetChanged();
        collectedAdapter = new CollectedStationAdapter(this);
        collectedListView.setAdapter(collectedAdapter);
        collectedAdapter.notifyDataSetChanged();
        collectedListView
                .setOnItemClickListener(new CollectedStationItemClickListener(this));
        // 默认把子控件置于顶端
        scrollView.smoothScrollTo(0, 0);
    }

    /**
     * Configures device-sensor positioning with address lookup, bd09ll coordinates and a
     * one-second scan span. Without a saved default place it starts the client and waits for
     * LocationCallback. Otherwise it shows the saved place, copies defaultLatLng into latLng and
     * sends the station request at once.
     */
    private void initLocation() {
        locationCallback = new LocationCallback(this);
        locationClient = new LocationClient(this);
        locationClient.registerLocationListener(locationCallback);
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        option.setIsNeedAddress(true);
        option.setLocationMode(LocationClientOption.LocationMode.Device_Sensors);
        option.setCoorType("bd09ll");
        option.setScanSpan(1000);
        locationClient.setLocOption(option);
        if (StringUtils.isEmpty(defaultPlace)) {
            locationClient.start();
        } else {
            placeDetailTv.setText(defaultPlace);
            latLng = defaultLatLng;
            RequestSender.getInstance().sendSixText(getHandler(), getProvince(),
                    getCity(), getDistrict(), caizhongId, defaultLatLng,
                    userName);
        }
    }

    /**
     * Sets the title, the back button and a right-hand search button handled by
     * OpenSearchShopClickListener.
     */
    private void initTitleBar() {
        setTitle("预约");
        setTitleLeftImageButton(R.drawable.title_btn_back, imageClickListener);
        setRighttButtonVisiable(true);
        setTitleRightImageButton(R.drawable.search, new OpenSearchShopClickListener(
                this));
    }

    /**
     * Order matters here. readArguments must run before initViews, which shows balance and
     * betMoney, and the saved place, coordinates, region fields and mobile must be loaded before
     * initViews and initLocation read them. The identify dialog is shown unless the stored
     * "isCommit" flag is true.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.commitorder_layout);
        readArguments(getIntent().getExtras());
        initTitleBar();
        userName = getUserName();
        defaultPlace = AppSettings.getOptionalString(appContext, "defaultplace");
        defaultLatLng = AppSettings.getOptionalString(appContext,
                "defaultlatilongti");
        province = AppSettings.getOptionalString(appContext, "defaultprovince");
        city = AppSettings.getOptionalString(appContext, "defaultcity");
        district = AppSettings.getOptionalString(appContext, "defaultdistrict");
        mobile = getUserMobile();
        initViews();
        initLocation();
        deadlineShow = AppSettings.getString(this,
                "key_deadline_isshow", "").equals("1");
        if (!AppSettings.getSettingBooleanWithDefault(this, "isCommit", false))
            showIdentifyDialog();
    }

    /**
     * Missing extras leave betMoney, balance, saveNum and caizhongId null; a null caizhongId later
     * throws at equals in the confirm branch. A null bundle throws NullPointerException here.
     */
    private void readArguments(Bundle intent) {
        betMoney = intent.getString("touzhumoney");
        balance = intent.getString("yuemoney");
        saveNum = intent.getString("baocunfangannum");
        caizhongId = intent.getString("caizhongid");
        playTypeCode = intent.getString("playtype") == null ? "" : intent
                .getString("playtype");
        deadlineTime = intent.getString("deadlinetime") == null ? ""
                : intent.getString("deadlinetime");
    }

    /**
     * Shown from the place button when neither the GPS nor the network provider is enabled.
     */
    public void showLocationFailDialog() {
        new MessageDialog(appContext, 2, new NoOpDialogCallbackTwo(this),
                "", "定位失败，请打开定位功能。").show();
    }

    /**
     * True if either the GPS or the network location provider is enabled.
     */
    public static boolean isLocationEnabled(Context context) {
        LocationManager locationManager = (LocationManager) context
                .getSystemService(Context.LOCATION_SERVICE);
        boolean gps = locationManager
                .isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean network = locationManager
                .isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        return gps || network;
    }

    /**
     * Does nothing for any request.
     */
    @Override
    public void NeedResend(int request, Message event) {
    }

    /**
     * Only tags 838 and 837 are handled. Each stops its own busy indicator, as ResponseSuccess
     * does, so the screen does not stay blocked.
     */
    @Override
    public void ResponseError(int request, Message error, boolean timeout) {
        // timeout is true when the handler has already shown the server's message.
        switch (request) {
            case 838:
                refreshBtn.clearAnimation();
                closeLogoWaitDialog();
                if (!timeout) showToast("网络异常，请稍后重试");
                break;
            case 837:
                closeDialog();
                if (!timeout) showToast("网络异常，请稍后重试");
                break;
        }
    }

    /**
     * Stops updates and unregisters the callback before the client reference is dropped.
     */
    @Override
    protected void onDestroy() {
        locationClient.stop();
        locationClient.unRegisterLocationListener(locationCallback);
        if (locationClient.isStarted())
            locationClient.cancleError();
        locationClient = null;
        isAlive = false;
        super.onDestroy();
    }

    /**
     * One handler serves every registered view. Views are matched with equals, which for views
     * compares identity.
     */
    @Override
    public void onClick(View v) {
        if (v.equals(confirmBtn)) {
            // With no station in either list the tap does nothing.
            if (nearbyStations.size() == 0 && collectedStations.size() == 0) {
            } else {
                address = placeDetailTv.getText().toString();
                // 判断接站的投注站是不是用户自己
                String myUserName = getMyUserName();
                // Compares against the username of the station picked by the last station reply.
                if (myUserName.equals(username)) {
                    showAlert("店主不能接自己的预约！");
                    return;
                }
                // An empty latLng counts as a missing address even when text is shown.
                if (StringUtils.isEmpty(address) || StringUtils.isEmpty(latLng)) {
                    showAlert("地址为必填项！");
                } else {
                    // The door detail is appended without a separator.
                    String finalAddress = address
                            + detailEt.getText().toString();
                    Logger.e("DEBUG", "取票类型=" + takeTicketType + ",送票时间"
                            + getTimeRange() + ",address =" + finalAddress);
                    // Lottery "203", or "200" with play type "07" or "09", first runs
                    // requestCommitCheck on an IO thread and gets the result on the main thread
                    // through AlertMessageAction with the address. Any other lottery submits
                    // directly with sendFifteenText behind a wait dialog.
                    if (caizhongId.equals("203")
                            || (caizhongId.equals("200") && (playTypeCode
                            .equals("07") || playTypeCode.equals("09")))) {
                        caiboDataManager
                                .requestCommitCheck()
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new AlertMessageAction(this, finalAddress),
                                        new CommitErrorSubscriber(this, appContext));
                    } else {
                        showManyPostDialog(this, "请稍候...");
                        RequestSender.getInstance().sendFifteenText(getHandler(), mobile,
                                getProvince(), getCity(), getDistrict(),
                                finalAddress, latLng, saveNum, merchantNo,
                                username, userName, distance, takeTicketType,
                                getTimeRange(), getUserTruename());
                    }
                }
            }
        } else if (v.equals(getPlaceBtn)) {
            // 如果可以定位
            if (isLocationEnabled(appContext)) {
                // The pick comes back to onActivityResult with request code 8888.
                startActivityForResult(new Intent(appContext,
                        BaiduMapActivity.class), 8888);
            } else {
                showLocationFailDialog();
            }
        } else if (v.equals(kefuTv)) {
            showServiceDialog();
        } else if (v.equals(dianzhuTv)) {

        } else if (v.equals(byOtherBtn)) {
            takeTicketType = "1";
            timerLayout.setVisibility(View.GONE);
            byOtherBtn.setBackgroundResource(R.drawable.horse_yesbtn);
            byOtherBtn.setTextColor(Color.WHITE);
            takeTicketTipsTv.setText(getResources().getString(
                    R.string.taketickettip1));
            bySelfBtn.setBackgroundResource(R.drawable.white_blue);
            bySelfBtn.setTextColor(Color.parseColor("#0da7d9"));
            byOwnerBtn.setBackgroundResource(R.drawable.white_blue);
            byOwnerBtn.setTextColor(Color.parseColor("#0da7d9"));
        } else if (v.equals(bySelfBtn)) {
            takeTicketType = "0";
            timerLayout.setVisibility(View.GONE);
            bySelfBtn.setBackgroundResource(R.drawable.horse_yesbtn);
            bySelfBtn.setTextColor(Color.WHITE);
            takeTicketTipsTv.setText(getResources().getString(
                    R.string.taketickettip2));
            byOtherBtn.setBackgroundResource(R.drawable.white_blue);
            byOtherBtn.setTextColor(Color.parseColor("#0da7d9"));
            byOwnerBtn.setBackgroundResource(R.drawable.white_blue);
            byOwnerBtn.setTextColor(Color.parseColor("#0da7d9"));
        } else if (v.equals(byOwnerBtn)) {
            takeTicketType = "2";
            timerLayout.setVisibility(View.GONE);
            byOwnerBtn.setBackgroundResource(R.drawable.horse_yesbtn);
            byOwnerBtn.setTextColor(Color.WHITE);
            takeTicketTipsTv.setText(getResources().getString(
                    R.string.taketickettip3));
            bySelfBtn.setBackgroundResource(R.drawable.white_blue);
            bySelfBtn.setTextColor(Color.parseColor("#0da7d9"));
            byOtherBtn.setBackgroundResource(R.drawable.white_blue);
            byOtherBtn.setTextColor(Color.parseColor("#0da7d9"));
        } else if (v.equals(timer1Tv)) {
            showTimePicker(1);
        } else if (v.equals(timer2Tv)) {
            showTimePicker(2);
        } else if (v.equals(cancelTv)) {
            timerDialog.dismiss();
        } else if (v.equals(yesTv)) {
            // If the wheel never moved, confirming shows the first option whatever selectedHour
            // held before.
            if (!wheelChanged) {
                selectedHour = 1;
            }
            if (isHourPicker)
                timer1Tv.setText(TIME_OPTIONS[selectedHour - 1]);
            else
                timer2Tv.setText(TIME_OPTIONS[selectedHour - 1]);
            timerDialog.dismiss();
        } else if (v.equals(refreshBtn)) {
            // The spin and the wait dialog are both closed by the tag 838 handlers in
            // ResponseSuccess and ResponseError.
            Animation operatingAnim = AnimationUtils.loadAnimation(this,
                    R.anim.rounds);
            refreshBtn.startAnimation(operatingAnim);
            initLogoWaitDialog(true);
            RequestSender.getInstance().sendSixText(getHandler(), getProvince(),
                    getCity(), getDistrict(), caizhongId, latLng, userName);
        } else if (v.equals(personInfoLl)) {
            // 进入编辑收货地址页面
            startActivityForResult(new Intent(this, InsertAddressActivity.class), 9999);
        }
    }

    /**
     * Joins the two hour labels, e.g. "08:00" and "20:00" give "08:00-20:00".
     */
    final String getTimeRange() {
        return timer1Tv.getText().toString() + "-"
                + timer2Tv.getText().toString();
    }

    /**
     * Handles the map pick (8888) and the address editor (9999). Both return "Lon", "Lan",
     * "Address", "province", "district" and "city", and the editor also returns "doorNum".
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 8888) {
            if (resultCode == RESULT_OK) {
                // changed is computed before latLng is overwritten, because isLocationChanged
                // compares against the old value; in the other order it would always report no
                // change.
                boolean changed = isLocationChanged(data.getExtras()
                        .getDouble("Lon"), data.getExtras().getDouble("Lan"));
                latLng = data.getExtras().getDouble("Lon") + ","
                        + data.getExtras().getDouble("Lan");
                mapAddress = data.getExtras().getString("Address");
                placeDetailTv.setText(mapAddress);
                province = data.getExtras().getString("province");
                district = data.getExtras().getString("district");
                city = data.getExtras().getString("city");
                locationChanged = true;
                // Stations are re-requested only when the place moved past the isLocationChanged
                // threshold.
                if (changed)
                    RequestSender.getInstance().sendSixText(getHandler(), getProvince(),
                            getCity(), getDistrict(), caizhongId, latLng,
                            userName);
            }
        } else if (requestCode == 9999) {
            if (resultCode == RESULT_OK) {
                boolean changed = isLocationChanged(data.getExtras()
                        .getDouble("Lon"), data.getExtras().getDouble("Lan"));
                latLng = data.getExtras().getDouble("Lon") + ","
                        + data.getExtras().getDouble("Lan");
                mapAddress = data.getExtras().getString("Address");
                doorNum = data.getExtras().getString("doorNum");
                // A null doorNum would show as the text "null" after the address.
                addressTv.setText(mapAddress + doorNum);
                province = data.getExtras().getString("province");
                district = data.getExtras().getString("district");
                city = data.getExtras().getString("city");
                locationChanged = true;
                if (changed)
                    RequestSender.getInstance().sendSixText(getHandler(), getProvince(),
                            getCity(), getDistrict(), caizhongId, latLng,
                            userName);
            }
        }
    }

    /**
     * onActivityResult is delivered before onResume, so after a pick that moved the place the
     * station request is sent twice: once from onActivityResult and once here.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // 首次进入时已在 initLocation 中请求，之后回到页面时重新请求
        if (firstResume) {
            firstResume = false;
        } else {
            // requestLocationInfo sends the current latLng, including a place picked since
            // onCreate.
            requestLocationInfo();
        }
    }
}
