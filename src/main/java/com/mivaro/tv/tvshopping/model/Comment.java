/*
 * One comment on a goods item, with ids, goods number, poster nickname and icon url, text, score,
 * post and update times, flags, sort value, operator and user id. Field and accessor names are
 * upper case as they stand, for example getCOMMENT.
 */
package com.mivaro.tv.tvshopping.model;

public class Comment {

    /**
     * Int fields keep 0 and String fields keep null unless a setter is called.
     */
    private int ID;

    private String GOODSNUMBER;

    private String NICKNAME;

    private String ICONURL;

    private String COMMENT;

    /**
     * Stored as an int with no range check here.
     */
    private int SCORE;

    /**
     * Both times are kept as raw strings and are never parsed here.
     */
    private String UPDATETIME;

    private String POSTTIME;

    private String IMPORTFLAG;

    /**
     * Only stored; no ordering is applied by this class.
     */
    private int SORT;

    private String OPERATOR;

    private String USERID;

    public String getCOMMENT() {
        return COMMENT;
    }

    public String getGOODSNUMBER() {
        return GOODSNUMBER;
    }

    public String getICONURL() {
        return ICONURL;
    }

    public int getID() {
        return ID;
    }

    public String getIMPORTFLAG() {
        return IMPORTFLAG;
    }

    public String getNICKNAME() {
        return NICKNAME;
    }

    public String getOPERATOR() {
        return OPERATOR;
    }

    public String getPOSTTIME() {
        return POSTTIME;
    }

    public int getSCORE() {
        return SCORE;
    }

    public int getSORT() {
        return SORT;
    }

    public String getUPDATETIME() {
        return UPDATETIME;
    }

    public String getUSERID() {
        return USERID;
    }

    /**
     * Each setter's parameter differs from its field only in the case of the first letter, so
     * plain assignment reaches the field without this.
     */
    public void setCOMMENT(String cOMMENT) {
        COMMENT = cOMMENT;
    }

    public void setGOODSNUMBER(String gOODSNUMBER) {
        GOODSNUMBER = gOODSNUMBER;
    }

    public void setICONURL(String iCONURL) {
        ICONURL = iCONURL;
    }

    public void setID(int iD) {
        ID = iD;
    }

    public void setIMPORTFLAG(String iMPORTFLAG) {
        IMPORTFLAG = iMPORTFLAG;
    }

    public void setNICKNAME(String nICKNAME) {
        NICKNAME = nICKNAME;
    }

    public void setOPERATOR(String oPERATOR) {
        OPERATOR = oPERATOR;
    }

    public void setPOSTTIME(String pOSTTIME) {
        POSTTIME = pOSTTIME;
    }

    public void setSCORE(int sCORE) {
        SCORE = sCORE;
    }

    public void setSORT(int sORT) {
        SORT = sORT;
    }

    public void setUPDATETIME(String uPDATETIME) {
        UPDATETIME = uPDATETIME;
    }

    public void setUSERID(String uSERID) {
        USERID = uSERID;
    }

}
