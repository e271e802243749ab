/*
 * Pairs the calls GetPartsActivity makes on its presenter with the callbacks the presenter makes
 * back. Each Presenter request ends in the matching Display success or failed method, and
 * getProductSpec reports only after fetching both spec lists.
 */
package com.telbetix.yichen.ui.inquiry.inquirydetails.noinquiry.getparts;

import com.telbetix.yichen.bean.home.OptionalSpecBean;
import com.telbetix.yichen.bean.home.ProductSpecBean;
import com.telbetix.yichen.bean.inquiry.GetPartsBean;
import com.telbetix.yichen.bean.inquiry.SavePartsBean;
import com.telbetix.yichen.bean.mine.PartsBean;
import com.softgarden.baselibrary.base.IBaseDisplay;
import com.softgarden.baselibrary.base.IBasePresenter;

import java.util.List;

public interface GetPartsContract {

	interface Display extends IBaseDisplay {

		void getPartsSuccess(List<PartsBean> data);

		void getPartsFailed(String code, String message);

		/**
		 * valueId and stock echo the property id string and the requested number sent with the
		 * request; the runtime type of result decides how the display reacts.
		 */
		void getStockBySpecificationSuccess(Object result, String valueId, Integer stock);

		void getStockBySpecificationFailed(String code, String message);

		void getProductSpecSuccess(List<ProductSpecBean> productSpecs, List<OptionalSpecBean> optionalSpecs);

		void getProductSpecFailed(String code, String message);

		void savePartsSuccess();

		void savePartsFailed(String code, String message);

	}

	interface Presenter extends IBasePresenter {

		void getParts(GetPartsBean bean);

		void getStockBySpecification(Long productId, String productSpecValueIds, Integer stock);

		void saveParts(SavePartsBean bean);

		void getProductSpec(Long productId);

	}

}
