/*
 * Shows an order's logistics timeline, one row per entry with its time and description. Rows
 * titled "物流处理中" show the company in brackets and, when tapped, store that company's name and
 * phone and post its express brand and code to the tracking endpoint, with a wait dialog shown
 * during the request. The JSON reply is parsed into a WuliuBean, and checkNumberDialog then opens
 * a dialog with either the trace list in a nested RecyclerView or a fallback message built from
 * the stored name and phone. Those fields must be set before getWuliu runs, because the dialog
 * reads them when the reply arrives.
 */
package com.cylero.news.ui.adapter;

import android.app.Dialog;
import android.content.Context;
import android.text.Layout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.brarebex.common.BaseDialog;
import com.brarebex.common.MyAdapter;
import com.brarebex.dialog.WaitDialog;
import com.example.cyleRoBao.PlaceOrder.R;
import com.google.gson.Gson;
import com.cylero.news.app.URLinterface;
import com.cylero.news.model.OrderInfoModel;
import com.cylero.news.model.WuliuBean;
import com.cylero.news.utils.RxTextTool;
import com.cylero.news.utils.UIUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.List;

public final class WuliuChildAdapter extends MyAdapter<OrderInfoModel.RowsBean> {

    private BaseDialog mDialog;
    /**
     * Set by the row tap just before the query and read only by the fallback message, so the last
     * tapped row's values are the ones shown.
     */
    String wuliu_gongsi;
    String wuliu_phone;
    /**
     * Sent as the "sjhm" parameter of every tracking query.
     */
    String sjhm = "";

    public WuliuChildAdapter(Context context, String sjhm) {
        super(context);

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder();
    }

    final class ViewHolder extends MyAdapter<OrderInfoModel.RowsBean>.ViewHolder {
        @BindView(R.id.tv_time) TextView tv_time;
        @BindView(R.id.tv_desc) TextView tv_desc;

        ViewHolder() {
            super(R.layout.item_wuliu_child);
        }

        @Override
        public void onBindView(int position) {
            // Only this title gets the styled company prefix and the tap-to-track behavior. Other
            // rows show plain content and ignore taps.
            if (getItem(position).getTitle().equals("物流处理中")) {
                String com = "";
                // The bracketed company name is added only when the row has a company code.
                // Otherwise the prefix stays empty.
                if (!getItem(position).getCompany_code().equals(""))
                    com = "【" + getItem(position).getCompany() + "】";
                RxTextTool.getBuilder("")
                        .setBold()
                        .setAlign(Layout.Alignment.ALIGN_CENTER)
                        .append(com)
                        .setForegroundColor(UIUtils.getColor(R.color.status_color_greey))
                        .setUnderline()
                        .append(getItem(position).getContent())
                        .into(tv_desc);
            } else
                tv_desc.setText(getItem(position).getContent());
            tv_time.setText(getItem(position).getAdd_date());

            // The lambda captures the bound position and reads the item again when tapped.
            itemView.setOnClickListener(v -> {
                if (getItem(position).getTitle().equals("物流处理中")) {
                    wuliu_gongsi = getItem(position).getCompany();
                    wuliu_phone = getItem(position).getCompany_lxfs();
                    getWuliu(getItem(position).getExp_brand(), getItem(position).getCompany_code());
                }
            });
        }
    }

    private void getWuliu(String com, String num) {
        // The wait dialog is shown before posting, and onFinish hides it whether the request
        // succeeds or fails.
        showDialog("正在查询物流信息...");
        OkGo.<String>post(URLinterface.MAINNO + URLinterface.KUDINIAO_WULIU_API)
                .params("expCode", com)
                .params("expNo", num)
                .params("sjhm", sjhm)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Gson returns null for an empty body, which leads to the error toast
                        // instead of a dialog.
                        WuliuBean bean = new Gson().fromJson(response.body(), WuliuBean.class);
                        if (bean == null)
                            Toast.makeText(getContext(), "获取物流信息异常", Toast.LENGTH_SHORT).show();
                        else
                            checkNumberDialog(bean);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        hideDialog();
                    }
                });
    }

    private void checkNumberDialog(WuliuBean bean) {
        View v = LayoutInflater.from(getContext()).inflate(R.layout.item_dialog_wuliu, null);
        ImageView img_close = v.findViewById(R.id.img_close);
        RecyclerView rc_wuliu = v.findViewById(R.id.rc_wuliu);
        TextView tv_txt = v.findViewById(R.id.tv_txt);
        // The trace list appears only when the query succeeded and returned at least one trace.
        // Otherwise the text explains that the company is not connected and gives its phone line.
        if (bean.isSuccess() && bean.getTraces().size() != 0) {
            rc_wuliu.setVisibility(View.VISIBLE);
            tv_txt.setVisibility(View.GONE);
            wlRecyclerAdpter adpter = new wlRecyclerAdpter(bean.getTraces());
            rc_wuliu.setAdapter(adpter);
            rc_wuliu.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        } else {
            rc_wuliu.setVisibility(View.GONE);
            tv_txt.setVisibility(View.VISIBLE);
            tv_txt.setText("您的订单指定的" + wuliu_gongsi + "没有接入物流信息系统，无法查询到物流轨迹，您可以直接拨打" + wuliu_phone + "物流热线查询轨迹。");
        }

        Dialog dialog = new Dialog(getContext(), R.style.exit_dialog);
        dialog.setCancelable(true);
        dialog.setContentView(v, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        // The dialog takes 80% of the screen width and 60% of its height, for example 864 by 1152
        // pixels on a 1080 by 1920 screen.
        lp.width = (int) (getResources().getDisplayMetrics().widthPixels * 0.8); //设置宽度
        lp.height = (int) (getResources().getDisplayMetrics().heightPixels * 0.6);
        dialog.getWindow().setAttributes(lp);
        // The close icon dismisses the dialog, and because it is cancelable the back key or a tap
        // outside also closes it.
        img_close.setOnClickListener(v1 -> dialog.dismiss());
        dialog.show();

    }

    /** 显示等待框 */
    public void showDialog(String message) {
        // The dialog is built once, so its message stays the one passed on the first call and
        // later messages are ignored.
        if (mDialog == null) {
            mDialog = new WaitDialog.Builder(getContext())
                    .setMessage(message)
                    .setCancelable(false)
                    .create();
        }
        // The isShowing check keeps repeated queries from showing the same dialog twice.
        if (!mDialog.isShowing())
            mDialog.show();
    }

    /** 隐藏等待框 */
    public void hideDialog() {
        if (mDialog != null && mDialog.isShowing())
            mDialog.dismiss();
    }

    /**
     * Draws the traces in list order. Position 0 gets the current-position icon instead of the
     * normal dot, and the last row hides its connector line while keeping its space.
     */
    class wlRecyclerAdpter extends RecyclerView.Adapter<wlViewHolder> {
        private List<WuliuBean.TracesBean> mlist;

        public wlRecyclerAdpter(List<WuliuBean.TracesBean> mlist) {
            this.mlist = mlist;
        }

        @Override
        public wlViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.item_wuliu, null);
            return new wlViewHolder(view);
        }

        @Override
        public void onBindViewHolder(wlViewHolder wlViewHolder, int i) {
            wlViewHolder.setItem(mlist.get(i));
            wlViewHolder.refreshView();
            if (i == 0) {
                wlViewHolder.img_icon_one.setVisibility(View.GONE);
                wlViewHolder.img_icon_current.setVisibility(View.VISIBLE);
            } else {
                wlViewHolder.img_icon_one.setVisibility(View.VISIBLE);
                wlViewHolder.img_icon_current.setVisibility(View.GONE);
            }

            if (i == mlist.size() - 1) {
                wlViewHolder.tv_line.setVisibility(View.INVISIBLE);
            } else {
                wlViewHolder.tv_line.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public int getItemCount() {
            return mlist.size();
        }
    }

    /**
     * Caches the views of one trace row, and tv_desc is hidden once at creation because no trace
     * ever fills it.
     */
    class wlViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_txt;
        private TextView tv_time;
        private TextView tv_line;
        private TextView tv_desc;
        private ImageView img_icon_current;
        private ImageView img_icon_one;

        private WuliuBean.TracesBean mModel;

        public wlViewHolder(View itemView) {
            super(itemView);
            tv_txt = itemView.findViewById(R.id.tv_txt);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_line = itemView.findViewById(R.id.tv_line);
            img_icon_one = itemView.findViewById(R.id.img_icon_one);
            img_icon_current = itemView.findViewById(R.id.img_icon_current);
            tv_desc = itemView.findViewById(R.id.tv_desc);
            tv_desc.setVisibility(View.GONE);
        }

        /**
         * Must be called before refreshView, which reads mModel to fill the text and time.
         */
        void setItem(WuliuBean.TracesBean item) {
            mModel = item;
        }

        void refreshView() {
            tv_txt.setText(mModel.getAcceptStation());
            tv_time.setText(mModel.getAcceptTime());
        }
    }
}
