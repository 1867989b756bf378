/*
 * Seek bar whose reported range may start below zero. The underlying bar always runs from 0 to max
 * minus min, and an internal listener adds minimumValue to each progress before passing it on to
 * the caller's listener. Example: setMin(-50) and setMax(50) give an underlying max of 100, and
 * raw progress 0 is reported as -50.
 */
package com.lorvirio.android.muminun.Utility;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatSeekBar;

public class NegativeSeekBar extends AppCompatSeekBar {

    public int minimumValue;
    public int maximumValue;

    public SeekBar.OnSeekBarChangeListener listener;

    public NegativeSeekBar(Context context) {
        super(context);
        setupListener();
    }

    public NegativeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupListener();
    }

    public NegativeSeekBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setupListener();
    }


    public final void setupListener(){
        // The wrapper is installed through super, while the overridden setter below only stores
        // the caller's listener, so the wrapper stays in place.
        super.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (listener != null) listener.onStopTrackingTouch(seekBar);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                if (listener != null) listener.onStartTrackingTouch(seekBar);
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (listener != null) listener.onProgressChanged(seekBar, progress+minimumValue, fromUser);
            }
        });
    }

    @Override
    public void setOnSeekBarChangeListener(SeekBar.OnSeekBarChangeListener listener){
        this.listener = listener;
    }

    @Override
    public void setMax(int max){
        maximumValue = max;
        // setMax and setMin each recompute the underlying max from both stored bounds, so they may
        // be called in either order. setProgress is not shifted and takes raw offsets.
        super.setMax(max - minimumValue);
    }

    @Override
    public void setMin(int min){
        minimumValue = min;
        super.setMax(maximumValue - min);
    }


}
