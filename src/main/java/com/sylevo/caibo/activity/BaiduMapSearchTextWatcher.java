/*
 * Turns each keystroke in the map activity's search box into a suggestion request. Non-empty text
 * is sent to the activity's suggestion search. Empty text clears and hides the suggestion panel.
 */
package com.sylevo.caibo.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.baidu.mapapi.search.sug.SuggestionSearchOption;
import com.zentarex.common.util.StringUtils;

class BaiduMapSearchTextWatcher implements TextWatcher {

	final BaiduMapActivity activity;

	BaiduMapSearchTextWatcher(BaiduMapActivity activity) {
		this.activity = activity;
	}

	@Override
	public void afterTextChanged(Editable s) {
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Any edit relabels the button from "取消" back to "搜索".
		if (activity.searchButton.getText().equals("取消")) {
			activity.searchButton.setText("搜索");
		}
		if (s.length() <= 0) {
			if (activity.suggestionLayout.getVisibility() == View.VISIBLE) {
				activity.suggestionList.clear();
				activity.suggestionAdapter.notifyDataSetChanged();
				activity.suggestionLayout.setVisibility(View.GONE);
			}
		} else {
			// An empty city field falls back to its hint text as the city.
			activity.suggestionSearch.requestSuggestion((new SuggestionSearchOption())
					.keyword(s.toString())
					.city(StringUtils.isEmpty(activity.cityText.getText()) ? activity.cityText.getHint().toString() : activity.cityText.getText().toString()));
		}
	}
}
