package com.mivaro.tv.tvshopping.model;

import com.mivaro.tv.tvshopping.model.request.General;

/**
 * 通用的请求对象: the "general" block of every request, under the name the callers in this
 * package use; its fields and accessors are those of request.General.
 */
public class GeneralReq extends General {

}
