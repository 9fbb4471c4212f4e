package com.wuhenzhizao.sku.bean;

import java.util.List;

/** Stand-in for the wuhenzhizao sku library: one sku of a product with the app's order data. */
public class Sku {

    private final String id;
    private final String product_code2;
    private final String product_name;
    private final String mainImage;
    private final int stockQuantity;
    private final double sellingPrice;
    private final String product_untl;
    private final String isdecimal;
    private final String product_size;
    private final String pcs_dj;
    private final String zdqdl;
    private final int pack_num;
    private final String door_height;
    private final String door_width;
    private final String door_thickness;
    private final String iszx;
    private final String dzf;
    private final String product_attr;
    private final List<MoreTypeProductModel.TotalsBean.FitProductsBean> fit_series;
    private final List<MoreTypeProductModel.TotalsBean.PricesBean> prices;
    private final List<SkuAttribute> attributes;

    public Sku(String id,
               String product_code2,
               String product_name,
               String mainImage,
               int stockQuantity,
               double sellingPrice,
               String product_untl,
               String isdecimal,
               String product_size,
               String pcs_dj,
               String zdqdl,
               int pack_num,
               String door_height,
               String door_width,
               String door_thickness,
               String iszx,
               String dzf,
               String product_attr,
               List<MoreTypeProductModel.TotalsBean.FitProductsBean> fit_series,
               List<MoreTypeProductModel.TotalsBean.PricesBean> prices,
               List<SkuAttribute> attributes) {
        this.id = id;
        this.product_code2 = product_code2;
        this.product_name = product_name;
        this.mainImage = mainImage;
        this.stockQuantity = stockQuantity;
        this.sellingPrice = sellingPrice;
        this.product_untl = product_untl;
        this.isdecimal = isdecimal;
        this.product_size = product_size;
        this.pcs_dj = pcs_dj;
        this.zdqdl = zdqdl;
        this.pack_num = pack_num;
        this.door_height = door_height;
        this.door_width = door_width;
        this.door_thickness = door_thickness;
        this.iszx = iszx;
        this.dzf = dzf;
        this.product_attr = product_attr;
        this.fit_series = fit_series;
        this.prices = prices;
        this.attributes = attributes;
    }

    public String getId() {
        return id;
    }

    public String getProduct_code2() {
        return product_code2;
    }

    public String getProduct_name() {
        return product_name;
    }

    public String getMainImage() {
        return mainImage;
    }

    public int getStockQuantity() {
        return stockQuantity;
    }

    public double getSellingPrice() {
        return sellingPrice;
    }

    public String getProduct_untl() {
        return product_untl;
    }

    public String getIsdecimal() {
        return isdecimal;
    }

    public String getProduct_size() {
        return product_size;
    }

    public String getPcs_dj() {
        return pcs_dj;
    }

    public String getZdqdl() {
        return zdqdl;
    }

    public int getPack_num() {
        return pack_num;
    }

    public String getDoor_height() {
        return door_height;
    }

    public String getDoor_width() {
        return door_width;
    }

    public String getDoor_thickness() {
        return door_thickness;
    }

    public String getIszx() {
        return iszx;
    }

    public String getDzf() {
        return dzf;
    }

    public String getProduct_attr() {
        return product_attr;
    }

    public List<MoreTypeProductModel.TotalsBean.FitProductsBean> getFit_series() {
        return fit_series;
    }

    public List<MoreTypeProductModel.TotalsBean.PricesBean> getPrices() {
        return prices;
    }

    public List<SkuAttribute> getAttributes() {
        return attributes;
    }
}
