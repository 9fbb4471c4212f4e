package com.hjq.http.config;

/** Stand-in for EasyHttp: the request handler handed to EasyConfig (nothing here calls one). */
public interface IRequestHandler {
}
