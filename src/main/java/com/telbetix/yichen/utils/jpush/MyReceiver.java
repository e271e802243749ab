/*
 * Receives JPush broadcasts and branches on the intent action. It logs registration, connection,
 * rich-push and unhandled actions, and re-broadcasts a refresh intent for custom messages. For an
 * opened notification it parses the extra JSON and navigates. That path reads the extra's "data"
 * field as a JPushMessageBean, posts it on EventBus under JPUSH_MSG, and then JpushMsgClick picks
 * a target screen by message type. If the app is alive, MainActivity and the detail screen start
 * together as one stack; otherwise the launcher intent starts with the bean attached.
 */
package com.telbetix.yichen.utils.jpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.telbetix.yichen.bean.inquiry.SelectInquiryFormBean;
import com.telbetix.yichen.ui.home.infocenter.billdetails.BillDetailsActivity;
import com.telbetix.yichen.ui.home.infocenter.noticedetails.NoticeDetailsActivity;
import com.telbetix.yichen.ui.inquiry.inquirydetails.inquirydetails.InquiryDetailsActivity;
import com.telbetix.yichen.ui.main.MainActivity;
import com.telbetix.yichen.ui.mine.order.orderdetails.orderdetails.OrderDetailsActivity;
import com.telbetix.yichen.ui.mine.order.orderdetails.orderdetails.settlementorderdetails.SettlementOrderDetailsActivity;
import com.telbetix.yichen.ui.mine.order.orderlist.aftersale.aftersaledetails.AfterSaleDetailsActivity;
import com.telbetix.yichen.utils.SystemUtils;
import com.telbetix.yichen.utils.jpush.bean.JPushMessageBean;
import com.telbetix.yichen.utils.jpush.bean.JPushMessageParamBean;
import com.softgarden.baselibrary.utils.L;
import com.softgarden.baselibrary.utils.SPUtil;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;

/**
 * 自定义接收器
 */
public class MyReceiver extends BroadcastReceiver {
    private static final String TAG = "JIGUANG-Example";

    /**
     * Action string of the refresh broadcast sent when a custom message arrives. It is sent with
     * no extras, so listeners learn only that something arrived.
     */
    public static final String REFRESH_OPEN = "com.telbetix.hs.refresh";

    @Override
    public void onReceive(Context context, Intent intent) {
        // Any exception below is caught and logged only. A malformed payload, such as an extra
        // without a "data" key, silently ends handling for that broadcast.
        try {
            Bundle bundle = intent.getExtras();
            // printBundle runs for every action, before dispatch, only to build this log line.
            L.d(TAG, "[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + printBundle(bundle));

            if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
                String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
                L.d(TAG, "[MyReceiver] 接收Registration Id : " + regId);

            } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
                L.d(TAG, "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE"));
                // The message text itself is not forwarded in the broadcast.
                context.sendBroadcast(new Intent(REFRESH_OPEN));

            } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
                L.d(TAG, "[MyReceiver] 接收到推送下来的通知");
                L.d(TAG, "[MyReceiver] 接收到推送下来的通知的ID: " + bundle.getInt("cn.jpush.android.NOTIFICATION_ID"));

                int count = (Integer) SPUtil.get("msg_count", 0);
                String extraMsg =  bundle.getString("cn.jpush.android.EXTRA");
                if (!TextUtils.isEmpty(extraMsg)) {
                }

            } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
                L.d(TAG, "[MyReceiver] 用户点击打开了通知");
                String extraMsg = bundle.getString("cn.jpush.android.EXTRA");
                if(!TextUtils.isEmpty(extraMsg)){
                    // The extra must be a JSON object whose "data" value is itself a JSON-encoded
                    // message. getString throws JSONException when "data" is absent.
                    JSONObject extraJson = new JSONObject(extraMsg);
                    JPushMessageBean jPushMessageBean = new Gson().fromJson(extraJson.getString("data"),JPushMessageBean.class);
                    // The post happens before navigation, so subscribers receive the message even
                    // when its type leads to no screen.
                    EventBus.getDefault().post(jPushMessageBean, EventBusTag.JPUSH_MSG);
                    //消息处理
                    JpushMsgClick(context,jPushMessageBean);
                }

            } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
                L.d(TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));

            } else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
                boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
                L.w(TAG, "[MyReceiver]" + intent.getAction() + " connected state change to " + connected);

            } else {
                L.d(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
            }
        } catch (Exception e){
            L.e(TAG, "[MyReceiver] onReceive error: " + e);

        }

    }

    /**
     * 消息点击跳转
     * @param context
     * @param jPushMessageBean
     */
    private void JpushMsgClick(Context context,JPushMessageBean jPushMessageBean){

        if(jPushMessageBean == null){
            return;
        }

        if(jPushMessageBean == null){
            return;
        }

        //跳转指定业务页面
        if(SystemUtils.isAppAlive(context) ){
            // All three sections are read up front. Each may be null and is checked only in the
            // case that uses it.
            JPushMessageParamBean param = jPushMessageBean.getParam();
            JPushMessageParamBean.InquirySheetBean inquirySheet = param.getInquirySheet();
            JPushMessageParamBean.OrderBean order = param.getOrder();
            JPushMessageParamBean.MessageBean message = param.getMessage();



            Intent mainIntent = new Intent(context, MainActivity.class);
            // The receiver's context is not an activity, so the first intent passed to
            // startActivities needs FLAG_ACTIVITY_NEW_TASK.
            mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Intent businessIntent = new Intent();
            // Type 1 opens inquiry details, type 3 opens a bill or notice by mesType, types 4–10
            // open order details, type 11 opens after-sale details and type 12 opens settlement
            // details. Any other type, or a missing section, returns without starting anything.
            switch (jPushMessageBean.getType()){
                case 1:
                    if(inquirySheet == null){
                        return;
                    }
                    businessIntent.setClass(context, InquiryDetailsActivity.class);
                    // The inquiry screen receives a single SelectInquiryFormBean under "obj",
                    // built from four fields of the pushed sheet.
                    businessIntent.putExtra("obj" ,
                            new SelectInquiryFormBean(inquirySheet.getId(), inquirySheet.getSheetListId()
                                    , inquirySheet.getProjectId()
                                    , inquirySheet.getSheetName()));
                    break;
                case 3:
                    if(message == null){
                        return;
                    }
                    // mesType 0 maps to a bill and 1 to a notice. Any other value returns before
                    // any activity starts.
                    switch (message.getMesType()){
                        case 0:
                            businessIntent.setClass(context, BillDetailsActivity.class);
                            businessIntent.putExtra("id",message.getMesId());
                            break;
                        case 1:
                            businessIntent.setClass(context, NoticeDetailsActivity.class);
                            businessIntent.putExtra("id",message.getMesId());
                            break;
                        default:
                            return;
                    }
                    break;
                case 4:
                case 5:
                case 6:
                case 7:
                case 8:
                case 9:
                case 10:
                    if(order == null){
                        return;
                    }
                    businessIntent.setClass(context, OrderDetailsActivity.class);
                    businessIntent.putExtra("inquiry_form_id" ,order.getSheetId());
                    businessIntent.putExtra("order_number" ,order.getOrderNumber());
                    break;
                case 11:
                    if(order == null){
                        return;
                    }
                    businessIntent.setClass(context, AfterSaleDetailsActivity.class);
                    businessIntent.putExtra("inquiry_form_id" ,order.getSheetId());
                    break;
                case 12:
                    if(order == null){
                        return;
                    }
                    businessIntent.setClass(context, SettlementOrderDetailsActivity.class);
                    businessIntent.putExtra("inquiry_form_id" ,order.getSheetId());
                    businessIntent.putExtra("order_number" ,order.getOrderNumber());
                    // "Y" gives type 2. Anything else, including null, gives 1, because the
                    // comparison is done on the literal.
                    businessIntent.putExtra("type" ,"Y".equals(order.getIsPeriod()) ? 2 : 1);
                    break;
                default:
                    return;
            }

            // Array order makes the detail screen the top activity with MainActivity beneath it,
            // so back returns to the main screen.
            context.startActivities(new Intent[]{mainIntent,businessIntent});

        } else {
            // Uses the package's launcher intent. RESET_TASK_IF_NEEDED together with NEW_TASK
            // brings an existing task to the front in its launch state. The launched activity must
            // read the "jpush" extra to reach the target screen.
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getApplicationInfo().packageName);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            intent.putExtra("jpush",jPushMessageBean);
            context.startActivity(intent);
        }

    }



    // 打印所有的 intent extra 数据
    private static String printBundle(Bundle bundle) {
        // Builds a log string of every extra. Two known keys are read with their int and boolean
        // getters. The JPush extra JSON is expanded into one line per inner key, and all other
        // keys are printed with their default string form. An empty extra is skipped, and a JSON
        // parse error is logged without stopping the loop.
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if (key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals("cn.jpush.android.EXTRA")) {
                if (TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
                    L.i(TAG, "This message has no Extra data");
                    continue;
                }

                try {
                    JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    Iterator<String> it = json.keys();

                    while (it.hasNext()) {
                        String myKey = it.next();
                        sb.append("\nkey:" + key + ", value: [" +
                                myKey + " - " + json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                    L.e(TAG, "Get message extra JSON error!");
                }

            } else {
                sb.append("\nkey:" + key + ", value:" + bundle.get(key));
            }
        }
        return sb.toString();
    }
}
