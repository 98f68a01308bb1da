/*
 * Builds the query parameters for H5 game-box server requests and passes them, with the caller's
 * callback, to OkHttpClientManager's asynchronous GET or POST helpers. A single instance, created
 * on first use, owns one LinkedHashMap. Each request method fills that map through chained put
 * calls and then hands it to getAsyn or postAsyn with an endpoint from HttpUrl. Most methods clear
 * the map first. requestSlideUrl and requestGameDetailServerUrl do not, so keys left by the
 * previous request are still in the map when those two send.
 */
package com.qualara.gamebox.ui.h5;

import com.qualara.gamebox.domain.AllGameResult;
import com.qualara.gamebox.domain.GameDetail;
import com.qualara.gamebox.domain.MessageNewsResult;
import com.qualara.gamebox.domain.NewServerResult;
import com.qualara.gamebox.domain.RecommendResult;
import com.qualara.gamebox.domain.SlideResult;
import com.qualara.gamebox.domain.SyGameResult;
import com.qualara.gamebox.network.HttpUrl;
import com.qualara.gamebox.network.OkHttpClientManager;
import com.qualara.gamebox.util.APPUtil;
import com.qualara.gamebox.util.MyApplication;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * H5网络请求帮助类
 */
public class NetWork {

    /**
     * The one shared instance, created by the first getInstance call and returned to every later
     * caller.
     */
    private static NetWork netWork;
    /**
     * The parameter map that every request reuses. LinkedHashMap keeps keys in the order they were
     * put, and putting an existing key replaces its value in place.
     */
    private LinkedHashMap params;
    private String picUrl;

    private NetWork() {
    }

    /**
     * Creates the instance only when the field is still null, so every caller gets the same object
     * and the same parameter map.
     */
    public static NetWork getInstance() {
        if (netWork == null) {
            netWork = new NetWork();
        }
        return netWork;
    }

    /**
     * 获取参数
     *
     * @return
     */
    private Map getParams() {

        // The map is created lazily on first access and kept afterwards; later calls return the
        // same object.
        if (params == null) {
            params = new LinkedHashMap();
        }
        return params;
    }

    /**
     * 添加参数
     *
     * @param key
     * @param value
     * @return
     */
    private NetWork put(String key, String value) {
        // Returns this so that request methods can chain several puts in one expression.
        getParams().put(key, value);
        return this;
    }

    /**
     * 添加参数
     *
     * @param key
     * @param value
     * @return
     */
    private NetWork put(String key, int value) {
        // Stores the int as its decimal string, so every value in the map is a String; for
        // example, put("pagecode", 3) stores "3".
        getParams().put(key, String.valueOf(value));
        return this;
    }

    /**
     * 加载全部游戏的数据
     *
     * @param edition  版本，"2"为H5游戏
     * @param pagecode 页码
     * @param imei     设备id
     * @param id       游戏类型id
     * @param callback
     */
    public void requestAllGameMessage(String edition, int pagecode, String imei, String id,
                                      OkHttpClientManager.ResultCallback<AllGameResult> callback) {
        // Clearing first stops keys from an earlier request, such as cpsId or pktype, from being
        // sent with this one.
        getParams().clear();
        put("pagecode", String.valueOf(pagecode))
                .put("imei", imei)
                .put("type", "android")
                .put("edition", edition)
                .put("gametype", id);
        // Edition "2" selects the H5 type-game endpoint. Any other value, including null, goes to
        // get_type_game, because "2".equals(null) is false.
        if ("2".equals(edition)) {
            OkHttpClientManager.getAsyn(HttpUrl.get_type_h5_game, callback, getParams());
        } else {
            OkHttpClientManager.getAsyn(HttpUrl.get_type_game, callback, getParams());
        }
    }


    public void requestSlideUrl(
            OkHttpClientManager.ResultCallback<List<SlideResult>> callback) {
        // No clear happens here. edition and type overwrite those two keys, and any other keys
        // from the last request stay in the map and go to get_slide_h5_url.
        put("edition", "2")
                .put("type", "0");
        OkHttpClientManager.getAsyn(HttpUrl.get_slide_h5_url, callback, getParams());
    }

    /**
     * @param type     类型
     * @param cpsId    推广id
     * @param imei     设备id
     * @param pagecode 页码
     * @param callback
     */
    public void requestRecommendUrl(String type, String cpsId, String imei, int pagecode,
                                    OkHttpClientManager.ResultCallback<List<RecommendResult>> callback) {
        getParams().clear();
        put("type", type)
                .put("cpsId", cpsId)
                .put("imei", imei)
                .put("pagecode", String.valueOf(pagecode))
                .put("edition", "2");
        OkHttpClientManager.getAsyn(HttpUrl.get_recommend_h5_url, callback,
                getParams());
    }

    /**
     * 获取玩家排行数据
     *
     * @param pktype   包类型
     * @param imei     设备id
     * @param pagecode 页码
     * @param callback 回调
     */
    public void requestRankGameUrl(String pktype, String imei, int pagecode,
                                   OkHttpClientManager.ResultCallback<AllGameResult> callback) {
        getParams().clear();
        // cpsId comes from APPUtil.getAgentId on the application context, not from a parameter.
        // This request is sent by POST, unlike the GET used by requestAllGameMessage.
        put("type", "0")
                .put("edition", "2")
                .put("cpsId", APPUtil.getAgentId(MyApplication.getContext()))
                .put("pktype", pktype)
                .put("imei", imei)
                .put("pagecode", String.valueOf(pagecode));
        OkHttpClientManager.postAsyn(HttpUrl.get_hotgame_h5_url, callback,
                getParams());
    }

    /**
     * 获取游戏的详情的数据
     *
     * @param gid      游戏id
     * @param imei     设备唯一码
     * @param type     类型
     * @param callback
     */
    public void getGameDetailsUrl(String gid, String imei, String type,
                                  OkHttpClientManager.ResultCallback<GameDetail> callback) {
        getParams().clear();
        put("gid", gid)
                .put("imei", imei)
                .put("type", type);
        OkHttpClientManager.postAsyn(HttpUrl.get_h5_gamedetail_url, callback,
                getParams());
    }


    /**
     * 获取上新篇的新游戏
     *
     * @param type
     * @param cpsId
     * @param imei
     * @param pagecode
     * @param callback
     */
    public void requestSyNewGameUrl(String type, String cpsId, String imei, int pagecode,
                                    OkHttpClientManager.ResultCallback<AllGameResult> callback) {
        getParams().clear();
        // No edition key is sent here, unlike requestSyHotGameUrl, which sends the same four keys
        // plus edition "2".
        put("type", type)
                .put("cpsId", cpsId)
                .put("imei", imei)
                .put("pagecode", String.valueOf(pagecode));
        OkHttpClientManager.postAsyn(HttpUrl.get_newgame_urlh5, callback,
                getParams());
    }

    /**
     * 请求热门游戏数据
     *
     * @param type     请求类型
     * @param cpsId    自己的cpsId
     * @param imei     机器唯一识别
     * @param pagecode 页码
     * @param callback
     */
    public void requestSyHotGameUrl(String type, String cpsId, String imei, int pagecode,
                                    OkHttpClientManager.ResultCallback<SyGameResult> callback) {
        getParams().clear();
        put("type", type)
                .put("cpsId", cpsId)
                .put("imei", imei)
                .put("pagecode", String.valueOf(pagecode))
                .put("edition", "2");
        OkHttpClientManager.postAsyn(HttpUrl.get_synewgame_h5_url, callback,
                getParams());

    }

    /**
     * 请求搜索列表
     *
     * @param gameName 游戏名
     * @param callback
     */
    public void requestSearchUrl(String gameName,
                                 OkHttpClientManager.ResultCallback<List<AllGameResult.ListsBean>> callback) {
        getParams().clear();
        // The search sends only the val key, holding the game name as given.
        put("val", gameName);
        OkHttpClientManager.getAsyn(HttpUrl.get_search_url, callback,
                getParams());
    }


    /**
     * 获取推荐的游戏数据
     *
     * @param callback
     */
    public void requestRecommendWeek(OkHttpClientManager.ResultCallback<List<RecommendResult>> callback) {
        // cpsId and imei come from application state (APPUtil.getAgentId and MyApplication.imei),
        // whereas requestRecommendDay takes them as arguments.
        getParams().clear();
        put("edition", "2");
        put("type", "0");
        put("cpsId", APPUtil.getAgentId(MyApplication.getContext()));
        put("imei", MyApplication.imei);
        OkHttpClientManager.getAsyn(HttpUrl.get_h5_game_week, callback,
                getParams());
    }

    /**
     * 获取推荐的游戏数据
     *
     * @param callback
     */
    public void requestRecommendDay(String type, String cpsId, String imei, OkHttpClientManager.ResultCallback<List<RecommendResult>> callback) {
        getParams().clear();
        put("type", type);
        put("cpsId", cpsId);
        put("imei", imei);
        put("edition", "2");
        OkHttpClientManager.getAsyn(HttpUrl.get_h5_game_day, callback,
                getParams());
    }

    /**
     * 获取已玩的游戏数据
     *
     * @param callback
     */
    public void getPlayedGame(int type, int pagecode, OkHttpClientManager.ResultCallback<AllGameResult> callback) {
        getParams().clear();
        put("type", "0");
        put("cpsId", APPUtil.getAgentId(MyApplication.getContext()));
        // Uses the int overload, so pagecode is stored as its decimal string.
        put("pagecode", pagecode);
        put("username", MyApplication.username);
        // type 1 posts to get_h5_game_played and any other value posts to get_game_played. Passing
        // the params field directly is the same as passing getParams(), because getParams() has
        // just created the map if it was missing.
        if (type == 1)
            OkHttpClientManager.postAsyn(HttpUrl.get_h5_game_played, callback,
                    params);
        else
            OkHttpClientManager.postAsyn(HttpUrl.get_game_played, callback,
                    params);
    }

    /**
     * 获取游戏详情信息
     *
     * @param gid       游戏id
     * @param cpsid     渠道号
     * @param phoneType 设备类型
     * @param callback
     */
    public void getGameDetailsMessageUrl(String gid, String cpsid, String phoneType,
                                         OkHttpClientManager.ResultCallback<MessageNewsResult> callback) {
        getParams().clear();
        put("gid", gid)
                .put("cpsId", cpsid)
                .put("phoneType", phoneType);
        OkHttpClientManager.postAsyn(HttpUrl.get_h5_game_infomation, callback,
                getParams());
    }

    /**
     * 获取游戏的服务器列表
     *
     * @param gid      游戏id
     * @param callback
     */
    public void requestGameDetailServerUrl(String gid, OkHttpClientManager.ResultCallback<List<NewServerResult>> callback) {
        // This call only makes sure the map exists and does not clear it, so earlier keys are sent
        // along. Note that the key here is the lowercase cpsid, not the cpsId used by the other
        // methods.
        getParams();
        put("gid", gid)
                .put("cpsid", APPUtil.getAgentId(MyApplication.getContext()))
                .put("type", "0")
                .put("imei", MyApplication.imei);
        OkHttpClientManager.getAsyn(HttpUrl.get_h5_game_server,
                callback, getParams());
    }
}
