/*
 * Fills a ListView with bank rows, each row a map read by the keys "bank_image", "acc_code" and
 * "bank_name". getView inflates the row layout only when no recycled view is given, and keeps its
 * three child views in a holder stored as the view's tag, so later calls skip the findViewById
 * lookups. The list is held by reference, so changes the caller makes to it show once the adapter
 * is asked to redraw.
 */
package com.cylero.news.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.cyleRoBao.PlaceOrder.R;
import com.cylero.news.utils.GlideUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class CheckBankAdapter extends BaseAdapter{
    /**
     * Shared with the caller; getCount reads its size on each call.
     */
    private ArrayList<HashMap<String,String>> list_bank;
    Context mContext;
    public  CheckBankAdapter( Context context ,ArrayList<HashMap<String,String>> list){
        this.list_bank=list;
        this.mContext=context;
    }

    @Override
    public int getCount() {
        return list_bank.size();
    }
    class ViewHode{
        ImageView img;
        TextView name;
        TextView tv_acc_code;
    }

    @Override
    public Object getItem(int position) {
        // Row data is read straight from list_bank in getView, not through getItem.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHode viewHode;
        if (convertView == null) {
            viewHode = new ViewHode();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.chenckbank_listview_item, null);
            viewHode.img = (ImageView) convertView.findViewById(R.id.img_name);
            viewHode.name = (TextView) convertView.findViewById(R.id.tv_name);
            viewHode.tv_acc_code = (TextView) convertView.findViewById(R.id.tv_acc_code);
            // The tag is what the else branch casts back, so every convertView handed in must have
            // come from this method.
            convertView.setTag(viewHode);
        } else {
            viewHode = (ViewHode) convertView.getTag();
        }
        // A key missing from the row's map yields null, which is passed on as-is.
        GlideUtils.loadBankImg(mContext,list_bank.get(position).get("bank_image"),viewHode.img);
        viewHode.tv_acc_code.setText(list_bank.get(position).get("acc_code"));
        viewHode.name.setText(list_bank.get(position).get("bank_name"));
        return  convertView;
    }


}
