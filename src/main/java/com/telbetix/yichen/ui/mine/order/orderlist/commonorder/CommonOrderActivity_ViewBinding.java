/*
 * Binds CommonOrderActivity's views: it looks up the title view and the back and customer-service
 * views in a source view, and routes clicks on the latter two to onViewClicked through debouncing
 * listeners. unbind clears those references and listeners and may run only once.
 */
package com.telbetix.yichen.ui.mine.order.orderlist.commonorder;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telbetix.yichen.R;

public class CommonOrderActivity_ViewBinding implements Unbinder {
	private CommonOrderActivity target;

	private View ivBackView;
	private View ivCustomerServiceView;

	public CommonOrderActivity_ViewBinding(CommonOrderActivity target) {
		// With no source given, views are searched in the window's decor view.
		this(target, target.getWindow().getDecorView());
	}

	public CommonOrderActivity_ViewBinding(final CommonOrderActivity target, View source) {
		this.target = target;

		target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTv'", AppCompatTextView.class);
		View view;
		// findRequiredView throws if the layout lacks this id, so the layout must contain all
		// three views.
		view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
		ivBackView = view;
		// The debouncing listener drops rapid repeat taps, so a double tap does not open a screen
		// twice.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.iv_customer_service, "method 'onViewClicked'");
		ivCustomerServiceView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
	}

	@Override
	public void unbind() {
		CommonOrderActivity target = this.target;
		// A second unbind throws, because target was set to null by the first call.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mTitleTv = null;


		ivBackView.setOnClickListener(null);
		ivBackView = null;
		ivCustomerServiceView.setOnClickListener(null);
		ivCustomerServiceView = null;
	}
}
