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
