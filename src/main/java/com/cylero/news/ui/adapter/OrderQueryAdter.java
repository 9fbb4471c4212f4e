/*
 * Binds each order record into one row layout through BaseQuickAdapter's convert callback, which
 * fills the row from the bean and splits the product info string into a title and an image. The
 * multi-type delegate maps every item to the same type constant, so every row uses
 * payment_listview_item. Optional rows are shown or hidden with null and blank checks. Click
 * handlers are attached on each bind: the logistics row and the packing button start activities
 * keyed by the order's back_code, and the ll_azmd row hands the bean to a listener registered
 * beforehand through addOnClickListener_azmd.
 */
package com.cylero.news.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.example.cyleRoBao.PlaceOrder.R;
import com.cylero.news.app.URLinterface;
import com.cylero.news.model.bean.OrderQueryBean;
import com.cylero.news.ui.activity.WuliuTrackActivity;
import com.cylero.news.ui.activity.ZhuangxiangActivity;
import com.cylero.news.utils.GlideUtils;
import com.cylero.news.utils.StrUtils;

import java.text.NumberFormat;
import java.util.List;

public class OrderQueryAdter extends BaseQuickAdapter<OrderQueryBean, BaseViewHolder> {
    private static final int TYPE_LAYOUT = 100;
    private Context mContext;
    /**
     * Default-locale formatter for the item count, so grouping follows the device locale, for
     * example 1234 becomes "1,234" under an English locale.
     */
    NumberFormat nf = NumberFormat.getInstance();
    private OnClickListener itemClickListener;
    private OnClickListener itemClickListener_sub;
    private OnClickListener itemClickListener_azmd;
    public interface OnClickListener {
        void onClick(OrderQueryBean ss);
    }
    public interface itemClickListener_azmd {
        void onClick(OrderQueryBean ss);
    }

    /**
     * The context is kept for Glide loads and for starting activities from the click handlers
     * bound in convert.
     */
    public OrderQueryAdter(Context mContext, List<OrderQueryBean> data) {
        super(data);
        this.mContext = mContext;
        // Every bean returns TYPE_LAYOUT, so the registerItemType call below must use that same
        // constant or no layout is found for the rows.
        setMultiTypeDelegate(new MultiTypeDelegate<OrderQueryBean>() {
            @Override
            protected int getItemType(OrderQueryBean bean) {
                    return TYPE_LAYOUT;
            }
        });
        getMultiTypeDelegate().registerItemType(TYPE_LAYOUT, R.layout.payment_listview_item);
    }

    public void addOnClickListener(OnClickListener listener){
        this.itemClickListener=listener;
    }
    public void addOnClickListener_sub(OnClickListener listener){
        this.itemClickListener_sub=listener;
    }
    /**
     * Replaces any earlier listener; passing null turns the ll_azmd click into a no-op because the
     * handler checks for null.
     */
    public void addOnClickListener_azmd(OnClickListener listener){
        this.itemClickListener_azmd=listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderQueryBean bean) {
        helper.setText(R.id.payment_type, bean.getSts());
        /**商品图片和内容*/
        String textStr = bean.getProductinfo();
        // Spaces are stripped before splitting, title included, so "Desk Lamp || a.jpg" becomes
        // "DeskLamp||a.jpg" and splits into "DeskLamp" and "a.jpg".
        textStr = textStr == null ? null : textStr.replaceAll(" ", "");
        if (textStr != null) {
            try {
                if (!textStr.isEmpty() && !textStr.equals("")) {
                    // The split is on the literal "||" (escaped for the regex); with fewer than
                    // two parts neither title nor image is set here.
                    String[] tStrs = textStr.split("\\|\\|");
                    if (tStrs.length > 1) {
                        helper.setText(R.id.payment_title, tStrs[0]);
                        // An image is loaded only when the second part mentions .jpg or .png; a
                        // value containing "http" is used as is, otherwise "a.png" becomes
                        // Image_URL + "salsa/product_photo/a.png".
                        if (tStrs[1].indexOf(".jpg") != -1
                                || tStrs[1].indexOf(".png") != -1) {
                            if(tStrs[1].contains("http")){
                                GlideUtils.load(mContext, tStrs[1], (ImageView) helper.getView(R.id.payment_image));
                            }else {
                                GlideUtils.load(mContext, URLinterface.Image_URL + "salsa/product_photo/" + tStrs[1], (ImageView) helper.getView(R.id.payment_image));
                            }
                        }

                    }
                }
            } catch (Exception e) {
            }
        }
        // The count is wrapped in the "total N items" phrase, for example back_num 3 gives
        // "共计3件商品".
        helper.setText(R.id.payment_sum, "共计" +nf.format(bean.getBack_num())+ "件商品");
        helper.setText(R.id.payment_day, bean.getBack_date());
        helper.setText(R.id.tv_khjl, bean.getYwy());
        helper.setText(R.id.tv_shop_name, bean.getAgent_name());
        // Recipient name, phone and address are joined with single spaces; a null part shows as
        // the text "null" through string concatenation.
        helper.setText(R.id.tv_address, bean.getArr_man() + " " + bean.getArr_tel() + " " + bean.getArr_address());
        Log.i("chuishen11", "convert: "+bean.getAgent_name());
        // The logistics row is shown only when content is non-null and non-empty; its click
        // handler below is attached either way.
        if (bean.getContent() == null) {
            helper.setVisible(R.id.rl_wl, false);
        } else if (bean.getContent().equals("")) {
            helper.setVisible(R.id.rl_wl, false);
        } else {
            helper.setVisible(R.id.rl_wl, true);
            helper.setText(R.id.tv_wlinfo, bean.getContent());
        }

        // A null or blank server name hides the service-store row.
        if (bean.getServername() == null || bean.getServername().trim().equals("")){
            helper.setVisible(R.id.ll_azmd,false);
        }else {
            helper.setVisible(R.id.ll_azmd,true);
            helper.setText(R.id.tv_servername, bean.getServername());
        }
        /**实付款和应付款模块*/

        if (bean.getSts().equals("待审核")) {
            // Both branches show the same yf_amount; only the label and colour change, "待付款" for
            // status "待审核" and "实付款" for every other status.
            helper.setText(R.id.payment_sj,"待付款"+":"+ "¥"+ StrUtils.gs_Float(bean.getYf_amount()+""));
            helper.setTextColor(R.id.payment_sj,Color.parseColor("#00aa99"));
        }else {
            helper.setText(R.id.payment_sj,"实付款"+":"+ "¥"+ StrUtils.gs_Float(bean.getYf_amount()+""));
            helper.setTextColor(R.id.payment_sj,Color.parseColor("#ff5d5d"));
        }

        // Handlers are set again on every bind so that a recycled view captures the current bean;
        // the tracking screen receives back_code and the recipient phone as "sjhm".
        helper.getView(R.id.rl_wl).setOnClickListener(v -> {
            Intent intent = new Intent(mContext, WuliuTrackActivity.class);
            intent.putExtra("back_code", bean.getBack_code());
            intent.putExtra("sjhm", bean.getArr_tel());
            mContext.startActivity(intent);
        });

        helper.getView(R.id.payment_zxcx).setOnClickListener(v -> {
            Intent intent = new Intent(mContext, ZhuangxiangActivity.class);
            intent.putExtra("back_code", bean.getBack_code());
            mContext.startActivity(intent);
        });

        // The bean reaches the caller only if a listener was registered through
        // addOnClickListener_azmd.
        helper.getView(R.id.ll_azmd).setOnClickListener((v)->{
            if(itemClickListener_azmd!=null){
                itemClickListener_azmd.onClick(bean);
            }
        });

    }
}
