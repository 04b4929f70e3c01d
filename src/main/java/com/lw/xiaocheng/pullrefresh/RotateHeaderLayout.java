/*
 * Header for the pull-refresh layout that shows a rotating icon and a hint text. The superclass
 * calls its hooks as the pull state changes. While pulling, onPullProgress turns the icon in step
 * with the pull distance. When ready, only the hint changes. While refreshing, the icon is reset
 * and spun without end. On reset, the spin is cleared and the normal hint returns.
 */
package com.lw.xiaocheng.pullrefresh;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lw.xiaocheng.R;

/**
 * 旋转样式的表头组件
 */
public class RotateHeaderLayout extends HeaderLayout
{
	/**
	 * One stateless interpolator shared by all instances, so the spin runs at constant speed.
	 */
	static final Interpolator linearInterpolator = new LinearInterpolator();
	
	private Animation rotateAnimation;
	private RelativeLayout contentLayout;
	private ImageView arrowImage;
	private TextView hintText;
	private TextView lastUpdateText;
	private TextView timeText;

	public RotateHeaderLayout(Context context)
	{
		super(context);
		initViews(context);
	}
	
	/**
	 * 初始化控件参数
	 * @param context 上下文
	 */
	private void initViews(Context context)
	{
		// These lookups search this view's children, so they find nothing until the view inflated
		// by createHeaderView has been added.
		contentLayout = (RelativeLayout) findViewById(R.id.pull_to_refresh_header_content);
		arrowImage = (ImageView) findViewById(R.id.pull_to_refresh_header_arrow);
		hintText = (TextView) findViewById(R.id.pull_to_refresh_header_hint_textview);
        timeText = (TextView) findViewById(R.id.pull_to_refresh_header_time);
        lastUpdateText = (TextView) findViewById(R.id.pull_to_refresh_last_update_time_text);
        arrowImage.setScaleType(ImageView.ScaleType.CENTER);
        arrowImage.setImageResource(R.drawable.default_ptr_rotate);

        // 旋转动画
		rotateAnimation = new RotateAnimation(0, 720, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		// Two full turns (0 to 720 degrees) around the icon's centre every 1200 ms, restarting
		// without end. fillAfter keeps the last frame if the animation ends.
		rotateAnimation.setFillAfter(true);
		rotateAnimation.setInterpolator(linearInterpolator);
		rotateAnimation.setDuration(1200);
		rotateAnimation.setRepeatCount(Animation.INFINITE);
		rotateAnimation.setRepeatMode(Animation.RESTART);
	}
	
	/**
	 * 重置旋转参数
	 */
	@SuppressLint("NewApi")
	private void resetArrow()
	{
		// The running animation has to be cleared first, or the infinite spin would go on.
		// Rotation goes back to 0 so the next pull starts from upright.
		arrowImage.clearAnimation();
		arrowImage.setRotation(0);
	}

	@Override
	protected View createHeaderView(Context context, AttributeSet attrs)
	{
		// Inflating with a null parent means the layout_ attributes on the XML root are not
		// applied.
		return LayoutInflater.from(context).inflate(R.layout.pull_to_refresh_header2, null);
	}
	
	@Override
	protected void onReset()
	{
		resetArrow();
		hintText.setText(R.string.pull_to_refresh_header_hint_normal);
	}
	
	@Override
	@SuppressLint("NewApi")
	public void onPullProgress(float rate)
	{
		// Rotation grows with the pull rate: 0.5 gives 90 degrees and 1.0 gives 180, so the arrow
		// flips as the pull reaches the rate of 1.
		arrowImage.setRotation(180 * rate);
	}
	
	@Override
	protected void onStateChanged(PullState oldState, PullState state)
	{
		super.onStateChanged(oldState, state);
	}
	
	@Override
	protected void showNormalHint()
	{
		hintText.setText(R.string.pull_to_refresh_header_hint_normal);
	}
	
	@Override
	protected void onReadyToRefresh()
	{
		hintText.setText(R.string.pull_to_refresh_header_hint_ready);
	}
	
	@Override
	protected void onRefreshing()
	{
		// The icon is reset before the spin starts, so the spin begins from 0 and not from the
		// angle left by the pull.
		resetArrow();
		// 为旋转图标添加动画
		arrowImage.startAnimation(rotateAnimation);
		hintText.setText(R.string.pull_to_refresh_header_hint_loading);
	}
	
	@Override
	public int getContentSize()
	{
		// Before layout, getHeight may still be 0. Without the content view, 60 dp is used
		// instead, e.g. density 2.0 gives 120 px.
		return (null != contentLayout) ? contentLayout.getHeight() : (int)(getResources().getDisplayMetrics().density * 60);
	}

	@Override
	public void setLastUpdatedLabel(CharSequence label)
	{
		// INVISIBLE keeps the caption's space reserved, so the layout doesn't shift. An empty or
		// null label hides only the caption, and the time text is still set.
		lastUpdateText.setVisibility(TextUtils.isEmpty(label) ? View.INVISIBLE : View.VISIBLE);
		timeText.setText(label);
	}
}
