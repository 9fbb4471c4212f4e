package com.cylero.news.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarebex.common.MyAdapter;
import com.example.cyleRoBao.PlaceOrder.R;
import com.cylero.news.model.ProductMostModel;
import com.cylero.news.utils.GlideUtils;
import com.cylero.news.utils.ImagUtils;
import com.cylero.news.utils.StrUtils;

//首页终端热销产品
public final class ProductMostAdapter extends MyAdapter<ProductMostModel.RowsBean> {

    public ProductMostAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder();
    }

    final class ViewHolder extends MyAdapter<ProductMostModel.RowsBean>.ViewHolder {
        /**
         * These run after super inflates item_product_most, so findViewById sees the row's views.
         */
        ImageView img_icon = findViewById(R.id.img_icon);
        TextView tv_name = findViewById(R.id.tv_name);
        TextView tv_amount = findViewById(R.id.tv_amount);

        ViewHolder() {
            super(R.layout.item_product_most);
        }

        @Override
        public void onBindView(int position) {
            // The raw product_image is turned into a loadable URL by ImagUtils before Glide.
            GlideUtils.load(getContext(), ImagUtils.setProductImgUrl(getItem(position).getProduct_image()), img_icon);
            tv_name.setText(getItem(position).getProduct_name());
            // The price is formatted and prefixed with ¥.
            tv_amount.setText("¥" + StrUtils.Format(getItem(position).getProduct_price()));
        }
    }
}
