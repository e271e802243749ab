/*
 * Renders a quoted inquiry sheet in the shared three-level group, child and grandson list, reusing
 * CommonInquiryDetailsAdapter's binding and then hiding the selection, editing and rule controls
 * so the rows are read-only. The group row shows a price text chosen by PriceUtil from the item's
 * price and authId. The first child of each group runs a countdown to that group's valid time.
 * When the countdown finishes or reports an error, the adapter calls the OnInvalidListener
 * registered by the hosting fragment, if there is one.
 */
package com.telbetix.yichen.ui.inquiry.inquirydetails.quotedprice;

import android.support.v4.app.Fragment;
import android.view.View;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.telbetix.yichen.R;
import com.telbetix.yichen.bean.inquiry.InquiryFormDetailsBean;
import com.telbetix.yichen.bean.inquiry.InquiryFormDetailsProductBean;
import com.telbetix.yichen.ui.inquiry.inquirydetails.commoninquirydetails.CommonInquiryDetailsAdapter;
import com.telbetix.yichen.utils.PriceUtil;
import com.telbetix.yichen.widget.AutomaticCountDownTimeView;
import com.softgarden.baselibrary.base.BaseRVHolder;

import java.util.ArrayList;

public class QuotedPriceAdapter extends CommonInquiryDetailsAdapter {

     /**
      * Null until setOnInvalidListener is called; while it is null, a countdown ending or failing
      * does nothing.
      */
     private OnInvalidListener mListener;

     public QuotedPriceAdapter(Fragment mContext, ArrayList<InquiryFormDetailsBean> data) {
          super(mContext, data);
     }

     @Override
     public void convertGroup(BaseRVHolder helper, InquiryFormDetailsBean item, boolean isExpanded, int groupPosition) {
          // The base binding runs first, so the visibility and text set below override what it put
          // on the same views.
          super.convertGroup(helper, item, isExpanded, groupPosition);
          helper.setVisible(R.id.tv_operate, false);
          // PriceUtil builds the text from the group price, the item's authId and the quoted_price
          // string.
          helper.setText(R.id.tv_group_price, PriceUtil.convertFormatByPermission(item.getPrice(), item.getAuthId(), mContext.getString(R.string.quoted_price)));
     }

     @Override
     public void convertChild(BaseRVHolder helper, MultiItemEntity itemEntity, int groupPosition,
                                 int childPosition, boolean isExpanded) {
          super.convertChild(helper, itemEntity, groupPosition, childPosition, isExpanded);
          helper.setVisible(R.id.iv_select_child, false);
          helper.setVisible(R.id.tv_alter_rules, false);
          AutomaticCountDownTimeView viewTime = helper.getView(R.id.tv_time);
          // Only the first child of a group gets a live timer, ending at the group's validTime, so
          // each group shows one countdown. Rows are recycled, so the else branch hides the view
          // and calls setNotCountDown on it; this keeps a reused view from showing an earlier
          // first child's timer.
          if (isFristChild(groupPosition, itemEntity)) {
               viewTime.setVisibility(View.VISIBLE);
               viewTime.setEndTime(getGroupData(groupPosition).getValidTime(), mContext.getString(R.string.term_of_validity));
               // Finishing and failing both lead to onInvalid, so the fragment handles an expired
               // timer and a timer error the same way.
               viewTime.setOnFinishListener(new AutomaticCountDownTimeView.OnFinishListener() {
                    @Override
                    public void onFinish() {
                         if (mListener != null)
                              mListener.onInvalid();
                    }
               });

               viewTime.setOnErrorListener(new AutomaticCountDownTimeView.OnErrorListener() {
                    @Override
                    public void onError() {
                         if (mListener != null)
                              mListener.onInvalid();
                    }
               });
          } else {
               viewTime.setVisibility(View.GONE);
               viewTime.setNotCountDown(mContext.getString(R.string.default_count_down_time));
          }
     }

     @Override
     public void convertGrandson(BaseRVHolder helper, MultiItemEntity itemEntity, int groupPosition,
                                    int childPosition, int grandsonPosition, boolean isExpanded) {
          super.convertGrandson(helper, itemEntity, groupPosition, childPosition, grandsonPosition, isExpanded);
          // Grandson items must be InquiryFormDetailsProductBean; any other type throws
          // ClassCastException here.
          InquiryFormDetailsProductBean bean = (InquiryFormDetailsProductBean) itemEntity;
          helper.setVisible(R.id.iv_select_grandson, false);
          helper.setVisible(R.id.tv_price, true);
          // tv_price shows the quoted_price label rather than a per-product amount. The product
          // count comes from bean.getNum() through format_all_count1.
          helper.setText(R.id.tv_price, mContext.getString(R.string.quoted_price));
          helper.setVisible(R.id.tv_product_count, true);
          helper.setText(R.id.tv_product_count, mContext.getString(R.string.format_all_count1, bean.getNum()));
          helper.setVisible(R.id.tv_price1, false);
          helper.setVisible(R.id.operate_number_view, false);
          helper.setVisible(R.id.tv_edit, false);
     }

     /**
      * The fragment calls this in initEventAndData. A later call replaces the earlier listener.
      */
     public void setOnInvalidListener(OnInvalidListener listener) {
          mListener = listener;
     }

     public interface OnInvalidListener {
          void onInvalid();
     }
}
