/*
 * Hosts an avatar editor in which a tabbed pager of part-list and color-list fragments drives
 * edits to the avatar view. Every edit is pushed into an undo/redo history, whose listener
 * callbacks restore earlier template parts and enable or disable the undo and redo buttons. The
 * template to edit is handed over through a static field that start sets before launching. It is
 * applied to the view in a posted task after initView has created the controller and the pager.
 * Saving renders the avatar view to a bitmap, writes a JPEG on a background thread once storage
 * permission is granted, and then closes the screen.
 */
package flc.ast.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.tabs.TabLayout;
import com.valtaza.cartoonavatarmaker.lib.core.AvatarColorType;
import com.valtaza.cartoonavatarmaker.lib.core.AvatarConst;
import com.valtaza.cartoonavatarmaker.lib.core.AvatarPartBean;
import com.valtaza.cartoonavatarmaker.lib.core.AvatarPartType;
import com.valtaza.cartoonavatarmaker.lib.core.AvatarRedoUndoController;
import com.valtaza.cartoonavatarmaker.lib.core.AvatarTemplatePart;

import czqf.hhhjj.hdios.R;

import binding.ActivityFormatDetailBinding;

import flc.ast.BaseAc;
import flc.ast.fragment.FormatDetailColorListFragment;
import flc.ast.fragment.FormatDetailPartListFragment;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.redo.RedoUndoController;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.IntentUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.FileUtils;

public class FormatDetailActivity extends BaseAc<ActivityFormatDetailBinding> implements RedoUndoController.IListener<AvatarTemplatePart> {

    private List<Fragment> mFragments = new ArrayList<>();
    private List<String> mTitles = new ArrayList<>();
    /**
     * Pager position of the last selected color tab; the color button uses it to pick which
     * fragment shows its picker.
     */
    private int mSelColorIndex;
    /**
     * Set by start right before launching; being static it keeps its value after this activity is
     * destroyed, and null leaves the avatar view's own initial template in place.
     */
    private static AvatarTemplatePart sTemplatePart;

    private AvatarRedoUndoController mRedoUndoController;
    /**
     * Null when no shared image is waiting to be deleted.
     */
    private String mTmpShareFilePath;

    public static void start(Context context, AvatarTemplatePart templatePart) {
        Intent starter = IntentUtil.getIntent(context, FormatDetailActivity.class);
        sTemplatePart = templatePart;
        context.startActivity(starter);
    }

    @Override
    public int onCreate() {
        return R.layout.activity_format_detail;
    }

    @Override
    public void initView() {
        // The controller and its listener must exist before any fragment or the posted
        // onInitDataPosted calls addDo.
        mRedoUndoController = new AvatarRedoUndoController();
        mRedoUndoController.addListener(this);

        // Fragments and titles are filled before the adapter is set, because the adapter and
        // setTabView read these lists by index.
        initFragments();

        mDataBinding.ivBack.setOnClickListener(this::onBackClick);
        mDataBinding.ivUndo.setOnClickListener(this::onUndoClick);
        mDataBinding.ivRedo.setOnClickListener(this::onRedoClick);
        checkToShowUndoRedo();
        mDataBinding.ivSave.setOnClickListener(this);
        mDataBinding.ivColor.setOnClickListener(this);

        mDataBinding.viewPager.setAdapter(new FormatDetailPagerAdapter(getSupportFragmentManager()));
        mDataBinding.tabLayout.setupWithViewPager(mDataBinding.viewPager);
        mDataBinding.viewPager.setCurrentItem(0);
        // The default indicator is removed, and each tab's custom view shows its own vSel marker
        // instead.
        mDataBinding.tabLayout.setSelectedTabIndicator(null);
        for (int i = 0; i < mDataBinding.tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = mDataBinding.tabLayout.getTabAt(i);
            tab.setCustomView(setTabView(i));
        }

        // The first tab is styled by hand because the listener below is registered after that tab
        // was selected, so it never sees that selection.
        View v = mDataBinding.tabLayout.getTabAt(0).getCustomView();
        TextView tvName = v.findViewById(R.id.tvName);
        tvName.setTextColor(Color.parseColor("#060C4B"));
        View vSel = v.findViewById(R.id.vSel);
        vSel.setVisibility(View.VISIBLE);

        //tab切换监听
        mDataBinding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int tabIndex = tab.getPosition();
                // Positions 2, 9 and 15 are treated as the color tabs. The cast in onClickCallback
                // needs the fragments at these positions to be FormatDetailColorListFragment
                // instances, which depends on where initFragments places them.
                if (tabIndex == 2 || tabIndex == 9 || tabIndex == 15) {
                    mSelColorIndex = tabIndex;
                    mDataBinding.ivColor.setSelected(true);
                } else
                    mDataBinding.ivColor.setSelected(false);
                View v = mDataBinding.tabLayout.getTabAt(tab.getPosition()).getCustomView();
                TextView tvName = v.findViewById(R.id.tvName);
                tvName.setTextColor(Color.parseColor("#060C4B"));
                View vSel = v.findViewById(R.id.vSel);
                vSel.setVisibility(View.VISIBLE);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View v = mDataBinding.tabLayout.getTabAt(tab.getPosition()).getCustomView();
                TextView tvName = v.findViewById(R.id.tvName);
                tvName.setTextColor(Color.parseColor("#777A9D"));
                View vSel = v.findViewById(R.id.vSel);
                vSel.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    public void initData() {
        // Posted so the initial template is applied on the UI thread after the current setup work
        // has run.
        mDataBinding.avatarView.post(this::onInitDataPosted);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mRedoUndoController.delListener(this);
        mRedoUndoController.clear();
    }

    @Override
    public void onClickCallback(View view) {
        if (view == mDataBinding.ivSave) {
            handleClickSave();
        } else if (view == mDataBinding.ivColor) {
            // The picker opens only while a color tab is selected; otherwise mSelColorIndex could
            // still point at a color tab that is no longer shown.
            if (!mDataBinding.ivColor.isSelected())
                return;
            FormatDetailColorListFragment colorListFragment = (FormatDetailColorListFragment) mFragments.get(mSelColorIndex);
            colorListFragment.showColorPicker();
        }
    }

    private void handleClickSave() {
        StkPermissionHelper.permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .reqPermissionDesc(getString(R.string.req_storage_permission_desc))
                .callback(new StkPermissionHelper.ACallback() {
                    @Override
                    public void onGranted() {
                        showDialog(getString(R.string.saving));
                        // The bitmap is captured on the UI thread, where views must be accessed,
                        // before the background work starts; only the file write runs off it.
                        Bitmap bmp = ImageUtils.view2Bitmap(mDataBinding.avatarView);
                        RxUtil.create(new RxUtil.Callback<Boolean>() {
                            @Override
                            public void doBackground(ObservableEmitter<Boolean> e) {
                                String savePath = FileUtil.generateFilePath("/cartoonIcon", ".jpg");
                                boolean success = ImageUtils.save(bmp, savePath, Bitmap.CompressFormat.JPEG, true);
                                e.onNext(success);
                            }

                            @Override
                            public void accept(Boolean success) {
                                ToastUtils.showShort(success ? R.string.save_create_tip : R.string.save_failure);
                                dismissDialog();
                                // The screen closes after either result, so a failed save also
                                // leaves the editor.
                                onBackPressed();
                            }
                        });
                    }
                }).request();
    }

    @Override
    public void onDoChanged() {
        checkToShowUndoRedo();
    }

    @Override
    public void onUndo(AvatarTemplatePart t) {
        // Undo and redo hand back a stored template part, which replaces the whole avatar rather
        // than a single part.
        mDataBinding.avatarView.setTemplatePart(t);
        checkToShowUndoRedo();
    }

    @Override
    public void onRedo(AvatarTemplatePart t) {
        mDataBinding.avatarView.setTemplatePart(t);
        checkToShowUndoRedo();
    }

    // 检查撤销重做按钮是否可用
    private void checkToShowUndoRedo() {
        mDataBinding.ivUndo.setEnabled(mRedoUndoController.canUndo());
        mDataBinding.ivRedo.setEnabled(mRedoUndoController.canRedo());
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!TextUtils.isEmpty(mTmpShareFilePath)) {
            FileUtils.delete(mTmpShareFilePath);
            mTmpShareFilePath = null;
        }
    }

    /**
     * Builds one part-list page per AvatarPartType in enum order and inserts a color page right
     * after body, eyeball and hair. For example, if body were the first type, pages 0 and 1 would
     * be body parts and skin color.
     */
    private void initFragments() {
        mFragments.clear();
        mTitles.clear();
        for (AvatarPartType avatarPartType : AvatarPartType.values()) {
            mFragments.add(FormatDetailPartListFragment.newInstance(avatarPartType));
            mTitles.add(AvatarConst.getAvatarPartTitle(avatarPartType));
            if (avatarPartType == AvatarPartType.body) {
                mFragments.add(FormatDetailColorListFragment.newInstance(AvatarColorType.SKIN));
                mTitles.add(getString(R.string.cam_skin_color));
            } else if (avatarPartType == AvatarPartType.eyeball) {
                mFragments.add(FormatDetailColorListFragment.newInstance(AvatarColorType.EYE_BALL));
                mTitles.add(getString(R.string.cam_eyeball_color));
            } else if (avatarPartType == AvatarPartType.hair) {
                mFragments.add(FormatDetailColorListFragment.newInstance(AvatarColorType.HAIR));
                mTitles.add(getString(R.string.cam_hair_color));
            }
        }
    }

    private View setTabView(int index) {
        View v = View.inflate(this, R.layout.tab_format_detail_style, null);
        TextView tvName = v.findViewById(R.id.tvName);
        tvName.setText(mTitles.get(index));
        return v;
    }

    public class FormatDetailPagerAdapter extends FragmentPagerAdapter {

        public FormatDetailPagerAdapter(FragmentManager fm) {
            // Only the visible page reaches RESUMED; the other pages stop at STARTED.
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles.get(position);
        }
    }

    private void handleClickShare() {
        if (FastClickUtil.isFastClick()) return;
        showDialog(getString(R.string.handling));
        Bitmap bmp = ImageUtils.view2Bitmap(mDataBinding.avatarView);
        RxUtil.create(new RxUtil.Callback<String>() {
            @Override
            public void doBackground(ObservableEmitter<String> e) {
                // The timestamp in the name keeps successive shares from writing to the same file.
                String savePath = FileUtil.generateFilePathByName("avatar", System.currentTimeMillis() + ".jpg");
                ImageUtils.save(bmp, savePath, Bitmap.CompressFormat.JPEG);
                e.onNext(savePath);
            }

            @Override
            public void accept(String savePath) {
                dismissDialog();
                // Assigned once the file is written; onResume deletes this file later.
                mTmpShareFilePath = savePath;
                IntentUtil.shareImage(FormatDetailActivity.this, "", savePath);
            }
        });
    }

    public void setAvatarPart(AvatarPartType type, AvatarPartBean partBean) {
        mDataBinding.avatarView.setAvatarPart(type, partBean);
        // The template is read back after the change, so the history stores the full resulting
        // state, the same kind of value that undo and redo later pass to onUndo and onRedo.
        mRedoUndoController.addDo(mDataBinding.avatarView.getTemplatePart());
    }

    public void setColor(AvatarColorType type, int color) {
        // Same recording step as setAvatarPart, for color edits.
        mDataBinding.avatarView.setPartColor(type, color);
        mRedoUndoController.addDo(mDataBinding.avatarView.getTemplatePart());
    }

    private void onUndoClick(View v) {
        mRedoUndoController.undo();
    }

    private void onRedoClick(View v) {
        mRedoUndoController.redo();
    }

    private void onInitDataPosted() {
        if (sTemplatePart != null)
            mDataBinding.avatarView.setTemplatePart(sTemplatePart);
        // Records the starting template as the first history entry, so the history begins with the
        // unedited avatar.
        mRedoUndoController.addDo(mDataBinding.avatarView.getTemplatePart());
    }

    private void onBackClick(View v) {
        onBackPressed();
    }
}
