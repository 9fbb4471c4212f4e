/*
 * Wraps a list of rows; each row holds seven strings and implements Parcelable. A row can be
 * flattened into a Parcel and rebuilt field by field in the same order.
 */
package com.cylero.news.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class FhsqListModel {
    /**
     * Null until populated, since no member here assigns it.
     */
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean implements Parcelable {
        private String arr_man;
        private String arr_tel;
        private String arr_address;
        private String product_name;
        private String back_amount;
        private String product_image;
        private String code;

        public String getArr_man() {
            return arr_man;
        }

        public String getArr_tel() {
            return arr_tel;
        }

        public String getArr_address() {
            return arr_address;
        }

        public String getProduct_name() {
            return product_name;
        }

        public String getBack_amount() {
            return back_amount;
        }

        public String getProduct_image() {
            return product_image;
        }

        public String getCode() {
            return code;
        }

        /**
         * This is the only constructor, so a row is built only from a Parcel. Reads must follow
         * writeToParcel's order exactly; swapping arr_tel and arr_address here, for example, would
         * put each value into the other's field.
         */
        protected RowsBean(Parcel in) {
            arr_man = in.readString();
            arr_tel = in.readString();
            arr_address = in.readString();
            product_name = in.readString();
            back_amount = in.readString();
            product_image = in.readString();
            code = in.readString();
        }

        @Override
        public int describeContents() {
            // Zero means there are no file descriptors in the flattened form.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Adding a field means adding a write here and a matching read at the same position in
            // the Parcel constructor.
            dest.writeString(arr_man);
            dest.writeString(arr_tel);
            dest.writeString(arr_address);
            dest.writeString(product_name);
            dest.writeString(back_amount);
            dest.writeString(product_image);
            dest.writeString(code);
        }

        /**
         * Android finds this static field by name to unparcel rows and arrays of rows.
         */
        public static final Creator<RowsBean> CREATOR = new Creator<RowsBean>() {
            @Override
            public RowsBean createFromParcel(Parcel in) {
                return new RowsBean(in);
            }

            @Override
            public RowsBean[] newArray(int size) {
                return new RowsBean[size];
            }
        };
    }
}
