/*
 * Screen for composing a post from text, up to nine photos and an optional topic. The photo grid
 * is backed by mListPhoto, where flag 1 marks the "add" tile and flag 2 marks a selected image
 * path. The add tile sits at the end whenever there is room for more images. Topics load
 * asynchronously into a chip list, and choosing one, or passing topicId in the intent, sets
 * topicId. Send checks the length, shows a wait dialog and uploads any images through GetDataImpl.
 * commitAll then posts the content with the returned picture string and topic, and on success the
 * screen finishes with result code 7856.
 */
package com.qualara.gamebox.ui.post;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.donkingliang.imageselector.ImageSelectorActivity;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.qualara.gamebox.R;
import com.qualara.gamebox.domain.ABResult;
import com.qualara.gamebox.domain.DealsellPhotoBean;
import com.qualara.gamebox.network.GetDataImpl;
import com.qualara.gamebox.network.NetWork;
import com.qualara.gamebox.network.OkHttpClientManager;
import com.qualara.gamebox.ui.BaseFastActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

@Deprecated
public class EditFastActivity extends BaseFastActivity implements View.OnClickListener {

    /**
     * The minimum is counted with String.length on the raw text, so spaces count. For example,
     * four Chinese characters give a length of 4 and are rejected.
     */
    private final int MIN_LENGTH = 5;
    private static final int MAX_PHOTO = 9;
    private TextView tvSend;
    private EditText etContent;
    private RecyclerView rvTopic;
    private RecyclerView rvPhoto;
    private EditImageAdapter imageAdapter;
    /**
     * Passed to the image selector and matched again in onActivityResult.
     */
    private int REQUEST_CODE = 11;
    private List<TopicResult.CBean> topics = new ArrayList<>();
    private TextView tvTopic;
    private EditTopicAdapter topicAdapter;
    /**
     * Rebuilt from the grid on every send, so the value set in onActivityResult does not decide
     * what gets uploaded.
     */
    private File[] files;
    /**
     * Grid model: flag 1 is the add tile with an empty path, and flag 2 is a chosen image with its
     * file path.
     */
    private List<DealsellPhotoBean> mListPhoto = new ArrayList<>();
    /**
     * An empty string means no topic was chosen and is sent as such by commitAll.
     */
    private String topicId = "";
    /**
     * A new dialog is created on each send. Every upload or commit outcome dismisses it.
     */
    private WaitDialog waitDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitle("发布动态");
    }

    @Override
    protected void initView() {
        rvTopic = findViewById(R.id.rv_topic);
        rvPhoto = findViewById(R.id.rv_photo);
        tvSend = findViewById(R.id.tv_send);
        etContent = findViewById(R.id.et_content);
        tvTopic = findViewById(R.id.tv_topic);
        tvSend.setOnClickListener(this);
        initImg();
        initTopic();
        // A caller can preselect a topic by passing topicId, with topicText as the label to show.
        if (getIntent().getStringExtra("topicId") != null) {
            topicId = getIntent().getStringExtra("topicId");
            String topicTitle = getIntent().getStringExtra("topicText");
            tvTopic.setText(topicTitle);
            tvTopic.setVisibility(View.VISIBLE);
        }

    }

    private void initImg() {
        // The grid starts with only the add tile.
        mListPhoto.add(new DealsellPhotoBean(1, ""));
        GridLayoutManager manager = new GridLayoutManager(mContext, 3);

        imageAdapter = new EditImageAdapter(mListPhoto);
        imageAdapter.addChildClickViewIds(R.id.iv_edit_photo, R.id.iv_delete);
        imageAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_edit_photo:
                        // Only the add tile opens the selector. Tapping an image tile does
                        // nothing.
                        if (mListPhoto.get(position).getFlag() == 1) {
                            if (getMaxSelectCount() < 1) {
                                toast("已经超出最大选择图片数");
                                return;
                            }
                            // The selector is limited to the remaining room; for example, with 4
                            // images already chosen it allows 5 more.
                            ImageSelectorActivity.openActivity(mContext, REQUEST_CODE, false, false, false, getMaxSelectCount(), null);
                        }
                        break;
                    case R.id.iv_delete:
                        // Only image tiles can be deleted. After a removal, the add tile is
                        // appended again if the last entry is no longer one. For example, removing
                        // one of nine images leaves eight images plus the add tile.
                        if (mListPhoto.get(position).getFlag() == 2) {
                            mListPhoto.remove(position);
                            if (mListPhoto.get(mListPhoto.size() - 1).getFlag() != 1) {
                                mListPhoto.add(new DealsellPhotoBean(1, ""));
                            }
                            imageAdapter.notifyDataSetChanged();
                        }
                        break;
                    default:
                        break;
                }
            }
        });
        rvPhoto.setLayoutManager(manager);
        rvPhoto.setAdapter(imageAdapter);
    }

    private void initTopic() {
        FlexboxLayoutManager manager = new FlexboxLayoutManager(mContext);
        manager.setFlexDirection(FlexDirection.ROW);
        manager.setJustifyContent(JustifyContent.FLEX_START);

        rvTopic.setLayoutManager(manager);

        // The response callback refers to topicAdapter, which is assigned right after this call.
        getTopic();
        topicAdapter = new EditTopicAdapter(topics);
        rvTopic.setAdapter(topicAdapter);
        topicAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                tvTopic.setText(topics.get(position).getTitle());
                tvTopic.setVisibility(View.VISIBLE);
                topicId = topics.get(position).getId();
            }
        });
    }

    private void getTopic() {
        NetWork.getInstance().getPostTopicList(new OkHttpClientManager.ResultCallback<TopicResult>() {
            @Override
            public void onError(Request request, Exception e) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(TopicResult response) {
                // With no response or no C list, the server's B message is shown if there is one,
                // and the topic list stays empty.
                if (response == null || response.getC() == null) {
                    if (response != null && response.getB() != null) {
                        toast(response.getB());
                    }
                    return;
                }
                // Adds to the same list the adapter was built with, so notifyDataSetChanged is
                // enough to show the topics.
                topics.addAll(response.getC());
                topicAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.edit_activity;
    }

    /**
     * Uploads all image files first. On success, the returned string becomes picUrl for commitAll.
     * On failure, the dialog is dismissed and nothing is posted.
     */
    private void commitPic(File[] f) {
        GetDataImpl.getInstance(mContext).uploadPostPic(f, new GetDataImpl.headPortraitLoadCallback() {

            @Override
            public void success(String str) {
                Log("图片上传成功:" + str);
                commitAll(etContent.getText().toString(), "0", str);
            }

            @Override
            public void failure(String str) {
                toast("图片上传失败");
                Log(str);
                waitDialog.dismiss();
            }
        });
    }

    private void commitAll(String content, String pid, String picUrl) {

        // Sends the content, pid, picture string and current topicId. Both callbacks dismiss the
        // wait dialog before anything else.
        NetWork.getInstance().commitPost(content, pid, picUrl, topicId, new OkHttpClientManager.ResultCallback<ABResult>() {
            @Override
            public void onError(Request request, Exception e) {
                waitDialog.dismiss();
                toast("提交失败");
            }

            @Override
            public void onResponse(ABResult response) {
                waitDialog.dismiss();
                if (response == null) {
                    return;
                }
                toast(response.getB());
                // Closes only when A equals SUCCESS, returning result code 7856 with an empty
                // intent. Otherwise the server's B message stays as a toast and the user can edit
                // and resend.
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
        if (v.getId() == R.id.tv_send) {
            if (etContent.getText().toString().length() < MIN_LENGTH) {
                toast("发布动态字数不少于5个字");
                return;
            }
            // The dialog appears before any network call and is closed by whichever callback ends
            // the chain.
            waitDialog = new WaitDialog(this).setMessage("上传中。。");
            waitDialog.show();
            // files holds every image currently in the grid.
            List<File> fileList = new ArrayList<>();
            for (DealsellPhotoBean bean : mListPhoto) {
                if (bean.getFlag() == 2) {
                    fileList.add(new File(bean.getPath()));
                }
            }
            // files is null when there are no images, which sends the post with an empty picture
            // string and skips the upload.
            files = fileList.isEmpty() ? null : fileList.toArray(new File[fileList.size()]);
            if (files != null && files[0] != null) {
                commitPic(files);
            } else {
                commitAll(etContent.getText().toString(), "0", "");
            }
        }
    }

    public class EditImageAdapter extends BaseQuickAdapter<DealsellPhotoBean, BaseViewHolder> {

        public EditImageAdapter(List<DealsellPhotoBean> data) {
            super(R.layout.edit_photo_item, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, DealsellPhotoBean item) {
            // The add tile shows the default picture with the delete button hidden. An image tile
            // shows the delete button and loads its file path through Glide.
            if (item.getFlag() == 1) {
                helper.setGone(R.id.iv_delete, true)
                        .setImageResource(R.id.iv_edit_photo, R.mipmap.deal_photo_default);
            } else {
                helper.setGone(R.id.iv_delete, false);
                Glide.with((Activity) mContext).load(item.getPath()).into((ImageView) helper.getView(R.id.iv_edit_photo));
            }
        }
    }

    /**
     * Chip adapter for topics. The title is written into the view with id tv_time.
     */
    class EditTopicAdapter extends BaseQuickAdapter<TopicResult.CBean, BaseViewHolder> {

        public EditTopicAdapter(List<TopicResult.CBean> data) {
            super(R.layout.edit_topic_item, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, TopicResult.CBean item) {
            helper.setText(R.id.tv_time, item.getTitle());
        }
    }

    /**
     * Counts only flag-2 entries, so the add tile is never counted as a photo.
     */
    private int getPhotoCount() {
        int count = 0;
        for (int i = 0; i < mListPhoto.size(); i++) {
            if (mListPhoto.get(i).getFlag() == 2) {
                count++;
            }
        }
        return count;
    }

    /**
     * Remaining room for images; for example, 3 chosen images leave 9 - 3 = 6.
     */
    private int getMaxSelectCount() {
        return MAX_PHOTO - getPhotoCount();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code and a non-null intent are checked. resultCode is not examined.
        if (requestCode == REQUEST_CODE && data != null) {
            ArrayList<String> images = data.getStringArrayListExtra("select_result");

            List<File> fileList = new ArrayList<>();
            // 处理返回的图片
            if (mListPhoto.get(mListPhoto.size() - 1).getFlag() == 1) {
                // The trailing add tile is removed so that new images go after the existing ones.
                // It is added back below if there is still room.
                mListPhoto.remove(mListPhoto.size() - 1);
            }
            getContentResolver();
            for (String str : images) {
                mListPhoto.add(new DealsellPhotoBean(2, str));
                fileList.add(new File(str));
            }
            // Holds only the images picked this time. Send rebuilds files from the whole grid.
            files = fileList.toArray(new File[fileList.size()]);
            // Compares total entries to nine. For example, 6 old plus 3 new images make 9, so no
            // add tile is added; 5 plus 3 make 8, so the tile is appended.
            if (mListPhoto.size() < MAX_PHOTO) {
                mListPhoto.add(new DealsellPhotoBean(1, ""));
            }
            imageAdapter.notifyDataSetChanged();
        }
    }

    /**
     * On message 100 whose obj is a path, and while fewer than nine images are chosen, the image
     * is inserted before the last entry, which is the add tile. If that makes more than nine
     * entries, the last entry is dropped. For example, 8 images plus the tile become 10 entries,
     * and dropping the tile leaves 9 images.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 100 && getPhotoCount() < MAX_PHOTO) {
                mListPhoto.add(mListPhoto.size() - 1, new DealsellPhotoBean(2, msg.obj.toString()));
                if (mListPhoto.size() > MAX_PHOTO) {
                    mListPhoto.remove(mListPhoto.size() - 1);
                }
                imageAdapter.notifyDataSetChanged();
            }
        }
    };

}
