package com.nirhart.parallaxscroll.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * Stand-in for the legacy parallax scroll view (com.nirhart:parallaxscroll), which no registry
 * serves. Only what the app's AdvancedScrollView calls: the view constructor; it scrolls as a
 * plain ScrollView.
 */
public class ParallaxScrollView extends ScrollView {
    public ParallaxScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
