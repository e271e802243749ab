/*
 * Lets the user pick one or several values from a dictionary list supplied by the caller, and
 * hands the choice back as a result. start builds the launch intent through intent and adds the
 * mode flag. initialize reads the preselected comma-separated values into mValues, which is the
 * one piece of state that row binding, row taps and the confirm button all share. Rows are loaded
 * last, through the protected choices hook, after every listener is in place.
 */
package com.telbetix.yichen.ui.mine.rules.airduct.operatevaluationrulesetup.dictbylocal.multiple;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.telbetix.yichen.R;
import com.telbetix.yichen.base.AppBaseActivity;
import com.telbetix.yichen.bean.home.DictSerializableBean;
import com.softgarden.baselibrary.base.BaseRVAdapter;
import com.softgarden.baselibrary.base.BaseRVHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Picks from the dictionary values the caller passes ("list") and returns the dict value under
 * "value". Single choice returns on the first tap; multiple choice toggles rows and returns the
 * checked values comma-joined, in list order, on confirm. "value" in the intent marks the current
 * choice the same way.
 */
public class DictByLocalMultipleActivity extends AppBaseActivity {
    /**
     * Dict values currently checked. Because this is a set, a tap is just a remove-or-add and
     * duplicate incoming values collapse. The set keeps no order, so confirm rebuilds the order
     * from the rows.
     */
    private final Set<String> mValues = new HashSet<>();
    private BaseRVAdapter<DictSerializableBean> mAdapter;
    private boolean mMultiple;

    public static void start(Activity context, String title, ArrayList<DictSerializableBean> list, String value, boolean multiple, int requestCode) {
        context.startActivityForResult(intent(context, DictByLocalMultipleActivity.class, title, list, value)
                .putExtra("select", multiple), requestCode);
    }

    /**
     * Takes the target class, so it can launch any activity that reads these same three extras.
     */
    protected static Intent intent(Activity context, Class<?> cls, String title, ArrayList<DictSerializableBean> list, String value) {
        return new Intent(context, cls).putExtra("title", title).putExtra("list", list).putExtra("value", value);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dict_by_local;
    }

    @Override
    protected void initialize() {
        Intent intent = getIntent();
        mMultiple = intent.getBooleanExtra("select", false);
        String value = intent.getStringExtra("value");
        // A null or empty value leaves nothing checked and avoids calling split on null.
        if (!TextUtils.isEmpty(value)) {
            // Example: "A,B,A" gives the set {A, B}. A value with no matching row stays in the set
            // but is never shown or returned.
            mValues.addAll(Arrays.asList(value.split(",")));
        }
        ((TextView) findViewById(R.id.tv_title)).setText(intent.getStringExtra("title"));
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        View confirm = findViewById(R.id.tv_confirm);
        // The button exists only in multiple mode; in single mode the row tap returns the result
        // instead.
        confirm.setVisibility(mMultiple ? View.VISIBLE : View.GONE);
        confirm.setOnClickListener(v -> {
            List<String> checked = new ArrayList<>();
            // Walking the rows rather than the set gives list order and drops checked values no
            // row holds. For rows A,B,C with B and A checked, the result is "A,B".
            for (DictSerializableBean bean : mAdapter.getData()) {
                if (mValues.contains(bean.getDictValue())) checked.add(bean.getDictValue());
            }
            back(TextUtils.join(",", checked));
        });
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setAdapter(mAdapter = new BaseRVAdapter<DictSerializableBean>(R.layout.item_check) {
            @Override
            public void onBindVH(BaseRVHolder holder, DictSerializableBean item, int position) {
                holder.setText(R.id.tv_value, item.getDictLabel());
                // INVISIBLE keeps the mark's space, so the row layout does not shift when the mark
                // toggles.
                holder.getView(R.id.iv_check).setVisibility(mValues.contains(item.getDictValue()) ? View.VISIBLE : View.INVISIBLE);
            }
        });
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            String picked = mAdapter.getItem(position).getDictValue();
            if (!mMultiple) {
                back(picked);
            } else {
                // remove returns false when the value was unchecked, so this one line both
                // unchecks and checks. Only the tapped row is rebound.
                if (!mValues.remove(picked)) mValues.add(picked);
                mAdapter.notifyItemChanged(position);
            }
        });
        mAdapter.replaceData(choices((ArrayList<DictSerializableBean>) intent.getSerializableExtra("list")));
    }

    /**
     * The rows shown for the values passed.
     */
    protected List<DictSerializableBean> choices(List<DictSerializableBean> list) {
        // A launch without "list" gets an empty list here and shows no rows.
        return list == null ? new ArrayList<DictSerializableBean>() : list;
    }

    /**
     * Both modes end here, and the result always carries "value". Confirming with nothing checked
     * returns an empty string. The back arrow finishes without setting a result, so the caller
     * sees RESULT_CANCELED.
     */
    private void back(String value) {
        setResult(RESULT_OK, new Intent().putExtra("value", value));
        finish();
    }
}
