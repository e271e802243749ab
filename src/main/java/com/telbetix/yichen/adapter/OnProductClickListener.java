/*
 * Click listener that opens the detail screen for one product, choosing the screen by the product
 * type string given at construction.
 */
package com.telbetix.yichen.adapter;

import android.view.View;

import com.telbetix.yichen.ui.home.nonstandarddetails.NonStandardDetailsActivity;
import com.telbetix.yichen.ui.home.stanarddetails.StandardDetailsActivity;

public class OnProductClickListener implements View.OnClickListener {

    private Long mProductId;
    private String mProductType;

    public OnProductClickListener(Long productId, String productType){
        mProductId = productId;
        mProductType = productType;
    }

    @Override
    public void onClick(View v) {
        // Matching is exact and case-sensitive on "standard" and "Non-standard"; any other type
        // does nothing on click.
        switch (mProductType){
            case "standard":
                StandardDetailsActivity.start(v.getContext(),mProductId);
                break;
            case "Non-standard":
                NonStandardDetailsActivity.start(v.getContext(),mProductId);
                break;
        }
    }
}
