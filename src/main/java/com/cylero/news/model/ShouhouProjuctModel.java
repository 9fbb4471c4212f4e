/*
 * Defines only a Parcelable row of six product strings, with no list wrapper. Rows are written to
 * and rebuilt from a Parcel in one fixed field order.
 */
package com.cylero.news.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ShouhouProjuctModel {
    public static class RowsBean implements Parcelable {
        private String id;
        private String product_name;
        private String product_code;
        private String product_size;
        private String product_image;
        /**
         * product_num is text, so quantity math needs parsing; it is null if never set.
         */
        private String product_num;

        public String getId() {
            return id;
        }

        public String getProduct_name() {
            return product_name;
        }

        public String getProduct_code() {
            return product_code;
        }

        public String getProduct_size() {
            return product_size;
        }

        public String getProduct_image() {
            return product_image;
        }

        public String getProduct_num() {
            return product_num;
        }

        /**
         * This is the only constructor; reads must match writeToParcel's order, or each value
         * lands in a neighbouring field.
         */
        protected RowsBean(Parcel in) {
            id = in.readString();
            product_name = in.readString();
            product_code = in.readString();
            product_size = in.readString();
            product_image = in.readString();
            product_num = in.readString();
        }

        @Override
        public int describeContents() {
            // Zero means the flattened row contains no file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Any new field needs a write here and a read at the same position in the constructor
            // above.
            dest.writeString(id);
            dest.writeString(product_name);
            dest.writeString(product_code);
            dest.writeString(product_size);
            dest.writeString(product_image);
            dest.writeString(product_num);
        }

        /**
         * Android reads this static field by name to rebuild rows; newArray allocates a
         * null-filled array of the requested size.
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
