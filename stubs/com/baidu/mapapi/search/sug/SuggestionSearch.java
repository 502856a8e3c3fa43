/*
 * Stand-in for the Baidu Map SDK's SuggestionSearch (not served by any registry). There is no
 * place-name service here: a request is taken and no suggestion comes back.
 */
package com.baidu.mapapi.search.sug;

public class SuggestionSearch {
    public static SuggestionSearch newInstance() {
        return new SuggestionSearch();
    }

    public boolean requestSuggestion(SuggestionSearchOption option) {
        return option != null && option.keyword != null;
    }

    public void destroy() {
    }
}
