/*
 * Binds each ShopBean into one shared row layout, showing its title, prices formatted to two
 * decimals, quantity, a size breakdown for measured goods, the product image and an icon for its
 * type. Listeners set through addOnClickListener and addOnClickDeleteListener fire from the row's
 * input area and delete button with the bound item. A long press stores that row's adapter
 * position in isSecletd and rebinds every row, so only that row shows its menu. The cancel button
 * resets the field to -1. Accounts whose stored "yhz" value is "员工" have their price views hidden.
 */
package com.cylero.news.ui.adapter;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.example.cyleRoBao.PlaceOrder.R;
import com.cylero.news.app.URLinterface;
import com.cylero.news.model.bean.ShopBean;
import com.cylero.news.utils.GlideUtils;
import com.cylero.news.utils.RxSPTool;
import com.cylero.news.utils.UIUtils;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.List;

public class ShopAdtper extends BaseQuickAdapter<ShopBean, BaseViewHolder> {
    private OnClickListener itemClickListener;
    private OnClickDeleteListener clickDeleteListener;
    /**
     * Holds -1 when no row's menu is open, otherwise the adapter position of the one row whose
     * ll_menu is shown. Each bind compares it with the holder's position, so any change needs
     * notifyDataSetChanged to reach rows already on screen.
     */
    private int isSecletd = -1;

    private Context mContext;

    public ShopAdtper(Context mContext, List<ShopBean> data) {
        super(data);
        this.mContext = mContext;
        // Every bean maps to type 100, so all rows use one layout, and the registerItemType call
        // below must use the same 100 or rows would have no layout.
        setMultiTypeDelegate(new MultiTypeDelegate<ShopBean>() {
            @Override
            protected int getItemType(ShopBean note) {
                return 100;
            }
        });
        getMultiTypeDelegate()
                .registerItemType(100, R.layout.jinhuodan_list_item);
    }

    public void addOnClickListener(OnClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void addOnClickDeleteListener(OnClickDeleteListener clickDeleteListener) {
        this.clickDeleteListener = clickDeleteListener;
    }

    /**
     * Only clears the selection and does not notify, so an open menu stays visible until the
     * caller refreshes the list.
     */
    public void setIsSecletd() {
        this.isSecletd = -1;
    }

    @Override
    protected void convert(BaseViewHolder helper, final ShopBean item) {
        // If building the combined title throws, the row falls back to the product info alone.
        try {
            helper.setText(R.id.shop_title, item.getProduct_info() + item.getBack_reason());
        } catch (Exception e) {
            helper.setText(R.id.shop_title, item.getProduct_info());
        }
        // The pattern "#0.00" always gives two decimals and at least one integer digit, so 12.5
        // shows as "12.50" and 0 shows as "0.00".
        DecimalFormat df = new DecimalFormat("#0.00");
        helper.setText(R.id.shop_sum_prict, "¥ " + df.format(item.getBack_amount()));
        double danjia = item.getProduct_price();
        helper.setText(R.id.tv_danjia2, item.getProduct_untl() + " X ¥" + df.format(danjia));
        helper.setText(R.id.tv_danjia, "¥" + df.format(danjia));
        // A "PCS" item with a non-empty cal_num is shown as a measured piece, length times count,
        // and the unit-times-price line is hidden. An empty cal_num falls through to the plain
        // display.
        if (item.getPcs_dj().equalsIgnoreCase("PCS") && !item.getCal_num().equals("")) {
            helper.setText(R.id.shop_prict, "(" + item.getProduct_mj() + "mm X " + item.getBack_num() + ")");
            helper.setText(R.id.tv_tiji, item.getCal_num() + "m  X");
            helper.setVisible(R.id.ll_dingzhi, true);
            helper.setVisible(R.id.tv_danjia2, false);
        } else if (item.getPcs_dj().equalsIgnoreCase("SQUARE") && !item.getCal_num().equals("")) {
            helper.setText(R.id.shop_prict, "(" + item.getProduct_mj() + "mm X " + item.getProduct_width() + "mm X " + item.getBack_num() + ")");
            helper.setText(R.id.tv_tiji, item.getCal_num() + "m²  X");
            helper.setVisible(R.id.ll_dingzhi, true);
            helper.setVisible(R.id.tv_danjia2, false);
        } else {
            helper.setVisible(R.id.tv_danjia2, true);
            // INVISIBLE keeps the space of the size block, so plain rows stay the same height as
            // measured ones.
            helper.getView(R.id.ll_dingzhi).setVisibility(View.INVISIBLE);
        }
        // This runs after the branches above, so for staff it overrides any visibility they set on
        // the two price views.
        if (RxSPTool.getString(mContext, "yhz").equals("员工")) {
            helper.setVisible(R.id.shop_sum_prict, false);
            helper.setVisible(R.id.tv_danjia2, false);
        }
        // NumberFormat uses the device locale, so large counts may get grouping separators, such
        // as 1,234 in an English locale.
        helper.setText(R.id.shop_number, "" + NumberFormat.getInstance().format(item.getBack_num()));
        // The count turns red when either check flag is "no". Otherwise it is set back to black,
        // which a recycled row needs.
        if (item.getIsRightNum().equals("no") || item.getIsRightZDQD().equals("no")) {
            helper.setTextColor(R.id.shop_number, UIUtils.getColor(R.color.mred));
        } else {
            helper.setTextColor(R.id.shop_number, UIUtils.getColor(com.hjq.base.R.color.black));
        }
        // Listeners are set again on every bind so that each one reports the item now in this row,
        // not the item the view held before.
        helper.getView(R.id.ll_input).setOnClickListener(v -> {
            if (itemClickListener != null) {
                itemClickListener.onClick(item);
            }
        });
        helper.getView(R.id.tv_delete).setOnClickListener(v -> {
            if (clickDeleteListener != null) {
                clickDeleteListener.onClick(item);
            }
        });
        helper.getView(R.id.tv_quxiao).setOnClickListener(v -> {
            isSecletd = -1;
            notifyDataSetChanged();
        });
        // Returns false, so the long press is not reported as consumed.
        helper.getView(R.id.shop_item).setOnLongClickListener( v -> {
            isSecletd = helper.getAdapterPosition();
            notifyDataSetChanged();
            return false;
        });
        // Rows other than the selected one use GONE, which removes the menu's space entirely.
        if (isSecletd == helper.getAdapterPosition()) {
            helper.getView(R.id.ll_menu).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.ll_menu).setVisibility(View.GONE);
        }
        // A path containing "http" is loaded as a full URL. Any other path is treated as a file
        // name under the server's product_photo folder.
        if (item.getProduct_image().contains("http")) {
            GlideUtils.load(mContext, item.getProduct_image(), helper.getView(R.id.shop_img));
        } else {
            GlideUtils.load(mContext, URLinterface.Image_URL + "salsa/product_photo/" + item.getProduct_image(), helper.getView(R.id.shop_img));
        }
        String back_type = item.getBack_type();
        // recycled rows may have hidden the type icon before
        helper.setVisible(R.id.shop_type_image, true);
        // Each known back_type gets its own icon, and "满就送" and "送龙骨" share one. Any other value
        // hides the icon.
        if (back_type.equals("代金券"))
            helper.setImageDrawable(R.id.shop_type_image, mContext.getResources().getDrawable(R.mipmap.voucher_icon));
        else if (back_type.equals("配套"))
            helper.setImageDrawable(R.id.shop_type_image, mContext.getResources().getDrawable(R.mipmap.mating_icon));
        else if (back_type.equals("满就送") || back_type.equals("送龙骨"))
            helper.setImageDrawable(R.id.shop_type_image, mContext.getResources().getDrawable(R.mipmap.give_icon));
        else if (back_type.equals("套餐"))
            helper.setImageDrawable(R.id.shop_type_image, mContext.getResources().getDrawable(R.mipmap.combo_icon));
        else {
            helper.setVisible(R.id.shop_type_image, false);
        }
    }

    /**
     * Receives the bean of the row whose input area was tapped.
     */
    public interface OnClickListener {
        void onClick(ShopBean bean);
    }

    /**
     * Receives the bean of the row whose delete button was tapped.
     */
    public interface OnClickDeleteListener {
        void onClick(ShopBean bean);
    }
}
