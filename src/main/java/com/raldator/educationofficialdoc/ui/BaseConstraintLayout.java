/*
 * Base view that inflates its subclass's layout into itself and binds ButterKnife fields while
 * constructing, so subclass constructors can look up child views right after super returns.
 */
package com.raldator.educationofficialdoc.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.ButterKnife;

public abstract class BaseConstraintLayout extends ConstraintLayout {

    public BaseConstraintLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(getLayout(), this);
        ButterKnife.bind(this);
    }

    /**
     * Called from the base constructor before subclass fields are initialised, so implementations
     * must return a constant resource id.
     */
    @LayoutRes
    public abstract int getLayout();
}
