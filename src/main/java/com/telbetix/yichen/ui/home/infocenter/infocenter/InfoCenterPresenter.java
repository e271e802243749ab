/*
 * Fetches a page of server messages. On the first page it also adds the latest received message of
 * each chat conversation as a type-2 row, then passes the result to InfoCenterActivity. Chat rows
 * are sorted newest first and inserted as one block before the first server row older than the
 * newest chat row, or appended when none is older. Times are parsed as "yyyy-MM-dd HH:mm:ss" by
 * DateUtil and SimpleDateFormat, so both server and chat times must use that form.
 */
package com.telbetix.yichen.ui.home.infocenter.infocenter;

import com.hyphenate.chat.ChatManager;
import com.hyphenate.chat.Conversation;
import com.hyphenate.chat.Message;
import com.telbetix.yichen.api.RetrofitClient;
import com.telbetix.yichen.api.YiChenNetworkTransformer;
import com.telbetix.yichen.api.YiChenRxCallback;
import com.telbetix.yichen.bean.home.InfoBean;
import com.telbetix.yichen.utils.DateUtil;
import com.softgarden.baselibrary.base.BasePresenter;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class InfoCenterPresenter extends BasePresenter implements InfoCenterContract.Presenter {

    @Override
    public void getInfo(int page, int pagesize) {
        RetrofitClient.getHomeService().getInfo(page, pagesize)
                .compose(new YiChenNetworkTransformer<>(mView))
                .subscribe(new YiChenRxCallback<InfoBean>() {
                    @Override
                    public void onSuccess(InfoBean result) {

                        // A null result skips merging and is passed on as null; the activity
                        // treats it as an empty page.
                        if (result != null) {
                            List<InfoBean.RowsBean> list = result.getRows();
                            // Null rows become an empty list that is set back on the result, so
                            // the activity can call size without a null check.
                            list = list == null ? new ArrayList<>() : list;
                            result.setRows(list);
                            // Chat rows are merged into the first page only.
                            List<InfoBean.RowsBean> customerList = page == 1 ? getCustomerInfoList() : new ArrayList<>();
                            if (list.size() == 0) {
                                // With no server rows they are added in gathered order, unsorted.
                                list.addAll(customerList);
                            } else {
                                sortInfoListByDate(list, customerList);
                            }
                        }

                        ((InfoCenterActivity) mView).getInfoSuccess(result);
                    }

                    @Override
                    public void onFailed(String errorCode, String message) {
                        ((InfoCenterActivity) mView).getInfoFailed(errorCode, message);
                    }
                });
    }

    /**
     * 按日期降序规则排序客服消息与其他消息
     *
     * @param dataInfo      服务器数据
     * @param customerInfor 客服消息
     */
    private void sortInfoListByDate(List<InfoBean.RowsBean> dataInfo, List<InfoBean.RowsBean> customerInfor) {
        // With no chat rows the server list is left unchanged.
        if (customerInfor == null || customerInfor.size() == 0) {
            return;
        }
        customerInfor = invertInfoList(customerInfor);


        // The length is read before any insert, so the loop walks only the original server rows.
        final int len = dataInfo.size();

        for (int i = 0; i < len; i++) {
            // Only the newest chat row, index 0 after sorting, is compared, and the whole block
            // goes in before the first older server row. Example: server rows at 12:00, 10:00 and
            // 08:00 with chat rows at 11:00 and 07:00 give 12:00, 11:00, 07:00, 10:00, 08:00.
            if (DateUtil.getTimeStamp("yyyy-MM-dd HH:mm:ss", dataInfo.get(i).getCreateTime()) < DateUtil.getTimeStamp("yyyy-MM-dd HH:mm:ss", customerInfor.get(0).getCreateTime())) {
                dataInfo.addAll(i, customerInfor);
                break;
            }
            // If no server row is older, the block is appended after the last one.
            if (i == len - 1) {
                dataInfo.addAll(customerInfor);
            }

        }

    }

    /**
     * 客服消息按时间降序
     */
    private List<InfoBean.RowsBean> invertInfoList(List<InfoBean.RowsBean> list) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        InfoBean.RowsBean temp = new InfoBean.RowsBean();

        // Reorders in place by swapping. For each position i, every later row newer than row i is
        // swapped in, so position i ends up with the newest remaining row. The input list itself
        // is changed and then returned.
        for (int i = 0; i < list.size() - 1; i++) {
            int n = i + 1;
            for (int j = n; j < list.size(); j++) {
                // A fresh ParsePosition is needed for each parse because parsing advances its
                // index.
                ParsePosition pos = new ParsePosition(0);
                ParsePosition pos1 = new ParsePosition(0);
                if (formatter.parse(list.get(i).getCreateTime(), pos).before(formatter.parse(list.get(j).getCreateTime(), pos1))) {
                    temp = list.get(i);
                    list.set(i, list.get(j));
                    list.set(j, temp);
                }
            }
        }
        return list;
    }

    /**
     * 拾取客服消息
     */
    public List<InfoBean.RowsBean> getCustomerInfoList() {
        List<InfoBean.RowsBean> list = new ArrayList<>();
        Message message;
        List<Message> messageList;
        // Walks every conversation the chat SDK holds locally.
        Map<String, Conversation> conversationMap = ChatManager.getInstance().getAllConversations();

        for (Conversation conversation : conversationMap.values()) {
            messageList = conversation.getAllMessages();
            int index = messageList.size();
            // Scans from the last message backwards and keeps only the first received message from
            // the fixed sender id. Each conversation therefore yields at most one row: its latest
            // such message.
            for (int i = index - 1; i >= 0; i--) {
                message = messageList.get(i);
                if (message.direct() == Message.Direct.RECEIVE && message.from().equals("kefuchannelimid_181106")) {
                    // Each row holds the message time in the list's time format, the sender, the
                    // trimmed body text and type 2.
                    list.add(new InfoBean.RowsBean(DateUtil.getDataStr(message.messageTime(), "yyyy-MM-dd HH:mm:ss"), message.from(), subMessage(message.body().toString()), 2));
                    break;
                }
            }
        }

        return list;
    }

    private String subMessage(String message) {
        // When the body text contains the txt:" marker, the first five characters and the last one
        // are cut, so txt:"hello" becomes hello; other bodies are kept whole.
        return message.contains("txt:\"") ? message.substring(5, message.length() - 1) : message;
    }
}
