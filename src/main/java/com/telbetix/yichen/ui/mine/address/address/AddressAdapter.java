/*
 * Renders each AddressBean as a row with consignee, phone and address, and puts a colored label in
 * front of the default address. In select mode it shows a check mark, selected only on the row
 * whose id equals the preselected id.
 */
package com.telbetix.yichen.ui.mine.address.address;

import com.telbetix.yichen.R;
import com.telbetix.yichen.bean.mine.AddressBean;
import com.telbetix.yichen.utils.SpannableStringUtils;
import com.softgarden.baselibrary.base.BaseRVAdapter;
import com.softgarden.baselibrary.base.BaseRVHolder;

public class AddressAdapter extends BaseRVAdapter<AddressBean> {

    private boolean mSelect;

    private Long mSelectedId;

    public AddressAdapter(boolean select, Long selectedId) {
        super(R.layout.item_address);
        mSelect = select;
        mSelectedId = selectedId;
    }

    @Override
    public void onBindVH(BaseRVHolder holder, AddressBean item, int position) {
        // equals is called on getIsDefault, so that value must not be null; only the exact string
        // "Y" counts as default.
        if(item.getIsDefault().equals("Y")){
            // The default label is drawn in colorFD2020 and the address in color333333; the
            // address and its detail are joined by a tab.
            holder.setText(R.id.tv_address, SpannableStringUtils.getBuilder("").append(mContext.getString(R.string.default1))
                    .setForegroundColor(mContext.getResources().getColor(R.color.colorFD2020))
                    .append(item.getAddress() + "\t" + item.getAddressDetail()).setForegroundColor(mContext.getResources().getColor(R.color.color333333)).create());
        }else{
            holder.setText(R.id.tv_address, item.getAddress() + "\t" + item.getAddressDetail());
        }
        if (mSelect) {
            holder.setVisible(R.id.iv_check, true);
            // Long.equals compares by value, so with the -1 AddressActivity passes when no id was
            // given, no row is selected unless an address has id -1.
            holder.setSelected(R.id.iv_check, item.getId().equals(mSelectedId));
        } else holder.setVisible(R.id.iv_check, false);

        holder.setText(R.id.tv_name, item.getConsignee());
        holder.setText(R.id.tv_phone, item.getPhone());
        // Registering this child view is what makes AddressActivity's child click listener fire
        // for the edit link.
        holder.addOnClickListener(R.id.tv_edit_address);
    }
}
