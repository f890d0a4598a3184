/*
 * Every pager callback reads the provider's category list again by position, so page count, titles
 * and pages stay aligned only while that list keeps its order and size. The tab strip is wired to
 * the pager after the adapter is set and takes its titles from getPageTitle. Taps on the record
 * icon open the saved-records screen; other clicks go to the base class.
 */
package flc.ast.fragment;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import app.layout.binding.FragmentAvatarBinding;

import com.valtaza.cartoonavatarmaker.lib.core.AvatarTemplateCategory;
import com.valtaza.cartoonavatarmaker.lib.core.AvatarTemplateProvider;

import czqf.hhhjj.hdios.R;

import flc.ast.activity.FormatCreateRecord;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.StatusBarUtils;

/**
 * Avatar templates page: one tab per template category, and a button for the saved avatars.
 */
public class AvatarFragment extends BaseNoModelFragment<FragmentAvatarBinding> {

    @Override
    public int onCreate() {
        return R.layout.fragment_avatar;
    }

    @Override
    public void initView() {
        // Top padding equal to the status bar height keeps the header out from under the status
        // bar.
        mDataBinding.topLayout.setPadding(0, StatusBarUtils.getStatusBarHeight(getActivity()), 0, 0);
        mDataBinding.ivRecord.setOnClickListener(this);
        mDataBinding.viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                // getItem runs only when the pager has no fragment for this position yet. The page
                // receives that category's template list.
                return TemplateFragment.newInstance(category(position).templates);
            }

            @Override
            public int getCount() {
                return AvatarTemplateProvider.getCategories().size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return category(position).name;
            }
        });
        mDataBinding.tabLayout.setupWithViewPager(mDataBinding.viewPager);
    }

    private static AvatarTemplateCategory category(int position) {
        return AvatarTemplateProvider.getCategories().get(position);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClick(View v) {
        // Rapid repeat taps are dropped before any click is handled, including the ones passed on
        // to the base class.
        if (FastClickUtil.isFastClick()) return;
        if (v.getId() == R.id.ivRecord) {
            startActivity(FormatCreateRecord.class);
        } else {
            super.onClick(v);
        }
    }

    @Override
    public int getPageType() {
        return 1;
    }
}
