/*
 * Lists price options by product type, and one row can be highlighted. setIsSelected stores the
 * index and redraws the list, and each bind compares its position with it: the match gets white
 * text on the colored background, every other row black text on the default one.
 */
package com.cylero.news.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.brarebex.common.MyAdapter;
import com.example.cyleRoBao.PlaceOrder.R;
import com.wuhenzhizao.sku.bean.MoreTypeProductModel;

public final class TejiaAdapter extends MyAdapter<MoreTypeProductModel.TotalsBean.PricesBean> {
    /**
     * Starts at -1, so no row is highlighted until setIsSelected is called.
     */
    int isSelected = -1;

    public TejiaAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder();
    }

    public void setIsSelected(int isSelect_) {
        this.isSelected = isSelect_;
        notifyDataSetChanged();
    }

    final class ViewHolder extends MyAdapter<MoreTypeProductModel.TotalsBean.PricesBean>.ViewHolder {

        @BindView(R.id.tv_title)
        TextView tv_title;

        ViewHolder() {
            super(R.layout.item_tejia);
        }

        @Override
        public void onBindView(int position) {
            tv_title.setText(getItem(position).getProduct_type());
            // Both branches set color and background, so a recycled view never keeps the highlight
            // of its previous row.
            if (isSelected == position) {
                tv_title.setTextColor(0xFFFFFFFF);
                tv_title.setBackgroundResource(R.drawable.background_00aa99_5dp);
            } else {
                tv_title.setTextColor(0xFF000000);
                tv_title.setBackgroundResource(R.drawable.bg_is_tq_ts);
            }
        }
    }
}
