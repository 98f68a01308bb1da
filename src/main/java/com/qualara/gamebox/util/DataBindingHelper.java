/*
 * Static helpers that set up views: loading images with Glide, picking a VIP badge, toggling
 * selection, painting gradient text and filling a layout with benefit labels. Each method works
 * only on the view passed in. Both gradient helpers read the view's measured size, so the view
 * must already be measured.
 */
package com.qualara.gamebox.util;

import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.qualara.gamebox.R;

import java.util.List;

/**
 * DataBinding 辅助通用类
 */
public class DataBindingHelper {

    /**
     * @param view         ImageView
     * @param url          图片地址
     * @param defaultImg   默认图片
     * @param cornerRadius 圆角大小 dp
     * @param isCircle     是否为圆形
     */
    public static void setImg( ImageView view, String url, Drawable defaultImg, int cornerRadius, boolean isCircle) {
        // placeholder and error share defaultImg. circleCrop takes priority over cornerRadius, and
        // a radius of 0 or less leaves the corners square. The radius is given in dp and converted
        // to pixels.
        RequestOptions options = new RequestOptions();
        if (defaultImg != null) {
            options = options.error(defaultImg).placeholder(defaultImg);
        }
        if (isCircle) {
            options = options.circleCrop();
        } else if (cornerRadius > 0) {
            options = options.transform(new RoundedCorners(Util.dpToPx( view.getContext() , cornerRadius)));
        }
        Glide.with(view.getContext()).load(url).apply(options).into(view);
    }

    /**
     * @param view  ImageView
     * @param level vip等级
     */
    public static void setVipLevel( ImageView view, int level) {
        //vip1 vip2 vip3 vip4 vip5
        view.setVisibility( level == -1 ? View.GONE : View.VISIBLE );
        // Levels 1 to 5 show wan_vip_2 to wan_vip_6. Every other value, including 0 and -1, falls
        // to wan_vip_1, which for -1 is set on a hidden view.
        switch (level) {
            case 1:
                view.setImageResource( R.mipmap.wan_vip_2 );
                break;
            case 2:
                view.setImageResource( R.mipmap.wan_vip_3 );
                break;
            case 3:
                view.setImageResource( R.mipmap.wan_vip_4 );
                break;
            case 4:
                view.setImageResource( R.mipmap.wan_vip_5 );
                break;
            case 5:
                view.setImageResource( R.mipmap.wan_vip_6 );
                break;
            default:
                view.setImageResource( R.mipmap.wan_vip_1 );
                break;
        }
    }

    public static void setSelected(View view , boolean isSelected){
        view.setSelected( isSelected );
    }

    public static void setGradient(TextView view, String gradientStart , String gradientEnd , int gradientAngle){

        // Only three angle ranges move the end points: 0 to 44 runs left to right, 45 to 89
        // top-left to bottom-right, and 180 to 224 right to left. Any other angle leaves all four
        // coordinates at 0.
        float startX = 0 , startY = 0 , stopX = 0 , stopY = 0;
        if(gradientAngle >= 0 && gradientAngle < 45){
            stopX = view.getMeasuredWidth();
        }else if(gradientAngle >= 45 && gradientAngle < 90){
            // getMeasuredWidth and getMeasuredHeight return 0 before the view is measured.
            stopX = view.getMeasuredWidth();stopY = view.getMeasuredHeight();
        }else if(gradientAngle >= 180 && gradientAngle < 225){
            startX = view.getMeasuredWidth();
        }
        // Color.parseColor throws IllegalArgumentException on text it cannot read, such as an
        // unknown color name or a hex value without '#'.
        LinearGradient backGradient = new LinearGradient( startX ,
                startY , stopX ,stopY ,
                Color.parseColor( gradientStart ),
                Color.parseColor( gradientEnd ),
                Shader.TileMode.CLAMP);
        // A shader on the text paint colors the glyphs, not the background; invalidate redraws
        // them.
        view.getPaint().setShader(backGradient);
        view.invalidate();
    }

    public static void setGradient(TextView view, String gradientColor , int gradientAngle){
        float startX = 0 , startY = 0 , stopX = 0 , stopY = 0;
        // Only exact multiples of 45 from 0 to 315 are matched. For example, 135 gives start
        // (width, 0) and end (0, height), top-right to bottom-left. Any other angle falls back to
        // left to right.
        switch( gradientAngle ) {
            case 0:
                stopX = view.getMeasuredWidth();
                break;
            case 45:
                stopX = view.getMeasuredWidth();
                stopY = view.getMeasuredHeight();
                break;
            case 90:
                stopY = view.getMeasuredHeight();
                break;
            case 135:
                startX = view.getMeasuredWidth();
                stopY = view.getMeasuredHeight();
                break;
            case 180:
                startX = view.getMeasuredWidth();
                break;
            case 225:
                startX = view.getMeasuredWidth();
                startY = view.getMeasuredHeight();
                break;
            case 270:
                startY = view.getMeasuredHeight();
                break;
            case 315:
                stopX = view.getMeasuredWidth();
                startY = view.getMeasuredHeight();
                break;
            default:
                stopX = view.getMeasuredWidth();
                break;
        }
        // Colors come from gradientColor (comma separated; a single color fills both ends), with
        // the direction taken from gradientAngle.
        String[] parts = gradientColor.split( "," );
        // A gradient needs at least two colors, so a single color is repeated. For "#FF0000",
        // parts has one entry, colors has two, and index 1 reads parts[min(1, 0)] = parts[0].
        int[] colors = new int[Math.max( parts.length , 2 )];
        for(int i = 0; i < colors.length; i ++){
            colors[i] = Color.parseColor( parts[Math.min( i , parts.length - 1 )].trim() );
        }
        // Null positions spread the colors evenly along the line.
        LinearGradient backGradient = new LinearGradient( startX ,
                startY , stopX ,stopY ,
                colors,
                null,
                Shader.TileMode.CLAMP);

        view.getPaint().setShader(backGradient);
        view.invalidate();
    }

    public static void setBenefit(LinearLayout layout , List<String> color ) {
        // Old children are cleared first, so a null or empty list leaves the layout empty.
        layout.removeAllViews();
        if( color == null || color.size() == 0 )return;
        for(int i = 0; i < color.size(); i ++){
            // Each color string is passed together with its index in the list.
            Util.addBenefitWord(layout.getContext(), i , color.get( i ) , layout );
        }
    }

}
