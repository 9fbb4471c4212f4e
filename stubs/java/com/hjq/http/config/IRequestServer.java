package com.hjq.http.config;

/** Stand-in for EasyHttp: the server handed to EasyConfig (nothing here calls one). */
public interface IRequestServer {
}
