package com.wuhenzhizao.sku.bean;

/** Stand-in for the wuhenzhizao sku library: one attribute (key) of a sku with its value. */
public class SkuAttribute {

    private final String key;
    private final String value;

    public SkuAttribute(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
