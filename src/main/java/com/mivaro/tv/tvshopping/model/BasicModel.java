package com.mivaro.tv.tvshopping.model;

import java.io.Serializable;

/**
 * 所有请求实体类和响应实体类的基类
 *
 */
public class BasicModel implements Serializable {

}
