/*
 * Loads the tag list and shows one CheckBox per tag, with the tags in selectlist already ticked.
 * On confirm it joins the ticked tag codes into one comma-separated label_code, which is sent with
 * the order code through submit. The boxes are the only record of the choice, since onClick reads
 * them back from ll_tags; a confirm before the list has loaded finds no boxes and sends an empty
 * label_code.
 */
package com.cylero.news.ui.activity.gongcheng;

import android.graphics.Color;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.brarebex.api.Api;
import com.brarebex.common.MyActivity;
import com.example.cyleRoBao.PlaceOrder.R;
import com.cylero.news.app.URLinterface;
import com.cylero.news.model.TagModel;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 贴标签：列出可选的标签，工程已贴的（selectlist 的标签代码）先勾上；保存后工程的标签换成所勾选的，发 "添加标签"
 */
public class TagManageActivity extends MyActivity {

    LinearLayout ll_tags;
    String order_code = "";
    /**
     * Starts empty so contains still works when the caller passes no list.
     */
    List<String> selectlist = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tag_manage;
    }

    @Override
    protected void initView() {
        order_code = getIntent().getStringExtra("order_code");
        if (getIntent().getStringArrayListExtra("selectlist") != null) {
            selectlist = getIntent().getStringArrayListExtra("selectlist");
        }
        ll_tags = findViewById(R.id.ll_tags);
        findViewById(R.id.btn_ok).setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // The dialog is hidden in onFinish, which OkGo calls after both success and failure, so a
        // null or failed response still closes it.
        showDialog();
        OkGo.<String>post(URLinterface.getURL() + Api.GET_TAG_LIST).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                TagModel data = gson.fromJson(response.body(), TagModel.class);
                if (data == null) {
                    return;
                }
                // 每个标签一个勾选框，文字用标签的颜色，标签代码放在 tag 里
                for (TagModel.RowsBean row : data.getRows()) {
                    CheckBox box = new CheckBox(TagManageActivity.this);
                    box.setText(row.getLabel_title());
                    // Color.parseColor throws IllegalArgumentException for a color string it
                    // cannot parse.
                    box.setTextColor(Color.parseColor(row.getLabel_color()));
                    box.setTag(row.getLabel_code());
                    box.setChecked(selectlist.contains(row.getLabel_code()));
                    ll_tags.addView(box);
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hideDialog();
            }
        });
    }

    @Override
    public void onClick(View view) {
        // 所勾选的标签代码，以逗号分隔，如 "L01,L03"；一个不勾则去掉工程的全部标签
        StringBuilder label_code = new StringBuilder();
        for (int i = 0; i < ll_tags.getChildCount(); i++) {
            CheckBox box = (CheckBox) ll_tags.getChildAt(i);
            if (box.isChecked()) {
                // The comma goes only before the second and later codes, so the string never
                // starts or ends with one.
                label_code.append(label_code.length() == 0 ? "" : ",").append(box.getTag());
            }
        }
        submit("添加标签", Arrays.asList(OkGo.<String>post(URLinterface.getURL() + Api.SET_ORDER_TAG)
                .params("action", "update")
                .params("order_code", order_code)
                .params("label_code", label_code.toString())));
    }
}
