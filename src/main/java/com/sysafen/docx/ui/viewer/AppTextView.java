/*
 * Applies the app font in every constructor: the code constructor and the two attribute
 * constructors. Each one calls ToolsAll.setFontForTextView only after super has applied the XML
 * attributes.
 */
package com.sysafen.docx.ui.viewer;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.sysafen.docx.ads.ToolsAll;

/**
 * The app's TextView: drawn in the app font (assets/newfonts/product-sans.ttf).
 */
public class AppTextView extends AppCompatTextView {

    public AppTextView(Context context) {
        super(context);
        ToolsAll.setFontForTextView(getContext(), this);
    }

    public AppTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ToolsAll.setFontForTextView(getContext(), this);
    }

    public AppTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ToolsAll.setFontForTextView(getContext(), this);
    }
}
