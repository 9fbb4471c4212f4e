/*
 * Holds a list of address rows. Each row carries five strings and can be flattened into a Parcel
 * and rebuilt, by writing and reading the strings in one fixed order.
 */
package com.cylero.news.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class AddressListModel {
    /**
     * Nothing in this class assigns rows, so getRows returns null until something fills it.
     */
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean implements Parcelable {
        private String jsr;
        private String jsrdh;
        private String shdzjc;
        private String shdz;
        private String dz_id;

        public String getJsr() {
            return jsr;
        }

        public String getJsrdh() {
            return jsrdh;
        }

        public String getShdzjc() {
            return shdzjc;
        }

        public String getShdz() {
            return shdz;
        }

        public String getDz_id() {
            return dz_id;
        }

        /**
         * Reads fields in the same order writeToParcel writes them; reordering either side would
         * shift every value into the wrong field.
         */
        protected RowsBean(Parcel in) {
            jsr = in.readString();
            jsrdh = in.readString();
            shdzjc = in.readString();
            shdz = in.readString();
            dz_id = in.readString();
        }

        @Override
        public int describeContents() {
            // Zero means the row holds no file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(jsr);
            dest.writeString(jsrdh);
            dest.writeString(shdzjc);
            dest.writeString(shdz);
            dest.writeString(dz_id);
        }

        /**
         * Android looks up this static field by name to rebuild rows from a Parcel; newArray only
         * allocates an array of the given length.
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
