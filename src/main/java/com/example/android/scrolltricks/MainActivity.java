/*
 * Drives a scrolling screen with a header, a sticky bar, a footer and a progress button that react
 * to scroll position and pull gestures. initViews binds the views, then creates the scroll
 * callbacks, which register themselves on the scroll view, then the spring controller and then the
 * pull controller; later steps rely on fields set by earlier ones. Scroll events reposition the
 * header, sticky bar and footer and move springs toward 0 or 1. Each spring's listener turns its
 * current value into alpha, translation or scale. Pull states from PullController show, pulse,
 * hide or fill the button.
 */
package com.example.android.scrolltricks;

import android.app.ActionBar;
import android.app.Activity;
import android.app.FragmentTransaction;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import atlz.natre.PinProgressButton;

import lozi.loship_merchant.R;

import unnamed.PullController;
import unnamed.SpringFactory;
import unnamed.SpringSettings;
import unnamed.SpringValue;
import unnamed.SpringValueListener;

public class MainActivity extends Activity implements ActionBar.TabListener {
    public AnimationController animator;
    public FrameLayout coverLayout;
    public FrameLayout footerLayout;
    public FrameLayout headerLayout;
    public ScrollCallbacks scrollCallbacks;

    /**
     * Maps scroll events to header collapse and expand; subclasses decide what collapse, expand
     * and showBars do.
     */
    public abstract class ScrollCallbacks implements ObservableScrollView.ScrollListener {
        public abstract void collapseHeader();

        public abstract void expandHeader();

        public abstract void showBars();

        {
            // Each new callbacks object registers itself as the scroll view's listener, so
            // scrollView must already be assigned when one is constructed.
            getScrollView(MainActivity.this).setCallbacks(this);
        }

        @Override
        public void onTouchDown() {
        }

        @Override
        public void onTouchReleased() {
        }

        @Override
        public void onScrolled(ScrollDirection direction, int distance, boolean atEdge) {
            // Downward moves of at least 3 px away from the top collapse; reaching the top, or an
            // upward move of more than 15 px, expands. E.g. DOWN by 2 does nothing, DOWN by 5
            // collapses, UP by 10 does nothing, UP by 20 expands, and any move that ends at
            // scrollY 0 or less expands.
            if (direction == ScrollDirection.DOWN && distance >= 3 && !atEdge) {
                collapseHeader();
            } else if (atEdge || (direction == ScrollDirection.UP && distance > 15)) {
                expandHeader();
            }
        }

        @Override
        public void onScrollBottom() {
            Log.e("PULL", "scroll bottom");
        }

        @Override
        public void onScrollPosition(int scrollY) {
        }
    }

    public class DefaultScrollCallbacks extends ScrollCallbacks {
        public DefaultScrollCallbacks() {
            super();
        }

        /**
         * Only changes visibility, so it can run before the animator exists.
         */
        public void showBars() {
            getStickyLayout(MainActivity.this).setVisibility(View.VISIBLE);
            getCoverLayout(MainActivity.this).setVisibility(View.VISIBLE);
        }

        /**
         * Drives headerSpring toward 0; that spring's listener fades the footer layout and slides
         * it down.
         */
        @Override
        public void collapseHeader() {
            animator.hideHeader(animator);
        }

        @Override
        public void expandHeader() {
            animator.showHeader(animator);
        }

        @Override
        public void onScrollPosition(int scrollY) {
            super.onScrollPosition(scrollY);

            Rect rect = new Rect();
            getScrollView(MainActivity.this).getHitRect(rect);

            // The header follows the anchor view until the scroll passes the anchor's top, then
            // stays pinned at the top of the visible area. With anchor top 300, scrollY 100 gives
            // 300 and scrollY 500 gives 500.
            int anchorTop = Math.max(getAnchorView(MainActivity.this).getTop(), scrollY);

            getHeaderLayout(MainActivity.this).setTranslationY(anchorTop);
            // Keeps the sticky layout directly above the header, one header height higher.
            getStickyLayout(MainActivity.this).setTranslationY(anchorTop - getHeaderLayout(MainActivity.this).getHeight());
            // Pins the footer's bottom edge to the bottom of the visible area. For example,
            // scrollY 500, visible height 1000 and footer height 80 give 1420.
            getFooterLayout(MainActivity.this).setTranslationY(scrollY + rect.height() - getFooterLayout(MainActivity.this).getHeight());
        }
    }

    /**
     * Owns four springs and maps their values to view properties. The show and hide methods only
     * set end values, 1 for shown and 0 for hidden, and the listeners registered in the
     * constructor apply the motion. The public entry points act on the controller passed in rather
     * than on this one.
     */
    public class AnimationController {
        public SpringValue buttonSpring;
        public double damping;
        public SpringValue headerFadeSpring;
        public SpringValue headerSpring;
        public SpringValue pulseSpring;
        public double stiffness;

        /**
         * The end value is set only when it differs, so repeated collapse calls during a scroll
         * leave a spring already heading to 0 as it is.
         */
        public final void runHeaderHide() {
            if (headerSpring.getEndValue() != 0.0d) {
                headerSpring.setEndValue(0.0d);
            }
        }

        public final void runFooterHide() {
            if (buttonSpring.getEndValue() != 0.0d) {
                buttonSpring.setEndValue(0.0d);
            }
        }

        public void hideHeader(AnimationController animationController) {
            animationController.runHeaderHide();
        }

        public void hideFooter(AnimationController animationController) {
            animationController.runFooterHide();
        }

        public final void runHeaderShow() {
            if (headerSpring.getEndValue() != 1.0d) {
                headerSpring.setEndValue(1.0d);
            }

        }

        public final void runFooterShow() {
            if (buttonSpring.getEndValue() != 1.0d) {
                buttonSpring.setEndValue(1.0d);
            }

        }

        public void showHeader(AnimationController animationController) {
            animationController.runHeaderShow();
        }

        public void showFooter(AnimationController animationController) {
            animationController.runFooterShow();
        }

        /**
         * Starts only when the pulse spring is idle, with end value 0. It then jumps to 0.8 and
         * heads for 1.5, and onAtRest keeps it bouncing. A call while a pulse runs does nothing.
         */
        public final void runPulse() {
            if (pulseSpring.getEndValue() == 0.0d) {
                pulseSpring.setCurrentValue(0.800000011920929d);
                pulseSpring.setEndValue(1.5d);
            }
        }

        public void pulseButton(AnimationController animationController) {
            animationController.runPulse();
        }

        public AnimationController() {
            // Shared by the header and header-fade springs through springConfig below.
            stiffness = 800.0d;
            damping = 50.0d;
            headerSpring = SpringFactory.getInstance().createSpring();
            headerFadeSpring = SpringFactory.getInstance().createSpring();
            buttonSpring = SpringFactory.getInstance().createSpring();
            pulseSpring = SpringFactory.getInstance().createSpring();
            headerSpring.addListener(new SpringValueListener() {
                @Override
                public void onAtRest(SpringValue spring) {
                }

                @Override
                public void onActivate(SpringValue spring) {

                }

                @Override
                public void onEndStateChange(SpringValue spring) {
                }

                @Override
                public void onUpdate(SpringValue spring) {
                    // The header spring's value fades the footer and pushes it below its pinned
                    // position by the hidden fraction of its height. For example, value 0.25 with
                    // footer height 80 gives alpha 0.25 and places it 60 px lower.
                    float value = (float) spring.getCurrentValue();
                    Rect rect = new Rect();
                    getScrollView(MainActivity.this).getHitRect(rect);
                    int scrollY = getScrollView(MainActivity.this).getScrollY();
                    getFooterLayout(MainActivity.this).setAlpha(value);
                    getFooterLayout(MainActivity.this).setTranslationY((float) (scrollY + rect.height() - getFooterLayout(MainActivity.this).getHeight()) + ((1.0f - value) * ((float) getFooterLayout(MainActivity.this).getHeight())));
                }
            });
            SpringSettings springConfig = new SpringSettings(stiffness, damping);
            headerSpring.setConfig(springConfig);
            // Both header springs start at 1, so the header side begins in the shown state.
            headerSpring.setCurrentValue(1.0d);
            headerFadeSpring.addListener(new SpringValueListener() {
                public void onAtRest(SpringValue spring) {
                }

                @Override
                public void onActivate(SpringValue spring) {

                }

                @Override
                public void onEndStateChange(SpringValue spring) {
                }

                @Override
                public void onUpdate(SpringValue spring) {
                    // Header alpha follows this spring directly; it starts at 1, so the header
                    // begins opaque.
                    getHeaderLayout(MainActivity.this).setAlpha((float) spring.getCurrentValue());
                }
            });
            headerFadeSpring.setConfig(springConfig);
            headerFadeSpring.setCurrentValue(1.0d);
            buttonSpring.addListener(new SpringValueListener() {
                public void onAtRest(SpringValue spring) {
                }

                @Override
                public void onActivate(SpringValue spring) {

                }

                @Override
                public void onEndStateChange(SpringValue spring) {
                }

                @Override
                public void onUpdate(SpringValue spring) {
                    float value = (float) spring.getCurrentValue();
                    // At value 1 the button is opaque, at full scale and 100 px down. At 0 it is
                    // transparent with zero scale.
                    progressButton.setTranslationY(((float) 100) * value);
                    progressButton.setAlpha(value);
                    progressButton.setScaleX(value);
                    progressButton.setScaleY(value);
                }
            });
            // Same stiffness as the header springs but damping 20 instead of 50.
            buttonSpring.setConfig(new SpringSettings(800.0, 20.0));
            // Starting at 0 keeps the button hidden until showFooter raises the end value.
            buttonSpring.setCurrentValue(0.0d);
            pulseSpring.addListener(new SpringValueListener() {
                public void onActivate(SpringValue spring) {
                }

                public void onUpdate(SpringValue spring) {
                    // Scale is applied only while a pulse is active. Once RESET sets the end value
                    // to 0, the spring's travel back toward 0 does not shrink the button.
                    if (spring.getEndValue() != 0.0d) {
                        float value = (float) spring.getCurrentValue();
                        progressButton.setScaleX(value);
                        progressButton.setScaleY(value);
                    }
                }

                public void onEndStateChange(SpringValue spring) {
                }

                public void onAtRest(SpringValue spring) {
                    // Bounce the button between the two scales while the pulse is active
                    if (spring.getEndValue() != 0.0d) {
                        // End values are compared exactly, so this literal must stay identical to
                        // the one in runPulse and the one below for the swap to happen.
                        if (spring.getEndValue() == 0.800000011920929d) {
                            spring.setEndValue(1.5d);
                        } else {
                            spring.setEndValue(0.800000011920929d);
                        }
                    }
                }
            });
            pulseSpring.setConfig(new SpringSettings(100.0, 20.0));
            // Gives the pulse spring an initial velocity of 100 before it rests at 0.
            pulseSpring.setVelocity(100.0d);
            pulseSpring.setCurrentValue(0.0d);
        }
    }

    public View anchorView;

    public ObservableScrollView scrollView;

    public FrameLayout stickyLayout;

    public PullController pullLayout;

    public PinProgressButton progressButton;

    /**
     * Static accessors that the inner classes and listeners use to read this activity's fields.
     */
    public static ObservableScrollView getScrollView(MainActivity mainActivity) {
        return mainActivity.scrollView;
    }

    public static ScrollCallbacks getScrollCallbacks(MainActivity mainActivity) {
        return mainActivity.scrollCallbacks;
    }

    public static FrameLayout getStickyLayout(MainActivity mainActivity) {
        return mainActivity.stickyLayout;
    }

    public static FrameLayout getCoverLayout(MainActivity mainActivity) {
        return mainActivity.coverLayout;
    }

    public static View getAnchorView(MainActivity mainActivity) {
        return mainActivity.anchorView;
    }

    public static FrameLayout getHeaderLayout(MainActivity mainActivity) {
        return mainActivity.headerLayout;
    }

    public static FrameLayout getFooterLayout(MainActivity mainActivity) {
        return mainActivity.footerLayout;
    }

    /**
     * Clears the cover layout first, so it holds only the given view.
     */
    public void attachCover(View view) {
        coverLayout.removeAllViews();
        coverLayout.addView(view);
    }

    /**
     * Clears the footer layout first, so it holds only the given view.
     */
    public void attachFooter(View view) {
        footerLayout.removeAllViews();
        footerLayout.addView(view);
    }

    public final void initViews() {

        progressButton = (PinProgressButton) findViewById(R.id.progress_button);
        stickyLayout = (FrameLayout) findViewById(R.id.sticky_layout);
        headerLayout = (FrameLayout) findViewById(R.id.header_layout);

        footerLayout = (FrameLayout) findViewById(R.id.footer_layout);
        coverLayout = (FrameLayout) findViewById(R.id.cover_layout);
        anchorView = findViewById(R.id.anchor_view);

        scrollView = (ObservableScrollView) findViewById(R.id.scroll_view);
        // Created only after scrollView is assigned, because construction registers the callbacks
        // on it.
        scrollCallbacks = new DefaultScrollCallbacks();
        scrollCallbacks.showBars();
        // Every layout pass reapplies the scroll-position layout, so the header, sticky bar and
        // footer are placed before any scroll happens and again after size changes.
        scrollView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                MainActivity.getScrollCallbacks(MainActivity.this).onScrollPosition(MainActivity.getScrollView(MainActivity.this).getScrollY());
            }
        });
        // Must be set before the scroll callbacks collapse or expand the header, since they go
        // through animator.
        animator = new AnimationController();

        pullLayout = new PullController(scrollView);
        pullLayout.setStateListener(new PullController.StateListener() {

            @Override
            public void onStateChanged(PullController.State state, PullController.Direction direction, float progress) {
                // RESET hides the button and stops the pulse by setting its end value to 0, which
                // also lets runPulse start again later. REFRESHING pulses and PULL_TO_REFRESH
                // shows the button. Overscroll from the start feeds the progress truncated to int,
                // e.g. 42.7 becomes 42. Other state and direction pairs are ignored.
                if (state == PullController.State.RESET) {
                    animator.hideFooter(animator);
                    animator.pulseSpring.setEndValue(0.0d);
                } else if (state == PullController.State.REFRESHING) {
                    animator.pulseButton(animator);
                } else if (state == PullController.State.PULL_TO_REFRESH) {
                    animator.showFooter(animator);
                } else if (state == PullController.State.OVERSCROLLING && direction == PullController.Direction.PULL_FROM_START) {
                    progressButton.setProgress((int)progress);
                }
            }
        });
    }

    @Override
    public void onTabSelected(ActionBar.Tab tab, FragmentTransaction ft) {
    }

    @Override
    public void onTabUnselected(ActionBar.Tab tab, FragmentTransaction ft) {
    }

    @Override
    public void onTabReselected(ActionBar.Tab tab, FragmentTransaction ft) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Runs after setContentView because every findViewById in it needs the inflated layout.
        initViews();
    }

    /**
     * Touches that no view consumed reach the activity and go to pullLayout, whose result decides
     * whether the event counts as handled.
     */
    public boolean onTouchEvent(MotionEvent motionEvent) {
        return pullLayout.onTouchEvent(motionEvent);
    }
}
