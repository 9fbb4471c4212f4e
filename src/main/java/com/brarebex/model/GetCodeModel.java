/*
 * Carries a list of product rows that can be passed as a Parcel. The outer model writes its rows
 * as a typed list and rebuilds them through RowsBean.CREATOR, while each RowsBean writes and reads
 * its eight string fields. The write order and the read order must match field for field, because
 * a Parcel stores no field names.
 */
package com.brarebex.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

//按条码查到的产品, 作为 "GetCodeModel" extra 传给安装和清洗页面
public class GetCodeModel implements Parcelable {
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean implements Parcelable {
        private String product_id;
        private String product_name;
        private String product_code;
        private String product_size;
        private String product_image;
        private String sequence_code;
        private String agent_name;
        private String fxs_agentcode;

        public String getProduct_id() {
            return product_id;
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

        public String getSequence_code() {
            return sequence_code;
        }

        public String getAgent_name() {
            return agent_name;
        }

        public String getFxs_agentcode() {
            return fxs_agentcode;
        }

        /**
         * Returns 0 because only strings are written and no file descriptors travel in the parcel.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // This order must mirror the protected constructor. For example, swapping product_name
            // and product_code here would read each value into the other's field.
            dest.writeString(this.product_id);
            dest.writeString(this.product_name);
            dest.writeString(this.product_code);
            dest.writeString(this.product_size);
            dest.writeString(this.product_image);
            dest.writeString(this.sequence_code);
            dest.writeString(this.agent_name);
            dest.writeString(this.fxs_agentcode);
        }

        protected RowsBean(Parcel in) {
            this.product_id = in.readString();
            this.product_name = in.readString();
            this.product_code = in.readString();
            this.product_size = in.readString();
            this.product_image = in.readString();
            this.sequence_code = in.readString();
            this.agent_name = in.readString();
            this.fxs_agentcode = in.readString();
        }

        /**
         * Android looks up this public static field named CREATOR to rebuild a RowsBean, including
         * each element of the outer typed list.
         */
        public static final Creator<RowsBean> CREATOR = new Creator<RowsBean>() {
            @Override
            public RowsBean createFromParcel(Parcel source) {
                return new RowsBean(source);
            }

            @Override
            public RowsBean[] newArray(int size) {
                return new RowsBean[size];
            }
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null rows list is written as a length of -1, and createTypedArrayList then returns
        // null, so null survives the round trip instead of becoming an empty list.
        dest.writeTypedList(this.rows);
    }

    protected GetCodeModel(Parcel in) {
        this.rows = in.createTypedArrayList(RowsBean.CREATOR);
    }

    /**
     * Rebuilds the model from a Parcel; newArray only allocates a null-filled array of the
     * requested size.
     */
    public static final Creator<GetCodeModel> CREATOR = new Creator<GetCodeModel>() {
        @Override
        public GetCodeModel createFromParcel(Parcel source) {
            return new GetCodeModel(source);
        }

        @Override
        public GetCodeModel[] newArray(int size) {
            return new GetCodeModel[size];
        }
    };
}
