/*
 * Holds the settings page, whose only wired entry opens ContactUsActivity.
 */
package com.vr9.cv62.tvl.fragment;

import android.content.Intent;
import android.os.Bundle;

import com.vr9.cv62.tvl.ContactUsActivity;
import com.vr9.cv62.tvl.R;
import com.vr9.cv62.tvl.base.BaseFragment;

/**
 * Settings page; its entry opens the contact screen.
 */
public class SettingFragment extends BaseFragment {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_setting;
    }

    @Override
    public void finishCreateView(Bundle savedInstanceState) {
        // The click helper takes an array of ids, here with a single entry.
        addClick(new int[]{R.id.tv_setting_contact}, view -> {
            // Quick repeat taps are ignored so only one contact screen is started.
            if (isFastClick()) return;
            startActivity(new Intent(requireContext(), ContactUsActivity.class));
        });
    }
}
