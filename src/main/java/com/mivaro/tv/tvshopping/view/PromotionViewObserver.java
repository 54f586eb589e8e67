/*
 * Data-set observer that calls PromotionView.populate on its view each time the observed data
 * reports a change.
 */
package com.mivaro.tv.tvshopping.view;

import android.database.DataSetObserver;

final class PromotionViewObserver extends DataSetObserver {
  final PromotionView promotionView;
  
  PromotionViewObserver(PromotionView promotionView) {
    super();
    this.promotionView = promotionView;
  }
  
  @Override
  public final void onChanged() {
    PromotionView.populate(promotionView);
  }
}
