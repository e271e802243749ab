/*
 * Shows each bank account in an item_bank_account row with its business name, its bank name and
 * the value of getBankCart. Row clicks are wired by whoever owns the adapter.
 */
package com.telbetix.yichen.ui.inquiry.confirmorder.selectbankaccount;

import com.telbetix.yichen.R;
import com.telbetix.yichen.bean.mine.BankAccountBean;
import com.softgarden.baselibrary.base.BaseRVAdapter;
import com.softgarden.baselibrary.base.BaseRVHolder;

public class BankAccountAdapter extends BaseRVAdapter<BankAccountBean> {
    public BankAccountAdapter() {
        super(R.layout.item_bank_account);
    }

    @Override
    public void onBindVH(BaseRVHolder holder, BankAccountBean o, int position) {
        holder.setText(R.id.tv_company_name, o.getBusinessName())
                .setText(R.id.tv_bank_of_deposit, o.getBankName())
                .setText(R.id.tv_bank_account, o.getBankCart());
    }
}
