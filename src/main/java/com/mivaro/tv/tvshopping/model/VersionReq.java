package com.mivaro.tv.tvshopping.model;

/**
 * 版本更新请求
 * 
 * */
public class VersionReq extends BasicReq{
}
