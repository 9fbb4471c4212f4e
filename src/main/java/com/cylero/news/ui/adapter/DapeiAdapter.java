/*
 * Lists ProductsBean items, lets the user select at most one row and edit a row's quantity.
 * isSelected holds the chosen position or -1; tapping a row toggles it through setIsSelected, and
 * getSelected turns the choice into an "id,num" string for the caller. Tapping the quantity area
 * either shows a toast when the item's isalter value is "否" or opens a dialog whose OK button
 * writes the new quantity back into the data list. Each change calls notifyDataSetChanged so rows
 * rebind their background and quantity.
 */
package com.cylero.news.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.brarebex.common.BaseDialog;
import com.brarebex.common.MyAdapter;
import com.example.cyleRoBao.PlaceOrder.R;
import com.cylero.news.utils.StrUtils;
import com.wuhenzhizao.sku.bean.MoreTypeProductModel;

public final class DapeiAdapter extends MyAdapter<MoreTypeProductModel.TotalsBean.FitProductsBean.ProductsBean> {
    /**
     * -1 means nothing is selected; other values are positions in getData().
     */
    int isSelected = -1;
    public DapeiAdapter(Context context) {
        super(context);
    }

    public void setIsSelected(int isSelected) {
        // Tapping the row already selected clears the choice: with 3 selected, setIsSelected(3)
        // sets -1, while setIsSelected(5) sets 5.
        this.isSelected = isSelected == this.isSelected ? -1 : isSelected;
        notifyDataSetChanged();
    }

    public String getSelected() {
        if (isSelected == -1) {
            // The empty string tells the caller that nothing is selected.
            return "";
        } else {
            // Example: fit id "A1" and num "2" give "A1,2". The quantity is read from the data
            // list, so an edit made in the dialog is included; the stored position must still be
            // in range.
            return getData().get(isSelected).getFit_id() + "," + getData().get(isSelected).getFit_num();
        }

    }

    private final class ViewHolder extends MyAdapter.ViewHolder{

        private ViewHolder() {
            super(R.layout.item_dapei);
        }

        /**
         * Field initialisers run after the super constructor call returns, so these lookups happen
         * after super(R.layout.item_dapei).
         */
        TextView tv_name = (TextView) findViewById(R.id.tv_name);
        TextView tv_price = (TextView) findViewById(R.id.tv_price);
        LinearLayout ll_item = (LinearLayout) findViewById(R.id.ll_item);
        TextView tv_num = (TextView) findViewById(R.id.tv_num);
        LinearLayout ll_num = (LinearLayout) findViewById(R.id.ll_num);

        @Override
        public void onBindView(int position) {
            tv_name.setText(getItem(position).getProduct_name());
            tv_num.setText(getItem(position).getFit_num());
            tv_price.setText("¥" + StrUtils.Format(getItem(position).getFit_price()));
            // The listener is set again on every bind and captures position, so a recycled holder
            // acts on the row it currently shows.
            ll_num.setOnClickListener(v -> {
                // Any isalter value other than "否" allows editing.
                if (getItem(position).getIsalter().equals("否")) {
                    Toast.makeText(getContext(), "数量不支持修改", Toast.LENGTH_SHORT).show();
                } else {
                    new BaseDialog.Builder<BaseDialog.Builder<?>>(getContext())
                            .setContentView(R.layout.dialog_dapei_num)
                            .setAnimStyle(R.style.IOSAnimStyle)
                            .setCancelable(false)
                            .setText(R.id.et_num, getItem(position).getFit_num())
                            .setOnClickListener(R.id.img_close, (dialog, view1) ->
                                    dialog.dismiss())
                            .setOnClickListener(R.id.tv_ok, (dialog, view1) -> {
                                String num = ((EditText) dialog.findViewById(R.id.et_num)).getText().toString();
                                // An empty field keeps the current quantity instead of storing an
                                // empty string; any other text is stored as typed.
                                if (num.equals("")) {
                                    num = getItem(position).getFit_num();
                                }
                                // Writes into the list item itself, so getSelected later returns
                                // the edited number.
                                getData().get(position).setFit_num(num);
                                notifyDataSetChanged();
                                dialog.dismiss();
                            })
                            .show();
                }

            });
            // Both branches set a background so a recycled holder drops a stale highlight.
            if(isSelected==position){
                ll_item.setBackgroundResource(R.drawable.bk_dapei_ok);
            }else {
                ll_item.setBackgroundResource(R.drawable.bk_dapei_no);
            }
            // Goes through setIsSelected, so a second tap on the same row deselects it.
            itemView.setOnClickListener(v -> {
                setIsSelected(position);
            });
        }
    }

    @Override
    public DapeiAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DapeiAdapter.ViewHolder();
    }
}
