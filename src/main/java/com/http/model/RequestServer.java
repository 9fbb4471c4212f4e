package com.http.model;

import com.hjq.http.config.IRequestServer;

/**
 * 请求服务器配置（交给 EasyConfig；请求都经 OkGo 和 Retrofit 发出，没有什么调用它）
 */
public class RequestServer implements IRequestServer {
}
