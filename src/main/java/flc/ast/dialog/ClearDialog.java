/*
 * A confirmation dialog with cancel and confirm buttons, whose title and description come from its
 * public fields. Confirm dismisses the dialog and then calls the listener registered through
 * setListener.
 */
package flc.ast.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import czqf.hhhjj.hdios.R;

import app.layout.binding.ImageTextBaseBinding;

import stark.common.basic.base.BaseSmartDialog;

public class ClearDialog extends BaseSmartDialog<ImageTextBaseBinding> implements View.OnClickListener {

    /**
     * title and desc must be assigned before initView runs; a null or empty value keeps the
     * layout's own text.
     */
    public String title;
    public String desc;

    public ClearDialog(Context context) {
        super(context);
    }

    public interface ConfirmListener {
        void onConfirm();
    }

    private ConfirmListener listener;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_clear_style;
    }

    public void setListener(ConfirmListener listener) {
        this.listener = listener;
    }

    @Override
    public void initView(View view) {
        if (!TextUtils.isEmpty(title)) {
            mDataBinding.titleText.setText(title);
        }

        if (!TextUtils.isEmpty(desc)) {
            mDataBinding.descText.setText(desc);
        }

        mDataBinding.cancelIcon.setOnClickListener(this);
        mDataBinding.confirmIcon.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ivCancel) {
            dismiss();
        } else if (id == R.id.ivConfirm) {
            // The dialog is dismissed before the callback runs. With no listener set, confirm only
            // closes the dialog.
            dismiss();
            if (listener != null) {
                listener.onConfirm();
            }
        }
    }
}
