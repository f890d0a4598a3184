// Stand-in for the maker's stark library (stark.common.basic.base.GeneralEvtDialog): a confirm
// dialog with a message, a cancel button and a confirm button.
package stark.common.basic.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import czqf.hhhjj.hdios.R;

public class GeneralEvtDialog extends Dialog {
    private final String mContent;
    private final View.OnClickListener mRightListener;

    private GeneralEvtDialog(Builder builder) {
        super(builder.mContext);
        mContent = builder.mContent;
        mRightListener = builder.mRightListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_general_evt);
        ((TextView) findViewById(R.id.tvContent)).setText(mContent);
        findViewById(R.id.tvCancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.tvConfirm).setOnClickListener(v -> {
            if (mRightListener != null) mRightListener.onClick(v);
            dismiss();
        });
    }

    public static class Builder {
        private final Context mContext;
        private String mContent;
        private View.OnClickListener mRightListener;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder content(String content) {
            mContent = content;
            return this;
        }

        /** Runs on confirm, before the dialog closes. */
        public Builder rightBtnListener(View.OnClickListener listener) {
            mRightListener = listener;
            return this;
        }

        public GeneralEvtDialog build() {
            return new GeneralEvtDialog(this);
        }
    }
}
