/*
 * Loads, edits and saves nonstandard spec-size data through Retrofit and RxJava, and reports each
 * result by casting mView to EditSpecActivity. getSpecSizeDetails chains two requests: first the
 * attribute layout, then the saved values. The saved values are copied into the layout by
 * attribute name, and the merged layout is turned into 3D model lines and text labels.
 * getTechnologyByAttr first reports its own result, then starts alterSpecSizeParamsByAttr with
 * parameters taken from the activity's adapter. Both save-style requests send their bean as
 * Gson-built UTF-8 JSON.
 */
package com.telbetix.yichen.ui.inquiry.inquirydetails.noinquiry.editspec;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.luck.picture.lib.entity.LocalMedia;
import com.telbetix.yichen.R;
import com.telbetix.yichen.api.RetrofitClient;
import com.telbetix.yichen.api.YiChenNetworkTransformer;
import com.telbetix.yichen.api.YiChenRxCallback;
import com.telbetix.yichen.bean.home.AlterNonStandardProductBean;
import com.telbetix.yichen.bean.home.AlterSpecSizeParamsBean;
import com.telbetix.yichen.bean.home.DictSerializableBean;
import com.telbetix.yichen.bean.home.ProductYxAttrBean;
import com.telbetix.yichen.bean.home.SpecSizeBean;
import com.telbetix.yichen.bean.home.SpecSizeByAttrBean;
import com.telbetix.yichen.bean.home.SpecSizeContainerBean;
import com.telbetix.yichen.bean.mine.SpecSizeAttrDetailsBean;
import com.telbetix.yichen.bean.mine.SpecSizeDetailsBean;
import com.telbetix.yichen.bean.mine.SpecSizeProductDetailsBean;
import com.telbetix.yichen.utils.UserUtil;
import com.telbetix.yichen.widget.model3d.ModelDataBean;
import com.telbetix.yichen.widget.model3d.texttexture.TextTexTureData;
import com.softgarden.baselibrary.base.BasePresenter;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class EditSpecPresenter extends BasePresenter implements EditSpecContract.Presenter {
    @Override
    public void getSpecSizeDetails(Long userDuctRuteId,Long inquirySheetProductId, Long productId) {
        // The first request needs only the current user id and productId; the route and
        // sheet-product ids are used only by the nested second request.
        RetrofitClient.getHomeService().getSpecSize(UserUtil.getUserId(), productId)
                .compose(new YiChenNetworkTransformer<>(mView))
                .subscribe(new YiChenRxCallback<SpecSizeContainerBean>() {
                    @Override
                    public void onFailed(String errorCode, String errorMessage) {
                        ((EditSpecActivity) mView).getSpecSizeDetailsFailed(errorCode, errorMessage);
                    }

                    @Override
                    public void onSuccess(SpecSizeContainerBean data) {
                        // The second request is nested in the first's success, so the layout
                        // already exists when the saved values are merged into it.
                        RetrofitClient.getInquiryService().getSpecSizeDetails(userDuctRuteId,inquirySheetProductId,productId)
                                .compose(new YiChenNetworkTransformer<SpecSizeDetailsBean>(mView))
                                .subscribe(new YiChenRxCallback<SpecSizeDetailsBean>() {
                                    @Override
                                    public void onFailed(String errorCode, String errorMessage) {
                                        ((EditSpecActivity) mView).getSpecSizeDetailsSuccess(data, new ModelDataBean(), null);
                                    }

                                    @Override
                                    public void onSuccess(SpecSizeDetailsBean bean) {
                                        SpecSizeProductDetailsBean product = bean.getProduct();
                                        // Assumes the product and its img string are present,
                                        // because setMediaList calls contains on the path.
                                        product.setMediaList(setMediaList(product.getImg()));
                                        List<SpecSizeBean> nonProductAttrBeanList = data.getGroupProductYxAttrVOList();
                                        List<SpecSizeAttrDetailsBean> nonStandardProductBeanList = bean.getSheetNonStandardProductVOList();
                                        // The merge runs only when both lists are non-empty, but
                                        // the 3D data is built either way, after the merge, so its
                                        // labels show the saved values when there are any.
                                        if (nonProductAttrBeanList != null && nonProductAttrBeanList.size() != 0
                                                && nonStandardProductBeanList != null && nonStandardProductBeanList.size() != 0) {
                                            assignmentSpecSize(nonProductAttrBeanList, nonStandardProductBeanList);
                                        }
                                        ((EditSpecActivity) mView).getSpecSizeDetailsSuccess(data, gather3DData(data),product);
                                    }
                                });
                    }
                });
    }

    /**
     * Splits the product's image string on the comma string resource into one LocalMedia per path,
     * so "a.jpg,b.jpg" gives two entries. A string without the separator becomes a single entry.
     */
    private List<LocalMedia> setMediaList(String path) {
        List<LocalMedia> list = new ArrayList<>();
        if (path.contains(((EditSpecActivity) mView).getString(R.string.comma))) {
            String[] str = path.split(((EditSpecActivity) mView).getString(R.string.comma));
            for (int i = 0; i < str.length; i++) {
                LocalMedia video = new LocalMedia();
                video.setPath(str[i]);
                list.add(video);
            }
        } else {
            LocalMedia video = new LocalMedia();
            video.setPath(path);
            list.add(video);
        }
        return list;
    }

    /**
     * Turns a stored value into its dictionary label. An entry whose dictValue equals attrValue
     * wins; otherwise the first entry whose dictValue ends with attrValue wins, so dictValue "B10"
     * matches attrValue "10". With no list or no match, the raw
     * value is returned.
     */
    public String getAttrValue(ProductYxAttrBean attrBean) {
        if (attrBean.getDictDataList() != null && attrBean.getDictDataList().size() != 0) {
            for (DictSerializableBean dict : attrBean.getDictDataList()) {
                if (dict.getDictValue().equals(attrBean.getAttrValue())) {
                    return dict.getDictLabel();
                }
            }
            // The suffix pass starts only after the exact pass has checked the whole list, so an
            // exact match anywhere beats an earlier entry that merely ends with the value.
            for (DictSerializableBean dict : attrBean.getDictDataList()) {
                if (dict.getDictValue().endsWith(attrBean.getAttrValue())) {
                    return dict.getDictLabel();
                }
            }
            return attrBean.getAttrValue();
        } else {
            return attrBean.getAttrValue();
        }
    }

    /**
     * Walks every visible attribute (isHide "N") that has tag text. Each line coordinate string is
     * appended to one flat buffer, and each text coordinate adds a label that reads "tagText =
     * value" with its own line points, angle, id, editability and input type.
     */
    private ModelDataBean gather3DData(SpecSizeContainerBean bean) {
        ModelDataBean dataBean = new ModelDataBean();
        StringBuilder sb = new StringBuilder();
        List<TextTexTureData> list = new ArrayList<>();
        for (SpecSizeBean specSizeBean : bean.getGroupProductYxAttrVOList()) {
            for (ProductYxAttrBean productAttrBean : specSizeBean.getProductYxAttrVOList()) {
                if (productAttrBean.getIsHide().equals("N")) {
                    if (!TextUtils.isEmpty(productAttrBean.getTagText())) {//说明数据有效的
                        // Stays null when the line coordinate is blank or has no comma, so the
                        // label is then built without line points.
                        float[] lines = null;
                        //坐标点信息
                        if (!TextUtils.isEmpty(productAttrBean.getTagLineCoordinate())) {
                            if (productAttrBean.getTagLineCoordinate().contains(",")) {
                                lines = toFloatArray(productAttrBean.getTagLineCoordinate());
                                String temp = productAttrBean.getTagLineCoordinate();
                                // A trailing comma keeps the next attribute's numbers separate:
                                // "1,2" then "3,4" gives "1,2,3,4," rather than "1,23,4".
                                if (!temp.endsWith(",")) {
                                    temp += ",";
                                }
                                sb.append(temp);
                            }
                        }
                        if (!TextUtils.isEmpty(productAttrBean.getTagTextCoordinate())) {  //文字信息
                            if (productAttrBean.getTagTextCoordinate().contains(",")) {
                                // A blank angle becomes 0; a non-numeric one makes parseFloat
                                // throw.
                                float angle = TextUtils.isEmpty(productAttrBean.getTagAngle()) ? 0 : Float.parseFloat(productAttrBean.getTagAngle());
                                list.add(new TextTexTureData(lines,
                                        toFloatArray(productAttrBean.getTagTextCoordinate())
                                        , productAttrBean.getTagText() + " = ",
                                        getAttrValue(productAttrBean),
                                        angle,
                                        productAttrBean.getId(),
                                        productAttrBean.getIsDisable().endsWith("N"), productAttrBean.getInputType()));
                            }
                        }
                    }
                }

            }
        }
        // Drops the final separator, so "1,2,3,4," becomes "1,2,3,4". With no coordinates at all,
        // the model's lines are left unset.
        if (sb.length() != 0) {
            String str = sb.toString();
            //去除最后的,
            if (str.endsWith(",")) {
                str = str.substring(0, str.length() - 1);
            }
            float[] lines_ = toFloatArray(str);
            dataBean.setLines(lines_);
        }
        // Copied into an array for the model; no labels gives an empty array rather than null.
        TextTexTureData[] arrays = new TextTexTureData[list.size()];
        for (int i = 0; i < list.size(); i++) {
            arrays[i] = list.get(i);
        }
        dataBean.setTextTexTureDatas(arrays);
        return dataBean;
    }

    /**
     * Parses a comma-separated coordinate string, so "0.5,1,2" gives {0.5f, 1f, 2f}. It returns
     * null when there is no comma, so even a lone number yields null, and a non-numeric piece
     * throws NumberFormatException.
     */
    private float[] toFloatArray(String lineCoordinate) {
        float[] lines = null;
        if (lineCoordinate.contains(",")) {
            String[] point = lineCoordinate.split(",");
            lines = new float[point.length];
            for (int i = 0, len = point.length; i < len; i++) {
                lines[i] = Float.parseFloat(point[i]);
            }
        }
        return lines;
    }


    @Override
    public void alterSpecSize(AlterNonStandardProductBean bean) {
        // Only success or failure reaches the display; the response body is not read.
        String json = new Gson().toJson(bean);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        RetrofitClient.getInquiryService().alterSpecSize(requestBody)
                .compose(new YiChenNetworkTransformer<>(mView))
                .subscribe(new YiChenRxCallback<Object>() {
                    @Override
                    public void onFailed(String errorCode, String errorMessage) {
                        ((EditSpecActivity) mView).alterSpecSizeFailed(errorCode, errorMessage);
                    }

                    @Override
                    public void onSuccess(Object o) {
                        ((EditSpecActivity) mView).alterSpecSizeSuccess();
                    }
                });

    }


    /**
     * Changes the layout's attributes in place. Each one takes dataId, key, value and dictionary
     * list from the first saved entry with the same attrName, and attributes without a match keep
     * their layout values.
     */
    private List<SpecSizeBean> assignmentSpecSize(List<SpecSizeBean> nonProductAttrBeanList, List<SpecSizeAttrDetailsBean> nonStandardProductBeanList) {
        for (SpecSizeBean specSizeBean : nonProductAttrBeanList) {
            for (ProductYxAttrBean productYxAttrBean : specSizeBean.getProductYxAttrVOList()) {
                for (SpecSizeAttrDetailsBean nonStandardProductBean : nonStandardProductBeanList) {
                    if (productYxAttrBean.getAttrName().equals(nonStandardProductBean.getAttrName())) {
                        productYxAttrBean.setDataId(nonStandardProductBean.getDataId());
                        productYxAttrBean.setAttrKey(nonStandardProductBean.getAttrKey());
                        productYxAttrBean.setAttrValue(nonStandardProductBean.getAttrValue());
                        productYxAttrBean.setDictDataList(nonStandardProductBean.getDictDataList());
                        // Stops at the first name match, so a duplicate saved name never
                        // overwrites it.
                        break;
                    }
                }
            }
        }
        return nonProductAttrBeanList;
    }

    @Override
    public void alterSpecSizeParamsByAttr(AlterSpecSizeParamsBean bean) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(bean));
        // The attributes that come back go straight to the display, which applies them.
        RetrofitClient.getHomeService().alterSpecSizeParamsByAttr(requestBody)
                .compose(new YiChenNetworkTransformer<List<ProductYxAttrBean>>(mView, false))
                .subscribe(new YiChenRxCallback<List<ProductYxAttrBean>>() {
                    @Override
                    public void onFailed(String errorCode, String errorMessage) {
                        ((EditSpecActivity) mView).alterSpecSizeParamsByAttrFailed(errorCode, errorMessage);
                    }

                    @Override
                    public void onSuccess(List<ProductYxAttrBean> attrBeans) {
                        ((EditSpecActivity) mView).alterSpecSizeParamsByAttrSuccess(attrBeans);
                    }
                });
    }

    @Override
    public void getTechnologyByAttr(Long userDuctRuteId,ProductYxAttrBean attrBean) {
        // Identifies the changed attribute by its dataId, parentId and id plus the route id, and
        // sends its current value and key.
        RetrofitClient.getHomeService().getTechnologyByAttr(attrBean.getDataId(), attrBean.getParentId(), attrBean.getId(),userDuctRuteId, attrBean.getAttrValue(), attrBean.getAttrKey())
                .compose(new YiChenNetworkTransformer<SpecSizeByAttrBean>(mView, false))
                .subscribe(new YiChenRxCallback<SpecSizeByAttrBean>() {
                    @Override
                    public void onFailed(String errorCode, String errorMessage) {
                        ((EditSpecActivity) mView).getTechnologyByAttrFailed(errorCode, errorMessage);
                    }

                    @Override
                    public void onSuccess(SpecSizeByAttrBean attrByBean) {
                        //更新非标规格尺寸
                        ((EditSpecActivity) mView).getTechnologyByAttrSuccess(attrByBean);
                        // 获取需要联动相关工艺 在更新后的value作为参数返回
                        alterSpecSizeParamsByAttr(((EditSpecActivity) mView).getAdapter().getAlterSpecSizeParamsBean(userDuctRuteId,attrBean));
                    }
                });
    }
}
