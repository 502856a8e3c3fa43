/*
 * Builds recycled list rows for Tweet items, with views cached in TweetNewsViewHolder. A
 * type_news1 of 3, 4 or 5 gives a prediction row, which spreads the comma-separated values of
 * mIntro over two rows of cells. Any other type gives a news row with image, title and summary
 * split from mNewsTitle. Both kinds are then coloured read or unread from the tweetisread setting.
 */
package com.sylevo.caibo.activity;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylevo.caibo.db.Tweet;
import com.sylevo.caibowin.R;
import com.zentarex.common.util.ImageUtils;
import com.zentarex.common.util.StringUtils;

import java.util.ArrayList;

/**
 * 微推资讯列表的适配器
 */
public class TweetListAdapter extends BaseAdapter
{

	Context context;
	ArrayList<Tweet> tweets;
	LayoutInflater inflater;
	public TweetListAdapter(ArrayList<Tweet> list,Context context)
	{
		
		this.tweets = list;
		this.context = context;
		this.inflater = LayoutInflater.from(context);
	}
	 
	/**
	 * Only the reference is swapped, so the list shows the new data after notifyDataSetChanged is
	 * called.
	 */
	public void setTweets(ArrayList<Tweet> list)
	{
		this.tweets = list;
	}
	@Override
	public int getCount()
	{
		
		return tweets.size();
	}

	@Override
	public Object getItem(int position)
	{
		
		
		return tweets.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		
		return position;
	}
	
	@Override
	public View getView(int position,View convertView,ViewGroup parent)
	{
		TweetNewsViewHolder vh;
		if(convertView == null)
		{
			convertView = inflater.inflate(R.layout.tweetnews_listitem_layout, null);
			vh = new TweetNewsViewHolder();
			vh.previewImage = (ImageView)convertView.findViewById(R.id.tweetnews_listitem_img);
			vh.abstractView = (TextView)convertView.findViewById(R.id.tweetnews_listitem_abstract);
			vh.commentView = (TextView)convertView.findViewById(R.id.tweetnews_listitem_comment);
			vh.titleView = (TextView)convertView.findViewById(R.id.tweetnews_listitem_title);
			vh.tweetLayout = (LinearLayout)convertView.findViewById(R.id.tweetnews_listitem_ll_tweet);
			vh.yuceLayout = (LinearLayout)convertView.findViewById(R.id.tweetnews_listitem_ll_yuce);
			vh.rowOneLayout = (LinearLayout)convertView.findViewById(R.id.tweetnews_listitem_yuce_ll_rowone);
			// Each child of row one is cast to a LinearLayout holding a tweetnews_yuce_item_tv
			// cell. The cells are collected in order once per inflated row.
			for(int i=0;i<vh.rowOneLayout.getChildCount();i++)
			{
				TextView tv = (TextView)((LinearLayout)vh.rowOneLayout.getChildAt(i)).findViewById(R.id.tweetnews_yuce_item_tv);
				vh.rowOneItems.add(tv);
			}
			vh.rowTwoLayout = (LinearLayout)convertView.findViewById(R.id.tweetnews_listitem_yuce_ll_rowtwo);
			// Because the last child is left out, rowTwoItems holds one cell fewer than row two
			// has children.
			for(int i=0;i<vh.rowTwoLayout.getChildCount();i++)
			{
				//跳过最后一个子视图
				if(i == vh.rowTwoLayout.getChildCount() - 1)
					continue;
				TextView tv = (TextView)((LinearLayout)vh.rowTwoLayout.getChildAt(i)).findViewById(R.id.tweetnews_yuce_item_tv);
				vh.rowTwoItems.add(tv);
			}
			vh.lotteryNameView = (TextView)convertView.findViewById(R.id.tweetnews_listitem_tv_lotteryName);
			vh.issueView = (TextView)convertView.findViewById(R.id.tweetnews_listitem_tv_issue);
			convertView.setTag(vh);
		}
		else
		{
			vh = (TweetNewsViewHolder)convertView.getTag();
		}
		
		Tweet tw = tweets.get(position);
		String type = "";
		// Values 3, 4 and 5 pick the lottery name. Any other value keeps type empty, which selects
		// the news row.
		if(tw.type_news1.equals("3"))
			type = "双色球";
		else if(tw.type_news1.equals("4"))
			type = "大乐透";
		else if(tw.type_news1.equals("5"))
			type = "3D";
		if(type.length()>0)
		{
			
			vh.tweetLayout.setVisibility(View.GONE);
			vh.yuceLayout.setVisibility(View.VISIBLE);
			vh.lotteryNameView.setText(type);
			vh.issueView.setText(tw.issue + " 期");
			
			// lanqiuflag records the index of the first "蓝" entry, or -1 when there is none.
			// setYuceItem draws later values blue.
			String[] numarray = tw.mIntro.split(",");
			int lanqiuflag = -1;
		   if(tw.mIntro.contains("蓝"))
		   {
			   for(int i=0;i<numarray.length;i++)
			   {
				   if(numarray[i].equals("蓝"))
				   {
					   lanqiuflag = i;
					   break;
				   }
			   }
		   }
		   
		   // Ten or fewer values fill row one from the start, and its remaining cells are blanked
		   // with the plain background.
		   if(numarray.length<=10)
		   {
			   for(int i=0;i<numarray.length;i++)
			   {
				   TextView bv = vh.rowOneItems.get(i);
				   setYuceItem(lanqiuflag,i,bv,numarray[i]);
			   }
			   
			   for(int i = numarray.length;i<vh.rowOneItems.size();i++)
			   {
				   TextView bv = vh.rowOneItems.get(i);
				   bv.setText("");
				   bv.setBackgroundResource(R.drawable.yuceitem_num);
			   }
		   }
		   else if(numarray.length > 10)
		   {
			   // Twenty or more values are cut to the first 19, so 25 values keep indexes 0 to 18.
			   // 11 to 19 values are used as they are.
			   if(numarray.length >= 20)
			   {
				   String[] tnum = new String[19];
				   for(int i=0;i<tnum.length;i++)
					   tnum[i] = numarray[i];
				   numarray = tnum;
			   }
			   // Row one is filled completely first. Value i then goes to row two at i minus the
			   // row-one size, so with 10 row-one cells, value 12 lands in row-two cell 2. The
			   // overall index i is passed on, so the after-marker blue test works across both
			   // rows.
			   for(int i=0;i<vh.rowOneItems.size();i++)
			   {
				   TextView bv = vh.rowOneItems.get(i);
				   setYuceItem(lanqiuflag,i,bv,numarray[i]);
			   }
			   
			   for(int i=vh.rowOneItems.size();i<numarray.length;i++)
			   {
				   TextView sv = vh.rowTwoItems.get(i-vh.rowOneItems.size());
				   setYuceItem(lanqiuflag,i,sv,numarray[i]);
			   }
			   
                 // Row-two cells past the last value are blanked, up to the combined cell count.
                 for(int i=numarray.length ;i<vh.rowOneItems.size() + vh.rowTwoItems.size();i++)
                 {
                	   TextView xv = vh.rowTwoItems.get(i-vh.rowOneItems.size());
                	   xv.setText("");
                	   xv.setBackgroundResource(R.drawable.yuceitem_num);
                 }
		   }
		}
		else
		{
			vh.tweetLayout.setVisibility(View.VISIBLE);
			vh.yuceLayout.setVisibility(View.GONE);
			ImageUtils.loadImage(context, tw.mNewsSmallImg, vh.previewImage, R.drawable.tweetnews_preview,-1,null);
			// When there is no "】", the whole title shows and the summary is empty. For "【Tip】Draw
			// result", the title shows "Draw result" and the summary shows "Tip".
			String[] titles = splitTitle(tw.mNewsTitle);

			vh.titleView.setText(titles == null ? tw.mNewsTitle : titles[1]);
			vh.abstractView.setText(titles == null ? "" : titles[0]);

			if (tw.mPLCount > 0)
			{
				vh.commentView.setText(tw.mPLCount + "评论");
			}
			else
			{
				vh.commentView.setText("");
			}
			vh.commentView.setVisibility(View.GONE);
		}
		
		// Read state is a substring search for the tweet id in the stored string. A missing or
		// empty setting means unread.
		String rids = AppSettings.getOptionalString(context, "tweetisread");
		if(!TextUtils.isEmpty(rids) && rids.contains(tw.mTweetID))
		{
			vh.titleView.setTextColor(context.getResources().getColor(R.color.isreadtitle));
			vh.abstractView.setTextColor(context.getResources().getColor(R.color.isreadcontent));
			notifyDataSetChanged();
		}
		else
		{
			vh.titleView.setTextColor(context.getResources().getColor(R.color.titletextcolor));
			vh.abstractView.setTextColor(context.getResources().getColor(R.color.tweetnews_listitem_abstract_color));
		}
		return convertView;
		
	}
	/**
	 * Styles one prediction cell. The "蓝" marker gets a blue background with white text. A
	 * non-empty value is blue after the marker and red before it. An empty value gets the plain
	 * cell with red text, or blue text after the marker. With the marker at index 6, index 7 is
	 * blue and index 3 red.
	 */
	private void setYuceItem(int lanqiuflag,int index,TextView bv,String str)
	{
		bv.setText(str);
		if(str.equals("蓝"))
		{
			bv.setBackgroundResource(R.color.bp_title_bg_blue);
			bv.setTextColor(context.getResources().getColor(R.color.white));
		}
		else if(!StringUtils.isEmpty(str))
		{
			if(lanqiuflag!=-1 && index>lanqiuflag)
				bv.setBackgroundResource(R.color.bp_title_bg_blue);
			else
				 bv.setBackgroundResource(R.drawable.yuceitem_red);
			bv.setTextColor(context.getResources().getColor(R.color.white));	
		}
		else
		{
			bv.setBackgroundResource(R.drawable.yuceitem_num);
			bv.setTextColor(context.getResources().getColor(R.color.red));	
			if(lanqiuflag!=-1 && index>lanqiuflag)
				bv.setTextColor(context.getResources().getColor(R.color.bp_title_bg_blue));
			
		}
	}
	
	
	/**
	 * Returns null for an empty title or one with no "】". Otherwise piece 0 is cut to the text
	 * after its first "【". Without a "【", indexOf gives -1, and +1 makes the start 0.
	 */
	private String[] splitTitle(String title)
	{
		if (StringUtils.isEmptyObject(title) || title.indexOf("】") == -1)
		{
			return null;
		}
		// The -1 limit keeps trailing empty pieces, so "【A】" yields "A" and "" rather than a
		// single piece.
		String[] sValues = title.split("】", -1);
		// 取【】中的标记
		sValues[0] = StringUtils.substring(sValues[0], sValues[0].indexOf("【") + 1, sValues[0].length());
		return sValues;

	}
}
