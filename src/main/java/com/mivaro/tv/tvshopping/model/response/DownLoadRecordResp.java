package com.mivaro.tv.tvshopping.model.response;

import com.mivaro.tv.tvshopping.model.BasicResp;

/**
 * Adds no fields; it exists only so the download-record call has its own response type over
 * BasicResp.
 */
public class DownLoadRecordResp extends BasicResp {

}
