/*
 * Shows a popup with a message, an optional action button and a close button, in one of two
 * layouts picked by the tip flag. The constructor stores the texts and action settings, sends
 * request 1534, whose reply HongbaoMessageHandler copies into playType, and wires every button to
 * onClick. showContent must be called afterwards to make a layout visible. In the normal layout a
 * shake animation runs on the image. When it ends, OpenAnimationListener and HongbaoHandler swap
 * in the opened image and then the info panel. An action button starts a screen chosen by
 * actionType, and each button press dismisses the dialog.
 */
package com.zentarex.control;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylevo.caibo.activity.BeiDanActivity;
import com.sylevo.caibo.activity.BlogDetailsActivity;
import com.sylevo.caibo.activity.ChongQingShiShiCaiActivity;
import com.sylevo.caibo.activity.CustomWebActivity;
import com.sylevo.caibo.activity.FuCai3DActivity;
import com.sylevo.caibo.activity.GCBigLotteryActivity;
import com.sylevo.caibo.activity.GCShuangseqiuActivity;
import com.sylevo.caibo.activity.HappyPockerActivity;
import com.sylevo.caibo.activity.HappyTenActivity;
import com.sylevo.caibo.activity.JingcaiBasketBallActivity;
import com.sylevo.caibo.activity.JingcaiZuQiuNewAcitivity;
import com.sylevo.caibo.activity.KuaiSanActivity;
import com.sylevo.caibo.activity.LotteryRankFiveActivity;
import com.sylevo.caibo.activity.LotterySevenStartActivity;
import com.sylevo.caibo.activity.MessageHandler;
import com.sylevo.caibo.activity.MyLotteryActivity;
import com.sylevo.caibo.activity.PaiLieThreeActivity;
import com.sylevo.caibo.activity.SevenHappyActivity;
import com.sylevo.caibo.activity.ShengfuRenJiuActivity;
import com.sylevo.caibo.activity.ShiShiCaiActivity;
import com.sylevo.caibo.activity.ShiYiXuanWuActivity;
import com.sylevo.caibo.activity.AppSettings;
import com.sylevo.caibowin.R;
import com.sylevo.request.PacketFactory;
import com.sylevo.app.protocol.RequestSender;
import com.sylevo.core.lottery.PlayWayFormatter;
import com.sylevo.cp365.ui.activity.RechargeActivity;
import com.sylevo.cp365.ui.activity.RegisterAcitivity;

public class HongbaoDialog extends BaseDialog
implements View.OnClickListener{

	/**
	 * Views of the normal layout; HongbaoHandler hides the image and image panel and reveals the
	 * info panel once the opening animation has played.
	 */
	ImageButton deleteButton;
	RelativeLayout hongbaoLayout;
	RelativeLayout imageLayout;
	RelativeLayout infoLayout;
	TextView infoText;
	public ImageView hongbaoImage;
	public Button getButton;
	
	/**
	 * Views of the tip layout, used instead of the normal layout when tipMode is true.
	 */
	LinearLayout tipLayout;
	TextView tipInfoText;
	ImageButton tipDeleteButton;
	public Button tipGetButton;
	
	/**
	 * When false, showContent hides the action button of whichever layout it shows.
	 */
	boolean hasButton=false;
	boolean tipMode=false;
	String content="";
	String buttonText="";
	/**
	 * Picks what the action button opens in onClick; "1" and "3" to "7" start a screen, and any
	 * other value only dismisses the dialog.
	 */
	String actionType="";
	/**
	 * Handed to newTopicIntent when actionType is "6".
	 */
	String actionData="";
	/**
	 * Code passed to openLottery when actionType is "4".
	 */
	String lotteryCode="";
	/**
	 * Stays empty until HongbaoMessageHandler stores the reply to request 1534; openLottery passes
	 * it to the screens for codes "201" and "200".
	 */
	String playType="";
	
	/**
	 * Receives the replies to the request sent in the constructor, so that playType can be filled.
	 */
	private MessageHandler callback;
	
	
    public HongbaoDialog(Context context,String content,String buttonText,boolean hasButton,boolean tip,String actionType,String actionData,String lotteryCode) {
        super(context);
		
        callback = new HongbaoMessageHandler(this);
        
        // The content view must be set before initViews, because its findViewById lookups search
        // that content.
        setContentLayout(R.layout.hongbaodialog_layout);
        setContentView(getContentRoot());
        
        this.hasButton=hasButton;
        this.tipMode=tip;
        this.content=content;
        this.buttonText=buttonText;
        this.actionType=actionType;
        this.actionData=actionData;
        this.lotteryCode=lotteryCode;
        
        // request 1534 delivers the play type used when opening a lottery page
        RequestSender sender = new RequestSender(context);
        sender.send(context.getClass().getName(), PacketFactory.buildPacket1534(callback, com.sylevo.protocol.client.ClientInfo.getInstance()));
        
    	initViews();

	}

    /**
     * Looks up the views of both layouts and routes both close buttons and both action buttons to
     * onClick; visibility is left to showContent.
     */
    private void initViews(){
    	hongbaoLayout=(RelativeLayout)findViewById(R.id.hongbao_rl_hongbao);
    	imageLayout=(RelativeLayout)findViewById(R.id.hongbao_img_rl);
    	infoLayout=(RelativeLayout)findViewById(R.id.hongbao_info_rl);
    	
    	hongbaoImage=(ImageView)findViewById(R.id.hongbao_img);
    	infoText=(TextView)findViewById(R.id.hongbao_info_tv);
    	getButton=(Button)findViewById(R.id.hongbao_getbtn);
    	deleteButton=(ImageButton)findViewById(R.id.hongbao_delete_imgbtn);
    	deleteButton.setOnClickListener(this);
    	getButton.setOnClickListener(this);
    	
    	tipLayout=(LinearLayout)findViewById(R.id.hongbao_ll_tishi);
    	tipGetButton=(Button)findViewById(R.id.hongbao_getbtn_tishi);
    	tipDeleteButton=(ImageButton)findViewById(R.id.hongbao_delete_imgbtn_tishi);
    	tipInfoText=(TextView)findViewById(R.id.hongbao_info_tishi_tv);
    	tipGetButton.setOnClickListener(this);
    	tipDeleteButton.setOnClickListener(this);
    	
    }
    
    
    /**
     * Fills and reveals the layout chosen by tipMode, giving the content text to that layout's
     * info view.
     */
    public void showContent(){
    	if(!tipMode) {
        	infoText.setText(content);    		
        	
        	hongbaoLayout.setVisibility(View.VISIBLE);
        	imageLayout.setVisibility(View.VISIBLE);
        	
        	
        	// When the shake ends, message 1 is posted after 500 ms and then posts message 2 after
        	// another 300 ms, so the info panel appears about 800 ms after the shake finishes.
        	Animation shakeAnimation = AnimationUtils.loadAnimation(context, R.anim.shake_style);
            hongbaoImage.startAnimation(shakeAnimation);
            shakeAnimation.setAnimationListener(new OpenAnimationListener(this));
            
        	// The button text is set only when the button is shown.
        	if(hasButton){getButton.setVisibility(View.VISIBLE);getButton.setText(buttonText);} else {getButton.setVisibility(View.GONE);}
        	
    		
    	}else {
    		tipInfoText.setText(content);
    		tipLayout.setVisibility(View.VISIBLE);
    		if(hasButton){tipGetButton.setVisibility(View.VISIBLE);tipGetButton.setText(buttonText);} else {tipGetButton.setVisibility(View.GONE);}
    		
    	}
    }
    
    /**
     * Shared by OpenAnimationListener, which posts the first step, and HongbaoHandler, which
     * reposts to it for the second step.
     */
    public Handler handler=new HongbaoHandler(this);
    
    /**
     * Starts the play screen that matches lotteryCode. For most codes it first stores groupNo, the
     * playType argument formatted with the code by PlayWayFormatter, under a settings key for that
     * game. A code that matches no branch starts nothing.
     */
    public void openLottery(String lotteryCode,boolean isAss,String playType){
        String groupNo = PlayWayFormatter.format(playType, lotteryCode);
        // These four codes share KuaiSanActivity, which is given the code itself; "012" stores no
        // play way.
        if (lotteryCode.equals("012")  || 
        		lotteryCode.equals("013") || lotteryCode.equals("019") || lotteryCode.equals("018")) {
        	if (lotteryCode.equals("013")) {
        	    AppSettings.setSettingString(context, "jskuaisanlastplayway", groupNo);
        	}
        	if (lotteryCode.equals("019")) {
        	    AppSettings.setSettingString(context, "hbkuaisanlastplayway", groupNo);
        	}
        	if (lotteryCode.equals("018")) {
        	    AppSettings.setSettingString(context, "jlkuaisanlastplayway", groupNo);
        	}
        	Intent mainIntent = KuaiSanActivity.buildLaunchIntent(context, "", isAss, lotteryCode);
        	context.startActivity(mainIntent);
        } else if (lotteryCode.equals("001")) {
        	Intent mainIntent = GCShuangseqiuActivity.newIntent(context, "", isAss);
        	context.startActivity(mainIntent);
        } else if (lotteryCode.equals("006")) {
        	AppSettings.setSettingString(context, "shishicailastplayway", groupNo);
        	Intent mainIntent = ShiShiCaiActivity.newIntent(context, "", isAss);
        	context.startActivity(mainIntent);
        } else if (lotteryCode.equals("002")) {
        	AppSettings.setSettingString(context, "fucai3dlastplayway", groupNo);
        	Intent mainIntent = FuCai3DActivity.newIntent(context, "", isAss);
        	context.startActivity(mainIntent);
        } else if (lotteryCode.equals("014")) {
            AppSettings.setSettingString(context, "cqshishicailastplayway", groupNo);
        	Intent mainIntent = ChongQingShiShiCaiActivity.newIntent(context, "", isAss);
        	context.startActivity(mainIntent);
        } else if (lotteryCode.equals("113")) {
        	Intent mainIntent = GCBigLotteryActivity.newIntent(context, "", isAss);
        	context.startActivity(mainIntent);
        } else if (lotteryCode.equals("119") || lotteryCode.equals("121") || lotteryCode.equals("107")) {
        	// These three codes share ShiYiXuanWuActivity, which also receives the code and
        	// groupNo directly.
        	if (lotteryCode.equals("119")) {
        	    AppSettings.setSettingString(context, "11xuan5lastplayway", groupNo);
        	}
        	if (lotteryCode.equals("121")) {
        	    AppSettings.setSettingString(context, "gd11xuan5lastplayway", groupNo);
        	}
        	if (lotteryCode.equals("107")) {
        	    AppSettings.setSettingString(context, "jx11xuan5lastplayway", groupNo);
        	}
        	
        	Intent mainIntent = ShiYiXuanWuActivity.newIntent(context, "", isAss, lotteryCode, groupNo);
        	context.startActivity(mainIntent);
        } else if (lotteryCode.equals("011")) {
        	AppSettings.setSettingString(context, "happytenlastplayway", groupNo);
        	Intent mainIntent = HappyTenActivity.newIntent(context, "", isAss);
        	context.startActivity(mainIntent);
        } else if (lotteryCode.equals("122")) {
        	AppSettings.setSettingString(context, "happypockerlastplayway", groupNo);
        	Intent mainIntent = HappyPockerActivity.buildIntent(context,"",isAss);
        	context.startActivity(mainIntent);
        } else if (lotteryCode.equals("108")) {
        	AppSettings.setSettingString(context, "pailiesanlastplayway", groupNo);
        	Intent mainIntent = PaiLieThreeActivity.newIntent(context,"",isAss);
        	context.startActivity(mainIntent);
        } else if (lotteryCode.equals("003")) {
        	Intent mainIntent = SevenHappyActivity.newIntent(context,"",isAss);
        	context.startActivity(mainIntent);
        } else if (lotteryCode.equals("109")) {        	
        	Intent mainIntent = LotteryRankFiveActivity.newIntent(context,"",isAss);
        	context.startActivity(mainIntent);
        } else if (lotteryCode.equals("110")) {
        	Intent mainIntent = LotterySevenStartActivity.newIntent(context, "", isAss);
        	context.startActivity(mainIntent);
        } else if (lotteryCode.equals("201")) {
        	// Integer.valueOf throws NumberFormatException unless groupNo is a decimal integer.
        	// The same holds in the "400" and "200" branches.
        	AppSettings.setSettingInt(context,"jingcaizuqiuremberplaytype", Integer.valueOf(groupNo).intValue());
        	// The screen gets the playType field filled from the 1534 reply, not the playType
        	// argument.
        	Intent mainIntent = JingcaiZuQiuNewAcitivity.newIntent(context, false, this.playType,false,isAss);
        	context.startActivity(mainIntent);
        } else if (lotteryCode.equals("300")) {
        	// Both ShengfuRenJiuActivity codes open the same screen and differ only in the count
        	// passed: 14 for "300" and 9 for "301".
        	Intent mainIntent = ShengfuRenJiuActivity.buildHemaiIntent(context, false, 14, "", "1", false,isAss);
        	 context.startActivity(mainIntent);
        } else if (lotteryCode.equals("301")) {
        	Intent mainIntent = ShengfuRenJiuActivity.buildHemaiIntent(context, false, 9, "", "1", false,isAss);
        	 context.startActivity(mainIntent);
        } else if (lotteryCode.equals("400")) {
        	AppSettings.setSettingInt(context,"beijingdanchangremberplaytype", Integer.valueOf(groupNo).intValue());
        	Intent mainIntent = BeiDanActivity.newIntent(context, false,false,isAss);
        	context.startActivity(mainIntent);
        }
        else if(lotteryCode.equals("200"))
        {
            AppSettings.setSettingInt(context, "jingcailanqiuremberplaytype", Integer.valueOf(groupNo).intValue());
            Intent mainIntent = JingcaiBasketBallActivity.newIntent(context,this.playType,false,isAss);
            context.startActivity(mainIntent);
        }

    }    

	@Override
	public void onClick(View v) {
		// The close and action buttons of the two layouts behave alike, so one handler serves both
		// layouts.
		if(v.equals(deleteButton)||v.equals(tipDeleteButton)) {
			this.dismiss();
		}
		else if(v.equals(getButton)||v.equals(tipGetButton)) {
			if(actionType.equals("1")) {
            	Intent intent = new Intent(context,RechargeActivity.class);
            	context.startActivity(intent);
			} else if(actionType.equals("3")) {
            	Intent intent = new Intent(context,MyLotteryActivity.class);
            	context.startActivity(intent);
			} else if(actionType.equals("4")) {
				// Passes false for isAss and an empty play type, so groupNo is formatted from ""
				// together with lotteryCode.
				openLottery(lotteryCode, false, "");
			} else if(actionType.equals("5")) {
            	Intent intent = CustomWebActivity.createIntent(context);
            	context.startActivity(intent);
			} else if(actionType.equals("6")) {
            	// actionData goes to newTopicIntent with the fixed values 2 and -1.
            	Intent intent = BlogDetailsActivity.newTopicIntent(context, actionData, 2, -1);
            	context.startActivity(intent);
			} else if(actionType.equals("7")) {
            	Intent intent = new Intent(context, RegisterAcitivity.class);
            	context.startActivity(intent);
			}
			// The dialog is dismissed after the screen is started, whichever action type matched.
			this.dismiss();
		}
	}
	

  @Override
  public void show() {
  	super.show();
  }
  
}
