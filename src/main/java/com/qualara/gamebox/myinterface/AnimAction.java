/*
 * Constants naming animation style resources. DEFAULT and SCALE share one style, NO_ANIM is 0 and
 * TOAST reuses the platform toast animation.
 */
package com.qualara.gamebox.myinterface;

import com.qualara.gamebox.R;

public interface AnimAction {
    public static final int BOTTOM = R.style.BottomAnimStyle;
    public static final int DEFAULT = R.style.ScaleAnimStyle;
    public static final int IOS = R.style.IOSAnimStyle;
    public static final int LEFT = R.style.LeftAnimStyle;
    public static final int NO_ANIM = 0;
    public static final int RIGHT = R.style.RightAnimStyle;
    public static final int SCALE = R.style.ScaleAnimStyle;
    public static final int TOAST = android.R.style.Animation_Toast;
    public static final int TOP = R.style.TopAnimStyle;
}
