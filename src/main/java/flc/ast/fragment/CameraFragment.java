/*
 * Shows three entry buttons: the record button opens its screen directly, while the camera and
 * photo buttons first run a StkPermissionHelper request and start their activity only from the
 * onGranted callback. initView registers this fragment as the click listener of all three image
 * views, so every tap is dispatched in onClick by view id.
 */
package flc.ast.fragment;

import android.Manifest;
import android.view.View;

import czqf.hhhjj.hdios.R;

import flc.ast.activity.CartoonCameraActivity;
import flc.ast.activity.CreateRecordActivity;
import flc.ast.activity.SelectPhotoActivity;

import app.layout.binding.CameraFragmentBinding;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.StatusBarUtils;
import stark.common.basic.utils.StkPermissionHelper;

public class CameraFragment extends BaseNoModelFragment<CameraFragmentBinding> {

    @Override
    public int onCreate() {
        return R.layout.fragment_camera;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(getActivity(), mDataBinding.event1Container);
        EventStatProxy.getInstance().statEvent5(getActivity(), mDataBinding.event5Container);
        // Top padding equals the status bar height, which pushes the header below the system bar
        // while left, right and bottom stay zero.
        mDataBinding.topLayout.setPadding(0, StatusBarUtils.getStatusBarHeight(getActivity()),0,0);
        mDataBinding.ivPhoto.setOnClickListener(this);
        mDataBinding.ivCamera.setOnClickListener(this);
        mDataBinding.ivRecord.setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        // Taps that FastClickUtil reports as fast return before any dispatch, so rapid repeated
        // taps do not start the same screen twice.
        if (FastClickUtil.isFastClick()) return;
        int id = v.getId();
        if (id == R.id.ivRecord) {
            startActivity(CreateRecordActivity.class);
        } else if (id == R.id.ivCamera) {
            // The camera screen needs camera, audio and the image/video access permission
            // together, and the description string is shown with the request.
            // CartoonCameraActivity starts only from onGranted, so a denial leaves the user on
            // this page.
            StkPermissionHelper.permission(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, "stark.permission.ACCESS_IMAGE_VIDEO")
                    .reqPermissionDesc(getString(R.string.shoot_desc))
                    .callback(new StkPermissionHelper.ACallback() {
                        @Override
                        public void onGranted() {
                            startActivity(CartoonCameraActivity.class);
                        }
                    }).request();

        } else if (id == R.id.ivPhoto) {
            StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO")
                    .reqPermissionDesc(getString(R.string.pic_create_desc_text))
                    .callback(new StkPermissionHelper.ACallback() {
                        @Override
                        public void onGranted() {
                            // The static flag on SelectPhotoActivity is reset before launching, so
                            // every entry from this button starts with sHasAgain false, whatever
                            // an earlier visit left in it.
                            SelectPhotoActivity.sHasAgain = false;
                            startActivity(SelectPhotoActivity.class);
                        }
                    }).request();
        } else {
            // Ids not handled here fall through to the base class handler.
            super.onClick(v);
        }
    }

    @Override
    public int getPageType() {
        return 2;
    }
}
