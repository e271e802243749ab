/*
 * Shows an order confirmation screen for the inquiry forms in the ConfirmOrderBean passed by
 * start. The user picks an address, bank account, delivery way, packaging way and optional
 * invoice, then submits the order through the presenter. initialize fills the list and the base
 * total, then asks the presenter for defaults. Presenter results come back through the Display
 * callbacks, and picks made in other screens come back through onActivityResult. Both paths store
 * the choice in a field and refresh its views. The total is recomputed whenever the delivery or
 * packaging way changes.
 */
package com.telbetix.yichen.ui.inquiry.confirmorder.confirmorder;

import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hyphenate.chat.ChatClient;
import com.telbetix.yichen.R;
import com.telbetix.yichen.app.Constants;
import com.telbetix.yichen.base.AppBaseActivity;
import com.telbetix.yichen.bean.inquiry.ConfirmOrderBean;
import com.telbetix.yichen.bean.mine.AddressBean;
import com.telbetix.yichen.bean.mine.BankAccountBean;
import com.telbetix.yichen.bean.mine.InvoiceBean;
import com.telbetix.yichen.bean.mine.WayBean;
import com.telbetix.yichen.ui.auth.login.LoginActivity;
import com.telbetix.yichen.ui.chat.ChatActivity;
import com.telbetix.yichen.ui.common.ConfirmDialog;
import com.telbetix.yichen.ui.common.quotation.QuotationSheetActivity;
import com.telbetix.yichen.ui.inquiry.confirmorder.SelectWayDialog;
import com.telbetix.yichen.ui.inquiry.confirmorder.selectbankaccount.SelectBankAccountActivity;
import com.telbetix.yichen.ui.inquiry.inquirydetails.inquirydetails.InquiryDetailsActivity;
import com.telbetix.yichen.ui.mine.address.address.AddressActivity;
import com.telbetix.yichen.ui.mine.invoicerise.selectinvoice.SelectInvoiceActivity;
import com.telbetix.yichen.utils.PriceUtil;
import com.telbetix.yichen.widget.DrawableTextView;
import com.telbetix.yichen.widget.LinearItemDecoration;
import com.telbetix.yichen.widget.NestingScrollLinearLayout;
import com.softgarden.baselibrary.utils.ActivityManager;
import com.softgarden.baselibrary.utils.ToastUtil;

import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * 确认订单页面
 */
public class ConfirmOrderActivity extends AppBaseActivity<ConfirmOrderPresenter> implements ConfirmOrderContract.Display {

    /**
     * Stores the bean under "obj", the same key initialize reads back with getParcelableExtra.
     */
    public static void start(Context context, ConfirmOrderBean bean) {
        Intent intent = new Intent(context, ConfirmOrderActivity.class);
        intent.putExtra("obj", bean);
        context.startActivity(intent);
    }

    /**
     * These codes tell onActivityResult which selection screen is returning, so each value must be
     * distinct.
     */
    private final int REQUEST_CODE_SELECT_ADDRESS = 1;
    private final int REQUEST_CODE_SELECT_BANK_ACCOUNT = 2;
    private final int REQUEST_CODE_SELECT_INVOICE = 3;


    @BindView(R.id.nested_scroll_view)
    NestedScrollView mNestedScrollView;
    @BindView(R.id.ll_nesting_scroll)
    NestingScrollLinearLayout mNestingScrollLl;
    @BindView(R.id.tv_name)
    DrawableTextView mNameTv;
    @BindView(R.id.tv_phone)
    AppCompatTextView mPhoneTV;
    @BindView(R.id.tv_address)
    AppCompatTextView mAddresstV;
    @BindView(R.id.tv_null_address)
    DrawableTextView mNullAddressTv;
    @BindView(R.id.tv_bank)
    DrawableTextView mBankTv;
    @BindView(R.id.tv_account)
    AppCompatTextView mAccountTv;
    @BindView(R.id.tv_null_account)
    DrawableTextView mNullAccountTv;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.tv_delivery_way)
    AppCompatTextView mDeliveryWayTv;
    @BindView(R.id.tv_delivery_price)
    AppCompatTextView mDeliveryPriceTv;
    @BindView(R.id.tv_page_way)
    AppCompatTextView mPageWayTv;
    @BindView(R.id.tv_page_price)
    TextView mPagePriceTv;

    @BindView(R.id.tv_invoice)
    AppCompatTextView mInvoiceTv;

    @BindView(R.id.et_remark)
    AppCompatEditText mRemarkEt;

    @BindView(R.id.tv_price)
    AppCompatTextView mPriceTv;


    /**
     * Set once in initialize. Its isShowPrice flag is passed to every price formatting call on
     * this screen.
     */
    private ConfirmOrderBean mBean;

    /**
     * The current selections stay null until a default load succeeds or the user picks one. The
     * order button requires the address, bank account, delivery way and packaging way. A null
     * mInvoice is sent as Constants.NULL_INVOICE_ID.
     */
    private AddressBean mAddress;
    private BankAccountBean mBankAccount;
    /**
     * These lists stay null until a user-initiated fetch returns a non-empty list, and after that
     * taps reuse them. The default load never fills them, so the first tap on each selector always
     * fetches.
     */
    private ArrayList<WayBean> mDeliveryWayList;
    private ArrayList<WayBean> mPackagingWayList;
    private WayBean mDeliveryWay;
    private WayBean mPackagingWay;
    private InvoiceBean mInvoice;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_confim_order;
    }

    @Override
    protected void initialize() {
        // mBean is dereferenced right below, so the intent must carry the bean.
        mBean = getIntent().getParcelableExtra("obj");

        ConfirmOrderAdapter adapter = new ConfirmOrderAdapter(mBean.isShowPrice());
        mRecyclerView.setAdapter(adapter);
        adapter.addData(mBean.getInquiryFormList());
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){
                    // Only the quote-order view in a row is handled. It opens the quotation sheet
                    // for that row's inquiry form id.
                    case R.id.tv_check_quote_order:
                        QuotationSheetActivity.start(ConfirmOrderActivity.this, ((ConfirmOrderAdapter) adapter).getItem(position).getInquiryFormId());
                        break;
                }
            }
        });
        mRecyclerView.addItemDecoration(new LinearItemDecoration(getResources().getDimensionPixelSize(R.dimen.divider_line), getResources().getColor(R.color.colorE5E5E5), 2, 1, getResources().getDimensionPixelSize(R.dimen.d_13), getResources().getDimensionPixelSize(R.dimen.d_13)));

        // At first the total is only the forms' total. Delivery and packaging prices are added by
        // calTotalPrice once a way is set.
        mPriceTv.setText(PriceUtil.convertFormatByPermission4(mBean.getTotalPrice(), mBean.isShowPrice(), getString(R.string.quoted_price)));

        mNestingScrollLl.setParentScrollview(mNestedScrollView);
        mNestingScrollLl.setEditeText(mRemarkEt);

        // The four requests run independently, and each callback touches only its own fields.
        // Passing true marks a default load, which applies the first way quietly and does not open
        // a dialog.
        getPresenter().getDefaultAddress();
        getPresenter().getDefaultBankAccount();
        getPresenter().getDeliveryWay(true);
        getPresenter().getPackagingWay(true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result is ignored, so the previous selection stays.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE_SELECT_ADDRESS) {
                // Each selection screen returns its chosen bean under "obj".
                mAddress = data.getParcelableExtra("obj");
                setAddressInfoView(mAddress);
            } else if (requestCode == REQUEST_CODE_SELECT_BANK_ACCOUNT) {
                mBankAccount = data.getParcelableExtra("obj");
                setBankAccountInfoView(mBankAccount);
            } else if (requestCode == REQUEST_CODE_SELECT_INVOICE) {
                mInvoice = data.getParcelableExtra("obj");
                mInvoiceTv.setText(mInvoice.getTypeName());
            }
        }
    }

    /**
     * Switches between the filled address rows and the empty-address placeholder. It does not set
     * mAddress, so callers must assign it themselves.
     */
    private void setAddressInfoView(AddressBean bean) {
        if (bean == null) {
            mNameTv.setVisibility(View.GONE);
            mPhoneTV.setVisibility(View.GONE);
            mAddresstV.setVisibility(View.GONE);
            mNullAddressTv.setVisibility(View.VISIBLE);
        } else {
            mNameTv.setVisibility(View.VISIBLE);
            mPhoneTV.setVisibility(View.VISIBLE);
            mAddresstV.setVisibility(View.VISIBLE);
            mNullAddressTv.setVisibility(View.GONE);
            mNameTv.setText(bean.getConsignee());
            mPhoneTV.setText(bean.getPhone());
            // The region and the detail line are joined with a tab.
            mAddresstV.setText(bean.getAddress() + "\t" + bean.getAddressDetail());
        }
    }

    /**
     * Shows the bank name and account, or only the placeholder when bean is null. Like the address
     * view, it leaves mBankAccount to the caller.
     */
    public void setBankAccountInfoView(BankAccountBean bean) {
        if (bean == null) {
            mBankTv.setVisibility(View.GONE);
            mAccountTv.setVisibility(View.GONE);
            mNullAccountTv.setVisibility(View.VISIBLE);
        } else {
            mBankTv.setVisibility(View.VISIBLE);
            mAccountTv.setVisibility(View.VISIBLE);
            mNullAccountTv.setVisibility(View.GONE);
            mBankTv.setText(bean.getBankName());
            mAccountTv.setText(bean.getBankCart());
        }
    }

    /**
     * One handler serves every clickable view bound in the layout, and it dispatches by view id.
     */
    @OnClick({R.id.iv_back, R.id.iv_customer_service, R.id.cl_address, R.id.cl_account, R.id.tv_select_delivery_way, R.id.tv_select_page_way, R.id.tv_select_invoice, R.id.tv_order})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_customer_service:
                // Opens the chat only if the chat client reports an earlier login. Otherwise it
                // sends the user to the login screen.
                if (ChatClient.getInstance().isLoggedInBefore()) {
                    //进入客服会话页面
                    ChatActivity.startFormNormal(this, "kefuchannelimid_181106");
                } else {
                    LoginActivity.start(this.getActivity());
                }
                break;
            case R.id.cl_address:
                // Passes the current address id, or -1 when there is none, so the address screen
                // can tell which entry is selected.
                AddressActivity.start(this, REQUEST_CODE_SELECT_ADDRESS, mAddress == null ? -1L : mAddress.getId(), true);
                break;
            case R.id.cl_account:
                SelectBankAccountActivity.start(this, REQUEST_CODE_SELECT_BANK_ACCOUNT);
                break;
            case R.id.tv_select_delivery_way:
                // A null list means the ways have not been fetched for selection yet. Fetching
                // with false makes the success callback open the dialog.
                if (mDeliveryWayList == null) {
                    getPresenter().getDeliveryWay(false);
                } else {
                    showSelectDeliveryWayDialog();
                }
                break;
            case R.id.tv_select_page_way:
                if (mPackagingWayList == null) {
                    getPresenter().getPackagingWay(false);
                } else {
                    showSelectPackagingWayDialog();
                }
                break;
            case R.id.tv_select_invoice:
                SelectInvoiceActivity.start(this, REQUEST_CODE_SELECT_INVOICE);
                break;
            case R.id.tv_order:
                // The checks run in a fixed order, and only the first missing selection shows its
                // toast.
                if (mAddress == null) {
                    ToastUtil.s(getString(R.string.select_address_hint));
                } else if (mBankAccount == null) {
                    ToastUtil.s(getString(R.string.select_bank_account_hint));
                } else if (mDeliveryWay == null) {
                    ToastUtil.s(getString(R.string.select_delivery_way_hint));
                } else if (mPackagingWay == null) {
                    ToastUtil.s(getString(R.string.select_page_way_hint));
                } else {
                    // The order is sent only after the user confirms, using the field values as
                    // they are at that moment.
                    ConfirmDialog.newInstance(getString(R.string.confirm_order_hint), getString(R.string.think_again))
                            .setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
                                @Override
                                public void onConfirm() {
                                    getPresenter().placeAnOrder(
                                            mBean.getInquiryFormList(),
                                            mAddress.getId(),
                                            mBankAccount.getId(),
                                            mDeliveryWay.getId(),
                                            mPackagingWay.getId(),
                                            mInvoice == null ? Constants.NULL_INVOICE_ID : mInvoice.getId(),
                                            mRemarkEt.getText().toString());
                                }
                            }).show(getSupportFragmentManager());
                }
            default:
                break;
        }
    }

    /**
     * The dialog lists the cached ways. The chosen one goes through setDeliveryWayInfoView, which
     * also updates the total.
     */
    private void showSelectDeliveryWayDialog() {
        SelectWayDialog.newInstance(getString(R.string.select_delivery_way), mDeliveryWayList)
                .setOnSelectListener(new SelectWayDialog.OnSelectListener() {
                    @Override
                    public void select(WayBean bean) {
                        setDeliveryWayInfoView(bean);
                    }
                }).show(getSupportFragmentManager());
    }

    /**
     * Records the choice, shows its name and price, and recalculates the total so it includes this
     * way's price.
     */
    private void setDeliveryWayInfoView(WayBean bean) {
        mDeliveryWay = bean;

        mDeliveryWayTv.setText(bean.getName());
        mDeliveryPriceTv.setText(PriceUtil.convertFormatByPermission5(bean.getPrice(), mBean.isShowPrice(), getString(R.string.quoted_price)));
        mPriceTv.setText(PriceUtil.convertFormatByPermission4(calTotalPrice(), mBean.isShowPrice(), getString(R.string.quoted_price)));
    }

    /**
     * Works the same way as the delivery dialog, but over the cached packaging list.
     */
    private void showSelectPackagingWayDialog() {
        SelectWayDialog.newInstance(getString(R.string.select_page_way), mPackagingWayList)
                .setOnSelectListener(new SelectWayDialog.OnSelectListener() {
                    @Override
                    public void select(WayBean bean) {
                        setPackagingWayInfoView(bean);
                    }
                }).show(getSupportFragmentManager());
    }

    private void setPackagingWayInfoView(WayBean bean) {
        mPackagingWay = bean;

        mPageWayTv.setText(bean.getName());
        mPagePriceTv.setText(PriceUtil.convertFormatByPermission5(bean.getPrice(), mBean.isShowPrice(), getString(R.string.quoted_price)));
        mPriceTv.setText(PriceUtil.convertFormatByPermission4(calTotalPrice(), mBean.isShowPrice(), getString(R.string.quoted_price)));
    }

    /**
     * A way that is not set counts as zero. Example: with a base of 100.00, delivery at 12.50 and
     * no packaging way, the result is 100.00 + 12.50 + 0 = 112.50.
     */
    private BigDecimal calTotalPrice() {
        return mBean.getTotalPrice().add(mDeliveryWay == null ? new BigDecimal(0) : mDeliveryWay.getPrice()).add(mPackagingWay == null ? new BigDecimal(0) : mPackagingWay.getPrice());
    }

    @Override
    public void getDefaultAddressSuccess(AddressBean bean) {
        // A null bean is handled by setAddressInfoView, which shows the placeholder.
        mAddress = bean;
        setAddressInfoView(bean);
    }

    @Override
    public void getDefaultAddressFailed(String code, String msg) {
        // A failure only shows the placeholder and leaves mAddress unchanged.
        setAddressInfoView(null);
    }

    @Override
    public void getDefaultBankAccountSuccess(BankAccountBean bean) {
        mBankAccount = bean;
        setBankAccountInfoView(bean);
    }

    @Override
    public void getDefaultBankAccountFailed(String code, String msg) {
        setBankAccountInfoView(null);
    }

    @Override
    public void getDeliveryWaySuccess(ArrayList<WayBean> list, boolean isLoadDefault) {
        // For a default load, the first item is applied but the list is not cached. An empty list
        // leaves the delivery way unset, so the order button will ask for it. For a user request,
        // an empty list shows a no-content toast; otherwise the list is cached and the dialog
        // opens.
        if (isLoadDefault) {
            if (list != null && list.size() != 0) {
                setDeliveryWayInfoView(list.get(0));
            }
        } else {
            if (list == null || list.size() == 0) {
                ToastUtil.s(getString(R.string.format_not_content, getString(R.string.delivery_way)));
            } else {
                mDeliveryWayList = list;
                showSelectDeliveryWayDialog();
            }
        }
    }

    @Override
    public void getDeliveryWayFailed(String code, String msg) {
        // The same toast appears whether the request was a default load or a user tap.
        ToastUtil.s(msg);
    }

    @Override
    public void getPackagingWaySuccess(ArrayList<WayBean> list, boolean isLoadDefault) {
        // Works like getDeliveryWaySuccess, but with the packaging fields and dialog.
        if (isLoadDefault) {
            if (list != null && list.size() != 0) {
                setPackagingWayInfoView(list.get(0));
            }
        } else {
            if (list == null || list.size() == 0) {
                ToastUtil.s(getString(R.string.format_not_content, getString(R.string.page_way)));
            } else {
                mPackagingWayList = list;
                showSelectPackagingWayDialog();
            }
        }
    }

    @Override
    public void getPackagingWayFailed(String code, String msg) {
        ToastUtil.s(msg);
    }


    @Override
    public void placeAnOrderSuccess() {
        ToastUtil.s(getString(R.string.place_an_order_success));
        // After success, the inquiry details screen is closed if it is still open, and then this
        // screen finishes.
        if (ActivityManager.getInstance().isContains(InquiryDetailsActivity.class))
            ActivityManager.getInstance().finish(InquiryDetailsActivity.class);
        finish();
    }

    @Override
    public void placeAnOrderFailed(String code, String msg) {
        ToastUtil.s(msg);
    }

}
