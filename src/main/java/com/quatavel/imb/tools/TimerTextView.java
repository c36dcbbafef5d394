/*
 * Turns a rounded text view into a verification-code resend button with a countdown. init reads
 * the countdown length from the TimerTextView styleable and builds one CountDownTimer that ticks
 * every second. While it runs, the view is disabled and shows the seconds left; when it ends, the
 * view is re-enabled. A click on the view or startCountDown starts the timer, and two methods stop
 * it, one restoring the idle state and one not.
 */
package com.quatavel.imb.tools;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.View;

import cn.tellevel.fastandrutils.widget.widget.RTextView;

import com.quatavel.imb.R;

public class TimerTextView extends RTextView implements View.OnClickListener {

    CountDownTimer timer;
    int time = 60;
    long baseTime = 1000;

    public TimerTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init(context, attributeSet);
    }

    public TimerTextView(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet);
        init(context, attributeSet);
    }

    private void init(Context context, AttributeSet attributeSet) {
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.TimerTextView);
        // Styleable index 0 supplies the length in seconds, falling back to 60 when the attribute
        // is absent.
        time = typedArray.getInt(0, 60);
        timer = new CountDownTimer(time * baseTime, baseTime) {
            @Override
            public void onTick(long millisUntilFinished) {
                setEnabled(false);
                // Integer division drops the fraction, so 45500 ms remaining shows 45.
                setText("已发送(" + millisUntilFinished / baseTime + ")");
            }

            @Override
            public void onFinish() {
                setEnabled(true);
                setText("重新获取验证码");
            }
        };
        typedArray.recycle();
        setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        timer.start();
    }

    public void startCountDown() {
        timer.start();
    }

    /**
     * Cancelling alone fires no callback, so the timer's own onFinish is called directly to
     * re-enable the view and show the resend text at once.
     */
    public void onFinish() {
        if (timer != null) {
            timer.cancel();
            timer.onFinish();
        }
    }

    /**
     * Only cancels, leaving the view disabled and showing the last countdown text.
     */
    public void finish() {
        if (timer != null) {
            timer.cancel();
        }
    }
}
