/*
 * Reuses XiaoshouPhFragment unchanged, except that its constructor sets sort to "num" instead of
 * "amount".
 */
package com.cylero.news.ui.fragment;

//首页销量排行: 按进货数量排序
public class XiaoliangPhFragment extends XiaoshouPhFragment {

    public XiaoliangPhFragment() {
        sort = "num";
    }

    public static XiaoliangPhFragment newInstance() {
        return new XiaoliangPhFragment();
    }
}
