package com.wuhenzhizao.sku.view;

import com.wuhenzhizao.sku.bean.Sku;
import com.wuhenzhizao.sku.bean.SkuAttribute;

/** Stand-in for the wuhenzhizao sku library: what the user did in SkuSelectScrollView. */
public interface OnSkuListener {

    /** A value was unselected. */
    void onUnselected(SkuAttribute unselectedAttribute);

    /** A value was selected and some attribute is still unselected. */
    void onSelect(SkuAttribute selectAttribute);

    /** Every attribute has a value: the matching sku. */
    void onSkuSelected(Sku sku);
}
