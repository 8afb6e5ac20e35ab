// Stand-in for the MobFox SDK's com.mobfox.sdk.MobFoxView (an ad service, not rebuilt): a plain
// coloured banner with a word on it; a tap on it is reported as the SDK's click.
package com.mobfox.sdk;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public class MobFoxView extends TextView {
    private BannerListener listener;

    public MobFoxView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText("MobFox ad");
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        setBackgroundColor(Color.rgb(0, 90, 160));
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.adClicked();
            }
        });
    }

    /**
     * Only clicks reach this listener. Unlike the SDK, no load success, failure or empty result is
     * ever reported.
     */
    public void setBannerListener(BannerListener listener) {
        this.listener = listener;
    }

    public void pause() {
        // The banner keeps its state; there is no refresh to pause.
    }

    public void resume() {
        // The banner keeps its state; there is no refresh to resume.
    }
}
