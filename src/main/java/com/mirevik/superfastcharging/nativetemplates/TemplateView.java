/*
 * Frame layout that shows a native ad as three stacked text views inside the ad library's native
 * ad view. The constructor builds the view tree once. setNativeAd fills the texts from the ad and
 * registers each one as an asset view before handing over the ad.
 */
package com.mirevik.superfastcharging.nativetemplates;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

public class TemplateView extends FrameLayout {
    private final UnifiedNativeAdView mAdView;
    private final TextView mHeadline, mBody, mCallToAction;

    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mAdView = new UnifiedNativeAdView(context);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        // The order of the addText calls fixes the top-to-bottom order: headline, body, call to
        // action.
        mHeadline = addText(content);
        mBody = addText(content);
        mCallToAction = addText(content);
        mAdView.addView(content);
        addView(mAdView);
    }

    private static TextView addText(LinearLayout content) {
        TextView textView = new TextView(content.getContext());
        content.addView(textView);
        return textView;
    }

    /** The app sets no style, so the template keeps its look. */
    public void setStyles(NativeTemplateStyle styles) {
    }

    public void setNativeAd(UnifiedNativeAd nativeAd) {
        mHeadline.setText(nativeAd.getHeadline());
        mBody.setText(nativeAd.getBody());
        mCallToAction.setText(nativeAd.getCallToAction());
        // Asset views are registered before setNativeAd, because the ads library attaches click
        // handling to them when the ad is set.
        mAdView.setHeadlineView(mHeadline);
        mAdView.setBodyView(mBody);
        mAdView.setCallToActionView(mCallToAction);
        mAdView.setNativeAd(nativeAd);
    }
}
