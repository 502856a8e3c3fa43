package com.pridavio.expert.recommend.app.model;

public class SchemeNumberDetailInfo {

    private SchemeNumberDetailInfo$Result result;

    public SchemeNumberDetailInfo() {
        super();
    }


    public SchemeNumberDetailInfo(SchemeNumberDetailInfo$Result result) {
        super();
        this.result = result;
    }


    public SchemeNumberDetailInfo$Result getResult() {
        return result;
    }


    public void setResult(SchemeNumberDetailInfo$Result result) {
        this.result = result;
    }


    @Override
    public String toString() {
        // Concatenates result directly, so it prints as "null" while result is
        // null, as it is after the no-arg constructor.
        return "SchemeAthleticsDetailInfo [result=" + result + "]";
    }
}
