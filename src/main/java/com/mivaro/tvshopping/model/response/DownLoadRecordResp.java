package com.mivaro.tvshopping.model.response;

/**
 * 接口处理结果，空json
 */
public class DownLoadRecordResp extends BasicResponse {
}
