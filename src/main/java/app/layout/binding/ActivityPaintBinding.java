package app.layout.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base for the paint screen: the title bar, the board (picture, drawing view, text sticker), the
 * undo/redo/clear row, the tool titles and each tool's panel.
 */
public abstract class ActivityPaintBinding extends ViewDataBinding {
    public ActivityPaintBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.vilyever.drawingview.DrawingView drawingView
        , stark.common.basic.view.StkEditText etContent
        , android.widget.FrameLayout flBack
        , android.widget.ImageView ivMore
        , android.widget.ImageView ivClear
        , android.widget.ImageView ivPhoto
        , android.widget.ImageView ivRedo
        , android.widget.TextView ivSave
        , android.widget.ImageView ivUndo
        , android.widget.FrameLayout paintContainer
        , stark.common.basic.view.container.StkRecycleView rvBg
        , stark.common.basic.view.container.StkRecycleView rvColor
        , stark.common.basic.view.container.StkRecycleView rvTextColor
        , stark.common.basic.view.container.StkRecycleView rvTitle
        , android.widget.SeekBar sbEraserSize
        , android.widget.SeekBar sbPenSize
        , stark.common.basic.view.container.StkNestedScrollView textColorLayout
        , android.widget.TextView tvMode
        , com.valtaza.imgedit.view.TextStickerView tvSticker) {
        super(_bindingComponent, _root, _localFieldCount);
        this.drawingView = drawingView;
        this.etContent = etContent;
        this.flBack = flBack;
        this.ivMore = ivMore;
        this.ivClear = ivClear;
        this.ivPhoto = ivPhoto;
        this.ivRedo = ivRedo;
        this.ivSave = ivSave;
        this.ivUndo = ivUndo;
        this.paintContainer = paintContainer;
        this.rvBg = rvBg;
        this.rvColor = rvColor;
        this.rvTextColor = rvTextColor;
        this.rvTitle = rvTitle;
        this.sbEraserSize = sbEraserSize;
        this.sbPenSize = sbPenSize;
        this.textColorLayout = textColorLayout;
        this.tvMode = tvMode;
        this.tvSticker = tvSticker;
    }
    public final com.vilyever.drawingview.DrawingView drawingView;
    public final stark.common.basic.view.StkEditText etContent;
    public final android.widget.FrameLayout flBack;
    /** The view with id ivBack. */
    public final android.widget.ImageView ivMore;
    public final android.widget.ImageView ivClear;
    /** The picture under the drawing: id ivPaintImage. */
    public final android.widget.ImageView ivPhoto;
    public final android.widget.ImageView ivRedo;
    public final android.widget.TextView ivSave;
    public final android.widget.ImageView ivUndo;
    /** The board that is saved: id rlBackground. */
    public final android.widget.FrameLayout paintContainer;
    /** Background swatches: id rvBackground. */
    public final stark.common.basic.view.container.StkRecycleView rvBg;
    public final stark.common.basic.view.container.StkRecycleView rvColor;
    /** Text colour swatches: id rvFont. */
    public final stark.common.basic.view.container.StkRecycleView rvTextColor;
    /** Tool titles: id rvTab. */
    public final stark.common.basic.view.container.StkRecycleView rvTitle;
    public final android.widget.SeekBar sbEraserSize;
    public final android.widget.SeekBar sbPenSize;
    /** The text tool's panel: id svFont. */
    public final stark.common.basic.view.container.StkNestedScrollView textColorLayout;
    /** The current tool's name: id tvTitle. */
    public final android.widget.TextView tvMode;
    /** id txtStickerView. */
    public final com.valtaza.imgedit.view.TextStickerView tvSticker;
}
