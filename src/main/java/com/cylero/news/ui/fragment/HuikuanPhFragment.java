/*
 * Reuses XiaoshouPhFragment's ranking with its sort field set to hk_amount.
 */
package com.cylero.news.ui.fragment;

//首页回款排行: 按回款额排序
public class HuikuanPhFragment extends XiaoshouPhFragment {

    public HuikuanPhFragment() {
        sort = "hk_amount";
    }

    public static HuikuanPhFragment newInstance() {
        return new HuikuanPhFragment();
    }
}
