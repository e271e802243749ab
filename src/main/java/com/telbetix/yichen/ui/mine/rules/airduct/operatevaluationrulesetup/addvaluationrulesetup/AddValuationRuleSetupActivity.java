/*
 * Screen for adding a valuation rule to an air duct, built on the shared operate-rule activity. On
 * save it asks the parent class for a rule bean and passes it to the presenter. On success it
 * returns RESULT_OK to the caller and closes. On failure it shows the server message and stays
 * open.
 */
package com.telbetix.yichen.ui.mine.rules.airduct.operatevaluationrulesetup.addvaluationrulesetup;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.telbetix.yichen.R;
import com.telbetix.yichen.bean.mine.AirDuctValuationRuleBean;
import com.telbetix.yichen.ui.mine.rules.airduct.operatevaluationrulesetup.operatevaluationrulesetup.OperateValuationRuleSetUpActivity;
import com.softgarden.baselibrary.utils.ToastUtil;

/**
 * 新增估值规则
 */
public class AddValuationRuleSetupActivity extends
        OperateValuationRuleSetUpActivity<AddValuationRuleSetupPresenter> implements
        AddValuationRuleSetupContract.Display {

    /**
     * The caller's airduct id is stored under the "id" extra, and the request code lets the caller
     * match the RESULT_OK this screen sends back after a successful save.
     */
    public static void start(Activity context, Long airductId, int requestCode) {
        Intent intent = new Intent(context, AddValuationRuleSetupActivity.class);
        intent.putExtra("id", airductId);
        context.startActivityForResult(intent, requestCode);
    }

    @OnClick(R.id.tv_save)
    public void onSaveClick(View view) {
        AirDuctValuationRuleBean ruleBean = createAirDuctValuationRule();
        // A null bean means the form did not yield a rule, so no request is sent and the screen
        // stays as it is.
        if(ruleBean != null)
            getPresenter().addValuationRuleSetup(ruleBean);
    }

    @Override
    public void addValuationRuleSetupSuccess() {
        // RESULT_OK is set before finish so the caller's onActivityResult sees the successful
        // save.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void addValuationRuleSetupFailed(String code, String message) {
        // Only the message is shown; the screen stays open so the user can edit and press save
        // again.
        ToastUtil.s(message);
    }
}
