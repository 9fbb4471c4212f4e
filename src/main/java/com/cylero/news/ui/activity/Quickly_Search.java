package com.cylero.news.ui.activity;

/**
 * 关键字查询：与产品搜索同一界面，结果码 11103 带回 keyWord
 */
public class Quickly_Search extends SearchNewActivity {
}
