/*
 * Maps this app's data-bound layout resources to the binding classes that drive them, for use by
 * the AndroidX data binding runtime. A layout resource id is first turned into a dense internal id
 * by INTERNAL_LAYOUT_ID_LOOKUP, which picks one of two switch methods by range, and the root
 * view's tag is then checked before the matching binding class is built. Two nested tables serve
 * the reverse lookups: tag string to layout resource id, and binding-variable id to variable name.
 * All three tables are static and filled once during class initialization, and nothing writes to
 * them afterwards.
 */
package com.qualara.gamebox;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.qualara.gamebox.databinding.A1activityExampleBindingImpl;
import com.qualara.gamebox.databinding.ActivityBillBindingImpl;
import com.qualara.gamebox.databinding.ActivityCollectionBindingImpl;
import com.qualara.gamebox.databinding.ActivityCommunitySearchBindingImpl;
import com.qualara.gamebox.databinding.ActivityCouponHallBindingImpl;
import com.qualara.gamebox.databinding.ActivityDealMoreBindingImpl;
import com.qualara.gamebox.databinding.ActivityForgetPwdBindingImpl;
import com.qualara.gamebox.databinding.ActivityGameCommunityBindingImpl;
import com.qualara.gamebox.databinding.ActivityGameDetailBindingImpl;
import com.qualara.gamebox.databinding.ActivityGameHallBindingImpl;
import com.qualara.gamebox.databinding.ActivityGoldBindingImpl;
import com.qualara.gamebox.databinding.ActivityImageDetailBindingImpl;
import com.qualara.gamebox.databinding.ActivityInvitationBindingImpl;
import com.qualara.gamebox.databinding.ActivityInvitationDetailBindingImpl;
import com.qualara.gamebox.databinding.ActivityQuickLoginBindingImpl;
import com.qualara.gamebox.databinding.ActivityRankBindingImpl;
import com.qualara.gamebox.databinding.ActivitySafeBindingImpl;
import com.qualara.gamebox.databinding.ActivityTestBindingImpl;
import com.qualara.gamebox.databinding.ActivityTestDownloadListBindingImpl;
import com.qualara.gamebox.databinding.ActivityVipBindingImpl;
import com.qualara.gamebox.databinding.CommonCarouselLayoutBindingImpl;
import com.qualara.gamebox.databinding.CommunityCategoryLayoutBindingImpl;
import com.qualara.gamebox.databinding.CommunityInvitationCommentItemLayoutBindingImpl;
import com.qualara.gamebox.databinding.CommunityInvitationItemLayoutBindingImpl;
import com.qualara.gamebox.databinding.CommunityInvitationReplyItem0LayoutBindingImpl;
import com.qualara.gamebox.databinding.CommunityInvitationReplyItem1LayoutBindingImpl;
import com.qualara.gamebox.databinding.CommunityItemLayoutBindingImpl;
import com.qualara.gamebox.databinding.CommunitySearchHistoryItemLayoutBindingImpl;
import com.qualara.gamebox.databinding.CommunitySearchUserItemLayoutBindingImpl;
import com.qualara.gamebox.databinding.DialogCommunityTagBindingImpl;
import com.qualara.gamebox.databinding.DialogInvitationCommentsBindingImpl;
import com.qualara.gamebox.databinding.DialogInvitationReplyBindingImpl;
import com.qualara.gamebox.databinding.EmptyCommunity2LayoutBindingImpl;
import com.qualara.gamebox.databinding.EmptyCommunity3LayoutBindingImpl;
import com.qualara.gamebox.databinding.EmptyCommunityLayoutBindingImpl;
import com.qualara.gamebox.databinding.FragmentCommentsBindingImpl;
import com.qualara.gamebox.databinding.FragmentCommunityBindingImpl;
import com.qualara.gamebox.databinding.FragmentCommunitySearchHistoryBindingImpl;
import com.qualara.gamebox.databinding.FragmentCommunitySearchRecordBindingImpl;
import com.qualara.gamebox.databinding.FragmentDealBindingImpl;
import com.qualara.gamebox.databinding.FragmentEventBindingImpl;
import com.qualara.gamebox.databinding.FragmentGameBindingImpl;
import com.qualara.gamebox.databinding.FragmentGameHallBindingImpl;
import com.qualara.gamebox.databinding.FragmentGameHallOldBindingImpl;
import com.qualara.gamebox.databinding.FragmentRankBindingImpl;
import com.qualara.gamebox.databinding.FragmentServerBindingImpl;
import com.qualara.gamebox.databinding.FragmentUserBindingImpl;
import com.qualara.gamebox.databinding.FragmentWelfareBindingImpl;
import com.qualara.gamebox.databinding.ItemEventBindingImpl;
import com.qualara.gamebox.databinding.ItemGameCommentBindingImpl;
import com.qualara.gamebox.databinding.ItemTaskBindingImpl;
import com.qualara.gamebox.databinding.LayoutBannerBindingImpl;
import com.qualara.gamebox.databinding.LayoutCollectionBindingImpl;
import com.qualara.gamebox.databinding.LayoutHomeCollectionBindingImpl;
import com.qualara.gamebox.databinding.LayoutRankTopBindingImpl;
import com.qualara.gamebox.databinding.PostDetailActivity2BindingImpl;
import com.qualara.gamebox.databinding.RecyclerItem1LayoutBindingImpl;
import com.qualara.gamebox.databinding.RecyclerItem2LayoutBindingImpl;
import com.qualara.gamebox.databinding.RecyclerItem3InnerLayoutBindingImpl;
import com.qualara.gamebox.databinding.RecyclerItem3LayoutBindingImpl;
import com.qualara.gamebox.databinding.RecyclerItem4LayoutBindingImpl;
import com.qualara.gamebox.databinding.RecyclerItemCarouselLayoutBindingImpl;
import com.qualara.gamebox.databinding.RecyclerItemHomeMenuLayoutBindingImpl;
import com.qualara.gamebox.databinding.RecyclerItemLineLayoutBindingImpl;
import com.qualara.gamebox.databinding.RecyclerItemTitleLayoutBindingImpl;
import com.qualara.gamebox.databinding.RecyclerItemTitleSubtitleLayoutBindingImpl;
import com.qualara.gamebox.databinding.RecyclerviewLayoutBindingImpl;
import com.qualara.gamebox.databinding.SwipeRecyclerviewLayoutBindingImpl;
import com.qualara.gamebox.databinding.TopicListActivityBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The runtime calls the overridden methods with layout resource ids, view tags or variable ids.
 * Each method answers from the static tables below or returns null or 0 when the input is not one
 * of this app's layouts or variables. No instance state is kept, so one instance can serve every
 * call.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids run densely from 1 to 69 in the alphabetical order of the layout names. Zero is
   * never used, because getDataBinder reads 0 as "not in the table". Adding a layout means giving
   * it the next free number and adding it to both lookup tables and to the right switch method.
   */
  private static final int LAYOUT_A1ACTIVITYEXAMPLE = 1;

  /**
   * Each constant below is one greater than the one before it. The dispatch arithmetic in
   * getDataBinder depends on this gap-free run to send ids 1 to 50 and 51 to 69 to the right
   * method.
   */
  private static final int LAYOUT_ACTIVITYBILL = 2;

  private static final int LAYOUT_ACTIVITYCOLLECTION = 3;

  private static final int LAYOUT_ACTIVITYCOMMUNITYSEARCH = 4;

  private static final int LAYOUT_ACTIVITYCOUPONHALL = 5;

  private static final int LAYOUT_ACTIVITYDEALMORE = 6;

  private static final int LAYOUT_ACTIVITYFORGETPWD = 7;

  private static final int LAYOUT_ACTIVITYGAMECOMMUNITY = 8;

  private static final int LAYOUT_ACTIVITYGAMEDETAIL = 9;

  private static final int LAYOUT_ACTIVITYGAMEHALL = 10;

  private static final int LAYOUT_ACTIVITYGOLD = 11;

  private static final int LAYOUT_ACTIVITYIMAGEDETAIL = 12;

  private static final int LAYOUT_ACTIVITYINVITATION = 13;

  private static final int LAYOUT_ACTIVITYINVITATIONDETAIL = 14;

  private static final int LAYOUT_ACTIVITYQUICKLOGIN = 15;

  private static final int LAYOUT_ACTIVITYRANK = 16;

  private static final int LAYOUT_ACTIVITYSAFE = 17;

  private static final int LAYOUT_ACTIVITYTEST = 18;

  private static final int LAYOUT_ACTIVITYTESTDOWNLOADLIST = 19;

  private static final int LAYOUT_ACTIVITYVIP = 20;

  private static final int LAYOUT_COMMONCAROUSELLAYOUT = 21;

  private static final int LAYOUT_COMMUNITYCATEGORYLAYOUT = 22;

  private static final int LAYOUT_COMMUNITYINVITATIONCOMMENTITEMLAYOUT = 23;

  private static final int LAYOUT_COMMUNITYINVITATIONITEMLAYOUT = 24;

  private static final int LAYOUT_COMMUNITYINVITATIONREPLYITEM0LAYOUT = 25;

  private static final int LAYOUT_COMMUNITYINVITATIONREPLYITEM1LAYOUT = 26;

  private static final int LAYOUT_COMMUNITYITEMLAYOUT = 27;

  private static final int LAYOUT_COMMUNITYSEARCHHISTORYITEMLAYOUT = 28;

  private static final int LAYOUT_COMMUNITYSEARCHUSERITEMLAYOUT = 29;

  private static final int LAYOUT_DIALOGCOMMUNITYTAG = 30;

  private static final int LAYOUT_DIALOGINVITATIONCOMMENTS = 31;

  private static final int LAYOUT_DIALOGINVITATIONREPLY = 32;

  private static final int LAYOUT_EMPTYCOMMUNITY2LAYOUT = 33;

  private static final int LAYOUT_EMPTYCOMMUNITY3LAYOUT = 34;

  private static final int LAYOUT_EMPTYCOMMUNITYLAYOUT = 35;

  private static final int LAYOUT_FRAGMENTCOMMENTS = 36;

  private static final int LAYOUT_FRAGMENTCOMMUNITY = 37;

  private static final int LAYOUT_FRAGMENTCOMMUNITYSEARCHHISTORY = 38;

  private static final int LAYOUT_FRAGMENTCOMMUNITYSEARCHRECORD = 39;

  private static final int LAYOUT_FRAGMENTDEAL = 40;

  private static final int LAYOUT_FRAGMENTEVENT = 41;

  private static final int LAYOUT_FRAGMENTGAME = 42;

  private static final int LAYOUT_FRAGMENTGAMEHALL = 43;

  private static final int LAYOUT_FRAGMENTGAMEHALLOLD = 44;

  private static final int LAYOUT_FRAGMENTRANK = 45;

  private static final int LAYOUT_FRAGMENTSERVER = 46;

  private static final int LAYOUT_FRAGMENTUSER = 47;

  private static final int LAYOUT_FRAGMENTWELFARE = 48;

  /**
   * Together with id 50, this is one of the last ids handled by internalGetViewDataBinding0.
   * Anything numbered 51 or above falls to the second method.
   */
  private static final int LAYOUT_ITEMEVENT = 49;

  /**
   * Id 50 is the upper edge of the first bucket: (50 - 1) / 50 is 0, so it is still handled by
   * internalGetViewDataBinding0.
   */
  private static final int LAYOUT_ITEMGAMECOMMENT = 50;

  /**
   * Id 51 is the first one to land in the second bucket: (51 - 1) / 50 is 1, so its case lives in
   * internalGetViewDataBinding1, not in the first switch.
   */
  private static final int LAYOUT_ITEMTASK = 51;

  private static final int LAYOUT_LAYOUTBANNER = 52;

  private static final int LAYOUT_LAYOUTCOLLECTION = 53;

  private static final int LAYOUT_LAYOUTHOMECOLLECTION = 54;

  private static final int LAYOUT_LAYOUTRANKTOP = 55;

  /**
   * The numeral in this name is part of the layout name itself. The matching tag is
   * post_detail_activity2 followed by the usual _0 suffix.
   */
  private static final int LAYOUT_POSTDETAILACTIVITY2 = 56;

  private static final int LAYOUT_RECYCLERITEM1LAYOUT = 57;

  private static final int LAYOUT_RECYCLERITEM2LAYOUT = 58;

  private static final int LAYOUT_RECYCLERITEM3INNERLAYOUT = 59;

  private static final int LAYOUT_RECYCLERITEM3LAYOUT = 60;

  private static final int LAYOUT_RECYCLERITEM4LAYOUT = 61;

  private static final int LAYOUT_RECYCLERITEMCAROUSELLAYOUT = 62;

  private static final int LAYOUT_RECYCLERITEMHOMEMENULAYOUT = 63;

  private static final int LAYOUT_RECYCLERITEMLINELAYOUT = 64;

  private static final int LAYOUT_RECYCLERITEMTITLELAYOUT = 65;

  private static final int LAYOUT_RECYCLERITEMTITLESUBTITLELAYOUT = 66;

  private static final int LAYOUT_RECYCLERVIEWLAYOUT = 67;

  private static final int LAYOUT_SWIPERECYCLERVIEWLAYOUT = 68;

  /**
   * Highest internal id. It matches the capacity of 69 given to INTERNAL_LAYOUT_ID_LOOKUP and to
   * the tag map, so a new layout means raising those sizes as well as adding a constant.
   */
  private static final int LAYOUT_TOPICLISTACTIVITY = 69;

  /**
   * Keys are R.layout resource ids and values are the internal ids above. SparseIntArray.get
   * returns 0 for a missing key, which is why no internal id uses 0. The initial capacity of 69
   * holds every entry without growing.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(69);

  static {
    // The static block runs once when the class is initialized, before any getDataBinder call can
    // read the table. Each put pairs a resource id with its constant, and the pairs are in the
    // same order as the constants.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.a1activity_example, LAYOUT_A1ACTIVITYEXAMPLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bill, LAYOUT_ACTIVITYBILL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_collection, LAYOUT_ACTIVITYCOLLECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_community_search, LAYOUT_ACTIVITYCOMMUNITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_coupon_hall, LAYOUT_ACTIVITYCOUPONHALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_deal_more, LAYOUT_ACTIVITYDEALMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_forget_pwd, LAYOUT_ACTIVITYFORGETPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_game_community, LAYOUT_ACTIVITYGAMECOMMUNITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_game_detail, LAYOUT_ACTIVITYGAMEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_game_hall, LAYOUT_ACTIVITYGAMEHALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gold, LAYOUT_ACTIVITYGOLD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_image_detail, LAYOUT_ACTIVITYIMAGEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_invitation, LAYOUT_ACTIVITYINVITATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_invitation_detail, LAYOUT_ACTIVITYINVITATIONDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_quick_login, LAYOUT_ACTIVITYQUICKLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_rank, LAYOUT_ACTIVITYRANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_safe, LAYOUT_ACTIVITYSAFE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_test, LAYOUT_ACTIVITYTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_test_download_list, LAYOUT_ACTIVITYTESTDOWNLOADLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vip, LAYOUT_ACTIVITYVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_carousel_layout, LAYOUT_COMMONCAROUSELLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.community_category_layout, LAYOUT_COMMUNITYCATEGORYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.community_invitation_comment_item_layout, LAYOUT_COMMUNITYINVITATIONCOMMENTITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.community_invitation_item_layout, LAYOUT_COMMUNITYINVITATIONITEMLAYOUT);
    // The digit 0 here belongs to the layout name and is not the tag suffix. Its tag becomes
    // community_invitation_reply_item_0_layout_0, with the suffix added after the name.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.community_invitation_reply_item_0_layout, LAYOUT_COMMUNITYINVITATIONREPLYITEM0LAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.community_invitation_reply_item_1_layout, LAYOUT_COMMUNITYINVITATIONREPLYITEM1LAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.community_item_layout, LAYOUT_COMMUNITYITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.community_search_history_item_layout, LAYOUT_COMMUNITYSEARCHHISTORYITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.community_search_user_item_layout, LAYOUT_COMMUNITYSEARCHUSERITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_community_tag, LAYOUT_DIALOGCOMMUNITYTAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_invitation_comments, LAYOUT_DIALOGINVITATIONCOMMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_invitation_reply, LAYOUT_DIALOGINVITATIONREPLY);
    // The three empty-community layouts get separate ids 33, 34 and 35. Each needs its own binding
    // class, even though the names differ only by a digit.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.empty_community_2_layout, LAYOUT_EMPTYCOMMUNITY2LAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.empty_community_3_layout, LAYOUT_EMPTYCOMMUNITY3LAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.empty_community_layout, LAYOUT_EMPTYCOMMUNITYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_comments, LAYOUT_FRAGMENTCOMMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_community, LAYOUT_FRAGMENTCOMMUNITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_community_search_history, LAYOUT_FRAGMENTCOMMUNITYSEARCHHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_community_search_record, LAYOUT_FRAGMENTCOMMUNITYSEARCHRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_deal, LAYOUT_FRAGMENTDEAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_event, LAYOUT_FRAGMENTEVENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_game, LAYOUT_FRAGMENTGAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_game_hall, LAYOUT_FRAGMENTGAMEHALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_game_hall_old, LAYOUT_FRAGMENTGAMEHALLOLD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rank, LAYOUT_FRAGMENTRANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_server, LAYOUT_FRAGMENTSERVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user, LAYOUT_FRAGMENTUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_welfare, LAYOUT_FRAGMENTWELFARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_event, LAYOUT_ITEMEVENT);
    // Last entry that resolves to an id of 50 or below. Moving a layout across this line also
    // means moving its case to the other switch method.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_game_comment, LAYOUT_ITEMGAMECOMMENT);
    // From here on, every value is 51 or more, so these layouts are built by
    // internalGetViewDataBinding1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_task, LAYOUT_ITEMTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_banner, LAYOUT_LAYOUTBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_collection, LAYOUT_LAYOUTCOLLECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_home_collection, LAYOUT_LAYOUTHOMECOLLECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_rank_top, LAYOUT_LAYOUTRANKTOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.post_detail_activity2, LAYOUT_POSTDETAILACTIVITY2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_item_1_layout, LAYOUT_RECYCLERITEM1LAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_item_2_layout, LAYOUT_RECYCLERITEM2LAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_item_3_inner_layout, LAYOUT_RECYCLERITEM3INNERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_item_3_layout, LAYOUT_RECYCLERITEM3LAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_item_4_layout, LAYOUT_RECYCLERITEM4LAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_item_carousel_layout, LAYOUT_RECYCLERITEMCAROUSELLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_item_home_menu_layout, LAYOUT_RECYCLERITEMHOMEMENULAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_item_line_layout, LAYOUT_RECYCLERITEMLINELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_item_title_layout, LAYOUT_RECYCLERITEMTITLELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_item_title_subtitle_layout, LAYOUT_RECYCLERITEMTITLESUBTITLELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recyclerview_layout, LAYOUT_RECYCLERVIEWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.swipe_recyclerview_layout, LAYOUT_SWIPERECYCLERVIEWLAYOUT);
    // Final entry, id 69. A resource id absent from this table reads back as 0, and getDataBinder
    // then returns null for it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.topic_list_activity, LAYOUT_TOPICLISTACTIVITY);
  }

  /**
   * Handles internal ids 1 through 50. It checks that the root view's tag names the expected
   * layout, then builds that layout's binding class with the given component and view. Callers
   * reach it only through getDataBinder, which has already rejected a null tag and chosen this
   * method by range.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Each case either returns a new binding or throws, so control never passes from one case to
    // the next. An id with no case here skips the whole switch and reaches the final return.
    switch(internalId) {
      case  LAYOUT_A1ACTIVITYEXAMPLE: {
        // The literal is the receiver of equals, so a tag that is not a String, or a String naming
        // another layout, is simply unequal and leads to the exception. The tag is the layout path
        // followed by _0.
        if ("layout/a1activity_example_0".equals(tag)) {
          return new A1activityExampleBindingImpl(component, view);
        }
        // A mismatched tag means the view was not inflated from this layout. The exception message
        // includes the received tag so the caller can see which layout the view actually came
        // from.
        throw new IllegalArgumentException("The tag for a1activity_example is invalid. Received: " + tag);
      }
      // Same pattern as the case above: compare the tag to activity_bill's tag string, build
      // ActivityBillBindingImpl on a match, and otherwise throw with the received tag.
      case  LAYOUT_ACTIVITYBILL: {
        if ("layout/activity_bill_0".equals(tag)) {
          return new ActivityBillBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_bill is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOLLECTION: {
        if ("layout/activity_collection_0".equals(tag)) {
          return new ActivityCollectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_collection is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOMMUNITYSEARCH: {
        if ("layout/activity_community_search_0".equals(tag)) {
          return new ActivityCommunitySearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_community_search is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOUPONHALL: {
        if ("layout/activity_coupon_hall_0".equals(tag)) {
          return new ActivityCouponHallBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_coupon_hall is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDEALMORE: {
        if ("layout/activity_deal_more_0".equals(tag)) {
          return new ActivityDealMoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_deal_more is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFORGETPWD: {
        if ("layout/activity_forget_pwd_0".equals(tag)) {
          return new ActivityForgetPwdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_forget_pwd is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGAMECOMMUNITY: {
        if ("layout/activity_game_community_0".equals(tag)) {
          return new ActivityGameCommunityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_game_community is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGAMEDETAIL: {
        if ("layout/activity_game_detail_0".equals(tag)) {
          return new ActivityGameDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_game_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGAMEHALL: {
        if ("layout/activity_game_hall_0".equals(tag)) {
          return new ActivityGameHallBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_game_hall is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGOLD: {
        if ("layout/activity_gold_0".equals(tag)) {
          return new ActivityGoldBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_gold is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYIMAGEDETAIL: {
        if ("layout/activity_image_detail_0".equals(tag)) {
          return new ActivityImageDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_image_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINVITATION: {
        if ("layout/activity_invitation_0".equals(tag)) {
          return new ActivityInvitationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_invitation is invalid. Received: " + tag);
      }
      // Its tag activity_invitation_detail_0 differs from activity_invitation_0 only by the middle
      // word. Exact equality keeps the two layouts apart, where a prefix match would not.
      case  LAYOUT_ACTIVITYINVITATIONDETAIL: {
        if ("layout/activity_invitation_detail_0".equals(tag)) {
          return new ActivityInvitationDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_invitation_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYQUICKLOGIN: {
        if ("layout/activity_quick_login_0".equals(tag)) {
          return new ActivityQuickLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_quick_login is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRANK: {
        if ("layout/activity_rank_0".equals(tag)) {
          return new ActivityRankBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_rank is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSAFE: {
        if ("layout/activity_safe_0".equals(tag)) {
          return new ActivitySafeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_safe is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTEST: {
        if ("layout/activity_test_0".equals(tag)) {
          return new ActivityTestBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_test is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTESTDOWNLOADLIST: {
        if ("layout/activity_test_download_list_0".equals(tag)) {
          return new ActivityTestDownloadListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_test_download_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVIP: {
        if ("layout/activity_vip_0".equals(tag)) {
          return new ActivityVipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_vip is invalid. Received: " + tag);
      }
      case  LAYOUT_COMMONCAROUSELLAYOUT: {
        if ("layout/common_carousel_layout_0".equals(tag)) {
          return new CommonCarouselLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for common_carousel_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_COMMUNITYCATEGORYLAYOUT: {
        if ("layout/community_category_layout_0".equals(tag)) {
          return new CommunityCategoryLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for community_category_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_COMMUNITYINVITATIONCOMMENTITEMLAYOUT: {
        if ("layout/community_invitation_comment_item_layout_0".equals(tag)) {
          return new CommunityInvitationCommentItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for community_invitation_comment_item_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_COMMUNITYINVITATIONITEMLAYOUT: {
        if ("layout/community_invitation_item_layout_0".equals(tag)) {
          return new CommunityInvitationItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for community_invitation_item_layout is invalid. Received: " + tag);
      }
      // Here the tag carries two zeros: the first is part of the layout name
      // community_invitation_reply_item_0_layout, and the trailing _0 is the suffix every tag in
      // this class ends with.
      case  LAYOUT_COMMUNITYINVITATIONREPLYITEM0LAYOUT: {
        if ("layout/community_invitation_reply_item_0_layout_0".equals(tag)) {
          return new CommunityInvitationReplyItem0LayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for community_invitation_reply_item_0_layout is invalid. Received: " + tag);
      }
      // Companion to the reply_item_0 case. The digit in the name is the only difference, so its
      // tag ends in _1_layout_0.
      case  LAYOUT_COMMUNITYINVITATIONREPLYITEM1LAYOUT: {
        if ("layout/community_invitation_reply_item_1_layout_0".equals(tag)) {
          return new CommunityInvitationReplyItem1LayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for community_invitation_reply_item_1_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_COMMUNITYITEMLAYOUT: {
        if ("layout/community_item_layout_0".equals(tag)) {
          return new CommunityItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for community_item_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_COMMUNITYSEARCHHISTORYITEMLAYOUT: {
        if ("layout/community_search_history_item_layout_0".equals(tag)) {
          return new CommunitySearchHistoryItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for community_search_history_item_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_COMMUNITYSEARCHUSERITEMLAYOUT: {
        if ("layout/community_search_user_item_layout_0".equals(tag)) {
          return new CommunitySearchUserItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for community_search_user_item_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCOMMUNITYTAG: {
        if ("layout/dialog_community_tag_0".equals(tag)) {
          return new DialogCommunityTagBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_community_tag is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGINVITATIONCOMMENTS: {
        if ("layout/dialog_invitation_comments_0".equals(tag)) {
          return new DialogInvitationCommentsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_invitation_comments is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGINVITATIONREPLY: {
        if ("layout/dialog_invitation_reply_0".equals(tag)) {
          return new DialogInvitationReplyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_invitation_reply is invalid. Received: " + tag);
      }
      // Ids 33, 34 and 35 are three distinct empty-community layouts. Each checks its own exact
      // tag, so a view from one can never be bound by another's class.
      case  LAYOUT_EMPTYCOMMUNITY2LAYOUT: {
        if ("layout/empty_community_2_layout_0".equals(tag)) {
          return new EmptyCommunity2LayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for empty_community_2_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_EMPTYCOMMUNITY3LAYOUT: {
        if ("layout/empty_community_3_layout_0".equals(tag)) {
          return new EmptyCommunity3LayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for empty_community_3_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_EMPTYCOMMUNITYLAYOUT: {
        if ("layout/empty_community_layout_0".equals(tag)) {
          return new EmptyCommunityLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for empty_community_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOMMENTS: {
        if ("layout/fragment_comments_0".equals(tag)) {
          return new FragmentCommentsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_comments is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOMMUNITY: {
        if ("layout/fragment_community_0".equals(tag)) {
          return new FragmentCommunityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_community is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOMMUNITYSEARCHHISTORY: {
        if ("layout/fragment_community_search_history_0".equals(tag)) {
          return new FragmentCommunitySearchHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_community_search_history is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOMMUNITYSEARCHRECORD: {
        if ("layout/fragment_community_search_record_0".equals(tag)) {
          return new FragmentCommunitySearchRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_community_search_record is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDEAL: {
        if ("layout/fragment_deal_0".equals(tag)) {
          return new FragmentDealBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_deal is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEVENT: {
        if ("layout/fragment_event_0".equals(tag)) {
          return new FragmentEventBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_event is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGAME: {
        if ("layout/fragment_game_0".equals(tag)) {
          return new FragmentGameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_game is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGAMEHALL: {
        if ("layout/fragment_game_hall_0".equals(tag)) {
          return new FragmentGameHallBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_game_hall is invalid. Received: " + tag);
      }
      // fragment_game_hall_old has its own id 44 and tag, separate from fragment_game_hall at 43,
      // and it builds FragmentGameHallOldBindingImpl.
      case  LAYOUT_FRAGMENTGAMEHALLOLD: {
        if ("layout/fragment_game_hall_old_0".equals(tag)) {
          return new FragmentGameHallOldBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_game_hall_old is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRANK: {
        if ("layout/fragment_rank_0".equals(tag)) {
          return new FragmentRankBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_rank is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSERVER: {
        if ("layout/fragment_server_0".equals(tag)) {
          return new FragmentServerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_server is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTUSER: {
        if ("layout/fragment_user_0".equals(tag)) {
          return new FragmentUserBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_user is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWELFARE: {
        if ("layout/fragment_welfare_0".equals(tag)) {
          return new FragmentWelfareBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_welfare is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMEVENT: {
        if ("layout/item_event_0".equals(tag)) {
          return new ItemEventBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_event is invalid. Received: " + tag);
      }
      // Last case of the first method, id 50. Adding a layout that sorts before this one would
      // renumber everything after it and could move this case into the second method.
      case  LAYOUT_ITEMGAMECOMMENT: {
        if ("layout/item_game_comment_0".equals(tag)) {
          return new ItemGameCommentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_game_comment is invalid. Received: " + tag);
      }
    }
    // Reached only when internalId has no case in this switch. getDataBinder passes only ids 1 to
    // 50 here, so in practice every call returns or throws before this line.
    return null;
  }

  /**
   * Counterpart of internalGetViewDataBinding0 for internal ids 51 through 69. The tag check and
   * construction follow the same rules, and getDataBinder sends ids here when (id - 1) / 50 equals
   * 1.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Only 19 of the possible 50 slots in this bucket are used. Ids up to 100 would still route
    // here, but each one needs a case added.
    switch(internalId) {
      // Id 51 is the first one this method handles. Its tag item_task_0 must match exactly before
      // ItemTaskBindingImpl is created.
      case  LAYOUT_ITEMTASK: {
        if ("layout/item_task_0".equals(tag)) {
          return new ItemTaskBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_task is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTBANNER: {
        if ("layout/layout_banner_0".equals(tag)) {
          return new LayoutBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_banner is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCOLLECTION: {
        if ("layout/layout_collection_0".equals(tag)) {
          return new LayoutCollectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_collection is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTHOMECOLLECTION: {
        if ("layout/layout_home_collection_0".equals(tag)) {
          return new LayoutHomeCollectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_home_collection is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTRANKTOP: {
        if ("layout/layout_rank_top_0".equals(tag)) {
          return new LayoutRankTopBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_rank_top is invalid. Received: " + tag);
      }
      // The tag here is post_detail_activity2_0, where 2 belongs to the name and _0 is the suffix.
      // Exact matching rejects any other numbered variant.
      case  LAYOUT_POSTDETAILACTIVITY2: {
        if ("layout/post_detail_activity2_0".equals(tag)) {
          return new PostDetailActivity2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for post_detail_activity2 is invalid. Received: " + tag);
      }
      case  LAYOUT_RECYCLERITEM1LAYOUT: {
        if ("layout/recycler_item_1_layout_0".equals(tag)) {
          return new RecyclerItem1LayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recycler_item_1_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_RECYCLERITEM2LAYOUT: {
        if ("layout/recycler_item_2_layout_0".equals(tag)) {
          return new RecyclerItem2LayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recycler_item_2_layout is invalid. Received: " + tag);
      }
      // The inner layout gets id 59, just before the outer recycler_item_3_layout at 60, because
      // the ids follow alphabetical order. The two tags differ, so each view binds only to its own
      // class.
      case  LAYOUT_RECYCLERITEM3INNERLAYOUT: {
        if ("layout/recycler_item_3_inner_layout_0".equals(tag)) {
          return new RecyclerItem3InnerLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recycler_item_3_inner_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_RECYCLERITEM3LAYOUT: {
        if ("layout/recycler_item_3_layout_0".equals(tag)) {
          return new RecyclerItem3LayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recycler_item_3_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_RECYCLERITEM4LAYOUT: {
        if ("layout/recycler_item_4_layout_0".equals(tag)) {
          return new RecyclerItem4LayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recycler_item_4_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_RECYCLERITEMCAROUSELLAYOUT: {
        if ("layout/recycler_item_carousel_layout_0".equals(tag)) {
          return new RecyclerItemCarouselLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recycler_item_carousel_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_RECYCLERITEMHOMEMENULAYOUT: {
        if ("layout/recycler_item_home_menu_layout_0".equals(tag)) {
          return new RecyclerItemHomeMenuLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recycler_item_home_menu_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_RECYCLERITEMLINELAYOUT: {
        if ("layout/recycler_item_line_layout_0".equals(tag)) {
          return new RecyclerItemLineLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recycler_item_line_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_RECYCLERITEMTITLELAYOUT: {
        if ("layout/recycler_item_title_layout_0".equals(tag)) {
          return new RecyclerItemTitleLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recycler_item_title_layout is invalid. Received: " + tag);
      }
      // The title_subtitle layout has its own id 66 and tag. The tag comparison is exact, so
      // recycler_item_title_layout_0 at id 65 never matches this case.
      case  LAYOUT_RECYCLERITEMTITLESUBTITLELAYOUT: {
        if ("layout/recycler_item_title_subtitle_layout_0".equals(tag)) {
          return new RecyclerItemTitleSubtitleLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recycler_item_title_subtitle_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_RECYCLERVIEWLAYOUT: {
        if ("layout/recyclerview_layout_0".equals(tag)) {
          return new RecyclerviewLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recyclerview_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_SWIPERECYCLERVIEWLAYOUT: {
        if ("layout/swipe_recyclerview_layout_0".equals(tag)) {
          return new SwipeRecyclerviewLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for swipe_recyclerview_layout is invalid. Received: " + tag);
      }
      // Last case, id 69, the largest internal id. An id above 69 never comes from the lookup
      // table, so this switch has no more cases.
      case  LAYOUT_TOPICLISTACTIVITY: {
        if ("layout/topic_list_activity_0".equals(tag)) {
          return new TopicListActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for topic_list_activity is invalid. Received: " + tag);
      }
    }
    // Reached only if an id routed to this method has no case. Ids produced by
    // INTERNAL_LAYOUT_ID_LOOKUP in the range 51 to 69 all have cases, so this return is not hit
    // through getDataBinder.
    return null;
  }

  /**
   * Builds the binding for a single root view. It translates the resource id, rejects an untagged
   * view, and then picks the switch method by range. It returns null when layoutId is not one of
   * this app's data-bound layouts, and throws when the view is untagged or tagged for another
   * layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For an unknown resource id SparseIntArray.get returns 0. That 0 is the "not ours" signal
    // tested next.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Known layouts map to 1 through 69, so a value of 0 skips straight to the null return without
    // reading the view's tag.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is confirmed as known. Its value decides whether the
      // view really came from that layout.
      final Object tag = view.getTag();
      if(tag == null) {
        // A data-bound root view is expected to carry its layout tag. A missing tag is treated as
        // a misuse and fails loudly, rather than producing a wrong binding or a null.
        throw new RuntimeException("view must have a tag");
      }
      // Splits ids into buckets of 50: id 1 gives (0) / 50 = 0, id 50 gives 49 / 50 = 0, id 51
      // gives 50 / 50 = 1, and id 69 gives 68 / 50 = 1. Subtracting 1 first keeps id 50 in bucket
      // 0.
      int returnValue = (localizedLayoutId - 1) / 50;
      // With ids limited to 1 through 69, returnValue can only be 0 or 1, so the two cases cover
      // every id the lookup table can return.
      switch(returnValue) {
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Also reached for ids above 100 and for any id with no bucket. For this mapper, null means
    // the layout is not one it can bind.
    return null;
  }

  /**
   * Overload for a layout whose inflation yields several root views. It validates the input and
   * the first view's tag in the same way as the single-view version, but builds no binding for any
   * layout in this class, so it returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array gives null before the lookup, so views[0] below is only read when at
    // least one view is present.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same resource-id translation as the single-view overload. Unknown layouts give 0 and skip
    // the tag check.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. The other views in the array are not examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // Same rule as the single-view path: a known layout whose first view has no tag throws
        // instead of returning null.
        throw new RuntimeException("view must have a tag");
      }
      // The tag is present, but no case below builds a binding for multiple root views, so the
      // result is null even for a known layout.
      return null;
    }
    return null;
  }

  /**
   * Reverse lookup from a tag string such as layout/activity_bill_0 back to its R.layout id. A
   * null tag or an unknown tag gives 0, which is never a valid entry in this table's values.
   */
  @Override
  public int getLayoutId(String tag) {
    // Checked before the map lookup so that a null tag never reaches HashMap.get. It yields the
    // same 0 that an unknown tag does.
    if (tag == null) {
      return 0;
    }
    // Looked up by exact string equality. A tag differing in case or missing the _0 suffix is not
    // found and gives null here.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A null Integer cannot be unboxed, so a missing key becomes 0 explicitly. A found value is
    // unboxed to its resource id.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the binding-variable name for a numeric variable id, for example 4 gives "data" and 20
   * gives "listener". An id outside 0 to 29 gives null because SparseArray.get has no default.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // This is the first access to InnerBrLookup, so its static table is built at that point, not
    // when the outer class loads.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the other mappers to be consulted alongside this one: the AndroidX base adapters mapper
   * and the com.chad.library mapper. A new list with two fresh instances is built on every call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 2 matches the two mappers added below. Adding another dependency means
    // adding another add call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds variable names by numeric id. As a nested static class, its table is filled on first
   * use, when convertBrIdToString first reads sKeys, so callers that never ask for names never
   * build it.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 30 matches the ids 0 through 29 filled below. Keys are in ascending order, so every
     * put appends to the end of the array.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(30);

    static {
      // Id 0 is "_all", with the remaining names following from 1 in alphabetical order.
      // Near-duplicates such as is_good, isgood and good are separate variables with their own
      // ids.
      sKeys.put(0, "_all");
      sKeys.put(1, "avatar");
      sKeys.put(2, "clickListener");
      sKeys.put(3, "collect");
      sKeys.put(4, "data");
      sKeys.put(5, "exp");
      sKeys.put(6, "fans");
      sKeys.put(7, "game");
      sKeys.put(8, "gameList");
      sKeys.put(9, "gameName");
      sKeys.put(10, "getgood");
      sKeys.put(11, "gold");
      sKeys.put(12, "good");
      sKeys.put(13, "height");
      sKeys.put(14, "isH5");
      sKeys.put(15, "isHot");
      sKeys.put(16, "is_good");
      sKeys.put(17, "iscollect");
      sKeys.put(18, "isgood");
      sKeys.put(19, "level");
      sKeys.put(20, "listener");
      sKeys.put(21, "login");
      sKeys.put(22, "login2");
      sKeys.put(23, "money");
      sKeys.put(24, "nicename");
      // Ids 24 to 29 finish the table in the same alphabetical order. A variable name added later
      // would shift any ids after its sorted position.
      sKeys.put(25, "read");
      sKeys.put(26, "supermemberlevel");
      sKeys.put(27, "uinfo");
      sKeys.put(28, "url");
      // Last entry, id 29. convertBrIdToString returns null for 30 and above.
      sKeys.put(29, "width");
    }
  }

  /**
   * Holds the tag-to-resource-id direction used by getLayoutId, the inverse of
   * INTERNAL_LAYOUT_ID_LOOKUP's key side. Like InnerBrLookup, it is filled only when first
   * accessed.
   */
  private static class InnerLayoutIdLookup {
    /**
     * An initial capacity of 69 becomes a 128-bucket table, with a resize threshold of 96 at the
     * default 0.75 load factor. The 69 entries therefore fit without a resize.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(69);

    static {
      // Each key is the same string the switch methods compare against, and each value is the
      // matching R.layout id. Keeping the three lists in step lets getLayoutId and getDataBinder
      // agree on every layout.
      sKeys.put("layout/a1activity_example_0", com.qualara.gamebox.R.layout.a1activity_example);
      sKeys.put("layout/activity_bill_0", com.qualara.gamebox.R.layout.activity_bill);
      sKeys.put("layout/activity_collection_0", com.qualara.gamebox.R.layout.activity_collection);
      sKeys.put("layout/activity_community_search_0", com.qualara.gamebox.R.layout.activity_community_search);
      sKeys.put("layout/activity_coupon_hall_0", com.qualara.gamebox.R.layout.activity_coupon_hall);
      sKeys.put("layout/activity_deal_more_0", com.qualara.gamebox.R.layout.activity_deal_more);
      sKeys.put("layout/activity_forget_pwd_0", com.qualara.gamebox.R.layout.activity_forget_pwd);
      sKeys.put("layout/activity_game_community_0", com.qualara.gamebox.R.layout.activity_game_community);
      sKeys.put("layout/activity_game_detail_0", com.qualara.gamebox.R.layout.activity_game_detail);
      sKeys.put("layout/activity_game_hall_0", com.qualara.gamebox.R.layout.activity_game_hall);
      sKeys.put("layout/activity_gold_0", com.qualara.gamebox.R.layout.activity_gold);
      sKeys.put("layout/activity_image_detail_0", com.qualara.gamebox.R.layout.activity_image_detail);
      sKeys.put("layout/activity_invitation_0", com.qualara.gamebox.R.layout.activity_invitation);
      sKeys.put("layout/activity_invitation_detail_0", com.qualara.gamebox.R.layout.activity_invitation_detail);
      sKeys.put("layout/activity_quick_login_0", com.qualara.gamebox.R.layout.activity_quick_login);
      sKeys.put("layout/activity_rank_0", com.qualara.gamebox.R.layout.activity_rank);
      sKeys.put("layout/activity_safe_0", com.qualara.gamebox.R.layout.activity_safe);
      sKeys.put("layout/activity_test_0", com.qualara.gamebox.R.layout.activity_test);
      sKeys.put("layout/activity_test_download_list_0", com.qualara.gamebox.R.layout.activity_test_download_list);
      sKeys.put("layout/activity_vip_0", com.qualara.gamebox.R.layout.activity_vip);
      sKeys.put("layout/common_carousel_layout_0", com.qualara.gamebox.R.layout.common_carousel_layout);
      sKeys.put("layout/community_category_layout_0", com.qualara.gamebox.R.layout.community_category_layout);
      sKeys.put("layout/community_invitation_comment_item_layout_0", com.qualara.gamebox.R.layout.community_invitation_comment_item_layout);
      sKeys.put("layout/community_invitation_item_layout_0", com.qualara.gamebox.R.layout.community_invitation_item_layout);
      // The key carries both the name's own 0 and the _0 suffix, matching the string checked in
      // the reply_item_0 case. A change to either spelling must be made in both places.
      sKeys.put("layout/community_invitation_reply_item_0_layout_0", com.qualara.gamebox.R.layout.community_invitation_reply_item_0_layout);
      sKeys.put("layout/community_invitation_reply_item_1_layout_0", com.qualara.gamebox.R.layout.community_invitation_reply_item_1_layout);
      sKeys.put("layout/community_item_layout_0", com.qualara.gamebox.R.layout.community_item_layout);
      sKeys.put("layout/community_search_history_item_layout_0", com.qualara.gamebox.R.layout.community_search_history_item_layout);
      sKeys.put("layout/community_search_user_item_layout_0", com.qualara.gamebox.R.layout.community_search_user_item_layout);
      sKeys.put("layout/dialog_community_tag_0", com.qualara.gamebox.R.layout.dialog_community_tag);
      sKeys.put("layout/dialog_invitation_comments_0", com.qualara.gamebox.R.layout.dialog_invitation_comments);
      sKeys.put("layout/dialog_invitation_reply_0", com.qualara.gamebox.R.layout.dialog_invitation_reply);
      sKeys.put("layout/empty_community_2_layout_0", com.qualara.gamebox.R.layout.empty_community_2_layout);
      sKeys.put("layout/empty_community_3_layout_0", com.qualara.gamebox.R.layout.empty_community_3_layout);
      sKeys.put("layout/empty_community_layout_0", com.qualara.gamebox.R.layout.empty_community_layout);
      sKeys.put("layout/fragment_comments_0", com.qualara.gamebox.R.layout.fragment_comments);
      sKeys.put("layout/fragment_community_0", com.qualara.gamebox.R.layout.fragment_community);
      sKeys.put("layout/fragment_community_search_history_0", com.qualara.gamebox.R.layout.fragment_community_search_history);
      sKeys.put("layout/fragment_community_search_record_0", com.qualara.gamebox.R.layout.fragment_community_search_record);
      sKeys.put("layout/fragment_deal_0", com.qualara.gamebox.R.layout.fragment_deal);
      sKeys.put("layout/fragment_event_0", com.qualara.gamebox.R.layout.fragment_event);
      sKeys.put("layout/fragment_game_0", com.qualara.gamebox.R.layout.fragment_game);
      sKeys.put("layout/fragment_game_hall_0", com.qualara.gamebox.R.layout.fragment_game_hall);
      sKeys.put("layout/fragment_game_hall_old_0", com.qualara.gamebox.R.layout.fragment_game_hall_old);
      sKeys.put("layout/fragment_rank_0", com.qualara.gamebox.R.layout.fragment_rank);
      sKeys.put("layout/fragment_server_0", com.qualara.gamebox.R.layout.fragment_server);
      sKeys.put("layout/fragment_user_0", com.qualara.gamebox.R.layout.fragment_user);
      sKeys.put("layout/fragment_welfare_0", com.qualara.gamebox.R.layout.fragment_welfare);
      sKeys.put("layout/item_event_0", com.qualara.gamebox.R.layout.item_event);
      // Last entry of the first half. Its tag and resource id correspond to internal id 50.
      sKeys.put("layout/item_game_comment_0", com.qualara.gamebox.R.layout.item_game_comment);
      sKeys.put("layout/item_task_0", com.qualara.gamebox.R.layout.item_task);
      sKeys.put("layout/layout_banner_0", com.qualara.gamebox.R.layout.layout_banner);
      sKeys.put("layout/layout_collection_0", com.qualara.gamebox.R.layout.layout_collection);
      sKeys.put("layout/layout_home_collection_0", com.qualara.gamebox.R.layout.layout_home_collection);
      sKeys.put("layout/layout_rank_top_0", com.qualara.gamebox.R.layout.layout_rank_top);
      sKeys.put("layout/post_detail_activity2_0", com.qualara.gamebox.R.layout.post_detail_activity2);
      sKeys.put("layout/recycler_item_1_layout_0", com.qualara.gamebox.R.layout.recycler_item_1_layout);
      sKeys.put("layout/recycler_item_2_layout_0", com.qualara.gamebox.R.layout.recycler_item_2_layout);
      sKeys.put("layout/recycler_item_3_inner_layout_0", com.qualara.gamebox.R.layout.recycler_item_3_inner_layout);
      sKeys.put("layout/recycler_item_3_layout_0", com.qualara.gamebox.R.layout.recycler_item_3_layout);
      sKeys.put("layout/recycler_item_4_layout_0", com.qualara.gamebox.R.layout.recycler_item_4_layout);
      sKeys.put("layout/recycler_item_carousel_layout_0", com.qualara.gamebox.R.layout.recycler_item_carousel_layout);
      sKeys.put("layout/recycler_item_home_menu_layout_0", com.qualara.gamebox.R.layout.recycler_item_home_menu_layout);
      sKeys.put("layout/recycler_item_line_layout_0", com.qualara.gamebox.R.layout.recycler_item_line_layout);
      sKeys.put("layout/recycler_item_title_layout_0", com.qualara.gamebox.R.layout.recycler_item_title_layout);
      sKeys.put("layout/recycler_item_title_subtitle_layout_0", com.qualara.gamebox.R.layout.recycler_item_title_subtitle_layout);
      sKeys.put("layout/recyclerview_layout_0", com.qualara.gamebox.R.layout.recyclerview_layout);
      sKeys.put("layout/swipe_recyclerview_layout_0", com.qualara.gamebox.R.layout.swipe_recyclerview_layout);
      // Final tag entry. This map holds 69 keys, the same count as INTERNAL_LAYOUT_ID_LOOKUP, so
      // every layout the binder can build can also be found by tag.
      sKeys.put("layout/topic_list_activity_0", com.qualara.gamebox.R.layout.topic_list_activity);
    }
  }
}
