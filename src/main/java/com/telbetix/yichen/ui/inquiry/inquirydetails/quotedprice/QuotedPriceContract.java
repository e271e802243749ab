/*
 * Links the quoted-price screen to its presenter. Each presenter request takes a sheet id and is
 * answered by a matching success or failure callback on the display, which carries the server's
 * code and message on failure.
 */
package com.telbetix.yichen.ui.inquiry.inquirydetails.quotedprice;

import com.telbetix.yichen.ui.inquiry.inquirydetails.commoninquirydetails.CommonInquiryDetailsContract;
import com.softgarden.baselibrary.base.IBasePresenter;

/**
 * Describ:已报价
 */
public interface QuotedPriceContract {

     interface Display extends CommonInquiryDetailsContract {

          void cancelInquirySuccess();

          void cancelInquiryFailed(String code, String msg);

          void submitInquirySuccess();

          void submitInquiryFailed(String code, String msg);

          void isInquiryInValidTimeSuccess(boolean isValid);

          void isInquiryInValidTimeFailed(String code, String msg);
     }

     interface Presenter extends IBasePresenter {

          void cancelInquiry(Long sheetid);

          void submitInquiry(Long sheetid);

          void isInquiryInValidTime(Long sheetid);
     }
}
