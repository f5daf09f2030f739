/*
 * Declares an activity whose behaviour comes entirely from its superclass a_2.
 */
package com.cyroren.android.wxapi;

import com.umeng.socialize.weixin.b.a_2;

public class WXEntryActivity extends a_2{

}
