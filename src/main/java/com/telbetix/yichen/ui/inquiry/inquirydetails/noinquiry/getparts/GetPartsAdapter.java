/*
 * Two-level list adapter: each PartsBean row shows an interface type name over a nested
 * RecyclerView of its parts, each part with a spec label, a quantity control and a unit. Taps on a
 * part's spec, plus, minus or number field are not handled here; they are forwarded with the group
 * and child positions to the single OnItemGrandsonClickListener, which GetPartsActivity sets. The
 * adapter also builds the comma-joined property id strings used by stock checks, and flattens all
 * rows into the SavePartsBean used for saving.
 */
package com.telbetix.yichen.ui.inquiry.inquirydetails.noinquiry.getparts;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.telbetix.yichen.R;
import com.telbetix.yichen.bean.base.ProductPropertyBean;
import com.telbetix.yichen.bean.inquiry.SavePartsBean;
import com.telbetix.yichen.bean.mine.PartsBean;
import com.telbetix.yichen.widget.LinearItemDecoration;
import com.telbetix.yichen.widget.OperateNumberView;
import com.softgarden.baselibrary.base.BaseRVAdapter;
import com.softgarden.baselibrary.base.BaseRVHolder;

import java.util.ArrayList;
import java.util.List;

public class GetPartsAdapter extends BaseRVAdapter<PartsBean> {

	private OnItemGrandsonClickListener mListener;

	public GetPartsAdapter() {
		super(R.layout.item_parts);
	}

	/**
	 * Nested lists are reused with their holders, so this check stops another divider from being
	 * stacked each time a group row is rebound.
	 */
	private boolean isAddDecoration(RecyclerView recyclerView) {
		return recyclerView.getItemDecorationCount() != 0;
	}

	@Override
	public void onBindVH(BaseRVHolder holder, final PartsBean bean, final int groupPosition) {
		holder.setText(R.id.tv_interface_type, bean.getInterfaceTypeName());
		RecyclerView recyclerView = holder.getView(R.id.recycler_view);
		if (!isAddDecoration(recyclerView)) {
			recyclerView.addItemDecoration(new LinearItemDecoration(mContext.getResources().getDimensionPixelSize(R.dimen.divider_line),
					mContext.getResources().getColor(R.color.colorE0E0E0), 2, 1));
		}
		// A new child adapter is built on every bind and filled from the group's list, so
		// rebinding a group through notifyItemChanged redraws its parts from the current bean
		// values.
		BaseRVAdapter<PartsBean.InterfaceAccessoriesVOListBean> adapter = new BaseRVAdapter<PartsBean.InterfaceAccessoriesVOListBean>(R.layout.item_parts_item) {
			@Override
			public void onBindVH(BaseRVHolder holder, final PartsBean.InterfaceAccessoriesVOListBean bean, final int childPosition) {
				holder.setText(R.id.tv_part_type, bean.getProductName());

				List<ProductPropertyBean> specs = bean.getProductPropertyKeyVOList();
				// With properties, the label lists their value names and can be tapped; with a
				// null or empty list it shows getYx() and is disabled.
				if (specs != null && specs.size() != 0) {
					holder.setText(R.id.tv_spec, toStringFormat(specs));
					holder.setEnabled(R.id.tv_spec, true);
				} else {
					holder.setText(R.id.tv_spec, bean.getYx());
					holder.setEnabled(R.id.tv_spec, false);
				}

				holder.setOnClickListener(R.id.tv_spec, new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						if (mListener != null) {
							// Passes the view itself so the activity can switch on its id and, for
							// et_number, read its text.
							mListener.onItemGrandson(holder.getView(R.id.tv_spec), groupPosition, childPosition);
						}
					}
				});

				OperateNumberView operateNumberView = holder.getView(R.id.operate_number_view);
				// The shown number comes only from the bean; the activity changes num before
				// rebinding.
				operateNumberView.setNumber(bean.getNum());
				holder.setOnClickListener(R.id.tv_reduce, new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (mListener != null) {
							mListener.onItemGrandson(holder.getView(R.id.tv_reduce), groupPosition, childPosition);
						}
					}
				});
				holder.setOnClickListener(R.id.tv_plus, new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (mListener != null) {
							mListener.onItemGrandson(holder.getView(R.id.tv_plus), groupPosition, childPosition);
						}
					}
				});
				holder.setOnClickListener(R.id.et_number, new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (mListener != null) {
							mListener.onItemGrandson(holder.getView(R.id.et_number), groupPosition, childPosition);
						}
					}
				});

				holder.setText(R.id.tv_unit, bean.getUnit());
			}
		};
		recyclerView.setAdapter(adapter);
		adapter.addData(bean.getInterfaceAccessoriesVOList());
	}

	/**
	 * Joins value names with commas and drops the trailing one, e.g. A and B give "A,B". Unlike
	 * getProductPropertyIds, it needs a non-null list.
	 */
	public String toStringFormat(List<ProductPropertyBean> beans) {
		StringBuilder spec = new StringBuilder();
		for (ProductPropertyBean bean : beans) {
			spec.append(bean.getValueName()).append(",");
		}
		if (spec.length() != 0) {
			spec.deleteCharAt(spec.length() - 1);
		}
		return spec.toString();
	}

	/**
	 * Same joining over getPvId(), e.g. ids 7 and 9 give "7,9"; a null or empty list gives an
	 * empty string.
	 */
	public String getProductPropertyIds(List<ProductPropertyBean> beans) {
		StringBuilder ids = new StringBuilder();
		// parts without properties carry a null list
		if (beans != null) {
			for (ProductPropertyBean bean : beans) {
				ids.append(bean.getPvId()).append(",");
			}
		}
		if (ids.length() != 0) {
			ids.deleteCharAt(ids.length() - 1);
		}
		return ids.toString();
	}

	/**
	 * Builds one save entry per part across all groups, in display order. Each entry is marked
	 * "standard", carries the given sheet and project ids, and takes its num, product id, joined
	 * property ids and remaining fields from the part.
	 */
	public SavePartsBean getSavePartsBean(Long sheetId, Long projectId) {
		SavePartsBean bean = new SavePartsBean();
		List<SavePartsBean.InquirySheetProductDtoListBean> list = new ArrayList<>();
		SavePartsBean.InquirySheetProductDtoListBean productBean;
		for (PartsBean part : getData()) {
			for (PartsBean.InterfaceAccessoriesVOListBean childBean : part.getInterfaceAccessoriesVOList()) {
				productBean = new SavePartsBean.InquirySheetProductDtoListBean(
						childBean.getNum(), childBean.getProductId(), "standard",
						projectId, sheetId, getProductPropertyIds(childBean.getProductPropertyKeyVOList()),
						childBean.getYx(), childBean.getInsideOutside(), childBean.getThickness(),
						childBean.getThicknessKey()
				);
				list.add(productBean);
			}
		}
		bean.setSheetId(sheetId);
		bean.setInquirySheetProductDtoList(list);
		return bean;
	}

	public void setOnItemGrandsonClickListener(OnItemGrandsonClickListener l) {
		mListener = l;
	}

	/**
	 * parentPosition is the group index in this adapter; position is the index within that group's
	 * part list.
	 */
	public interface OnItemGrandsonClickListener {

		void onItemGrandson(View view, int parentPosition, int position);

	}
}
