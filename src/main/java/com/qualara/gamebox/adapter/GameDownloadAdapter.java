/*
 * Binds download tasks to list rows, taking the icon and name from the ApkModel stored in each
 * task's progress extra1 and the size text, status line and progress bar from its Progress.
 * convert fills the row, registers a ListDownloadListener under a per-task key, and stores that
 * same tag object on the holder. Later progress and finish callbacks repaint the holder only while
 * it still carries that tag. updateUI serves both binding and callbacks: it picks labels from
 * progress.status, and delete mode overrides the button text. A finished download that still
 * matches its holder also starts an APK install through APPUtil.
 */
package com.qualara.gamebox.adapter;

import android.text.format.Formatter;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lzy.okgo.model.Progress;
import com.lzy.okserver.download.DownloadListener;
import com.lzy.okserver.download.DownloadTask;
import com.qualara.gamebox.R;
import com.qualara.gamebox.domain.ApkModel;
import com.qualara.gamebox.util.APPUtil;

import java.io.File;
import java.util.List;

public class GameDownloadAdapter extends BaseQuickAdapter<DownloadTask, GameDownloadAdapter.GDViewHolder> implements LoadMoreModule {

    /**
     * Delete-management flag, read by updateUI on each bind and each progress repaint, where it
     * overwrites the button label chosen from the status.
     */
    private boolean mShowDelete = false;

    public GameDownloadAdapter(int layoutResId, List<DownloadTask> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(GDViewHolder viewHolder, DownloadTask task) {
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.ic_placeholder)
                .error(R.drawable.ic_placeholder);
        // extra1 must hold an ApkModel: another type fails the cast, and a null extra1 makes the
        // data.iconUrl read throw.
        ApkModel data = (ApkModel) task.progress.extra1;
        Glide.with(getContext()).load(data.iconUrl).apply(options).into(viewHolder.imageViewLogo);
        viewHolder.textViewName.setText(data.name);
        // Paints the stored state right away, so the row is correct before any listener callback
        // arrives.
        viewHolder.updateUI(task.progress);

        //每个任务使用固定tag，重复绑定时替换旧监听；旧的监听与当前holder的tag不一致时不再更新界面
        String tag = genTag(task.progress.tag);
        // A listener is registered on every bind and replaces the one this list registered for the
        // same task. The check against the holder's tag in the listener is what keeps a listener
        // from an earlier bind off this holder's views.
        task.register(new ListDownloadListener(tag, viewHolder));
        // Once a recycled holder is bound to another task, this overwrite makes the previous
        // task's listener fail its reference check.
        viewHolder.setTag(tag);
    }

    public void setShowDelete(boolean bShow) {
        mShowDelete = bShow;
    }

    private String genTag(String tag) {
        // The key is the same for every bind of a task, so registering again replaces the earlier
        // listener. Each call still returns a new String instance for the == check.
        return "list_" + tag;
    }

    /**
     * Listener for one bind, tied to one holder; of its callbacks, only progress and finish touch
     * views, and both compare tags by reference first.
     */
    private class ListDownloadListener extends DownloadListener {
        private GDViewHolder holder;

        ListDownloadListener(Object tag, GDViewHolder holder) {
            super(tag);
            this.holder = holder;
        }

        @Override
        public void onStart(Progress progress) {

        }

        @Override
        public void onProgress(Progress progress) {
            if (tag == holder.getTag())
                holder.updateUI(progress);
        }

        @Override
        public void onError(Progress progress) {
            // Errors are only printed; the row is not repainted from this callback.
            Throwable throwable = progress.exception;
            if (throwable != null) throwable.printStackTrace();
        }

        @Override
        public void onFinish(File file, Progress progress) {
            // The install is gated by the same tag check, so a finish for a row since rebound to
            // another task starts no install from this listener.
            if (tag == holder.getTag()) {
                holder.updateUI(progress);
                // Installs from progress.filePath, not from the file argument of the callback.
                APPUtil.installApk(getContext(), new File(progress.filePath));
            }

        }

        @Override
        public void onRemove(Progress progress) {

        }

    }

    /**
     * Looks up the row's views once per holder and keeps the tag that matches listeners to the
     * bind that registered them.
     */
    class GDViewHolder extends BaseViewHolder {
        private String tag;

        ImageView imageViewLogo;
        TextView textViewName;
        TextView textViewSize;
        TextView textViewStatus;
        TextView textViewButton;
        ProgressBar progressBar;

        public GDViewHolder(View itemView) {
            super(itemView);
            imageViewLogo = (ImageView) itemView.findViewById(R.id.image_logo);
            textViewName = (TextView) itemView.findViewById(R.id.text_name);
            textViewSize = (TextView) itemView.findViewById(R.id.text_size);
            textViewStatus = (TextView) itemView.findViewById(R.id.text_status);
            textViewButton = (TextView) itemView.findViewById(R.id.text_button);
            progressBar = (ProgressBar) itemView.findViewById(R.id.progressbar);
        }

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        /**
         * Called both from convert and from listener callbacks; extra1 must be an ApkModel here
         * too, because the finished branch reads its package name.
         */
        public void updateUI(Progress progress) {
            ApkModel data = (ApkModel) progress.extra1;
            // Shows current and total size, each passed through formatFileSize and joined by a
            // slash.
            textViewSize.setText(Formatter.formatFileSize(getContext(), progress.currentSize) + "/" +
                    Formatter.formatFileSize(getContext(), progress.totalSize));
            switch (progress.status) {
                case Progress.NONE:
                    textViewStatus.setText("停止");
                    textViewButton.setText("下载");
                    break;
                case Progress.PAUSE:
                    textViewStatus.setText("暂停中");
                    textViewButton.setText("继续");
                    break;
                case Progress.LOADING:
                    // While loading, the status shows the speed as a formatted size with /s
                    // appended.
                    String downloadLength = Formatter.formatFileSize(getContext(), progress.speed);
                    textViewStatus.setText(String.format("%s/s", downloadLength));
                    textViewButton.setText("暂停");
                    break;
                case Progress.WAITING:
                    textViewStatus.setText("等待中");
                    textViewButton.setText("等待");
                    break;
                case Progress.ERROR:
                    textViewStatus.setText("下载出错");
                    textViewButton.setText("下载");
                    break;
                // A finished task is checked against the file on disk and the installed package:
                // if the file exists, the button offers install or open. If the file is gone, it
                // offers a new download unless the package is already installed, in which case it
                // offers open.
                case Progress.FINISH:
                    if (APPUtil.isApkFileExit(progress.filePath)) {
                        textViewStatus.setText("下载完成");
                        if (APPUtil.isAPPInstalled(getContext(), data.packagename))
                            textViewButton.setText("打开");
                        else
                            textViewButton.setText("安装");
                    } else {
                        textViewStatus.setText("文件已删除");
                        if (APPUtil.isAPPInstalled(getContext(), data.packagename))
                            textViewButton.setText("打开");
                        else
                            textViewButton.setText("下载");
                    }

                    break;
            }
            // A 0–10000 scale keeps two decimal places of percent; for example, fraction 0.4567
            // becomes 4567, and the int cast truncates any further digits.
            progressBar.setMax(10000);
            progressBar.setProgress((int) (progress.fraction * 10000));

            if (mShowDelete)  //管理状态
                textViewButton.setText("删除");
        }
    }
}
