package com.cylero.news.model.event;

//下拉刷新完毕
public class TabRefreshCompletedEvent {
}
