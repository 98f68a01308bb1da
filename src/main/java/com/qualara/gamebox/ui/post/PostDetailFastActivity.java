/*
 * Shows one post by the "pid" id from the launching intent: its detail, pictures, avatars of users
 * who liked it and a paged comment list, with actions to like, comment, share, report, delete and
 * open related screens. init() builds the views and adapters first, then starts getData() and
 * getComments(), whose asynchronous callbacks fill those adapters. getData() stores the post in
 * the data field and the binding, and onClick() relies on that field before most actions. Comment
 * paging keeps its state in the page field, which pull-to-refresh resets and each successful
 * response advances; like toggles go through collectPost(), which patches either one comment row
 * or the bound post.
 */
package com.qualara.gamebox.ui.post;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.appbar.AppBarLayout;
import com.qualara.gamebox.R;
import com.qualara.gamebox.databinding.PostDetailActivity2Binding;
import com.qualara.gamebox.dialog.BaseDialog;
import com.qualara.gamebox.dialog.CommentDialog;
import com.qualara.gamebox.dialog.ConfirmDialog;
import com.qualara.gamebox.dialog.ShareDialog;
import com.qualara.gamebox.domain.ABResult;
import com.qualara.gamebox.domain.ImageBean;
import com.qualara.gamebox.network.NetWork;
import com.qualara.gamebox.network.OkHttpClientManager;
import com.qualara.gamebox.ui.BaseDataBindingActivity;
import com.qualara.gamebox.ui.LoginActivity;
import com.qualara.gamebox.util.DimensionUtil;
import com.qualara.gamebox.util.MyApplication;
import com.qualara.gamebox.util.Util;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

public class PostDetailFastActivity extends BaseDataBindingActivity<PostDetailActivity2Binding> implements View.OnClickListener {

    public static MutableLiveData<List<ImageBean>> liveData = new MutableLiveData<>();
    /**
     * Stays null until getData() gets a response with a non-null C, so onClick() ignores most
     * buttons before the detail has loaded.
     */
    private PostDetailResult.CBean data;
    /**
     * Post id read from the intent in initView(); every request on this screen sends it.
     */
    private String id = "";
    private CommentAdapter commentAdapter;
    private SwipeRefreshLayout refreshLayout;
    private RecyclerView rvGood, rvComment;
    /**
     * Next comment page to request; it starts at 1 and only a successful response moves it
     * forward.
     */
    private int page = 1;
    private GoodAdapter goodAdapter;
    private PicAdapter picAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void init() {
        // initView() must run first, because it reads the id and creates the adapters and refresh
        // layout that the two request callbacks use.
        initView();
        getData();
        getComments();
    }

    protected void initView() {
        mBinding.navigation.setFinish(this);
        mBinding.navigation.setMoreClickListener(this);
        id = getIntent().getStringExtra("pid");
        refreshLayout = findViewById(R.id.refresh);
        refreshLayout.setOnRefreshListener(()->{
            page=1;
            getComments();
        });
        // Shows the spinner at once for the first comment load; getComments() turns it off on both
        // success and error.
        refreshLayout.setRefreshing(true);
        rvGood = findViewById(R.id.rv_good);
        rvComment = findViewById(R.id.rv_comment);
        initPic();
        initGoodRv();
        initComments();
        // Pull-to-refresh is enabled only while the app bar is fully expanded (offset 0), so a
        // downward swipe on the collapsed header scrolls it open instead of reloading comments.
        mBinding.appBar.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {
            if (verticalOffset >= 0) {
                refreshLayout.setEnabled(true);
            } else {
                refreshLayout.setEnabled(false);
            }
        });
    }

    private void initPic(){
        mBinding.rvPic.setLayoutManager(new LinearLayoutManager(this));
        picAdapter = new PicAdapter(null);
        mBinding.rvPic.setAdapter(picAdapter);
        // Builds the viewer list from the adapter's current items, so it carries any width and
        // height already scaled down by PicAdapter.convert().
        picAdapter.setOnItemClickListener((adapter, view, position) -> {
            ArrayList<ImageBean> list = new ArrayList<>();
            for (PostDetailResult.CBean.PicBean bean : picAdapter.getData()) {
                list.add(new ImageBean(bean.getUrl(), bean.getWidth(), bean.getHeight()));
            }
            Util.skipImage(this, list, position);
        });
    }

    private void initGoodRv() {
        rvGood.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        goodAdapter = new GoodAdapter(null);
        rvGood.setAdapter(goodAdapter);
    }

    private void initComments() {
        commentAdapter = new CommentAdapter(R.layout.post_comment_item, null);
        rvComment.setAdapter(commentAdapter);
        rvComment.setLayoutManager(new LinearLayoutManager(this));
        // Load-more calls the same getComments(), which fetches whatever page the counter now
        // holds.
        commentAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            getComments();
        });
        commentAdapter.addChildClickViewIds(R.id.tv_set_good);
        commentAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.tv_set_good) {
                // Flips the comment's like state: is_good "0" sends action 1, any other value
                // sends 0; the row position lets collectPost() update only that row.
                collectPost("0".equals(commentAdapter.getItem(position).getIs_good()) ? 1 : 0, commentAdapter.getItem(position).getId(), position);
            }
        });
        commentAdapter.setEmptyView(R.layout.post_comment_empty);
    }

    private void getData() {
        NetWork.getInstance().getPostDetail(id, new OkHttpClientManager.ResultCallback<PostDetailResult>() {
            @Override
            public void onError(Request request, Exception e) {
            }

            @Override
            public void onResponse(PostDetailResult response) {
                if (response == null) {
                    return;
                }
                // When A is "-1001", shows B in a dialog whose confirm and cancel both return
                // result code 7856 and close the screen; execution still goes on to read C below.
                if ("-1001".equals(response.getA())) {
                    new ConfirmDialog(PostDetailFastActivity.this).setText(response.getB()).setListener(new ConfirmDialog.OnListener() {
                        @Override
                        public void onConfirm(BaseDialog dialog) {
                            Intent intent = new Intent();
                            setResult(7856, intent);
                            finish();
                        }

                        @Override
                        public void onCancel(BaseDialog dialog) {
                            Intent intent = new Intent();
                            setResult(7856, intent);
                            finish();
                        }
                    }).show();
                }
                if (response.getC() == null) {
                    return;
                }
                data = response.getC();
                // Both the field and the binding get the same object, and collectPost() and
                // onClick() later read it through either one.
                mBinding.setData(response.getC());
                // Each list is replaced only when the server sent it, so a missing list leaves the
                // adapter as it was, empty at first.
                if (data.getPic() != null) {
                    picAdapter.setNewInstance(data.getPic());
                }
                if (data.getGood_lists() != null) {
                    goodAdapter.setNewInstance(data.getGood_lists());
                }
            }
        });
    }

    private void getComments() {
        NetWork.getInstance().getPostComments(page, id, new OkHttpClientManager.ResultCallback<PostListResult>() {
            @Override
            public void onError(Request request, Exception e) {
                // A failed request leaves the page counter alone, so the next load-more asks for
                // the same page again.
                e.printStackTrace();
                commentAdapter.getLoadMoreModule().loadMoreFail();
                refreshLayout.setRefreshing(false);
            }

            @Override
            public void onResponse(PostListResult response) {
                refreshLayout.setRefreshing(false);
                if (response == null || response.getC() == null) {
                    commentAdapter.getLoadMoreModule().loadMoreFail();
                    return;
                }
                // Page 1, from the first load or a refresh, replaces the whole list, while later
                // pages append; setNewInstance may receive a null list, but addData is guarded.
                if (page == 1) {
                    commentAdapter.setNewInstance(response.getC().getLists());
                } else {
                    if (response.getC().getLists() != null) {
                        commentAdapter.addData(response.getC().getLists());
                    }
                }
                page++;
                // With totalpage 3, the first response has nowpage 1, so page becomes 2 and
                // load-more stays open; at nowpage 3 loadMoreEnd stops further calls.
                if (response.getC().getNowpage() >= response.getC().getTotalpage()) {
                    commentAdapter.getLoadMoreModule().loadMoreEnd();
                } else {
                    commentAdapter.getLoadMoreModule().loadMoreComplete();
                }
            }
        });
    }

    /**
     * action 1 sets a like and 0 clears it; position is a comment row index, or -1 for the post
     * itself, and the id parameter hides the field of the same name.
     */
    private void collectPost(final int action, String id, final int position) {
        NetWork.getInstance().collectPost(action, id, new OkHttpClientManager.ResultCallback<ABResult>() {
            @Override
            public void onError(Request request, Exception e) {
            }

            @Override
            public void onResponse(ABResult response) {
                if (response == null) {
                    return;
                }
                if (SUCCESS.equals(response.getA())) {
                    // A comment row gets both its flag and its count updated locally, for example
                    // good "5" becomes "6" on action 1, and only that row is redrawn, without
                    // reloading the list.
                    if (position != -1) {
                        PostListResult.CBean.ListsBean item = commentAdapter.getItem(position);
                        if (action == 0) {
                            item.setIs_good("0");
                            item.setGood(String.valueOf(Integer.valueOf(item.getGood()) - 1));
                        } else {
                            item.setIs_good("1");
                            item.setGood(String.valueOf(Integer.valueOf(item.getGood()) + 1));
                        }
                        commentAdapter.notifyItemChanged(position);
                    } else {
                        // For the post, only the is_good flag on the bound data changes, to "1" or
                        // "0"; no count is adjusted here.
                        mBinding.getData().setIs_good(String.valueOf(action));
                    }
                }
            }
        });
    }

    private void sendComment(String content) {
        // Sends the text with the post id and two empty strings; on success it only shows the
        // server's message B and does not reload the comment list.
        NetWork.getInstance().commitPost(content, id, "", "", new OkHttpClientManager.ResultCallback<ABResult>() {
            @Override
            public void onError(Request request, Exception e) {
                toast("提交失败");
            }

            @Override
            public void onResponse(ABResult response) {
                if (response == null) {
                    return;
                }
                toast(response.getB());
            }
        });
    }

    private void share(String id) {
        NetWork.getInstance().share(id, new OkHttpClientManager.ResultCallback<ShareResult>() {
            @Override
            public void onError(Request request, Exception e) {
            }

            @Override
            public void onResponse(ShareResult response) {
                // The share dialog opens only when the server returns share content; title,
                // description, link and picture all come from that response.
                if (response == null || response.getC() == null) {
                    return;
                }
                new ShareDialog(PostDetailFastActivity.this)
                        .setTitle(response.getC().getTitle())
                        .setDescribe(response.getC().getDescription())
                        .setUrl(response.getC().getUrl())
                        .setImgUrl(response.getC().getPic())
                        .show();
            }
        });
    }

    private void reportPost(String id) {
        NetWork.getInstance().report(id, new OkHttpClientManager.ResultCallback<ABResult>() {
            @Override
            public void onError(Request request, Exception e) {
            }

            @Override
            public void onResponse(ABResult response) {
                if (response == null) {
                    return;
                }
                Util.toast(mContext, response.getB());
            }
        });
    }

    /**
     * The response is read as PostDetailResult, but only A and B are used here.
     */
    private void deletePost(String id) {
        NetWork.getInstance().deletePostDetail(id, new OkHttpClientManager.ResultCallback<PostDetailResult>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(PostDetailResult response) {
                if (response == null) {
                    return;
                }
                // B is shown whatever the outcome, but only a success code returns result 7856 and
                // closes the screen.
                toast(response.getB());
                if (SUCCESS.equals(response.getA())) {
                    Intent intent = new Intent();
                    setResult(7856, intent);
                    finish();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Every click routed here, including the comment button, first sends a logged-out user to
        // the login screen.
        if (!MyApplication.isLogined) {
            startActivity(LoginActivity.class);
            return;
        }
        // Until the detail has loaded, only the comment button works; the other cases below
        // dereference data or the bound object.
        if (data == null && v.getId() != R.id.tv_comment) {
            return;
        }
        switch (v.getId()){
            case R.id.iv_more:
                // If the post's full_name matches the logged-in username, the more menu offers
                // delete; otherwise it offers report, and either path asks for a second
                // confirmation before calling the server.
                if (data.getFull_name().equals(MyApplication.username)) {
                    new ReportDialog(this).setType(ReportDialog.DIALOG_DELETE).setListener(new ReportDialog.OnListener() {
                        @Override
                        public void onReport(BaseDialog dialog) {
                            new ConfirmDialog(PostDetailFastActivity.this).setText("删除").setListener(new ConfirmDialog.OnListener() {
                                @Override
                                public void onConfirm(BaseDialog dialog) {
                                    deletePost(data.getId());
                                }

                                @Override
                                public void onCancel(BaseDialog dialog) {
                                }
                            }).show();
                        }

                        @Override
                        public void onCancel(BaseDialog dialog) {

                        }
                    }).show();
                } else {
                    new ReportDialog(this).setListener(new ReportDialog.OnListener() {
                        @Override
                        public void onReport(BaseDialog dialog) {
                            new ConfirmDialog(PostDetailFastActivity.this).setListener(new ConfirmDialog.OnListener() {
                                @Override
                                public void onConfirm(BaseDialog dialog) {
                                    reportPost(data.getId());
                                }

                                @Override
                                public void onCancel(BaseDialog dialog) {
                                }
                            }).show();
                        }

                        @Override
                        public void onCancel(BaseDialog dialog) {

                        }
                    }).show();
                }
                break;
            case R.id.iv_user:
                Intent intent = new Intent(this, PersonFastActivity.class);
                intent.putExtra("username", data.getFull_name());
                intent.putExtra("uid", data.getUid());
                startActivity(intent);
                break;
            case R.id.tv_comment:
                new CommentDialog(this).setListener(content -> sendComment(content)).show();
                break;
            case R.id.tv_set_good:
                // Chooses set or clear by comparing the post's is_good with SUCCESS, then passes
                // -1 so collectPost() updates the bound post rather than a comment row.
                collectPost(!SUCCESS.equals(mBinding.getData().getIs_good()) ? 1 : 0, id, -1);
                break;
            case R.id.tv_share:
                share(data.getId());
                break;
            case R.id.tv_topic:
                Intent intent2 = new Intent(this, PostTopicFastActivity.class);
                // The topic screen gets a TopicResult.CBean built from the post's title and topic
                // id and passed as the "data" extra.
                TopicResult.CBean bean = new TopicResult.CBean();
                bean.setTitle(mBinding.getData().getTitle());
                bean.setId(mBinding.getData().getTopicid());
                intent2.putExtra("data", bean);
                startActivity(intent2);
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.post_detail_activity2;
    }

    /**
     * Horizontal row of avatars of the users who liked the post, filled from good_lists in
     * getData().
     */
    class GoodAdapter extends BaseQuickAdapter<PostDetailResult.CBean.GoodListsBean, BaseViewHolder> {

        public GoodAdapter(List<PostDetailResult.CBean.GoodListsBean> data) {
            super(R.layout.post_detail_good_item, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, final PostDetailResult.CBean.GoodListsBean item) {
            // Avatars are circle-cropped, with the default user icon while loading and on failure.
            Glide.with((Activity) mContext).load(item.getAvatar()).apply(new RequestOptions().error(R.drawable.ic_user).placeholder(R.drawable.ic_user).circleCrop()).into((ImageView) helper.getView(R.id.iv_good));
            // A new listener is set on every bind, so a recycled view always opens the profile of
            // the item it now shows, or the login screen when logged out.
            helper.getView(R.id.iv_good).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (MyApplication.isLogined) {
                        Intent intent = new Intent(getContext(), PersonFastActivity.class);
                        intent.putExtra("username", item.getUsername());
                        intent.putExtra("uid", item.getUser_id());
                        getContext().startActivity(intent);
                    } else {
                        Util.skip(getContext(), LoginActivity.class);
                    }
                }
            });
        }
    }

    /**
     * Vertical list of the post's pictures; every item is drawn at a fixed pixel size computed in
     * convert().
     */
    class PicAdapter extends BaseQuickAdapter<PostDetailResult.CBean.PicBean, BaseViewHolder> {

        public PicAdapter(List<PostDetailResult.CBean.PicBean> data) {
            super(R.layout.post_detail_pic_item, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, PostDetailResult.CBean.PicBean item) {
            // Scale images wider than the screen (minus margins) down to fit, keeping the aspect ratio
            double maxWidth = DimensionUtil.getWidth(mContext) - Util.dpToPx(mContext, 20.0F);
            // For example, a 1080 px screen with 20 dp = 60 px gives maxWidth 1020, so a 2040×1000
            // image becomes 1020×500; narrower images keep their own size.
            if (item.getWidth() > maxWidth) {
                double scale = maxWidth / item.getWidth();
                // The scaled size is written back into the item, so the next bind finds it already
                // fits and skips scaling, and the image viewer later receives these reduced
                // dimensions.
                item.setWidth((int) maxWidth);
                item.setHeight((int) (item.getHeight() * scale));
            }
            // Glide loads at exactly the item's width and height through override, using one
            // placeholder image for both loading and error.
            Glide.with((Activity) mContext).load(item.getUrl()).apply(new RequestOptions().override(item.getWidth(), item.getHeight()).placeholder(R.drawable.ic_placeholder).error(R.drawable.ic_placeholder)).into((ImageView) helper.getView(R.id.iv_pic));
        }
    }
}
