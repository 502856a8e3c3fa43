package com.pridavio.expert.recommend.app.model;

public class IsReleaseSchemeInfo {

    private IsReleaseSchemeInfo$IsReleaseInfo result;

    public IsReleaseSchemeInfo() {

    }

    public IsReleaseSchemeInfo(IsReleaseSchemeInfo$IsReleaseInfo result) {
        this.result = result;
    }

    public IsReleaseSchemeInfo$IsReleaseInfo getResult() {
        return result;
    }

    public void setResult(IsReleaseSchemeInfo$IsReleaseInfo result) {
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
}
