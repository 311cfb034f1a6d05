package com.garrino.laizhuanba.repository.http.param;

/**
 * A request's form fields are the fields of its bean.
 */
public class BaseRequestBean {
}
