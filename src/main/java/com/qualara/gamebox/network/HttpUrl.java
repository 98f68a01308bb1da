/*
 * Holds the server base addresses and the full endpoint URLs the app requests, each built by
 * joining a base folder with a route. URL_WWW comes from the gamebox.server system property, with
 * a built-in host as the fallback. getMode() picks the cdcloud2 base according to isDebug, and
 * getMode3() always returns the cdcloud3 base. Every endpoint field is computed once, in
 * declaration order, while the class initializes. Later changes to isDebug or to the base fields
 * therefore reach only code that calls getMode() again, such as API.Retrofit().
 */
package com.qualara.gamebox.network;

public class HttpUrl {

    public static final String TAG_BOX = "boxapp";

    /**
     * Read by getLog() and getMode(). It is false while the class initializes, so every endpoint
     * field below takes the release branch; setting it later affects only later getMode() calls.
     */
    public static boolean isDebug = false;

    /**
     * Read once, at class load. A property value must end with '/', because the folder is appended
     * with no separator: a value of S/ yields S/cdcloud2/, while plain S yields Scdcloud2/.
     */
    public static final String URL_WWW = System.getProperty("gamebox.server", "http://sdk.boxhost.example/");

    /**
     * Both folders end with '/', so routes can be appended directly and Retrofit accepts the
     * result as a base URL.
     */
    public static final String URL_FOLDER = "cdcloud2/";

    public static final String URL_FOLDER_3 = "cdcloud3/";

    public static final boolean H5 = true;

    /**
     * Returns the same flag that chooses the base URL, so logging and debug routing switch
     * together.
     */
    public static boolean getLog() {
        return isDebug;
    }

    /**
     * URL_DEBUG and URL_RELEASE start with the same value, so the flag changes the result only if
     * one of them has been reassigned. For example, with both fields at S/cdcloud2/, DEAL_LIST
     * becomes S/cdcloud2/transaction/transactionlists.
     */
    public static String getMode() {
        if (isDebug) {
            return URL_DEBUG;
        } else {
            return URL_RELEASE;
        }
    }

    /**
     * isDebug does not switch this one. It always gives the cdcloud3 base used by the community
     * and home fields at the end of the class.
     */
    public static String getMode3() {
        return URL_RELEASE_3;
    }

    /**
     * These four fields must stay declared above every field that calls getMode() or getMode3() or
     * reads URL_Pay. Static fields initialize in text order, so a field placed above them would
     * see null and build a string starting with "null".
     */
    public static String URL_DEBUG = URL_WWW + URL_FOLDER;
    public static String URL_RELEASE = URL_WWW + URL_FOLDER;
    /**
     * Kept apart from getMode(), so wxpay_url and alipay_url, which are built from it, do not
     * depend on isDebug.
     */
    public static String URL_Pay = URL_WWW + URL_FOLDER;
    public static String URL_RELEASE_3 = URL_WWW + URL_FOLDER_3;

    /**
     * Declared final, but a method call is not a constant expression, so these are not inlined
     * into other classes. Reading any of them runs this class's initializer first.
     */
    public static final String DEAL_LIST = getMode() + "transaction/transactionlists";
    public static final String DEAL_LIST_H5 = getMode() + "gameindex/h5transactionlists";
    public static final String DEAL_RECORD = getMode() + "transaction/trades";
    public static final String DEAL_DETAIL = getMode() + "transaction/details";
    public static final String SEARCHER_GAME = getMode() + "transaction/searchxiaohaogamelists";
    public static final String DEALSELL_GAME = getMode() + "transaction/gamelists";
    public static final String DEALSELL_XIAOHAO = getMode() + "transaction/xiaohaolists";
    public static final String DEALSELL_OFF = getMode() + "transaction/off";
    public static final String DEALSELL_YZM = getMode() + "user/yzm3";
    public static final String DEAL_JZPAY = getMode() + "pigpay/buy";
    public static final String get_img = getMode() + "user/getloading";
    public static final String getcheckBinding = getMode() + "user/phoneBangState";
    public static final String getchangeBinding = getMode() + "user/jieBinding";
    public static final String getRebateMessage = getMode() + "gm/checkFanli";
    public static final String submitRebateInfo = getMode() + "gm/applyFanli";
    public static final String getRebateRecord = getMode() + "gm/listFanli";
    public static final String DEAL_Alipay = getMode() + "xxpay/alipay";
    public static final String DEAL_WXPAY = getMode() + "xxpay/wxpay";
    public static final String url_game_Type = getMode() + "game/gamestypes";
    public static final String All_Get_Game = getMode() + "gameindex/alltypegame";
    public static final String Game_Details_Send_Score = getMode() + "game/gamescore";
    public static final String get_My_Compaint = getMode() + "Userexpand/myquestion";
    public static final String getInvateMessage = getMode() + "welcome/about";
    public static final String get_gamedetails_changegame = getMode() + "game/gamechange";
    public static final String get_synewgame_url = getMode() + "game/homegamelists";
    public static final String GET_NOVICE_TASK = getMode() + "Task/Junior";
    public static final String GET_MEDAL_TASK = getMode() + "Task/medal";
    public static final String GET_DAILY_TASK = getMode() + "Task/daily";
    public static final String ACHIEVE_TASK = getMode() + "Task/achieve";
    public static final String Game_Type_All = getMode() + "game/gamestypesall";
    public static final String LookUp_Game_All = getMode() + "game/toSearchall";
    public static final String LookUP_Hot_Game = getMode() + "game/searchall";

    /**
     * Unlike the block above, these fields are non-final, so they can be reassigned at runtime.
     * Each is a single static field, so every later reader sees the new value.
     */
    public static String get_type_game = getMode() + "game/allTypeGame";
    public static String get_download_url = getMode() + "one/game";
    public static String get_slide_url = getMode() + "game/gameSlide";
    public static String get_newgame_url = getMode() + "game/newgame";
    public static String get_vouchers_url = getMode() + "Pay/djq_remain";
    public static String get_hotgame_url = getMode() + "game/gamepk";
    public static String get_recommend_url = getMode() + "game/index";
    public static String get_server_url = getMode() + "game/getserver";
    public static String get_search_url = getMode() + "game/toSearch";
    /**
     * Native game details come from the gameindex controller, while get_h5_gamedetail_url further
     * down uses game/h5gameDetails.
     */
    public static String get_gamedetail_url = getMode() + "gameindex/gamedetails";
    public static String get_gamedetailcomments_url = getMode() + "Comments/get";
    public static String get_answer_comment = getMode() + "h5comments/get";
    public static String get_Segamedetailcomments_url = getMode() + "Comments/listscomments";
    public static String get_likegamedetailcomments_url = getMode() + "Comments/good";
    public static String get_H5likegamedetailcomments_url = getMode() + "H5comments/good";
    public static String send_gamedetailcomments_url = getMode() + "Comments/commit";
    public static String send_h5gamedetailcomment_url = getMode() + "H5comments/commit";
    public static String get_gamedetails_comment = getMode() + "gameindex/gameshequ";
    public static String get_H5Segamedetailcomments_url = getMode() + "H5comments/listscomments";
    public static String normal_register_url = getMode() + "user/GeneralReg";
    public static String yzm_url = getMode() + "user/yzm";
    public static String forgetpwd_url = getMode() + "user/forgetPassword";
    public static String phone_register_url = getMode() + "user/register";
    public static String login_url = getMode() + "user/login";
    public static String getAuthentication = getMode() + "user/is_check";
    public static String setAuthentication = getMode() + "user/idcheck";
    public static String getCode = getMode() + "gift/getCode";
    public static String getMygift = getMode() + "user/mygift";
    public static String getBinding = getMode() + "user/phoneBinding";
    public static String getGameDetialGiftBag = getMode() + "game/gameGift";

    /**
     * The four message lists differ only in the Information route appended to the same base.
     */
    public static String getMessage1 = getMode() + "Information/news";
    public static String getMessage2 = getMode() + "Information/activitys";
    public static String getMessage3 = getMode() + "Information/raiders";
    public static String getMessage4 = getMode() + "Information/beauty";

    /**
     * get_h5_game_server further down builds the same string as this field. The native server list
     * uses a separate route.
     */
    public static String get_game_H5server_url = getMode() + "game/h5detailserver";
    public static String get_game_server_url = getMode() + "game/detailserver";
    public static String get_gameDetailsInfomation_url = getMode() + "game/getInfomation";


    public static String get_changename_url = getMode() + "user/setName";
    public static String get_checkIsVip_url = getMode() + "Supermember/getSupermember";

    public static String get_getptb_url = getMode() + "user/get_money";

    public static String set_pass_url = getMode() + "user/setPass";
    public static String get_customer_url = getMode() + "user/about";
    public static String agreement_url = getMode() + "user/information";
    public static String privacy_url = getMode() + "user/yinsi";
    /**
     * Built from URL_Pay instead of getMode(). Both hold the same folder at class load, so these
     * two payment URLs end up on the same base as their Monthcard neighbours.
     */
    public static String wxpay_url = URL_Pay + "Wxpay/wxpay";
    public static String wxvippay_url = getMode() + "Monthcard/weixin";
    public static String alipay_url = URL_Pay + "Alipay/alipay";
    public static String aliViPpay_url = getMode() + "Monthcard/alipay";
    public static String JZpay_url = getMode() + "jzpay/pay";

    public static String search_ptb_url = getMode() + "Pay/index";
    public static String ptb_record_url = getMode() + "Pay/ptbRecord";
    public static String ptb_gameRecord_url = getMode() + "Pay/gameRecord";
    public static String get_invate_url = getMode() + "Invited/getlist";
    public static String get_update_url = getMode() + "Update/versionCode";
    /**
     * An absolute string, not derived from URL_WWW, so neither the gamebox.server property nor
     * isDebug redirects it.
     */
    public static String get_jpush_url = "http://sdk.boxhost.example/Apicloud/Getjpush/start";
    public static String get_mall_index_url = getMode() + "Shop/index";
    public static String get_mall_detail_url = getMode() + "Shop/gift";
    public static String get_mall_list_url = getMode() + "Shop/listgift";
    public static String get_exchage_record_url = getMode() + "Shop/score";

    public static String get_Main_data = getMode() + "gameindex/gameindex";
    public static String get_mall_dogift_url = getMode() + "Shop/dogift";
    public static String get_mall_score_url = getMode() + "Shop/checkjf";

    /**
     * GoldCoin routes sit on the same cdcloud2 base as the Shop points routes around them.
     */
    public static String get_mall_coin_url = getMode() + "GoldCoin/getcoin";
    public static String get_exchange_coin_url = getMode() + "GoldCoin/exchangedjq";

    public static String put_address__url = getMode() + "Shop/addaddress";
    public static String get_make_score__url = getMode() + "Shop/task";
    public static String get_mall_sign__url = getMode() + "Shop/signin";
    public static String mall_gettask_url = getMode() + "Shop/gettask";
    public static String exchange_game_url = getMode() + "GoldCoin/gamelist";

    /**
     * Absolute addresses on outside hosts. They are independent of every base field here, so the
     * server property and isDebug never change them.
     */
    public static String GET_QQ_UNIONID = "https://graph.qq.com/oauth2.0/me?access_token=ACCESSTOKEN&unionid=1";

    public static String GET_CODE_REQUEST = "https://api.weixin.qq.com/sns/oauth2/access_token?appid=APPID&secret=SECRET&code=CODE&grant_type=authorization_code";
    public static String GET_USER_INFO = "https://api.weixin.qq.com/sns/userinfo?access_token=ACCESS_TOKEN&openid=OPENID";

    /**
     * These recycle routes share the OfficialTrans controller that API.dealRecycle posts its
     * multipart form to.
     */
    public static final String get_recycle_game = getMode() + "OfficialTrans/gamelists";
    public static final String get_detail_account = getMode() + "OfficialTrans/xiaohaoInfo";
    public static final String get_recycle_record = getMode() + "OfficialTrans/trades";
    public static final String redeem_accoutn = getMode() + "OfficialTrans/redemption";

    public static final String get_try_task = getMode() + "Task/Trial";
    public static final String get_try_task_detail = getMode() + "Task/trialInfo";
    public static final String get_try_task_record = getMode() + "Task/logInfo";
    public static final String accept_try_task = getMode() + "Task/getTrial";
    public static final String get_task_reward = getMode() + "Task/achieveTrial";

    /**
     * Each route is appended exactly as written, including its letter case, so Topic/indexInfo and
     * topic/listscomments are sent with the case shown.
     */
    public static final String get_topic_detail = getMode() + "Topic/indexInfo";
    public static final String send_topic_comment = getMode() + "Topic/addcooonets";
    public static final String get_topic_comment_detail = getMode() + "topic/listscomments";
    public static final String set_topic_comment_good = getMode() + "topic/good";
    public static final String get_past_topic = getMode() + "topic/indexList";

    public static final String get_video_list = getMode() + "video/index";
    public static final String get_video_like_list = getMode() + "video/my_foot";
    public static final String set_video_good = getMode() + "video/good";

    /**
     * Community post routes under shequ and Userexpand sit on the cdcloud2 base. The community
     * fields at the end of the class use the cdcloud3 base, so the two sets reach different
     * folders.
     */
    public static String comment_commit = getMode() + "shequ/commit";
    public static String get_post_list = getMode() + "shequ/lists";
    public static String get_care_post_list = getMode() + "shequ/mylists";
    public static String collect_post = getMode() + "shequ/collect";
    public static String get_post_detail = getMode() + "shequ/commentsinfo";
    public static String delete_post = getMode() + "shequ/del";
    public static String get_post_comments = getMode() + "shequ/listscomments";
    public static String get_topic_list = getMode() + "shequ/topiclists";
    public static String get_collect_post = getMode() + "Userexpand/collectioncomments";
    public static String get_my_post = getMode() + "Userexpand/mycomments";
    public static String get_information_my = getMode() + "Userexpand/my";
    public static String set_care = getMode() + "Userexpand/attention";
    public static String report_post = getMode() + "Userexpand/report";


    public static String Counpon_Hall_Djq = getMode() + "coupon/center";
    public static String Counpon_My_Record = getMode() + "coupon/mycoupons";


    public static String Receive_Coupon = getMode() + "Coupon/getcoupon";
    public static String Get_Main_Record = getMode() + "game/appad";
    public static String share_post = getMode() + "Userexpand//makeshareurlcomments";
    public static String get_fans_list = getMode() + "Userexpand/fans";
    public static String get_care_list = getMode() + "Userexpand/collect";

    /**
     * Booking, news and ranking routes. set_news_read and get_news_unread share the update
     * controller with get_list_news.
     */
    public static String get_book_game_list = getMode() + "booking/yuyuelist";
    public static String booking_game = getMode() + "booking/booking";
    public static String get_list_news = getMode() + "update/listnews";
    public static String set_news_read = getMode() + "update/news";
    public static String get_news_unread = getMode() + "update/weidu";
    public static String get_game_day = getMode() + "game/day";
    public static String get_game_week = getMode() + "game/week";
    public static String get_game_played = getMode() + "game/mygame";
    public static String get_fanli_url = getMode() + "Update/fanliCollection";
    public static String Game_Details_Fuli = getMode() + "gameindex/gamedetailsfuli";

    /**
     * Treasure routes are final, like the first block, so they cannot be repointed at runtime.
     */
    public static final String get_coin_list_recommend = getMode() + "Treasure/index";
    public static final String get_coin_list_hot = getMode() + "Treasure/hotindex";
    public static final String get_coin_list_speed = getMode() + "Treasure/completeindex";
    public static final String get_coin_rotation_image = getMode() + "Treasure/carousel";
    public static final String get_coin_top = getMode() + "Treasure/getlog";
    public static final String get_coin_details = getMode() + "Treasure/qinfo";
    public static final String get_coin_details_now = getMode() + "Treasure/logs";
    public static final String get_coin_details_history = getMode() + "Treasure/history";
    public static final String get_coin_my_record = getMode() + "Treasure/user_logs";
    public static final String get_coin_start_prize = getMode() + "Treasure/treasure_info";
    public static final String get_coin_add_prize = getMode() + "Treasure/get_treasure";
    public static final String get_coin_buy_dialog = getMode() + "Treasure/qgetinfo";


    /**
     * Most H5 variants add an h5 prefix to the route of a matching field above, such as
     * game/h5index beside game/index. Both reach the same base.
     */
    public static final String url_gameh5_Type = getMode() + "game/h5gamestypes";
    public static final String get_synewgame_h5_url = getMode() + "game/h5homegamelists";
    public static String get_type_h5_game = getMode() + "game/h5allTypeGame";
    public static String get_slide_h5_url = getMode() + "game/h5gameSlide";
    public static String get_newgame_urlh5 = getMode() + "game/h5newgame";
    public static String get_hotgame_h5_url = getMode() + "game/h5gamepk";
    public static String get_recommend_h5_url = getMode() + "game/h5index";
    public static String get_h5_gamedetail_url = getMode() + "game/h5gameDetails";
    public static String get_h5_game_week = getMode() + "game/h5week";
    public static String get_h5_game_day = getMode() + "game/h5day";
    public static String get_h5_game_played = getMode() + "game/h5mygame";
    public static String get_h5_game_infomation = getMode() + "game/h5getInfomation";
    public static String get_h5_game_server = getMode() + "game/h5detailserver";

    /**
     * This is the last block built on getMode(); every field after it uses getMode3().
     */
    public static final String GET_VIP_PRICE = getMode() + "Monthcard/mc_get_day";
    public static final String GET_VIP_STATUS = getMode() + "Monthcard/McStatus";
    public static final String GET_VIP_REWARD = getMode() + "Monthcard/getCoupon";
    public static final String GET_VOUCHER_RECORD = getMode() + "pay/gameDjqRecord";
    public static final String GET_CHANGE_GID = getMode() + "game/changeGid";
    public static final String GET_COLLECTION_DETAIL = getMode() + "compilation/index";
    public static final String URL_DAILY_ATTENDANCE = getMode() + "Qiandao/index";
    public static final String URL_CHECK_USER = getMode() + "user/checkuser";

    /**
     * Built from getMode3(), so these resolve under cdcloud3, for example
     * S/cdcloud3/player/myForum, and isDebug never changes them.
     */
    public static final String URL_MY_COMMUNITY = getMode3() + "player/myForum";
    public static final String URL_COMMUNITY_CATEGORY = getMode3() + "player/gameType";
    public static final String URL_COMMUNITY_CATEGORY_LIST = getMode3() + "player/gameByType";
    public static final String URL_COMMUNITY_INVITATION_POSTED = getMode3() + "player/posted";
    public static final String URL_COMMUNITY_RECOMMEND_LIST = getMode3() + "comments/lists";
    public static final String URL_COMMUNITY_FOLLOW_LIST = getMode3() + "comments/mylists";
    public static final String URL_COMMUNITY_GAME_TOP_DETAIL = getMode3() + "game/detail";
    public static final String URL_COMMUNITY_GAME_INVITATION_LIST = getMode3() + "game/lists";
    public static final String URL_COMMUNITY_INVITATION_TOP_DETAIL = getMode3() + "comments/detail";
    /**
     * From here on the community fields are non-final, so they can be reassigned at runtime, while
     * the final ones above cannot.
     */
    public static String URL_COMMUNITY_SLIDE_URL = getMode3() + "game/gameSlide";
    public static String URL_COMMUNITY_LIKE_URL = getMode3() + "comments/good";
    public static String URL_COMMUNITY_INVITATION_COMMENTS_LIST = getMode3() + "comments/getComments";
    public static String URL_COMMUNITY_INVITATION_COMMENTS_INNER_LIST = getMode3() + "comments/getComments2";
    public static String URL_COMMUNITY_INVITATION_COMMENT_POST = getMode3() + "comments/postcomment";
    public static String URL_COMMUNITY_INVITATION_COMMENT_REPORT = getMode3() + "comments/complaint";
    public static String URL_COMMUNITY_USER_LIKE_URL = getMode3() + "player/followuser";
    public static String URL_COMMUNITY_GAME_LIKE_URL = getMode3() + "player/collect";
    public static String URL_COMMUNITY_INVITATION_COLLECT_URL = getMode3() + "comments/collect";
    public static String URL_COMMUNITY_SEARCH_INVITATION_USER_URL = getMode3() + "player/search";

    /**
     * Also on the cdcloud3 base, although its route is under Home rather than the community
     * controllers.
     */
    public static String URL_HOME_TABLE_LIST = getMode3() + "Home/index";

}
