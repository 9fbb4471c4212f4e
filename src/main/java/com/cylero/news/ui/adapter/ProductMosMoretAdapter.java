/*
 * Lists products from ProductMostModel rows, one holder per row on the item_product_most_more
 * layout. onBindView reads the item at the given position and fills every field. It loads the
 * image through ImagUtils and Glide, then writes the name, how many stores picked the product,
 * model code, size and price. The viewType argument is ignored, so every row shares that layout.
 */
package com.cylero.news.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.brarebex.common.MyAdapter;
import com.example.cyleRoBao.PlaceOrder.R;
import com.cylero.news.model.ProductMostModel;
import com.cylero.news.utils.GlideUtils;
import com.cylero.news.utils.ImagUtils;
import com.cylero.news.utils.StrUtils;

public final class ProductMosMoretAdapter extends MyAdapter<ProductMostModel.RowsBean> {

    public ProductMosMoretAdapter(Context context) {
        super(context);
    }

    @Override
    public ProductMosMoretAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder();
    }

    final class ViewHolder extends MyAdapter.ViewHolder {

        @BindView(R.id.img_icon)
        ImageView img_icon;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_count)
        TextView tv_count;
        @BindView(R.id.tv_type)
        TextView tv_type;
        @BindView(R.id.tv_size)
        TextView tv_size;
        @BindView(R.id.tv_amount)
        TextView tv_amount;

        ViewHolder() {
            super(R.layout.item_product_most_more);
        }

        @Override
        public void onBindView(int position) {

            // ImagUtils.setProductImgUrl turns the stored image value into the URL that Glide
            // loads into img_icon.
            GlideUtils.load(getContext(), ImagUtils.setProductImgUrl(getItem(position).getProduct_image()),img_icon);
            tv_name.setText(getItem(position).getProduct_name());
            // num becomes the count of stores that chose the product, for example num 5 gives
            // "5家门店选择它".
            tv_count.setText(getItem(position).getNum()+"家门店选择它");
            tv_type.setText("型号:"+getItem(position).getProduct_code());
            tv_size.setText("规格:"+getItem(position).getProduct_size());
            // The price is passed through StrUtils.Format and prefixed with "¥:"; the other labels
            // are prefixed with "型号:" and "规格:".
            tv_amount.setText("¥:"+ StrUtils.Format(getItem(position).getProduct_price()));
        }
    }

}
