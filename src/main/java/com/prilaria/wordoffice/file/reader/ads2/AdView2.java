package com.prilaria.wordoffice.file.reader.ads2;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.dynamicanimation.animation.DynamicAnimation;
import androidx.dynamicanimation.animation.SpringAnimation;
import androidx.dynamicanimation.animation.SpringForce;

import com.prilaria.wordoffice.file.reader.adloader.AdEntry;
import com.prilaria.wordoffice.file.reader.adloader.DebugLog;
import com.flurry.sdk.ko;
import com.flurry.sdk.kt;
import com.flurry.sdk.kx;
import com.flurry.sdk.kz;

public class AdView2 extends RelativeLayout {
    private static final String[] labels;
    private Context context;
    private AdEntry adEntry;
    private int startY;
    private int offsetY;
    private int targetY;
    private long startTime;
    private RelativeLayout.LayoutParams layoutParams;
    private int maxHeight;
    private int retryCount;
    private boolean loaded;
    private String adPlacement;
    FrameLayout container;
    private Object adData;
    private boolean closing;
    private kt listener;
    private GestureHost gestureHandler = new GestureHostImpl(this, this.context);
    private SpringAnimation slideAnimation;
    private SpringAnimation dismissAnimation;

    // Decodes the label table from a length-prefixed encoded block.
    static {
        String[] decoded = new String[3];
        String encoded = "";
        char length = '\u0003';
        int count = 0;
        int index = -1;
        while (true) {
            index++;
            int next = length + index;
            decoded[count++] = decrypt(toXorChars(encoded.substring(index, next)));
            if (next >= 21) {
                break;
            }
            length = encoded.charAt(next);
            index = next;
        }
        labels = decoded;
    }

    public AdView2(Context context, AdEntry adEntry, kt listener) {
        super(context);
        int n = AdState.counter;
        this.context = context;
        this.adEntry = adEntry;
        this.listener = listener;
        this.maxHeight = kz.c() / 3;
        this.initView();
        if (n != 0) {
            DebugLog.counter++;
        }
    }

    static int setOffsetY(AdView2 view, int value) {
        view.offsetY = value;
        return view.offsetY;
    }

    static int getStartY(AdView2 view) {
        return view.startY;
    }

    static int getMaxHeight(AdView2 view) {
        return view.maxHeight;
    }

    static int setTargetY(AdView2 view, int value) {
        view.targetY = value;
        return view.targetY;
    }

    static int getOffsetY(AdView2 view) {
        return view.offsetY;
    }

    static int getTargetY(AdView2 view) {
        return view.targetY;
    }

    static long getStartTime(AdView2 view) {
        return view.startTime;
    }

    static int getRetryCount(AdView2 view) {
        return view.retryCount;
    }

    static int setRetryCount(AdView2 view, int value) {
        view.retryCount = value;
        return view.retryCount;
    }

    static Context getContext(AdView2 view) {
        return view.context;
    }

    static AdEntry getAdData(AdView2 view) {
        return view.adEntry;
    }

    static kt getListener(AdView2 view) {
        return view.listener;
    }

    static SpringAnimation getDismissAnimation(AdView2 view) {
        return view.dismissAnimation;
    }

    static SpringAnimation setDismissAnimation(AdView2 view, SpringAnimation springAnimation) {
        view.dismissAnimation = springAnimation;
        return view.dismissAnimation;
    }

    static int setStartY(AdView2 view, int value) {
        view.startY = value;
        return view.startY;
    }

    static long setStartTime(AdView2 view, long value) {
        view.startTime = value;
        return view.startTime;
    }

    static boolean setLoaded(AdView2 view, boolean value) {
        view.loaded = value;
        return view.loaded;
    }

    static boolean isClosing(AdView2 view) {
        return view.closing;
    }

    static boolean setClosing(AdView2 view, boolean value) {
        view.closing = value;
        return view.closing;
    }

    static boolean isLoaded(AdView2 view) {
        return view.loaded;
    }

    static RelativeLayout.LayoutParams getAdLayoutParams(AdView2 view) {
        return view.layoutParams;
    }

    static RelativeLayout.LayoutParams setAdLayoutParams(AdView2 view, RelativeLayout.LayoutParams layoutParams) {
        view.layoutParams = layoutParams;
        return view.layoutParams;
    }

    public static SpringAnimation createSpringAnimation(View view, DynamicAnimation.ViewProperty viewProperty, float startValue, float finalPosition, float stiffness, float dampingRatio) {
        SpringAnimation springAnimation = new SpringAnimation(view, viewProperty);
        springAnimation.setStartValue(startValue);
        SpringForce springForce = new SpringForce(finalPosition);
        int n = AdState.counter;
        springForce.setStiffness(stiffness);
        springForce.setDampingRatio(dampingRatio);
        springAnimation.setSpring(springForce);
        if (DebugLog.counter != 0) {
            n++;
            AdState.counter = n;
        }
        return springAnimation;
    }

    private void initView() {
        int n = AdState.counter;
        this.container = new FrameLayout(this.context);
        this.setBackgroundColor(Color.TRANSPARENT);
        this.setBackgroundResource(android.R.color.transparent);
        try {
            this.adPlacement = this.adEntry.getPlacementId();
            int gestureMode = this.adEntry.getGestureMode();
            if (gestureMode == 1) {
                this.adData = ko.x(this.context, Build.VERSION.SDK_INT, this.adPlacement, new AdLoadListener(this, true), new AdViewListener(this, this.context), this.gestureHandler, null);
            }
            if (gestureMode != 1 || n != 0) {
                this.adData = ko.x(this.context, Build.VERSION.SDK_INT, this.adPlacement, new AdLoadListener(this, true), new AdViewListener(this, this.context), null, null);
            }
            if (this.adData != null) {
                this.adData = ko.i(this.adData);
                ko.g(this.container, this.adData);
                ko.g(this, this.container);
            }
            kx.a(this.context).a(this.adEntry.getTrackingName(), labels[0], labels[2], labels[1]);
        }
        catch (Exception exception) {
            exception.printStackTrace();
        }
        this.slideAnimation = AdView2.createSpringAnimation(this.container, SpringAnimation.Y,
                -200.0f, 0.0f, 350.0f, 0.4f);

        this.slideAnimation.start();
    }

    private static char[] toXorChars(String string) {
        char cArray[] = string.toCharArray();
        if (cArray.length < 2) {
            int n = 0;
            cArray[n] = (char) (cArray[n] ^ '\u0065');
        }
        return cArray;
    }

    private static String decrypt(char[] cArray) {
        int length = cArray.length;
        for (int i = 0; length > i; i++) {
            int position = i % 7;
            int key = position != 0 ? position != 1 ? position != 2 ? position != 3 ? position != 4 ? position != 5 ? 101 : 16 : 52 : 113 : 76 : 59 : 126;
            cArray[i] = (char) (cArray[i] ^ key);
        }
        String string = new String(cArray);
        String string2 = string.intern();
        return string2;
    }
}
