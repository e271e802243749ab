package com.telbetix.yichen.ui.home.home;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.telbetix.yichen.R;
import com.telbetix.yichen.bean.home.HomeProductBean;
import com.telbetix.yichen.bean.home.ProductBean;
import com.telbetix.yichen.ui.category.productlist.ProductListActivity;
import com.telbetix.yichen.widget.GridItemDecoration;
import com.softgarden.baselibrary.base.BaseRVAdapter;
import com.softgarden.baselibrary.base.BaseRVHolder;

public class HomeProductAdapter extends BaseRVAdapter<HomeProductBean> {

    public HomeProductAdapter() {
        super(R.layout.item_home_products);
    }

    @Override
    public void onBindVH(BaseRVHolder holder, final HomeProductBean bean, int position) {
        holder.setText(R.id.tv_product, bean.getMenuName());
        holder.setOnClickListener(R.id.tv_check_more, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ProductListActivity.start(mContext, bean.getMenuId());
                    }
                });
        RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.recycler_view);
        BaseRVAdapter<ProductBean> adapter = new HomeProductItemAdapter();
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        if (!isAddDecoration(recyclerView)) {
            recyclerView.addItemDecoration(new GridItemDecoration(mContext, 1, mContext.getResources().getDimensionPixelSize(R.dimen.d_2), mContext.getResources().getColor(R.color.colorF5F5F5)));
        }
        recyclerView.setAdapter(adapter);
        adapter.addData(bean.getShowProductList());
    }

    private boolean isAddDecoration(RecyclerView recyclerView) {
        return recyclerView.getItemDecorationCount() == 0 ? false : true;
    }
}
