/*
 * Routes taps on five tool entries to their module screens through one shared click handler, which
 * first filters fast repeat taps with isFastClick. Every module except the love one is started
 * with SECURITY_KEY as an argument.
 */
package com.vr9.cv62.tvl.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;

import com.raldator.barrage.ui.BarrageActivity;
import com.raldator.battery_temperature.ui.BatteryTemperatureModuleGuideActivity;
import com.raldator.educationofficialdoc.ui.EducationOfficialDocActivity;
import com.raldator.remembrance.ui.RemembranceActivity;
import com.vr9.cv62.tvl.LoveEventActivity;
import com.vr9.cv62.tvl.R;
import com.vr9.cv62.tvl.base.BaseFragment;

/**
 * Grid of the app's tools; each entry opens its module.
 */
public class GeneralFragment extends BaseFragment {

    /**
     * The modules check this key against the package; the maker's key is not part of this
     * project, so they show their notice.
     */
    public static final String SECURITY_KEY = "";

    @Override
    public int getLayoutId() {
        return R.layout.fragment_general;
    }

    /**
     * The lint check warns against switching on resource ids, which may not be constants; the
     * suppression keeps the switch below.
     */
    @SuppressLint("NonConstantResourceId")
    @Override
    public void finishCreateView(Bundle savedInstanceState) {
        addClick(new int[]{R.id.tv_general_love, R.id.tv_general_remembrance, R.id.tv_general_led,
                R.id.tv_general_battery, R.id.tv_general_quotes}, view -> {
            // A tap accepted too soon after a previous one is dropped before any screen starts.
            if (isFastClick()) return;
            // An id outside the five cases does nothing, so adding an entry to the array also
            // needs a case here.
            switch (view.getId()) {
                case R.id.tv_general_love:
                    LoveEventActivity.startActivity(requireContext());
                    break;
                case R.id.tv_general_remembrance:
                    RemembranceActivity.startActivity(requireContext(), SECURITY_KEY);
                    break;
                case R.id.tv_general_led:
                    BarrageActivity.startActivity(requireContext(), SECURITY_KEY);
                    break;
                case R.id.tv_general_battery:
                    BatteryTemperatureModuleGuideActivity.startActivity(requireContext(), SECURITY_KEY);
                    break;
                case R.id.tv_general_quotes:
                    EducationOfficialDocActivity.startActivity(requireContext(), SECURITY_KEY);
                    break;
            }
        });
    }
}
