/*
 * Loads a product's spec-size attribute groups, fills in their values from a local cache or from a
 * caller-supplied list, and turns visible tagged attributes into line and text data for the 3D
 * model view. getSpecSize drives the first load: it deep-copies the server groups, merges values
 * into the originals, builds model data from the merged groups and hands all three to the view.
 * getTechnologyByAttr and alterSpecSizeParamsByAttr form a second chain for when one attribute
 * changes, where the first call's success builds and fires the second. Every callback casts mView
 * to SpecSizeFragment, so this presenter only works when attached to that fragment.
 */
package com.telbetix.yichen.ui.home.nonstandarddetails.specsize;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.telbetix.yichen.api.RetrofitClient;
import com.telbetix.yichen.api.YiChenNetworkTransformer;
import com.telbetix.yichen.api.YiChenRxCallback;
import com.telbetix.yichen.app.Constants;
import com.telbetix.yichen.bean.home.AlterSpecSizeParamsBean;
import com.telbetix.yichen.bean.home.DictSerializableBean;
import com.telbetix.yichen.bean.home.ProductYxAttrBean;
import com.telbetix.yichen.bean.home.SaveSpecBean;
import com.telbetix.yichen.bean.home.SpecSizeBean;
import com.telbetix.yichen.bean.home.SpecSizeByAttrBean;
import com.telbetix.yichen.bean.home.SpecSizeContainerBean;
import com.telbetix.yichen.bean.mine.SpecSizeAttrDetailsBean;
import com.telbetix.yichen.utils.HawkUtil;
import com.telbetix.yichen.utils.ListUtil;
import com.telbetix.yichen.utils.UserUtil;
import com.telbetix.yichen.widget.model3d.ModelDataBean;
import com.telbetix.yichen.widget.model3d.texttexture.TextTexTureData;
import com.softgarden.baselibrary.base.BasePresenter;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class SpecSizePresenter extends BasePresenter implements SpecSizeContract.Presenter {

    /**
     * Returns the display label for an attribute's value. With no dictionary entries the raw value
     * comes back; otherwise it is the label of the first entry whose dictValue ends with
     * attrValue, falling back to the raw value when none match. For example, attrValue "2" with
     * entries "12"→"A" then "2"→"B" yields "A", since "12" ends with "2" and is checked first.
     */
    public String getAttrValue(ProductYxAttrBean bean) {

        if (bean.getDictDataList() == null || bean.getDictDataList().size() == 0) {
            return bean.getAttrValue();
        }

        for (DictSerializableBean serializableBean : bean.getDictDataList()) {
            if (serializableBean.getDictValue().endsWith(bean.getAttrValue())) {
                return serializableBean.getDictLabel();
            }
        }

        return bean.getAttrValue();
    }

    /**
     * Walks every attribute of every group and keeps only those with isHide "N" and non-empty tag
     * text. Each kept attribute's line coordinates are appended to one comma-terminated string, so
     * separate segments become one flat array: "0,0,1,1" and "2,2,3,3" give "0,0,1,1,2,2,3,3," and
     * then eight floats. A text texture is added only when the text coordinate contains a comma.
     */
    private ModelDataBean gather3DData(SpecSizeContainerBean dataBean) {
        ModelDataBean modelDataBean = new ModelDataBean();
        StringBuilder lineCoordinate = new StringBuilder();
        float[] line;
        List<TextTexTureData> textTexTureDataList = new ArrayList<>();
        float rotateAngle;
        // A null group list is treated as empty, so the result then has no lines set and an empty
        // texture array.
        for (SpecSizeBean bean : dataBean.getGroupProductYxAttrVOList() != null ? dataBean.getGroupProductYxAttrVOList() : new ArrayList<SpecSizeBean>()) {
            for (ProductYxAttrBean productYxAttrBean : bean.getProductYxAttrVOList()) {

                if (productYxAttrBean.getIsHide().equals("N") && !TextUtils.isEmpty(productYxAttrBean.getTagText())) {
                    // Reset for each attribute so a texture never picks up the previous
                    // attribute's line; it stays null when this attribute has no usable line
                    // coordinates.
                    line = null;

                    if (!TextUtils.isEmpty(productYxAttrBean.getTagLineCoordinate()) && productYxAttrBean.getTagLineCoordinate().contains(",")) {
                        line = toFloatArray(productYxAttrBean.getTagLineCoordinate());
                        String tagLineCoordinate = productYxAttrBean.getTagLineCoordinate();
                        // Each piece must end in a comma before appending, otherwise the last
                        // number of one piece would fuse with the first number of the next.
                        if (!tagLineCoordinate.endsWith(",")) {
                            tagLineCoordinate += ",";
                        }
                        lineCoordinate.append(tagLineCoordinate);
                    }

                    if (!TextUtils.isEmpty(productYxAttrBean.getTagTextCoordinate()) && productYxAttrBean.getTagTextCoordinate().contains(",")) {
                        // An empty tag angle means no rotation; a non-numeric one makes
                        // Float.parseFloat throw.
                        rotateAngle = TextUtils.isEmpty(productYxAttrBean.getTagAngle()) ? 0 : Float.parseFloat(productYxAttrBean.getTagAngle());
                        // The text shown is the tag text plus " = " and the dictionary label of
                        // the value; the attribute counts as editable when isDisable ends with
                        // "N".
                        textTexTureDataList.add(new TextTexTureData(line, toFloatArray(productYxAttrBean.getTagTextCoordinate()), productYxAttrBean.getTagText() + " = ", getAttrValue(productYxAttrBean), rotateAngle,
                                productYxAttrBean.getId(), productYxAttrBean.getIsDisable().endsWith("N"), productYxAttrBean.getInputType()));
                    }
                }
            }
        }

        if (lineCoordinate.length() != 0) {
            String temp = lineCoordinate.toString();
            // The trailing comma left by the loop is cut before parsing.
            modelDataBean.setLines(toFloatArray(temp.endsWith(",") ? temp.substring(0, temp.length() - 1) : temp));
        }

        TextTexTureData[] textTexTureDatas = new TextTexTureData[textTexTureDataList.size()];
        for (int i = 0; i < textTexTureDataList.size(); i++) {
            textTexTureDatas[i] = textTexTureDataList.get(i);
        }
        modelDataBean.setTextTexTureDatas(textTexTureDatas);

        return modelDataBean;
    }

    /**
     * Parses comma-separated numbers, e.g. "1.5,2" gives {1.5f, 2f}. A string with no comma, even
     * a single number, yields null, and any non-numeric piece makes Float.parseFloat throw
     * NumberFormatException.
     */
    private float[] toFloatArray(String str) {

        if (str.contains(",")) {
            String[] strings = str.split(",");
            float[] floats = new float[strings.length];
            for (int i = 0, length = strings.length; i < length; i++) {
                floats[i] = Float.parseFloat(strings[i]);
            }
            return floats;
        }

        return null;
    }

    @Override
    public void getSpecSize(Long productYxDuctRuteId, List<SpecSizeAttrDetailsBean> list) {
        RetrofitClient.getHomeService().getSpecSize(UserUtil.getUserId(), productYxDuctRuteId)
                .compose(new YiChenNetworkTransformer<>(mView))
                .subscribe(new YiChenRxCallback<SpecSizeContainerBean>() {
                    @Override
                    public void onFailed(String errorCode, String errorMsg) {
                        ((SpecSizeFragment) mView).getSpecSizeFailed(errorCode, errorMsg);
                    }

                    @Override
                    public void onSuccess(SpecSizeContainerBean returnEntity) {
                        ArrayList<SpecSizeBean> groupProductYxAttrVOList = returnEntity.getGroupProductYxAttrVOList();
                        // The copy is taken before merging, so the fragment receives the server
                        // values untouched alongside the merged ones.
                        List<SpecSizeBean> groupProductYxAttrVOListCopy = ListUtil.deepCopy(groupProductYxAttrVOList);

                        // Merging is skipped for a null or empty group list, but the view is still
                        // notified below.
                        if (groupProductYxAttrVOList != null && groupProductYxAttrVOList.size() != 0) {
                            if (list == null) {
                                setSaveValueInList(productYxDuctRuteId, groupProductYxAttrVOList);
                            } else {
                                assignmentSpecSize(groupProductYxAttrVOList, list);
                            }
                        }

                        ((SpecSizeFragment) mView).getSpecSizeSuccess(returnEntity, gather3DData(returnEntity), groupProductYxAttrVOListCopy);
                    }
                });
    }

    /**
     * Builds the change request for one attribute from its own fields plus every attribute of
     * every group, flattened by getAllProductYxAttrList, so the request carries the full current
     * state.
     */
    public AlterSpecSizeParamsBean getAlterSpecSizeParamsBean(ArrayList<SpecSizeBean> groupProductYxAttrVOList, Long productYxDuctRuteId, ProductYxAttrBean bean) {
        return new AlterSpecSizeParamsBean(bean.getAttrAnotherName(), bean.getAttrKey(), bean.getAttrName(),
                bean.getAttrValue(), bean.getCalculatePrice(), bean.getId(),bean.getParentId(),bean.getProductId(), productYxDuctRuteId,
                new AlterSpecSizeParamsBean.GroupProductYxAttrDtoBean(productYxDuctRuteId, getAllProductYxAttrList(groupProductYxAttrVOList)));
    }

    /**
     * Concatenates each group's attribute list in group order into a new list; the groups
     * themselves are not changed.
     */
    public List<ProductYxAttrBean> getAllProductYxAttrList(ArrayList<SpecSizeBean> groupProductYxAttrVOList) {
        List<ProductYxAttrBean> productYxAttrBeanList = new ArrayList<>();
        for (SpecSizeBean bean : groupProductYxAttrVOList) {
            productYxAttrBeanList.addAll(bean.getProductYxAttrVOList());
        }
        return productYxAttrBeanList;
    }
    /**
     * 获取基础参数里，第一个属性
     */
    public ProductYxAttrBean getBasicGroupFristAttr(ArrayList<SpecSizeBean> groupProductYxAttrVOList) {


        // Groups are checked in order; a basic-params group with a null or empty list is passed
        // over and the search goes on, and null is returned when no such group has attributes.
        for (SpecSizeBean specSizeBean : groupProductYxAttrVOList) {
            if (specSizeBean.getGroupId().equals(Constants.SPEC_SIZE_GROUP_BASIC_PARAMS)) {
                List<ProductYxAttrBean> productYxAttrVOList = specSizeBean.getProductYxAttrVOList();

                if (productYxAttrVOList != null && productYxAttrVOList.size() != 0) {
                    return productYxAttrVOList.get(0);
                }
            }
        }

        return null;
    }
//    设置规格参数，缓存值显示
    private void setSaveValueInList(Long productId, List<SpecSizeBean> groupProductYxAttrVOList) {

        // Nothing happens unless HawkUtil holds a cache for this id, and only attributes in the
        // basic-params group are considered.
        if (HawkUtil.containsSpec(productId)) {

            for (SpecSizeBean bean : groupProductYxAttrVOList) {

                if (bean.getGroupId().equals(Constants.SPEC_SIZE_GROUP_BASIC_PARAMS)) {

                    for (ProductYxAttrBean productYxAttrBean : bean.getProductYxAttrVOList()) {

                        SaveSpecBean saveSpecBean = HawkUtil.getSpec(productId, String.valueOf(productYxAttrBean.getId()));
                        if (saveSpecBean != null) {

                            // For a disabled attribute the server wins: its values are copied into
                            // the cached SaveSpecBean and the attribute itself is left as is.
                            if (productYxAttrBean.getIsDisable().equals("Y")) {
                                saveSpecBean.setDataId(productYxAttrBean.getDataId());
                                saveSpecBean.setAttrKey(productYxAttrBean.getAttrKey());
                                saveSpecBean.setAttrValue(productYxAttrBean.getAttrValue());
                                saveSpecBean.setDictList(productYxAttrBean.getDictDataList());
                                continue;
                            }

                            // For other attributes each cached field overrides the server field
                            // only when set; a null dataId or an empty key or value keeps the
                            // server's.
                            productYxAttrBean.setDataId(saveSpecBean.getDataId() == null ? productYxAttrBean.getDataId() : saveSpecBean.getDataId());
                            productYxAttrBean.setAttrKey(TextUtils.isEmpty(saveSpecBean.getAttrKey()) ? productYxAttrBean.getAttrKey() : saveSpecBean.getAttrKey());
                            productYxAttrBean.setAttrValue(TextUtils.isEmpty(saveSpecBean.getAttrValue()) ? productYxAttrBean.getAttrValue() : saveSpecBean.getAttrValue());

                            ArrayList<DictSerializableBean> dictList = saveSpecBean.getDictList();
                            // A non-empty cached dictionary replaces the server's; otherwise the
                            // cached bean takes the server's list, so both end up holding the same
                            // one.
                            if (dictList != null && dictList.size() != 0) {
                                productYxAttrBean.setDictDataList(dictList);
                            } else {
                                saveSpecBean.setDictList(productYxAttrBean.getDictDataList());
                            }

                        }
                    }
                }
            }

        }
    }

    //   非首次请求时赋值
    private void assignmentSpecSize(List<SpecSizeBean> groupProductYxAttrVOList, List<SpecSizeAttrDetailsBean> list) {

        // Matches attributes by attrName across all groups. The first matching entry in list wins
        // and copies all four fields, nulls included, while attributes with no match keep the
        // server values.
        for (SpecSizeBean bean : groupProductYxAttrVOList) {
            for (ProductYxAttrBean productYxAttrBean : bean.getProductYxAttrVOList()) {
                for (SpecSizeAttrDetailsBean specSizeAttrDetailsBean : list) {
                    if (productYxAttrBean.getAttrName().equals(specSizeAttrDetailsBean.getAttrName())) {
                        productYxAttrBean.setDataId(specSizeAttrDetailsBean.getDataId());
                        productYxAttrBean.setAttrKey(specSizeAttrDetailsBean.getAttrKey());
                        productYxAttrBean.setAttrValue(specSizeAttrDetailsBean.getAttrValue());
                        productYxAttrBean.setDictDataList(specSizeAttrDetailsBean.getDictDataList());
                        break;
                    }
                }
            }
        }


    }

    @Override
    public void alterSpecSizeParamsByAttr(AlterSpecSizeParamsBean alterSpecSizeParamsBean) {

        // The request body is the parameter bean serialized by Gson as UTF-8 JSON.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(alterSpecSizeParamsBean));
        RetrofitClient.getHomeService().alterSpecSizeParamsByAttr(
                body)
                .compose(new YiChenNetworkTransformer<List<ProductYxAttrBean>>(mView, false))
                .subscribe(new YiChenRxCallback<List<ProductYxAttrBean>>() {
                    @Override
                    public void onFailed(String errorCode, String errorMsg) {
                        ((SpecSizeFragment) mView).alterSpecSizeParamsByAttrFailed(errorCode, errorMsg);
                    }

                    @Override
                    public void onSuccess(List<ProductYxAttrBean> returnEntity) {
                        ((SpecSizeFragment) mView).alterSpecSizeParamsByAttrSuccess(returnEntity);
                    }
                });

    }

    @Override
    public void getTechnologyByAttr(Long productId, ProductYxAttrBean productYxAttrBean) {
        // Sends the changed attribute's ids, value and key together with productId; the view is
        // told of either outcome.
        RetrofitClient.getHomeService().getTechnologyByAttr(
                        productYxAttrBean.getDataId(),
                        productYxAttrBean.getParentId(),
                        productYxAttrBean.getId(),
                        productId,
                        productYxAttrBean.getAttrValue(),
                        productYxAttrBean.getAttrKey())
                .compose(new YiChenNetworkTransformer<SpecSizeByAttrBean>(mView, false))
                .subscribe(new YiChenRxCallback<SpecSizeByAttrBean>() {
                    @Override
                    public void onFailed(String errorCode, String errorMsg) {
                        ((SpecSizeFragment) mView).getTechnologyByAttrFailed(errorCode, errorMsg);
                    }

                    @Override
                    public void onSuccess(SpecSizeByAttrBean returnEntity) {
                        ((SpecSizeFragment) mView).getTechnologyByAttrSuccess(returnEntity);

                        // Only after a successful reply does the fragment's adapter build the
                        // change request for the same attribute, which is then sent through
                        // alterSpecSizeParamsByAttr; the two calls therefore run in this order,
                        // and a failure stops the chain.
                        AlterSpecSizeParamsBean alterSpecSizeParamsBean = ((SpecSizeFragment) mView).getAdapter().getAlterSpecSizeParamsBean(productId, productYxAttrBean);
                        alterSpecSizeParamsByAttr(alterSpecSizeParamsBean);


                    }
                });
    }
}
