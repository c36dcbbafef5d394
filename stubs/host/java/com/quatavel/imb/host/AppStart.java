/*
 * Part of the Robolectric host (runs only): the README's start command. Runs the app from its
 * launcher against the backend stand-in with the sample data, the way a first-time user goes.
 */
package com.quatavel.imb.host;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.viewpager.widget.ViewPager;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.quatavel.imb.R;
import com.quatavel.imb.ui.StartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Start: guide and consent, sign-in with a password, then main and each of its five tabs (a
 * seller's chat message arrives on the way); prints each screen reached and saves it as a PNG.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        BackendStandIn backend = new BackendStandIn().start().loadSamples();
        try {
            StartActivity start = Host.start(StartActivity.class);
            reached(start, "01-guide-consent");
            start.findViewById(R.id.agreeBuyTv).performClick();
            ((ViewPager) start.findViewById(R.id.viewPager)).setCurrentItem(2);
            Host.idle(100);
            reached(start, "02-guide-last-page");
            start.findViewById(R.id.button2).performClick();
            Activity signIn = open(start);
            if (signIn == null) {
                return;
            }
            reached(signIn, "03-sign-in");
            ((EditText) signIn.findViewById(R.id.phoneEdt)).setText("13800000000");
            ((EditText) signIn.findViewById(R.id.passwordEdt)).setText("secret");
            signIn.findViewById(R.id.loginTv).performClick();
            Host.idleUntil(() -> !backend.requests("/Personal/userInfo").isEmpty());
            Host.idle(300);
            Activity main = open(signIn);
            if (main == null) {
                return;
            }
            ViewGroup bar = main.findViewById(R.id.mainHomeBottomBar);
            String[] tabs = {"home", "shop", "release", "message", "me"};
            // A seller writes in, through the chat stand-in's receiving path.
            EMMessage hello = EMMessage.createTxtSendMessage("Is the Seamaster still for sale?", "userid7");
            hello.setFrom("userid21");
            hello.setAttribute("mindUsername", "Sample seller");
            EMClient.getInstance().chatManager().receiveMessage(hello);
            for (int i = 0; i < tabs.length; i++) {
                Host.tap(bar.getChildAt(i));
                Host.idle(400);
                reached(main, "0" + (4 + i) + "-main-" + tabs[i]);
            }
            System.out.println("start: unanswered requests " + backend.unanswered());
        } finally {
            backend.shutdown();
        }
    }

    /** Opens the screen from asked for, or says why it can't. */
    private static Activity open(Activity from) {
        Intent next = Host.nextStarted(from);
        if (next == null) {
            System.out.println("start: " + from.getClass().getSimpleName() + " opened nothing");
            return null;
        }
        try {
            return Host.start(next);
        } catch (IllegalStateException e) {
            System.out.println("start: " + next.getComponent().getClassName() + " is not in the build yet");
            return null;
        }
    }

    private static void reached(Activity activity, String name) {
        System.out.println("start: reached " + activity.getClass().getSimpleName() + " -> " + Host.shot(activity, name));
    }
}
