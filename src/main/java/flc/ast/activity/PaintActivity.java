/*
 * Runs a drawing screen built from four parts: a DrawingView whose single PenBrush acts as both
 * pen and eraser, a text sticker fed from etContent, a background color on paintContainer, and an
 * optional preset image in ivPhoto. initData fills adapters that initView creates, so initView
 * must run before it. A tap in the title grid picks a tool and shows only that tool's panel.
 * Swatch taps or the color picker then send colors to the brush, the sticker or the container.
 * Saving asks for a permission, hides ivPhoto, waits briefly, then renders paintContainer to a
 * JPEG and closes the screen on success.
 */
package flc.ast.activity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.SeekBar;

import androidx.recyclerview.widget.GridLayoutManager;

import app.layout.binding.ActivityPaintBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.valtaza.colorpicker.lib.ColorPicker;
import com.vilyever.drawingview.DrawingView;
import com.vilyever.drawingview.brush.drawing.PenBrush;
import com.vilyever.drawingview.model.DrawingStep;

import czqf.hhhjj.hdios.R;

import flc.ast.BaseAc;
import flc.ast.dialog.ClearDialog;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import colorpicker.OnColorSelectedListener;

import adapter.SwatchAdapter;
import adapter.TitleAdapter;

import com.blankj.utilcode.util.ImageUtils;

import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;

public class PaintActivity extends BaseAc<ActivityPaintBinding> implements SeekBar.OnSeekBarChangeListener {

    /**
     * Image resource read in initData: when it is non-zero it is shown in ivPhoto. Because it is
     * static, its value outlives any one instance of this screen.
     */
    public static Integer sPaintPhoto;
    /**
     * Placeholder put on the sticker when the font tool opens while the sticker has no text.
     */
    private String mTextHint;
    /**
     * Pen and eraser widths are kept apart because one PenBrush does both jobs, and switching
     * tools re-applies the matching width. For example, with pen 35 and eraser 20, choosing the
     * eraser sets the brush to 20 and choosing paint again sets it back to 35.
     */
    private int mPenSize;
    private int mEraserSize;
    private PenBrush mPenBrush;
    /**
     * Created on first use by showColorPicker and then reused; its listener is replaced on every
     * show.
     */
    private ColorPicker mColorPicker;

    private TitleAdapter mTitleAdapter;
    /**
     * These three adapters share the SwatchAdapter class, so onItemClickCallback tells them apart
     * by reference, not by type.
     */
    private SwatchAdapter mColorAdapter;
    private SwatchAdapter mTextAdapter;
    private SwatchAdapter mBgAdapter;


    /**
     * Hides every tool panel so that a title click can show just the chosen one. tvSticker is not
     * touched here, so typed text stays on the canvas when the tool changes.
     */
    private void clearModifyView() {
        mDataBinding.sbPenSize.setVisibility(View.GONE);
        mDataBinding.sbEraserSize.setVisibility(View.GONE);
        mDataBinding.rvColor.setVisibility(View.GONE);
        mDataBinding.textColorLayout.setVisibility(View.GONE);
        mDataBinding.rvBg.setVisibility(View.GONE);
    }

    /**
     * Position 0 holds a drawable resource id, not a color. onItemClickCallback treats a tap there
     * as a request for the color picker and never applies it as a color. Entries from 1 on are
     * ARGB ints from parseColor, and selectedPos 1 highlights white at start.
     */
    private void getBgData() {
        List<Integer> list = new ArrayList<>();
        list.add(R.drawable.icon_ys3);
        list.add(Color.parseColor("#FFFFFF"));
        list.add(Color.parseColor("#FFCDD2"));
        list.add(Color.parseColor("#E1BEE8"));
        list.add(Color.parseColor("#C4C9E9"));
        list.add(Color.parseColor("#B9DAF9"));
        list.add(Color.parseColor("#B3E5FC"));
        list.add(Color.parseColor("#B2EBF2"));
        list.add(Color.parseColor("#B2DFDC"));
        list.add(Color.parseColor("#C8E6CA"));
        list.add(Color.parseColor("#DDEDC8"));
        list.add(Color.parseColor("#FCEFBA"));
        list.add(Color.parseColor("#FFE0B2"));
        list.add(Color.parseColor("#E0E0E0"));
        mBgAdapter.selectedPos = 1;
        mBgAdapter.isBackground = true;
        mBgAdapter.setList(list);
    }

    /**
     * Builds one list and passes it to both the pen and text adapters, so the two grids show the
     * same swatches with entry 1 highlighted. As in the background list, entry 0 is a drawable id
     * that opens the picker.
     */
    private void getColorData() {
        List<Integer> list = new ArrayList<>();
        list.add(R.drawable.icon_ys3);
        list.add(Color.parseColor("#333333"));
        list.add(Color.parseColor("#F44236"));
        list.add(Color.parseColor("#FB6400"));
        list.add(Color.parseColor("#F7B501"));
        list.add(Color.parseColor("#6ED400"));
        list.add(Color.parseColor("#44D7B5"));
        list.add(Color.parseColor("#54B7F8"));
        list.add(Color.parseColor("#4DD0E2"));
        list.add(Color.parseColor("#4CB6AC"));
        list.add(Color.parseColor("#80C783"));
        list.add(Color.parseColor("#AED582"));
        list.add(Color.parseColor("#DDE775"));
        list.add(Color.parseColor("#FFF176"));
        mColorAdapter.selectedPos = 1;
        mColorAdapter.setList(list);
        mTextAdapter.selectedPos = 1;
        mTextAdapter.setList(list);
    }

    /**
     * Shows the saving dialog and turns off the sticker's help box before capture. ivPhoto stays
     * hidden until the callback in viewToImage makes it visible again. The 200 ms delay lets the
     * views redraw with these changes before paintContainer is rendered.
     */
    private void savePaintImage() {
        showDialog(getString(R.string.saving_text));
        mDataBinding.tvSticker.setShowHelpBox(false);
        //先隐藏控件
        mDataBinding.ivPhoto.setVisibility(View.GONE);
        //延时生成
        mDataBinding.ivPhoto.postDelayed(new Runnable() {
            @Override
            public void run() {
                viewToImage();
            }
        }, 200);
    }

    /**
     * Confirming clears only the DrawingView strokes; the sticker text, background color and
     * ivPhoto are left as they are.
     */
    private void showClearDialog() {
        ClearDialog dialog = new ClearDialog(mContext);
        dialog.title = getString(R.string.clear_prompt_hint);
        dialog.desc = getString(R.string.clear_paint_text);
        dialog.setListener(new ClearDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                mDataBinding.drawingView.clear();
            }
        });
        dialog.show();
    }

    /**
     * doBackground renders paintContainer to a Bitmap, saves it as a JPEG at a new path from
     * FileUtil.generateFilePath under /paintFolder, and emits whether the save worked. accept then
     * closes the dialog and restores ivPhoto. On success it shows a toast and leaves the screen;
     * on failure it shows a failure toast and the screen stays.
     */
    private void viewToImage() {
        RxUtil.create(new RxUtil.Callback<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) {
                dismissDialog();
                mDataBinding.ivPhoto.setVisibility(View.VISIBLE);
                if (aBoolean) {
                    ToastUtils.showShort(R.string.paint_save_success_hint);
                    onBackPressed();
                } else {
                    ToastUtils.showShort(R.string.save_failure_hint);
                }
            }

            @Override
            public void doBackground(ObservableEmitter<Boolean> emitter) {
                //构建Bitmap
                Bitmap bitmap = ImageUtils.view2Bitmap(mDataBinding.paintContainer);
                // The final true asks ImageUtils to recycle the bitmap once it is written.
                boolean saveFile = ImageUtils.save(bitmap, FileUtil.generateFilePath("/paintFolder", ".jpg"),
                    Bitmap.CompressFormat.JPEG, true);
                emitter.onNext(saveFile);
            }
        });
    }


    @Override
    public void initData() {
        // These labels name the tools whose positions onItemClickCallback maps to paint, color,
        // eraser, font and background.
        String[] titleArr = getResources().getStringArray(R.array.paint_title);
        mTitleAdapter.setList(Arrays.asList(titleArr));
        if (sPaintPhoto != 0){
            mDataBinding.ivPhoto.setImageResource(sPaintPhoto);
        }
        getColorData();
        getBgData();
    }

    @Override
    public void initView() {
        mTextHint = getString(R.string.input_content_hint);
        // Both widths start at 20 in the fields, the brush and both seek bars, so all of them
        // agree. The seek-bar listeners are attached further down, so these setProgress calls do
        // not reach onProgressChanged.
        mPenBrush = PenBrush.defaultBrush();
        mDataBinding.drawingView.setBrush(mPenBrush);
        mPenSize = 20;
        mEraserSize = 20;
        mPenBrush.setSize(20);
        mDataBinding.sbEraserSize.setProgress(mEraserSize);
        mDataBinding.sbPenSize.setProgress(mPenSize);
        mDataBinding.tvSticker.setTextColor(Color.parseColor("#000000"));
        mDataBinding.ivClear.setOnClickListener(this);
        // The title strip uses five columns, and each swatch grid below uses seven.
        mDataBinding.rvTitle.setLayoutManager(new GridLayoutManager(mContext, 5));
        mTitleAdapter = new TitleAdapter();
        mDataBinding.rvTitle.setAdapter(mTitleAdapter);
        mTitleAdapter.setOnItemClickListener(this);

        mDataBinding.rvColor.setLayoutManager(new GridLayoutManager(mContext, 7));
        mColorAdapter = new SwatchAdapter();
        mDataBinding.rvColor.setAdapter(mColorAdapter);
        mColorAdapter.setOnItemClickListener(this);

        mDataBinding.rvTextColor.setLayoutManager(new GridLayoutManager(mContext, 7));
        mTextAdapter = new SwatchAdapter();
        mDataBinding.rvTextColor.setAdapter(mTextAdapter);
        mTextAdapter.setOnItemClickListener(this);

        mDataBinding.rvBg.setLayoutManager(new GridLayoutManager(mContext, 7));
        mBgAdapter = new SwatchAdapter();
        mDataBinding.rvBg.setAdapter(mBgAdapter);
        mBgAdapter.setOnItemClickListener(this);

        mDataBinding.sbEraserSize.setOnSeekBarChangeListener(this);
        mDataBinding.sbPenSize.setOnSeekBarChangeListener(this);
        mDataBinding.flBack.setOnClickListener(this);

        // Undo and redo stay disabled until the DrawingView reports, through the delegate below,
        // that a step can be undone or redone.
        mDataBinding.ivUndo.setEnabled(false);
        mDataBinding.ivRedo.setEnabled(false);
        mDataBinding.ivMore.setOnClickListener(this);

        mDataBinding.drawingView.setUndoRedoStateDelegate(new DrawingView.UndoRedoStateDelegate() {
            @Override
            public void onUndoRedoStateChange(DrawingView drawingView, boolean canUndo, boolean canRedo) {
                mDataBinding.ivUndo.setEnabled(canUndo);
                mDataBinding.ivRedo.setEnabled(canRedo);
            }
        });
        mDataBinding.drawingView.setInterceptTouchDelegate(new DrawingView.InterceptTouchDelegate() {
            @Override
            public void requireInterceptTouchEvent(DrawingView drawingView, boolean only) {

            }
        });
        mDataBinding.drawingView.setDrawingStepDelegate(new DrawingView.DrawingStepDelegate() {
            @Override
            public void onDrawingStepBegin(DrawingView drawingView, DrawingStep drawingStep) {

            }

            @Override
            public void onDrawingStepChange(DrawingView drawingView, DrawingStep drawingStep) {

            }

            @Override
            public void onDrawingStepCancel(DrawingView drawingView, DrawingStep drawingStep) {

            }

            @Override
            public void onDrawingStepEnd(DrawingView drawingView, DrawingStep drawingStep) {

            }
        });
        mDataBinding.drawingView.setBackgroundDatasource(new DrawingView.BackgroundDatasource() {
            @Override
            public Drawable gainBackground(DrawingView drawingView, String backgroundViewKey) {
                return null;
            }
        });
        mDataBinding.etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any non-empty input, even spaces only, is shown on the sticker after trimming,
                // so "  hi " becomes "hi". Deleting all the text leaves the last sticker text in
                // place.
                if (!TextUtils.isEmpty(s.toString())) {
                    mDataBinding.tvSticker.setVisibility(View.VISIBLE);
                    mDataBinding.tvSticker.setText(s.toString().trim());
                }
            }
        });
        mDataBinding.ivUndo.setOnClickListener(this);
        mDataBinding.ivRedo.setOnClickListener(this);
        mDataBinding.ivSave.setOnClickListener(this);
        // A tap focuses the field and raises the soft keyboard explicitly.
        mDataBinding.etContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDataBinding.etContent.requestFocus();
                KeyboardUtils.showSoftInput(mDataBinding.etContent);
            }
        });
        mDataBinding.tvMode.setText(R.string.piant_text);
    }

    @Override
    public void onClick(View v) {
        // FastClickUtil drops a tap that comes too soon after the previous one, for every button
        // handled here.
        if (FastClickUtil.isFastClick()) return;
        switch (v.getId()) {
            case R.id.flBack:
                onBackPressed();
                break;
            case R.id.ivClear:
                showClearDialog();
                break;
            case R.id.ivRedo:
                mDataBinding.drawingView.redo();
                break;
            case R.id.ivSave:
                // Saving waits for the permission: savePaintImage runs only from onGranted, so a
                // denial saves nothing.
                StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO")
                    .reqPermissionDesc(getString(R.string.save_pic_req_hint))
                    .callback(new StkPermissionHelper.ACallback() {
                        @Override
                        public void onGranted() {
                            savePaintImage();
                        }
                    }).request();
                break;
            case R.id.ivUndo:
                mDataBinding.drawingView.undo();
                break;
            // ivMore and any other id fall through to the handler in BaseAc.
            default:
                super.onClick(v);
                break;
        }
    }

    @Override
    public int onCreate() {
        return R.layout.activity_paint;
    }

    @Override
    public void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        if (FastClickUtil.isFastClick()) return;
        // The title adapter is matched by class. The swatch adapters all share one class, so they
        // are matched by reference below.
        if (adapter instanceof TitleAdapter) {
            mTitleAdapter.selectedPos = position;
            mTitleAdapter.notifyDataSetChanged();
            clearModifyView();
            // Every tool change first resets the brush to a pen at mPenSize, so only case 2 leaves
            // it as an eraser. For example, going from the eraser to the color tool restores pen
            // mode and the pen width.
            mPenBrush.setIsEraser(false);
            mPenBrush.setSize(mPenSize);
            switch (position) {
                case 0:
                    mDataBinding.tvMode.setText(R.string.piant_text);
                    mDataBinding.sbPenSize.setVisibility(View.VISIBLE);
                    break;
                case 1:
                    mDataBinding.tvMode.setText(R.string.color_text);
                    mDataBinding.rvColor.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    mDataBinding.tvMode.setText(R.string.eraser_text);
                    mPenBrush.setIsEraser(true);
                    mPenBrush.setSize(mEraserSize);
                    mDataBinding.sbEraserSize.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    mDataBinding.tvMode.setText(R.string.font_text);
                    mDataBinding.tvSticker.setVisibility(View.VISIBLE);
                    // If the sticker has no text yet, it is filled with the input hint so it stays
                    // visible.
                    if (TextUtils.isEmpty(mDataBinding.tvSticker.getText())) {
                        mDataBinding.tvSticker.setText(mTextHint);
                    }
                    mDataBinding.textColorLayout.setVisibility(View.VISIBLE);
                    break;
                case 4:
                    mDataBinding.tvMode.setText(R.string.bg_text);
                    mDataBinding.rvBg.setVisibility(View.VISIBLE);
                    break;
            }
        } else if (adapter == mColorAdapter) {
            // Position 0 is the drawable entry. Setting selectedPos to -1 removes the highlight
            // from every swatch, and the picker opens with type 1 for the pen. Any other position
            // applies its stored color int to the brush.
            if (position == 0) {
                mColorAdapter.selectedPos = -1;
                mColorAdapter.notifyDataSetChanged();
                showColorPicker(1);
            } else {
                mColorAdapter.selectedPos = position;
                mColorAdapter.notifyDataSetChanged();
                mPenBrush.setColor(mColorAdapter.getItem(position));
            }
        } else if (adapter == mTextAdapter) {
            // Same pattern as the pen swatches, using picker type 2 for the sticker text color.
            if (position == 0) {
                mTextAdapter.selectedPos = -1;
                mTextAdapter.notifyDataSetChanged();
                showColorPicker(2);
            } else {
                mTextAdapter.selectedPos = position;
                mTextAdapter.notifyDataSetChanged();
                mDataBinding.tvSticker.setTextColor(mTextAdapter.getItem(position));
            }
        } else if (adapter == mBgAdapter) {
            // Same pattern again, using picker type 3 for the paintContainer background.
            if (position == 0) {
                mBgAdapter.selectedPos = -1;
                mBgAdapter.notifyDataSetChanged();
                showColorPicker(3);
            } else {
                mBgAdapter.selectedPos = position;
                mBgAdapter.notifyDataSetChanged();
                mDataBinding.paintContainer.setBackgroundColor(mBgAdapter.getItem(position));
            }
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Stores the width for whichever bar moved, then applies it to the brush; events from any
        // other bar return without touching the brush. Each bar is visible only while its own tool
        // is chosen, so the applied width matches the active mode.
        switch (seekBar.getId()) {
            case R.id.sbEraserSize:
                mEraserSize = progress;
                break;
            case R.id.sbPenSize:
                mPenSize = progress;
                break;
            default:
                return;
        }
        mPenBrush.setSize(progress);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    /**
     * type picks the target: 1 for the pen color, 2 for the sticker text color, 3 for the
     * paintContainer background; any other value changes nothing. The listener is set on every
     * call, so a reused picker applies its color to the latest target.
     */
    public void showColorPicker(int type) {
        if (mColorPicker == null) {
            mColorPicker = new ColorPicker(mContext);
        }
        mColorPicker.setListener(new OnColorSelectedListener() {
            @Override
            public void onColorSelected(int color) {
                switch (type) {
                    case 1:
                        mPenBrush.setColor(color);
                        break;
                    case 2:
                        mDataBinding.tvSticker.setTextColor(color);
                        break;
                    case 3:
                        mDataBinding.paintContainer.setBackgroundColor(color);
                        break;
                }
            }
        });
        mColorPicker.show();
    }

}
