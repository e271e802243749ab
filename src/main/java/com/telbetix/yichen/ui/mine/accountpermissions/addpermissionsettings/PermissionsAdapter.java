/*
 * Displays permission rows and tracks which ones are open through each PermissionBean's open flag.
 * Binding a row marks it selected when its bean is open. check makes exactly one row open.
 * getCheck returns the first open code, and getSelectedPermissions joins every open code with a
 * separator.
 */
package com.telbetix.yichen.ui.mine.accountpermissions.addpermissionsettings;

import com.telbetix.yichen.R;
import com.telbetix.yichen.bean.mine.PermissionBean;
import com.softgarden.baselibrary.base.BaseRVAdapter;
import com.softgarden.baselibrary.base.BaseRVHolder;

import java.util.List;

public class PermissionsAdapter extends BaseRVAdapter<PermissionBean> {
    public PermissionsAdapter() {
        super(R.layout.item_permission);
    }

    @Override
    public void onBindVH(BaseRVHolder holder, PermissionBean bean, int position) {
        holder.setText(R.id.tv_permission, bean.getInfo());
        // The row's selected state follows the bean's open flag, so the layout can style chosen
        // rows.
        holder.setSelected(R.id.tv_permission, bean.isIsOpen());
    }

    public void check(int position) {
        List<PermissionBean> data = getData();
        // Every item is rewritten, so only the item at position stays open; if position is outside
        // the list, every item ends up closed.
        for (int i = 0, size = data.size(); i < size; i++) {
            data.get(i).setIsOpen(i == position);
        }

        // The whole list is refreshed because any row may have changed state.
        notifyDataSetChanged();
    }

    public String getCheck() {
        List<PermissionBean> data = getData();
        for (PermissionBean bean : data) {
            // Only the first open item counts; after check has run, at most one item is open.
            if (bean.isIsOpen())
                return bean.getCode();
        }

        // An empty string means nothing is selected, and callers test for it with
        // TextUtils.isEmpty.
        return "";
    }

    public String getSelectedPermissions() {
        StringBuilder builder = new StringBuilder();
        List<PermissionBean> data = getData();

        for (PermissionBean bean : data) {
            if (bean.isIsOpen()) {
                builder.append(bean.getCode());
                // A separator follows every code, including the last one, which is trimmed below.
                builder.append(mContext.getString(R.string.comma));
            }
        }

        // deleteCharAt removes one character, so with a one-character separator the codes "a" and
        // "b" become "a,b," and then "a,b"; with nothing open the builder stays empty and "" is
        // returned.
        if (builder.length() != 0)
            builder.deleteCharAt(builder.length() - 1);

        return builder.toString();
    }
}
