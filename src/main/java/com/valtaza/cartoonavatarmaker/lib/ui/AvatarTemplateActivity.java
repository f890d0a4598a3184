/*
 * Shows avatar template categories as tabs over a pager, each page a fragment listing one
 * category's templates, with a back button that closes the screen. The pager adapter calls
 * AvatarTemplateProvider.getCategories() on every call, so tab count, titles and page contents all
 * follow that list's order.
 */
package com.valtaza.cartoonavatarmaker.lib.ui;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.layout.binding.ActivityCamAvatarTemplateBinding;

import com.valtaza.cartoonavatarmaker.lib.core.AvatarTemplateProvider;

import czqf.hhhjj.hdios.R;

import stark.common.basic.base.BaseNoModelActivity;
import stark.common.basic.utils.StatusBarUtils;

public class AvatarTemplateActivity extends BaseNoModelActivity<ActivityCamAvatarTemplateBinding> {

    @Override
    public void initView() {
        mDataBinding.backButton.setOnClickListener(v -> backClick(v));
        mDataBinding.viewPager.setAdapter(new CategoryPagerAdapter(getSupportFragmentManager()));
        mDataBinding.tabLayout.setupWithViewPager(mDataBinding.viewPager);
        mDataBinding.viewPager.setCurrentItem(0);
    }

    private void backClick(View v) {
        onBackPressed();
    }

    @Override
    public void initData() {

    }

    @Override
    public int onCreate() {
        StatusBarUtils.setStatusBarTranslate(this);
        StatusBarUtils.setSystemStatusTextColor(true, this);
        return R.layout.activity_cam_avatar_template;
    }

    /**
     * Page i shows the category at index i. getItem makes a new fragment, and FragmentPagerAdapter
     * calls it only when no fragment exists yet for that position. Only the visible page is
     * resumed.
     */
    public class CategoryPagerAdapter extends FragmentPagerAdapter {

        public CategoryPagerAdapter(FragmentManager fm) {
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @Override
        public Fragment getItem(int position) {
            return AvatarTemplateFragment.newInstance(AvatarTemplateProvider.getCategories().get(position).templates);
        }

        @Override
        public int getCount() {
            return AvatarTemplateProvider.getCategories().size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return AvatarTemplateProvider.getCategories().get(position).name;
        }
    }
}
