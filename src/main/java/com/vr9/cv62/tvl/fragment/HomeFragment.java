package com.vr9.cv62.tvl.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.raldator.zh.bafenyilib.util.PreferenceUtil;
import com.vr9.cv62.tvl.R;
import com.vr9.cv62.tvl.SplashActivity;
import com.vr9.cv62.tvl.base.BaseFragment;
import com.vr9.cv62.tvl.view.MainTopIndexView;

import java.util.Random;

import app.common.util.HomeDrawables;

/**
 * Home page: the heart index over one of the home backgrounds, and a tag while the privacy
 * agreement is not given.
 */
public class HomeFragment extends BaseFragment {

    public MainTopIndexView indexView;
    public View privacyTag;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public void finishCreateView(Bundle savedInstanceState) {
        View root = requireView();
        // One index picks both images, so bgImages and bgPeopleImages must have the same length
        // and order.
        int background = new Random().nextInt(HomeDrawables.bgImages.length);
        ((ImageView) root.findViewById(R.id.iv_home_bg)).setImageResource(HomeDrawables.bgImages[background]);
        ((ImageView) root.findViewById(R.id.iv_home_people)).setImageResource(HomeDrawables.bgPeopleImages[background]);
        indexView = root.findViewById(R.id.mtiv_home);
        // The hearts only mark the index here; the record button passes it on.
        indexView.bindIndex(0, index -> {
        });
        privacyTag = root.findViewById(R.id.tv_privacy_tag);
        // Either answer runs refreshPrivacyTag, so the tag disappears once the user agrees.
        privacyTag.setOnClickListener(v -> SplashActivity.showPrivacyDialog(requireActivity(), this::refreshPrivacyTag));
        refreshPrivacyTag();
    }

    /**
     * Shows the tag while the agreement is not given; does nothing before the view exists.
     */
    public void refreshPrivacyTag() {
        if (privacyTag == null) {
            return;
        }
        // Same test as on the splash screen: an empty app_version means the agreement is not
        // given.
        privacyTag.setVisibility(PreferenceUtil.getString("app_version", "").equals("") ? View.VISIBLE : View.GONE);
    }
}
