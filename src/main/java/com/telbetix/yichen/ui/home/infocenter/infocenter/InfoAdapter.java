/*
 * Binds one row of the message list. The message type picks the title, the icon and the rule for
 * the unread dot; then the date and content are set for every row.
 */
package com.telbetix.yichen.ui.home.infocenter.infocenter;

import com.hyphenate.chat.ChatManager;
import com.telbetix.yichen.R;
import com.telbetix.yichen.bean.home.InfoBean;
import com.telbetix.yichen.utils.DateUtil;
import com.telbetix.yichen.widget.DrawableTextView;
import com.softgarden.baselibrary.base.BaseRVAdapter;
import com.softgarden.baselibrary.base.BaseRVHolder;

public class InfoAdapter extends BaseRVAdapter<InfoBean.RowsBean> {

    public InfoAdapter() {
        super(R.layout.item_info);
    }

    @Override
    public void onBindVH(BaseRVHolder holder, InfoBean.RowsBean bean, int position) {
        DrawableTextView tvName = holder.getView(R.id.tv_name);
        // For types 0 and 1 the dot shows while messageStatus is 0. For type 2 it shows while the
        // chat SDK reports any unread messages at all, not per row. Any other type leaves the
        // title, icon and dot as the reused view last had them.
        switch (bean.getMesType()) {
            case 0://交易消息
                tvName.setText(mContext.getString(R.string.transaction_info));
                tvName.setDrawableLeft(R.drawable.icon_transaction);
                holder.setVisible(R.id.view_read, bean.getMessageStatus() == 0);
                break;
            case 1://系统公告
                tvName.setText(mContext.getString(R.string.notice_info));
                tvName.setDrawableLeft(R.drawable.icon_notice1);
                holder.setVisible(R.id.view_read, bean.getMessageStatus() == 0);
                break;

            case 2://客服消息
                tvName.setText(mContext.getString(R.string.customer_service_info));
                tvName.setDrawableLeft(R.drawable.icon_customer_service);
                holder.setVisible(R.id.view_read, ChatManager.getInstance().getUnreadMsgsCount() != 0);
                break;
        }
        // Keeps only the date part: the "yyyy-MM-dd HH:mm:ss" input comes out as "yyyy/MM/dd".
        holder.setText(R.id.tv_date, DateUtil.convertDate(bean.getCreateTime(), "yyyy-MM-dd HH:mm:ss", "yyyy/MM/dd"));
        holder.setText(R.id.tv_content, bean.getMesContent());
    }
}
