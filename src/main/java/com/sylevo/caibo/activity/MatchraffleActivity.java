/*
 * Runs a points raffle screen with two tabs: an eight-cell prize board and a paged list of winning
 * records. onCreate inflates the layout, binds the views and asks the server for the user's
 * points. That reply reaches ResponseSuccess and feeds updateIntegralView and the prize labels. A
 * raffle reply becomes a board position in rankIndex, and advanceHighlight steps a highlight round
 * the cells in the order fixed by updateHighlight, keeping its place in highlightIndex and
 * lastHighlightIndex. The records tab pages through results with loadRecords and pageIndex, and
 * failed requests are resent or unwound through NeedResend and ResponseError.
 */
package com.sylevo.caibo.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.cp365library.PullToRefreshListView;
import com.umeng.analytics.MobclickAgent;
import com.sylevo.api.model.PrizeItem;
import com.sylevo.message.AddressData;
import com.sylevo.message.PageCountData;
import com.sylevo.message.SimpleUserData;
import com.sylevo.message.UserSimpleData;
import com.sylevo.request.PacketFactory;
import com.sylevo.request.RequestBean;
import com.sylevo.caibo.model.JifenInfo;
import com.sylevo.api.response.PrizeListData;
import com.sylevo.api.response.RaffleInfo;
import com.sylevo.api.response.ResultData;
import com.sylevo.caibowin.R;
import com.zentarex.control.MessageDialog;
import com.zentarex.control.WaitDialog;
import com.zentarex.widget.LoadMoreFooterController;

import java.util.ArrayList;

public class MatchraffleActivity extends BaseActivity implements View.OnClickListener
{
  ArrayList<PrizeItem> prizeList;
  private WaitDialog waitDialog;
  private MessageDialog tipDialog;
  private MessageDialog alertDialog;
  /**
   * Number of the last records page received; loadRecords always asks for pageIndex + 1, and a
   * refresh resets it to 0 so the request is for page 1.
   */
  private byte pageIndex = 1;
  final byte pageSize = 20;
  FrameLayout raffleFrame;
  MatchraffleAdapter winLotteryAdapter;
  LoadMoreFooterController adapterHelper;
  TextView winHeaderLine;
  PullToRefreshListView winLotteryList;
  private byte currentTab;
  int integral = 0;
  /**
   * Shown raffle count until the first points reply replaces it.
   */
  int raffleCount = 3;
  /**
   * Kept as a string and parsed with Integer.parseInt in updateIntegralView, so a non-numeric
   * value from the server throws there.
   */
  String consumePoints = "0";
  /**
   * Compared to "0" in updateIntegralView: "0" hides the exchange link and any other value shows
   * it.
   */
  String exchangeLimit = "0";

  LinearLayout backLayout;
  LinearLayout raffleTabLayout;
  LinearLayout winLotteryTabLayout;
  LinearLayout jifenLayout;
  TextView changeMoneyText;
  LinearLayout raffleParentLayout;
  RelativeLayout winLotteryParentLayout;
  TextView integralText;
  LinearLayout afterRaffleLayout;
  TextView raffleResultText;
  TextView notEnoughMatchText;
  int matchCount;
  LinearLayout raffleCountLayout;

  TextView consumeText;
  TextView raffleTabText;
  TextView winLotteryTabText;
  TextView raffleCountText;
  ArrayList<String> prizeNames;
  RaffleInfo raffleInfo;
  boolean initialLoad = true;
  /**
   * Cleared by requestRaffle just after sending, and set again when the raffle request succeeds or
   * fails.
   */
  boolean resultPending = false;
  TextView imgTwo;

  TextView imgFive;

  TextView imgSix;

  TextView imgSeven;
  TextView imgEight;
  TextView imgTen;
  TextView imgEleven;
  TextView imgThirteen;
  Handler responseHandler = new MatchraffleDismissHandler(this);
  Handler updateHandler = new MatchrafflePrizeHandler(this);
  ListViewCallback pullListener = new MatchraffleViewListener(this);
  boolean firstLoad = true;

  // highlights board cell whichOne and resets cell lastOne; 0 leaves a side untouched
  void updateHighlight(int whichOne, int lastOne)
  {
    int i;
    // Position 0 means "no cell", so advanceHighlight can call this with lastOne 0 on its first
    // step and nothing is reset.
    if (whichOne != 0)
      for (i = 1; i <= 8; ++i)
        if (whichOne == i)
        {
          // Board positions 1 to 8 map in turn to imgSeven, imgTen, imgThirteen, imgEleven,
          // imgEight, imgSix, imgTwo, imgFive; this order must match mapPrizeIndex and
          // updatePrizeTexts.
          if (i == 1)
          {
            imgSeven.setBackgroundResource(R.drawable.jifen_jump_bg);
          }
          else if (i == 2)
          {
            imgTen.setBackgroundResource(R.drawable.jifen_jump_bg);
          }
          else if (i == 3)
          {
            imgThirteen.setBackgroundResource(R.drawable.jifen_jump_bg);
          }
          else if (i == 4)
          {
            imgEleven.setBackgroundResource(R.drawable.jifen_jump_bg);
          }
          else if (i == 5)
          {
            imgEight.setBackgroundResource(R.drawable.jifen_jump_bg);
          }
          else if (i == 6)
          {
            imgSix.setBackgroundResource(R.drawable.jifen_jump_bg);
          }
          else if (i == 7)
          {
            imgTwo.setBackgroundResource(R.drawable.jifen_jump_bg);
          }
          else if (i == 8)
          {
            imgFive.setBackgroundResource(R.drawable.jifen_jump_bg);
          }
        }
    // The reset uses the same position-to-cell order as above, so the cell that was lit is the one
    // restored.
    if (lastOne != 0)
      for (i = 1; i <= 8; ++i)
        if (lastOne == i)
        {
          if (i == 1)
          {
            imgSeven.setBackgroundResource(R.drawable.cp_jifen_normal);
          }
          else if (i == 2)
          {
            imgTen.setBackgroundResource(R.drawable.cp_jifen_normal);
          }
          else if (i == 3)
          {
            imgThirteen.setBackgroundResource(R.drawable.cp_jifen_normal);
          }
          else if (i == 4)
          {
            imgEleven.setBackgroundResource(R.drawable.cp_jifen_normal);
          }
          else if (i == 5)
          {
            imgEight.setBackgroundResource(R.drawable.cp_jifen_normal);
          }
          else if (i == 6)
          {
            imgSix.setBackgroundResource(R.drawable.cp_jifen_normal);
          }
          else if (i == 7)
          {
            imgTwo.setBackgroundResource(R.drawable.cp_jifen_normal);
          }
          else if (i == 8)
          {
            imgFive.setBackgroundResource(R.drawable.cp_jifen_normal);
          }
        }
  }

  private void initViews()
  {
    setTitle("\u79ef\u5206");
    setTitleLeftImageButton(R.drawable.title_btn_back, this.imageClickListener);
    setTitleRightImageButton(R.drawable.icon_playwayinfos, this);

    this.consumeText = ((TextView)findViewById(R.id.matchraffle_consume));
    this.changeMoneyText = ((TextView)findViewById(R.id.change_money_tv));
    this.raffleTabText = ((TextView)findViewById(R.id.matchraffle_tv_raffle));
    this.winLotteryTabText = ((TextView)findViewById(R.id.matchraffle_tv_winlottery));
    this.raffleTabLayout = ((LinearLayout)findViewById(R.id.matchraffle_ll_raffle));
    this.winLotteryTabLayout = ((LinearLayout)findViewById(R.id.matchraffle_ll_winlottery));
    this.backLayout = ((LinearLayout)findViewById(R.id.ll_back_maf));
    this.jifenLayout = ((LinearLayout)findViewById(R.id.jifen_ll));

    this.raffleParentLayout = ((LinearLayout)findViewById(R.id.matchraffle_lin_parentraffle));
    this.winLotteryParentLayout = ((RelativeLayout)findViewById(R.id.matchraffle_lin_parentwinlottery));
    this.winLotteryList = ((PullToRefreshListView)findViewById(R.id.matchraffle_lv_winlottery));
    this.raffleFrame = ((FrameLayout)findViewById(R.id.matchraffle_frame_raffle));
    this.integralText = ((TextView)findViewById(R.id.matchraffle_tv_integral));
    this.raffleCountText = ((TextView)findViewById(R.id.matchraffle_tv_rafflecount));
    this.afterRaffleLayout = ((LinearLayout)findViewById(R.id.matchraffle_lin_afterraffle));
    this.raffleResultText = ((TextView)findViewById(R.id.matchraffle_tv_raffleresult));
    this.notEnoughMatchText = ((TextView)findViewById(R.id.matchraffle_tv_notenoughmatch));
    this.raffleCountLayout = ((LinearLayout)findViewById(R.id.matchraffle_lin_rafflecount));

    this.imgTwo = ((TextView)findViewById(R.id.img_two));
    this.imgFive = ((TextView)findViewById(R.id.img_five));
    this.imgSix = ((TextView)findViewById(R.id.img_six));
    this.imgSeven = ((TextView)findViewById(R.id.img_seven));
    this.imgEight = ((TextView)findViewById(R.id.img_eight));
    this.imgTen = ((TextView)findViewById(R.id.img_ten));
    this.imgEleven = ((TextView)findViewById(R.id.img_eleven));
    this.imgThirteen = ((TextView)findViewById(R.id.img_thirteen));
    this.winHeaderLine = ((TextView)findViewById(R.id.win_header_line));

    // The result overlay starts hidden; it is given this activity as its click listener so that
    // onClick can recognise taps on it.
    this.afterRaffleLayout.setVisibility(View.GONE);
    this.afterRaffleLayout.setOnClickListener(this);
    this.consumeText.setText(Html.fromHtml("\u6bcf\u6b21\u62bd\u5956\u6d88\u8017<font color='#af1515'>-</font>\u79ef\u5206"));
    bindPigClicks();
    this.winLotteryAdapter = new MatchraffleAdapter(this);
    this.raffleTabLayout.setOnClickListener(this);
    this.winLotteryTabLayout.setOnClickListener(this);
    this.jifenLayout.setOnClickListener(this);
    this.changeMoneyText.setOnClickListener(this);
    this.changeMoneyText.getPaint().setUnderlineText(true);
    this.changeMoneyText.setVisibility(View.GONE);
    // The footer controller links the pull-to-refresh list, the records adapter and pullListener;
    // with auto-load on, it triggers further pages itself.
    this.adapterHelper = new LoadMoreFooterController((byte) 16, this.winLotteryList, this.winLotteryAdapter, this.pullListener);
    this.adapterHelper.setAutoLoad(true);
    // Called last because switchTab sets colours and visibility on views that must already be
    // bound above.
    switchTab((byte) 1);
  }

  private void requestUserInfo()
  {
    // Sends request 1601; the reply is handled in ResponseSuccess, which fills the points fields
    // and calls updateIntegralView.
    this.requestSender.send(getClassName(), PacketFactory.buildPacket1601(getHandler(), getClientInfo(), getUserName()));
  }

  final void updateIntegralView()
  {
    this.integralText.setText(integral + "");
    this.notEnoughMatchText.setVisibility(View.GONE);
    this.raffleCountLayout.setVisibility(View.GONE);
    this.consumeText.setText(Html.fromHtml("\u6bcf\u6b21\u62bd\u5956\u6d88\u8017<font color='#af1515'>" + this.consumePoints + "</font>\u79ef\u5206"));
    // Example: integral 50 with consumePoints "100" shows the not-enough message and hides the
    // count; integral 150 shows the count instead.
    if (integral < Integer.parseInt(this.consumePoints))
    {
      this.notEnoughMatchText.setVisibility(View.VISIBLE);
    }
    else
    {
      this.raffleCountLayout.setVisibility(View.VISIBLE);
      this.raffleCountText.setText(this.raffleCount + "");
    }
    if (this.exchangeLimit.equals("0"))
      this.changeMoneyText.setVisibility(View.GONE);
    else
      this.changeMoneyText.setVisibility(View.VISIBLE);
    // prizeNames must already be set; ResponseSuccess assigns it from the points reply before
    // calling this method.
    updatePrizeTexts();
  }

  // tags every cell of the raffle board with its index (row * 3 + column)
  private void bindPigClicks()
  {
    // Expects every child of raffleFrame to be a LinearLayout row of TextView cells; any other
    // view type throws ClassCastException in the casts below.
    if (this.raffleFrame.getChildCount() > 0)
    {
      int i = this.raffleFrame.getChildCount();
      for (int j = 0; j < i; ++j)
      {
        LinearLayout rowLayout = (LinearLayout)this.raffleFrame.getChildAt(j);
        if (rowLayout.getChildCount() <= 0)
          continue;
        int k = rowLayout.getChildCount();
        for (int l = 0; l < k; ++l)
        {
          TextView cellView = (TextView)rowLayout.getChildAt(l);
          // Assumes three cells per row: row 1, column 2 gets tag 1 * 3 + 2 = 5.
          cellView.setTag(R.id.tag_matchraffle_pigindex, Integer.valueOf(j * 3 + l));
          cellView.setOnClickListener(new MatchraffleDrawClickListener(this, cellView));
        }
      }
    }
  }

  final void requestRaffle()
  {
    // Sends request 1598; the outcome arrives in ResponseSuccess or ResponseError under the same
    // id.
    this.requestSender.send(getClassName(), PacketFactory.buildPacket1598(getHandler(), getClientInfo(), getUserName()));
    this.resultPending = false;
  }

  @Override
  public void NeedResend(int requestId, Message message)
  {
    // Looks up the stored request for this id and sends it again unchanged; a null bean or an id
    // other than 1598, 1600, 1601 and 1602 is ignored.
    RequestBean requestBean = getRequestBean(requestId);
    if (requestBean != null)
    {
      UserSimpleData userSimpleData;
      SimpleUserData simpleUserData;
      PageCountData pageCountData;
      AddressData addressData;
      if (requestId == 1601)
      {
        simpleUserData = (SimpleUserData)requestBean;
        this.requestSender.send(getClassName(), simpleUserData);
      }
      else if (requestId == 1602)
      {
        addressData = (AddressData)requestBean;
        this.requestSender.send(getClassName(), addressData);
      }
      else if (requestId == 1600)
      {
        pageCountData = (PageCountData)requestBean;
        this.requestSender.send(getClassName(), pageCountData);
      }
      else if (requestId == 1598)
      {
        userSimpleData = (UserSimpleData)requestBean;
        this.requestSender.send(getClassName(), userSimpleData);
      }
    }
  }

  @Override
  public void ResponseError(int requestId, Message message, boolean flag)
  {
    if (requestId == 1598)
    {
      this.initialLoad = false;
      this.resultPending = true;
      // Only a failed raffle request is unwound: every message and callback queued on
      // timeoutHandler is dropped, the last lit cell is restored and the cells can be tapped
      // again.
      this.timeoutHandler.removeCallbacksAndMessages(null);
      updateHighlight(0, this.lastHighlightIndex);
      setCellsEnabled(true);
    }
  }

  @Override
  public void ResponseSuccess(int requestId, Message message)
  {
    if (requestId == 1601)
    {
      // Copies the points, raffle count, cost, exchange limit and prize names from the reply, then
      // redraws the points area.
      JifenInfo jifenInfo = (JifenInfo)message.obj;
      this.raffleCount = jifenInfo.raffleCount;
      this.integral = jifenInfo.integral;
      this.consumePoints = jifenInfo.consumePoints;
      this.exchangeLimit = jifenInfo.exchangeLimit;
      this.prizeNames = jifenInfo.prizeNames;
      updateIntegralView();
      this.initialLoad = false;
    }
    else if (requestId == 1598)
    {
      this.raffleInfo = new RaffleInfo();
      this.rankIndex = 0;
      this.raffleInfo = ((RaffleInfo)message.obj);
      // The rank string is parsed as an int, so a non-numeric rank throws; mapPrizeIndex then
      // turns it into a board position, with 0 for ranks outside 1 to 8.
      this.rankIndex = Integer.parseInt(this.raffleInfo.getRank());
      this.rankIndex = mapPrizeIndex(this.rankIndex);
      this.resultPending = true;
    }
    else if (requestId == 1602)
    {
      ResultData resultData = (ResultData)message.obj;
      // Only the result code "0000" shows the confirmation dialog; any other code shows nothing.
      if (resultData.getCode().equals("0000"))
      {
        new MessageDialog(appContext, 2, new MatchraffleIgnoreCallback(this), "\u5df2\u63d0\u4ea4", "\u6211\u4eec\u4f1a\u5c3d\u5feb\u628a\u5956\u54c1\u53d1\u51fa\u8bf7\u8010\u5fc3\u7b49\u5f85~").show();
      }
    }
    else
    {

      PrizeListData prizeListData;
      boolean hasMore;
      int i;
      int j;
      if (requestId == 1600)
      {
        prizeListData = (PrizeListData)message.obj;
        // The page counter moves forward only after a page actually arrives, so the next
        // loadRecords call asks for the following page.
        this.pageIndex = (byte)(this.pageIndex + 1);
        hasMore = true;
        i = prizeListData.getItems().size();
        // A page shorter than 20 items ends paging: 7 items gives hasMore false, while 20 items
        // keeps it true and lets one more request find the end.
        if (i < 20)
          hasMore = false;
        for (j = 0; j < i; ++j)
          getPrizeList().add(prizeListData.getItems().get(j));
        this.adapterHelper.onDataLoaded(hasMore, getPrizeList());
      }
    }
  }

  // maps the prize rank from the server to its cell position on the board
  public int mapPrizeIndex(int rank)
  {
    int i;
    // Rank r lands on the cell that updatePrizeTexts labels with prizeNames[r - 1]: rank 1 gives
    // position 7, which updateHighlight maps to imgTwo, which shows prizeNames.get(0).
    switch (rank)
    {
     case 1:
     	i = 7;
        break;
     case 2:
     	i = 8;
     	break;
     case 3:
     	i = 6;
     	break;

     case 4:
     	i = 1;
     	break;
     case 5:
     	i = 5;
     	break;
     case 6:
     	i = 2;
     	break;
     case 7:
     	i = 4;
     	break;
     case 8:
     	i = 3;
     	break;
     // Any other rank gives 0, which updateHighlight treats as "no cell".
     default:
     	i = 0;
   }
    return i;
  }

  public void updatePrizeTexts()
  {
    // With fewer than eight names the labels are left as they were; names after the eighth are
    // ignored.
    if (this.prizeNames.size() >= 8)
    {
      this.imgTwo.setText(((String)this.prizeNames.get(0)).toString());
      this.imgFive.setText(((String)this.prizeNames.get(1)).toString());
      this.imgSix.setText(((String)this.prizeNames.get(2)).toString());
      this.imgSeven.setText(((String)this.prizeNames.get(3)).toString());
      this.imgEight.setText(((String)this.prizeNames.get(4)).toString());
      this.imgTen.setText(((String)this.prizeNames.get(5)).toString());
      this.imgEleven.setText(((String)this.prizeNames.get(6)).toString());
      this.imgThirteen.setText(((String)this.prizeNames.get(7)).toString());
    }
  }

  public void switchTab(byte tab)
  {
    setCurrentTab(tab);
    this.raffleParentLayout.setVisibility(View.GONE);
    this.winLotteryParentLayout.setVisibility(View.GONE);
    this.winHeaderLine.setVisibility(View.GONE);
    // Tab 1 shows the board and tab 2 shows the records; any other value leaves both panels and
    // the header line hidden.
    if (getCurrentTab() == 1)
    {
      this.backLayout.setBackgroundResource(R.drawable.ll_back_matchraffle_choujiang);
      this.raffleTabText.setTextColor(getResources().getColor(R.color.cp_jifen_choujiang_select));
      this.raffleTabText.setBackgroundResource(R.drawable.cp_jifen_choujiang_left_select);
      this.winLotteryTabText.setTextColor(getResources().getColor(R.color.cp_jifen_choujiang_normal));
      this.winLotteryTabText.setBackgroundResource(R.drawable.cp_jifen_choujiang_right_normal);
      this.raffleParentLayout.setVisibility(View.VISIBLE);
    }
    else if (getCurrentTab() == 2)
    {
      this.backLayout.setBackgroundResource(R.drawable.ll_back_matchraffle);
      this.winLotteryParentLayout.setVisibility(View.VISIBLE);
      this.winHeaderLine.setVisibility(View.VISIBLE);
      this.raffleTabText.setTextColor(getResources().getColor(R.color.cp_jifen_choujiang_normal));
      this.raffleTabText.setBackgroundResource(R.drawable.cp_jifen_choujiang_left_normal);
      this.winLotteryTabText.setTextColor(getResources().getColor(R.color.cp_jifen_choujiang_select));
      this.winLotteryTabText.setBackgroundResource(R.drawable.cp_jifen_choujiang_right_select);
      // Records are fetched from page 1 only when the list is still empty; after that, switching
      // back just redraws the rows already held.
      if (getPrizeList().size() == 0)
      {
        loadRecords(true);
      }
      else
      {
        this.winLotteryAdapter.notifyDataSetChanged();
      }
    }
  }

  public void setCellsEnabled(boolean enabled)
  {
    // Walks the same row-and-cell structure as bindPigClicks, so it needs the same layout of
    // LinearLayout rows holding TextView cells.
    if (this.raffleFrame.getChildCount() > 0)
    {
      int i = this.raffleFrame.getChildCount();
      for (int j = 0; j < i; ++j)
      {
        LinearLayout rowLayout = (LinearLayout)this.raffleFrame.getChildAt(j);
        if (rowLayout.getChildCount() <= 0)
          continue;
        int k = rowLayout.getChildCount();
        for (int l = 0; l < k; ++l)
        {
          TextView cellView = (TextView)rowLayout.getChildAt(l);
          cellView.setEnabled(enabled);
        }
      }
    }
  }

  public boolean isDifferentTail(String first, String second)
  {
    // Compares the two strings from index 5 onward: "abcde123" and "vwxyz123" give false. A string
    // shorter than five characters throws StringIndexOutOfBoundsException.
    return (!(first.substring(5).equals(second.substring(5))));
  }

  public byte getCurrentTab()
  {
    return this.currentTab;
  }

  public void setCurrentTab(byte tab)
  {
    this.currentTab = tab;
  }

  public void loadRecords(boolean refresh)
  {
    // Example: a refresh sets pageIndex to 0 and requests page 1 of 20; after that page arrives
    // pageIndex is 1 and the next call requests page 2.
    if (refresh)
      this.pageIndex = 0;
    // pageIndex is a byte, so the requested page number wraps negative after 127.
    this.requestSender.send(getClassName(), PacketFactory.buildPacket1600(getHandler(), getClientInfo(), (byte)(this.pageIndex + 1), (byte) 20));
  }

  public ArrayList<PrizeItem> getPrizeList()
  {
    // Created on first use, so callers such as switchTab and the paging reply never see null.
    if (this.prizeList == null)
      this.prizeList = new ArrayList();
    return this.prizeList;
  }

  public MessageDialog getTipDialog()
  {
    if (this.tipDialog == null)
    {
      // Built once on first use and reused; its message text starts empty.
      this.tipDialog = new MessageDialog(this, 2, new MatchraffleNoopCallback(this), "\u63d0\u793a","");

    }
    return this.tipDialog;
  }

  public MessageDialog getAlertDialog()
  {
    if (this.alertDialog == null)
    {
      // Built once and reused, like the tip dialog, but with a different callback and mode value.
      this.alertDialog = new MessageDialog(this, 1, new MatchraffleHallCallback(this), "\u63d0\u793a", "");
    }
    return this.alertDialog;
  }
  public WaitDialog getWaitDialog()
  {
    if (this.waitDialog == null)
    {
      // Built once on first use and reused.
      this.waitDialog = new WaitDialog(this, new MatchraffleGiftCallback(this));
    }
    return this.waitDialog;
  }

  /**
   * Its pending messages are cleared in ResponseError when a raffle request fails.
   */
  Handler timeoutHandler = new MatchraffleHandler(this);
  /**
   * Board position currently lit, from 1 to 8; 0 before the first step.
   */
  int highlightIndex = 0;
  int lastHighlightIndex = 0;
  int retryCount = 0;
  /**
   * Board position of the won prize, set from the raffle reply through mapPrizeIndex; 0 when no
   * rank has been mapped.
   */
  int rankIndex = 0;


  public void advanceHighlight()
  {
    // Wraps after the last cell: 8 becomes 9, which is reset to 1, so position 1 is lit and 8 is
    // restored.
    this.highlightIndex += 1;
    if (this.highlightIndex == 9)
      this.highlightIndex = 1;
    updateHighlight(this.highlightIndex, this.lastHighlightIndex);
    // Remembering this step lets the next call restore exactly this cell.
    this.lastHighlightIndex = this.highlightIndex;
  }

  @Override
  public void onClick(View v)
  {
    // Tab taps switch panels; taps on the result overlay are recognised but change nothing.
    if (v.equals(this.raffleTabLayout))
      switchTab((byte) 1);
    else if (v.equals(this.winLotteryTabLayout))
      switchTab((byte) 2);

    else if (v.equals(this.afterRaffleLayout))
    {
      // clicks on the result overlay do nothing
    }

    else if (v.equals(getRightImgButton()))
    {
      // Logs an analytics event before opening the explanation screen, passing the current cost
      // per draw.
      MobclickAgent.onEvent(this.appContext, "event_wodecaipiao_jifen_jifenshuoming");
      startActivity(ShuoMing_Jifen.createIntent(this.appContext, consumePoints));
    }
    else if (v.equals(this.jifenLayout))
    {
      // Passes the current points and cost to the points-details screen as strings.
      startActivity(MyJifenDetails.newIntent(this.appContext, integral + "", consumePoints));
    }
    else if (v.equals(this.changeMoneyText))
    {
      startActivity(MyJifenExchange.newIntent(this.appContext, integral + "", consumePoints));
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    // The layout must be set before initViews, because every findViewById there depends on it.
    super.onCreate(savedInstanceState);
    setContentView(R.layout.matchraffle);
    initViews();
    // Sent after initViews so that the reply finds all the views it updates already bound.
    requestUserInfo();
  }

  @Override
  protected void onResume()
  {
    super.onResume();
    // onResume also runs on first launch after onCreate, so the points request is sent then too,
    // and again on every return to the screen.
    requestUserInfo();
  }

}
