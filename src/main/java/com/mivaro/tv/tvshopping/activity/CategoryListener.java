/*
 * Handles the category response. The loading indicator is hidden first in every case. A code of 0
 * then builds the category buttons from the list, while a null response or any other code shows
 * the empty-data error. Nothing runs when the activity is gone or finishing.
 */
package com.mivaro.tv.tvshopping.activity;

import com.android.volley.Response;
import com.mivaro.tv.tvshopping.R;
import com.mivaro.tv.tvshopping.model.CategoryResp;

final class CategoryListener implements Response.Listener {
	final CategoryActivity activity;

	CategoryListener(CategoryActivity categoryActivity) {
		this.activity = categoryActivity;
	}

	@Override
	public final void onResponse(Object arg0) {
		CategoryResp response = (CategoryResp) arg0;
		if (activity == null || activity.isFinishing()) {
			return;
		}
		activity.topBarController.hideLoading();
		if (response != null && response.getCode() == 0) {
			activity.addCategoryButtons(response.getCategoryList());
		} else {
			activity.topBarController.showError(activity.getString(R.string.error_empty), R.drawable.icon_expression4, activity);
		}
	}
}
