/*
 * Fills one page of records from a JSON answer. parseJson reads the two page counters by hand with
 * org.json, then hands the lists array to Gson, which maps each element onto a ListsBean by field
 * name. Until parseJson succeeds, the counters are 0 and lists is null.
 */
package com.qualara.gamebox.domain;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * One page of pay records, read from the "c" object of the server's answer.
 */
public class PayRecordsResult {

    private int now_page;
    private int total_page;
    private List<ListsBean> lists;

    /**
     * An answer without "c" (a failed query) throws, leaving the page empty.
     */
    public void parseJson(JSONObject jobj) throws JSONException {
        JSONObject c = jobj.getJSONObject("c");
        // Fields are set one after another, so a throw at total_page or at lists leaves now_page
        // already updated from this answer.
        now_page = c.getInt("now_page");
        total_page = c.getInt("total_page");
        // The array is turned back into text because Gson does not read org.json objects, and the
        // TypeToken keeps the List<ListsBean> element type that erasure would drop.
        lists = new Gson().fromJson(c.getJSONArray("lists").toString(), new TypeToken<List<ListsBean>>() {
        }.getType());
    }

    public int getNow_page() {
        return now_page;
    }

    public int getTotal_page() {
        return total_page;
    }

    public List<ListsBean> getLists() {
        return lists;
    }

    public static class ListsBean {

        private String name;
        private String time;
        private String money;

        public String getName() {
            return name;
        }

        public String getTime() {
            return time;
        }

        public String getMoney() {
            return money;
        }
    }
}
