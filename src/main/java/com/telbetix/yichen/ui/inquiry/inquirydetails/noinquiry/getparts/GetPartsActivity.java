/*
 * Shows the accessory parts of an inquiry sheet grouped by interface type, lets the user change
 * each part's quantity or spec, and saves the whole list. initialize reads the request bean and
 * project id from the launching Intent, wires the adapter's click callback and asks
 * GetPartsPresenter for the parts; the presenter answers through the Display methods below.
 * Quantity changes are not applied on the spot: a tap queues the part's position in
 * mPendingStockPositions and sends a stock check, and the reply takes that position off the queue
 * before updating the row. A successful save returns RESULT_OK to the fragment that called start.
 */
package com.telbetix.yichen.ui.inquiry.inquirydetails.noinquiry.getparts;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.telbetix.yichen.R;
import com.telbetix.yichen.base.AppBaseActivity;
import com.telbetix.yichen.bean.base.ProductPropertyBean;
import com.telbetix.yichen.bean.home.OptionalSpecBean;
import com.telbetix.yichen.bean.home.ProductSpecBean;
import com.telbetix.yichen.bean.inquiry.GetPartsBean;
import com.telbetix.yichen.bean.mine.PartsBean;
import com.telbetix.yichen.ui.inquiry.inquirydetails.noinquiry.AlterNumberDialog;
import com.telbetix.yichen.ui.inquiry.inquirydetails.noinquiry.SelectStandardSpecDialog;
import com.telbetix.yichen.widget.LinearItemDecoration;
import com.telbetix.yichen.widget.nulldataview.OnOperateListener;
import com.softgarden.baselibrary.utils.ToastUtil;

import java.util.ArrayDeque;
import java.util.List;

public class GetPartsActivity extends AppBaseActivity<GetPartsPresenter> implements GetPartsContract.Display {

	@BindView(R.id.recycler_view)
	RecyclerView mRecyclerView;

	private GetPartsAdapter mAdapter;

	/**
	 * Request bean from the Intent; it is sent again on retry and supplies the sheet id when
	 * saving.
	 */
	private GetPartsBean mBean;
	/**
	 * Set to -1 when the extra is absent, and copied into every saved part.
	 */
	private Long mProjectId;

	@BindView(R.id.tv_save)
	AppCompatTextView mSaveTv;

	/**
	 * Kept as a field so a stock reply can close the dialog or update its number, and so onDestroy
	 * can dismiss it.
	 */
	private AlterNumberDialog mAlterNumberDialog;

	/**
	 * Group and child index of the last tapped part. The spec reply handler re-reads the child
	 * through these; stock replies use the positions queued when each stock check was sent.
	 */
	private int mCurrentGroupPosition;
	private int mCurrentChildPosition;

	/**
	 * FIFO of {group, child} pairs, one per stock request sent. Each reply or failure polls one
	 * entry, so replies are matched to requests in the order they were queued.
	 */
	private final ArrayDeque<int[]> mPendingStockPositions = new ArrayDeque<>();

	/**
	 * The extra keys here must match the ones read in initialize.
	 */
	public static void start(Fragment fragment, GetPartsBean bean, Long projectId, int requestCode) {
		Intent intent = new Intent(fragment.getContext(), GetPartsActivity.class);
		intent.putExtra("obj", bean);
		intent.putExtra("project_id", projectId);
		fragment.startActivityForResult(intent, requestCode);
	}

	@Override
	protected void initialize() {
		Intent intent = getIntent();
		mBean = intent.getParcelableExtra("obj");
		mProjectId = intent.getLongExtra("project_id", -1);
		mRecyclerView.setAdapter(mAdapter = new GetPartsAdapter());
		mAdapter.setOnItemGrandsonClickListener(new GetPartsAdapter.OnItemGrandsonClickListener() {
			@Override
			public void onItemGrandson(View view, final int groupPosition, int childPosition) {
				mCurrentGroupPosition = groupPosition;
				mCurrentChildPosition = childPosition;
				// Resolved once and captured by the dialog listener, so a later tap on another row
				// does not change which part this dialog edits.
				final PartsBean.InterfaceAccessoriesVOListBean childBean = mAdapter.getItem(mCurrentGroupPosition).getInterfaceAccessoriesVOList().get(mCurrentChildPosition);
				// Captured per tap rather than read from the shared fields later, because a reply
				// can arrive after the user has tapped another row.
				final int[] position = new int[]{groupPosition, childPosition};
				switch (view.getId()) {
					case R.id.et_number:
						mAlterNumberDialog = new AlterNumberDialog(GetPartsActivity.this, ((EditText) view).getText().toString(), false).setOnAlterNumberListener(new AlterNumberDialog.OnAlterNumberListener() {
							@Override
							public void onAlterNumber(int number) {
								// Queued inside the callback, right before the request, so the
								// queue holds exactly one entry per request actually sent.
								mPendingStockPositions.add(position);
								getPresenter().getStockBySpecification(childBean.getProductId(), mAdapter.getProductPropertyIds(childBean.getProductPropertyKeyVOList()), number);
							}
						});
						mAlterNumberDialog.show();
						break;
					case R.id.tv_plus:
						mPendingStockPositions.add(position);
						// Asks for num + 1, e.g. 3 becomes a check for 4; the shown number changes
						// only when the reply arrives.
						getPresenter().getStockBySpecification(childBean.getProductId(), mAdapter.getProductPropertyIds(childBean.getProductPropertyKeyVOList()), childBean.getNum() + 1);
						break;
					case R.id.tv_reduce:
						mPendingStockPositions.add(position);
						// No lower bound is applied here: from 1 this asks for 0.
						getPresenter().getStockBySpecification(childBean.getProductId(), mAdapter.getProductPropertyIds(childBean.getProductPropertyKeyVOList()), childBean.getNum() - 1);
						break;
					case R.id.tv_spec:
						// The spec reply lands in getProductSpecSuccess, which finds the part
						// through mCurrentGroupPosition and mCurrentChildPosition.
						getPresenter().getProductSpec(childBean.getProductId());
						break;
				}
			}
		});

		mRecyclerView.addItemDecoration(new LinearItemDecoration(getResources().getDimensionPixelSize(R.dimen.d_5), getResources().getColor(R.color.colorF5F5F5), 2, 3));

		// First load; the reply arrives in getPartsSuccess or getPartsFailed.
		getPresenter().getParts(mBean);
	}

	@Override
	protected void onDestroy() {
		// Dismissing a still-showing dialog before the activity is destroyed avoids leaking its
		// window.
		if (mAlterNumberDialog != null) {
			mAlterNumberDialog.dismiss();
			mAlterNumberDialog = null;
		}
		super.onDestroy();
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_get_parts;
	}

	@OnClick({R.id.iv_back, R.id.tv_save})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.iv_back:
				finish();
				break;
			case R.id.tv_save:
				// Flattens every part in the adapter into one save request keyed by mBean's sheet
				// id and mProjectId.
				getPresenter().saveParts(mAdapter.getSavePartsBean(mBean.getSheetId(), mProjectId));
				break;
		}
	}

	@Override
	public void getPartsSuccess(List<PartsBean> data) {
		// The save button is made visible only when parts arrive, so a null or empty list leaves
		// nothing to save.
		if (data == null || data.size() == 0) {
			showNoContentView(getString(R.string.format_not_content, getString(R.string.filter_part)));
		} else {
			mSaveTv.setVisibility(View.VISIBLE);
			mAdapter.replaceData(data);
			hideNullDataView();
		}
	}

	@Override
	public void getPartsFailed(String code, String message) {
		showLoadFailedView(message, new OnOperateListener(getContext()) {
			@Override
			protected void onRefreshOperate() {
				// Retry resends the same bean.
				getPresenter().getParts(mBean);
			}
		});
	}

	@Override
	public void getStockBySpecificationSuccess(Object result, String valueId, Integer stock) {
		// Polled before the type checks so the queue stays aligned even when the reply is neither
		// type.
		int[] position = mPendingStockPositions.poll();
		// A Boolean reply accepts the number: the requested quantity, echoed back by the presenter
		// as stock, becomes the part's num and the group row is rebound. A Double reply gives an
		// available amount instead: it is truncated, e.g. 12.0 to 12, shown in a toast and pushed
		// into the open dialog, and num stays unchanged.
		if (result instanceof Boolean) {
			PartsBean.InterfaceAccessoriesVOListBean childBean = mAdapter.getItem(position[0]).getInterfaceAccessoriesVOList().get(position[1]);
			childBean.setNum(stock);
			mAdapter.notifyItemChanged(position[0]);
			if (mAlterNumberDialog != null && mAlterNumberDialog.isShowing()) {
				mAlterNumberDialog.dismiss();
			}
		} else if (result instanceof Double) {
			if (mAlterNumberDialog != null && mAlterNumberDialog.isShowing()) {
				mAlterNumberDialog.setProductNumber(((Double) result).intValue());
			}
			ToastUtil.s(getString(R.string.stock_hint, ((Double) result).intValue()));
		}
	}

	@Override
	public void getStockBySpecificationFailed(String code, String message) {
		// Still polls, so the next reply is matched to the next queued position.
		mPendingStockPositions.poll();
		ToastUtil.s(message);
	}

	@Override
	public void getProductSpecSuccess(List<ProductSpecBean> productSpecs, List<OptionalSpecBean> optionalSpecs) {
		if (productSpecs == null || productSpecs.size() == 0) {
			ToastUtil.s(getString(R.string.format_not_content, getString(R.string.product_spec)));
		} else {
			// The shared fields still hold the last tapped part at this point.
			final PartsBean.InterfaceAccessoriesVOListBean child = mAdapter.getItem(mCurrentGroupPosition).getInterfaceAccessoriesVOList().get(mCurrentChildPosition);
			SelectStandardSpecDialog dialog = new SelectStandardSpecDialog(getContext(), productSpecs, optionalSpecs, true)
					.setOnAlterStandardSpectListener(new SelectStandardSpecDialog.OnAlterStandardSpectListener() {
						@Override
						public void onAlterStandardSpec(List<ProductPropertyBean> productPropertyBeans, String currentSpec, int productNumber) {
							child.setProductPropertyKeyVOList(productPropertyBeans);
							child.setNum(productNumber);
							// Uses mCurrentGroupPosition as it stands when the user confirms, not
							// when the dialog opened.
							mAdapter.notifyItemChanged(mCurrentGroupPosition);
						}
					});
			// Prefills the dialog with the part's current properties and quantity.
			dialog.setInitContent(child.getProductPropertyKeyVOList(), child.getNum());
			dialog.show();
		}
	}

	@Override
	public void getProductSpecFailed(String code, String message) {
		ToastUtil.s(message);
	}

	@Override
	public void savePartsSuccess() {
		// Set before finish so the calling fragment receives RESULT_OK in its result callback.
		setResult(RESULT_OK);
		finish();
		ToastUtil.s(getString(R.string.save_parts_success));
	}

	@Override
	public void savePartsFailed(String code, String message) {
		ToastUtil.s(message);
	}
}
