package com.wuhenzhizao.sku.bean;

import java.util.List;

/**
 * Stand-in for the wuhenzhizao sku library's product model, as the app parses it with Gson:
 * rows name the attributes (attr_id), totals are the skus (sku_value holds their values, comma
 * separated, in the order of rows).
 */
public class MoreTypeProductModel {

    private List<RowsBean> rows;
    private List<TotalsBean> totals;

    public List<RowsBean> getRows() {
        return rows;
    }

    public List<TotalsBean> getTotals() {
        return totals;
    }

    public static class RowsBean {
        private String attr_id;

        public String getAttr_id() {
            return attr_id;
        }
    }

    public static class TotalsBean {
        private String product_code;
        private String product_code2;
        private String product_name;
        private String product_image;
        private int pack_num;
        private double product_price;
        private String product_untl;
        private String isdecimal;
        private String product_size;
        private String pcs_dj;
        private String zdqdl;
        private String door_height;
        private String door_width;
        private String door_thickness;
        private String iszx;
        private String dzf;
        private String product_attr;
        private String isvisible;
        private String sku_value;
        private List<FitProductsBean> fit_products;
        private List<PricesBean> prices;

        public String getProduct_code() {
            return product_code;
        }

        public String getProduct_code2() {
            return product_code2;
        }

        public String getProduct_name() {
            return product_name;
        }

        public String getProduct_image() {
            return product_image;
        }

        public int getPack_num() {
            return pack_num;
        }

        public double getProduct_price() {
            return product_price;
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

        public String getIsvisible() {
            return isvisible;
        }

        public String getSku_value() {
            return sku_value;
        }

        public List<FitProductsBean> getFit_products() {
            return fit_products;
        }

        public List<PricesBean> getPrices() {
            return prices;
        }

        /** A group of add-on services; fit_type 强制 means one must be picked. */
        public static class FitProductsBean {
            private String fit_name;
            private String fit_type;
            private List<ProductsBean> products;

            public String getFit_name() {
                return fit_name;
            }

            public String getFit_type() {
                return fit_type;
            }

            public List<ProductsBean> getProducts() {
                return products;
            }

            public static class ProductsBean {
                private String fit_id;
                private String fit_num;
                private String fit_price;
                private String product_name;
                private String isalter;

                public String getFit_id() {
                    return fit_id;
                }

                public String getFit_num() {
                    return fit_num;
                }

                public void setFit_num(String fit_num) {
                    this.fit_num = fit_num;
                }

                public String getFit_price() {
                    return fit_price;
                }

                public String getProduct_name() {
                    return product_name;
                }

                public String getIsalter() {
                    return isalter;
                }
            }
        }

        /** A special price: its type and price. */
        public static class PricesBean {
            private String product_type;
            private String product_price;

            public String getProduct_type() {
                return product_type;
            }

            public String getProduct_price() {
                return product_price;
            }
        }
    }
}
