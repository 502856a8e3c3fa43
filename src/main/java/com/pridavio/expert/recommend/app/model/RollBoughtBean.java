package com.pridavio.expert.recommend.app.model;

import java.io.Serializable;

public class RollBoughtBean implements Serializable{

    /**
     * Initialised to a fresh result, so getResult is non-null unless setResult is later given
     * null.
     */
    private RollBoughtBean$ResultBean result = new RollBoughtBean$ResultBean();

    public RollBoughtBean$ResultBean getResult() {
        return result;
    }
    public void setResult(RollBoughtBean$ResultBean result){
        this.result = result;
    }
}
