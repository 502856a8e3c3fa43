/*
 * Holds one FAQ entry's question title and answer content, with plain getters and setters.
 * FaqExpandableAdapter shows the title as a group row and the content as that group's single
 * child.
 */
package com.sylevo.caibo.activity;

/**
 * 常见问题实体
 */
class FaqItem {
    final FAQHelpActivity activity;
    /** 问题描述 **/
    String title;
    /** 问题回答 **/
    String content;

    FaqItem(FAQHelpActivity activity) {
        this.activity = activity;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
