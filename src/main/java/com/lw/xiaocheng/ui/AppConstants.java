/*
 * Static lookup tables for the forum modules and the score tasks. MODULE_NAMES and MODULE_ICONS
 * pair up by index. The score-task name, value and limit arrays have six entries each, but
 * SCORE_TASK_KEYS has four, so key indexes do not line up with name indexes.
 */
package com.lw.xiaocheng.ui;

import com.lw.xiaocheng.R;

public class AppConstants {
	/**
	 * 模块名称
	 */
	public static final String[] MODULE_NAMES = { "秀自拍", "生活百科", "育儿经", "灌水区" };

	/**
	 * 模块图标
	 */
	public static final int[] MODULE_ICONS = {
			R.drawable.module_show_icon,
			R.drawable.module_healthy_icon,
			R.drawable.module_teach_icon,
			R.drawable.module_chat_icon };

	/**
	 * 积分任务名称
	 */
	public static final String[] SCORE_TASK_NAMES = { "每日签到", "连续签到", "发布帖子",
			"帖子评论", "帖子分享", "参与商业活动" };

	/**
	 * 积分任务key
	 */
	public static final String[] SCORE_TASK_KEYS = { "addData", "addDataComment",
			"shareData", "joinBusiness" };

	/**
	 * 积分各任务的积分值
	 */
	public static final String[] SCORE_TYPES = { "2", "4", "2", "1", "1", "1" };

	/**
	 * 各积分任务的积分项次数限制
	 */
	public static final String[] SCORE_TOP_LIMITS = { "2", "4", "10", "10",
			"10", "10" };
}
