// Stand-in for the Umeng share SDK (not served by any registry): share platforms.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA { WEIXIN }
