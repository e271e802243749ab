/*
 * Inherits all callback handling from the Umeng WXCallbackActivity, adding nothing.
 */
package com.telbetix.yichen.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {
}
