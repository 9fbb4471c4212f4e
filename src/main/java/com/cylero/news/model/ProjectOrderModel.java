package com.cylero.news.model;

import java.util.List;

public class ProjectOrderModel {
    private List<RowsBean> rows;
    private List<TotalsBean> totals;

    public List<RowsBean> getRows() {
        return rows;
    }

    public List<TotalsBean> getTotals() {
        return totals;
    }

    public static class RowsBean {
        private String order_code;
        private String order_date;
        private String order_amount;

        public String getOrder_code() {
            return order_code;
        }

        public String getOrder_date() {
            return order_date;
        }

        public String getOrder_amount() {
            return order_amount;
        }
    }

    public static class TotalsBean {
        private String total_num;
        private String total_amount;

        public String getTotal_num() {
            return total_num;
        }

        public String getTotal_amount() {
            return total_amount;
        }
    }
}
