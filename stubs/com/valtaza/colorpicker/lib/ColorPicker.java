// Stand-in for the colour picker library (com.valtaza.colorpicker.lib.ColorPicker): a dialog with
// red, green and blue bars over a preview swatch; OK hands the colour to the listener.
package com.valtaza.colorpicker.lib;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.SeekBar;

import colorpicker.OnColorSelectedListener;
import czqf.hhhjj.hdios.R;

public class ColorPicker extends Dialog implements SeekBar.OnSeekBarChangeListener {
    private OnColorSelectedListener mListener;
    private SeekBar mRed, mGreen, mBlue;
    private View mPreview;

    public ColorPicker(Context context) {
        super(context);
    }

    public void setListener(OnColorSelectedListener listener) {
        mListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_color_picker);
        mPreview = findViewById(R.id.cpPreview);
        mRed = findViewById(R.id.cpRed);
        mGreen = findViewById(R.id.cpGreen);
        mBlue = findViewById(R.id.cpBlue);
        mRed.setOnSeekBarChangeListener(this);
        mGreen.setOnSeekBarChangeListener(this);
        mBlue.setOnSeekBarChangeListener(this);
        mPreview.setBackgroundColor(getColor());
        findViewById(R.id.cpOk).setOnClickListener(v -> {
            if (mListener != null) mListener.onColorSelected(getColor());
            dismiss();
        });
    }

    /** The opaque colour the three bars show. */
    private int getColor() {
        return Color.rgb(mRed.getProgress(), mGreen.getProgress(), mBlue.getProgress());
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        mPreview.setBackgroundColor(getColor());
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
