/*
 * Holds rows of four order counts stored as ints, so a count missing from the filled object reads
 * as 0 rather than null.
 */
package com.brarebex.model;

import java.util.List;

//各状态订单数量
public class OrderNumModel {
    private List<RowsBean> rows;

    /**
     * The list itself can still be null or empty; only the counts inside a row default to 0.
     */
    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {
        private int wait_sh_num;//待审核
        private int wait_dfh_num;//待发货
        private int wait_yfh_num;//已发货
        private int qx_num;//已取消

        public int getWait_sh_num() {
            return wait_sh_num;
        }

        public int getWait_dfh_num() {
            return wait_dfh_num;
        }

        public int getWait_yfh_num() {
            return wait_yfh_num;
        }

        public int getQx_num() {
            return qx_num;
        }
    }
}
