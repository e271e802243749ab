/*
 * Placeholder for empty or failed screens: it inflates a layout with a top image, a left image, a
 * hint text and an operate button. Each show overload fills in defaults and passes to the
 * six-argument show, which hides every part whose argument is 0 or empty and then makes the view
 * visible. setOnOperateListener binds the click to the button or to the whole view, depending on
 * whether the button is visible at that moment, so a show with an operate label must come first.
 * Each handled click reports the stored operate type to the listener and then hides the view.
 */
package com.telbetix.yichen.widget.nulldataview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telbetix.yichen.R;
import com.telbetix.yichen.utils.UserUtil;

public class NullDataView extends LinearLayout {

    public static final int OPERATE_TYPE_LOGIN = 1;
    public static final int OPERATE_TYPE_REFRESH = 2;

    private ImageView topImgIv;
    private ImageView leftImgIv;
    private TextView hintTv;
    private TextView operateTv;
    /**
     * Starts as refresh and is replaced only when show gets a non-empty operate label, so a later
     * show without a label keeps the previous type.
     */
    private int operateType = OPERATE_TYPE_REFRESH;

    public NullDataView(Context context) {
        super(context);
        initView(context);
    }

    public NullDataView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public NullDataView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context) {
        // Attaching to this layout (attachToRoot true) is what lets the findViewById lookups below
        // find the inflated children.
        LayoutInflater.from(context).inflate(R.layout.layout_null_data,this, true);
        topImgIv = (ImageView) this.findViewById(R.id.iv_top_img);
        leftImgIv = (ImageView) this.findViewById(R.id.iv_left_img);
        hintTv = (TextView) this.findViewById(R.id.tv_hint);
        operateTv = (TextView) this.findViewById(R.id.tv_operate);
    }

    public void setOnOperateListener(final OnOperateListener listener){
        if(listener != null) {
            // Without a visible operate button the whole view takes the click
            if(operateTv.getVisibility() == GONE){
                this.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only the refresh type is checked here, so login and every other type go
                        // to onOtherOperate with the stored value.
                        if (operateType == OPERATE_TYPE_REFRESH) {
                            listener.onRefreshOperate();
                        }else {
                            listener.onOtherOperate(operateType);
                        }
                        // Hiding after the callback means a retry must call show again to bring
                        // the placeholder back.
                        hide();
                    }
                });
            }else{
                operateTv.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // operateType is read at click time, so a show call made after binding
                        // changes which callback fires.
                        if (operateType == OPERATE_TYPE_LOGIN) {
                            listener.onLoginOperate();
                        } else if (operateType == OPERATE_TYPE_REFRESH) {
                            listener.onRefreshOperate();
                        }else {
                            listener.onOtherOperate(operateType);
                        }
                        hide();
                    }
                });
            }
        }
    }

    public void show(String hint){
        show(0,hint,getResources().getColor(R.color.color999999),0,"",-1);
    }

    public void show(String hint, int leftImg){
        show(0,hint,getResources().getColor(R.color.color999999),leftImg,"",-1);
    }

    public void show(int topImg, String hint){
        show(topImg,hint,getResources().getColor(R.color.color999999),0,"",-1);
    }

    public void show(int topImg, String hint, int hintColor){
        show(topImg,hint,hintColor,0,"",-1);
    }

    public void show(int topImg, String hint, String operate, int operateType){
        show(topImg,hint,getResources().getColor(R.color.color999999),0,operate,operateType);
    }

    public void show(String hint, String operate, int operateType){
        show(0,hint,getResources().getColor(R.color.color999999),0,operate,operateType);
    }

    public void show(int topImg, String hint, int hintColor, int leftImg, String operate, int operateType){
        // 0 means no image, since Android resource ids are never 0; for example, show("Empty")
        // hides both images.
        if(topImg == 0) {
            topImgIv.setVisibility(GONE);
        }else {
            topImgIv.setVisibility(VISIBLE);
            topImgIv.setImageResource(topImg);
        }

        if(leftImg == 0) {
            leftImgIv.setVisibility(GONE);
        }else {
            leftImgIv.setVisibility(VISIBLE);
            leftImgIv.setImageResource(leftImg);
        }
        if(TextUtils.isEmpty(hint)) {
            hintTv.setVisibility(GONE);
        }else {
            hintTv.setVisibility(VISIBLE);
            hintTv.setText(hint);
            // The color is applied only together with a non-empty hint.
            hintTv.setTextColor(hintColor);
        }
        if(TextUtils.isEmpty(operate)) {
            operateTv.setVisibility(GONE);
        }else {
            operateTv.setVisibility(VISIBLE);
            operateTv.setText(operate);
            this.operateType = operateType;
        }
        this.setVisibility(VISIBLE);
    }

    public int getOperateType() {
        return operateType;
    }

    public boolean isLoginOperateType(){
        // True only when a user is logged in, this view is visible and the stored type is login; a
        // hidden view always gives false.
        return UserUtil.isUserLogin() && getVisibility() == VISIBLE && getOperateType() == NullDataView.OPERATE_TYPE_LOGIN;
    }

    public void hide(){
        // GONE also frees the layout space, and click bindings stay in place for the next show.
        this.setVisibility(GONE);
    }

}
