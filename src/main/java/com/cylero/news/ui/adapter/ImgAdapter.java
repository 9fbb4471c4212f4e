/*
 * onCreateViewHolder returns an anonymous MyAdapter ViewHolder on item_shouhou_img, and its
 * onBindView hands each path string to GlideUtils.
 */
package com.cylero.news.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.brarebex.common.MyAdapter;
import com.cylero.news.utils.GlideUtils;
import com.example.cyleRoBao.PlaceOrder.R;

/**
 * 已选图片（本地路径），每张带删除按钮 img_delete
 */
public final class ImgAdapter extends MyAdapter<String> {

    public ImgAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(R.layout.item_shouhou_img) {
            @Override
            public void onBindView(int position) {
                // The image view is looked up on every bind, because the anonymous holder keeps no
                // field for it.
                GlideUtils.load(getContext(), getItem(position), findViewById(R.id.img_icon));
            }
        };
    }
}
