/*
 * Pairs a list of rows keyed by agent_code with a totals list. Each totals entry carries back_num
 * and back_amount, the same two values every row carries.
 */
package com.cylero.news.model;

import java.util.List;

public class OrderPoolModel {
    private List<RowsBean> rows;
    /**
     * Totals arrive separately; nothing here sums rows or checks that they match the totals.
     */
    private List<TotalsBean> totals;

    public List<RowsBean> getRows() {
        return rows;
    }

    public List<TotalsBean> getTotals() {
        return totals;
    }

    public static class RowsBean {
        private String agent_name;
        private String domain_man;
        /**
         * Both counts and amounts are Strings, so adding rows up needs parsing first.
         */
        private String back_num;
        private String back_amount;
        private String agent_code;

        public String getAgent_name() {
            return agent_name;
        }

        public String getDomain_man() {
            return domain_man;
        }

        public String getBack_num() {
            return back_num;
        }

        public String getBack_amount() {
            return back_amount;
        }

        public String getAgent_code() {
            return agent_code;
        }
    }

    public static class TotalsBean {
        private String back_num;
        private String back_amount;

        public String getBack_num() {
            return back_num;
        }

        public String getBack_amount() {
            return back_amount;
        }
    }
}
