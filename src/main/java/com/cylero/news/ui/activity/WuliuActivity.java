/*
 * Loads a list of shipping records for a return code taken from the launching intent and, when a
 * row is tapped, fetches the tracking trace for that row's company code and shows it in a dialog.
 * initView reads "back_code" and wires the adapter with this activity as its click listener, and
 * initData calls getList, which posts the code, fills the adapter and moves the hint layout
 * between its loading, complete, empty and error states. A tap goes from onItemClick to getValue,
 * whose parsed response goes to checkNumberDialog, which renders the trace through the inner
 * wlRecyclerAdpter and wlViewHolder.
 */
package com.cylero.news.ui.activity;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.brarebex.action.StatusAction;
import com.brarebex.api.Api;
import com.brarebex.common.BaseAdapter;
import com.brarebex.common.MyActivity;
import com.brarebex.widget.HintLayout;
import com.example.cyleRoBao.PlaceOrder.R;
import com.cylero.news.app.URLinterface;
import com.cylero.news.model.WuliuBean;
import com.cylero.news.model.WuliuModel;
import com.cylero.news.ui.adapter.WuliuAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.util.List;

/**
 * Implements StatusAction through getHintLayout, so showLoading, showComplete, showEmpty and
 * showError act on mHintLayout, and implements BaseAdapter.OnItemClickListener to receive row taps
 * from wuliuAdapter.
 */
public class WuliuActivity extends MyActivity implements StatusAction, BaseAdapter.OnItemClickListener {

    @BindView(R.id.hl_status_hint)
    HintLayout mHintLayout;
    @BindView(R.id.rc_list)
    RecyclerView rc_list;
    WuliuAdapter wuliuAdapter;

    /**
     * Starts empty, but initView replaces it with the intent extra, which is null when the extra
     * is absent; getList sends whatever it holds.
     */
    String back_code = "";
    /**
     * Holds the latest trace dialog; the close icon's listener reads this field when clicked, and
     * each checkNumberDialog call replaces it.
     */
    Dialog clearDialog;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_wuliu;
    }

    @Override
    protected void initView() {
        // Must be set before getList posts it as the "back_code" parameter.
        back_code = getIntent().getStringExtra("back_code");
        wuliuAdapter = new WuliuAdapter(getActivity());
        rc_list.setLayoutManager(new LinearLayoutManager(getActivity()));
        wuliuAdapter.setOnItemClickListener(this);
        rc_list.setAdapter(wuliuAdapter);
    }

    @Override
    protected void initData() {
        getList();
    }

    /**
     * Shows the loading state, posts back_code and parses the body with gson into WuliuModel; on a
     * network error it shows the error view, whose retry action calls this method again.
     */
    private void getList(){
        showLoading();
        PostRequest<String> postRequest = OkGo.<String>post(URLinterface.getURL() + Api.GET_WULIU_LIST)
                .params("back_code", back_code);
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                WuliuModel data = gson.fromJson(response.body(), WuliuModel.class);
                // A null parse, which Gson returns for an empty body, only toasts and returns, so
                // the adapter keeps its previous rows.
                if (data == null){
                    toast("数据返回异常");
                    return;
                }
                // showComplete runs before the size check so that, for zero rows, showEmpty is
                // applied last and the empty state is what remains visible.
                wuliuAdapter.setData(data.getRows());
                showComplete();
                if (data.getRows().size() == 0){
                    showEmpty();
                }
            }
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Retrying re-enters getList, which shows loading again and posts the same
                // back_code.
                showError(v -> {
                    getList();
                });
            }
        });
    }

    /**
     * Posts the company code under the "expNo" key to the tracking API; onFinish hides the
     * progress dialog whether the request succeeds or fails, but only onSuccess opens the trace
     * dialog.
     */
    private void getValue(String company_code){
        showDialog();
        PostRequest<String> postRequest = OkGo.<String>post( URLinterface.MAINNO + URLinterface.KUDINIAO_WULIU_API)
                .params("expNo", company_code);
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // May be null for an empty body; checkNumberDialog handles that case by showing
                // the fallback text.
                WuliuBean wuliuBean = gson.fromJson(response.body(), WuliuBean.class);
                checkNumberDialog(wuliuBean);
            }
            @Override
            public void onFinish() {
                super.onFinish();
                hideDialog();
            }
        });
    }

    /**
     * Builds the trace dialog, picks between the trace list and a fallback message, sizes the
     * window relative to the screen and shows it.
     */
    private void checkNumberDialog(WuliuBean wuliuBean){
        View contentView = LayoutInflater.from(this).inflate(R.layout.item_dialog_wuliu, null);
        ImageView img_close = contentView.findViewById(R.id.img_close);
        RecyclerView rc_wuliu = contentView.findViewById(R.id.rc_wuliu);
        TextView tv_txt = contentView.findViewById(R.id.tv_txt);

        // The null check comes first so isSuccess and getTraces are never called on null; a failed
        // lookup or an empty trace list shows text saying the carrier is not connected to the
        // tracking system and suggesting a call to its hotline.
        if (wuliuBean == null || !wuliuBean.isSuccess() || wuliuBean.getTraces().size() == 0){
            rc_wuliu.setVisibility(View.GONE);
            tv_txt.setVisibility(View.VISIBLE);
            tv_txt.setText("您的订单指定的物流公司没有接入物流信息系统，无法" +
                    "查询到物流轨迹，您可以直接拨打物流热线查询轨迹。");
        }else {
            rc_wuliu.setVisibility(View.VISIBLE);
            tv_txt.setVisibility(View.GONE);
            rc_wuliu.setAdapter(new wlRecyclerAdpter(wuliuBean.getTraces()));
            // reverseLayout is true, so position 0 is drawn at the bottom and the last trace at
            // the top, which is where onBindViewHolder puts the current icon.
            rc_wuliu.setLayoutManager(new LinearLayoutManager(WuliuActivity.this, LinearLayoutManager.VERTICAL, true));
        }

        clearDialog = new Dialog(WuliuActivity.this, R.style.exit_dialog);
        clearDialog.setCancelable(true);
        LinearLayout.LayoutParams margin = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        clearDialog.setContentView(contentView, margin);
        Window window = clearDialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Example: on a 1080 x 2340 px screen the dialog becomes 864 px wide and 1404 px tall
        // after the int casts.
        double mWidth = getResources().getDisplayMetrics().widthPixels * 0.8;
        params.width =(int)mWidth;
        double mHeight = getResources().getDisplayMetrics().heightPixels * 0.6;
        params.height =(int)mHeight;
        // The attributes object is edited and then set back, which is what applies the new size to
        // the window.
        clearDialog.getWindow().setAttributes(params);

        img_close.setOnClickListener(v -> {
            clearDialog.dismiss();
        });

        clearDialog.show();
    }

    @Override
    public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
        // The position indexes the adapter's data directly, and that row's company code becomes
        // the tracking number for getValue.
        getValue(wuliuAdapter.getData().get(position).getCompany_code());
    }

    @Override
    public HintLayout getHintLayout() {
        return mHintLayout;
    }

    /**
     * Holds one trace row; callers must call setItem before refreshView, and the description view
     * is hidden for every row as soon as it is built.
     */
    class wlViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_txt, tv_time, tv_line, tv_desc;
        private ImageView img_icon_one, img_icon_current;
        private WuliuBean.TracesBean mModel;

        public wlViewHolder(View view) {
            super(view);
            tv_txt = view.findViewById(R.id.tv_txt);
            tv_time = view.findViewById(R.id.tv_time);
            tv_line = view.findViewById(R.id.tv_line);
            img_icon_one = view.findViewById(R.id.img_icon_one);
            img_icon_current = view.findViewById(R.id.img_icon_current);
            tv_desc = view.findViewById(R.id.tv_desc);
            tv_desc.setVisibility(View.GONE);
        }

        void setItem(WuliuBean.TracesBean item) {
            mModel = item;
        }

        /**
         * Reads mModel, so it throws if setItem was not called first.
         */
        void refreshView() {
            tv_txt.setText(mModel.getAcceptStation());
            tv_time.setText(mModel.getAcceptTime());
        }
    }

    public class wlRecyclerAdpter extends RecyclerView.Adapter<wlViewHolder> {
        private List<WuliuBean.TracesBean> mlist;

        public wlRecyclerAdpter(List<WuliuBean.TracesBean> list) {
            this.mlist = list;
        }

        @Override
        public wlViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflates with a null parent, so the root layout params from item_wuliu are not
            // applied against the RecyclerView.
            return new wlViewHolder(LayoutInflater.from(WuliuActivity.this).inflate(R.layout.item_wuliu, null));
        }

        @Override
        public void onBindViewHolder(wlViewHolder viewHolder, final int position) {
            viewHolder.setItem(mlist.get(position));
            viewHolder.refreshView();
            // The first trace hides its connector line; INVISIBLE keeps the line's space so the
            // rows stay aligned.
            if(position == 0){
                viewHolder.tv_line.setVisibility(View.INVISIBLE);
            }else{
                viewHolder.tv_line.setVisibility(View.VISIBLE);
            }
            // Only the last trace shows the current-state icon. With a single trace, position 0 is
            // both first and last, so it gets a hidden line and the current icon.
            if(position == (mlist.size() - 1)){
                viewHolder.img_icon_one.setVisibility(View.GONE);
                viewHolder.img_icon_current.setVisibility(View.VISIBLE);
            }else{
                viewHolder.img_icon_one.setVisibility(View.VISIBLE);
                viewHolder.img_icon_current.setVisibility(View.GONE);
            }
        }

        @Override
        public int getItemCount() {
            // Uses the list handed to the constructor, which checkNumberDialog has already checked
            // is non-empty.
            return mlist.size();
        }
    }
}
