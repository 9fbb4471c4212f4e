/*
 * Shows a store ranking for one month, chosen from a horizontal strip holding the current month
 * and the eleven before it. initView builds both lists. loadData asks for the newest month, and
 * each tap on a month asks again. The presenter answers through onCheckRankSuccess, which replaces
 * the ranking rows. The sort field travels unchanged into every request.
 */
package com.cylero.news.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.cyleRoBao.PlaceOrder.R;
import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.cylero.news.app.URLinterface;
import com.cylero.news.model.bean.CheckRankBean;
import com.cylero.news.model.entity.HomeTabBesn;
import com.cylero.news.ui.adapter.CheckRankAdpter;
import com.cylero.news.ui.adapter.OrderDateSetAdpter;
import com.cylero.news.ui.base.BaseFragment;
import com.cylero.news.ui.presenter.ICheckRankPresenter;
import com.cylero.news.utils.StrUtils;
import com.cylero.news.utils.TimeUtils;
import com.cylero.news.view.ICheckRankView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

//首页销售排行: 选一个月份, 按进货额排出门店名次; 回款、销量排行只换排序字段
public class XiaoshouPhFragment extends BaseFragment<ICheckRankPresenter> implements ICheckRankView {
    //门店排行
    static final String RANK_URL = "query?proname=JJ0651";
    /**
     * Read on every getRank call. A subclass constructor can overwrite it before any view or data
     * work, because this initializer runs before the subclass constructor body.
     */
    String sort = "amount";
    /**
     * Index 0 is the current month, and each later index is one month earlier. getRank reads the
     * year from getName and the month from getTitle.
     */
    List<HomeTabBesn> months = new ArrayList<>();
    List<CheckRankBean> list = new ArrayList<>();
    OrderDateSetAdpter dateAdpter;
    CheckRankAdpter rankAdpter;

    public static XiaoshouPhFragment newInstance() {
        return new XiaoshouPhFragment();
    }

    @Override
    protected ICheckRankPresenter createPresenter() {
        return new ICheckRankPresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_ph;
    }

    @Override
    public void initView(View rootView) {
        // 本月起往前 12 个月
        Calendar c = Calendar.getInstance();
        for (int i = 0; i < 12; i++) {
            // Calendar.MONTH counts from 0, hence the +1. Stepping back with add also rolls the
            // year, so from January the next entry is December of the year before.
            months.add(new HomeTabBesn(c.get(Calendar.YEAR) + "", (c.get(Calendar.MONTH) + 1) + ""));
            c.add(Calendar.MONTH, -1);
        }
        dateAdpter = new OrderDateSetAdpter(mActivity, months);
        // Marks and redraws the tapped month in the strip, then fetches that month's ranking.
        dateAdpter.setOnItemClickListener((adapter, view, position) -> {
            dateAdpter.jtpl(position);
            dateAdpter.notifyDataSetChanged();
            getRank(position);
        });
        RecyclerView rc_date = rootView.findViewById(R.id.rc_date);
        rc_date.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
        rc_date.setAdapter(dateAdpter);
        rankAdpter = new CheckRankAdpter(mActivity, list);
        RecyclerView rc_list = rootView.findViewById(R.id.rc_list);
        rc_list.setLayoutManager(new LinearLayoutManager(mActivity));
        rc_list.setAdapter(rankAdpter);
    }

    @Override
    protected void loadData() {
        // Position 0 is the current month. months must already be filled by initView, or get(0)
        // throws IndexOutOfBoundsException.
        getRank(0);
    }

    private void getRank(int position) {
        // parseInt would throw on non-numeric text, but initView writes only numbers into these
        // strings.
        int year = Integer.parseInt(months.get(position).getName());
        int month = Integer.parseInt(months.get(position).getTitle());
        // 区域经理只看自己的门店
        String domain_man = "";
        if (StrUtils.getUserDataXX("YHZ", mActivity).equals("区域经理")) {
            domain_man = StrUtils.getUserDataXX("XM", mActivity);
        }
        // Sends the encoded domain_man (empty for other users), the current sort, and the first
        // and last day of the chosen month from TimeUtils. The other two arguments are fixed.
        mPresenter.getCheckRank(URLinterface.URL + RANK_URL, "", StrUtils.textToUrlCode_one(domain_man), "1", sort,
                TimeUtils.getSupportBeginDayofMonth(year, month), TimeUtils.getSupportEndDayofMonth(year, month));
    }

    @Override
    public void onCheckRankSuccess(String result) {
        // Clears and refills the same list object handed to CheckRankAdpter in initView, then
        // notifies the adapter. A reply that is not a JSON object with a rows array fails during
        // parsing.
        list.clear();
        list.addAll(new Gson().fromJson(JsonParser.parseString(result).getAsJsonObject().get("rows"),
                new TypeToken<List<CheckRankBean>>() {
                }.getType()));
        rankAdpter.notifyDataSetChanged();
    }

    @Override
    public void onCheckSumSuccess(String result) {
    }

    @Override
    public void onCheckqyjlSuccess(String result) {
    }

    @Override
    public void onError(String error) {
    }
}
