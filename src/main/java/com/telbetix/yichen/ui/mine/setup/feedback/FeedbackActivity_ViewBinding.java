/*
 * Binds FeedbackActivity's four view fields and its three click targets to the layout. The
 * constructor finds each view by id and sets a debouncing listener that forwards clicks to
 * onViewClicked; unbind undoes all of it, once. The type label, the counter and both edit fields
 * are stored on the activity. The back, selector and submit views are kept here only so their
 * listeners can be removed.
 */
package com.telbetix.yichen.ui.mine.setup.feedback;

import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telbetix.yichen.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
    private FeedbackActivity target;


    private View backClick;
    private View selectQuestionTypeClick;
    private View submitClick;

    public FeedbackActivity_ViewBinding(FeedbackActivity target) {
        // The decor view is the root searched for every id.
        this(target, target.getWindow().getDecorView());
    }

    public FeedbackActivity_ViewBinding(final FeedbackActivity target, View view) {
        this.target = target;
        // A missing or mistyped view makes these lookups throw IllegalStateException carrying the
        // field name, so the layout must define every id used here.
        target.mQuestionTypeTv = Utils.findRequiredViewAsType(view, R.id.tv_question_type, "field 'mQuestionTypeTv'", AppCompatTextView.class);
        target.mTextCountTv = Utils.findRequiredViewAsType(view, R.id.tv_text_count, "field 'mTextCountTv'", AppCompatTextView.class);
        target.mQuestionOpinionEt = Utils.findRequiredViewAsType(view, R.id.et_question_opinion, "field 'mQuestionOpinionEt'", AppCompatEditText.class);
        target.mTelephoneEt = Utils.findRequiredViewAsType(view, R.id.et_telephone, "field 'mTelephoneEt'", AppCompatEditText.class);
        View back = Utils.findRequiredView(view, R.id.iv_back, "method 'onViewClicked'");
        backClick = back;
        back.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View selectQuestionType = Utils.findRequiredView(view, R.id.tv_select_question_type, "method 'onViewClicked'");
        selectQuestionTypeClick = selectQuestionType;
        selectQuestionType.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View submit = Utils.findRequiredView(view, R.id.tv_submit, "method 'onViewClicked'");
        submitClick = submit;
        // Debouncing keeps a quick double tap from sending the feedback twice.
        submit.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        FeedbackActivity target = this.target;
        // Calling unbind twice throws, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        // Clearing these fields releases the views from the activity; any code that touches them
        // after unbind sees null.
        target.mQuestionTypeTv = null;
        target.mTextCountTv = null;
        target.mQuestionOpinionEt = null;
        target.mTelephoneEt = null;

        backClick.setOnClickListener(null);
        backClick = null;

        selectQuestionTypeClick.setOnClickListener(null);
        selectQuestionTypeClick = null;

        submitClick.setOnClickListener(null);
        submitClick = null;
    }
}
