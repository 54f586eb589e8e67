/*
 * Collects the detail fields of one report and turns them into a key=value& query string by
 * extending the base query from DacParams.buildQuery. Callers fill the fields through the setters
 * or by assigning the public fields, then DacService.report or reportInBackground calls
 * buildQuery, so a value must be set before that call to be sent. Most string fields are appended
 * only when non-empty. The int and long fields and the strings PT, PP, Y1, Y2, D1, R and RL are
 * always passed to appendParam, which still drops null strings. The device fields Y1, Y2 and Y3
 * are read from Config and android.os.Build when the instance is constructed.
 */
package com.ixraren.common.data.dac;

import android.os.Build;
import android.text.TextUtils;

import com.ixraren.common.data.util.Config;

public final class DacDetailParams extends DacParams {
	
    private String fValue;
    private String gValue;
    private String hValue;
    private int iValue;
    public String jValue;
    private String kValue;
    public String ksValue;
    private long lValue;
    private int mValue;
    public int nValue;
    private int oValue;
    public int pValue;
    
    // 为true时S上报1
    public boolean stateFlag;
	
    public int qValue;
    
    // T、L1，非空且为"0"时S上报0
    public String tValue;
    
    // U、L2
    private int uValue;

    private int vValue;

    // W
    public int wType;

    public long w1Value;

    public String l3Value;
    
    private String vvid;

    private String ftValue;
    private String fnValue; 
    public String fmValue;
    public String pmValue;
    /**
     * ptValue and ppValue default to "0" and are appended without an emptiness check, so PT and PP
     * appear in every query unless set to null.
     */
    public String ptValue = "0";
    public String ppValue = "0";
    public String lhValue;
    public String f2Value;
    public String f1Value;
    public String g1Value;




    /**
     * Read from Config.deviceModel once, when this instance is constructed; Y1 is appended
     * unconditionally, so only a null here keeps it out of the query.
     */
    public String y1Value = Config.deviceModel;
    /**
     * Integer.toString(2) gives "2", so C2 is sent by default; setting it to null or "" removes
     * it.
     */
    public String c2Value = Integer.toString(2);
    /**
     * Y2：制造商|型号|设备名
     */
    public String y2Value = Build.MANUFACTURER+"|"+Build.MODEL+"|"+Build.DEVICE;
    
    /**
     * The SDK level is sent as Y3 through the long overload of appendParam, so it is present in
     * every query.
     */
    public int y3Value = Build.VERSION.SDK_INT;
    /**
     * With the default "0", D2 is left out of the query until this is set to "1" or "2".
     */
    public String d1Value = "0";
    /**
     * D2，仅在D1为"1"或"2"时上报
     */
    public String d2Value;
    // D3，为-1时不上报
    public int d3Value = -1;

    // UI
    public long uiId;

    public long l4Value;

    public long arValue;
    public long ad1Value;
    public long ad2Value;
    public long ulValue;
    
    public String pwValue;
    public String pkValue;
    public String pdValue;
    
    public String k1Value;
    public String d5Value;
    public String phValue;
    public String puValue;


	@Override
	protected final StringBuffer buildQuery() {
        DacDetailParams detailParams = this;
        // The base keys (Action through AC) are written first, so every detail key follows them in
        // the query.
        StringBuffer sb = super.buildQuery();

        if (!TextUtils.isEmpty(fValue)) {
            appendParam("F", fValue,sb);
        }
        if (!TextUtils.isEmpty(gValue)) {
            appendParam("G", gValue,sb);
        }
        if (!TextUtils.isEmpty(hValue)) {
            appendParam("H", hValue,sb);
        }
        appendParam("I", Integer.toString(iValue),sb);
        if (!TextUtils.isEmpty(jValue)) {
            appendParam("J", jValue,sb);
        }
        // K为空时上报-1
        if (!TextUtils.isEmpty(kValue)) appendParam("K", kValue,sb);
        else                            appendParam("K", "-1",sb); 
        if(!TextUtils.isEmpty(ksValue)){
        	appendParam("KS", ksValue,sb); 
        }
        // lValue goes through the long overload and is always sent; the same value also decides S
        // below.
        appendParam("L", lValue,sb);
        appendParam("M", Integer.toString(mValue),sb);
        appendParam("N", nValue + "",sb);
        appendParam("O", Integer.toString(oValue),sb);
        appendParam("P", pValue + "",sb);
        appendParam("Q", qValue + "",sb);
        // S：stateFlag为1，T为"0"时为0，L大于15时为2，其余为3
        int code = 3;
        if(detailParams.stateFlag){
        	code = 1;
        }else{
        	if(tValue == null || ! "0".equals(tValue)){
        		if(detailParams.lValue > 15){
            		code = 2;
            	}
        	}else{
        		code = 0;
        	}
        }
        appendParam("S", String.valueOf(code), sb);
        // tValue and uValue are sent twice, under T/U and again under L1/L2, and only when tValue
        // is non-empty; a uValue set without tValue never reaches the query.
        if (!TextUtils.isEmpty(tValue)) {
            appendParam("T", tValue,sb);
            appendParam("U", uValue + "",sb);
            appendParam("L1", tValue, sb);
            appendParam("L2", uValue+ "", sb);
        }
        if (!TextUtils.isEmpty(l3Value)) {
            appendParam("L3", l3Value,sb);
        }
        appendParam("V", Integer.toString(vValue),sb);
        appendParam("W", wType+ "",sb);
        appendParam("W1", w1Value,sb);
        if (!TextUtils.isEmpty(vvid)) {
            appendParam("VVID", vvid,sb);
        }
        if (!TextUtils.isEmpty(this.ftValue)) {
            appendParam("FT", ftValue,sb);
        }
        if (!TextUtils.isEmpty(this.fnValue)) {
            appendParam("FN", fnValue,sb);
        }
        if (!TextUtils.isEmpty(fmValue)) {
            appendParam("FM", fmValue,sb);
        }
        if (!TextUtils.isEmpty(pmValue)) {
            appendParam("PM", pmValue,sb);
        }
        appendParam("PT", ptValue,sb);
        appendParam("PP", ppValue,sb);
        if (!TextUtils.isEmpty(lhValue)) {
            appendParam("LH", lhValue,sb);
        }
        if (!TextUtils.isEmpty(f1Value)) {
            appendParam("F1", f1Value,sb);
        }
        if (!TextUtils.isEmpty(f2Value)) {
            appendParam("F2", f2Value,sb);
        }
        if (!TextUtils.isEmpty(g1Value)) {
            appendParam("G1", g1Value,sb);
        }
        // Y2 is always sent, built at construction as manufacturer|model|device.
        appendParam("Y2", y2Value,sb);
        if (!TextUtils.isEmpty(y5Value)) {
            appendParam("Y5", y5Value,sb);
        }
        if(!TextUtils.isEmpty(y7Value)){
        	appendParam("Y7", y7Value,sb);
        }
        if(!TextUtils.isEmpty(y8Value)){
        	appendParam("Y8", y8Value,sb);
        }
        if (!TextUtils.isEmpty(pwValue)) {
            appendParam("PW", pwValue,sb);
        }
        if (!TextUtils.isEmpty(pkValue)) {
            appendParam("PK", pkValue,sb);
        }
        if (!TextUtils.isEmpty(pdValue)) {
            appendParam("PD", pdValue,sb);
        }
        if (!TextUtils.isEmpty(pvValue)) {
            appendParam("PV", pvValue,sb);
        }
        // R and RL skip the emptiness check, so an empty string is still sent as a bare key such
        // as "R=&", and only null omits them.
        appendParam("R", rValue,sb);
        appendParam("RL", rlValue,sb);
        if (!TextUtils.isEmpty(r1Value)) {
            appendParam("R1", r1Value,sb);
        }
        if (!TextUtils.isEmpty(r2Value)) {
            appendParam("R2", r2Value,sb);
        }
        if (!TextUtils.isEmpty(r3Value)) {
            appendParam("R3", r3Value,sb);
        }
        if (!TextUtils.isEmpty(r4Value)) {
            appendParam("R4", r4Value,sb);
        }
        if (!TextUtils.isEmpty(w2Value)) {
            appendParam("W2", w2Value,sb);
        }
        if(!TextUtils.isEmpty(c2Value)){
        	appendParam("C2", c2Value,sb);
        }
        if (!TextUtils.isEmpty(kwValue)) {
            appendParam("KW", kwValue,sb);
        }
        if (!TextUtils.isEmpty(k1Value)) {
            appendParam("K1", k1Value,sb);
        }
        if (!TextUtils.isEmpty(d5Value)) {
            appendParam("D5", d5Value,sb);
        }
        if (!TextUtils.isEmpty(phValue)) {
            appendParam("PH", phValue,sb);
        }
        if (!TextUtils.isEmpty(puValue)) {
            appendParam("PU", puValue,sb);
        }
        appendParam("Y1", y1Value,sb);
        if(!TextUtils.isEmpty(c2Value)){
        	appendParam("C2", c2Value,sb);
        }
        appendParam("Y3", y3Value,sb);
        appendParam("D1", d1Value,sb);

        // Even when D1 qualifies, a null d2Value is dropped by appendParam, so D2 needs both
        // conditions.
        if ("1".equals(d1Value) || "2".equals(d1Value)) {
            appendParam("D2", d2Value,sb);
        }
        // Because -1 is the sentinel for "not set", a d3Value of -1 itself can never be reported.
        if (d3Value != -1) {
            appendParam("D3", d3Value + "",sb);
        }
        // These long fields are always sent, as 0 when never assigned.
        appendParam("UI", uiId,sb);
        appendParam("L4", l4Value,sb);
        appendParam("AR", arValue,sb);
        appendParam("AD1", ad1Value,sb);
        appendParam("AD2", ad2Value,sb);
        appendParam("UL", ulValue,sb);

        return sb;

    }

	/**
	 * The number is stored as its decimal string, which is never empty, so G is sent after any
	 * call to this setter, including setGValue(0).
	 */
	public final void setGValue(long gValue) {
		this.gValue = String.valueOf(gValue);
	}
	
	public final void setFValue(String fValue) {
		this.fValue = fValue;
	}

	public final void setMValue(int mValue) {
		this.mValue = mValue;
	}

	public final void setLValue(long lValue) {
		this.lValue = lValue;
	}

	public final void setHValue(String hValue) {
		this.hValue = hValue;
	}

	public final void setIValue(int iValue) {
		this.iValue = iValue;
	}

	/**
	 * Passing null or "" makes buildQuery send K as "-1".
	 */
	public final void setKValue(String kValue) {
		this.kValue = kValue;
	}

	public final void setOValue(int oValue) {
		this.oValue = oValue;
	}

	public final void setVvid(String vvid) {
		this.vvid = vvid;
	}

	/**
	 * uValue only reaches the query, as both U and L2, when tValue is non-empty.
	 */
	public final void setUValue(int uValue) {
		this.uValue = uValue;
	}

	public final void setFtValue(String ftValue) {
		this.ftValue = ftValue;
	}

	public final void setFnValue(String fnValue) {
		this.fnValue = fnValue;
	}
	
	/**
	 * Though declared after the methods, these are read by buildQuery; Y5, Y7, Y8, PV, R1 to R4,
	 * W2 and KW are sent only when non-empty.
	 */
	public String y5Value;
	public String y7Value;
	public String y8Value;
	
    public String pvValue;
    public String rValue;
    public String rlValue;
    public String r1Value;
    public String r2Value;
    public String r3Value;
    public String r4Value;
    public String w2Value;
    public String kwValue;
}
