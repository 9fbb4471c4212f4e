/*
 * Binds catalogue products into quick_stock_list_item rows through BaseQuickAdapter's convert
 * callback, with every item mapped to one type constant. convert fills name and price labels, and
 * shows or hides optional labels for channel, whole-box discount, applicable models, stock and
 * size. It loads the image from an absolute or relative path and masks the price when the stored
 * "yhz" value is "员工". Tapping the image opens ProductDetial with the product id and the bean
 * itself as extras.
 */
package com.cylero.news.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.example.cyleRoBao.PlaceOrder.R;
import com.cylero.news.app.URLinterface;
import com.cylero.news.model.bean.ProductsBean;
import com.cylero.news.ui.activity.ProductDetial;
import com.cylero.news.utils.GlideUtils;
import com.cylero.news.utils.RxSPTool;
import com.cylero.news.utils.StrUtils;

import java.util.List;

/**
 * @desc :产品
 */
public class ProductsAdpter extends BaseQuickAdapter<ProductsBean, BaseViewHolder> {
    private Context mContext;
    private static final int TYPE_LAYOUT = 100;


    public ProductsAdpter(Context mContext, List<ProductsBean> data) {
        super(data);
        this.mContext = mContext;
        setMultiTypeDelegate(new MultiTypeDelegate<ProductsBean>() {

            @Override
            protected int getItemType(ProductsBean bean) {

                return TYPE_LAYOUT;

            }
        });
        // Must register the same constant that getItemType returns for every bean, or rows find no
        // layout.
        getMultiTypeDelegate().registerItemType(TYPE_LAYOUT, R.layout.quick_stock_list_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductsBean bean) {

        helper.setText(R.id.title, bean.getProduct_name());
        //渠道型
        if (bean.getChannel_name().equals("")) {
            // An empty channel name hides the tag; otherwise the name is wrapped in parentheses,
            // for example "A" shows as "(A)".
            helper.setVisible(R.id.tv_qudao, false);
        } else {
            helper.setVisible(R.id.tv_qudao, true);
            helper.setText(R.id.tv_qudao, "(" + bean.getChannel_name() + ")");
        }
        //整箱优惠
        if (bean.getZxyh().equals("") || bean.getZxyh().equals("0")) {
            // zxyh values "" and "0" both hide the discount; "5" shows "整箱优惠" +
            // StrUtils.Format("5") + "元".
            helper.setVisible(R.id.tv_zxyh, false);
        } else {
            helper.setVisible(R.id.tv_zxyh, true);
            helper.setText(R.id.tv_zxyh, "整箱优惠" + StrUtils.Format(bean.getZxyh()) + "元");
        }

        // A null product_syjx makes trim throw, and the catch hides the label just like a blank
        // value does.
        try {
            if (bean.getProduct_syjx().trim().equals("")) {
                helper.setVisible(R.id.tv_syjx, false);
            }else {
                helper.setVisible(R.id.tv_syjx, true);
                helper.setText(R.id.tv_syjx, "适用机型:" + bean.getProduct_syjx());
            }
        }catch (Exception ex){
            helper.setVisible(R.id.tv_syjx, false);
        }
        // Both prices are formatted from their string forms; the original price is always struck
        // through but shown only when it is higher.
        helper.setText(R.id.pice, "¥ " + StrUtils.Format(bean.getProduct_price() + ""));
        helper.setText(R.id.yuanjia, "¥ " + StrUtils.Format(bean.getOld_product_price() + ""));
        ((TextView) helper.getView(R.id.yuanjia)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // Strict comparison: 80 against 100 shows the original price, while equal prices such as
        // 100 and 100 hide it.
        if (bean.getProduct_price() < bean.getOld_product_price()) {
            helper.setVisible(R.id.yuanjia, true);
        } else {
            helper.setVisible(R.id.yuanjia, false);
        }
        // The series "售后配件" labels the code "物料编码:"; every other series labels it "型号:".
        if (bean.getSeries_name().equals("售后配件")) {
            helper.setText(R.id.mode, "物料编码:" + bean.getProduct_code());
        } else {
            helper.setText(R.id.mode, "型号:" + bean.getProduct_code());
        }
        // Stock is shown only when iszx equals "是" exactly.
        if (bean.getIszx().equals("是")) {
            helper.setVisible(R.id.tv_number, true);
            helper.setText(R.id.tv_number, "库存：" + bean.getProduct_num());
        } else {
            helper.setVisible(R.id.tv_number, false);
        }

        // Size is hidden when null, empty, or the literal text "null".
        if (bean.getProduct_size() == null) {
            helper.setVisible(R.id.size, false);
        } else if (bean.getProduct_size().equals("null")) {
            helper.setVisible(R.id.size, false);
        } else if (bean.getProduct_size().equals("")) {
            helper.setVisible(R.id.size, false);
        } else {
            helper.setVisible(R.id.size, true);
            helper.setText(R.id.size, "规格:" + bean.getProduct_size());
        }

        // A value containing "http" is loaded as is; otherwise "a.png" becomes Image_URL +
        // "salsa/product_photo/a.png".
        if(bean.getProduct_image().contains("http")){
            GlideUtils.load(mContext, bean.getProduct_image(), (ImageView) helper.getView(R.id.img_vie_quick_1));
        }else {
            GlideUtils.load(mContext, URLinterface.Image_URL + "salsa/product_photo/" + bean.getProduct_image(), (ImageView) helper.getView(R.id.img_vie_quick_1));
        }
        // Runs after the price was set, so it overrides the price text; the struck-through
        // original price is not changed here.
        if (RxSPTool.getString(mContext, "yhz").equals("员工")) {
            helper.setText(R.id.pice, "¥--");
        }

        helper.getView(R.id.img_vie_quick_1).setOnClickListener(v -> {

            Intent intent = new Intent(mContext, ProductDetial.class);
            // The detail screen receives both the product id and the whole bean under
            // "ProductsBean".
            intent.putExtra("product_id", bean.getProduct_id());
            intent.putExtra("ProductsBean", bean);
            mContext.startActivity(intent);
        });
    }



    /**
     * Whole seconds since the epoch as a string, truncated by integer division, for example
     * 12345678 ms gives "12345".
     */
    public String getTime(){

        long time=System.currentTimeMillis()/1000;//获取系统时间的10位的时间戳
        return  String.valueOf(time);
    }


}
