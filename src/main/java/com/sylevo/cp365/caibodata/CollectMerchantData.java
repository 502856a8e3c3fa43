/*
 * Response holder for a merchant query, made of a message, a status code and a list of
 * MerchantData rows with address, score, distance, ids, coordinates, type, phone and user. Values
 * enter through the setters and leave through the getters with no conversion or validation. The
 * sample in the block comment pairs status 1 with a success message.
 */
package com.sylevo.cp365.caibodata;

public class CollectMerchantData {

    /**
     * msg : 恭喜你，查询成功
     * status : 1
     */

    private String msg;
    /**
     * Kept as a String, so callers compare text such as "1" rather than a number; it is null until
     * setStatus is called.
     */
    private String status;

    /**
     * The setter stores the passed list itself and the getter returns it, so it is null until set
     * and shares later edits with the caller.
     */
    private java.util.List<MerchantData> merchantList;

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public String getStatus() {
        return status;
    }

    public java.util.List<MerchantData> getMerchantList() {
        return merchantList;
    }

    public void setMerchantList(java.util.List<MerchantData> merchantList) {
        this.merchantList = merchantList;
    }

    /**
     * Mixes types: avgscore is a double, distance, lotteryType and switchs are ints that read 0
     * when never set, and the ids and coordinates stay text.
     */
    public static class MerchantData {
        private String address;
        private double avgscore;
        private int distance;
        private String hidMerchantNo;
        /**
         * One string holds both coordinates; this class never splits it, so its format is left to
         * whoever reads it.
         */
        private String latitude_longitude;
        private int lotteryType;
        private String merchant_name;
        private String merchant_no;
        private String phone;
        private int switchs;
        private String username;

        public void setAddress(String address) {
            this.address = address;
        }

        public void setAvgscore(double avgscore) {
            this.avgscore = avgscore;
        }

        public void setDistance(int distance) {
            this.distance = distance;
        }

        public void setHidMerchantNo(String hidMerchantNo) {
            this.hidMerchantNo = hidMerchantNo;
        }

        public void setLatitude_longitude(String latitude_longitude) {
            this.latitude_longitude = latitude_longitude;
        }

        public void setLotteryType(int lotteryType) {
            this.lotteryType = lotteryType;
        }

        public void setMerchant_name(String merchant_name) {
            this.merchant_name = merchant_name;
        }

        public void setMerchant_no(String merchant_no) {
            this.merchant_no = merchant_no;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setSwitchs(int switchs) {
            this.switchs = switchs;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getAddress() {
            return address;
        }

        public double getAvgscore() {
            return avgscore;
        }

        public int getDistance() {
            return distance;
        }

        public String getHidMerchantNo() {
            return hidMerchantNo;
        }

        public String getLatitude_longitude() {
            return latitude_longitude;
        }

        public int getLotteryType() {
            return lotteryType;
        }

        public String getMerchant_name() {
            return merchant_name;
        }

        public String getMerchant_no() {
            return merchant_no;
        }

        public String getPhone() {
            return phone;
        }

        public int getSwitchs() {
            return switchs;
        }

        public String getUsername() {
            return username;
        }
    }
}
