package com.pridavio.expert.recommend.app.model;

import java.io.Serializable;

public class RollExpertBean implements Serializable{


    /**
     * Initialised to a fresh result, so getResult is non-null unless setResult is later given
     * null.
     */
    private RollExpertBean$ResultBean result = new RollExpertBean$ResultBean();

    public RollExpertBean$ResultBean getResult() {
        return result;
    }
    public void setResult(RollExpertBean$ResultBean result){
        this.result = result;
    }

}
