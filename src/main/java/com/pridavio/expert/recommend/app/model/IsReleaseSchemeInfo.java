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
        // Calls result.toString() directly, so this throws NullPointerException while result is
        // null, as it is after the no-argument constructor.
        return "IsReleaseSchemeInfo{" +
                "result=" + result.toString() +
                '}';
    }
}
