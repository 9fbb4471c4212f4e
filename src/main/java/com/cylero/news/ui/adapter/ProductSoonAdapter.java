/*
 * Shows products the customer bought before, with a special-price presentation. onBindView loads
 * the image, name, days since purchase and units sold. It then chooses between the special-price
 * and regular layouts based on the istj flag. A final check on the stored "yhz" value can mask the
 * price after that choice, so it overrides either branch.
 */
package com.cylero.news.ui.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.brarebex.common.MyAdapter;
import com.example.cyleRoBao.PlaceOrder.R;
import com.cylero.news.model.rows.ProductSoonModel;
import com.cylero.news.utils.GlideUtils;
import com.cylero.news.utils.ImagUtils;
import com.cylero.news.utils.RxSPTool;
import com.cylero.news.utils.StrUtils;

public final class ProductSoonAdapter extends MyAdapter<ProductSoonModel.RowsBean> {

    public ProductSoonAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder();
    }

    final class ViewHolder extends MyAdapter.ViewHolder {

        @BindView(R.id.img_icon)
        ImageView img_icon;
        @BindView(R.id.tv_yishou)
        TextView tv_yishou;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_date)
        TextView tv_date;
        @BindView(R.id.tv_amount)
        TextView tv_amount;
        @BindView(R.id.tv_tejia_amount)
        TextView tv_tejia_amount;
        @BindView(R.id.ll_item)
        LinearLayout ll_item;

        ViewHolder() {
            super(R.layout.item_product_soon);
        }

        @Override
        public void onBindView(int position) {

            GlideUtils.load(getContext(), ImagUtils.setProductImgUrl(getItem(position).getProduct_image()),img_icon);
            tv_name.setText(getItem(position).getProduct_name());
            // cday is shown as the days since the last purchase, for example 3 gives "3天前买过".
            tv_date.setText(getItem(position).getCday()+"天前买过");
            tv_yishou.setText("已售"+getItem(position).getBack_num());
            // Only the exact value "T" selects the special-price look: a different background, the
            // struck-through original price, and pfj as the main amount.
            if (getItem(position).getIstj().equals("T")){
                ll_item.setBackgroundResource(R.drawable.bg_product_soon_tejia);
                // setFlags replaces the paint's flags with the strike-through flag alone rather
                // than adding it.
                tv_tejia_amount.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中间横线
                tv_tejia_amount.setVisibility(View.VISIBLE);
                tv_amount.setText(StrUtils.Format(getItem(position).getPfj())); //扣减后金额
                tv_tejia_amount.setText("¥"+ StrUtils.Format(getItem(position).getProduct_price())); //扣减前
            }else {
                // In the regular case the struck-through label is set to GONE, so a recycled row
                // that showed a special price does not keep the old value visible.
                tv_amount.setText(StrUtils.Format(getItem(position).getProduct_price())); //不特价
                ll_item.setBackgroundResource(R.drawable.bg_product_soon_moren);
                tv_tejia_amount.setVisibility(View.GONE);
            }
            // Runs after the price branch so it wins in both cases: when "yhz" is "员工" the amount
            // reads "¥--" and the original price is hidden.
            if (RxSPTool.getString(getContext(), "yhz").equals("员工")) {
                tv_amount.setText("¥--");
                tv_tejia_amount.setVisibility(View.GONE);
            }

        }
    }

}
