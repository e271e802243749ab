/*
 * Binds a three-level expandable list of inquiry form details: group rows show the sheet list name
 * and sheet name, child rows show a menu with its count and optional pricing rule, and grandson
 * rows show one product with image, specs, remarks and a divider. Long-pressing either group title
 * opens a rename dialog; on success the bean is changed in place, the row is redrawn and an
 * InquiryFormEvent is posted on the default EventBus. Taps on a product image are registered as
 * child clicks, so they reach whatever OnItemChildClickListener the host sets.
 */
package com.telbetix.yichen.ui.inquiry.inquirydetails.commoninquirydetails;

import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.telbetix.yichen.R;
import com.telbetix.yichen.adapter.ProductSpecAdapter;
import com.telbetix.yichen.adapter.ValuationRuteDescribeAdapter;
import com.telbetix.yichen.adapter.expandable.EditExpandableQuickAdapter;
import com.telbetix.yichen.bean.base.ValuationRuteDescribeBean;
import com.telbetix.yichen.bean.inquiry.InquiryFormDetailsBean;
import com.telbetix.yichen.bean.inquiry.InquiryFormDetailsProductBean;
import com.telbetix.yichen.bean.inquiry.InquiryFormDetailsProductMenuBean;
import com.telbetix.yichen.bean.mine.ProductValuationRuteBean;
import com.telbetix.yichen.event.InquiryFormEvent;
import com.telbetix.yichen.ui.inquiry.inquirydetails.alterinquiryform.AlterInquiryFormDialog;
import com.telbetix.yichen.ui.inquiry.inquirydetails.alterinquiryformgroup.AlterInquiryFormGroupDialog;
import com.telbetix.yichen.utils.ImageUtil;
import com.telbetix.yichen.widget.ClickRecyclerView;
import com.telbetix.yichen.widget.DrawableTextView;
import com.telbetix.yichen.widget.LinearItemDecoration;
import com.softgarden.baselibrary.base.BaseRVHolder;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

public class CommonInquiryDetailsAdapter extends EditExpandableQuickAdapter<InquiryFormDetailsBean, BaseRVHolder> {

    /**
     * Host fragment whose child fragment manager shows the rename dialogs, so it must stay
     * attached while a group row can be long-pressed.
     */
    private Fragment mFragment;

    public CommonInquiryDetailsAdapter(Fragment fragment, ArrayList<InquiryFormDetailsBean> list) {
        // Layouts are passed in group, child, grandson order, matching the three convert methods
        // below.
        super(list, R.layout.item_inquiry_form_details_group, R.layout.item_inquiry_form_details_child, R.layout.item_inquiry_form_details_grandson);
        mFragment = fragment;
    }

    @Override
    public void convertGroup(BaseRVHolder helper, InquiryFormDetailsBean item, boolean isExpanded, int position) {
        super.convertGroup(helper, item, isExpanded, position);

        DrawableTextView tvGroup = helper.getView(R.id.tv_group);
        // The left icon mirrors the expanded state, and it is refreshed on every bind.
        if (isExpanded) {
            tvGroup.setDrawableLeft(R.drawable.icon_expand_group);
        } else {
            tvGroup.setDrawableLeft(R.drawable.icon_close_group);
        }
        tvGroup.setText(item.getSheetListName());

        // The dialog gets the current name and id, and the listener captures this bind's item and
        // position. Returning false reports the long press as not consumed.
        tvGroup.setOnLongClickListener(v -> {
            AlterInquiryFormGroupDialog
                    .newInstance(item.getSheetListName(), item.getSheetListId())
                    .setOnAlterInquiryFormGroupListener(new AlterInquiryFormGroupDialog.OnAlterInquiryFormGroupListener() {
                        @Override
                        public void onAlterSuccess(String formGroupName) {
                            item.setSheetListName(formGroupName);
                            // Uses the position captured when the row was bound, so the rename
                            // redraws that adapter slot.
                            notifyItemChanged(position);

                            EventBus.getDefault().post(new InquiryFormEvent());
                        }
                    })
                    .show(mFragment.getChildFragmentManager());

            return false;
        });

        AppCompatTextView tvChild = helper.getView(R.id.tv_child);
        tvChild.setText(item.getSheetName());
        // Same flow as the group title, but for the sheet name and sheet id with the single-form
        // dialog.
        tvChild.setOnLongClickListener(v -> {
            AlterInquiryFormDialog
                    .newInstance(item.getSheetName(), item.getSheetId())
                    .setOnAlterInquiryFormListener(new AlterInquiryFormDialog.OnAlterInquiryFormListener() {
                        @Override
                        public void onAlterSuccess(String formName) {
                            item.setSheetName(formName);
                            notifyItemChanged(position);

                            EventBus.getDefault().post(new InquiryFormEvent());
                        }
                    })
                    .show(mFragment.getChildFragmentManager());

            return false;
        });
    }

    @Override
    public void convertChild(BaseRVHolder helper, final MultiItemEntity item, int groupPosition, int childPosition, boolean isExpanded) {
        super.convertChild(helper, item, groupPosition, childPosition, isExpanded);

        // Child rows are expected to be InquiryFormDetailsProductMenuBean; any other entity type
        // here throws ClassCastException.
        InquiryFormDetailsProductMenuBean bean = (InquiryFormDetailsProductMenuBean) item;

        helper.setText(R.id.tv_name, bean.getMenuName());
        helper.setText(R.id.tv_number, mContext.getString(R.string.format_all_count, bean.getNum()));

        ProductValuationRuteBean sheetDuctRuteVO = bean.getSheetDuctRuteVO();
        // Without a pricing rule the whole rule block is hidden, so stale rule content from a
        // recycled row never shows.
        if (sheetDuctRuteVO == null) {
            helper.setVisible(R.id.cl_rule, false);
        } else {
            helper.setVisible(R.id.cl_rule, true);
            helper.setText(R.id.tv_rules, sheetDuctRuteVO.getUserDuctRuteName());
            // The deleted tag shows only when the flag is exactly "1"; a null flag throws
            // NullPointerException because equals is called on the getter's result.
            helper.setVisible(R.id.tv_deleted, sheetDuctRuteVO.getUserDuctRuteIsDelete().equals("1"));

            List<ValuationRuteDescribeBean> ductRuteDescribeList = sheetDuctRuteVO.getDuctRuteDescribeList();
            RecyclerView rvDescribe = helper.getView(R.id.rv_describe);
            // A null or empty description list hides the grid instead of showing an empty area.
            if (ductRuteDescribeList == null || ductRuteDescribeList.size() == 0) {
                rvDescribe.setVisibility(View.GONE);
            } else {
                rvDescribe.setVisibility(View.VISIBLE);

                // 设置列数
                int spanCount;
                // Columns are the smaller of the item count and 5: 3 items give 3 columns in one
                // row, 7 items give 5 columns over two rows.
                if (ductRuteDescribeList.size() <= 5) {
                    spanCount = ductRuteDescribeList.size();
                } else {
                    spanCount = 5;
                }
                rvDescribe.setLayoutManager(new GridLayoutManager(mContext, spanCount));

                // A new adapter is made on each bind, so a recycled row never keeps the previous
                // row's descriptions.
                ValuationRuteDescribeAdapter describeAdapter = new ValuationRuteDescribeAdapter();
                rvDescribe.setAdapter(describeAdapter);
                describeAdapter.addData(ductRuteDescribeList);
            }
        }
    }

    @Override
    public void convertGrandson(BaseRVHolder helper, final MultiItemEntity item, int childPosition, int groupPosition, int grandsonPosition, boolean isExpanded) {
        super.convertGrandson(helper, item, childPosition, groupPosition, grandsonPosition, isExpanded);

        // Grandson rows are expected to be InquiryFormDetailsProductBean; other types throw
        // ClassCastException.
        InquiryFormDetailsProductBean bean = (InquiryFormDetailsProductBean) item;

        // Loads the product image center-cropped through ImageUtil with the two given shape
        // drawables.
        ImageUtil.loadCenterCrop((ImageView) helper.getView(R.id.iv_img), bean.getImg(),
                R.drawable.shape_stroke1dp_gray_d7d7d7_color_ebebeb, R.drawable.shape_stroke1dp_gray_d7d7d7_white);
        // Registers the image for child clicks, so taps reach the listener with this row's adapter
        // position.
        helper.addOnClickListener(R.id.iv_img);
        helper.setText(R.id.tv_serial_number, String.valueOf(bean.getSort()));
        helper.setText(R.id.tv_name, bean.getProductName());

        ClickRecyclerView rvSpec = helper.getView(R.id.rv_spec);
        // A new spec adapter per bind, with dark text colour, replaces whatever a recycled holder
        // showed.
        ProductSpecAdapter productSpecAdapter = new ProductSpecAdapter(mContext.getResources().getColor(R.color.color333333));
        rvSpec.setAdapter(productSpecAdapter);

        // Holders are recycled, so the decoration is added only once per RecyclerView; without
        // this check every rebind would stack another decoration and widen the spacing.
        if (!isAddDecoration(rvSpec)) {
            int spanCount = 2;
            rvSpec.addItemDecoration(new LinearItemDecoration(
                    mContext.getResources().getDimensionPixelSize(R.dimen.d_5),
                    0, spanCount, 2));
        }

        productSpecAdapter.addData(bean.getProductPropertyKeyVOList());

        // 备注
        if (TextUtils.isEmpty(bean.getProductRemark())
                || bean.getProductRemark().equals(mContext.getString(R.string.null_product_remark))) {
            helper.setVisible(R.id.tv_remarks_tag, false);
            helper.setVisible(R.id.tv_remarks, false);
        } else {
            helper.setVisible(R.id.tv_remarks_tag, true);
            helper.setVisible(R.id.tv_remarks, true);
            helper.setText(R.id.tv_remarks, bean.getProductRemark());
        }

        // 分割线
        View viewLine = helper.getView(R.id.view_line);
        // The cast requires view_line to sit directly in a ConstraintLayout.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) viewLine.getLayoutParams();
        // Expanded rows get a thick d_10 divider in F2F2F2, others a thin divider_line in F5F5F5;
        // setLayoutParams afterwards is what applies the new height.
        if (isExpanded) {
            layoutParams.height = mContext.getResources().getDimensionPixelSize(R.dimen.d_10);
            viewLine.setBackgroundColor(mContext.getResources().getColor(R.color.colorF2F2F2));
        } else {
            layoutParams.height = mContext.getResources().getDimensionPixelSize(R.dimen.divider_line);
            viewLine.setBackgroundColor(mContext.getResources().getColor(R.color.colorF5F5F5));
        }
        viewLine.setLayoutParams(layoutParams);
    }

    /**
     * True once any decoration exists, whatever its kind.
     */
    private boolean isAddDecoration(RecyclerView rvSpec) {
        int itemDecorationCount = rvSpec.getItemDecorationCount();
        return itemDecorationCount != 0;
    }

    /**
     * Computes a flat product index: grandson counts of all earlier groups, plus 1, plus grandson
     * counts of earlier children in this group, plus the grandson's own index. Example: earlier
     * groups hold 3 and 2 products (5), +1 gives 6, one earlier child with 4 gives 10, grandson
     * index 2 gives 12. If the group is not found, indexOf returns -1 and no earlier groups are
     * counted.
     */
    private int calProductPosition(InquiryFormDetailsBean group, InquiryFormDetailsProductMenuBean child, InquiryFormDetailsProductBean grandson) {
        int position = 0;

        List<InquiryFormDetailsBean> groupList = getGroupList();
        int groupSize = groupList.indexOf(group);
        for (int i = 0; i < groupSize; i++) {
            List<InquiryFormDetailsProductMenuBean> childList = groupList.get(i).getSheetDetailsMenuVOS();
            for (InquiryFormDetailsProductMenuBean inquiryFormDetailsProductMenuBean : childList) {
                int grandsonSize = inquiryFormDetailsProductMenuBean.getInquirySheetProductVOList().size();
                position += grandsonSize;
            }
        }

        position += 1;

        List<InquiryFormDetailsProductMenuBean> childList = group.getSheetDetailsMenuVOS();
        int childSize = childList.indexOf(child);
        for (int i = 0; i < childSize; i++) {
            int grandsonSize = childList.get(i).getInquirySheetProductVOList().size();
            position += grandsonSize;
        }

        List<InquiryFormDetailsProductBean> grandsonList = child.getInquirySheetProductVOList();
        position += grandsonList.indexOf(grandson);

        return position;
    }

}
