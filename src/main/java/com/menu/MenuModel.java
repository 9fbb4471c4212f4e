/*
 * Serializable holder for the menu response, so a whole menu or one row can travel in an Intent or
 * Bundle. RowsBean is the only class with a constructor that sets fields; the other fields have no
 * setters and stay null unless filled from outside.
 */
package com.menu;

import java.io.Serializable;
import java.util.List;

//首页菜单: rows 菜单项, totals 用户组信息
public class MenuModel implements Serializable {
    private List<RowsBean> rows;
    private List<TotalsBean> totals;

    /**
     * Returns the list as held, or null if it was never set.
     */
    public List<RowsBean> getRows() {
        return rows;
    }

    public List<TotalsBean> getTotals() {
        return totals;
    }

    public static class RowsBean implements Serializable {
        /**
         * id has no getter; only gnmc, gnid and img are exposed.
         */
        private String id;
        private String gnmc;//功能名称
        private String gnid;//功能id, StartWindow 按它打开页面
        private String img;//图标

        public RowsBean(String id, String gnmc, String gnid, String img) {
            this.id = id;
            this.gnmc = gnmc;
            this.gnid = gnid;
            this.img = img;
        }

        public String getGnmc() {
            return gnmc;
        }

        public String getGnid() {
            return gnid;
        }

        public String getImg() {
            return img;
        }
    }

    public static class TotalsBean implements Serializable {
        /**
         * Both fields are kept as plain strings with getters and no setters.
         */
        private String yhz;
        private String is_fq;

        public String getYhz() {
            return yhz;
        }

        public String getIs_fq() {
            return is_fq;
        }
    }
}
