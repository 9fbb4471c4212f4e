package com.brarebex.model;

//筛选项
public class FilterModel {
    private String name;
    private String value;

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
