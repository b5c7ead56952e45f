/*
 * Stand-in for the maker's SDK base fragment (not served): inflates getBaseLayoutId() and calls
 * initBaseView once the fragment's view is in the activity.
 */
package com.raldator.zh.bafenyilib.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public abstract class BFYBaseFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(getBaseLayoutId(), container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initBaseView(savedInstanceState);
    }

    public abstract int getBaseLayoutId();

    public abstract void initBaseView(Bundle savedInstanceState);
}
