/*
 * Row of five heart images that picks a level from 1 to 5. Tapping heart n stores n in index,
 * reports it to the bound listener and redraws, lighting hearts 1 to n and showing the matching
 * sugar icon. bindIndex and setIndex draw a level chosen from code, but only bindIndex stores the
 * listener, so it must run before any heart is tapped. The record button opens
 * LoveEventAddActivity with the current index.
 */
package com.vr9.cv62.tvl.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.vr9.cv62.tvl.LoveEventAddActivity;
import com.vr9.cv62.tvl.R;
import com.vr9.cv62.tvl.base.BaseActivity;

import app.common.util.LoveDefaults;

/**
 * 顶部爱心指数控件
 */
public class MainTopIndexView extends ConstraintLayout {

    public Context context;
    /**
     * Current level, read by the record button and used as an index into LoveDefaults.sugarIcons.
     */
    public int index;

    public ImageView heartOne, heartTwo, heartThree, heartFour, heartFive, sugarTips, recordButton;
    public OnIndexClickListener indexListener;
    public RelativeLayout rootLayout;

    public MainTopIndexView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.main_top_index, this);
        heartOne = findViewById(R.id.iv_heart_one);
        heartTwo = findViewById(R.id.iv_heart_two);
        heartThree = findViewById(R.id.iv_heart_three);
        heartFour = findViewById(R.id.iv_heart_four);
        heartFive = findViewById(R.id.iv_heart_five);
        sugarTips = findViewById(R.id.iv_sugar_index_tips);
        recordButton = findViewById(R.id.iv_record);
        rootLayout = findViewById(R.id.rtl_main);
        heartOne.setOnClickListener(view -> {
            index = 1;
            // indexListener is null until bindIndex runs, so a tap before that throws
            // NullPointerException before the hearts redraw.
            indexListener.onIndexSelected(index);
            setData(index);
        });
        heartTwo.setOnClickListener(view -> {
            index = 2;
            indexListener.onIndexSelected(index);
            setData(index);
        });
        heartThree.setOnClickListener(view -> {
            index = 3;
            indexListener.onIndexSelected(index);
            setData(index);
        });
        heartFour.setOnClickListener(view -> {
            index = 4;
            indexListener.onIndexSelected(index);
            setData(index);
        });
        heartFive.setOnClickListener(view -> {
            index = 5;
            indexListener.onIndexSelected(index);
            setData(index);
        });
        recordButton.setOnClickListener(view -> {
            // When BaseActivity.isFastClick reports a repeated tap, it is ignored and no screen
            // opens.
            if (BaseActivity.isFastClick()) {
                return;
            }
            LoveEventAddActivity.startActivity(context, false, 0L, "", index);
        });
    }

    // 设置心的颜色
    public void setData(int date) {
        sugarTips.setImageResource(LoveDefaults.sugarIcons[date]);
        heartOne.setImageResource(date > 0 ? R.mipmap.ic_heart_on : R.mipmap.ic_heart_off);
        heartTwo.setImageResource(date > 1 ? R.mipmap.ic_heart_on : R.mipmap.ic_heart_off);
        heartThree.setImageResource(date > 2 ? R.mipmap.ic_heart_on : R.mipmap.ic_heart_off);
        heartFour.setImageResource(date > 3 ? R.mipmap.ic_heart_on : R.mipmap.ic_heart_off);
        heartFive.setImageResource(date > 4 ? R.mipmap.ic_heart_on : R.mipmap.ic_heart_off);
    }

    // 设置心的颜色
    public void setIndex(int index) {
        this.index = index;
        setData(index);
    }

    /**
     * Replaces the whole row's background with the edit-screen image.
     */
    public void setEditBackground() {
        rootLayout.setBackground(ContextCompat.getDrawable(context,R.mipmap.bg_main_top_index_edit));
    }

    /**
     * Draws exactly as setData does, and also stores the listener that heart taps call.
     */
    public void bindIndex(int index, OnIndexClickListener indexListener) {
        this.index = index;
        this.indexListener = indexListener;
        sugarTips.setImageResource(LoveDefaults.sugarIcons[index]);
        heartOne.setImageResource(index > 0 ? R.mipmap.ic_heart_on : R.mipmap.ic_heart_off);
        heartTwo.setImageResource(index > 1 ? R.mipmap.ic_heart_on : R.mipmap.ic_heart_off);
        heartThree.setImageResource(index > 2 ? R.mipmap.ic_heart_on : R.mipmap.ic_heart_off);
        heartFour.setImageResource(index > 3 ? R.mipmap.ic_heart_on : R.mipmap.ic_heart_off);
        heartFive.setImageResource(index > 4 ? R.mipmap.ic_heart_on : R.mipmap.ic_heart_off);
    }

    public interface OnIndexClickListener {
        void onIndexSelected(int index);
    }

}
