/*
 * Binds an expandable list of attribute groups: each group header shows its name, and each child
 * row edits one ProductYxAttrBean through an InputSelectValueView in either typed-input or select
 * mode. Values typed by the user are written back into the beans when the field loses focus, and
 * OnInputListener.inputFinish is then called. The screen uses the isAlter* checks to decide which
 * change happened and builds request data with getAlterSpecSizeParamsBean and the
 * getAlter*AttrList methods. Replies are merged back with alterSpecSizeParamsByAttr and the
 * refresh* methods, which change the beans in place and redraw single rows with the "attr_value"
 * payload. mProductId and mSave control when basic-parameter changes go to HawkUtil.saveSpec.
 */
package com.telbetix.yichen.ui.home.nonstandarddetails.specsize;

import android.app.Activity;
import android.support.constraint.ConstraintLayout;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.telbetix.yichen.R;
import com.telbetix.yichen.adapter.expandable.ExpandableQuickAdapter;
import com.telbetix.yichen.app.Constants;
import com.telbetix.yichen.bean.home.AlterSpecSizeParamsBean;
import com.telbetix.yichen.bean.home.DictSerializableBean;
import com.telbetix.yichen.bean.home.ProductYxAttrBean;
import com.telbetix.yichen.bean.home.SaveSpecBean;
import com.telbetix.yichen.bean.home.SpecSizeAttrBean;
import com.telbetix.yichen.bean.home.SpecSizeBean;
import com.telbetix.yichen.bean.home.SpecSizeByAttrBean;
import com.telbetix.yichen.utils.HawkUtil;
import com.telbetix.yichen.widget.InputSelectValueView;
import com.telbetix.yichen.widget.model3d.texttexture.TextTexTureData;
import com.softgarden.baselibrary.base.BaseRVHolder;
import com.softgarden.baselibrary.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class SpecSizeAdapter extends ExpandableQuickAdapter<SpecSizeBean, BaseRVHolder> {

    /**
     * Receives the new value and child position each time an edited input row loses focus with a
     * changed, non-empty value.
     */
    private OnInputListener mListener;
    /**
     * Payload passed to notifyItemChanged by the update methods, so a row redraws only its value
     * and is not rebound in full.
     */
    private final String payload = "attr_value";
    /**
     * Layout position of the row whose input last gained or lost focus; it is updated on both
     * events.
     */
    private int mEditPosition = 0;
    private Long mProductId;
    /**
     * When true, updates to the basic-parameters group are also passed to HawkUtil.saveSpec under
     * mProductId.
     */
    private boolean mSave;

    public SpecSizeAdapter(Long productId,boolean save) {
        // Starts with no data; the two layouts are used for the group header and for each
        // attribute row.
        super(null, R.layout.item_product_attributes, R.layout.item_spec_params);
        mProductId=productId;
        mSave=save;
    }

    @Override
    public void convertGroup(BaseRVHolder helper, SpecSizeBean item, boolean open, int flag) {
        helper.setText(R.id.tv_name, item.getGroupName());
    }

    @Override
    public void convertPayloadsChild(BaseRVHolder holder, MultiItemEntity item, int groupPos, int childPos, boolean isLastChild) {
        // Puts the bean's current value into the widget. convertChild calls it on a full bind, and
        // it also serves value-only refreshes. Types that are neither input nor select leave the
        // widget untouched.
        super.convertPayloadsChild(holder, item, groupPos, childPos, isLastChild);
        InputSelectValueView inputSelectView = holder.getView(R.id.input_select_view);
        ProductYxAttrBean child = (ProductYxAttrBean) item;
        if(isInputType(child.getInputType())){
            // The second argument is the Android keyboard type from getTextInputType; type 2
            // counts as input but maps to TYPE_NULL.
            inputSelectView.setType(291, getTextInputType(child.getInputType()));
            inputSelectView.setText(child.getAttrValue());
        }else{
            if(isSelectType(child.getInputType())){
                inputSelectView.setType(1110,0);
                // For type 5, an empty value or "-1" shows the "no" string. Every other select
                // value is shown as its dictionary label or labels.
                if(isMultistageSelectType(child.getInputType()) &&
                        (TextUtils.isEmpty(child.getAttrValue()) || child.getAttrValue().equals("-1"))){
                    inputSelectView.setText(mContext.getString(R.string.no));
                }else{
                    inputSelectView.setText(getDictLabels(child.getAttrValue(),child.getDictDataList()));
                }
            }
        }
    }

    @Override
    public void convertChild(BaseRVHolder helper, MultiItemEntity item, int groupPos, int childPos, boolean isLastChild) {
        ProductYxAttrBean child = (ProductYxAttrBean) item;

        // Hidden rows are kept in the list but get zero height, so group and child positions stay
        // the same. The layout params are set on every bind because views are recycled and may
        // arrive from a hidden row.
        if(child.getIsHide().equals("Y")){
            helper.itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        }else {
            helper.itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            helper.setText(R.id.tv_name, child.getAttrName());

            InputSelectValueView inputSelectView = helper.getView(R.id.input_select_view);
            if (isInputType(child.getInputType())) {
                convertPayloadsChild(helper, item, groupPos, childPos, isLastChild);
                View.OnFocusChangeListener listener = new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        // The position is recorded whether focus is gained or lost.
                        mEditPosition = helper.getLayoutPosition();
                        // A value is written back only on focus loss, and only when the text is
                        // non-empty and differs from the stored value. For example, clearing the
                        // field or leaving "12" as "12" does not call inputFinish.
                        if (!hasFocus && mListener != null && !TextUtils.isEmpty(inputSelectView.getText())
                                && !TextUtils.equals(inputSelectView.getText(), child.getAttrValue())) {
                            child.setAttrValue(inputSelectView.getText().toString());
                            mListener.inputFinish(child.getAttrValue(), childPos);
                        }
                    }
                };
                inputSelectView.setOnFocusChangeListener(listener);
                // The listener is stored in the tag so requestInputValueViewFocus can detach it
                // and then put it back.
                inputSelectView.setTag(listener);
            } else if (isSelectType(child.getInputType())) {
                convertPayloadsChild(helper, item, groupPos, childPos, isLastChild);
                // Select rows are handled by the item-child click listener on the widget rather
                // than by focus.
                helper.addOnClickListener(R.id.input_select_view);
            }
            //子集是否可以被点击
            inputSelectView.setEnabled(child.getIsDisable().equals("N"));

            //详情
            if (TextUtils.isEmpty(child.getExplain())) {
                helper.setVisible(R.id.iv_info, false);
            } else {
                helper.setVisible(R.id.iv_info, true);
                helper.addOnClickListener(R.id.iv_info);
            }

            ConstraintLayout rootView = helper.getView(R.id.cl_container);
            //最后一条数据与其他数据设置不同的Padding
            if (isLastChild) {
                // The last child gets a larger bottom padding, and its keyboard action is Done
                // instead of Next, so the keyboard does not try to move past the end of the group.
                rootView.setPadding(0, 0, 0, mContext.getResources().getDimensionPixelSize(R.dimen.d_20));
                inputSelectView.setImeOptions(EditorInfo.IME_ACTION_DONE);
            } else {
                rootView.setPadding(0, 0, 0, mContext.getResources().getDimensionPixelSize(R.dimen.d_13));
                inputSelectView.setImeOptions(EditorInfo.IME_ACTION_NEXT);
            }
        }
    }

    public int getEditPosition(){
        return mEditPosition;
    }

    //获取多选下拉的Text
    public String getDictLabels(String attrValue, List<DictSerializableBean> list) {
        if(attrValue!=null && attrValue.contains(",")){
            String[] values = attrValue.split(",");
            StringBuilder builder = new StringBuilder();
            for(String s:values){
                String dictLabel = getDictLabel(s, list);
                if(!TextUtils.isEmpty(dictLabel)){
                    builder.append(dictLabel).append(",");
                }
            }
            if(builder.length()!=0){
                builder.deleteCharAt(builder.length()-1);
            }
            return builder.toString();
        }else {
            return getDictLabel(attrValue,list);
        }
    }

    /**
     * Returns the label of the first dictionary entry whose value equals attrValue, or "" when
     * nothing matches or attrValue is null.
     */
    private String getDictLabel(String attrValue, List<DictSerializableBean> list) {
        for (DictSerializableBean dictSerializableBean : list) {
            if(attrValue!=null && attrValue.equals(dictSerializableBean.getDictValue())){
                return dictSerializableBean.getDictLabel();
            }
        }
        return "";
    }

    //清除可编辑输入框的值
    public void clearSpecSizeValue(){
        // Empties every editable input attribute in all groups, calls HawkUtil.removeSpec for the
        // product, and then rebinds the whole list.
        List<SpecSizeBean> list = getGroupList();
        for (SpecSizeBean groupBean : list) {
            List<ProductYxAttrBean> productYxAttrVOList = groupBean.getProductYxAttrVOList();
            for (ProductYxAttrBean productYxAttrBean : productYxAttrVOList) {
                if(isInputType(productYxAttrBean.getInputType()) && productYxAttrBean.getIsDisable().endsWith("N") ){
                    productYxAttrBean.setAttrValue("");
                    HawkUtil.removeSpec(mProductId);
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Returns false at the first visible, enabled, empty attribute whose type is not 5, after a
     * toast asking the user to enter or select it. It returns true only when no such attribute
     * exists.
     */
    public boolean isInputAll(){
        List<SpecSizeBean> list = getGroupList();
        for (SpecSizeBean groupBean : list) {
            List<ProductYxAttrBean> productYxAttrVOList = groupBean.getProductYxAttrVOList();
            for (ProductYxAttrBean productYxAttrBean : productYxAttrVOList) {
                if(productYxAttrBean.getIsHide().equals("N") &&
                        productYxAttrBean.getIsDisable().equals("N")&&
                        productYxAttrBean.getInputType()!=5 &&
                        TextUtils.isEmpty(productYxAttrBean.getAttrValue())){
                    if(isInputType(productYxAttrBean.getInputType())) {
                        ToastUtil.s(mContext.getString(R.string.format_input, productYxAttrBean.getAttrName()));
                    }else if(isSelectType(productYxAttrBean.getInputType())){
                        ToastUtil.s(mContext.getString(R.string.format_select, productYxAttrBean.getAttrName()));
                    }
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Flattens every attribute of every group, hidden ones included, in group order. The template
     * attribute name must parse as a long, or Long.parseLong throws NumberFormatException.
     */
    public List<SpecSizeAttrBean> getSpecSize(){
        List<SpecSizeAttrBean> list = new ArrayList<>();
        List<SpecSizeBean> specSizeList = getGroupList();
        for (SpecSizeBean groupBean : specSizeList) {
            List<ProductYxAttrBean> productYxAttrVOList = groupBean.getProductYxAttrVOList();
            for (ProductYxAttrBean productYxAttrBean : productYxAttrVOList) {
                list.add(new SpecSizeAttrBean(
                        productYxAttrBean.getAttrName(),
                        productYxAttrBean.getAttrValue(),
                        productYxAttrBean.getAttrKey(),
                        productYxAttrBean.getAttrAnotherName(),
                        productYxAttrBean.getIsInducerWide(),
                        productYxAttrBean.getIsMain(),
                        productYxAttrBean.getId(),
                        productYxAttrBean.getParentId(),
                        Long.parseLong(productYxAttrBean.getTemplateAttrName()),
                        productYxAttrBean.getDataId()));
            }
        }
        return list;
    }

    /**
     * Returns all attributes of all groups in display order. GroupProductYxAttrDtoBean sends this
     * list as the full current state.
     */
    public List<ProductYxAttrBean> getAllProductYxAttrList(){
        List<ProductYxAttrBean> list = new ArrayList<>();
        List<SpecSizeBean> specSizeList = getGroupList();
        for (SpecSizeBean groupBean : specSizeList) {
            list.addAll(groupBean.getProductYxAttrVOList());
        }
        return list;
    }

    //基本参数 底、左、右、上 改变[厚度]时
    public boolean isAlterInterfaceThickness(ProductYxAttrBean attrBean){
        // True only when the value is non-empty and the attribute's another-name is one of the ten
        // fixed keys.
        if(attrBean==null || TextUtils.isEmpty(attrBean.getAttrValue())){
            return false;
        }
        String[] attrAnotherNameArray={"gleft","kleft","gright","kright","gtop","ktop","gdown","kdown","high","wide"};
        for (String s : attrAnotherNameArray) {
            if(attrBean.getAttrAnotherName().equals(s)){
                return true;
            }
        }
        return false;
    }

    //接口类型、角钢法兰类型、德式法兰型号 改变时
    public boolean isAlterTechnology(ProductYxAttrBean productYxAttrBean) {
        if (productYxAttrBean == null) {
            return false;
        }
        // True when the attribute key is one of the three fixed technology keys. A null key throws
        // here.
        return productYxAttrBean.getAttrKey().equals("duct_interface_type") ||
                productYxAttrBean.getAttrKey().equals("duct_angle_flange_type") ||
                productYxAttrBean.getAttrKey().equals("duct_german_flange_model");
    }

    //基本参数分组的值改变时
    public boolean isAlterBasicParamsList(Long groupId, ProductYxAttrBean attrBean) {
        // True only for an attribute of the basic-parameters group that has a value.
        if(groupId.equals(Constants.SPEC_SIZE_GROUP_BASIC_PARAMS)){
            return !TextUtils.isEmpty(attrBean.getAttrValue());
        }
        return false;
    }

    public boolean isAlterModel(ProductYxAttrBean productYxAttrBean) {
        // Any non-empty tag text counts as a model change.
        return !TextUtils.isEmpty(productYxAttrBean.getTagText());
    }

    public ProductYxAttrBean getSpecSizeAttrBean(Long id) {
        List<SpecSizeBean> list = getGroupList();
        for (SpecSizeBean groupBean : list) {
            List<ProductYxAttrBean> productYxAttrVOList = groupBean.getProductYxAttrVOList();
            for (ProductYxAttrBean productYxAttrBean : productYxAttrVOList) {
                // Returns the first attribute in group order whose non-null id equals the given
                // id, or null.
                if (productYxAttrBean.getId() != null && id!=null && productYxAttrBean.getId().equals(id)) {
                    return productYxAttrBean;
                }
            }
        }
        return null;
    }

    //分享数据
    public List<ProductYxAttrBean> getShareData(){
        List<ProductYxAttrBean> list = new ArrayList<>();
        List<SpecSizeBean> groupList = getGroupList();
        for (SpecSizeBean specSizeBean : groupList) {
            // Gathers the basic-parameters and seam groups, in the order the groups appear.
            if(specSizeBean.getGroupId().equals(Constants.SPEC_SIZE_GROUP_BASIC_PARAMS)){
                list.addAll(specSizeBean.getProductYxAttrVOList());
            }
            if(specSizeBean.getGroupId().equals(Constants.SPEC_SIZE_GROUP_SEAM)){
                list.addAll(specSizeBean.getProductYxAttrVOList());
            }
        }
        return list;
    }

    //获取基本参数 第1个数据
    public ProductYxAttrBean getBasicGroupFristAttr(){
        List<SpecSizeBean> groupList = getGroupList();
        for (SpecSizeBean specSizeBean : groupList) {
            if(specSizeBean.getGroupId().equals(Constants.SPEC_SIZE_GROUP_BASIC_PARAMS)){
                List<ProductYxAttrBean> productYxAttrVOList = specSizeBean.getProductYxAttrVOList();
                // Returns the first attribute of the first basic-parameters group that has any, or
                // null.
                if(productYxAttrVOList!=null && productYxAttrVOList.size()!=0){
                    return productYxAttrVOList.get(0);
                }
            }
        }
        return null;
    }

    /**
     * 改变规格/尺寸
     */
    public ProductYxAttrBean alterSpecSizeValue(TextTexTureData item) {
        // The 3D text item's id selects the attribute, and its sub-text becomes the new value. The
        // row is refreshed with the value payload. Returns null and changes nothing when no
        // attribute has that id.
        ProductYxAttrBean specSizeAttrBean = getSpecSizeAttrBean(item.getId());
        if(specSizeAttrBean!=null){
            specSizeAttrBean.setAttrValue(item.getSubText());
            notifyItemChanged(getData().indexOf(specSizeAttrBean), payload);
        }
        return specSizeAttrBean;
    }

    public AlterSpecSizeParamsBean getAlterSpecSizeParamsBean(Long groupId, ProductYxAttrBean productYxAttrBean) {
        // Copies the changed attribute's fields and adds the whole attribute list of all groups,
        // so the request holds both the change and the full current state.
        return new AlterSpecSizeParamsBean(
                productYxAttrBean.getAttrAnotherName(),
                productYxAttrBean.getAttrKey(),
                productYxAttrBean.getAttrName(),
                productYxAttrBean.getAttrValue(),
                productYxAttrBean.getCalculatePrice(),
                productYxAttrBean.getId(),
                productYxAttrBean.getParentId(),
                productYxAttrBean.getProductId(),
                groupId,
                new AlterSpecSizeParamsBean.GroupProductYxAttrDtoBean(groupId, getAllProductYxAttrList()));
    }

    public List<ProductYxAttrBean> getAlterInterfaceAttrList(List<ProductYxAttrBean> list) {
        List<ProductYxAttrBean> newList = new ArrayList<>();
        for (ProductYxAttrBean productYxAttrBean : list) {
            // Keeps priced attributes that pass isAlterInterfaceThickness, at most one per
            // parentId. The first such attribute stands for its parent, and its value is replaced
            // by the largest value among all attributes with that parent. For example, priced
            // gleft "2" and gright "3" under parent 7 give a single entry with value "3".
            if(!TextUtils.isEmpty(productYxAttrBean.getCalculatePrice()) && isAlterInterfaceThickness(productYxAttrBean)){
                if(!hasProductYxAttrByParentId(newList,productYxAttrBean.getParentId())){
                    ProductYxAttrBean attrBean = new ProductYxAttrBean(
                            productYxAttrBean.getParentId(),
                            productYxAttrBean.getId(),
                            productYxAttrBean.getAttrAnotherName(),
                            productYxAttrBean.getAttrName(),
                            productYxAttrBean.getAttrKey(),
                            getMaxValueInSameAttrType(productYxAttrBean.getParentId()),
                            productYxAttrBean.getProductId());
                    newList.add(attrBean);
                }
            }
        }
        return newList;
    }

    public ProductYxAttrBean getMaxProductYxAttrInSameAttrType(ProductYxAttrBean productYxAttrBean) {
        // Builds a new bean with the same identity fields, whose value is the maximum over all
        // attributes sharing its parentId.
        ProductYxAttrBean attrBean = new ProductYxAttrBean(
                productYxAttrBean.getParentId(),
                productYxAttrBean.getId(),
                productYxAttrBean.getAttrAnotherName(),
                productYxAttrBean.getAttrName(),
                productYxAttrBean.getAttrKey(),
                getMaxValueInSameAttrType(productYxAttrBean.getParentId()),
                productYxAttrBean.getProductId());
        return attrBean;
    }

    private boolean hasProductYxAttrByParentId(List<ProductYxAttrBean> list, Long parentId) {
        for (ProductYxAttrBean productYxAttrBean : list) {
            // Linear check of whether the list already holds an entry with this parentId.
            if(productYxAttrBean.getParentId().equals(parentId)){
                return true;
            }
        }
        return false;
    }

    public List<ProductYxAttrBean> getAlterTechnologyAttrList(List<ProductYxAttrBean> list) {
        List<ProductYxAttrBean> newList = new ArrayList<>();
        for (ProductYxAttrBean productYxAttrBean : list) {
            if(isAlterTechnology(productYxAttrBean)){
                // Copies only the fields needed for a technology request for each technology-key
                // attribute.
                newList.add(new ProductYxAttrBean(
                        productYxAttrBean.getParentId(),
                        productYxAttrBean.getId(),
                        productYxAttrBean.getDataId(),
                        productYxAttrBean.getAttrValue(),
                        productYxAttrBean.getAttrKey()));
            }
        }
        return newList;
    }

    public String getMaxValueInSameAttrType(Long parentId){
        // Starting from 0, so negative values never raise the result, and with no usable values
        // the result is "0".
        float max=0;
        List<SpecSizeBean> list = getGroupList();
        for (SpecSizeBean groupBean : list) {
            List<ProductYxAttrBean> productYxAttrVOList = groupBean.getProductYxAttrVOList();
            for (ProductYxAttrBean productYxAttrBean : productYxAttrVOList) {
                if(productYxAttrBean.getParentId().equals(parentId) && !TextUtils.isEmpty(productYxAttrBean.getAttrValue())){
                    try {
                        // Values that fail to parse as float are skipped.
                        if(max<Float.parseFloat(productYxAttrBean.getAttrValue())){
                            max=Float.parseFloat(productYxAttrBean.getAttrValue());
                        }
                    }catch (Exception e){}
                }
            }
        }
        // Whole numbers are printed without a fraction: a maximum of 4.0 gives "4", while 4.5
        // gives "4.5".
        if(max%1==0){
            return String.valueOf((int)max);
        }
        return String.valueOf(max);
    }

    public List<ProductYxAttrBean> getBaseParamsGroup() {
        List<SpecSizeBean> list = getGroupList();
        for (SpecSizeBean groupBean : list) {
            // Returns the live list of the first basic-parameters group, or null when there is
            // none.
            if(groupBean.getGroupId().equals(Constants.SPEC_SIZE_GROUP_BASIC_PARAMS)){
                return groupBean.getProductYxAttrVOList();
            }
        }
        return null;
    }

    //按id更新各分组中的属性值
    public void alterSpecSizeParamsByAttr(List<ProductYxAttrBean> list) {
        List<SpecSizeBean> groupList = getGroupList();
        for (SpecSizeBean specSizeBean : groupList) {
            List<ProductYxAttrBean> productYxAttrVOList = specSizeBean.getProductYxAttrVOList();
            for (ProductYxAttrBean oldAttr : productYxAttrVOList) {
                for (ProductYxAttrBean newAttr : list) {
                    // For each existing attribute, the first incoming attribute with the same
                    // non-null id is copied in: value, key, dictionary list and data id. The break
                    // stops the search there, and the remaining old attributes are still visited.
                    if(oldAttr.getId()!=null && newAttr.getId()!=null && oldAttr.getId().equals(newAttr.getId())){
                        oldAttr.setAttrValue(newAttr.getAttrValue());// 值
                        oldAttr.setAttrKey(newAttr.getAttrKey());// 参数名
                        oldAttr.setDictDataList(newAttr.getDictDataList());
                        oldAttr.setDataId(newAttr.getDataId());
                        notifyItemChanged(getData().indexOf(oldAttr), payload);
                        // Only basic-parameter changes are passed to saveSpec, and only when
                        // saving is enabled, keyed by product id and attribute id.
                        if(specSizeBean.getGroupId().equals(Constants.SPEC_SIZE_GROUP_BASIC_PARAMS) && mSave){
                            HawkUtil.saveSpec(mProductId, String.valueOf(newAttr.getId()),
                                    new SaveSpecBean(newAttr.getDataId(),newAttr.getAttrKey(),newAttr.getAttrValue(),
                                            newAttr.getDictDataList()));
                        }
                        break;
                    }
                }
            }
        }
    }

    //恢复焦点
    public void requestInputValueViewFocus(){
        // Assumes the adapter's context is an Activity, because the current focus is read from it.
        final Activity activity = (Activity) mContext;
        View view = activity.getCurrentFocus();
        if(view!=null && view instanceof InputSelectValueView){
            final InputSelectValueView inputSelectValueView = (InputSelectValueView) view;
            // Posted so it runs after the current event and layout work. The focus listener is
            // removed first, so the clear and re-request do not count as an edit finishing and
            // call inputFinish. The listener saved in the tag is then put back.
            inputSelectValueView.post(new Runnable() {
                @Override
                public void run() {
                    inputSelectValueView.setOnFocusChangeListener(null);
                    inputSelectValueView.clearFocus();
                    inputSelectValueView.setFocusable(true);
                    inputSelectValueView.setFocusableInTouchMode(true);
                    inputSelectValueView.requestFocus();
                    inputSelectValueView.setSelectAllOnFocus(true);//全选
                    inputSelectValueView.setOnFocusChangeListener((View.OnFocusChangeListener) inputSelectValueView.getTag());
                }
            });
        }
    }

    public List<ProductYxAttrBean> refreshBasicParamsGroup(List<ProductYxAttrBean> list) {
        // Returns null for empty input or when there is no basic-parameters group. Otherwise it
        // returns that group's list after updating it.
        if(list==null || list.size()==0){
            return null;
        }
        List<ProductYxAttrBean> newList=null;
        List<SpecSizeBean> oldList = getGroupList();
        for (SpecSizeBean specSizeBean : oldList) {
            if(specSizeBean.getGroupId().equals(Constants.SPEC_SIZE_GROUP_BASIC_PARAMS)){
                newList = specSizeBean.getProductYxAttrVOList();
                for (ProductYxAttrBean oldAttr : newList) {
                    // Only priced attributes are updated, each from the first incoming attribute
                    // with the same non-null another-name.
                    if(!TextUtils.isEmpty(oldAttr.getCalculatePrice())){
                        for (ProductYxAttrBean newAttr : list) {
                            if(oldAttr.getAttrAnotherName()!=null && newAttr.getAttrAnotherName()!=null &&
                                    oldAttr.getAttrAnotherName().equals(newAttr.getAttrAnotherName())){
                                oldAttr.setAttrValue(newAttr.getAttrValue());
                                notifyItemChanged(getData().indexOf(oldAttr), payload);
                                break;
                            }
                        }
                    }
                }
                // Only the first basic-parameters group is processed.
                break;
            }
        }
        return newList;
    }

    public ProductYxAttrBean refreshTechnology(SpecSizeByAttrBean attrBean) {
        List<SpecSizeBean> groupList = getGroupList();
        for (SpecSizeBean specSizeBean : groupList) {
            List<ProductYxAttrBean> productYxAttrVOList = specSizeBean.getProductYxAttrVOList();
            for (ProductYxAttrBean oldAttr : productYxAttrVOList) {
                // Matches on id across all groups and updates only the first match. A null
                // incoming dataId keeps the old one.
                if(oldAttr.getId()!=null && attrBean.getId()!=null && oldAttr.getId().equals(attrBean.getId())){
                    oldAttr.setAttrValue(attrBean.getAttrValue());// 值
                    oldAttr.setAttrKey(attrBean.getAttrKey());// 参数名
                    oldAttr.setDataId(attrBean.getDataId()==null?oldAttr.getDataId():attrBean.getDataId());
                    oldAttr.setDictDataList(attrBean.getDictDataList());
                    notifyItemChanged(getData().indexOf(oldAttr), payload);
                    // The saved dataId is the one kept on the bean after the null fallback, not
                    // the raw incoming value.
                    if(specSizeBean.getGroupId().equals(Constants.SPEC_SIZE_GROUP_BASIC_PARAMS) && mSave){
                        HawkUtil.saveSpec(mProductId, String.valueOf(attrBean.getId()),
                                new SaveSpecBean(oldAttr.getDataId(),attrBean.getAttrKey(),attrBean.getAttrValue(),
                                        attrBean.getDictDataList()));
                    }
                    return oldAttr;
                }
            }
        }
        return null;
    }

    public ProductYxAttrBean refreshThickness(SpecSizeByAttrBean attrBean) {
        List<SpecSizeBean> groupList = getGroupList();
        for (SpecSizeBean specSizeBean : groupList) {
            List<ProductYxAttrBean> productYxAttrVOList = specSizeBean.getProductYxAttrVOList();
            for (ProductYxAttrBean oldAttr : productYxAttrVOList) {
                // Matches on another-name rather than id and updates only the first match in group
                // order. Unlike refreshTechnology, it never calls saveSpec.
                if(oldAttr.getAttrAnotherName()!=null && attrBean.getAttrAnotherName()!=null &&
                        oldAttr.getAttrAnotherName().equals(attrBean.getAttrAnotherName())){
                    oldAttr.setAttrValue(attrBean.getAttrValue());// 值
                    oldAttr.setAttrKey(attrBean.getAttrKey());// 参数名
                    oldAttr.setDataId(attrBean.getDataId()==null?oldAttr.getDataId():attrBean.getDataId());
                    oldAttr.setDictDataList(attrBean.getDictDataList());
                    notifyItemChanged(getData().indexOf(oldAttr), payload);
                    return oldAttr;
                }
            }
        }
        return null;
    }

    /**
     * Each incoming attribute updates only the first bean with the same another-name. The labeled
     * continue moves on to the next incoming item. The returned list follows the incoming order,
     * and items with no match are left out.
     */
    public List<ProductYxAttrBean> refreshInterface(List<SpecSizeByAttrBean> list) {
        List<ProductYxAttrBean> newList=new ArrayList<>();
        List<SpecSizeBean> groupList = getGroupList();
        nextAttr:
        for (SpecSizeByAttrBean attrBean : list) {
            for (SpecSizeBean specSizeBean : groupList) {
                List<ProductYxAttrBean> productYxAttrVOList = specSizeBean.getProductYxAttrVOList();
                for (ProductYxAttrBean oldAttr : productYxAttrVOList) {
                    if(oldAttr.getAttrAnotherName()!=null && attrBean.getAttrAnotherName()!=null &&
                            oldAttr.getAttrAnotherName().equals(attrBean.getAttrAnotherName())){
                        oldAttr.setAttrValue(attrBean.getAttrValue());// 值
                        oldAttr.setAttrKey(attrBean.getAttrKey());// 参数名
                        oldAttr.setDataId(attrBean.getDataId()==null?oldAttr.getDataId():attrBean.getDataId());
                        oldAttr.setDictDataList(attrBean.getDictDataList());
                        notifyItemChanged(getData().indexOf(oldAttr), payload);
                        newList.add(oldAttr);
                        //只更新第一个匹配项
                        continue nextAttr;
                    }
                }
            }
        }
        return newList;
    }

    //Input输入完成时监听
    public interface OnInputListener {
        void inputFinish(String value, int childPos);
    }

    public void setOnInputListener(OnInputListener onInputListener) {
        mListener = onInputListener;
    }

    /**
     * Maps the attribute type to an Android keyboard type: 0 is decimal, 1 is integer, 6 is signed
     * decimal, 7 is signed integer, and anything else is TYPE_NULL.
     */
    public int getTextInputType(int inputType) {
        switch (inputType) {
            case 0:
                return InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL;
            case 1:
                return InputType.TYPE_CLASS_NUMBER;
            case 6:
                return InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_NUMBER_FLAG_DECIMAL;
            case 7:
                return InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED;
            default:
                return InputType.TYPE_NULL;
        }
    }

    /**
     * Types 0, 1, 2, 6 and 7 are edited by typing. Types 3, 4 and 5 are selected, and other types
     * fall into neither group.
     */
    public boolean isInputType(int inputType) {
        return inputType == 0 || inputType == 6 ||
                inputType == 1 || inputType == 7 ||
                inputType == 2;
    }

    public boolean isMultistageSelectType(int inputType) {
        return inputType == 5;//多级下拉
    }

    public boolean isSelectType(int inputType) {
        return inputType == 3 || inputType == 4 || inputType == 5;
    }
}
