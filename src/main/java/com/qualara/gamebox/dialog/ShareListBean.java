/*
 * Holds one share target for the share grid: the drawable resource id of its icon and the label
 * shown for it, as a plain mutable holder with no checks.
 */
package com.qualara.gamebox.dialog;

class ShareListBean {
    private int ShareIcon;
    private String ShareName;

    public ShareListBean(int shareIcon, String shareName) {
        ShareIcon = shareIcon;
        ShareName = shareName;
    }

    public int getShareIcon() {
        return ShareIcon;
    }

    public void setShareIcon(int shareIcon) {
        ShareIcon = shareIcon;
    }

    public String getShareName() {
        return ShareName;
    }

    public void setShareName(String shareName) {
        ShareName = shareName;
    }
}
