package com.cyroren.android.yxapi;

import com.umeng.socialize.yixin.callback.YixinEntryActivity;

/**
 * Yixin's callback activity: all behaviour comes from YixinEntryActivity.
 */
public class YXEntryActivity extends YixinEntryActivity {

}
