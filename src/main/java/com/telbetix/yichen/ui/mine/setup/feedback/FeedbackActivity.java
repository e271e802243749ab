/*
 * Collects a feedback entry: a question type picked from a server list, an opinion text and an
 * optional phone. The first tap on the selector fetches the type list through FeedbackPresenter,
 * and the list is then cached in mQuestionTypeList. QuestionTypeDialog shows the list, and its
 * confirm listener stores the pick in mBean and in the label. Submit checks the label and the
 * opinion, then sends the entry; on success a toast shows and the screen closes.
 */
package com.telbetix.yichen.ui.mine.setup.feedback;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.telbetix.yichen.R;
import com.telbetix.yichen.base.AppBaseActivity;
import com.telbetix.yichen.bean.mine.OptionBean;
import com.telbetix.yichen.ui.common.TypeDialog;
import com.softgarden.baselibrary.utils.ToastUtil;

import java.util.ArrayList;

public class FeedbackActivity extends AppBaseActivity<FeedbackPresenter> implements FeedbackContract.Display {
    @BindView(R.id.tv_question_type)
    AppCompatTextView mQuestionTypeTv;
    @BindView(R.id.et_question_opinion)
    AppCompatEditText mQuestionOpinionEt;
    @BindView(R.id.et_telephone)
    AppCompatEditText mTelephoneEt;
    @BindView(R.id.tv_text_count)
    AppCompatTextView mTextCountTv;

    /**
     * The chosen option. Its id is what submit sends, and only the dialog's confirm listener sets
     * it.
     */
    private OptionBean mBean;
    /**
     * Stays null until a non-empty list arrives, so every tap before that triggers a new fetch.
     */
    private ArrayList<OptionBean> mQuestionTypeList;

    public static void start(Context activity) {
        Intent intent = new Intent(activity, FeedbackActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initialize() {
        mQuestionOpinionEt.addTextChangedListener(mTextWatcher);
    }

    /**
     * Created by a field initializer, so it already exists when initialize attaches it. Only
     * afterTextChanged acts: the counter shows the current length, for example 12 after twelve
     * characters. The counter is first updated on the first edit.
     */
    private TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            mTextCountTv.setText(getString(R.string.format_limit, s.length()));
        }
    };

    @OnClick({R.id.iv_back, R.id.tv_select_question_type, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_select_question_type:
                if (mQuestionTypeList == null) {
                    getPresenter().getQuestionType();
                } else {
                    showQuestionTypeDialog();
                }
                break;
            case R.id.tv_submit:
                // The label text stands for a selection, because the confirm listener fills it at
                // the same time as mBean. The phone field is not checked and may be sent empty.
                if (mQuestionTypeTv.length() == 0) {
                    ToastUtil.s(getString(R.string.select_question_type));
                } else if (mQuestionOpinionEt.length() == 0) {
                    ToastUtil.s(getString(R.string.input_question_opinion));
                } else {
                    getPresenter().submit(mBean.getId(), mQuestionOpinionEt.getText().toString(), mTelephoneEt.getText().toString());
                }
                break;
        }
    }

    @Override
    public void getQuestionTypeSuccess(ArrayList<OptionBean> list) {
        // A null or empty list leaves the cache null and shows a no-content toast naming the
        // question type, so the next tap fetches again.
        if (list != null && list.size() != 0) {
            mQuestionTypeList = list;
            showQuestionTypeDialog();
        } else {
            ToastUtil.s(getString(R.string.format_not_content, getString(R.string.question_type)));
        }
    }

    private void showQuestionTypeDialog() {
        QuestionTypeDialog.newInstance(mQuestionTypeList, getString(R.string.choose_question_type))
                .setOnConfirmListener(new TypeDialog.OnConfirmListener<OptionBean>() {
                    @Override
                    public void onConfirm(OptionBean optionBean) {
                        mBean = optionBean;
                        mQuestionTypeTv.setText(optionBean.getOptionName());
                    }
                })
                .show(getSupportFragmentManager());
    }

    @Override
    public void getQuestionTypeFailed(String code, String message) {
        ToastUtil.s(message);
    }

    @Override
    public void submitSuccess() {
        ToastUtil.s(getString(R.string.feedback_success));
        finish();
    }

    @Override
    public void submitFailed(String code, String message) {
        ToastUtil.s(message);
    }
}
