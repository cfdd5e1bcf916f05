/*
 * Mutable holder for one message row's icon, title, text, time and SlideView.
 */
package cn.wellevik.vellanex.entity;

import org.com.cctest.view.SlideView;

public class MessageBean {
	public int iconRes;
	public String title;
	public String msg;
	public String time;
	public SlideView slideView;

}
