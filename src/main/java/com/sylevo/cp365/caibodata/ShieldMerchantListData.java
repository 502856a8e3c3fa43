/*
 * Holds a query response with a message, a status string and a list of shielded merchants, each a
 * small MerchantData row with a score, a name and a user name.
 */
package com.sylevo.cp365.caibodata;

public class ShieldMerchantListData {

    /**
     * message : 查询成功
     * status : 1
     */

    private String message;
    /**
     * Text status; the sample above shows "1".
     */
    private String status;

    /**
     * Stored and returned as the same list object, and null until setShieldList runs.
     */
    private java.util.List<MerchantData> shieldList;

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setShieldList(java.util.List<MerchantData> shieldList) {
        this.shieldList = shieldList;
    }

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }

    public java.util.List<MerchantData> getShieldList() {
        return shieldList;
    }

    /**
     * Separate from CollectMerchantData.MerchantData despite the shared name; it has only three
     * fields, and its score is a float rather than a double.
     */
    public static class MerchantData {
        private float avgscore;
        private String merchant_name;
        private String musername;

        public void setAvgscore(float avgscore) {
            this.avgscore = avgscore;
        }

        public void setMerchant_name(String merchant_name) {
            this.merchant_name = merchant_name;
        }

        public void setMusername(String musername) {
            this.musername = musername;
        }

        public float getAvgscore() {
            return avgscore;
        }

        public String getMerchant_name() {
            return merchant_name;
        }

        public String getMusername() {
            return musername;
        }
    }
}
