/*
 * Checks the text length of an input field and reports the result to ReleaseAthleticsActivity.
 * Built with only a maximum, it drives setIsEditTitle; built with a minimum too, it drives
 * setIsEditReason. After every change it calls isCanBtnClick so the activity can re-evaluate its
 * button.
 */
package com.pridavio.expert.recommend.app.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.pridavio.expert.recommend.app.util.ToastUtils;

/**
 *
 * 限制输入框最大输入字符
 */
class LengthLimitTextWatcher implements TextWatcher {
    final ReleaseAthleticsActivity activity;
    private int maxLength;
    private int minLength;
    /**
     * Captured in beforeTextChanged; afterTextChanged measures this value, not its own argument.
     */
    private CharSequence lastText;

    /**
     *
     * @param maxLength 最大长度
     */
    public LengthLimitTextWatcher(ReleaseAthleticsActivity activity, int maxLength) {
        this.activity = activity;
        this.minLength = -1;
        this.maxLength = maxLength;
    }

    /**
     *
     * @param maxLength 最大长度
     * @param flag 最小长度
     */
    public LengthLimitTextWatcher(ReleaseAthleticsActivity activity, int maxLength, int flag) {
        this.activity = activity;
        this.minLength = -1;
        this.maxLength = maxLength;
        this.minLength = flag;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        this.lastText = s;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // -1 marks title mode. Lengths from 1 to maxLength are valid, empty is invalid, and going
        // over the limit also shows a toast.
        if(this.minLength == -1) {
            if(this.lastText.length() > this.maxLength) {
                ToastUtils.show(activity.mContext, "此项最多支持输入 " + this.maxLength + " 个字！");
                activity.setIsEditTitle(false);
            } else if(this.lastText.length() > 0 && this.lastText.length() <= this.maxLength) {
                activity.setIsEditTitle(true);
            } else {
                activity.setIsEditTitle(false);
            }
        } else if(this.lastText.length() > this.maxLength) {
            ToastUtils.show(activity.mContext, "请您输入 " + this.minLength + " ~ " + this.maxLength + "个字！");
            activity.setIsEditReason(false);
        } else if(this.lastText.length() >= this.minLength && this.lastText.length() <= this.maxLength) {
            activity.setIsEditReason(true);
        } else {
            activity.setIsEditReason(false);
        }

        activity.isCanBtnClick();
    }
}
