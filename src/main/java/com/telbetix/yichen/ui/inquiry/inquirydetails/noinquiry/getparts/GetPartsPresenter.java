/*
 * Runs the screen's network requests through RetrofitClient services and reports each outcome to
 * the display. getParts and saveParts send their bean as a JSON body, while the stock and spec
 * calls pass plain arguments. Every callback casts mView to GetPartsActivity, so this presenter
 * works only with that activity. getProductSpec is the one chained request: a non-null spec list
 * triggers the optional-spec fetch, and only that second reply delivers both lists together.
 */
package com.telbetix.yichen.ui.inquiry.inquirydetails.noinquiry.getparts;

import com.google.gson.Gson;
import com.telbetix.yichen.api.RetrofitClient;
import com.telbetix.yichen.api.YiChenNetworkTransformer;
import com.telbetix.yichen.api.YiChenRxCallback;
import com.telbetix.yichen.bean.home.OptionalSpecBean;
import com.telbetix.yichen.bean.home.ProductSpecBean;
import com.telbetix.yichen.bean.inquiry.GetPartsBean;
import com.telbetix.yichen.bean.inquiry.SavePartsBean;
import com.telbetix.yichen.bean.mine.PartsBean;
import com.softgarden.baselibrary.base.BasePresenter;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class GetPartsPresenter extends BasePresenter implements GetPartsContract.Presenter {

	@Override
	public void getParts(GetPartsBean bean) {
		// Gson serializes the whole bean, which is sent with a UTF-8 JSON media type.
		String json = new Gson().toJson(bean);
		RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
		RetrofitClient.getInquiryService().getParts(body)
				.compose(new YiChenNetworkTransformer<List<PartsBean>>(mView))
				.subscribe(new YiChenRxCallback<List<PartsBean>>() {
					@Override
					public void onFailed(String code, String message) {
						((GetPartsActivity) mView).getPartsFailed(code, message);
					}

					@Override
					public void onSuccess(List<PartsBean> partsBeans) {
						((GetPartsActivity) mView).getPartsSuccess(partsBeans);
					}
				});
	}

	@Override
	public void getStockBySpecification(Long productId, final String productSpecValueIds, final Integer stock) {
		// productSpecValueIds and stock are final so the reply can echo them back, telling the
		// display which quantity was checked.
		RetrofitClient.getHomeService().getStockBySpecification(productId, productSpecValueIds, stock).compose(new YiChenNetworkTransformer<Object>(mView))
				.subscribe(new YiChenRxCallback<Object>() {
					@Override
					public void onFailed(String code, String message) {
						((GetPartsActivity) mView).getStockBySpecificationFailed(code, message);
					}

					@Override
					public void onSuccess(Object data) {
						((GetPartsActivity) mView).getStockBySpecificationSuccess(data, productSpecValueIds, stock);
					}
				});
	}

	@Override
	public void saveParts(SavePartsBean bean) {
		String json = new Gson().toJson(bean);
		RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
		RetrofitClient.getInquiryService().saveParts(body)
				.compose(new YiChenNetworkTransformer<Object>(mView))
				.subscribe(new YiChenRxCallback<Object>() {
					@Override
					public void onFailed(String code, String message) {
						((GetPartsActivity) mView).savePartsFailed(code, message);
					}

					@Override
					public void onSuccess(Object o) {
						((GetPartsActivity) mView).savePartsSuccess();
					}
				});
	}

	@Override
	public void getProductSpec(final Long productId) {
		RetrofitClient.getHomeService().getProductSpec(productId).compose(new YiChenNetworkTransformer<List<ProductSpecBean>>(mView, true))
				.subscribe(new YiChenRxCallback<List<ProductSpecBean>>() {
					@Override
					public void onFailed(String code, String message) {
						((GetPartsActivity) mView).getProductSpecFailed(code, message);
					}

					@Override
					public void onSuccess(List<ProductSpecBean> productSpecList) {
						// A null list skips the second request and goes straight to the display,
						// which shows no content; an empty list still goes on to fetch optional
						// specs.
						if (productSpecList == null) {
							((GetPartsActivity) mView).getProductSpecSuccess(productSpecList, null);
						} else {
							getProductOptionalSpec(productSpecList, productId);
						}
					}
				});
	}

	/**
	 * A failure here goes through getProductSpecFailed, the same path as a failed first request,
	 * so the display sees a single kind of failure either way.
	 */
	private void getProductOptionalSpec(final List<ProductSpecBean> productSpecs, Long productId) {
		RetrofitClient.getHomeService().getProductOptionalSpec(productId, "").compose(new YiChenNetworkTransformer<List<OptionalSpecBean>>(mView, true))
				.subscribe(new YiChenRxCallback<List<OptionalSpecBean>>() {
					@Override
					public void onFailed(String code, String message) {
						((GetPartsActivity) mView).getProductSpecFailed(code, message);
					}

					@Override
					public void onSuccess(List<OptionalSpecBean> optionalSpecs) {
						((GetPartsActivity) mView).getProductSpecSuccess(productSpecs, optionalSpecs);
					}
				});
	}

}
