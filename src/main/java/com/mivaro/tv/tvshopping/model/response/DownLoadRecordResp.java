package com.mivaro.tv.tvshopping.model.response;

/**
 * Adds no fields; it exists only so the download-record call has its own response type over
 * BasicResponse.
 */
public class DownLoadRecordResp extends BasicResponse {

}
