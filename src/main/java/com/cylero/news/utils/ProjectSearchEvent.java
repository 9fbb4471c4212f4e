/*
 * Both fields are final and are set once in the constructor, so an event cannot change after it is
 * posted.
 */
package com.cylero.news.utils;

/**
 * EventBus 事件：工程列表按类型和关键字重新查询
 */
public class ProjectSearchEvent {

    public final String type;
    public final String key;

    public ProjectSearchEvent(String type, String key) {
        this.type = type;
        this.key = key;
    }
}
