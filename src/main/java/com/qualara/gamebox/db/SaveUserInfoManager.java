/*
 * Stores and reads string entries in the private SharedPreferences file named data, passing every
 * key and value through Encrypt.encode on write and Encrypt.decode on read. One shared instance is
 * handed out by getInstance, which also reopens the preferences and a fresh editor from the given
 * context on each call. The instance methods therefore work on the file of the most recent
 * context.
 */
package com.qualara.gamebox.db;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.qualara.gamebox.util.Encrypt;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class SaveUserInfoManager {
    static private SaveUserInfoManager saveUserInfoUtil;
    static private Context context;
    static private SharedPreferences mySharedPreferences;
    static private SharedPreferences.Editor editor;

    private SaveUserInfoManager() {
    }

    public static SaveUserInfoManager getInstance(Context c) {
        context = c;
        if (saveUserInfoUtil == null) {
            saveUserInfoUtil = new SaveUserInfoManager();
        }
        initSharedPreferences(context);
        return saveUserInfoUtil;
    }

    private static void initSharedPreferences(Context context) {
        mySharedPreferences = context.getSharedPreferences("data",
                Activity.MODE_PRIVATE);
        editor = mySharedPreferences.edit();
    }

    /**
     * Remove and put are each committed synchronously on their own; the put alone would already
     * replace the old value under the same encoded key.
     */
    public void save(String name, String jsonStr) {
        editor.remove(Encrypt.encode(name)).commit();
        editor.putString(Encrypt.encode(name), Encrypt.encode(jsonStr)).commit();
    }

    //移除缓存
    public void remove(String name) {
        editor.remove(Encrypt.encode(name)).commit();
    }

    public String get(String name) {
        // A missing key yields the default empty string, which is returned without being decoded.
        String tmp = mySharedPreferences.getString(Encrypt.encode(name), "");
        if (!tmp.equals("")) {
            return Encrypt.decode(tmp);
        }else{
            return "";
        }
    }

    public Map<String, String> getAll() {
        Map<String, ?> tmp = mySharedPreferences.getAll();
        Map<String, String> res = new HashMap<String, String>();
        if (null != tmp && tmp.size() > 0) {
            Set<String> keys = tmp.keySet();
            for (String key : keys) {
                res.put(Encrypt.decode(key), Encrypt.decode((String) tmp.get(key)));
            }
        }
        return res;
    }

}
