/*
 * Lists purchased product records with name, price, purchase date with order code, available
 * quantity and image, and filters them by name. setTxt stores the search text and redraws the
 * list. Each bind then hides rows whose product name does not contain that text, while blank or
 * whitespace-only text shows every row. Filtering works only through view visibility, so the data
 * and item count stay unchanged.
 */
package com.brarebex.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.brarebex.common.MyAdapter;
import com.brarebex.model.PeijianModel;
import com.cylero.news.utils.GlideUtils;
import com.qd.testcodeobfuscation.R;

public final class ProductAdapter extends MyAdapter<PeijianModel.RowsBean> {
    /**
     * Search text; it starts empty, so every row is visible until setTxt is called.
     */
    String CheckTxt="";
    public ProductAdapter(Context context) {
        super(context);
    }

    @Override
    public ProductAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ProductAdapter.ViewHolder();
    }

    public void setTxt(String txt) {
        this.CheckTxt = txt;
        notifyDataSetChanged();
    }

    final class ViewHolder extends MyAdapter.ViewHolder {
         @BindView(com.example.cyleRoBao.PlaceOrder.R.id.tv_name)   TextView tv_name;
         @BindView(com.example.cyleRoBao.PlaceOrder.R.id.tv_price)  TextView tv_price;
         @BindView(com.example.cyleRoBao.PlaceOrder.R.id.tv_date_orderid)  TextView tv_date_orderid;
         @BindView(com.example.cyleRoBao.PlaceOrder.R.id.tv_number)  TextView tv_number;
         @BindView(com.example.cyleRoBao.PlaceOrder.R.id.img_icon)  ImageView img_icon;
         @BindView(R.style.Base_V7_Widget_AppCompat_EditText)  TextView btn_add;
        ViewHolder() {
            super(com.example.cyleRoBao.PlaceOrder.R.layout.item_product_list);
        }
        @Override
        public void onBindView(int position) {

            tv_date_orderid.setText("购买日期："+getItem(position).getGm_date()+",订单编号:"+getItem(position).getBack_code());
            tv_number.setText("可用量:"+getItem(position).getNum());
            GlideUtils.load(getContext(),getItem(position).getProduct_image(),img_icon);//加载图片
            tv_name.setText(getItem(position).getProduct_name());
            tv_price.setText(getItem(position).getProduct_price());
            // trim applies only to the blank check. A search of " pump" still needs the leading
            // space in the name to match, and contains matches case-sensitively.
            if(CheckTxt.trim().equals("")) {
                itemView.setVisibility(View.VISIBLE);
            }else {
                if (getItem(position).getProduct_name().contains(CheckTxt)) {
                    itemView.setVisibility(View.VISIBLE);
                } else {
                    itemView.setVisibility(View.GONE);
                }
            }
        }
    }
}
