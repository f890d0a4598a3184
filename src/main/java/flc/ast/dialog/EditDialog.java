/*
 * A bottom-anchored dialog offering share, download, delete and cancel actions. Each choice
 * dismisses the dialog first. Share, download and delete then notify the EditListener set through
 * setListener, while cancel notifies nothing.
 */
package flc.ast.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import czqf.hhhjj.hdios.R;

import app.layout.binding.EditDialogBinding;

import stark.common.basic.base.BaseSmartDialog;

public class EditDialog extends BaseSmartDialog<EditDialogBinding> implements View.OnClickListener {

    public interface EditListener {
        void onDelete();
        void onDownload();
        void onShare();
    }

    /**
     * May stay null; each action then only closes the dialog.
     */
    private EditListener listener;

    public EditDialog(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_edit_style;
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    public void setListener(EditListener listener) {
        this.listener = listener;
    }

    @Override
    public void initView(View view) {
        mDataBinding.shareText.setOnClickListener(this);
        mDataBinding.downloadText.setOnClickListener(this);
        mDataBinding.deleteText.setOnClickListener(this);
        mDataBinding.cancelText.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the four views wired in initView reach here; an id not matched by a case does
        // nothing and leaves the dialog open.
        switch (v.getId()) {
            case R.id.tvDelete:
                dismiss();
                if (listener != null) listener.onDelete();
                break;
            case R.id.tvShare:
                dismiss();
                if (listener != null) listener.onShare();
                break;
            case R.id.tvDownload:
                dismiss();
                if (listener != null) listener.onDownload();
                break;
            case R.id.tvCancel:
                dismiss();
                break;
        }
    }
}
