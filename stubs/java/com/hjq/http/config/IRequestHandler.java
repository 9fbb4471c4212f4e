package com.hjq.http.config;

import java.lang.reflect.Type;

import okhttp3.Response;

/** Stand-in for EasyHttp: turns a response into the requested type, and a failure into the exception reported. */
public interface IRequestHandler {

    Object requestSucceed(Response response, Type type) throws Exception;

    Exception requestFail(Exception e);
}
