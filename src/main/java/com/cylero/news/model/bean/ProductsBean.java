/*
 * Holds one product record as plain fields and carries it between Android components by
 * implementing Parcelable. Of its 49 fields, four are doubles (product_price, type_sales,
 * type_agent, old_product_price) and the rest are strings. writeToParcel writes every field in one
 * fixed sequence, and the protected Parcel constructor, reached through CREATOR, reads them back
 * in that same sequence, so the two lists must always be edited together. A few getters turn null
 * into an empty string and a few setters return this for chaining, while the rest pass values
 * through unchanged. toString renders the object as JSON through Gson.
 */
package com.cylero.news.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

/**
 * Declaration order of the fields below has no effect on the Parcel layout; that layout is fixed
 * only by the explicit sequence of writes in writeToParcel and reads in the Parcel constructor.
 */
public class ProductsBean implements Parcelable {
    private String gas_type;
    private String gas_style;
    private String pcs_dj;
    private String isvisible;
    private String code;
    private String product_txm;
    private String product_image;
    private String product_info;
    /**
     * As a primitive double this defaults to 0.0 when never set, so an unset price and a price of
     * zero cannot be told apart, and Gson emits it as 0.0 instead of omitting it.
     */
    private double product_price;
    private String product_code;
    private String demo;
    private String colors;
    /**
     * Has two setters, one taking double and one taking int. Both store into this double, and it
     * is parcelled with writeDouble/readDouble.
     */
    private double type_sales;
    private String rand;
    private String xl_name;
    private String sizes;
    private String product_id;
    private String product_untl;
    private String series_name;
    private String iszx;
    private String product_md;
    private double type_agent;
    private String pack_num;
    private String types;
    private String product_size;
    private String zdqdl;
    private String product_num;
    private String product_color;
    private String product_name;
    private String pack_memo;
    private String pack_type;
    private String series_code;
    private String xl_code;
    private String price_type;
    private String product_memo;
    private String sku_value;
    private String spu_id;
    /**
     * Written last to the Parcel and read last in the Parcel constructor, so it is the current
     * tail of the parcel layout.
     */
    private double old_product_price;
    private String pfj;
    private String zxyh;
    private String isdecimal;
    private String configfieldname;
    private String colorfieldname;
    private String classfieldname;
    private String channel_name;
    private String product_syjx;

    /**
     * The three door sizes are kept as strings with plain accessors and no null handling, so their
     * getters can return null.
     */
    private String door_height;
    private String door_width;
    private String door_thickness;


    /**
     * Returns "" instead of null, so callers can call equals or length on the result without a
     * null check; for example, a bean built with the no-arg constructor gives "" here.
     */
    public String getZxyh() {
        return zxyh == null ? "" : zxyh;
    }

    /**
     * Returns this so setters can be chained, e.g. new
     * ProductsBean().setZxyh(a).setSpu_id(b).setOld_product_price(c). Only some setters in this
     * class do this; void setters end a chain.
     */
    public ProductsBean setZxyh(String zxyh) {
        this.zxyh = zxyh;
        return this;
    }

    /**
     * Same null-to-empty rule as getZxyh, though its setter below is void and cannot be chained.
     */
    public String getChannel_name() {
        return channel_name == null ? "" : channel_name;
    }

    public void setChannel_name(String channel_name) {
        this.channel_name = channel_name;
    }

    /**
     * Fluent like setZxyh, but getSku_value returns the raw field, so a null set here reads back
     * as null, not "".
     */
    public ProductsBean setSku_value(String sku_value) {
        this.sku_value = sku_value;
        return this;
    }

    public ProductsBean setSpu_id(String spu_id) {
        this.spu_id = spu_id;
        return this;
    }

    public ProductsBean setProduct_syjx(String product_syjx) {
        this.product_syjx = product_syjx;
        return this;
    }


    /**
     * Yields 0.0 when never set or when the parcel carried 0.0; there is no separate "absent"
     * marker.
     */
    public double getOld_product_price() {
        return old_product_price;
    }

    public ProductsBean setOld_product_price(double old_product_price) {
        this.old_product_price = old_product_price;
        return this;
    }

    /**
     * Unlike getZxyh and getChannel_name, this returns the field as is, so a missing value comes
     * back as null.
     */
    public String getPfj() {
        return pfj;
    }

    public void setPfj(String pfj) {
        this.pfj = pfj;
    }

    public String getDoor_height() {
        return door_height;
    }

    public void setDoor_height(String door_height) {
        this.door_height = door_height;
    }

    public String getDoor_width() {
        return door_width;
    }

    public void setDoor_width(String door_width) {
        this.door_width = door_width;
    }

    public String getDoor_thickness() {
        return door_thickness;
    }

    public void setDoor_thickness(String door_thickness) {
        this.door_thickness = door_thickness;
    }

    /**
     * Returns null when unset; the setter for this field returns this, but the getter does no null
     * conversion.
     */
    public String getProduct_syjx() {
        return product_syjx;
    }

    public String getSku_value() {
        return sku_value;
    }

    public String getSpu_id() {
        return spu_id;
    }

    /**
     * Overloads the int version further down. Java picks by argument type: setType_sales(3) calls
     * the int version and stores 3.0, while setType_sales(3.5) calls this one and stores 3.5. A
     * long argument also lands here by widening to double.
     */
    public void setType_sales(double type_sales) {
        this.type_sales = type_sales;
    }

    public String getIsdecimal() {
        return isdecimal;
    }

    public void setIsdecimal(String isdecimal) {
        this.isdecimal = isdecimal;
    }

    public String getConfigfieldname() {
        return configfieldname;
    }

    public void setConfigfieldname(String configfieldname) {
        this.configfieldname = configfieldname;
    }

    public String getColorfieldname() {
        return colorfieldname;
    }

    public void setColorfieldname(String colorfieldname) {
        this.colorfieldname = colorfieldname;
    }

    public String getClassfieldname() {
        return classfieldname;
    }

    public void setClassfieldname(String classfieldname) {
        this.classfieldname = classfieldname;
    }

    public String getGas_type() {
        return gas_type;
    }

    public void setGas_type(String gas_type) {
        this.gas_type = gas_type;
    }

    public String getGas_style() {
        return gas_style;
    }

    public void setGas_style(String gas_style) {
        this.gas_style = gas_style;
    }

    public String getPcs_dj() {
        return pcs_dj;
    }

    public void setPcs_dj(String pcs_dj) {
        this.pcs_dj = pcs_dj;
    }

    public String getIsvisible() {
        return isvisible;
    }

    public void setIsvisible(String isvisible) {
        this.isvisible = isvisible;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getProduct_txm() {
        return product_txm;
    }

    public void setProduct_txm(String product_txm) {
        this.product_txm = product_txm;
    }

    public String getProduct_image() {
        return product_image;
    }

    public void setProduct_image(String product_image) {
        this.product_image = product_image;
    }

    public String getProduct_info() {
        return product_info;
    }

    public void setProduct_info(String product_info) {
        this.product_info = product_info;
    }

    public double getProduct_price() {
        return product_price;
    }

    public void setProduct_price(double product_price) {
        this.product_price = product_price;
    }

    public String getProduct_code() {
        return product_code;
    }

    public void setProduct_code(String product_code) {
        this.product_code = product_code;
    }

    public String getDemo() {
        return demo;
    }

    public void setDemo(String demo) {
        this.demo = demo;
    }

    public String getColors() {
        return colors;
    }

    public void setColors(String colors) {
        this.colors = colors;
    }

    /**
     * Always returns a double regardless of which setter overload stored it.
     */
    public double getType_sales() {
        return type_sales;
    }

    /**
     * The int argument widens to double on assignment, so 7 is stored as 7.0. Values beyond the
     * int range must go through the double overload.
     */
    public void setType_sales(int type_sales) {
        this.type_sales = type_sales;
    }

    public String getRand() {
        return rand;
    }

    public void setRand(String rand) {
        this.rand = rand;
    }

    public String getXl_name() {
        return xl_name;
    }

    public void setXl_name(String xl_name) {
        this.xl_name = xl_name;
    }

    public String getSizes() {
        return sizes;
    }

    public void setSizes(String sizes) {
        this.sizes = sizes;
    }

    public String getProduct_id() {
        return product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public String getProduct_untl() {
        return product_untl;
    }

    public void setProduct_untl(String product_untl) {
        this.product_untl = product_untl;
    }

    public String getSeries_name() {
        return series_name;
    }

    public void setSeries_name(String series_name) {
        this.series_name = series_name;
    }

    public String getIszx() {
        return iszx;
    }

    public void setIszx(String iszx) {
        this.iszx = iszx;
    }

    public String getProduct_md() {
        return product_md;
    }

    public void setProduct_md(String product_md) {
        this.product_md = product_md;
    }

    public double getType_agent() {
        return type_agent;
    }

    public void setType_agent(double type_agent) {
        this.type_agent = type_agent;
    }

    public String getPack_num() {
        return pack_num;
    }

    public void setPack_num(String pack_num) {
        this.pack_num = pack_num;
    }

    public String getTypes() {
        return types;
    }

    public void setTypes(String types) {
        this.types = types;
    }

    public String getProduct_size() {
        return product_size;
    }

    public void setProduct_size(String product_size) {
        this.product_size = product_size;
    }

    public String getZdqdl() {
        return zdqdl;
    }

    public void setZdqdl(String zdqdl) {
        this.zdqdl = zdqdl;
    }

    public String getProduct_num() {
        return product_num;
    }

    public void setProduct_num(String product_num) {
        this.product_num = product_num;
    }

    public String getProduct_color() {
        return product_color;
    }

    public void setProduct_color(String product_color) {
        this.product_color = product_color;
    }

    public String getProduct_name() {
        return product_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public String getPack_memo() {
        return pack_memo;
    }

    public void setPack_memo(String pack_memo) {
        this.pack_memo = pack_memo;
    }

    public String getPack_type() {
        return pack_type;
    }

    public void setPack_type(String pack_type) {
        this.pack_type = pack_type;
    }

    public String getSeries_code() {
        return series_code;
    }

    public void setSeries_code(String series_code) {
        this.series_code = series_code;
    }

    public String getXl_code() {
        return xl_code;
    }

    public void setXl_code(String xl_code) {
        this.xl_code = xl_code;
    }

    public String getPrice_type() {
        return price_type;
    }

    public void setPrice_type(String price_type) {
        this.price_type = price_type;
    }

    public String getProduct_memo() {
        return product_memo;
    }

    public void setProduct_memo(String product_memo) {
        this.product_memo = product_memo;
    }

    @Override
    public String toString() {
        // Serialises the whole object with a fresh Gson instance on each call, so logging it
        // includes every field. Null strings are
        // omitted by Gson's default settings.
        return new Gson().toJson(this);
    }

    @Override
    public int describeContents() {
        // Zero tells Android the parcel holds no file descriptors; every value written is a string
        // or a double.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the values in a fixed sequence with no field names or tags; the reader matches
        // them purely by position. Parcel.writeString accepts null and readString returns null for
        // it, so null strings survive the round trip. The flags argument is not used.
        dest.writeString(this.gas_type);
        dest.writeString(this.gas_style);
        dest.writeString(this.pcs_dj);
        dest.writeString(this.isvisible);
        dest.writeString(this.code);
        dest.writeString(this.product_txm);
        dest.writeString(this.product_image);
        dest.writeString(this.product_info);
        // First double in the sequence, ninth value overall; the reader must call readDouble at
        // exactly this position.
        dest.writeDouble(this.product_price);
        dest.writeString(this.product_code);
        dest.writeString(this.demo);
        dest.writeString(this.colors);
        // Second double, thirteenth value; written as a double even when set through the int
        // overload.
        dest.writeDouble(this.type_sales);
        dest.writeString(this.rand);
        dest.writeString(this.xl_name);
        dest.writeString(this.sizes);
        dest.writeString(this.product_id);
        dest.writeString(this.product_untl);
        dest.writeString(this.series_name);
        dest.writeString(this.iszx);
        dest.writeString(this.product_md);
        // Third double in the sequence, matched by readDouble after product_md on the reading
        // side.
        dest.writeDouble(this.type_agent);
        dest.writeString(this.pack_num);
        dest.writeString(this.types);
        dest.writeString(this.product_size);
        dest.writeString(this.zdqdl);
        dest.writeString(this.product_num);
        dest.writeString(this.product_color);
        dest.writeString(this.product_name);
        dest.writeString(this.pack_memo);
        dest.writeString(this.pack_type);
        dest.writeString(this.series_code);
        dest.writeString(this.xl_code);
        dest.writeString(this.price_type);
        dest.writeString(this.product_memo);
        dest.writeString(this.sku_value);
        dest.writeString(this.spu_id);
        // The next seven values come after spu_id in the order configfieldname, colorfieldname,
        // classfieldname, isdecimal, then the three door sizes, which differs from the field
        // declaration order. The reader follows this write order, not the declarations.
        dest.writeString(this.configfieldname);
        dest.writeString(this.colorfieldname);
        dest.writeString(this.classfieldname);
        dest.writeString(this.isdecimal);
        dest.writeString(this.door_height);
        dest.writeString(this.door_width);
        dest.writeString(this.door_thickness);
        // pfj, zxyh and channel_name sit here after the door sizes; moving any of these lines
        // requires moving the matching readString in the Parcel constructor to the same position.
        dest.writeString(this.pfj);
        dest.writeString(this.zxyh);
        dest.writeString(this.channel_name);
        dest.writeString(this.product_syjx);
        // Current final value. A new field appended to the layout goes after this write and after
        // the matching readDouble at the end of the Parcel constructor.
        dest.writeDouble(this.old_product_price);
    }

    /**
     * Leaves every string null and every double 0.0. An explicit no-arg constructor is needed
     * because declaring the Parcel constructor removes Java's implicit default one.
     */
    public ProductsBean() {
    }

    /**
     * Rebuilds an instance from a Parcel, mirroring writeToParcel value for value. pfj, zxyh,
     * channel_name, product_syjx and old_product_price are written and read last.
     */
    protected ProductsBean(Parcel in) {
        // Reads in exactly the sequence writeToParcel wrote: 49 values, with readDouble at the
        // 9th, 13th, 22nd and 49th positions and readString everywhere else.
        this.gas_type = in.readString();
        this.gas_style = in.readString();
        this.pcs_dj = in.readString();
        this.isvisible = in.readString();
        this.code = in.readString();
        this.product_txm = in.readString();
        this.product_image = in.readString();
        this.product_info = in.readString();
        // The double fields use readDouble at the same positions where writeToParcel used
        // writeDouble. Reading one with readString would misalign everything after it.
        this.product_price = in.readDouble();
        this.product_code = in.readString();
        this.demo = in.readString();
        this.colors = in.readString();
        // Second readDouble, at the same position as the writeDouble for type_sales.
        this.type_sales = in.readDouble();
        this.rand = in.readString();
        this.xl_name = in.readString();
        this.sizes = in.readString();
        this.product_id = in.readString();
        this.product_untl = in.readString();
        this.series_name = in.readString();
        this.iszx = in.readString();
        this.product_md = in.readString();
        // Third readDouble, paired with the writeDouble for type_agent between product_md and
        // pack_num.
        this.type_agent = in.readDouble();
        this.pack_num = in.readString();
        this.types = in.readString();
        this.product_size = in.readString();
        this.zdqdl = in.readString();
        this.product_num = in.readString();
        this.product_color = in.readString();
        this.product_name = in.readString();
        this.pack_memo = in.readString();
        this.pack_type = in.readString();
        this.series_code = in.readString();
        this.xl_code = in.readString();
        this.price_type = in.readString();
        this.product_memo = in.readString();
        this.sku_value = in.readString();
        this.spu_id = in.readString();
        // configfieldname through isdecimal are read in the write order, not the declaration order
        // (where isdecimal comes first), so each value lands in the field it came from.
        this.configfieldname = in.readString();
        this.colorfieldname = in.readString();
        this.classfieldname = in.readString();
        this.isdecimal = in.readString();
        this.door_height = in.readString();
        this.door_width = in.readString();
        this.door_thickness = in.readString();
        this.pfj = in.readString();
        this.zxyh = in.readString();
        this.channel_name = in.readString();
        this.product_syjx = in.readString();
        // Last read; it consumes the trailing double so the parcel is fully read.
        this.old_product_price = in.readDouble();
    }

    /**
     * Android locates the Parcelable factory by reflection under the exact name CREATOR, so this
     * field must stay public, static, final and named so. Gson also skips it when serialising
     * because it is static.
     */
    public static final Parcelable.Creator<ProductsBean> CREATOR = new Parcelable.Creator<ProductsBean>() {
        @Override
        public ProductsBean createFromParcel(Parcel source) {
            // Delegates to the protected Parcel constructor, which holds all of the read logic.
            return new ProductsBean(source);
        }

        @Override
        public ProductsBean[] newArray(int size) {
            // Allocates an array of the requested length whose slots are all null; the framework
            // fills them afterwards.
            return new ProductsBean[size];
        }
    };
}
