/*
 * Hosts three pages in one container and shows only one at a time. initView adds all pages once
 * and then shows the first; each bottom-bar tab click shows the page at its own index. Pages and
 * tabs are matched by position, so mPages and mTabs must keep the same order and length.
 */
package flc.ast;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.layout.binding.ActivityHomeBinding;

import czqf.hhhjj.hdios.R;

import flc.ast.fragment.AvatarFragment;
import flc.ast.fragment.CameraFragment;
import flc.ast.fragment.CreateFragment;

/**
 * The launcher: the avatar templates, camera and drawing pages, switched by the bottom bar.
 */
public class HomeActivity extends BaseAc<ActivityHomeBinding> {
    private final Fragment[] mPages = {new AvatarFragment(), new CameraFragment(), new CreateFragment()};
    private View[] mTabs;

    @Override
    public int onCreate() {
        return R.layout.activity_home;
    }

    @Override
    public void initView() {
        // mTabs can only be built once the binding exists. Its order has to follow mPages:
        // template, camera, create.
        mTabs = new View[]{mDataBinding.tvTemplate, mDataBinding.tvCamera, mDataBinding.tvCreate};
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < mPages.length; i++) {
            transaction.add(R.id.flContainer, mPages[i]);
            mTabs[i].setOnClickListener(this);
        }
        // commitNow attaches the pages at once, so showPage can hide them right away. All three
        // stay attached afterwards, which keeps each page's state while the user switches between
        // them.
        transaction.commitNow();
        showPage(0);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClickCallback(View v) {
        for (int i = 0; i < mTabs.length; i++) {
            if (v == mTabs[i]) {
                showPage(i);
            }
        }
    }

    private void showPage(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < mPages.length; i++) {
            // The selected state follows the shown page. For example, index 1 selects the camera
            // tab and clears the other two.
            mTabs[i].setSelected(i == index);
            if (i == index) {
                transaction.show(mPages[i]);
            } else {
                transaction.hide(mPages[i]);
            }
        }
        transaction.commitNow();
    }
}
