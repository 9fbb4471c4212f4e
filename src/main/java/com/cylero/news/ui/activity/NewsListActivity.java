/*
 * Shows a list of messages for the current user. initData asks NewsPresenter, which gets this
 * activity as its NewListView, to fetch the list from a fixed query path plus a stored "DWDM"
 * value. onNewsList parses the JSON reply into a NewsModel and then shows either the empty-state
 * layout or a RecyclerAdpter over its rows. Each ViewHolder fills its text fields from one
 * RowsBean. For two specific message titles it also shows a link that opens WuliuTrackActivity
 * with that row's order code.
 */
package com.cylero.news.ui.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.cylero.news.app.URLinterface;
import com.cylero.news.model.NewsModel;
import com.cylero.news.ui.base.BaseActivity;
import com.cylero.news.ui.presenter.NewsPresenter;
import com.cylero.news.utils.StrUtils;
import com.cylero.news.view.NewListView;
import com.qd.testcodeobfuscation.R;

import java.util.List;

public class NewsListActivity extends BaseActivity<NewsPresenter> implements NewListView {

    @BindView(com.example.cyleRoBao.PlaceOrder.R.id.rc_list)
    RecyclerView rc_list;
    @BindView(R.style.Widget_AppCompat_NotificationActionContainer)
    ImageView back_about;
    @BindView(com.example.cyleRoBao.PlaceOrder.R.id.ll_null)
    LinearLayout ll_null;

    /**
     * Relative query path; initData prefixes it with URLinterface.URL to form the full request
     * address.
     */
    String url = "query?proname=JJ0369";
    /**
     * gson, newsModel and adpter are all replaced on every successful response, so only the latest
     * reply is kept.
     */
    Gson gson;
    NewsModel newsModel;
    RecyclerAdpter adpter;

    @Override
    protected NewsPresenter createPresenter() {
        // Passing this activity lets the presenter deliver results through onNewsList and onError.
        return new NewsPresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        return R.id.action_divider;
    }

    @Override
    public void initData() {
        // The request sends the stored user value under key "DWDM", read through StrUtils with
        // this activity as context.
        mPresenter.getNewsList(URLinterface.URL + url, StrUtils.getUserDataXX("DWDM", NewsListActivity.this));
    }

    @OnClick(com.qd.testcodeobfuscation.R.id.the_back)
    public void onViewClicked() {
        // Closes the list and returns to the previous screen.
        finish();
    }

    @Override
    public void onNewsList(String response) {
        gson = new Gson();
        // Assumes the body parses to a model whose rows list is non-null, because getRows().size()
        // is called directly.
        newsModel = gson.fromJson(response, NewsModel.class);
        // With zero rows only the empty-state layout is visible; otherwise only the list is
        // visible.
        if (newsModel.getRows().size() == 0) {
            ll_null.setVisibility(View.VISIBLE);
            rc_list.setVisibility(View.GONE);
        } else {
            ll_null.setVisibility(View.GONE);
            rc_list.setVisibility(View.VISIBLE);
            // A new adapter and layout manager are set for every non-empty response, replacing any
            // earlier ones.
            adpter = new RecyclerAdpter(newsModel.getRows());
            rc_list.setAdapter(adpter);
            rc_list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        }

    }

    @Override
    public void onError(String mes) {

    }

    /**
     * Keeps the list reference it is given, so the item count is whatever that list's size is when
     * it is asked.
     */
    public class RecyclerAdpter extends RecyclerView.Adapter<ViewHolder> {

        private List<NewsModel.RowsBean> mlist;

        public RecyclerAdpter(List<NewsModel.RowsBean> list) {
            this.mlist = list;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            ViewHolder holder = new ViewHolder(LayoutInflater.from(NewsListActivity.this).inflate(com.example.cyleRoBao.PlaceOrder.R.layout.item_newslist, null));
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
            // setItem must come before refreshView, since refreshView reads the stored model.
            viewHolder.setItem(mlist.get(i));
            viewHolder.refreshView();
        }

        @Override
        public int getItemCount() {

            return mlist.size();
        }
    }


    /**
     * RecyclerView.ViewHolder:
     * 作用：在RecyclerView缓存需要显示的item子view对象,保存了用于显示某项对应的view的相关数据。
     * 功能：避免每次都去加载布局，减少计算次数，提高运行效率。
     * 总结来说就是：为了避免重复创建view而进行的优化
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * Views are looked up once per holder and then reused for whichever row is bound to it.
         */
        TextView tv_txt, tv_date, tv_code, tv_title, tv_date2;
        RelativeLayout rl_lookxq;
        private NewsModel.RowsBean mModel;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_txt = (TextView) itemView.findViewById(com.example.cyleRoBao.PlaceOrder.R.id.tv_txt);
            tv_date = (TextView) itemView.findViewById(com.example.cyleRoBao.PlaceOrder.R.id.tv_date);
            tv_code = (TextView) itemView.findViewById(com.example.cyleRoBao.PlaceOrder.R.id.tv_code);
            tv_title = (TextView) itemView.findViewById(com.example.cyleRoBao.PlaceOrder.R.id.tv_title);
            tv_date2 = (TextView) itemView.findViewById(com.example.cyleRoBao.PlaceOrder.R.id.tv_date2);
            rl_lookxq = (RelativeLayout) itemView.findViewById(com.example.cyleRoBao.PlaceOrder.R.id.rl_lookxq);

            // The listener is attached once per holder but reads mModel at click time, so it
            // always acts on the row currently bound.
            rl_lookxq.setOnClickListener(clickedView -> {
                // Uses the same two titles as refreshView, so only rows that show the link can
                // open tracking.
                if (mModel.getMsgtitle().equals("订单发货") || mModel.getMsgtitle().equals("订单受理")) {
                    Intent intent = new Intent(NewsListActivity.this, WuliuTrackActivity.class);
                    // The tracking screen receives the row's order code under the key "back_code".
                    intent.putExtra("back_code", mModel.getOrder_code());
                    startActivity(intent);
                }
            });

        }

        void setItem(NewsModel.RowsBean model) {
            mModel = model;
        }

        void refreshView() {
            // tv_date and tv_date2 both show the same message date.
            tv_txt.setText(mModel.getMsgcontent());
            tv_date.setText(mModel.getMsgdate());
            tv_date2.setText(mModel.getMsgdate());
            tv_code.setText(mModel.getOrder_code());
            tv_title.setText(mModel.getMsgtitle());
            // equals is called on the title, so each row must have a non-null msgtitle.
            if (mModel.getMsgtitle().equals("订单发货") || mModel.getMsgtitle().equals("订单受理")) {
                rl_lookxq.setVisibility(View.VISIBLE);
            } else {
                rl_lookxq.setVisibility(View.GONE);
            }


        }
    }
}
