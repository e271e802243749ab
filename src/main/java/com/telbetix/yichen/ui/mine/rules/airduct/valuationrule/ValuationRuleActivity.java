/*
 * Lists valuation rules grouped in an expandable adapter and lets the user add, copy, rename,
 * delete, share and set a default rule. Without an "id" extra the screen manages rules, and
 * tapping a rule opens its add or edit setup screen. When started with an id, tapping a rule
 * returns it as the result and closes the screen. Presenter replies arrive through the Display
 * callbacks and update the adapter in place. mCurrentPosition and deleteOperateType are written by
 * click handlers before a request or child screen starts and read later by the matching callback,
 * so they must be set first.
 */
package com.telbetix.yichen.ui.mine.rules.airduct.valuationrule;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mirkowu.basetoolbar.BaseToolbar;
import com.telbetix.yichen.R;
import com.telbetix.yichen.adapter.expandable.EditExpandableQuickAdapter;
import com.telbetix.yichen.adapter.expandable.SelectExpandableQuickAdapter;
import com.telbetix.yichen.base.AppBaseRefreshActivity;
import com.telbetix.yichen.bean.mine.ValuationRulesBean;
import com.telbetix.yichen.bean.mine.ValuationRulesGroupBean;
import com.telbetix.yichen.ui.common.ConfirmDialog;
import com.telbetix.yichen.ui.common.ShareDialog;
import com.telbetix.yichen.ui.mine.rules.airduct.operatevaluationrulesetup.addvaluationrulesetup.AddValuationRuleSetupActivity;
import com.telbetix.yichen.ui.mine.rules.airduct.operatevaluationrulesetup.editvaluationrulesetup.EditValuationRuleSetupActivity;
import com.telbetix.yichen.ui.mine.rules.airduct.valuationrule.addvaluationrule.AddValuationRuleDialog;
import com.telbetix.yichen.ui.mine.rules.airduct.valuationrule.altervaluationrule.AlterValuationRuleDialog;
import com.telbetix.yichen.ui.mine.rules.airduct.valuationrule.copyvaluationrule.CopyValuationRuleDialog;
import com.telbetix.yichen.utils.SpannableStringUtils;
import com.telbetix.yichen.widget.DrawableTextView;
import com.telbetix.yichen.widget.ShadowLayout;
import com.telbetix.yichen.widget.nulldataview.OnOperateListener;
import com.softgarden.baselibrary.utils.ToastUtil;

import java.util.List;

public class ValuationRuleActivity extends AppBaseRefreshActivity<ValuationRulePresenter> implements ValuationRuleContract.Display {

    @BindView(R.id.tv_operate)
    AppCompatTextView mOperateTv;
    @BindView(R.id.sl_bottom)
    ShadowLayout mBottomSl;
    @BindView(R.id.tv_select_all)
    DrawableTextView mSelectAllTv;
    @BindView(R.id.tv_select_number)
    AppCompatTextView mSelectNumberTv;
    @BindView(R.id.tv_share)
    AppCompatTextView mShareTv;
    @BindView(R.id.tv_set_up_default)
    AppCompatTextView mSetUpDefaultTv;

    /**
     * Request code for the add setup screen; onActivityResult uses it to mark the tapped rule as
     * having content.
     */
    private final int REQUEST_CODE_ADD_RULE = 1;
    private ValuationRuleAdapter mAdapter;
    /**
     * Records which delete was sent, so deleteValuationRulesSuccess knows whether to remove one
     * child row or every selected row.
     */
    private final int DELETE_OPERATE_TYPE_SINGLE = 1;
    private final int DELETE_OPERATE_TYPE_MULTIPLE = 2;
    private int deleteOperateType;
    /**
     * Adapter position of the rule last tapped in manage mode or confirmed for single delete; read
     * by onActivityResult and deleteValuationRulesSuccess.
     */
    private int mCurrentPosition = 0;
    /**
     * Default for the "id" extra; when mCid still equals it, the screen runs in manage mode rather
     * than returning a picked rule.
     */
    private final Long DEFAULT_CID = -1L;
    private Long mCid;

    /**
     * Starts in manage mode, since no "id" extra is set.
     */
    public static void start(Context context){
        context.startActivity(new Intent(context, ValuationRuleActivity.class));
    }
    /**
     * Starts in pick mode; the rule the user taps comes back under the "obj" extra with RESULT_OK.
     */
    public static void start(Fragment fragment, Long cId , int requestCode){
        Intent intent = new Intent(fragment.getContext(), ValuationRuleActivity.class);
        intent.putExtra("id" , cId);
        fragment.startActivityForResult(intent , requestCode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_valuation_rule;
    }

    @Override
    protected BaseToolbar.Builder setToolbar(BaseToolbar.Builder builder) {
        // No toolbar builder is supplied; back navigation comes from the iv_back view handled in
        // onViewClicked.
        return null;
    }

    @Override
    public void loadData() {
        // Manage mode loads all rules, while pick mode loads only the rules for the given id; this
        // is called again after add or copy and from the retry view.
        if (mCid == DEFAULT_CID) {
            getPresenter().getValuationRules();
        } else {
            getPresenter().getValuationRulesByCid(mCid);
        }
    }

    @Override
    protected void initialize() {
        // mCid must be read here because loadData, the click handler and this screen's mode all
        // branch on it.
        mCid = getIntent().getLongExtra("id" , DEFAULT_CID);
        initRecyclerView();
        initRefreshLayout();
        mRecyclerView.setAdapter(mAdapter = new ValuationRuleAdapter());
        // Entering edit mode shows the bottom action bar and switches the operate label to
        // "finish"; leaving it hides the bar and restores "edit".
        mAdapter.setOnEditListener(new EditExpandableQuickAdapter.OnEditListener() {
            @Override
            public void onEdit(boolean editStatus) {
                mBottomSl.setVisibility(editStatus ? View.VISIBLE : View.GONE);
                mOperateTv.setText(getString(editStatus ? R.string.finish : R.string.edit));
            }
        });
        // Runs on each selection change; e.g. with two rules selected the set-default button is
        // hidden because that action works on a single selected rule, and share is hidden in every
        // case.
        mAdapter.setOnSelectListener(new SelectExpandableQuickAdapter.OnSelectListener() {
            @Override
            public void onSelect(int selectCount, boolean isAllSelect) {
                mSelectAllTv.setSelected(isAllSelect);
                mSelectAllTv.setText(getString(isAllSelect ? R.string.cancel_selected_all1 : R.string.select_all));
                // Builds the count text in three coloured segments: prefix in 333333, the count in
                // F12B2B, suffix in 333333; three selected rules show "3" in red between the two
                // strings.
                mSelectNumberTv.setText(SpannableStringUtils.getBuilder("").append(getString(R.string.text_select_valuation_rules_number_1)).setForegroundColor(getResources().getColor(R.color.color333333)).append(String.valueOf(selectCount)).setForegroundColor(getResources().getColor(R.color.colorF12B2B)).append(getString(R.string.text_select_valuation_rules_number_2)).setForegroundColor(getResources().getColor(R.color.color333333)).create());
                mShareTv.setVisibility(View.GONE);
                mSetUpDefaultTv.setVisibility(selectCount > 1 ? View.GONE : View.VISIBLE);
            }
        });
        mAdapter.setOnItemChildLongClickListener(new BaseQuickAdapter.OnItemChildLongClickListener() {
            @Override
            public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, final int position) {
                switch (view.getId()) {
                    case R.id.tv_name:
                        // A long press on a rule name opens the rename dialog; on success only
                        // this bean's name is changed and its row redrawn, with no reload.
                        final ValuationRulesBean child = (ValuationRulesBean) mAdapter.getChildData(position);
                        AlterValuationRuleDialog.newInstance(child.getType() , child.getId()).setOnAlterValuationRuleListener(new AlterValuationRuleDialog.OnAlterValuationRuleListener() {
                            @Override
                            public void onAlterValuationRule(String name) {
                                child.setName(name);
                                mAdapter.notifyItemChanged(position);
                            }
                        }).show(getSupportFragmentManager());
                        break;
                }
                // Returning false leaves the long-press unconsumed.
                return false;
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.rl_container:
                        // In manage mode only type "0" rules react: empty content opens the add
                        // screen for a result, otherwise the edit screen; type "1" does nothing.
                        if(mCid == DEFAULT_CID) {
                            mCurrentPosition = position;
                            ValuationRulesBean valuationRulesBean = (ValuationRulesBean) mAdapter.getChildData(position);
                            if (valuationRulesBean.getType().equals("0")) {
                                if (TextUtils.isEmpty(valuationRulesBean.getContent())) {
                                    // 无内容
                                    AddValuationRuleSetupActivity.start(ValuationRuleActivity.this, valuationRulesBean.getId(), REQUEST_CODE_ADD_RULE);
                                } else {
                                    // 有内容
                                    EditValuationRuleSetupActivity.start(ValuationRuleActivity.this, valuationRulesBean.getId());
                                }
                            } else if (valuationRulesBean.getType().equals("1")) {
                            }
                        }else{
                            // In pick mode the tapped child bean is returned to the caller and the
                            // screen closes.
                            Intent intent = new Intent();
                            intent.putExtra("obj" , (ValuationRulesBean) mAdapter.getChildData(position));
                            setResult(RESULT_OK , intent);
                            finish();
                        }
                        break;
                }
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                switch (view.getId()) {
                    case R.id.iv_add:
                        // The add button sits on a group header, so the position resolves to group
                        // data and its rule type seeds the dialog; a successful add reloads the
                        // whole list.
                        final ValuationRulesGroupBean group = mAdapter.getGroupData(position);
                        AddValuationRuleDialog.newInstance(group.getValuationRuleType()).setOnAddValuationRuleListener(new AddValuationRuleDialog.OnAddValuationRuleListener() {
                            @Override
                            public void onAddValuationRule() {
                                loadData();
                            }
                        }).show(getSupportFragmentManager());
                        break;
                    case R.id.tv_copy:
                        // Copying produces a new rule on the server, so the whole list is reloaded
                        // afterwards rather than patched.
                        ValuationRulesBean ValuationRulesBean = (ValuationRulesBean) mAdapter.getChildData(position);
                        CopyValuationRuleDialog.newInstance(ValuationRulesBean.getType() , ValuationRulesBean.getId()).setOnCopyValuationRuleListener(new CopyValuationRuleDialog.OnCopyValuationRuleListener() {
                            @Override
                            public void onCopyValuationRule() {
                                loadData();
                            }
                        }).show(getSupportFragmentManager());
                        break;
                    case R.id.tv_delete:
                        ConfirmDialog.newInstance(getString(R.string.delete_valuation_rule_hint)).setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                // Position and delete type are recorded only when the user
                                // confirms, so cancelling the dialog leaves earlier state
                                // untouched.
                                mCurrentPosition = position;
                                deleteOperateType = DELETE_OPERATE_TYPE_SINGLE;
                                getPresenter().deleteValuationRules(String.valueOf(((ValuationRulesBean) mAdapter.getChildData(position)).getId()));
                            }
                        }).show(getSupportFragmentManager());
                        break;
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful add matters: the tapped rule gets non-empty content, so the next tap
        // opens the edit screen and the share check passes without reloading.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_ADD_RULE:
                    ((ValuationRulesBean) mAdapter.getChildData(mCurrentPosition)).setContent("consist");
                    mAdapter.notifyItemChanged(mCurrentPosition);
                    break;
            }
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_operate, R.id.tv_select_all, R.id.tv_share, R.id.tv_set_up_default, R.id.tv_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_operate:
                // Toggling edit status triggers the onEdit listener, which updates the bottom bar
                // and label.
                mAdapter.setEditStatus(!mAdapter.isEditStatus());
                break;
            case R.id.tv_select_all:
                mAdapter.setAllSelectStatus();
                break;
            case R.id.tv_share:
                // Sharing needs a selected rule that already has content; otherwise a hint toast
                // is shown instead of requesting a link.
                ValuationRulesBean valuationRulesBean = mAdapter.getSelectedValuationRule();
                if (valuationRulesBean == null) {
                    ToastUtil.s(getString(R.string.select_valuation_rules_hint));
                } else if (TextUtils.isEmpty(valuationRulesBean.getContent())) {
                    ToastUtil.s(getString(R.string.share_valuation_rules_hint));
                } else {
                    getPresenter().getShareLink(valuationRulesBean.getId());
                }
                break;
            case R.id.tv_set_up_default:
                // Set default needs at least one selection; the selected rule from the adapter is
                // sent to the presenter.
                if (mAdapter.getSelectedCount() == 0) {
                    ToastUtil.s(getString(R.string.select_valuation_rules_hint));
                } else {
                    getPresenter().setUpDefaultValuationRules(mAdapter.getSelectedValuationRule());
                }
                break;
            case R.id.tv_delete:
                if (mAdapter.getSelectedCount() == 0) {
                    ToastUtil.s(getString(R.string.select_valuation_rules_hint));
                } else {
                    ConfirmDialog.newInstance(getString(R.string.delete_valuation_rule_hint)).setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            // Multi-delete sends the adapter's selected ids in one request and
                            // lets the success callback drop the selected rows.
                            deleteOperateType = DELETE_OPERATE_TYPE_MULTIPLE;
                            getPresenter().deleteValuationRules(mAdapter.getSelectedIds());
                        }
                    }).show(getSupportFragmentManager());
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // In edit mode back first leaves edit mode; only a second press closes the screen.
        if (mAdapter.isEditStatus()) {
            mAdapter.setEditStatus(false);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void getValuationRulesSuccess(List<ValuationRulesGroupBean> list) {
        // A null or empty list shows the empty view; otherwise the data is replaced, all groups
        // are expanded and the edit button becomes visible, which happens only on this path.
        if (list == null || list.size() == 0) {
            showNoContentView(getString(R.string.format_not_content , getString(R.string.valuation_rules)));
        } else {
            mAdapter.replaceData(list);
            mAdapter.expandAll();
            mOperateTv.setVisibility(View.VISIBLE);
            hideNullDataView();
        }
    }

    @Override
    public void getValuationRulesFailed(String code, String errorMsg) {
        // The failure view's retry action calls loadData, so it retries in whichever mode mCid
        // selects.
        showLoadFailedView(errorMsg, new OnOperateListener(getContext()) {
            @Override
            protected void onRefreshOperate() {
                loadData();
            }
        });
    }

    @Override
    public void deleteValuationRulesSuccess() {
        // Single delete removes the child at mCurrentPosition; multi-delete lets the adapter
        // remove every selected rule; the success toast shows in both cases.
        switch (deleteOperateType) {
            case DELETE_OPERATE_TYPE_SINGLE:
                mAdapter.remove(mAdapter.getChildData(mCurrentPosition) , false);
                break;
            case DELETE_OPERATE_TYPE_MULTIPLE:
                mAdapter.deleteSelectedValuationRules();
                break;
        }
        ToastUtil.s(getString(R.string.delete_valuation_rule_success));
    }

    @Override
    public void deleteValuationRulesFailed(String code, String errorMsg) {
        // Failed deletes leave the list unchanged and only show the server message.
        ToastUtil.s(errorMsg);
    }

    @Override
    public void setUpDefaultValuationRulesSuccess(ValuationRulesBean bean) {
        // The adapter receives the bean the presenter reports as the new default and updates its
        // marking.
        mAdapter.setDefaultValuationRule(bean);
    }

    @Override
    public void setUpDefaultValuationRulesFailed(String code, String errorMsg) {
        ToastUtil.s(errorMsg);
    }

    @Override
    public void getShareLinkSuccess(String url) {
        // The share dialog gets the link plus a fixed title and description from string resources.
        ShareDialog.newInstance(url , getString(R.string.air_duct_valuation_rules) , getString(R.string.share_valuation_rules_setup_description)).show(getSupportFragmentManager());
    }

    @Override
    public void getShareLinkFailed(String code, String errorMsg) {
        ToastUtil.s(errorMsg);
    }
}
