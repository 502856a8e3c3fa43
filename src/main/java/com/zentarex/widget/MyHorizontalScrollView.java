/*
 * Snaps a HorizontalScrollView between pages when a finger lifts. It compares the drag distance,
 * measured from the first MOVE to the release, and the fling speed against thresholds derived from
 * a right edge value, then calls scrollNext or scrollPrevious. Each of those runs its listener
 * first. It then flags every queued AutoScrollTask finished, prunes those that report completed,
 * and starts a new task with a positive or negative scrollStep. The edge value is
 * getMaxScrollAmount() times pageCount minus offsetScrollX, and it is cached until
 * setOffsetScrollX clears it.
 */
package com.zentarex.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.widget.HorizontalScrollView;

import com.zentarex.common.callback.ActionCallback;

import java.util.ArrayList;

public class MyHorizontalScrollView extends HorizontalScrollView{
	
	/**
	 * Obtained on the first event of a gesture and recycled on release, so each gesture measures
	 * its own velocity.
	 */
	private VelocityTracker velocityTracker;
	private ArrayList<AutoScrollTask> scrollTasks;
	
	/**
	 * -1 means no position is recorded. startX comes from the first MOVE and is reset to -1 after
	 * each release.
	 */
	float startX=-1,endX=-1;
	int offsetScrollX = 0;
	/**
	 * -1 forces getEdgRightX to recompute.
	 */
	int cachedEdgeRightX = -1;
	
	public int pageCount = 2;
	
	boolean ready = true;
	
	//每次执行AutoScrollTask,滚动的距离,默认30
	private int scrollStep = 30;
	int minStep = 10;
	
	
	/**
	 * 向左滚动时的回调
	 */
	private ActionCallback leftListener = null;
	/**
	 * 向右滚动时的回调
	 */
	private ActionCallback rightListener = null;
	
	
	
	private void sleep(long millisecond){
		try {
			Thread.sleep(millisecond);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}
	
	private void trackVelocity(MotionEvent event){
		if (velocityTracker==null){
			velocityTracker = VelocityTracker.obtain();
		}
		velocityTracker.addMovement(event);
	}
	
	/**
	 * Requires an existing tracker. onTouchEvent calls trackVelocity earlier in the same event, so
	 * one exists there.
	 */
	private void releaseVelocityTracker(){
		velocityTracker.recycle();
		velocityTracker = null;
	}
	
	
	/**
	 * Flags every task, including one that may still be running, before a new task is added.
	 */
	private synchronized void markAllTasks(){
		int size = getScrollTasks().size();
		for (int i=0;i<size;i++){
			getScrollTasks().get(i).finished = true;
		}
	}
	
	/**
	 * size is read only once, so the i < size() check stops reads past the shrinking list, and i--
	 * re-examines the element that shifted into slot i. For [done, done, running], both done tasks
	 * are removed and the running one stays.
	 */
	private synchronized void removeFinishedTasks(){
		int size = getScrollTasks().size();
		for (int i=0;i<size;i++){
			if (i<getScrollTasks().size()&&getScrollTasks().get(i).completed){
				getScrollTasks().remove(i--);
			}
		}
	}
	
	
	
	
	public MyHorizontalScrollView(Context context) {
		super(context);
	}

	public MyHorizontalScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MyHorizontalScrollView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}
	private boolean isMovingLeft(){
		return (endX - startX)<0;
	} 
	private boolean isMovingRight(){
		return (endX - startX)>0;
	}
	
	private int getScrollVelocity(){
		// A unit of 1000 gives pixels per second. The sign is dropped because direction comes from
		// startX and endX.
		velocityTracker.computeCurrentVelocity(1000);
		int velocityX = (int)velocityTracker.getXVelocity();
		int velocity = Math.abs(velocityX);
		return velocity;
	}
	
	
	
	private boolean isPastLeftThreshold(){
		// With an edge of 800 the threshold is -200. A 150 px left drag does not pass on distance
		// alone, but any release faster than 100 px/s passes.
		float threshold = -(getEdgRightX()+0)/4;
		return (endX - startX)<threshold || getScrollVelocity()>100;
	}
	private boolean isPastRightThreshold(){
		float threshold = (getEdgRightX()+0)/4;
		return (endX - startX)>threshold || getScrollVelocity()>100;
	}

	private AutoScrollTask newScrollTask(){
		return new AutoScrollTask(MyHorizontalScrollView.this);
	}

	private ArrayList<AutoScrollTask> getScrollTasks() {
		if (scrollTasks==null){
			scrollTasks = new ArrayList<AutoScrollTask>();
		}
		return scrollTasks;
	}

	/**
	 * The listener runs before any task work. The new task gets a positive step, the opposite sign
	 * to scrollPrevious.
	 */
	public void scrollNext() {
		//调用回调方法
		if(leftListener!=null){
			leftListener.onAction(1, 1);
		}
		
		ready = false;
		//标记所有现有的task
		markAllTasks();
		//移除所有已经完成的task
		removeFinishedTasks();
		//添加任务到队列中
		getScrollTasks().add(newScrollTask());
		
		// The task just added is the last element.
		int curTask = getScrollTasks().size()-1;
						
		AutoScrollTask st = getScrollTasks().get(curTask);
		//初始步长，每次滚动的像素点
		st.execute(scrollStep);

	}

	public void setLeftListener(ActionCallback leftListener) {
		this.leftListener = leftListener;
	}

	public void scrollPrevious() {
		//调用回调方法
		if(rightListener!=null){
			rightListener.onAction(1, 1);
		}
		ready = false;
		//标记所有现有的task
		markAllTasks();
		//移除所有已经完成的task
		removeFinishedTasks();
		//添加任务到队列中
		getScrollTasks().add(newScrollTask());
		
		int curTask = getScrollTasks().size()-1;
				
		AutoScrollTask st = getScrollTasks().get(curTask);
		//初始步长，每次滚动的像素点
		st.execute(-scrollStep);

	}
	
	public void setRightListener(ActionCallback rightListener) {
		this.rightListener = rightListener;
	}

	/**
	 * With getMaxScrollAmount() of 400, pageCount 2 and offset 0, this gives 800. The value stays
	 * cached until setOffsetScrollX clears it.
	 */
	public int getEdgRightX() {
		if (cachedEdgeRightX==-1){
			cachedEdgeRightX = getMaxScrollAmount()*pageCount
					-getOffsetScrollX();
		}
		return cachedEdgeRightX;
	}
	public int getOffsetScrollX(){
		return offsetScrollX;
	}
	

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// Every event, including the release itself, feeds the tracker before the switch reads
		// velocity.
		trackVelocity(ev);
		switch(ev.getActionMasked()){
		//松手时
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
		case MotionEvent.ACTION_OUTSIDE:
			endX = ev.getRawX();
			// Without a MOVE, start and end are equal, so the release falls into the
			// equal-position branch.
			if (startX==-1){
				startX = endX;
			}
			//手势往左动，到达阀值滚向下一屏，否则滚回上一屏
			if (isMovingLeft()){
				if (isPastLeftThreshold()){
					scrollNext();
				}else{
					scrollPrevious();
				}
			}else if (isMovingRight()){
				//手势往右动，到达阀值滚向上一屏，否则滚回下一屏
				if (isPastRightThreshold()){
					scrollPrevious();
				}else{
					scrollNext();
				}
			}else if (endX==startX){
				// With an edge of 800, scrollX 350 (not past 400) snaps back with scrollPrevious,
				// and 450 moves on with scrollNext.
				if (getScrollX()<=(getEdgRightX()+0)/2){
					scrollPrevious();
				}else{
					scrollNext();
				}
			}
			
			startX = -1;
			releaseVelocityTracker();
			break;      
		case MotionEvent.ACTION_MOVE:
			if (startX ==-1){
				startX = ev.getRawX();
			}
			break;
		default:
			break;
		}
		
		// The superclass still scrolls normally, and the snapping task runs alongside its
		// handling.
		return super.onTouchEvent(ev);
	}

	
	/**
	 * 可以设成负数
	 * @param offset
	 */
	public void setOffsetScrollX(int offset) {
		// A negative offset enlarges the edge, which raises both distance thresholds.
		this.offsetScrollX = offset;
		//强制重新计算
		this.cachedEdgeRightX = -1;
		ready = true;
	}
	

}
