/*
 * Turns the two bound values into view state for the game detail screen. Each setter stores its
 * value, ORs a bit into mDirtyFlags under the object lock and requests a rebind. executeBindings
 * later snapshots and clears those bits and writes only the outputs that depend on them. Bit 0x1
 * tracks isH5, 0x2 tracks game and 0x4 means everything, so mask 0x5 gates the share button and
 * mask 0x6 gates every game view.
 */
package com.qualara.gamebox.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;

import com.qualara.gamebox.R;

public class ActivityGameDetailBindingImpl extends ActivityGameDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 14);
        sViewsWithIds.put(R.id.head_layout, 15);
        sViewsWithIds.put(R.id.player, 16);
        sViewsWithIds.put(R.id.ll_score, 17);
        sViewsWithIds.put(R.id.barrier, 18);
        sViewsWithIds.put(R.id.bar, 19);
        sViewsWithIds.put(R.id.navigation, 20);
        sViewsWithIds.put(R.id.tab, 21);
        sViewsWithIds.put(R.id.rl_content, 22);
        sViewsWithIds.put(R.id.vp, 23);
        sViewsWithIds.put(R.id.layout_download, 24);
        sViewsWithIds.put(R.id.progress_download, 25);
        sViewsWithIds.put(R.id.tv_download, 26);
        sViewsWithIds.put(R.id.iv_comment, 27);
    }
    // views
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView9;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    // every binding is dirty until the first rebind
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root once and fills a 28-slot array, placing each view by its layout
     * tag or by the id table above.
     */
    public ActivityGameDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private ActivityGameDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The array positions decide which view becomes which base-class field, so reordering this
        // list or the base constructor's parameters would put views in the wrong fields.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[0]
            , (com.google.android.material.appbar.AppBarLayout) bindings[14]
            , (androidx.appcompat.widget.Toolbar) bindings[19]
            , (androidx.constraintlayout.widget.Barrier) bindings[18]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[27]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[13]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[17]
            , (com.qualara.gamebox.view.Navigation) bindings[20]
            , (com.qualara.gamebox.view.video.WancmsStandardPlayer) bindings[16]
            , (android.widget.ProgressBar) bindings[25]
            , (androidx.appcompat.widget.AppCompatRatingBar) bindings[8]
            , (android.widget.LinearLayout) bindings[22]
            , (com.google.android.material.tabs.TabLayout) bindings[21]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (androidx.viewpager.widget.ViewPager) bindings[23]
            );
        // Clearing the tags drops the markers mapBindings used to find these views, leaving View
        // tags free for other code.
        this.activityGameDetails.setTag(null);
        this.collapsingtoolbar.setTag(null);
        this.gameScore.setTag(null);
        this.ivGame.setTag(null);
        this.ivShare.setTag(null);
        this.llBenefit.setTag(null);
        this.llCoupon.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.ratingbar.setTag(null);
        this.tvGameIntro.setTag(null);
        this.tvGameName.setTag(null);
        setRootTag(root);
        // Ends by marking everything dirty so the first binding pass writes all views even before
        // any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 instead of OR-ing is enough, because 0x4 already matches both the
                // 0x5 and the 0x6 masks, so every output is recomputed.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any other variable id so the caller can tell the variable is not part
        // of this layout; a value of the wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
        // 14 = isH5, 7 = game
        if (14 == variableId) {
            setIsH5((Boolean) variable);
        }
        else if (7 == variableId) {
            setGame((com.qualara.gamebox.domain.GameDetail.CBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsH5(@Nullable Boolean IsH5) {
        // The field is written before the bit is set, so a pass that sees bit 0x1 also sees the
        // new value; the rebind itself runs later, not inside this call.
        this.mIsH5 = IsH5;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    public void setGame(@Nullable com.qualara.gamebox.domain.GameDetail.CBean Game) {
        // Same sequence as setIsH5 but with bit 0x2; replacing the game object is the only way to
        // refresh its views, because nothing inside it is observed.
        this.mGame = Game;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so changes made inside a bound object never trigger
        // a rebind on their own.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setter that runs during binding sets fresh
        // bits and causes another pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isH5 = mIsH5;
        java.util.List<java.lang.String> fuliList = null;
        float scoreavg = 0f;
        java.lang.String pic1 = null;
        java.lang.String picheader = null;
        int scorenumbertotal = 0;
        java.lang.String downloadnum = null;
        int gameCouponTotal = 0;
        java.lang.String h5 = null;
        int isVideo = 0;
        int couponNum = 0;
        java.lang.String gamesize = null;
        java.lang.String typeword = null;
        com.qualara.gamebox.domain.GameDetail.CBean game = mGame;
        int shareVisibility = 0;
        java.lang.String gamename = null;
        boolean isH5Value = false;

        if ((dirtyFlags & 0x5L) != 0) {
            // safeUnbox turns a null isH5 into false, so with no value set the share button stays
            // visible.
            isH5Value = ViewDataBinding.safeUnbox(isH5);
            if((dirtyFlags & 0x5L) != 0) {
                if(isH5Value) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            // sharing is hidden for H5 games
            shareVisibility = ((isH5Value) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // With a null game every local keeps its default: score text "0.0", rating 0, header
            // image shown, coupon row hidden with text "共0张", and the intro "null null null人在玩此游戏"
            // produced by concatenating nulls.
            if (game != null) {
                scoreavg = game.getScoreavg();
                gameCouponTotal = game.getCoupon_total();
                h5 = game.getH5();
                scorenumbertotal = game.getScorenumbertotal();
                pic1 = game.getPic1();
                picheader = game.getPicheader();
                fuliList = game.getFuli();
                isVideo = game.getVideo();
                couponNum = game.getCoupon_num();
                gamename = game.getGamename();
            }
        }
        java.lang.String gameScoreAvgJava = null;
        float llScoreViewFloat20 = 0f;
        java.lang.String gameCouponTotalJava = null;
        java.lang.String llScoreViewScorenumberTotalEval = null;
        int headerImageVisibility = 0;
        boolean isVideo0 = false;
        java.lang.String couponCountPrefix = null;
        boolean hasCoupon = false;
        int couponVisibility = 0;
        java.lang.String couponCountText = null;
        boolean isH5Game = false;

        // Runs when the game or everything is dirty; for example, scoreavg 8.0 gives score text
        // "8.0" and rating 4.0, and scorenumbertotal 12 gives "12评分".
        if ((dirtyFlags & 0x6L) != 0) {

                    gameScoreAvgJava = java.lang.String.valueOf(scoreavg);
                    // the rating bar shows the score on half scale
                    llScoreViewFloat20 = scoreavg / 2f;
                    gameCouponTotalJava = java.lang.String.valueOf(gameCouponTotal);
                    llScoreViewScorenumberTotalEval = java.lang.String.valueOf(scorenumbertotal)+"评分";
                // The header image depends on video being exactly 0, and the coupon row on
                // coupon_num above 0; coupon_num 3 yields "共3张", while 0 or a negative count hides
                // the row.
                isVideo0 = (isVideo) == (0);
                hasCoupon = (couponNum) > (0);
                couponCountPrefix = "共"+couponNum;
            if((dirtyFlags & 0x6L) != 0) {
                if(isVideo0) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(hasCoupon) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            // Only the exact string "1" counts as H5 here; null or any other value selects the
            // download-size intro. This reads the game's own h5 field and is independent of the
            // isH5 variable that drives the share button.
            if (h5 != null) {
                isH5Game = h5.equals("1");
            }
            // Exactly one of 0x100 or 0x80 is set here, and the blocks below read these bits so
            // only the intro text that will be shown is built.
            if((dirtyFlags & 0x6L) != 0) {
                if(isH5Game) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }

                // the header image is only shown when the game has no video
                headerImageVisibility = ((isVideo0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            couponVisibility = (hasCoupon) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
            couponCountText = couponCountPrefix+"张";
        }

        java.lang.String typewordPrefix = null;
        java.lang.String playingIntro = null;

        // Shared by both intro variants, so it runs for either branch bit; it must precede the
        // 0x80 block, which reuses typewordPrefix and downloadnum.
        if ((dirtyFlags & 0x180L) != 0) {
            if (game != null) {
                downloadnum = game.getDownloadnum();
                typeword = game.getTypeword();
            }
            typewordPrefix = typeword+" ";
            if((dirtyFlags & 0x100L) != 0) {
                    playingIntro = typewordPrefix+downloadnum+"人在玩此游戏";
            }
        }
        java.lang.String sizeIntro = null;

        if ((dirtyFlags & 0x80L) != 0) {
            if (game != null) {
                gamesize = game.getGamesize();
            }
            // For typeword "RPG", gamesize "1.2GB" and downloadnum "500" this gives "RPG 1.2GB
            // 500人在玩此游戏"; the H5 variant drops the size, giving "RPG 500人在玩此游戏".
            sizeIntro = typewordPrefix+gamesize+" "+downloadnum+"人在玩此游戏";
        }
        java.lang.String gameIntroText = null;

        if ((dirtyFlags & 0x6L) != 0) {

                // H5 games have no download size
                gameIntroText = ((isH5Game) ? (playingIntro) : (sizeIntro));
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // All game-driven views are written together when bit 0x2 or 0x4 is present, so a
            // change to isH5 alone leaves them untouched.
            com.qualara.gamebox.util.DataBindingHelper.setBenefit(this.llBenefit, fuliList);
            this.llCoupon.setVisibility(couponVisibility);
            com.qualara.gamebox.util.DataBindingHelper.setImg(this.mboundView2, picheader, AppCompatResources.getDrawable(this.mboundView2.getContext(), R.drawable.ic_placeholder), 0, false);
            androidx.databinding.adapters.RatingBarBindingAdapter.setRating(this.ratingbar, llScoreViewFloat20);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGameIntro, gameIntroText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGameName, gamename);
            this.collapsingtoolbar.setTitle(gamename);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.gameScore, gameScoreAvgJava);
            com.qualara.gamebox.util.DataBindingHelper.setImg(this.ivGame, pic1, AppCompatResources.getDrawable(this.ivGame.getContext(), R.drawable.ic_placeholder), 0, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, gameCouponTotalJava);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, couponCountText);
            // mboundView2 receives picheader and is hidden whenever the game has a video, while
            // ivGame receives pic1 with no visibility change.
            this.mboundView2.setVisibility(headerImageVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, llScoreViewScorenumberTotalEval);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Depends only on isH5, so it runs for bit 0x1 or 0x4 and not when only the game
            // changes.
            this.ivShare.setVisibility(shareVisibility);
        }
    }
}
