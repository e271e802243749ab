/*
 * Pairs each presenter request with a success and a failure callback on the display. getJob,
 * uploadHeaderImg and updateAccountInfo each answer through their own Success and Failed methods.
 * Each Failed method carries a message that the activity shows as a toast.
 */
package com.telbetix.yichen.ui.mine.mymaterial;

import com.telbetix.yichen.bean.mine.DictParcelableBean;
import com.softgarden.baselibrary.base.IBaseDisplay;
import com.softgarden.baselibrary.base.IBasePresenter;

import java.util.ArrayList;

public interface MyMaterialContract {

    interface Presenter extends IBasePresenter {

        void getJob();

        /**
         * The activity passes a local compressed image path, and uploadHeaderImgSuccess returns
         * the URL that a later save sends as headerImgUrl.
         */
        void uploadHeaderImg(String headerImg);

        /**
         * birthday arrives as yyyy-MM-dd text, and headerImgUrl is null when no new portrait was
         * uploaded.
         */
        void updateAccountInfo(String headerImgUrl, String realname, int sex, DictParcelableBean job, String birthday);
    }

    interface Display extends IBaseDisplay {

        void getJobSuccess(ArrayList<DictParcelableBean> list);

        void getJobFailed(String message);

        void uploadHeaderImgSuccess(String headerImgUrl);

        void uploadHeaderImgFailed(String message);

        void updateAccountInfoSuccess();

        void updateAccountInfoFailed(String message);
    }
}
