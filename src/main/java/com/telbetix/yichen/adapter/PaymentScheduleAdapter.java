/*
 * Renders each payment installment as one text cell whose top icon, text color and label depend on
 * the installment's status code. The label comes from PriceUtil.convertPaymentScheduleFormat,
 * combining the payable amount, the permission string held by the adapter, the payment time and
 * the localized status word. Tapping a code "4" row shows a contact-customer-service toast before
 * the normal item click runs.
 */
package com.telbetix.yichen.adapter;

import android.view.View;

import com.telbetix.yichen.R;
import com.telbetix.yichen.bean.mine.PaymenyScheduleBean;
import com.telbetix.yichen.utils.PriceUtil;
import com.telbetix.yichen.widget.DrawableTextView;
import com.softgarden.baselibrary.base.BaseRVAdapter;
import com.softgarden.baselibrary.base.BaseRVHolder;
import com.softgarden.baselibrary.utils.ToastUtil;

public class PaymentScheduleAdapter extends BaseRVAdapter<PaymenyScheduleBean> {

    /**
     * Passed unchanged to PriceUtil for every row; the single-int constructor leaves it null, so a
     * subclass using that constructor must set it itself.
     */
    protected String mPermission;

    public PaymentScheduleAdapter(int layoutResId) {
        super(layoutResId);
    }

    public PaymentScheduleAdapter(String permission) {
        this(R.layout.item_payment_schedule, permission);
    }

    public PaymentScheduleAdapter(int layoutResId, String permission) {
        super(layoutResId);
        mPermission = permission;
    }

    @Override
    public void onBindVH(BaseRVHolder holder, PaymenyScheduleBean o, int position) {
        // The tv_schedule view must be a DrawableTextView in the layout, since setDrawableTop is
        // called on it.
        DrawableTextView tv_schedule = holder.getView(R.id.tv_schedule);
        String status = o.getStatus();
        // Five codes are handled, "0" to "4"; any other code leaves the cell's icon, color and
        // text untouched.
        switch (status) {
            case "1"://未收款
                tv_schedule.setDrawableTop(R.drawable.icon_unpaid);
                tv_schedule.setTextColor(mContext.getResources().getColor(R.color.color999999));
                tv_schedule.setText(PriceUtil.convertPaymentScheduleFormat(o.getAccountPayable(), mPermission,
                        o.getPaymentTime(), mContext.getString(R.string.unpaid)));
                break;
            case "2"://待审核
                tv_schedule.setDrawableTop(R.drawable.icon_in_audit);
                tv_schedule.setTextColor(mContext.getResources().getColor(R.color.colorFFAA25));
                tv_schedule.setText(PriceUtil.convertPaymentScheduleFormat(o.getAccountPayable(), mPermission,
                        o.getPaymentTime(), mContext.getString(R.string.in_audit)));
                break;
            // Codes "0" and "3" use different icons, colors and label strings (paid versus
            // received).
            case "0"://已回款
                tv_schedule.setDrawableTop(R.drawable.icon_paid);
                tv_schedule.setTextColor(mContext.getResources().getColor(R.color.color5F58FC));
                tv_schedule.setText(PriceUtil.convertPaymentScheduleFormat(o.getAccountPayable(), mPermission,
                        o.getPaymentTime(), mContext.getString(R.string.paid)));
                break;
            // Code "4" is the only status with extra click behaviour; see setOnItemClick.
            case "4"://未回款
                tv_schedule.setDrawableTop(R.drawable.icon_uncollected);
                tv_schedule.setTextColor(mContext.getResources().getColor(R.color.colorE77161));
                tv_schedule.setText(PriceUtil.convertPaymentScheduleFormat(o.getAccountPayable(), mPermission,
                        o.getPaymentTime(), mContext.getString(R.string.uncollected)));
                break;
            case "3"://已回款
                tv_schedule.setDrawableTop(R.drawable.icon_received);
                tv_schedule.setTextColor(mContext.getResources().getColor(R.color.color5AD90D));
                tv_schedule.setText(PriceUtil.convertPaymentScheduleFormat(o.getAccountPayable(), mPermission,
                        o.getPaymentTime(), mContext.getString(R.string.received)));
                break;
        }
    }

    @Override
    public void setOnItemClick(View v, int position) {
        PaymenyScheduleBean item = getItem(position);
        // The toast does not block the click: super.setOnItemClick still runs for every status.
        if(item.getStatus().equals("4")){
            ToastUtil.s(mContext.getString(R.string.please_contact_customer_service));
        }
        super.setOnItemClick(v, position);
    }
}
