/*
 * Lists selected part records as rows showing an image, a name, a model code, and a price line
 * with quantity and unit. Each bind loads the product image through GlideUtils. It shows the
 * img_ishx marker only for records whose isbx is 否. The holder's fields are filled by
 * OrderPeijianAdapter$ViewHolder_ViewBinding.
 */
package com.brarebex.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.brarebex.common.MyAdapter;
import com.brarebex.model.OrderPeijianModel;
import com.cylero.news.utils.GlideUtils;
import com.qd.testcodeobfuscation.R;

public final class OrderPeijianAdapter extends MyAdapter<OrderPeijianModel.RowsBean> {
    public OrderPeijianAdapter(Context context) {
        super(context);
    }

    @Override
    public OrderPeijianAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new OrderPeijianAdapter.ViewHolder();
    }

    final class ViewHolder extends MyAdapter.ViewHolder {
         @BindView(com.example.cyleRoBao.PlaceOrder.R.id.tv_name)   TextView tv_name;
         @BindView(com.example.cyleRoBao.PlaceOrder.R.id.tv_price)  TextView tv_price;
         @BindView(com.example.cyleRoBao.PlaceOrder.R.id.tv_code)  TextView tv_code;
         @BindView(com.example.cyleRoBao.PlaceOrder.R.id.img_icon)  ImageView img_icon;
         @BindView(R.style.Base_Widget_AppCompat_ButtonBar_AlertDialog)  Button btn_delete;
         @BindView(com.example.cyleRoBao.PlaceOrder.R.id.img_ishx)  ImageView img_ishx;
        ViewHolder() {
            super(com.example.cyleRoBao.PlaceOrder.R.layout.item_select_peijian);
        }
        @Override
        public void onBindView(int position) {
            // equals is called on the isbx value itself, so a null value there throws. Any text
            // other than 否 hides the marker with GONE, which also removes the space it took.
            if (getItem(position).getIsbx().equals("否")) {
                img_ishx.setVisibility(View.VISIBLE);
            }else {
                img_ishx.setVisibility(View.GONE);
            }
            GlideUtils.load(getContext(),getItem(position).getProduct_image(),img_icon);//加载图片
            tv_name.setText(getItem(position).getProduct_name());
            tv_code.setText("型号:"+getItem(position).getProduct_code());
            // The line is price, then a run of spaces, then X followed by count and unit; price
            // "12", num "3" and unit "pcs" give "12         X3pcs".
            tv_price.setText(getItem(position).getProduct_price()+"         X"+getItem(position).getProduct_num()+getItem(position).getProduct_untl());

        }
    }
}
