/*
 * Runs a fixed start-up order. The subclass's inflateBinding result becomes the content view. Any
 * view with id title_bar gets this activity as its left click listener. Only then does initData
 * run, so subclasses can use binding and their views there.
 */
package com.quavidex.microscope.common.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import com.quavidex.baselibrary.widget.TitleBar;
import com.quavidex.microscope.R;

/**
 * Sets the content from inflateBinding, then runs initData. The title bar's home image and the
 * layouts' clickable views (android:onClick="onClick") reach onClick.
 */
public abstract class BaseActivity<T extends ViewBinding> extends AppCompatActivity implements View.OnClickListener {

    public T binding;
    public boolean destroyed = false;

    public abstract ViewBinding inflateBinding();

    public abstract void initData(Bundle savedInstanceState);

    @Override
    @SuppressWarnings("unchecked")
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Unchecked cast, so inflateBinding must return the binding type T.
        binding = (T) inflateBinding();
        setContentView(binding.getRoot());
        TitleBar titleBar = getTitleBar2();
        if (titleBar != null) {
            titleBar.setOnLeftClickListener(this);
        }
        initData(savedInstanceState);
    }

    public TitleBar getTitleBar2() {
        return findViewById(R.id.title_bar);
    }

    /**
     * Empty by default, so a tap on the title bar's left image does nothing until a subclass
     * overrides this.
     */
    @Override
    public void onClick(View v) {
    }

    @Override
    public void onDestroy() {
        destroyed = true;
        super.onDestroy();
    }
}
