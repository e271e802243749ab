/*
 * Extends JPush's JCommonService without overriding anything, so all its behavior comes from the
 * library.
 */
package com.telbetix.yichen.utils.jpush;

import cn.jpush.android.service.JCommonService;

public class MyXService extends JCommonService {

}
