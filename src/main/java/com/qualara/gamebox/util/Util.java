package com.qualara.gamebox.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.text.format.Formatter;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.google.android.material.tabs.TabLayout;
import com.qualara.gamebox.R;
import com.qualara.gamebox.domain.ImageBean;
import com.qualara.gamebox.ui.GameDetailActivity;
import com.qualara.gamebox.ui.ImageDetailActivity;
import com.qualara.gamebox.ui.LoginActivity;
import com.qualara.gamebox.ui.MessageDetailsActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

public class Util {

    public static void toast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static void skip(Context context, Class<?> activity) {
        context.startActivity(new Intent(context, activity));
    }

    /**
     * Opens the screen when signed in, the login screen otherwise.
     */
    public static void skipWithLogin(Context context, Class<?> activity) {
        skip(context, MyApplication.isLogined ? activity : LoginActivity.class);
    }

    public static void skipGame(Context context, String gid, boolean isH5) {
        context.startActivity(new Intent(context, GameDetailActivity.class).putExtra("gid", gid).putExtra("h5", isH5));
    }

    /**
     * The images go to ImageDetailActivity through the "pics" event, the start position in the intent.
     */
    public static void skipImage(Context context, List<ImageBean> images, int position) {
        LiveEventBus.get().with("pics", List.class).setValue(images);
        context.startActivity(new Intent(context, ImageDetailActivity.class).putExtra("position", position));
    }

    /**
     * Shows the page in the app (MessageDetailsActivity) under its title, the page's name at the call site.
     */
    public static void openWeb(Context context, String title, String url) {
        context.startActivity(new Intent(context, MessageDetailsActivity.class).putExtra("title", title).putExtra("url", url));
    }

    public static int dpToPx(Context context, float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /**
     * Adds one benefit tag to the row; tags cycle through three colour pairs by their index.
     */
    public static void addBenefitWord(Context context, int index, String word, ViewGroup parent) {
        int[][] colors = {{R.color.benefit_bg_color_1, R.color.benefit_text_color_1},
                {R.color.benefit_bg_color_2, R.color.benefit_text_color_2},
                {R.color.benefit_bg_color_3, R.color.benefit_text_color_3}};
        TextView tv = new TextView(context);
        tv.setText(word);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        tv.setTextColor(ContextCompat.getColor(context, colors[index % 3][1]));
        GradientDrawable background = new GradientDrawable();
        background.setColor(ContextCompat.getColor(context, colors[index % 3][0]));
        background.setCornerRadius(dpToPx(context, 2));
        tv.setBackground(background);
        tv.setPadding(dpToPx(context, 4), dpToPx(context, 1), dpToPx(context, 4), dpToPx(context, 1));
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.rightMargin = dpToPx(context, 4);
        parent.addView(tv, params);
    }

    public static void initWancmsTab(TabLayout tabLayout) {
        initWancmsTab(tabLayout, 16, 14);
    }

    /**
     * Shows each tab's title in a TextView of the tab text colours: the selected tab bold at
     * selectedSize sp, the others at normalSize sp.
     */
    public static void initWancmsTab(TabLayout tabLayout, int selectedSize, int normalSize) {
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            styleTab(tabLayout, tabLayout.getTabAt(i), selectedSize, normalSize);
        }
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                styleTab(tabLayout, tab, selectedSize, normalSize);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                styleTab(tabLayout, tab, selectedSize, normalSize);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    /**
     * As above, with the tabs' titles taken from titles, in order.
     */
    public static void initWancmsTab(TabLayout tabLayout, List<String> titles) {
        for (int i = 0; i < titles.size() && i < tabLayout.getTabCount(); i++) {
            tabLayout.getTabAt(i).setText(titles.get(i));
        }
        initWancmsTab(tabLayout);
    }

    private static void styleTab(TabLayout tabLayout, TabLayout.Tab tab, int selectedSize, int normalSize) {
        if (!(tab.getCustomView() instanceof TextView)) {
            TextView tv = new TextView(tabLayout.getContext());
            tv.setGravity(Gravity.CENTER);
            if (tabLayout.getTabTextColors() != null) {
                tv.setTextColor(tabLayout.getTabTextColors());
            }
            tab.setCustomView(tv);
        }
        TextView tv = (TextView) tab.getCustomView();
        tv.setText(tab.getText());
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, tab.isSelected() ? selectedSize : normalSize);
        tv.getPaint().setFakeBoldText(tab.isSelected());
        tv.invalidate();
    }

    public static void copyString(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
        toast(context, "已复制到剪贴板");
    }

    public static void copy(Context context, String text) {
        copyString(context, text);
    }

    public static void copy(File source, File target) throws IOException {
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int count;
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
        }
    }

    public static void saveLogin(Context context, String isLogin, String id, String username, String role) {
        saveLogin(context, isLogin, id, username, role, "");
    }

    public static void saveLogin(Context context, String isLogin, String id, String username, String role, String headimgurl) {
        context.getSharedPreferences(MyApplication.LOGIN, Context.MODE_PRIVATE).edit().putString("isLogin", isLogin).putString("id", id)
                .putString("username", username).putString("role", role).putString("headimgurl", headimgurl).apply();
    }

    public static void savePwd(Context context, String password) {
        context.getSharedPreferences(MyApplication.LOGIN, Context.MODE_PRIVATE).edit().putString("password", password).apply();
    }

    public static String getPwd(Context context) {
        return context.getSharedPreferences(MyApplication.LOGIN, Context.MODE_PRIVATE).getString("password", "");
    }

    public static void saveNickname(Context context, String nickname) {
        context.getSharedPreferences(MyApplication.LOGIN, Context.MODE_PRIVATE).edit().putString("role", nickname).apply();
    }

    public static void saveAvatar(Context context, String headimgurl) {
        context.getSharedPreferences(MyApplication.LOGIN, Context.MODE_PRIVATE).edit().putString("headimgurl", headimgurl).apply();
    }

    /**
     * The size of the internal and external cache folders, formatted (e.g. "1.20 MB").
     */
    public static String getTotalCacheSize(Context context) {
        return Formatter.formatFileSize(context, size(context.getCacheDir()) + size(context.getExternalCacheDir()));
    }

    public static void clearAllCache(Context context) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    private static long size(File file) {
        File[] children = file == null ? null : file.listFiles();
        if (children == null) {
            return file == null ? 0 : file.length();
        }
        long size = 0;
        for (File child : children) {
            size += size(child);
        }
        return size;
    }

    private static void deleteContents(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            deleteContents(child);
            child.delete();
        }
    }
}
