/*
 * Immutable pair of strings fixed by the constructor; with no setters, a different tab needs a new
 * instance.
 */
package com.cylero.news.model.entity;

//年月: name 年, title 月
public class HomeTabBesn {
    private String name;
    private String title;

    public HomeTabBesn(String name, String title) {
        this.name = name;
        this.title = title;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }
}
