/*
 * Holds the fields of a server reply and fills them from a JSONObject, with one parse method per
 * reply layout. Each method reads its own set of short keys into the shared public fields, so the
 * same key can land in different fields depending on which method is called. Any key that is
 * absent or JSON null becomes "" (code becomes "0" in parseLoginJson). Fields a method does not
 * read keep whatever an earlier call left in them.
 */
package com.qualara.gamebox.domain;

import android.content.Context;

import com.qualara.gamebox.myinterface.JsonParseInterface;

import org.json.JSONException;
import org.json.JSONObject;

public class ResultCode implements JsonParseInterface{
    public String code;
    public String msg;
    public String data;
    public String username, password, orderid,uid,nickname;
    public String url;

    public ResultCode() {

    }

    @Override
    public String getShotName() {
        return null;
    }

    @Override
    public void parseJson(JSONObject json) {

    }

    @Override
    public JSONObject buildJson(Context context) {
        return null;
    }

  /**
   * Reads "z", "b", "c" and "d" into code, username, password and msg; org.json's isNull is true
   * for both a missing key and an explicit null.
   */
  public void regJson(JSONObject json) {
        try {
            code = json.isNull("z") ? "" : json.getString("z");
            username = json.isNull("b") ? "" : json.getString("b");
            password = json.isNull("c") ? "" : json.getString("c");
            msg = json.isNull("d") ? "" : json.getString("d");
        } catch (JSONException e) {
            // A JSONException is only printed, so fields after the failing key keep their earlier
            // values and the caller is not told.
            e.printStackTrace();
        }
    }

    public void parseTTBJson(JSONObject json) {
        try {
            // Unlike the other parsers, "b" lands in orderid here rather than username or msg.
            orderid = json.isNull("b") ? "" : json.getString("b");
            msg = json.isNull("c") ? "" : json.getString("c");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void parseWXJson(JSONObject json) {
        try {
            code = json.isNull("code") ? "" : json.getString("code");
            data = json.isNull("data") ? "" : json.getString("data");
            msg = json.isNull("msg") ? "" : json.getString("msg");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void parseAlipayJson(JSONObject json) {
        try {
            // Same field mapping as parseGetMallJson except that code is read from "z" instead of
            // "a".
            code = json.isNull("z") ? "" : json.getString("z");
            msg = json.isNull("b") ? "" : json.getString("b");
            data = json.isNull("c") ? "" : json.getString("c");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void parseGetMallJson(JSONObject json) {
        try {
            code = json.isNull("a") ? "" : json.getString("a");
            msg = json.isNull("b") ? "" : json.getString("b");
            data = json.isNull("c") ? "" : json.getString("c");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void parseOrderidJson(JSONObject json) {
        try {
            // Only msg is refreshed; code and data keep earlier values.
            msg = json.isNull("b") ? "" : json.getString("b");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void parseLoginJson(JSONObject json) {

        try {
            // Defaults to "0" rather than "" when "z" is absent or null.
            code = json.isNull("z") ? "0" : json.getString("z");
            username = json.isNull("b") ? "" : json.getString("b");
            password = json.isNull("c") ? "" : json.getString("c");
            // The login message comes from "x", not from "b" or "d" as in the other parsers.
            msg = json.isNull("x") ? "" : json.getString("x");
            // The null check and the value both use "uid", so an absent "uid" yields "" and
            // nickname is still read.
            uid = json.isNull("uid") ? "" : json.getString("uid");
            nickname = json.isNull("r") ? "" : json.getString("r");

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}
