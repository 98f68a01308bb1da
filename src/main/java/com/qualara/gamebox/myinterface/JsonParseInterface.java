/*
 * Contract for objects that build a JSONObject from a Context, fill themselves from a JSONObject,
 * and return a string from getShotName.
 */
package com.qualara.gamebox.myinterface;

import android.content.Context;

import org.json.JSONObject;

public interface JsonParseInterface {
    JSONObject buildJson(Context context);

    String getShotName();

    void parseJson(JSONObject json);
}
