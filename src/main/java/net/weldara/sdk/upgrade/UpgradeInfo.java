/*
 * Holds the metadata of one upgrade, including text fields, a status, a title and its file list.
 * Each is set through a plain setter that stores the value unchecked, and the class has no
 * getters.
 */
package net.weldara.sdk.upgrade;

import java.util.List;

public class UpgradeInfo {

    /**
     * All of this metadata is kept as strings, including size, hash and date, so no parsing or
     * range check happens here.
     */
    private String subtitle, version, date, author, description;
    private String url, hash, size, type, category, extra, remark;
    private String channel, platform, model, region, language, note;

    private String title;
    /**
     * Stored as given; this class attaches no meaning to particular values.
     */
    private int status;

    /**
     * setFiles stores the caller's list reference itself, so later changes to that list show here;
     * it does not set the owner field of the files.
     */
    private List<UpgradeFile> files;

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setFiles(List<UpgradeFile> files) {
        this.files = files;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setNote(String note) {
        this.note = note;
    }
}
