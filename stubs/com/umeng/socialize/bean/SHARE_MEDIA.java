// Stand-in for Umeng share's SHARE_MEDIA platform enum.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
	QQ, SINA, WEIXIN, WEIXIN_CIRCLE, QZONE
}
