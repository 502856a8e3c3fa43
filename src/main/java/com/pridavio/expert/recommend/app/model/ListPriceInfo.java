/*
 * Wraps a list of read-only entries that pair a price name with a price.
 */
package com.pridavio.expert.recommend.app.model;

import java.io.Serializable;
import java.util.List;

public class ListPriceInfo implements Serializable {
    private List<ListPriceInfo.PriceInfo> result;
    public List<ListPriceInfo.PriceInfo> getResult() {
        return result;
    }
    public static class PriceInfo implements Serializable {
        private String priceName;
        /**
         * The price is a String, so sums or comparisons need parsing first.
         */
        private String price;
        public String getPriceName() {
            return priceName;
        }
        public String getPrice() {
            return price;
        }
    }
}
