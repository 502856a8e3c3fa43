/*
 * Name and price of one item, both strings with getters only.
 */
package com.sylevo.caibo.db;

public class FlowListItem {
    private String name;
    private String price;

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }
}
