/*
 * Keeps the gateway's answer as raw JSON text, and each getter parses that text again. Text that
 * is not valid JSON reads as an empty object, so the getters return empty strings and isPaid
 * returns false. Parceling writes and reads only that string, which lets the result travel in
 * Intent extras.
 */
package com.zenbevio.secure.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The outcome handed back to the merchant, as the gateway's JSON answer.
 */
public class PayResult implements Parcelable {

    public final String content;

    public PayResult(String content) {
        this.content = content;
    }

    private JSONObject json() {
        try {
            return new JSONObject(content);
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    public String getRetCode() {
        return json().optString("ret_code");
    }

    public String getRetMsg() {
        return json().optString("ret_msg");
    }

    /** True only for ret_code 0000 with result_pay SUCCESS. */
    public boolean isPaid() {
        // Only the result_pay check ignores case. So ret_code 0000 with result_pay "success"
        // counts as paid, while ret_code 0000 with no result_pay does not.
        return "0000".equals(getRetCode()) && "SUCCESS".equalsIgnoreCase(json().optString("result_pay"));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(content);
    }

    public static final Creator<PayResult> CREATOR = new Creator<PayResult>() {
        @Override
        public PayResult createFromParcel(Parcel in) {
            return new PayResult(in.readString());
        }

        @Override
        public PayResult[] newArray(int size) {
            return new PayResult[size];
        }
    };
}
