package com.mivaro.tv.tvshopping.model;

/**
 * 身份验证接口Response (answer to VerifyAuthReq): only the code is read.
 */
public class VerifyAuthResp extends BasicResp {

}
