/*
 * Builds the form parameters for each server endpoint the app calls and passes them, with a typed
 * result callback, to OkHttpClientManager's asynchronous GET or POST, naming the endpoint by a
 * constant from HttpUrl. One lazily created instance holds a single LinkedHashMap of parameters,
 * which most methods clear and then refill through the chained put helpers; the other methods
 * build a fresh local map for each call. The user id, user name, app id, device id and channel id
 * come from static fields of MyApplication and from APPUtil.getAgentId rather than from arguments.
 * Several methods use a boolean or an int to choose between endpoints, or add an edition of "3" or
 * "0". No method returns anything; results arrive only through the callback.
 */
package com.qualara.gamebox.network;

import com.qualara.gamebox.domain.ABCResult;
import com.qualara.gamebox.domain.ABResult;
import com.qualara.gamebox.domain.AccountDetailResult;
import com.qualara.gamebox.domain.AllGameResult;
import com.qualara.gamebox.domain.BookGameListResult;
import com.qualara.gamebox.domain.ChangeGameResult;
import com.qualara.gamebox.domain.CoinBuyDialogResult;
import com.qualara.gamebox.domain.CoinDetailsHistoryResult;
import com.qualara.gamebox.domain.CoinDetailsNowResult;
import com.qualara.gamebox.domain.CoinDetalisResult;
import com.qualara.gamebox.domain.CoinMainResult;
import com.qualara.gamebox.domain.CoinMainSlideResult;
import com.qualara.gamebox.domain.CoinMainTopResult;
import com.qualara.gamebox.domain.CoinMyRecordResult;
import com.qualara.gamebox.domain.CoinStartPrizeResult;
import com.qualara.gamebox.domain.CollectionDetailResult;
import com.qualara.gamebox.domain.CommentsResult;
import com.qualara.gamebox.domain.CounponHallResult;
import com.qualara.gamebox.domain.CouponMyRecordResult;
import com.qualara.gamebox.domain.CustomerResult;
import com.qualara.gamebox.domain.DealBean;
import com.qualara.gamebox.domain.DealDetail;
import com.qualara.gamebox.domain.DealsellGame;
import com.qualara.gamebox.domain.DealsellXiaohao;
import com.qualara.gamebox.domain.ExchageRecordResult;
import com.qualara.gamebox.domain.ExchangeGameResult;
import com.qualara.gamebox.domain.GameDetail;
import com.qualara.gamebox.domain.GameDetialGiftBag;
import com.qualara.gamebox.domain.GameDtailsCommentResult;
import com.qualara.gamebox.domain.GameTypeResult;
import com.qualara.gamebox.domain.ImgResult;
import com.qualara.gamebox.domain.InvateMessageResult;
import com.qualara.gamebox.domain.InvateResult;
import com.qualara.gamebox.domain.LookUpHotResult;
import com.qualara.gamebox.domain.LookupGameResult;
import com.qualara.gamebox.domain.MainDataResult;
import com.qualara.gamebox.domain.MallDetialResult;
import com.qualara.gamebox.domain.MallExchangeResult;
import com.qualara.gamebox.domain.MallResult;
import com.qualara.gamebox.domain.MarqueeResult;
import com.qualara.gamebox.domain.MessageNewsResult;
import com.qualara.gamebox.domain.MessageResult;
import com.qualara.gamebox.domain.MyComplaintResult;
import com.qualara.gamebox.domain.MyGift;
import com.qualara.gamebox.domain.NewDownloadBean;
import com.qualara.gamebox.domain.NewServerResult;
import com.qualara.gamebox.domain.OldServerResult;
import com.qualara.gamebox.domain.PastTopicResult;
import com.qualara.gamebox.domain.RebateBean;
import com.qualara.gamebox.domain.RebateRecord;
import com.qualara.gamebox.domain.RebateResult;
import com.qualara.gamebox.domain.RecommendResult;
import com.qualara.gamebox.domain.RecycleGameResult;
import com.qualara.gamebox.domain.RecycleRecordResult;
import com.qualara.gamebox.domain.ServiceListResult;
import com.qualara.gamebox.domain.SlideResult;
import com.qualara.gamebox.domain.SyGameResult;
import com.qualara.gamebox.domain.TaskDetailResult;
import com.qualara.gamebox.domain.TaskRecordResult;
import com.qualara.gamebox.domain.TaskResult;
import com.qualara.gamebox.domain.TaskTryResult;
import com.qualara.gamebox.domain.TopicCommentDetail;
import com.qualara.gamebox.domain.TopicResult;
import com.qualara.gamebox.domain.UpdateResult;
import com.qualara.gamebox.domain.VoucherResult;
import com.qualara.gamebox.domain.WelfareResult;
import com.qualara.gamebox.domain.YzmResult;
import com.qualara.gamebox.ui.VIPActivity;
import com.qualara.gamebox.ui.post.FansResult;
import com.qualara.gamebox.ui.post.MyResult;
import com.qualara.gamebox.ui.post.PostDetailResult;
import com.qualara.gamebox.ui.post.PostListResult;
import com.qualara.gamebox.ui.post.ShareResult;
import com.qualara.gamebox.ui.video.VideoResult;
import com.qualara.gamebox.util.APPUtil;
import com.qualara.gamebox.util.LogUtils;
import com.qualara.gamebox.util.MyApplication;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds no per-request state beyond the shared map. Every public method writes its keys and then
 * hands off to OkHttpClientManager in the same call.
 */
public class NetWork {
    /**
     * Stays null until the first getInstance call creates the instance.
     */
    private static NetWork netWork;
    /**
     * A raw map shared by every method that calls getParams. LinkedHashMap iterates in insertion
     * order, so the keys come out in the order the method put them. It is created on first use and
     * emptied by the callers, never by getParams.
     */
    private LinkedHashMap params;

    /**
     * The constructor is private, so getInstance is the only way to obtain an instance.
     */
    private NetWork() {
    }

    /**
     * The first call creates the instance and every later call returns that same object. All
     * callers therefore share one parameter map.
     */
    public static NetWork getInstance() {
        if (netWork == null) {
            netWork = new NetWork();
        }
        return netWork;
    }

    /**
     * Returns the same map object on every call. Clearing it is left to each request method, so a
     * caller that does not clear it sends whatever keys are already there.
     */
    private Map getParams() {
        if (params == null) {
            params = new LinkedHashMap();
        }
        return params;
    }

    /**
     * Returns this so calls can be chained. Putting a key again replaces its earlier value, so a
     * clear followed by puts gives one value per key.
     */
    private NetWork put(String key, String value) {
        getParams().put(key, value);
        return this;
    }

    /**
     * Stores the decimal string of the int, so put("pagecode", 2) and put("pagecode", "2") put the
     * same entry in the map.
     */
    private NetWork put(String key, int value) {
        getParams().put(key, String.valueOf(value));
        return this;
    }

    /**
     * 获取启动图详情
     */
    public void requestImg(String phoneType, OkHttpClientManager.ResultCallback<ImgResult> callback) {
        // Empties the shared map so keys from the previous request are not sent with this one.
        getParams().clear();
        // The type is hard-coded here; the phoneType argument is not put into the map.
        put("type", "android");
        OkHttpClientManager.postAsyn(HttpUrl.get_img, callback, getParams());
    }

    //获取全部游戏
    public void requestAllGameMessage(String edition, int pagecode, String deviceId, String gameTypeId, OkHttpClientManager.ResultCallback<AllGameResult> callback) {
        // The page number is turned into a string here, although the int overload of put would
        // give the same value.
        getParams().clear();
        put("pagecode", String.valueOf(pagecode));
        put("imei", deviceId);
        put("type", "android");
        put("edition", edition);
        // This endpoint receives the channel id under the lowercase key cpsid, unlike the cpsId
        // key most other methods here use.
        put("cpsid", APPUtil.getAgentId(MyApplication.context));
        put("gametype", gameTypeId);
        // Sent as a GET to the typed-game endpoint, with the game type id from the argument.
        OkHttpClientManager.getAsyn(HttpUrl.get_type_game, callback, getParams());
    }

    /***
     * 获取投诉列表
     */
    public void getMyComplaintDatas(String pagecode, OkHttpClientManager.ResultCallback<MyComplaintResult> callback) {
        // Uses a new local map, so this request neither reads nor clears the shared one.
        LinkedHashMap maps = new LinkedHashMap();
        // The user is identified by MyApplication.id rather than by a user name.
        maps.put("user", MyApplication.id);
        maps.put("pagecode", pagecode);
        OkHttpClientManager.postAsyn(HttpUrl.get_My_Compaint, callback, maps);
    }

    /**
     * 获取返利申请记录
     */
    public void requestRebateRecord(OkHttpClientManager.ResultCallback<RebateRecord> callback, String username) {
        // A local map holding a single key. The user name comes from the argument instead of
        // MyApplication.username.
        LinkedHashMap maps = new LinkedHashMap();
        maps.put("username", username);
        OkHttpClientManager.postAsyn(HttpUrl.getRebateRecord, callback, maps);
    }

    /**
     * Takes pagecode as a string. The user name is read from MyApplication, so the request is for
     * the current user.
     */
    public void getVouchersResult(String pagecode, OkHttpClientManager.ResultCallback<VoucherResult> callback) {
        getParams().clear();
        put("pagecode", pagecode);
        put("username", MyApplication.username);
        OkHttpClientManager.postAsyn(HttpUrl.get_vouchers_url, callback, getParams());
    }

    /**
     * The agent argument is sent under the key cpsuser together with the game id.
     */
    public void requestDownLoadUriNew(String gid, String agent, OkHttpClientManager.ResultCallback<NewDownloadBean> callback) {
        getParams().clear();
        put("gid", gid);
        put("cpsuser", agent);
        OkHttpClientManager.postAsyn(HttpUrl.get_download_url, callback, getParams());
    }

    /**
     * Puts the edition and a type of "0" into the shared map and GETs the slide endpoint. The
     * callback receives a list of slides.
     */
    public void requestSlideUrl(String edition, OkHttpClientManager.ResultCallback<List<SlideResult>> callback) {
        put("edition", edition);
        put("type", "0");
        OkHttpClientManager.getAsyn(HttpUrl.get_slide_url, callback, getParams());
    }

    /**
     * 获取新游
     * params cpsId 渠道注册
     */
    public void requestRecommendUrl(String edition, String type, String cpsId, String imei, int pagecode, OkHttpClientManager.ResultCallback<List<RecommendResult>> callback) {
        // cpsId and imei come from the caller here, not from APPUtil and MyApplication as in
        // requestRecommendWeek.
        getParams().clear();
        put("type", type);
        put("cpsId", cpsId);
        put("imei", imei);
        put("pagecode", String.valueOf(pagecode));
        put("edition", edition);
        OkHttpClientManager.getAsyn(HttpUrl.get_recommend_url, callback, getParams());
    }

    /**
     * Same keys as requestRecommendUrl minus pagecode, sent to the daily-game endpoint.
     */
    public void requestRecommendDay(String edition, String type, String cpsId, String imei, OkHttpClientManager.ResultCallback<List<RecommendResult>> callback) {
        getParams().clear();
        put("type", type);
        put("cpsId", cpsId);
        put("imei", imei);
        put("edition", edition);
        OkHttpClientManager.getAsyn(HttpUrl.get_game_day, callback, getParams());
    }

    //本周最热游戏
    public void requestRecommendWeek(String edition,  OkHttpClientManager.ResultCallback<List<RecommendResult>> callback) {
        // Fixes type at "0" and reads the channel and device id from APPUtil and MyApplication, so
        // the caller passes only the edition.
        getParams().clear();
        put("edition", edition);
        put("type", "0");
        put("cpsId", APPUtil.getAgentId(MyApplication.getContext()));
        put("imei", MyApplication.imei);
        OkHttpClientManager.getAsyn(HttpUrl.get_game_week, callback, getParams());
    }




    /**
     * 交易中心
     *
     */
    public void requestDealList(String gameName, String uid, String order, String sell, String pagecode, OkHttpClientManager.ResultCallback<DealBean> callback) {
        // Builds a local map with a fixed type of "an" plus the caller's filter, sort, sale and
        // page values, all passed through as strings.
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        linkedHashMap.put("type", "an");
        linkedHashMap.put("gamename",gameName);
        linkedHashMap.put("uid",uid);
        linkedHashMap.put("order",order);
        linkedHashMap.put("sell",sell);
        linkedHashMap.put("pagecode",pagecode);
        OkHttpClientManager.postAsyn(HttpUrl.DEAL_LIST, callback, linkedHashMap);
    }

    /**
     * Sends the same six keys as the five-argument overload. The flag only chooses the endpoint,
     * so with ish5 false the request matches that overload exactly.
     */
    public void requestDealList(boolean ish5, String gameName, String uid, String order, String sell, String pagecode, OkHttpClientManager.ResultCallback<DealBean> callback) {
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        linkedHashMap.put("type", "an");
        linkedHashMap.put("gamename",gameName);
        linkedHashMap.put("uid",uid);
        linkedHashMap.put("order",order);
        linkedHashMap.put("sell",sell);
        linkedHashMap.put("pagecode",pagecode);
        if(ish5){
            OkHttpClientManager.postAsyn(HttpUrl.DEAL_LIST_H5, callback,linkedHashMap);
        }else{
            OkHttpClientManager.postAsyn(HttpUrl.DEAL_LIST, callback,linkedHashMap);
        }
    }

    /**
     * The callback is raw, so its result type is fixed by the caller, not by this method. Only the
     * game name is sent.
     */
    public void requestGameList(String gameName, OkHttpClientManager.ResultCallback callback) {
        LinkedHashMap linkedHashMap = new LinkedHashMap();

        linkedHashMap.put("gamename",gameName);
        OkHttpClientManager.postAsyn(HttpUrl.SEARCHER_GAME, callback, linkedHashMap);
    }



    /**
     * 交易记录
     *
     */
    public void requestDealRecord(String uid, String model, String pagecode, OkHttpClientManager.ResultCallback callback) {
        // Local map with a type of "an". The model argument is passed through unchanged to select
        // which record list the server returns.
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        linkedHashMap.put("type", "an");
        linkedHashMap.put("uid",uid);
        linkedHashMap.put("model", model);
        linkedHashMap.put("pagecode",pagecode);
        OkHttpClientManager.postAsyn(HttpUrl.DEAL_RECORD, callback, linkedHashMap);
    }

    //交易详情
    public void requestDealDetail(String uid, String transaction_id, OkHttpClientManager.ResultCallback<DealDetail> callback) {
        // Uses the shared map, unlike the neighbouring deal methods that build local maps.
        getParams().clear();
        put("uid", uid);
        put("transaction_id", transaction_id);
        OkHttpClientManager.postAsyn(HttpUrl.DEAL_DETAIL, callback, getParams());
    }

    //出售的游戏列表
    public void requestDealsellGame(String uid, OkHttpClientManager.ResultCallback<DealsellGame> callback) {
        // Sends the user id alone to the endpoint that lists games the user can sell.
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        linkedHashMap.put("uid", uid);
        OkHttpClientManager.postAsyn(HttpUrl.DEALSELL_GAME, callback, linkedHashMap);
    }

    //出售的小号列表
    public void requestDealsellXiaohao(String uid, String gid, String username, OkHttpClientManager.ResultCallback<DealsellXiaohao> callback) {
        // Sends game id, user id and user name to list the sellable accounts for one game.
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        linkedHashMap.put("gid", gid);
        linkedHashMap.put("uid", uid);
        linkedHashMap.put("username", username);
        OkHttpClientManager.postAsyn(HttpUrl.DEALSELL_XIAOHAO, callback, linkedHashMap);
    }

    //验证码
    public void requestDealsellYZM(String uid, OkHttpClientManager.ResultCallback<ABCResult> callback) {
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        // The uid argument is sent under the key val, and type is fixed at "6".
        linkedHashMap.put("val", uid);
        linkedHashMap.put("type", "6");
        OkHttpClientManager.postAsyn(HttpUrl.DEALSELL_YZM, callback, linkedHashMap);
    }

    //下架交易
    public void requestDealsealOff(String transaction_id, String uid, OkHttpClientManager.ResultCallback<ABCResult> callback) {
        // Keys are put in the order uid then transaction_id, the reverse of the parameter order.
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        linkedHashMap.put("uid", uid);
        linkedHashMap.put("transaction_id", transaction_id);
        OkHttpClientManager.postAsyn(HttpUrl.DEALSELL_OFF, callback, linkedHashMap);
    }

    /**
     * 开服列表
     */
    public void requestOpenService(int page, String time, OkHttpClientManager.ResultCallback<OldServerResult> callback) {
        // Time is passed as a string here. getServiceList posts to the same URL with an int time
        // and an added edition of "3".
        getParams().clear();
        put("cpsId", APPUtil.getAgentId(MyApplication.getContext()));
        put("type", "0");
        put("imei", MyApplication.imei);
        put("page", String.valueOf(page));
        put("time", time);
        OkHttpClientManager.postAsyn(HttpUrl.get_server_url, callback, getParams());
    }

    //提交申请返利信息
    public void submitRebateInfo(String h5,String username,String gid, String time, String servername, String roleID, String roleName, String ext,
                                 OkHttpClientManager.ResultCallback<ABCResult> callback){
        // Every argument is copied into a local map under its own key; roleID and roleName go
        // under the lowercase keys roleid and rolename. h5 is put last.
        LinkedHashMap map=new LinkedHashMap();
        map.put("username",username);
        map.put("gid",gid);
        map.put("time",time);
        map.put("servername",servername);
        map.put("roleid",roleID);
        map.put("rolename",roleName);
        map.put("ext",ext);
        map.put("h5",h5);

        OkHttpClientManager.postAsyn(HttpUrl.submitRebateInfo,callback,map);
    }

    /**
     * 游戏排行数据
     */
    public void requestRankGameUrl(String edition, String pktype, String imei, int pagecode, OkHttpClientManager.ResultCallback<AllGameResult> callback) {
        // pktype and imei come from the arguments, while the channel id is read from APPUtil.
        getParams().clear();
        put("type", "0");
        put("edition", edition);
        put("cpsId", APPUtil.getAgentId(MyApplication.context));
        put("pktype", pktype);
        put("imei", imei);
        put("pagecode", String.valueOf(pagecode));
        OkHttpClientManager.postAsyn(HttpUrl.get_hotgame_url, callback, getParams());
    }

    //排行数据，edition 为 3 时取 h5 榜单
    public void getRankData(int edition, boolean isHot, int page, OkHttpClientManager.ResultCallback<AllGameResult> callback) {

        // Traced for edition 3, isHot true and page 1: the map holds type "0", edition "3", the
        // channel id, pktype "hot", the device id and pagecode "1", and is posted to
        // get_hotgame_h5_url. Any other edition goes to get_hotgame_url.
        getParams().clear();
        put("type", "0");
        put("edition", edition);
        put("cpsId", APPUtil.getAgentId(MyApplication.context));
        put("pktype", isHot ? "hot" : "new");
        put("imei", MyApplication.getImei());
        put("pagecode", page);

        // The edition decides the endpoint and is also sent as a parameter, so the server receives
        // it either way.
        OkHttpClientManager.postAsyn(edition == 3 ? HttpUrl.get_hotgame_h5_url : HttpUrl.get_hotgame_url, callback, getParams());
    }


    /***
     * 获取已申请返利的游戏
     * @param callback
     */
    public void getRebateApplyData(OkHttpClientManager.ResultCallback<RebateBean> callback,String username){
        // The user name comes from the argument. getRebateData with type 0 posts to the same
        // endpoint using MyApplication.username instead.
        LinkedHashMap maps = new LinkedHashMap();
        maps.put("username",username);

        OkHttpClientManager.postAsyn(HttpUrl.getRebateMessage,callback,maps);
    }

    /*
     * 获取返利申请数据
     * @param type 0 = 待申请返利游戏 1 = 已申请返利游戏
     * @param callback
     */
    public void getRebateData(int type, OkHttpClientManager.ResultCallback<RebateResult> callback) {
        // Type 0 posts the current user name to getRebateMessage. Any other value, whether 1 or
        // something else, posts it to getRebateRecord.
        getParams().clear();
        put("username", MyApplication.username);
        if (type == 0) {
            OkHttpClientManager.postAsyn(HttpUrl.getRebateMessage, callback, getParams());
        } else {
            OkHttpClientManager.postAsyn(HttpUrl.getRebateRecord, callback, getParams());
        }
    }

    /**
     * 获取游戏服务器
     */
    public void requestGameDetailServerUrl(boolean ish5, String gid, OkHttpClientManager.ResultCallback<List<NewServerResult>> callback) {
        // The flag sets both the edition and the endpoint. True gives edition "3" sent as a GET to
        // the H5 server list; false gives edition "0" and the regular server list.
        getParams().clear();
        put("gid", gid);
        put("cpsId", APPUtil.getAgentId(MyApplication.getContext()));
        put("type", "android");
        put("imei", MyApplication.imei);
        put("username", MyApplication.username);
        if (ish5) {
            put("edition", "3");
            OkHttpClientManager.getAsyn(HttpUrl.get_game_H5server_url, callback, getParams());
        } else {
            put("edition", "0");
            OkHttpClientManager.getAsyn(HttpUrl.get_game_server_url, callback, getParams());
        }
    }

    /**
     * 搜索接口
     */

    public void requestSearchUrl(String gameName, OkHttpClientManager.ResultCallback<List<AllGameResult.ListsBean>> callback) {
        // Searches all games by name, with typeword fixed to the all-games label.
        getParams().clear();
        put("val", gameName);
        put("type", "android");
        put("typeword", "全部游戏");
        put("cpsId", APPUtil.getAgentId(MyApplication.getContext()));
        OkHttpClientManager.getAsyn(HttpUrl.LookUp_Game_All, callback, getParams());
    }


    /**
     * 搜索接口
     */

    public void requestSearchUrl(boolean isComplaint, String gameName, OkHttpClientManager.ResultCallback<List<AllGameResult.ListsBean>> callback) {
        // Sends the same keys as the two-argument form plus wenti "2". The boolean argument is not
        // put into the map.
        getParams().clear();
        put("val", gameName);
        put("type", "android");
        put("typeword", "全部游戏");
        put("cpsId", APPUtil.getAgentId(MyApplication.getContext()));
        put("wenti", 2);
        OkHttpClientManager.getAsyn(HttpUrl.LookUp_Game_All, callback, getParams());
    }

    /**
     * 搜索接口
     */

    public void requestSearchUrl1(String type, String gameName, OkHttpClientManager.ResultCallback<List<LookupGameResult>> callback) {
        // The caller's type becomes typeword, so the search can be narrowed to a category. The
        // result is parsed as a list of LookupGameResult.
        getParams().clear();
        put("val", gameName);
        put("type", "android");
        put("typeword", type);
        put("cpsId", APPUtil.getAgentId(MyApplication.getContext()));
        OkHttpClientManager.getAsyn(HttpUrl.LookUp_Game_All, callback, getParams());
    }

    /**
     * 搜索热门标签接口
     */
    public void lookupHotGmae(OkHttpClientManager.ResultCallback<List<LookUpHotResult>> callback) {
        // Sends only the platform type and the channel id, and receives a list of hot search tags.
        getParams().clear();
        put("type", "android");
        put("cpsId", APPUtil.getAgentId(MyApplication.context));
        OkHttpClientManager.getAsyn(HttpUrl.LookUP_Hot_Game, callback, getParams());
    }

    /**
     * status and pagecode are ints turned into strings by put. The channel id goes under the key
     * agent.
     */
    public void GetMyCouponRecord(int pagecode, int status, OkHttpClientManager.ResultCallback<CouponMyRecordResult> callback) {
        getParams().clear();
        put("status", status);
        put("pagecode", pagecode);
        put("username", MyApplication.username);
        put("agent", APPUtil.getAgentId(MyApplication.getContext()));
        OkHttpClientManager.getAsyn(HttpUrl.Counpon_My_Record, callback, getParams());
    }

    /**
     * 用户输入验证码验证接口
     */
    public void requestYzmUrl(String val, String type, OkHttpClientManager.ResultCallback<YzmResult> callback) {
        // Posts the user's input under val with the caller's type. requestYzmbindUrl uses the same
        // URL but sends uid instead of val.
        getParams().clear();
        put("val", val);
        put("type", type);
        OkHttpClientManager.postAsyn(HttpUrl.yzm_url, callback, getParams());
    }

    /*获取验证码*/
    public void requestYzmbindUrl(String type, OkHttpClientManager.ResultCallback<YzmResult> callback) {
        // Sends the current user id and a type to the same yzm_url endpoint as requestYzmUrl.
        getParams().clear();
        put("uid", MyApplication.id);
        put("type", type);
        OkHttpClientManager.postAsyn(HttpUrl.yzm_url, callback, getParams());
    }

    public void getMygiftUrl(String uid, int pagecode, OkHttpClientManager.ResultCallback<MyGift> callback) {
        // Page number is sent as a string alongside the caller's user id.
        getParams().clear();
        put("uid", uid);
        put("pagecode", String.valueOf(pagecode));
        OkHttpClientManager.postAsyn(HttpUrl.getMygift, callback, getParams());
    }

    public void getGameDetailsUrl(boolean ish5, String gid, String imei, String type, OkHttpClientManager.ResultCallback<GameDetail> callback) {
        // The channel id goes under the key cps001. The type argument is not put into the map;
        // type is fixed at "android".
        getParams().clear();
        put("gid", gid);
        put("imei", imei);
        put("cps001", APPUtil.getAgentId(MyApplication.context));
        put("type", "android");
        put("username", MyApplication.username);
        // The flag becomes edition "3" or "0". This request is a POST, unlike the otherwise
        // identical getGameDateilsFuli, which uses GET.
        if (ish5) {
            put("edition", "3");
        } else {
            put("edition", "0");
        }
        OkHttpClientManager.postAsyn(HttpUrl.get_gamedetail_url, callback, getParams());
    }

    public void getGameDateilsFuli(boolean ish5, String gid, String imei, String type, OkHttpClientManager.ResultCallback<WelfareResult> callback) {
        // Builds the same map as getGameDetailsUrl, then sends it as a GET to the welfare
        // endpoint.
        getParams().clear();
        put("gid", gid);
        put("imei", imei);
        put("cps001", APPUtil.getAgentId(MyApplication.context));
        put("type", "android");
        put("username", MyApplication.username);
        if (ish5) {
            put("edition", "3");
        } else {
            put("edition", "0");
        }
        OkHttpClientManager.getAsyn(HttpUrl.Game_Details_Fuli, callback, getParams());
    }

    /**
     *获取游戏大礼包
     */
    public void getGameDetailsGiftBagUrl(String uid, String gid, String cpsId, int charge, OkHttpClientManager
            .ResultCallback<GameDetialGiftBag> callback) {
        // charge is an int turned into a string, and phoneType is fixed at "0".
        getParams().clear();
        put("uid", uid);
        put("gid", gid);
        put("cpsId", cpsId);
        put("phoneType", "0");
        put("charge", charge);
        OkHttpClientManager.postAsyn(HttpUrl.getGameDetialGiftBag, callback, getParams());
    }




    //资讯视频区接口
    public void getGameMessageUrl(int type, int pagecode, OkHttpClientManager.ResultCallback<MessageNewsResult> callback) {
        // Only pagecode is sent. The type picks one of four message endpoints.
        getParams().clear();
        put("pagecode", String.valueOf(pagecode));
        // Values 1 to 4 map to getMessage1 to getMessage4. Any other value falls through the
        // switch without sending a request, so the callback is not handed to OkHttpClientManager.
        switch (type) {
            case 1:
                OkHttpClientManager.getAsyn(HttpUrl.getMessage1, callback, getParams());
                break;
            case 2:
                OkHttpClientManager.getAsyn(HttpUrl.getMessage2, callback, getParams());
                break;
            case 3:
                OkHttpClientManager.getAsyn(HttpUrl.getMessage3, callback, getParams());
                break;
            case 4:
                OkHttpClientManager.getAsyn(HttpUrl.getMessage4, callback, getParams());
                break;
        }
    }

    /**
     * 游戏资讯接口
     */
    public void getGameDetailsMessageUrl(String gid, String cpsId, String phoneType, OkHttpClientManager.ResultCallback<MessageNewsResult> callback) {
        // All three values come from the caller and are posted to the game news endpoint.
        getParams().clear();
        put("gid", gid);
        put("cpsId", cpsId);
        put("phoneType", phoneType);
        OkHttpClientManager.postAsyn(HttpUrl.get_gameDetailsInfomation_url, callback, getParams());
    }

    /*获取客服信息*/
    public void getCustomerUrl(String cpsId, OkHttpClientManager.ResultCallback<CustomerResult> callback) {
        // Sends the channel id given by the caller to fetch customer-service details.
        getParams().clear();
        put("cpsId", cpsId);
        OkHttpClientManager.postAsyn(HttpUrl.get_customer_url, callback, getParams());
    }

    /*获取邀请信息*/
    public void getInvateUrl(String uid, OkHttpClientManager.ResultCallback<InvateResult> callback) {
        // Pairs the caller's user id with the app id from MyApplication.
        getParams().clear();
        put("uid", uid);
        put("appid", MyApplication.appId);
        OkHttpClientManager.postAsyn(HttpUrl.get_invate_url, callback, getParams());
    }
    /**
     * 获取最新版本信息
     */
    public void getUpdateUrl(String cpsId, String type, OkHttpClientManager.ResultCallback<UpdateResult> callback) {
        // Type and channel id both come from the caller.
        getParams().clear();
        put("type", type);
        put("cpsId", cpsId);
        OkHttpClientManager.postAsyn(HttpUrl.get_update_url, callback, getParams());
    }
    /**
     * 发送极光推送信息到服务器
     */
    public void getJpushUrl(String registration_id, String device_type, String username, String software_type, OkHttpClientManager.ResultCallback<String> callback) {
        // The callback is typed as String, so the response is handed on without parsing into a
        // result class.
        getParams().clear();
        put("registration_id", registration_id);
        put("device_type", device_type);
        put("username", username);
        put("software_type", software_type);
        OkHttpClientManager.postAsyn(HttpUrl.get_jpush_url, callback, getParams());
    }
    /***
     * 商城首页
     */
    public void getMallUrl(OkHttpClientManager.ResultCallback<MallResult> callback) {
        // The mall index needs only the app id.
        getParams().clear();
        put("appid", MyApplication.appId);
        OkHttpClientManager.postAsyn(HttpUrl.get_mall_index_url, callback, getParams());
    }

    /***
     * 商城详情
     */
    public void getMallDetailUrl(String id, OkHttpClientManager.ResultCallback<MallDetialResult> callback) {
        // The item id argument is sent under the key gid.
        getParams().clear();
        put("gid", id);
        put("appid", MyApplication.appId);
        OkHttpClientManager.postAsyn(HttpUrl.get_mall_detail_url, callback, getParams());
    }
    /***
     * 商城兑换
     */
    public void getMallListUrl(int page, OkHttpClientManager.ResultCallback<MallExchangeResult> callback) {
        // A page of exchangeable items, with the page number as a string.
        getParams().clear();
        put("pagecode", String.valueOf(page));
        put("appid", MyApplication.appId);
        OkHttpClientManager.postAsyn(HttpUrl.get_mall_list_url, callback, getParams());
    }

    /***
     * 兑换记录
     */
    public void getExchageRecordUrl(String uid, int page, OkHttpClientManager.ResultCallback<ExchageRecordResult> callback) {
        // The caller's user id, a page and the app id make up this request.
        getParams().clear();
        put("uid", uid);
        put("pagecode", String.valueOf(page));
        put("appid", MyApplication.appId);
        OkHttpClientManager.postAsyn(HttpUrl.get_exchage_record_url, callback, getParams());
    }


    /***
     * 可兑换游戏
     */
    public void getexchangeGameUrl(OkHttpClientManager.ResultCallback<ExchangeGameResult> callback) {
        // The user id comes from MyApplication, so this always lists games for the current user.
        getParams().clear();
        put("appid", MyApplication.appId);
        put("uid", MyApplication.id);
        OkHttpClientManager.postAsyn(HttpUrl.exchange_game_url, callback, getParams());
    }


    /***
     * 获取全部游戏
     */
    public void getAllGameData(String edition, int pagecode, String order, String gametype, OkHttpClientManager.ResultCallback<AllGameResult> callback) {
        // A GET with the sort order and game type taken from the caller, plus the channel id from
        // APPUtil.
        getParams().clear();
        put("type", "android");
        put("cpsId", APPUtil.getAgentId(MyApplication.getContext()));
        put("edition", edition);
        put("pagecode", String.valueOf(pagecode));
        put("order", order);
        put("gametype", gametype);
        OkHttpClientManager.getAsyn(HttpUrl.All_Get_Game, callback, getParams());

    }

    /**
     * 打分
     */
    public void GameDetailisScore(boolean ish5, String gid, String score, OkHttpClientManager.ResultCallback<ABCResult> callback) {
        // The score string is posted with the current user id. The flag becomes edition "3" or
        // "0".
        getParams().clear();
        put("gid", gid);
        put("score", score);
        put("uid", MyApplication.id);
        put("cpsId", APPUtil.getAgentId(MyApplication.getContext()));
        if (ish5) {
            put("edition", "3");
        } else {
            put("edition", "0");
        }
        OkHttpClientManager.postAsyn(HttpUrl.Game_Details_Send_Score, callback, getParams());
    }

    /**
     * 获取游戏的分类标签
     *
     * @param callback
     */
    public void getGameTypeAll(OkHttpClientManager.ResultCallback<GameTypeResult> callback) {
        // Fetches all category tags without telling H5 games apart.
        getParams().clear();
        put("type", "android");
        put("cpsId", APPUtil.getAgentId(MyApplication.getContext()));
        OkHttpClientManager.getAsyn(HttpUrl.Game_Type_All, callback, getParams());
    }

    /**
     * 获取游戏的分类标签,区分h5的分类
     *
     * @param callback
     */
    public void getGameTypeAll(boolean isH5, OkHttpClientManager.ResultCallback<GameTypeResult> callback) {
        // Same keys as the one-argument form, sent as a GET to the H5 category endpoint when isH5
        // is true and to the regular one otherwise.
        getParams().clear();
        put("type", "android");
        put("cpsId", APPUtil.getAgentId(MyApplication.getContext()));
        OkHttpClientManager.getAsyn(isH5 ? HttpUrl.url_gameh5_Type : HttpUrl.url_game_Type, callback, getParams());
    }

    /**
     * 邀请好友活动
     */
    public void getInvateMessage(OkHttpClientManager.ResultCallback<InvateMessageResult> callback) {
        // Invitation campaign data, keyed only by app id.
        getParams().clear();
        put("appid", MyApplication.appId);
        OkHttpClientManager.postAsyn(HttpUrl.getInvateMessage, callback, getParams());
    }

    /**
     * 详情无法加载更换原因列表
     */
    public void getGameDetailsChangeGame(String gid, String type, String cpsId, OkHttpClientManager.ResultCallback<List<ChangeGameResult>> callback) {
        // Posts the game id, type and channel id given by the caller. The callback receives a list
        // of reasons.
        getParams().clear();
        put("gid", gid);
        put("type", type);
        put("cpsId", cpsId);
        OkHttpClientManager.postAsyn(HttpUrl.get_gamedetails_changegame, callback, getParams());
    }

    /**
     * 获取独家游戏
     */
    public void requestSyNewGameUrl(String edition, String type, String cpsId, String imei, int pagecode, OkHttpClientManager.ResultCallback<AllGameResult> callback) {
        // The caller supplies every value, and the result is parsed as AllGameResult.
        getParams().clear();
        put("type", type);
        put("cpsId", cpsId);
        put("imei", imei);
        put("pagecode", String.valueOf(pagecode));
        put("edition", edition);
        OkHttpClientManager.postAsyn(HttpUrl.get_newgame_url, callback, getParams());
    }

    /**
     * 获取新游按周推送
     */
    public void requestSyHotGameUrl(String edition, String type, String cpsId, String imei, int pagecode, OkHttpClientManager.ResultCallback<SyGameResult> callback) {
        // Same keys as requestSyNewGameUrl, but a different endpoint, and the result is parsed as
        // SyGameResult.
        getParams().clear();
        put("type", type);
        put("cpsId", cpsId);
        put("imei", imei);
        put("pagecode", String.valueOf(pagecode));
        put("edition", edition);
        OkHttpClientManager.postAsyn(HttpUrl.get_synewgame_url, callback, getParams());
    }

    /*
     * 问答
     * @param ish5
     * @param gid
     * @param pagecode
     * @param callback
     */

    public void requestAskList(boolean ish5, String gid, int pagecode, OkHttpClientManager.ResultCallback<CommentsResult> callback) {
        // type1 "5" is sent on both paths. The flag picks edition "3" with get_answer_comment, or
        // edition "0" with the game-detail comment endpoint.
        getParams().clear();
        put("pagecode", String.valueOf(pagecode));
        put("appid", MyApplication.appId);
        put("uid", MyApplication.id);
        put("username", MyApplication.username);
        put("gid", gid);
        put("type", "android");
        put("type1", "5");
        if (ish5) {
            put("edition", "3");
            OkHttpClientManager.postAsyn(HttpUrl.get_answer_comment, callback, getParams());
        } else {
            put("edition", "0");
            OkHttpClientManager.postAsyn(HttpUrl.get_gamedetailcomments_url, callback, getParams());
        }
    }


    /***
     * 获取任务类型列表
     */
    public void requestTaskList(int type, OkHttpClientManager.ResultCallback<TaskResult> callback) {
        // The task type is used only to pick the URL. The map holds user name, phoneType "0" and
        // app id.
        getParams().clear();
        put("username", MyApplication.username);
        put("phoneType", "0");
        put("appid", MyApplication.appId);
        String url = null;
        // Type 1 selects the daily list, 2 the novice list and 3 the medal list.
        switch (type) {
            case 1:
                url = HttpUrl.GET_DAILY_TASK;
                break;
            case 2:
                url = HttpUrl.GET_NOVICE_TASK;
                break;
            case 3:
                url = HttpUrl.GET_MEDAL_TASK;
                break;
            default:
                break;
        }
        OkHttpClientManager.postAsyn(url, callback, getParams());
    }


    /***
     * 获得游戏回收列表
     */
    public void getRecycleGameList(OkHttpClientManager.ResultCallback<RecycleGameResult> callback) {
        // Lists the current user's recyclable games by user id.
        getParams().clear();
        put("uid", MyApplication.id);
        OkHttpClientManager.postAsyn(HttpUrl.get_recycle_game, callback, getParams());
    }

    /**
     * 获取账号详情
     *
     * @param gid
     * @param username
     * @param callback
     */
    public void getAccountDetail(String gid, String username, OkHttpClientManager.ResultCallback<AccountDetailResult> callback) {
        // Game id and user name both come from the caller.
        getParams().clear();
        put("gid", gid);
        put("username", username);
        OkHttpClientManager.postAsyn(HttpUrl.get_detail_account, callback, getParams());
    }

    /**
     * 获取回收记录
     */
    public void getRecycleRecord(String model, String pagecode, OkHttpClientManager.ResultCallback<RecycleRecordResult> callback) {
        // This local variable named params shadows the field, so the shared map is neither cleared
        // nor filled here.
        LinkedHashMap params = new LinkedHashMap();
        params.put("type", "an");
        params.put("uid", MyApplication.id);
        params.put("model", model);
        params.put("pagecode", pagecode);
        OkHttpClientManager.postAsyn(HttpUrl.get_recycle_record, callback, params);
    }

    /***
     * 回收账号
     *
     */
    public void redeemAccount(String id, OkHttpClientManager.ResultCallback<ABCResult> callback) {
        // Local map with the current user id and the id of the account to recycle.
        LinkedHashMap params = new LinkedHashMap();
        params.put("uid", MyApplication.id);
        params.put("id", id);
        OkHttpClientManager.postAsyn(HttpUrl.redeem_accoutn, callback, params);
    }

    public void getTryTasks(String page, OkHttpClientManager.ResultCallback<TaskTryResult> callback) {
        // Local map; the page is passed as a string and type is fixed at "an".
        LinkedHashMap params = new LinkedHashMap();
        params.put("appid", MyApplication.appId);
        params.put("username", MyApplication.username);
        params.put("page", page);
        params.put("type", "an");
        OkHttpClientManager.postAsyn(HttpUrl.get_try_task, callback, params);
    }

    /**
     * The task id is sent with the current app id and user name.
     */
    public void getTryTaskDetail(String tid, OkHttpClientManager.ResultCallback<TaskDetailResult> callback) {
        LinkedHashMap params = new LinkedHashMap();
        params.put("appid", MyApplication.appId);
        params.put("username", MyApplication.username);
        params.put("tid", tid);
        OkHttpClientManager.postAsyn(HttpUrl.get_try_task_detail, callback, params);
    }

    public void getTryTaskRecord(String page, OkHttpClientManager.ResultCallback<TaskRecordResult> callback) {
        // Same keys as getTryTasks except for type.
        LinkedHashMap params = new LinkedHashMap();
        params.put("appid", MyApplication.appId);
        params.put("username", MyApplication.username);
        params.put("page", page);
        OkHttpClientManager.postAsyn(HttpUrl.get_try_task_record, callback, params);
    }

    //获取专题详情列表
    public void getTopicDetail(String page, String id, OkHttpClientManager.ResultCallback<TopicResult> callback) {
        // Page, topic id and the current user id are posted to the topic detail endpoint.
        LinkedHashMap params = new LinkedHashMap();
        params.put("pagecode", page);
        params.put("id", id);
        params.put("uid", MyApplication.id);
        OkHttpClientManager.postAsyn(HttpUrl.get_topic_detail, callback, params);
    }


    //帖子详情一级评论,回复或者修改昵称
    public void sendTopicComment(String post_id, String text, String pid, OkHttpClientManager.ResultCallback<ABCResult> callback) {
        // The pid argument is passed through as given, together with the post id, the text and the
        // current user id under user_id.
        LinkedHashMap params = new LinkedHashMap();
        params.put("post_id", post_id);
        params.put("text", text);
        params.put("pid", pid);
        params.put("appid", MyApplication.appId);
        params.put("user_id", MyApplication.id);
        OkHttpClientManager.postAsyn(HttpUrl.send_topic_comment, callback, params);
    }


    public void getTopicCommentDetail(int page, String post_id, String pid, OkHttpClientManager.ResultCallback<TopicCommentDetail> callback) {
        // The pid argument is sent under the key comments_id. The page int becomes a string by
        // concatenation, e.g. 3 becomes "3".
        LinkedHashMap params = new LinkedHashMap();
        params.put("post_id", post_id);
        params.put("comments_id", pid);
        params.put("pagecode", page + "");
        params.put("appid", MyApplication.appId);
        params.put("uid", MyApplication.id);
        OkHttpClientManager.postAsyn(HttpUrl.get_topic_comment_detail, callback, params);
    }

    //帖子详情点赞 评论
    public void setTopicCommentGood(String pid, OkHttpClientManager.ResultCallback<ABResult> callback) {
        // The comment id goes under comments_id with the current user and app id.
        LinkedHashMap params = new LinkedHashMap();
        params.put("uid", MyApplication.id);
        params.put("comments_id", pid);
        params.put("appid", MyApplication.appId);
        OkHttpClientManager.postAsyn(HttpUrl.set_topic_comment_good, callback, params);
    }


    //帖子往期列表,历史记录表
    public void getPastTopic(OkHttpClientManager.ResultCallback<PastTopicResult> callback) {
        // Posts an empty local map, so the request carries no parameters from this class.
        LinkedHashMap params = new LinkedHashMap();
        OkHttpClientManager.postAsyn(HttpUrl.get_past_topic, callback, params);
    }

    public void getVideoList(int page, OkHttpClientManager.ResultCallback<VideoResult> callback) {
        // The page is an int converted by put, and the channel id is sent under the key ag.
        getParams().clear();
        put("uid", MyApplication.id);
        put("page", page);
        put("ag", APPUtil.getAgentId(MyApplication.context));
        OkHttpClientManager.postAsyn(HttpUrl.get_video_list, callback, getParams());
    }

    public void getVideoLikeList(int page, OkHttpClientManager.ResultCallback<VideoResult> callback) {
        // Same keys as getVideoList, posted to the liked-video endpoint.
        getParams().clear();
        put("uid", MyApplication.id);
        put("page", page);
        put("ag", APPUtil.getAgentId(MyApplication.context));
        OkHttpClientManager.postAsyn(HttpUrl.get_video_like_list, callback, getParams());
    }

    /*
     *帖子发表界面提交帖子
     */

    public void commitPost(String content, String pid, String urls, String topicid, OkHttpClientManager.ResultCallback<ABResult> callback) {
        getParams().clear();
        // Logs the post content at error level through LogUtils before the request is sent.
        LogUtils.e("content:" + content);
        put("uname", MyApplication.username);
        put("content", content);
        put("pid", pid);
        put("urls", urls);
        put("topicid", topicid);
        OkHttpClientManager.postAsyn(HttpUrl.comment_commit, callback, getParams());
    }

    /*
    * 获取列表
    * */

    public void getPostList(int page, String topicid, int type, OkHttpClientManager.ResultCallback<PostListResult> callback) {
        // Type 1 posts to the full post list. Any other value posts the same keys to the
        // followed-users post list.
        getParams().clear();
        put("uname", MyApplication.username);
        put("p", String.valueOf(page));
        put("topicid", topicid);
        if (type == 1) {
            OkHttpClientManager.postAsyn(HttpUrl.get_post_list, callback, getParams());
        } else {
            OkHttpClientManager.postAsyn(HttpUrl.get_care_post_list, callback, getParams());
        }
    }

    /*
    * 收藏与取消
    * */

    public void collectPost(int action, String id, OkHttpClientManager.ResultCallback<ABResult> callback) {
        // The action int is converted to a string and sent with the post id under comment_id.
        getParams().clear();
        put("uname", MyApplication.username);
        put("action", String.valueOf(action));
        put("comment_id", id);
        OkHttpClientManager.postAsyn(HttpUrl.collect_post, callback, getParams());
    }

    /*
    * 获取帖子的详情
    * */

    public void getPostDetail(String id, OkHttpClientManager.ResultCallback<PostDetailResult> callback) {
        // Sends the current user name and the post id under comments_id.
        getParams().clear();
        put("uname", MyApplication.username);
        put("comments_id", id);
        OkHttpClientManager.postAsyn(HttpUrl.get_post_detail, callback, getParams());
    }

    /*
    * 删除帖子
    * */

    public void deletePostDetail(String id, OkHttpClientManager.ResultCallback<PostDetailResult> callback) {
        // Same keys as getPostDetail, posted to the delete endpoint. The result is parsed as
        // PostDetailResult.
        getParams().clear();
        put("uname", MyApplication.username);
        put("comments_id", id);
        OkHttpClientManager.postAsyn(HttpUrl.delete_post, callback, getParams());
    }

    /*
    * 获取帖子的回复
    * */

    public void getPostComments(int page, String id, OkHttpClientManager.ResultCallback<PostListResult> callback) {
        // Replies to a post are paged with the key p rather than pagecode.
        getParams().clear();
        put("uname", MyApplication.username);
        put("comments_id", id);
        put("p", String.valueOf(page));
        OkHttpClientManager.postAsyn(HttpUrl.get_post_comments, callback, getParams());
    }

    /*
    *获取收藏列表
    * */

    public void getCollectPost(int page, OkHttpClientManager.ResultCallback<PostListResult> callback) {
        // The current user's saved posts, one page at a time.
        getParams().clear();
        put("uname", MyApplication.username);
        put("p", String.valueOf(page));
        OkHttpClientManager.postAsyn(HttpUrl.get_collect_post, callback, getParams());
    }

    /*
    * 获取指定用户的帖子
    * */

    public void getMyPost(String username, int page, OkHttpClientManager.ResultCallback<PostListResult> callback) {
        // The target user name goes under uname. The one-argument overload sends
        // MyApplication.username there instead.
        getParams().clear();
        put("uname", username);
        put("p", String.valueOf(page));
        OkHttpClientManager.postAsyn(HttpUrl.get_my_post, callback, getParams());
    }

    /*
    * 获取我的帖子
    * */

    public void getMyPost(int page, OkHttpClientManager.ResultCallback<PostListResult> callback) {
        // Same endpoint and keys as the overload above, with the user name read from
        // MyApplication.
        getParams().clear();
        put("uname", MyApplication.username);
        put("p", String.valueOf(page));
        OkHttpClientManager.postAsyn(HttpUrl.get_my_post, callback, getParams());
    }

    /*
    * 获取指定用户的信息
    * */

    public void getMyInfo(String username, OkHttpClientManager.ResultCallback<MyResult> callback) {
        // uname carries the current user and tagusername the user being viewed.
        getParams().clear();
        put("uname", MyApplication.username);
        put("tagusername", username);
        OkHttpClientManager.postAsyn(HttpUrl.get_information_my, callback, getParams());
    }

    /*
   * 获取我的信息
   * */

    public void getMyInfo(OkHttpClientManager.ResultCallback<MyResult> callback) {
        // Sets tagusername to the current user and sends no uname key.
        getParams().clear();
        put("tagusername", MyApplication.username);
        OkHttpClientManager.postAsyn(HttpUrl.get_information_my, callback, getParams());
    }

    /*
    * 关注
    * */

    public void setCare(int action, String userId, OkHttpClientManager.ResultCallback<ABResult> callback) {
        // The action int becomes a string, and the target user id is sent under user_id.
        getParams().clear();
        put("uname", MyApplication.username);
        put("action", String.valueOf(action));
        put("user_id", userId);
        OkHttpClientManager.postAsyn(HttpUrl.set_care, callback, getParams());
    }

    /*
    * 获取话题列表
    * */

    public void getPostTopicList(OkHttpClientManager.ResultCallback<com.qualara.gamebox.ui.post.TopicResult> callback) {
        // Posts an empty shared map. The callback uses the TopicResult class from the ui.post
        // package, not the domain TopicResult imported at the top.
        getParams().clear();
        OkHttpClientManager.postAsyn(HttpUrl.get_topic_list, callback, getParams());
    }

    /*
    * 举报
    * */

    public void report(String id, OkHttpClientManager.ResultCallback<ABResult> callback) {
        // Sends the post id with the current user name to the report endpoint.
        getParams().clear();
        put("id", id);
        put("uname", MyApplication.username);
        OkHttpClientManager.postAsyn(HttpUrl.report_post, callback, getParams());
    }

    /*
    * 分享
    * */

    public void share(String id, OkHttpClientManager.ResultCallback<ShareResult> callback) {
        // Same keys as report, posted to the share endpoint and parsed as ShareResult.
        getParams().clear();
        put("id", id);
        put("uname", MyApplication.username);
        OkHttpClientManager.postAsyn(HttpUrl.share_post, callback, getParams());
    }

    /**
     * 代金券大厅
     */
    public void getCounponHallData(String pagecode, OkHttpClientManager.ResultCallback<CounponHallResult> callback) {
        // Sent as a GET, with pagecode as the string given by the caller.
        getParams().clear();
        put("cpsId", APPUtil.getAgentId(MyApplication.getContext()));
        put("username", MyApplication.username);
        put("pagecode", pagecode);
        OkHttpClientManager.getAsyn(HttpUrl.Counpon_Hall_Djq, callback, getParams());
    }

    /*
    * 获取粉丝和关注列表，type 777 为粉丝，666 为关注
    * */

    public void getFansList(int type, int page, OkHttpClientManager.ResultCallback<FansResult> callback) {
        // Type 777 posts to the fans list and 666 to the followed list. Any other value leaves the
        // callback unused and sends nothing.
        getParams().clear();
        put("uname", MyApplication.username);
        put("p", String.valueOf(page));
        if (type == 777) {
            OkHttpClientManager.postAsyn(HttpUrl.get_fans_list, callback, getParams());
        } else if (type == 666) {
            OkHttpClientManager.postAsyn(HttpUrl.get_care_list, callback, getParams());
        }
    }

    public void getH5CommentUrl(boolean ish5, String gid, int pageCode, OkHttpClientManager.ResultCallback<GameDtailsCommentResult>
            callback) {
        // A GET carrying user, app, platform and channel keys. The flag chooses only the edition,
        // not the endpoint.
        getParams().clear();
        put("gid", gid);
        put("uid", MyApplication.id);
        put("appid", MyApplication.appId);
        put("username", MyApplication.username);
        put("pagecode", pageCode);
        put("type", "android");
        put("cpsId", APPUtil.getAgentId(MyApplication.getContext()));
        if (ish5) {
            put("edition", "3");
        } else {
            put("edition", "0");
        }
        OkHttpClientManager.getAsyn(HttpUrl.get_gamedetails_comment, callback, getParams());
    }


    /**
     * 游戏资讯评论
     */
    public void getCommentUrl(boolean ish5, String gid, int pageCode, OkHttpClientManager.ResultCallback<CommentsResult>
            callback) {
        // Same keys as getH5CommentUrl without type and cpsId, sent to the game-detail comments
        // endpoint.
        getParams().clear();
        put("gid", gid);
        put("uid", MyApplication.id);
        put("appid", MyApplication.appId);
        put("username", MyApplication.username);
        put("pagecode", pageCode);
        if (ish5) {
            put("edition", "3");
        } else {
            put("edition", "0");
        }
        OkHttpClientManager.getAsyn(HttpUrl.get_gamedetailcomments_url, callback, getParams());
    }


    /**
     * 二级回复
     *
     * @param pagecode
     * @param gid
     * @param id
     */
    public void getSecondCommentUrl(int pagecode, String gid, String id, OkHttpClientManager
            .ResultCallback<CommentsResult> callback) {
        // The parent comment id goes under comments_id, and pagecode is an int converted by put.
        getParams().clear();
        put("gid", gid);
        put("pagecode", pagecode);
        put("comments_id", id);
        put("uid", MyApplication.id);
        put("appid", MyApplication.appId);
        put("username", MyApplication.username);
        OkHttpClientManager.getAsyn(HttpUrl.get_Segamedetailcomments_url, callback, getParams());
    }


    /**
     * 二级回复
     *
     * @param pagecode
     * @param gid
     * @param id
     */
    public void getH5SecondCommentUrl(int pagecode, String gid, String id, OkHttpClientManager
            .ResultCallback<CommentsResult> callback) {
        // Same keys as getSecondCommentUrl plus type1 "1", sent to the H5 endpoint.
        getParams().clear();
        put("gid", gid);
        put("pagecode", pagecode);
        put("comments_id", id);
        put("uid", MyApplication.id);
        put("appid", MyApplication.appId);
        put("username", MyApplication.username);
        put("type1", "1");
        OkHttpClientManager.getAsyn(HttpUrl.get_H5Segamedetailcomments_url, callback, getParams());
    }

    /**
     * 二级回复
     *
     * @param pagecode
     * @param gid
     * @param id
     */
    public void getAnswerList(int pagecode, String gid, String id, OkHttpClientManager
            .ResultCallback<CommentsResult> callback) {
        // type1 is put as the int 5, which put stores as "5", the same value requestAskList sends.
        getParams().clear();
        put("gid", gid);
        put("pagecode", pagecode);
        put("comments_id", id);
        put("uid", MyApplication.id);
        put("appid", MyApplication.appId);
        put("username", MyApplication.username);
        put("type1", 5);
        OkHttpClientManager.getAsyn(HttpUrl.get_Segamedetailcomments_url, callback, getParams());
    }

    /**
     * 二级回复
     *
     * @param pagecode
     * @param gid
     * @param id
     */
    public void getH5AnswerList(int pagecode, String gid, String id, OkHttpClientManager
            .ResultCallback<CommentsResult> callback) {
        // Same keys as getAnswerList, including type1 "5", sent to the H5 second-level endpoint.
        getParams().clear();
        put("gid", gid);
        put("pagecode", pagecode);
        put("comments_id", id);
        put("uid", MyApplication.id);
        put("appid", MyApplication.appId);
        put("username", MyApplication.username);
        put("type1", 5);
        OkHttpClientManager.getAsyn(HttpUrl.get_H5Segamedetailcomments_url, callback, getParams());
    }

    /**
     * 金币大厅
     *
     * @param pagecode
     * @param type 0=热门，1=推荐，2=速抽，3=新游
     */
    public void getCoinList(int pagecode, String type, OkHttpClientManager.ResultCallback<CoinMainResult> callback) {
        // Traced for type "3" and page 2: the map gets username, pagecode "2" and type "2", and is
        // sent to get_coin_list_hot. Type "0" uses the same URL without a type key, type "1" adds
        // type "1" for the recommend list, and type "2" goes to the speed list. Other strings send
        // nothing.
        getParams().clear();
        put("username", MyApplication.username);
        put("pagecode", pagecode);
        switch (type) {
            case "0":
                OkHttpClientManager.getAsyn(HttpUrl.get_coin_list_hot, callback, getParams());
                break;
            case "1":
                put("type", "1");
                OkHttpClientManager.getAsyn(HttpUrl.get_coin_list_recommend, callback, getParams());
                break;
            case "2":
                OkHttpClientManager.getAsyn(HttpUrl.get_coin_list_speed, callback, getParams());
                break;
            case "3":
                put("type", "2");
                OkHttpClientManager.getAsyn(HttpUrl.get_coin_list_hot, callback, getParams());
                break;
        }
    }

    /**
     * 主页图片
     *
     * @param callback
     */
    public void getCoinMainImage(OkHttpClientManager.ResultCallback<CoinMainSlideResult> callback) {
        // Uses the getAsyn form without a parameter map, so the shared map is left as it is.
        OkHttpClientManager.getAsyn(HttpUrl.get_coin_rotation_image, callback);
    }

    /**
     * 主页头条
     *
     * @param callback
     */
    public void getCoinMainTop(OkHttpClientManager.ResultCallback<CoinMainTopResult> callback) {
        // Like getCoinMainImage, this passes no parameter map.
        OkHttpClientManager.getAsyn(HttpUrl.get_coin_top, callback);
    }

    /**
     * 道具详情
     *
     * @param id
     * @param callback
     */
    public void getCoinDetails(String id, OkHttpClientManager.ResultCallback<CoinDetalisResult> callback) {
        // The item id is sent with the current user name.
        getParams().clear();
        put("id", id);
        put("username", MyApplication.username);
        OkHttpClientManager.getAsyn(HttpUrl.get_coin_details, callback, getParams());
    }

    /**
     * 道具正在进行详情
     *
     * @param id
     * @param callback
     */
    public void getCoinDetailsNow(String id, OkHttpClientManager.ResultCallback<CoinDetailsNowResult> callback) {
        // Only the item id is sent for the round in progress.
        getParams().clear();
        put("id", id);
        OkHttpClientManager.getAsyn(HttpUrl.get_coin_details_now, callback, getParams());
    }

    /**
     * 道具一期一期详情
     *
     * @param id
     * @param pagecode
     * @param callback
     */
    public void getCoinDetailsHistory(String id, String pagecode, OkHttpClientManager.ResultCallback<CoinDetailsHistoryResult>
            callback) {
        // The page comes in as a string and is sent with the item id.
        getParams().clear();
        put("pagecode", pagecode);
        put("id", id);
        OkHttpClientManager.getAsyn(HttpUrl.get_coin_details_history, callback, getParams());
    }

    /**
     * 我的金币记录
     *
     * @param callback
     */
    public void getCoinMyRecord(String type, String pagecode, OkHttpClientManager.ResultCallback<CoinMyRecordResult>
            callback) {
        // The type argument is sent under the key status.
        getParams().clear();
        put("username", MyApplication.username);
        put("status", type);
        put("pagecode", pagecode);
        OkHttpClientManager.getAsyn(HttpUrl.get_coin_my_record, callback, getParams());
    }


    /**
     * 立即开抽
     *
     * @param callback
     */
    public void getStartPrize(String id, OkHttpClientManager.ResultCallback<CoinStartPrizeResult> callback) {
        // Only the item id is sent to start the draw.
        getParams().clear();
        put("id", id);
        OkHttpClientManager.getAsyn(HttpUrl.get_coin_start_prize, callback, getParams());
    }

    /**
     * 金币购买
     *
     * @param callback
     */
    public void getCoinBuyData(String id, OkHttpClientManager.ResultCallback<CoinBuyDialogResult> callback) {
        // The item id and the current user name are sent to fetch the purchase dialog data.
        getParams().clear();
        put("id", id);
        put("username", MyApplication.username);
        OkHttpClientManager.getAsyn(HttpUrl.get_coin_buy_dialog, callback, getParams());
    }



    /**
     * 开服列表
     */
    public void getServiceList(int page, int time, OkHttpClientManager.ResultCallback<ServiceListResult> callback) {
        // Posts to the same server-list URL as requestOpenService, but takes page and time as ints
        // and adds edition "3".
        getParams().clear();
        put("cpsId", APPUtil.getAgentId(MyApplication.getContext()));
        put("type", "0");
        put("imei", MyApplication.imei);
        put("page", page);
        put("time", time);
        put("edition", 3);
        OkHttpClientManager.postAsyn(HttpUrl.get_server_url, callback, getParams());
    }
    /**
     * 首页跳转
     */
    public void MainJump(OkHttpClientManager.ResultCallback<List<SlideResult>> callback) {
        // Sends only the platform type and channel id. The callback receives a list of SlideResult
        // entries.
        getParams().clear();
        put("type", "android");
        put("cpsId", APPUtil.getAgentId(MyApplication.getContext()));
        OkHttpClientManager.postAsyn(HttpUrl.Get_Main_Record, callback, getParams());
    }
    /**
     * 预约游戏
     *
     * @param page
     * @param callback
     */
    public void getBookGameList(int page, OkHttpClientManager.ResultCallback<BookGameListResult> callback) {
        // The page is an int converted by put, and type is fixed at "0".
        getParams().clear();
        put("cpsId", APPUtil.getAgentId(MyApplication.getContext()));
        put("type", "0");
        put("username", MyApplication.username);
        put("pagecode", page);
        OkHttpClientManager.postAsyn(HttpUrl.get_book_game_list, callback, getParams());
    }

    /**
     * 预约游戏
     *
     * @param gid
     * @param callback
     */
    public void bookingGame(String gid, OkHttpClientManager.ResultCallback<ABResult> callback) {
        // Posts the current user name and the game id to reserve that game.
        getParams().clear();
        put("username", MyApplication.username);
        put("gid", gid);
        OkHttpClientManager.postAsyn(HttpUrl.booking_game, callback, getParams());
    }

    public void getNewsList(int pagecode, OkHttpClientManager.ResultCallback<MessageResult> callback) {
        // The channel id is sent under the key channel.
        getParams().clear();
        put("username", MyApplication.username);
        put("channel", APPUtil.getAgentId(MyApplication.context));
        put("pagecode", pagecode);
        OkHttpClientManager.postAsyn(HttpUrl.get_list_news, callback, getParams());
    }

    public void setNewsRead(String id, OkHttpClientManager.ResultCallback<ABResult> callback) {
        // Marks the given message id as read for the current user.
        getParams().clear();
        put("username", MyApplication.username);
        put("id", id);
        OkHttpClientManager.postAsyn(HttpUrl.set_news_read, callback, getParams());
    }

    public void getUnreadMessage(OkHttpClientManager.ResultCallback<ABCResult> callback) {
        // Same user name and channel keys as getNewsList, without a page.
        getParams().clear();
        put("username", MyApplication.username);
        put("channel", APPUtil.getAgentId(MyApplication.context));
        OkHttpClientManager.postAsyn(HttpUrl.get_news_unread, callback, getParams());
    }

    public void requestFanli(OkHttpClientManager.ResultCallback<MarqueeResult> callback) {
        // Clears the shared map, then posts with the callback only, passing no parameter map.
        getParams().clear();
        OkHttpClientManager.postAsyn(HttpUrl.get_fanli_url, callback);
    }


    public void getMainData(int edition, OkHttpClientManager.ResultCallback<MainDataResult> callback) {
        // The edition int is converted by put and sent as a GET with the user name and channel id.
        getParams().clear();
        put("type", "android");
        put("cpsId", APPUtil.getAgentId(MyApplication.context));
        put("edition", edition);
        put("username", MyApplication.username);
        OkHttpClientManager.getAsyn(HttpUrl.get_Main_data, callback, getParams());
    }

    /**
     * 玩过的游戏
     * @param pagecode
     * @param callback
     */
    public void getPlayedGame(int pagecode, OkHttpClientManager.ResultCallback<AllGameResult> callback) {
        getParams().clear();
        put("type", "0");
        put("cpsId", APPUtil.getAgentId(MyApplication.getContext()));
        put("pagecode", pagecode);
        put("username", MyApplication.username);
        // Passes the params field itself. It is the same object getParams returns, and it is
        // non-null because getParams has just run.
        OkHttpClientManager.postAsyn(HttpUrl.get_game_played, callback, params);
    }

    //获取VIP信息
    public void getVipPriceList(OkHttpClientManager.ResultCallback<List<VIPActivity.VipPrice>> callback) {
        // A GET with channel id and type "an". The result is a list of the price type nested in
        // VIPActivity.
        getParams().clear();
        put("cpsId", APPUtil.getAgentId(MyApplication.getContext()));
        put("type", "an");
        // Like getPlayedGame, this passes the field directly; the earlier getParams call has
        // already created it.
        OkHttpClientManager.getAsyn(HttpUrl.GET_VIP_PRICE, callback, params);
    }

    //分类进入手动换游戏
    public void changeGid(String gid, OkHttpClientManager.ResultCallback<ABCResult> callback){
        // Posts the game id with the channel id and type "an".
        getParams().clear();
        put("cpsId", APPUtil.getAgentId(MyApplication.getContext()));
        put("type", "an");
        put("gid",gid);
        OkHttpClientManager.postAsyn(HttpUrl.GET_CHANGE_GID, callback, getParams());
    }
    //收藏夹详情
    public void getCollectionDetail(int id , int page, OkHttpClientManager.ResultCallback<CollectionDetailResult> callback){
        // The collection id and page are ints, converted to strings by put.
        getParams().clear();
        put("cpsId", APPUtil.getAgentId(MyApplication.getContext()));
        put("id", id);
        put("page",page);
        OkHttpClientManager.postAsyn(HttpUrl.GET_COLLECTION_DETAIL, callback, getParams());
    }
}
