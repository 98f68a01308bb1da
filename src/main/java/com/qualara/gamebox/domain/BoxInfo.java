/*
 * Plain holder for four string values, WANCMS_GAMEID, WANCMS_APPID, WANCMS_AGENT and APPKEY, each
 * with a getter and a setter. No value is checked or defaulted, so any field never set stays null.
 * The field names keep their upper-case form, so any name-based mapping must use these exact keys.
 */
package com.qualara.gamebox.domain;

public class BoxInfo {

    private String WANCMS_GAMEID;
    private String WANCMS_APPID;
    private String WANCMS_AGENT;
    private String APPKEY;

    public String getWANCMS_GAMEID() {
        return WANCMS_GAMEID;
    }

    public void setWANCMS_GAMEID(String WANCMS_GAMEID) {
        this.WANCMS_GAMEID = WANCMS_GAMEID;
    }

    public String getWANCMS_APPID() {
        return WANCMS_APPID;
    }

    public void setWANCMS_APPID(String WANCMS_APPID) {
        this.WANCMS_APPID = WANCMS_APPID;
    }

    public String getWANCMS_AGENT() {
        return WANCMS_AGENT;
    }

    public void setWANCMS_AGENT(String WANCMS_AGENT) {
        this.WANCMS_AGENT = WANCMS_AGENT;
    }

    public String getAPPKEY() {
        return APPKEY;
    }

    public void setAPPKEY(String APPKEY) {
        this.APPKEY = APPKEY;
    }
}
