/*
 * Loads a rows list for the agent code passed in the intent and lists it: initView sets the title
 * bar, with the back text from the "from" extra and finishing on a left click, and finds the
 * RecyclerView; initData asks ICheckRankPresenter for the data. Of the ICheckRankView callbacks,
 * only onCheckRankSuccess acts, parsing the rows array into CheckRankBean objects and setting a
 * new CheckRankAdpter.
 */
package com.cylero.news.ui.aclook;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cylero.news.app.URLinterface;
import com.cylero.news.model.bean.CheckRankBean;
import com.cylero.news.ui.adapter.CheckRankAdpter;
import com.cylero.news.ui.base.BaseActivity;
import com.cylero.news.ui.presenter.ICheckRankPresenter;
import com.cylero.news.utils.UIUtils;
import com.cylero.news.view.ICheckRankView;
import com.example.cyleRoBao.PlaceOrder.R;
import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;

import java.util.List;

/**
 * 门店档案详情：进货额、回款额
 */
public class MiArchivesDetialActivity extends BaseActivity<ICheckRankPresenter> implements ICheckRankView {
    /**
     * Set only in initView, so onCheckRankSuccess needs initView to have run.
     */
    private RecyclerView rc_list;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_finance_list;
    }

    @Override
    protected ICheckRankPresenter createPresenter() {
        return new ICheckRankPresenter(this);
    }

    @Override
    public void initView() {
        super.initView();
        TitleBar titleBar = findViewById(R.id.title_bar);
        titleBar.setTitle("档案详情");
        titleBar.setLeftTitle(getIntent().getStringExtra("from"));
        titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                finish();
            }
        });
        rc_list = findViewById(R.id.rc_list);
    }

    @Override
    public void initData() {
        super.initData();
        // Only agent_code varies; the remaining arguments are fixed empty strings and "1", whose
        // meaning lies in the presenter.
        mPresenter.getMiArchives(URLinterface.URL + URLinterface.urlMenDianDangAnXiangQing,
                getIntent().getStringExtra("agent_code"), "", "1", "", "", "");
    }

    @Override
    public void onCheckRankSuccess(String result) {
        // Reads the rows member of the top-level object; a body that is not an object makes
        // getAsJsonObject throw, and a missing rows yields a null list.
        List<CheckRankBean> rows = new Gson().fromJson(JsonParser.parseString(result).getAsJsonObject().get("rows"),
                new TypeToken<List<CheckRankBean>>() {
                }.getType());
        rc_list.setAdapter(new CheckRankAdpter(this, rows));
    }

    /**
     * The sum and qyjl callbacks do nothing on this screen.
     */
    @Override
    public void onCheckSumSuccess(String result) {
    }

    @Override
    public void onCheckqyjlSuccess(String result) {
    }

    @Override
    public void onError(String error) {
        UIUtils.showToast(error);
    }
}
