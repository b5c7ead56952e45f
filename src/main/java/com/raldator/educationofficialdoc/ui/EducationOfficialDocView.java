/*
 * Three-tab pager view. setup records the host, shows or hides the tvSecurity notice from a
 * SecurityVerify check, styles tab 0 as selected, builds one fragment per title and attaches them
 * to the ViewPager. Tapping a tab asks its fragment to scroll to top and moves the pager, and the
 * page-change listener then restyles the tabs, so styling follows swipes as well as taps. The
 * fragments list is shared by the adapter and the click handlers, and the casts in those handlers
 * rely on its index order of First, Second, Third.
 */
package com.raldator.educationofficialdoc.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.raldator.security.SecurityVerify;
import com.raldator.zh.bafenyilib.base.BFYBaseActivity;

import app.quotes.FirstOfficialDocFragment;
import app.quotes.SecondOfficialDocFragment;
import app.quotes.ThirdOfficialDocFragment;

import java.util.ArrayList;
import java.util.List;

public class EducationOfficialDocView extends BaseConstraintLayout {

    public Context context;

    public BFYBaseActivity activity;

    public TextView classicTab;

    public TextView hotTab;

    public TextView novelTab;

    public ViewPager viewPager;

    /**
     * Null when hosted directly by an activity; when set, its child FragmentManager owns the
     * pages.
     */
    public Fragment parentFragment;

    /**
     * This order fixes which fragment class each index gets in createFragments and which TextView
     * shows each title.
     */
    public String[] tabTitles = new String[]{"经典", "热门", "小说"};

    /**
     * 三个页面放入数组，用于切换
     */
    public List<Fragment> fragments = new ArrayList<>();

    /**
     * Reads the outer fragments list live, so the page count is whatever that list holds when the
     * pager asks.
     */
    public class TabPagerAdapter extends FragmentPagerAdapter {
        public TabPagerAdapter(@NonNull FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }


        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }

    public EducationOfficialDocView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // The notice starts visible; setup later hides it when the check passes.
        findViewById(R.id.tvSecurity).setVisibility(VISIBLE);
        classicTab = findViewById(R.id.tv_jd);
        hotTab = findViewById(R.id.tv_rm);
        novelTab = findViewById(R.id.tv_xs);
        viewPager = findViewById(R.id.viewPaper);
        // 经典
        classicTab.setOnClickListener(v -> {
            // Before setup the fragments list is empty, so the size guard skips the cast and only
            // the page is changed.
            if(fragments.size()>0&&fragments.get(0)!=null){
                ((FirstOfficialDocFragment)fragments.get(0)).scrollToTop();
            }
            viewPager.setCurrentItem(0);
        });
        // 热门
        hotTab.setOnClickListener(v -> {
            if(fragments.size()>1&&fragments.get(1)!=null){
                ((SecondOfficialDocFragment)fragments.get(1)).scrollToTop();
            }
            viewPager.setCurrentItem(1);
        });
        // 小说
        novelTab.setOnClickListener(v -> {
            if(fragments.size()>2&&fragments.get(2)!=null){
                ((ThirdOfficialDocFragment)fragments.get(2)).scrollToTop();
            }
            viewPager.setCurrentItem(2);
        });
    }

    @Override
    public int getLayout() {
        return R.layout.view_education_official_doc;
    }

    public final void refreshTabs(int position) {
        setTextUi(position);//刷新tab的UI
    }

    private void setTextUi(int index) {
        // ARGB colour: alpha 0xB3 leaves unselected titles about 70% opaque white, while the
        // selected title is fully opaque.
        int defaultTextColor = 0xB3FFFFFF;//默认字体白色0xB3FFFFFF
        int defaultTextColor1 = 0xFFFFFFFF;
        // For index 1, hotTab gets full white, size 20 and the btn_text_edu background, while the
        // other two tabs get 70% white, size 18 and background_null_edu.
        classicTab.setTextColor(index == 0 ? defaultTextColor1 : defaultTextColor);
        hotTab.setTextColor(index == 1 ? defaultTextColor1 : defaultTextColor);
        novelTab.setTextColor(index == 2 ? defaultTextColor1 : defaultTextColor);
        classicTab.setTextSize(index == 0 ? 20 : 18);
        hotTab.setTextSize(index == 1 ? 20 : 18);
        novelTab.setTextSize(index == 2 ? 20 : 18);
        classicTab.setText(tabTitles[0]);
        hotTab.setText(tabTitles[1]);
        novelTab.setText(tabTitles[2]);
        classicTab.setBackgroundResource(index == 0 ? R.mipmap.btn_text_edu : R.drawable.background_null_edu);
        hotTab.setBackgroundResource(index == 1 ? R.mipmap.btn_text_edu : R.drawable.background_null_edu);
        novelTab.setBackgroundResource(index == 2 ? R.mipmap.btn_text_edu : R.drawable.background_null_edu);
    }

    public final void initViewPager() {
        TabPagerAdapter pagerAdapter;
        // With no parent fragment, activity must already be set, which setup does before calling
        // here.
        if (parentFragment != null) {
            pagerAdapter = new TabPagerAdapter(parentFragment.getChildFragmentManager());
        } else {
            pagerAdapter = new TabPagerAdapter(activity.getSupportFragmentManager());
        }
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(0);
        // With three pages, a limit of 3 keeps every page alive, so fragments are not torn down
        // when swiping away.
        viewPager.setOffscreenPageLimit(3);

        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageSelected(int position) {
                refreshTabs(position);
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }
        });
    }

    public void setup(BFYBaseActivity activity, Fragment parentFragment, String str) {
        this.activity = activity;
        this.parentFragment = parentFragment;
        // The check takes the host's package name and the passed string; true hides the notice and
        // false shows it.
        findViewById(R.id.tvSecurity).setVisibility(SecurityVerify.securityPackageName(activity.getPackageName(),str)?GONE:VISIBLE);
        // Order matters: tabs are styled first, fragments must exist before the adapter is built,
        // and initViewPager needs activity and parentFragment assigned above.
        refreshTabs(0);
        createFragments(str);
        initViewPager();
    }

    public final void createFragments(String str) {
        //根据分配tab的数量来构建指定个数的Fragment
        for (int i = 0; i < tabTitles.length; i++) {
            // Each page receives its title under "name" and the security string under "security"
            // as its arguments.
            if (i == 0) {
                Fragment fragment = new FirstOfficialDocFragment();
                Bundle bundle = new Bundle();
                bundle.putString("name", tabTitles[i]);
                bundle.putString("security",str);
                fragment.setArguments(bundle);
                fragments.add(fragment);
            } else if (i == 1) {
                Fragment fragment = new SecondOfficialDocFragment();
                Bundle bundle = new Bundle();
                bundle.putString("name", tabTitles[i]);
                bundle.putString("security",str);
                fragment.setArguments(bundle);
                fragments.add(fragment);
            } else {
                Fragment fragment = new ThirdOfficialDocFragment();
                Bundle bundle = new Bundle();
                bundle.putString("name", tabTitles[i]);
                bundle.putString("security",str);
                fragment.setArguments(bundle);
                fragments.add(fragment);
            }
        }
    }

    public void initBackButton() {
        findViewById(R.id.iv_back).setVisibility(VISIBLE);
        // Casts the context saved in the constructor, so this view must be inflated with an
        // Activity context for the back button to work.
        findViewById(R.id.iv_back).setOnClickListener(v ->((Activity)context).finish());
    }
}
