/*
 * Quantity stepper view that inflates a number label with plus and minus buttons and keeps the
 * value in temp, clamped to 1 through 12. Each click moves the value by one, refreshes the label
 * and notifies the single registered listener. A Handler also runs a self-rescheduling repeat loop
 * that steps the value while isOnTouch is true and speeds up after five steps.
 */
package com.quatavel.imb.tools;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quatavel.imb.R;

public class AddButton extends LinearLayout {

    /**
     * Current value. It starts at 1, and both the clicks and the handler keep it within 1 to 12.
     */
    private int temp = 1;
    private TextView addTextView;
    private View addBtn;
    private View reduceBtn;

    public AddButton(Context context) {
        super(context);
        init(context);
    }

    public AddButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AddButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        initView(context);
        // Listeners are attached after inflation because they need the button views found in
        // initView.
        initListener();
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.base_add_buttom, this);
        addTextView = (TextView) findViewById(R.id.addTextView);
        addBtn = findViewById(R.id.addBtn);
        reduceBtn = findViewById(R.id.reduceBtn);
        addTextView.setText(String.valueOf(temp));
    }

    private ContentChangeListener contentChangeListener;

    public void initListener() {
        reduceBtn.setOnClickListener(v -> {
            // At the lower bound the click does nothing: no text update and no callback. Example:
            // at 1, pressing minus leaves 1.
            if (temp <= 1) {
                return;
            }
            temp -= 1;
            addTextView.setText(String.valueOf(temp));
            if (contentChangeListener != null) {
                contentChangeListener.onContentChangeListener(temp);
            }
        });

        addBtn.setOnClickListener(v -> {
            // Upper bound is 12; at 12 a plus click is ignored the same way.
            if (temp >= 12) {
                return;
            }
            temp += 1;
            addTextView.setText(String.valueOf(temp));
            if (contentChangeListener != null) {
                contentChangeListener.onContentChangeListener(temp);
            }
        });

    }

    public int getContent() {
        return temp;
    }

    /**
     * Replaces any earlier listener, since only one is kept; passing null stops callbacks.
     */
    public void addContentChangeListener(ContentChangeListener contentChangeListener) {
        this.contentChangeListener = contentChangeListener;
    }

    public interface ContentChangeListener {
        void onContentChangeListener(int text);
    }

    /**
     * Counts the steps in the current repeat run. From the fifth step on, the delay before the
     * next step drops from 200 to 100 ms.
     */
    private int medianTemp;
    private boolean isOnTouch = false;
    // 消息1连续增加，消息3连续减少，连续5次后间隔缩短
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Message 0 starts an increasing run and message 2 a decreasing run. Messages 1 and 3
            // are the repeating steps, and each reschedules itself. Each case acts only while
            // isOnTouch is true, so clearing the flag ends the loop at the next message.
            switch (msg.what) {
                case 0:
                    if (isOnTouch) {
                        medianTemp = 0;
                        handler.sendEmptyMessageDelayed(1, 100);
                    }
                    break;
                case 1:
                    if (isOnTouch) {
                        // At the bound the method returns without scheduling another message,
                        // which ends the run.
                        if (temp >= 12) {
                            return;
                        }
                        medianTemp++;
                        temp++;
                        addTextView.setText(String.valueOf(temp));
                        if (contentChangeListener != null) {
                            contentChangeListener.onContentChangeListener(temp);
                        }
                        // Example: after steps one to four the next step waits 200 ms; from step
                        // five on it waits 100 ms.
                        if (medianTemp >= 5) {
                            handler.sendEmptyMessageDelayed(1, 100);
                        } else {
                            handler.sendEmptyMessageDelayed(1, 200);
                        }
                    }
                    break;
                case 2:
                    if (isOnTouch) {
                        // Unlike message 0, this does not reset medianTemp, so a decreasing run
                        // starts from whatever count an earlier run left.
                        handler.sendEmptyMessageDelayed(3, 100);
                    }
                    break;
                case 3:
                    if (isOnTouch) {
                        if (temp <= 1) {
                            return;
                        }
                        medianTemp++;
                        temp--;
                        addTextView.setText(String.valueOf(temp));
                        if (contentChangeListener != null) {
                            contentChangeListener.onContentChangeListener(temp);
                        }
                        if (medianTemp >= 5) {
                            handler.sendEmptyMessageDelayed(3, 100);
                        } else {
                            handler.sendEmptyMessageDelayed(3, 200);
                        }
                    }
                    break;
            }
        }
    };

}
