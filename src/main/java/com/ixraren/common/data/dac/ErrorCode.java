package com.ixraren.common.data.dac;

/**
 * DAC_S_ values are the S status written by DacPlayBackInfo. The 1xx values are a separate range
 * of play-info errors.
 */
public interface ErrorCode {

	/** unknown jump video url error.**/
	public static final int DAC_S_REQ_PLAY_FAIL = 0;
	/** the video url is succeed jump. **/
	public static final int DAC_S_SUCCESS = 1;
	public static final int DAC_S_REQ_DATA_TIMEOUT = 2;
	public static final int DAC_S_OTHER_ERROR = 3;
	public static final int ERROR_NO_PLAYINFO = 100;
	public static final int ERROR_NO_RESPONSE = 103;
	public static final int ERROR_PARSE_FAIL = 106;
	public static final int ERROR_NO_PLAYLINK = 107;
}
