package com.hjq.http.config;

/** Stand-in for EasyHttp: the server the requests go to. */
public interface IRequestServer {

    String getHost();
}
