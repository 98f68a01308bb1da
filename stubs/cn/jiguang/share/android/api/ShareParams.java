/*
 * Plain stand-in for JShare (cn.jiguang.share), written for this project: what is
 * to be shared.
 */
package cn.jiguang.share.android.api;

/**
 * Values are only stored, with no getters, unlike JShare's ShareParams.
 */
public class ShareParams {
    private int shareType;
    private String title;
    private String text;
    private String url;
    private String imageUrl;

    public void setShareType(int shareType) {
        this.shareType = shareType;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
