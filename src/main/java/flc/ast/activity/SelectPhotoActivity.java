/*
 * Lists device images in a three-column grid, lets the user mark one, and on confirm either opens
 * ImgToCartoonActivity with that image or, when the static flag sHasAgain is set, returns the
 * choice to the caller as a result. Images are queried through RxUtil while a loading dialog
 * shows. The callback then shows either the grid or the empty text. Selection state lives in the
 * adapter items together with mTmpPos and mChoosePath.
 */
package flc.ast.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.blankj.utilcode.util.ToastUtils;

import czqf.hhhjj.hdios.R;

import flc.ast.BaseAc;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.List;

import adapter.SelectPicAdapter;

import app.layout.binding.ConfirmListBaseBinding;

import media.MediaBean;
import media.PhotoQuery;

import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.RxUtil;

public class SelectPhotoActivity extends BaseAc<ConfirmListBaseBinding> {

    private SelectPicAdapter mSelectPicAdapter;
    /**
     * Position of the currently checked item. It starts at 0, so the first tap unchecks item 0
     * even if that item was never checked, and it relies on the list being non-empty.
     */
    private int mTmpPos = 0;
    /**
     * Static, so its value outlives any one instance; a caller sets it beforehand to choose
     * between launching the cartoon screen and returning a result.
     */
    public static boolean sHasAgain;
    /**
     * Uri string of the chosen image. It stays null until an item is tapped, and confirm treats
     * that as nothing chosen.
     */
    private String mChoosePath;

    @Override
    public int onCreate() {
        return R.layout.activity_select_photo;
    }

    @Override
    public void initView() {
        mDataBinding.backButton.setOnClickListener(this);
        mDataBinding.confirmText.setOnClickListener(this);

        mDataBinding.listView.setLayoutManager(new GridLayoutManager(mContext, 3));
        mSelectPicAdapter = new SelectPicAdapter();
        mDataBinding.listView.setAdapter(mSelectPicAdapter);
        mSelectPicAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        showDialog(getString(R.string.get_pic_loading));

        RxUtil.create(new RxUtil.Callback<List<MediaBean>>() {
            @Override
            public void doBackground(ObservableEmitter<List<MediaBean>> emitter) {
                // The media query runs inside doBackground, and the single list it emits is what
                // accept receives.
                emitter.onNext(PhotoQuery.getMediaList(mContext, PhotoQuery.TYPE_IMAGE));
            }

            @Override
            public void accept(List<MediaBean> data) {
                if (data == null || data.size() == 0) {
                    mDataBinding.listView.setVisibility(View.GONE);
                    mDataBinding.emptyText.setVisibility(View.VISIBLE);
                } else {
                    mSelectPicAdapter.setList(data);
                    mDataBinding.listView.setVisibility(View.VISIBLE);
                    mDataBinding.emptyText.setVisibility(View.GONE);
                }
                // The loading dialog is dismissed in both branches, including when the query
                // returns null or an empty list.
                dismissDialog();
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (FastClickUtil.isFastClick()) return;
        int id = v.getId();
        if (id == R.id.tvConfirm) {
            if (TextUtils.isEmpty(mChoosePath)) {
                ToastUtils.showShort(R.string.please_choose_pic_hint);
            } else {
                if (!sHasAgain) {
                    // The path is handed over through a static field rather than the intent, so it
                    // has to be set before the activity starts.
                    ImgToCartoonActivity.cartoonImagePath = mChoosePath;
                    startActivity(ImgToCartoonActivity.class);
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("data", mChoosePath);
                    // The caller reads the path from the "data" extra.
                    setResult(RESULT_OK, intent);
                    onBackPressed();
                }
            }
        } else if (id == R.id.flBack) {
            onBackPressed();
        } else {
            super.onClick(v);
        }
    }

    @Override
    public void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Unchecks the previous item before checking the new one, so at most one item stays
        // checked; tapping the same item unchecks and then rechecks it. notifyDataSetChanged then
        // redraws both rows.
        mSelectPicAdapter.getItem(mTmpPos).setChecked(false);
        mSelectPicAdapter.getItem(position).setChecked(true);
        mTmpPos = position;
        mSelectPicAdapter.notifyDataSetChanged();
        mChoosePath = mSelectPicAdapter.getItem(position).getUri();
    }
}
