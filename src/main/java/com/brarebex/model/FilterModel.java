/*
 * An immutable name and value pair; both are fixed by the constructor and exposed only through
 * getters.
 */
package com.brarebex.model;

//筛选项
public class FilterModel {
    private String name;
    private String value;

    public FilterModel(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
