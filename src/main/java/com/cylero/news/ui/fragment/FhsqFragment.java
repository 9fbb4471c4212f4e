/*
 * Lists the rows for one shipping-request state, which the type argument selects and which is sent
 * to the server as sh_sts. A hint layout switches between loading, empty, error and content around
 * a RecyclerView. initView reads the argument and builds the adapter, then initData starts
 * getList, and a successful reply is parsed by Gson into the adapter. The fragment stays
 * registered on the default EventBus from onCreate to onDestroy, so a matching string event
 * reloads the list while the view exists.
 */
package com.cylero.news.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brarebex.action.StatusAction;
import com.brarebex.common.MyAdapter;
import com.brarebex.common.MyFragment;
import com.brarebex.widget.HintLayout;
import com.cylero.news.app.URLinterface;
import com.cylero.news.model.FhsqListModel;
import com.cylero.news.ui.activity.FhsqPostedActivity;
import com.cylero.news.utils.GlideUtils;
import com.cylero.news.utils.StrUtils;
import com.example.cyleRoBao.PlaceOrder.R;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 发货申请的一页："F" 未申请，"T" 已申请；未申请的一行点开 FhsqPostedActivity 上传小票
 */
public class FhsqFragment extends MyFragment implements StatusAction {

    HintLayout hl_status_hint;
    String type;
    MyAdapter<FhsqListModel.RowsBean> adapter;

    public static FhsqFragment newInstance(String type) {
        FhsqFragment fragment = new FhsqFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_fhsq;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initView() {
        // The arguments are set only by newInstance; creating the fragment any other way leaves
        // getArguments() null and this line throws.
        type = getArguments().getString("type");
        // This relies on getView() already being non-null when initView runs.
        hl_status_hint = getView().findViewById(R.id.hl_status_hint);
        RecyclerView rc_list = getView().findViewById(R.id.rc_list);
        adapter = new MyAdapter<FhsqListModel.RowsBean>(getContext()) {
            @Override
            public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new ViewHolder(R.layout.item_fhsq) {
                    @Override
                    public void onBindView(int position) {
                        FhsqListModel.RowsBean row = getItem(position);
                        ((TextView) findViewById(R.id.tv_product_name)).setText(row.getProduct_name());
                        ((TextView) findViewById(R.id.tv_amount)).setText("¥" + StrUtils.Format(row.getBack_amount()));
                        ((TextView) findViewById(R.id.tv_name)).setText(row.getArr_man() + " " + row.getArr_tel() + " " + row.getArr_address());
                        GlideUtils.load(getContext(), row.getProduct_image(), findViewById(R.id.img_product));
                    }
                };
            }
        };
        // A click listener is attached only for the "F" list; rows in any other list get no
        // listener.
        if (type.equals("F")) {
            adapter.setOnItemClickListener((recyclerView, itemView, position) -> {
                Intent intent = new Intent(getActivity(), FhsqPostedActivity.class);
                // The whole row is put into the Intent, which compiles only if RowsBean is
                // Serializable or Parcelable.
                intent.putExtra("data", adapter.getItem(position));
                startActivity(intent);
            });
        }
        rc_list.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        getList();
    }

    private void getList() {
        // Every call, including retries from the error view and reloads from events, shows the
        // loading state first.
        showLoading();
        OkGo.<String>post(URLinterface.getURL() + "query?proname=JJ0519")
                .params("agent_code", StrUtils.getUserDataXX("DWDM", getContext()))
                .params("sh_sts", type)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Gson returns null for an empty body; that case shows the error view, and
                        // its retry calls getList again.
                        FhsqListModel model = new Gson().fromJson(response.body(), FhsqListModel.class);
                        if (model == null) {
                            showError(v -> getList());
                            return;
                        }
                        // The data is set before the size check, so an empty reply also clears the
                        // rows left from a previous load.
                        adapter.setData(model.getRows());
                        if (model.getRows().size() == 0) {
                            showEmpty();
                            return;
                        }
                        showComplete();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // A network or HTTP failure shows the same error view with a retry that
                        // repeats this request.
                        showError(v -> getList());
                    }
                });
    }

    @Subscribe
    public void onEvent(String str) {
        // FhsqPostedActivity 提交后两页都刷新
        if (str.equals("发货申请") && getView() != null) {
            getList();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering matches the register call in onCreate; without it the default EventBus
        // would keep a reference to this fragment.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public HintLayout getHintLayout() {
        return hl_status_hint;
    }
}
