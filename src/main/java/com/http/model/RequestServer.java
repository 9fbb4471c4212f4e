package com.http.model;

import com.cylero.news.app.URLinterface;
import com.hjq.http.config.IRequestServer;

/**
 * 请求服务器配置：主机为 URLinterface 的当前地址（未登录时为默认地址）
 */
public class RequestServer implements IRequestServer {

    @Override
    public String getHost() {
        return URLinterface.ISURL();
    }
}
