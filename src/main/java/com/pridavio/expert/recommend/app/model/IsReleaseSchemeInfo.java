/*
 * Carries publish results as text: IsReleaseSchemeInfo holds a single IsReleaseInfo in result, and
 * that class keeps seven String fields behind getters and setters. No logic runs beyond assignment
 * and toString, so values come back exactly as they were set. Any field that was never set reads
 * as null.
 */
package com.pridavio.expert.recommend.app.model;

public class IsReleaseSchemeInfo {

    /**
     * Stays null after the no-argument constructor until setResult is called, so callers check
     * getResult for null before reading any of its fields.
     */
    private IsReleaseSchemeInfo.IsReleaseInfo result;

    public IsReleaseSchemeInfo() {

    }

    public IsReleaseSchemeInfo(IsReleaseSchemeInfo.IsReleaseInfo result) {
        this.result = result;
    }

    public IsReleaseSchemeInfo.IsReleaseInfo getResult() {
        return result;
    }

    public void setResult(IsReleaseSchemeInfo.IsReleaseInfo result) {
        this.result = result;
    }

    @Override
    public String toString() {
        // Appends result through string concatenation, so it prints as null while result is
        // null, as it is after the no-argument constructor.
        return "IsReleaseSchemeInfo{" +
                "result=" + result +
                '}';
    }

    /**
     * Because it is a static nested class, it can be created on its own and attached afterwards
     * with setResult.
     */
    public static class IsReleaseInfo {

        /**
         * Every field is a String, including those named as counts, so numeric use needs parsing
         * that copes with null or non-numeric text.
         */
        private String publish_SHUANGSEQIU;
        private String publish_DALETOU;
        private String publish_SanD;
        private String publish_PaiLieSan;
        private String today_PublishNum;
        private String today_PublishNum_Asian;
        private String today_PublishNum_JcSingle;

        /**
         * The first five setters take camel-case parameters without underscores, while the last
         * two reuse the field names and depend on this to assign to the field.
         */
        public void setPublish_SHUANGSEQIU(String publishSHUANGSEQIU) {
            this.publish_SHUANGSEQIU = publishSHUANGSEQIU;
        }

        public void setPublish_DALETOU(String publishDALETOU) {
            this.publish_DALETOU = publishDALETOU;
        }

        public void setPublish_SanD(String publishSanD) {
            this.publish_SanD = publishSanD;
        }

        public void setPublish_PaiLieSan(String publishPaiLieSan) {
            this.publish_PaiLieSan = publishPaiLieSan;
        }

        public void setToday_PublishNum(String todayPublishNum) {
            this.today_PublishNum = todayPublishNum;
        }

        public String getPublish_SHUANGSEQIU() {
            return publish_SHUANGSEQIU;
        }

        public String getPublish_DALETOU() {
            return publish_DALETOU;
        }

        public String getPublish_SanD() {
            return publish_SanD;
        }

        public String getPublish_PaiLieSan() {
            return publish_PaiLieSan;
        }

        public String getToday_PublishNum() {
            return today_PublishNum;
        }

        public String getToday_PublishNum_Asian() {
            return today_PublishNum_Asian;
        }

        public void setToday_PublishNum_Asian(String today_PublishNum_Asian) {
            this.today_PublishNum_Asian = today_PublishNum_Asian;
        }

        public String getToday_PublishNum_JcSingle() {
            return today_PublishNum_JcSingle;
        }

        public void setToday_PublishNum_JcSingle(String today_PublishNum_JcSingle) {
            this.today_PublishNum_JcSingle = today_PublishNum_JcSingle;
        }

        /**
         * Prints only five of the seven fields; today_PublishNum_Asian and
         * today_PublishNum_JcSingle are not in the output and have to be read through their
         * getters.
         */
        @Override
        public String toString() {
            return "IsReleaseInfo{" +
                    "publish_SHUANGSEQIU='" + publish_SHUANGSEQIU + '\'' +
                    ", publish_DALETOU='" + publish_DALETOU + '\'' +
                    ", publish_SanD='" + publish_SanD + '\'' +
                    ", publish_PaiLieSan='" + publish_PaiLieSan + '\'' +
                    ", today_PublishNum='" + today_PublishNum + '\'' +
                    '}';
        }
    }
}
