/*
 * Base activity that runs beforeLayout, inflates the layout id returned by setLayout without a
 * parent, sets it as content and then runs implement, so subclasses can hook in before and after
 * inflation.
 */
package com.qualara.gamebox.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.IdRes;
import androidx.appcompat.app.AppCompatActivity;

public abstract class WishesBaseActivity extends AppCompatActivity {
    private View view;
    public static final String TAG = "BaseActivity";
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        beforeLayout();
        view = LayoutInflater.from(this).inflate(setLayout(), null);
        setContentView(view);
        implement();
    }
    
    /**
     * 找到view 中的 id 控件
     */
    protected <V extends View> V findViewByIdSelf(@IdRes int id) {
        // Searches the inflated root, which exists only after onCreate has inflated it.
        return view.findViewById(id);
    }
    
    /**
     * 设置 加载的布局
     *
     * @return id
     */
    protected abstract int setLayout();
    
    /**
     * 加载布局的前置操作
     */
    protected void beforeLayout() {
    
    }
    
    /**
     * 加载布局的后置操作
     */
    protected void implement() {
    
    }
}
