package com.cylero.news.model.bean;

//退货
public class CheckRetBean {
}
