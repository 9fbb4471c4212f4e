/*
 * Holds a public rows list of EditionBean entries, each with one vercode.
 */
package com.cylero.news.model.entity;

import com.cylero.news.model.response.EditionBean;

import java.util.List;

//版本查询结果
public class EditionCodeBean {
    public List<EditionBean> rows;
}
