// Stand-in for the ads SDK's MediaView (com.google.android.gms.ads.nativead): the native ad's media frame.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {
    public MediaView(Context context, AttributeSet attrs) { super(context, attrs); }
}
