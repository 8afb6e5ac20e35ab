// Stand-in for the Inneractive SDK's com.inneractive.api.ads.InneractiveAdView (an ad service, not
// rebuilt): a plain coloured banner with a word on it; a tap on it is reported as the SDK's click.
package com.inneractive.api.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public class InneractiveAdView extends TextView {
    private InneractiveAdEventsListener listener;

    public InneractiveAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText("Inneractive ad");
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        setBackgroundColor(Color.rgb(150, 40, 40));
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.inneractiveOnClickAd(InneractiveAdView.this);
            }
        });
    }

    /**
     * Only clicks reach the listener here. Unlike the SDK, no received, default or failed ad is
     * ever reported.
     */
    public void setListener(InneractiveAdEventsListener listener) {
        this.listener = listener;
    }
}
