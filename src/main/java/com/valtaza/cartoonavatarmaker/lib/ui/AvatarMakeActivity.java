/*
 * Runs the avatar editor: a preview view, tabs of part and colour pickers, undo and redo, and save
 * and share. initFragments builds one part tab per AvatarPartType and adds a colour tab after
 * body, eyeball and hair. Those fragments call setAvatarPart or setColor, which change the preview
 * and push a snapshot of its template part to the redo/undo controller. The controller answers
 * through onUndo, onRedo and onDoChanged, which put a snapshot back into the preview and refresh
 * the buttons. The starting template comes in through the static field set by start, and initData
 * applies it after layout, which also records the first snapshot.
 */
package com.valtaza.cartoonavatarmaker.lib.ui;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.layout.binding.ActivityCamAvatarMakeBinding;

import com.blankj.utilcode.util.ToastUtils;
import com.valtaza.cartoonavatarmaker.lib.core.AvatarColorType;
import com.valtaza.cartoonavatarmaker.lib.core.AvatarConst;
import com.valtaza.cartoonavatarmaker.lib.core.AvatarPartBean;
import com.valtaza.cartoonavatarmaker.lib.core.AvatarPartType;
import com.valtaza.cartoonavatarmaker.lib.core.AvatarRedoUndoController;
import com.valtaza.cartoonavatarmaker.lib.core.AvatarTemplatePart;

import czqf.hhhjj.hdios.R;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.base.BaseNoModelActivity;
import stark.common.basic.redo.RedoUndoController;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.IntentUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StatusBarUtils;
import stark.common.basic.utils.StkPermissionHelper;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.FileUtils;

public class AvatarMakeActivity extends BaseNoModelActivity<ActivityCamAvatarMakeBinding>
        implements RedoUndoController.IListener<AvatarTemplatePart> {
    /**
     * Each addDo stores a full template-part snapshot, and undo and redo hand back the snapshot to
     * show.
     */
    private AvatarRedoUndoController mRedoUndoController;
    /**
     * mFragments and mTitles are parallel lists, so index i of each describes the same tab.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    private List<String> mTitles = new ArrayList<>();
    /**
     * Static, so start can hand the template to the new activity without putting it in the Intent,
     * and restoreTemplatePart reads it.
     */
    private static AvatarTemplatePart sTemplatePart;
    /**
     * Holds the last share image's path from the end of a share until the next onResume.
     */
    private String mTmpShareFilePath;

    @Override
    public void initView() {
        mRedoUndoController = new AvatarRedoUndoController();
        // Registered here and removed in onDestroy, so controller events reach this activity only
        // while it exists.
        mRedoUndoController.addListener(this);
        // Must run before the pager adapter is set, because getCount and getItem read mFragments.
        initFragments();
        mDataBinding.backButton.setOnClickListener(v -> backClick(v));
        mDataBinding.undoButton.setOnClickListener(v -> undoClick(v));
        mDataBinding.redoButton.setOnClickListener(v -> redoClick(v));
        checkToShowUndoRedo();
        // Save and share use the activity as their click listener and are sorted out in
        // onClickCallback.
        mDataBinding.saveButton.setOnClickListener(this);
        mDataBinding.shareButton.setOnClickListener(this);
        mDataBinding.viewPager.setAdapter(new EditorPagerAdapter(getSupportFragmentManager()));
        mDataBinding.tabLayout.setupWithViewPager(mDataBinding.viewPager);
        mDataBinding.viewPager.setCurrentItem(0);
    }

    private void checkToShowUndoRedo() {
        // GONE rather than INVISIBLE, so a hidden button takes no room in the layout.
        mDataBinding.undoButton.setVisibility(mRedoUndoController.canUndo() ? View.VISIBLE : View.GONE);
        mDataBinding.redoButton.setVisibility(mRedoUndoController.canRedo() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onUndo(AvatarTemplatePart item) {
        // Only shows the snapshot and does not call addDo, so stepping through history adds no new
        // history entries.
        mDataBinding.avatarView.setTemplatePart(item);
        checkToShowUndoRedo();
    }

    @Override
    public void onRedo(AvatarTemplatePart item) {
        mDataBinding.avatarView.setTemplatePart(item);
        checkToShowUndoRedo();
    }

    @Override
    public void onDoChanged() {
        checkToShowUndoRedo();
    }

    @Override
    public void onClickCallback(View v) {
        if (v == mDataBinding.saveButton) {
            handleClickSave();
        } else if (v == mDataBinding.shareButton) {
            handleClickShare();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // TextUtils.isEmpty treats null and "" alike, so nothing is deleted when no share is
        // pending.
        if (!TextUtils.isEmpty(mTmpShareFilePath)) {
            FileUtils.delete(mTmpShareFilePath);
            mTmpShareFilePath = null;
        }
    }

    private void handleClickSave() {
        // Save first asks for storage permission, and the work runs only in onGranted.
        StkPermissionHelper.permission(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .reqPermissionDesc(getString(R.string.req_storage_permission_desc))
                .callback(new StkPermissionHelper.ACallback() {
                    @Override
                    public void onGranted() {
                        showDialog(getString(R.string.saving));
                        // The preview is drawn into a bitmap on the main thread before the
                        // background step, and only this bitmap is written.
                        final Bitmap bitmap = ImageUtils.view2Bitmap(mDataBinding.avatarView);
                        RxUtil.create(new RxUtil.Callback<Uri>() {
                            @Override
                            public void doBackground(ObservableEmitter<Uri> emitter) {
                                Uri uri = FileP2pUtil.saveBitmap2Jpg(AvatarMakeActivity.this, bitmap);
                                emitter.onNext(uri);
                            }

                            @Override
                            public void accept(Uri uri) {
                                // A null Uri from saveBitmap2Jpg counts as failure and picks the
                                // failure message, and the dialog is closed either way.
                                ToastUtils.showShort(uri != null ?
                                        R.string.save_sys_gallery_tip : R.string.save_failure);
                                dismissDialog();
                            }
                        });
                    }
                }).request();
    }

    private void handleClickShare() {
        // Ignores rapid repeat taps, which would otherwise write and share more than one file.
        if (FastClickUtil.isFastClick()) {
            return;
        }
        showDialog(getString(R.string.handling));
        final Bitmap bitmap = ImageUtils.view2Bitmap(mDataBinding.avatarView);
        RxUtil.create(new RxUtil.Callback<String>() {
            @Override
            public void doBackground(ObservableEmitter<String> emitter) {
                // The name is the current time in milliseconds plus ".jpg", so each share gets a
                // new name.
                String path = FileUtil.generateFilePathByName("avatar", System.currentTimeMillis() + ".jpg");
                ImageUtils.save(bitmap, path, Bitmap.CompressFormat.JPEG);
                emitter.onNext(path);
            }

            @Override
            public void accept(String path) {
                dismissDialog();
                // Set once the file is written; onResume, on return from sharing, deletes it.
                mTmpShareFilePath = path;
                IntentUtil.shareImage(AvatarMakeActivity.this, "", path);
            }
        });
    }

    /**
     * Hands the pager the fragments prebuilt by initFragments.
     * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only the visible page reach the resumed state.
     */
    public class EditorPagerAdapter extends FragmentPagerAdapter {

        public EditorPagerAdapter(FragmentManager fm) {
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

    /**
     * Clearing first means a second call rebuilds the tabs instead of adding to them. If the enum
     * lists body then hair, the tabs are body, skin colour, hair, hair colour.
     */
    private void initFragments() {
        mFragments.clear();
        mTitles.clear();
        for (AvatarPartType type : AvatarPartType.values()) {
            mFragments.add(AvatarPartListFragment.newInstance(type));
            mTitles.add(AvatarConst.getAvatarPartTitle(type));
            if (type == AvatarPartType.body) {
                mFragments.add(AvatarColorListFragment.newInstance(AvatarColorType.SKIN));
                mTitles.add(getString(R.string.cam_skin_color));
            } else if (type == AvatarPartType.eyeball) {
                mFragments.add(AvatarColorListFragment.newInstance(AvatarColorType.EYE_BALL));
                mTitles.add(getString(R.string.cam_eyeball_color));
            } else if (type == AvatarPartType.hair) {
                mFragments.add(AvatarColorListFragment.newInstance(AvatarColorType.HAIR));
                mTitles.add(getString(R.string.cam_hair_color));
            }
        }
    }

    /**
     * The snapshot is taken after the change, so the stored state includes the new part.
     */
    public void setAvatarPart(AvatarPartType type, AvatarPartBean avatarPartBean) {
        mDataBinding.avatarView.setAvatarPart(type, avatarPartBean);
        mRedoUndoController.addDo(mDataBinding.avatarView.getTemplatePart());
    }

    public void setColor(AvatarColorType colorType, int color) {
        // The snapshot in the next line is taken after recolouring, so undo goes back to the
        // colour before it.
        mDataBinding.avatarView.setPartColor(colorType, color);
        mRedoUndoController.addDo(mDataBinding.avatarView.getTemplatePart());
    }

    /**
     * Applies the starting template if there is one, then records the preview's state as the first
     * history entry. With no template, the preview's own starting state is recorded.
     */
    private void restoreTemplatePart() {
        if (sTemplatePart != null) {
            mDataBinding.avatarView.setTemplatePart(sTemplatePart);
        }
        mRedoUndoController.addDo(mDataBinding.avatarView.getTemplatePart());
    }

    private void backClick(View v) {
        onBackPressed();
    }

    private void undoClick(View v) {
        mRedoUndoController.undo();
    }

    private void redoClick(View v) {
        mRedoUndoController.redo();
    }

    @Override
    public void initData() {
        // Posted to the view, so the restore runs from the view's queue after initView and after
        // the view is attached.
        mDataBinding.avatarView.post(this::restoreTemplatePart);
    }

    @Override
    public int onCreate() {
        // The status bar style is set before the layout id goes back to the base class.
        StatusBarUtils.setStatusBarTranslate(this);
        StatusBarUtils.setSystemStatusTextColor(true, this);
        return R.layout.activity_cam_avatar_make;
    }

    /**
     * The static field is set before startActivity, so it is in place by the time the new
     * activity's initData runs.
     */
    public static void start(Context context, AvatarTemplatePart templatePart) {
        Intent starter = IntentUtil.getIntent(context, AvatarMakeActivity.class);
        AvatarMakeActivity.sTemplatePart = templatePart;
        context.startActivity(starter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters this activity and empties the history of the controller made in initView.
        mRedoUndoController.delListener(this);
        mRedoUndoController.clear();
    }
}
