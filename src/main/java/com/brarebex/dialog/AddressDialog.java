/*
 * Province, city and district picker built on BaseDialog.Builder, shown at the bottom at full
 * width through BottomAnimStyle. The constructor parses the region JSON, lists the province names
 * in a MenuDialog.MenuAdapter, and tracks the current level through mLevel, mProvince and mCity.
 * An item click either descends into the clicked entry's "city" or "area" array or, at the third
 * level, dismisses and reports all three names. Tapping the path line restarts from provinces, and
 * the close view dismisses and reports a cancel.
 */
package com.brarebex.dialog;

import android.content.Context;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brarebex.common.BaseDialog;
import com.example.cyleRoBao.PlaceOrder.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

/**
 * 省市区选择对话框：依次选省、市、区，数据来自 res/raw/address_region.json
 */
public final class AddressDialog {

    public static final class Builder extends BaseDialog.Builder<Builder> {

        private OnListener mListener;
        private final TextView mTitleView;
        private final TextView mPathView;
        private final MenuDialog.MenuAdapter mAdapter;
        private final JSONArray mProvinces;
        /** 当前列出的那一级：省、市或区 */
        private JSONArray mLevel;
        private String mProvince;
        private String mCity;

        public Builder(Context context) {
            super(context);
            setContentView(R.layout.dialog_address);
            setAnimStyle(R.style.BottomAnimStyle);
            mTitleView = findViewById(R.id.tv_address_title);
            mPathView = findViewById(R.id.tv_address_path);
            // Parsed once per builder. Province objects are read for "name" and a "city" array,
            // and city objects for "name" and an "area" array.
            mProvinces = readRegions(context);
            mAdapter = new MenuDialog.MenuAdapter(context);
            mAdapter.setOnItemClickListener((recyclerView, itemView, position) -> onItemSelected(position));
            ((RecyclerView) findViewById(R.id.rv_address_list)).setAdapter(mAdapter);
            // 点已选路径重新从省份选起
            mPathView.setOnClickListener(v -> showLevel(mProvinces, null, null));
            findViewById(R.id.tv_address_close).setOnClickListener(v -> {
                dismiss();
                if (mListener != null) {
                    mListener.onCancel(getDialog());
                }
            });
            showLevel(mProvinces, null, null);
        }

        private static JSONArray readRegions(Context context) {
            try (Scanner scanner = new Scanner(context.getResources().openRawResource(R.raw.address_region), "UTF-8")) {
                // The \A delimiter matches only at the start of input, so next() returns the whole
                // stream as one string.
                return new JSONArray(scanner.useDelimiter("\\A").next());
            } catch (JSONException e) {
                // Malformed JSON becomes an unchecked exception, so the constructor fails instead
                // of showing a list.
                throw new IllegalStateException(e);
            }
        }

        private void showLevel(JSONArray level, String province, String city) {
            mLevel = level;
            mProvince = province;
            mCity = city;
            // Province "P" with city "C" shows "P C"; with only a province it shows "P", and at
            // province level it is empty.
            mPathView.setText(province == null ? "" : city == null ? province : province + " " + city);
            List<Object> names = new ArrayList<>();
            for (int i = 0; i < level.length(); i++) {
                Object item = level.opt(i);
                // Objects contribute their "name", and plain values are added as they are and
                // later read through String.valueOf.
                names.add(item instanceof JSONObject ? ((JSONObject) item).optString("name") : item);
            }
            mAdapter.setData(names);
        }

        private void onItemSelected(int position) {
            String name = String.valueOf(mAdapter.getItem(position));
            // A null province means provinces are listed, and a null city means cities are listed;
            // otherwise the clicked item is the district.
            if (mProvince == null) {
                // position indexes mLevel directly because the names were built from it in the
                // same order.
                showLevel(mLevel.optJSONObject(position).optJSONArray("city"), name, null);
            } else if (mCity == null) {
                showLevel(mLevel.optJSONObject(position).optJSONArray("area"), mProvince, name);
            } else {
                dismiss();
                if (mListener != null) {
                    mListener.onSelected(getDialog(), mProvince, mCity, name);
                }
            }
        }

        public Builder setTitle(CharSequence title) {
            mTitleView.setText(title);
            return this;
        }

        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }
    }

    /**
     * onCancel has an empty default, so a lambda can implement onSelected alone.
     */
    public interface OnListener {

        void onSelected(BaseDialog dialog, String province, String city, String area);

        default void onCancel(BaseDialog dialog) {
        }
    }
}
