package com.cylero.news.model.bean;

//返利余额
public class CheckBalanceBean {
}
