/*
 * Wires AlterPhoneActivity's fields and clicks to its layout in the ButterKnife style. The
 * constructor looks up each view, stores it on the activity, and routes the timer, operate and
 * back clicks to onViewClicked. The click views are kept in fields so that unbind can detach their
 * listeners and clear the activity's view fields. unbind must run only once; after it, target is
 * null.
 */
package com.telbetix.yichen.ui.mine.setup.alterphone;

import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telbetix.yichen.R;
import com.telbetix.yichen.widget.TimerTextView;

public class AlterPhoneActivity_ViewBinding implements Unbinder {
    private AlterPhoneActivity target;

    private View timerTextViewClick, operateClick, backClick;

    public AlterPhoneActivity_ViewBinding(AlterPhoneActivity target) {
        // With no root given, the lookups search the whole window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public AlterPhoneActivity_ViewBinding(final AlterPhoneActivity target, View view) {
        this.target = target;
        // Each lookup throws IllegalStateException with the given description if the id is absent
        // or has the wrong type, so the layout must contain every one of these ids.
        target.mPhoneTv = Utils.findRequiredViewAsType(view, R.id.tv_phone, "field 'mPhoneTv'", AppCompatTextView.class);
        target.mPhoneEt = Utils.findRequiredViewAsType(view, R.id.et_phone, "field 'mPhoneEt'", AppCompatEditText.class);
        target.mCodeEt = Utils.findRequiredViewAsType(view, R.id.et_code, "field 'mCodeEt'", AppCompatEditText.class);
        View timerTextView = Utils.findRequiredView(view, R.id.timer_text_view, "field 'mTimerTextView' and method 'onViewClicked'");
        target.mTimerTextView = Utils.castView(timerTextView, R.id.timer_text_view, "field 'mTimerTextView'", TimerTextView.class);
        timerTextViewClick = timerTextView;
        // DebouncingOnClickListener drops a second click that arrives before the first has been
        // handled, so a double tap does not send two code requests.
        timerTextView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View operate = Utils.findRequiredView(view, R.id.tv_operate, "field 'mOperateTv' and method 'onViewClicked'");
        target.mOperateTv = Utils.castView(operate, R.id.tv_operate, "field 'mOperateTv'", AppCompatTextView.class);
        operateClick = operate;
        operate.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View back = Utils.findRequiredView(view, R.id.iv_back, "method 'onViewClicked'");
        backClick = back;
        back.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AlterPhoneActivity target = this.target;
        // A second call fails at once, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        // Nulling these fields is why getVerificationCodeSuccess checks mTimerTextView for null
        // when a network reply arrives late.
        target.mPhoneTv = null;
        target.mPhoneEt = null;
        target.mCodeEt = null;
        target.mTimerTextView = null;
        target.mOperateTv = null;

        timerTextViewClick.setOnClickListener(null);
        timerTextViewClick = null;

        operateClick.setOnClickListener(null);
        operateClick = null;

        backClick.setOnClickListener(null);
        backClick = null;
    }
}
