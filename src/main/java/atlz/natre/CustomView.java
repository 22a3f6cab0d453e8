/*
 * Inflates a layout holding a scroll view, title, content, footer and bottom frames and a progress
 * button, then moves those pieces in response to scroll and pull gestures. Touch events go to a
 * PullController, and its state changes show, hide, fill or pulse the button through
 * SpringAnimations. Scroll events reach DefaultScrollCallbacks, which repositions the frames for
 * each scroll offset and moves a spring by scroll direction. Each spring listener writes the
 * spring's current value into alpha, translation or scale on every update. scrollView must be
 * found before any ScrollStateCallbacks is built, because its constructor registers itself on
 * scrollView.
 */
package atlz.natre;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.example.android.scrolltricks.ObservableScrollView;

import lozi.loship_merchant.R;

import unnamed.PullController;
import unnamed.SpringFactory;
import unnamed.SpringSettings;
import unnamed.SpringValue;
import unnamed.SpringValueListener;

public class CustomView extends BaseCustomView {
    /**
     * Built in initViews after the scroll callbacks, but before any spring or pull event can reach
     * it.
     */
    public SpringAnimations animations;
    
    public ObservableScrollView scrollView;
    public PinProgressButton progressButton;
    public FrameLayout titleLayout, contentLayout, footerLayout, bottomLayout;
    public View spacer;
    
    /**
     * The constructor of this object calls scrollView.setCallbacks, so this field's value is the
     * listener scrollView reports to.
     */
    public ScrollStateCallbacks scrollCallbacks;
    public PullController pullController;
    
    public CustomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }
    
    private void initViews() {
        // Inflated with a null parent, so the root is not attached here; addView below attaches it
        // to this view.
        ViewGroup root = (ViewGroup) RelativeLayout.inflate(getContext(), R.layout.custom_view, null);
        
        progressButton = (PinProgressButton) root.findViewById(R.id.progressButton);
        
        titleLayout = (FrameLayout) root.findViewById(R.id.titleLayout);
        contentLayout = (FrameLayout) root.findViewById(R.id.contentLayout);
        footerLayout = (FrameLayout) root.findViewById(R.id.footerLayout);
        bottomLayout = (FrameLayout) root.findViewById(R.id.bottomLayout);
        
        spacer = root.findViewById(R.id.spacer);
        
        scrollView = (ObservableScrollView) root.findViewById(R.id.scrollView);
        addView(root);
        
        // Must come after scrollView is assigned, because the ScrollStateCallbacks constructor
        // registers itself on scrollView.
        scrollCallbacks = new DefaultScrollCallbacks();
        scrollCallbacks.showViews();
        // Every layout pass re-runs the positioning with the current scroll offset, so the frames
        // are placed correctly after sizes change, not only when the user scrolls.
        scrollView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                scrollCallbacks.onScrollPosition(scrollView.getScrollY());
            }
        });
        
        animations = new SpringAnimations();
        
        // The controller receives all touch events from the two overrides below and reports its
        // state through this listener.
        pullController = new PullController(scrollView);
        pullController.setStateListener(new PullController.StateListener() {
            @Override
            public void onStateChanged(PullController.State state, PullController.Direction direction, float offset) {
                // Setting the pulse target to 0 first makes the pulse listener ignore further
                // updates, so buttonSpring alone controls the button's scale while it hides.
                if (state == PullController.State.RESET) {
                    animations.pulseSpring.setEndValue(0);
                    animations.hideButton();
                } else if (state == PullController.State.REFRESHING) {
                    // pulse() starts the cycle only when it is not already running, so repeated
                    // REFRESHING states leave an ongoing pulse alone.
                    animations.pulse();
                } else if (state == PullController.State.PULL_TO_REFRESH) {
                    animations.showButton();
                } else if (state == PullController.State.OVERSCROLLING) {
                    // Only pulls from the start fill the button; the offset is truncated, e.g.
                    // 42.7 becomes progress 42, drawn against the button's max of 100 by default.
                    if (direction == PullController.Direction.PULL_FROM_START) {
                        progressButton.setProgress((int) offset);
                    }
                }
            }
        });
    }
    
    /**
     * Interception and handling are both delegated, so pullController alone decides whether this
     * view takes a gesture away from its children.
     */
    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event) {
        return pullController.onInterceptTouchEvent(event);
    }
    
    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        return pullController.onTouchEvent(event);
    }
    
    /**
     * Holds four springs; headerSpring and footerSpring share one tension/friction config, while
     * the button and pulse springs each get their own.
     */
    public class SpringAnimations {
        /**
         * Read once in the constructor to build the shared config, so changing these fields later
         * does not reconfigure the springs.
         */
        public double tension = 800;
        public double friction = 50;
        
        public SpringValue headerSpring;
        public SpringValue footerSpring;
        public SpringValue buttonSpring;
        public SpringValue pulseSpring;
        
        public SpringAnimations() {
            headerSpring = SpringFactory.getInstance().createSpring();
            
            footerSpring = SpringFactory.getInstance().createSpring();
            
            buttonSpring = SpringFactory.getInstance().createSpring();
            
            pulseSpring = SpringFactory.getInstance().createSpring();
            
            // headerSpring animates footerLayout: at value 1 the footer sits flush with the
            // visible bottom of scrollView and is opaque, at 0 it is pushed down by its own height
            // and transparent.
            headerSpring.addListener(new SpringValueListener() {
                public void onUpdate(SpringValue spring) {
                    float val = (float) spring.getCurrentValue();
                    Rect hitRect = new Rect();
                    scrollView.getHitRect(hitRect);
                    int scrollYOffset = scrollView.getScrollY();
                    
                    getFooterLayout().setAlpha(val);
                    // Example: scrollY 300, visible height 1000, footer height 120, val 0.5 gives
                    // 300 + 1000 - 120 + 60 = 1240.
                    getFooterLayout().setTranslationY(
                            scrollYOffset + hitRect.height() - getFooterLayout().getHeight() + (1.f - val) * getFooterLayout().getHeight()
                    );
                }
                
                public void onActivate(SpringValue spring) { }
                
                public void onEndStateChange(SpringValue spring) { }
                
                public void onAtRest(SpringValue spring) { }
            });
            
            SpringSettings contentSpringConfig = new SpringSettings(tension, friction);
            headerSpring.setConfig(contentSpringConfig);
            // Starts at 1, the fully shown position, so hideHeader has something to move away
            // from.
            headerSpring.setCurrentValue(1.0);
            
            // footerSpring fades contentLayout's alpha with its current value.
            footerSpring.addListener(new SpringValueListener() {
                public void onUpdate(SpringValue spring) {
                    float val = (float) spring.getCurrentValue();
                    getContentLayout().setAlpha(val);
                }
                
                public void onActivate(SpringValue spring) { }
                
                public void onEndStateChange(SpringValue spring) { }
                
                public void onAtRest(SpringValue spring) { }
            });
            footerSpring.setConfig(contentSpringConfig);
            footerSpring.setCurrentValue(1.0);
            
            buttonSpring.addListener(new SpringValueListener() {
                public void onUpdate(SpringValue spring) {
                    float val = (float) spring.getCurrentValue();
                    // At 1 the button is full size, opaque and shifted 100 px down; at 0 it is
                    // scaled to nothing and transparent.
                    progressButton.setTranslationY(val * 100);
                    progressButton.setAlpha(val);
                    progressButton.setScaleX(val);
                    progressButton.setScaleY(val);
                }
                public void onActivate(SpringValue spring) { }
                public void onEndStateChange(SpringValue spring) { }
                public void onAtRest(SpringValue spring) { }
            });
            // Friction 20 rather than the content springs' 50, so the button overshoots and
            // settles with more bounce.
            SpringSettings buttonSpringConfig = new SpringSettings(800, 20);
            buttonSpring.setConfig(buttonSpringConfig);
            // The button starts hidden at 0 until PULL_TO_REFRESH calls showButton.
            buttonSpring.setCurrentValue(0);
            
            pulseSpring.addListener(new SpringValueListener() {
                public void onUpdate(SpringValue spring) {
                    // End value 0 marks the pulse as stopped (set on RESET), so updates then leave
                    // the scale to buttonSpring.
                    if (spring.getEndValue() == 0) {
                        return;
                    }
                    float val = (float) spring.getCurrentValue(); // 0.8 and 1.5
                    progressButton.setScaleX(val);
                    progressButton.setScaleY(val);
                }
                public void onActivate(SpringValue spring) { }
                public void onEndStateChange(SpringValue spring) { }
                // Called each time the spring settles; an end value of 0 means stopped, so no new
                // target is set and the cycle ends.
                public void onAtRest(SpringValue spring) {
                    if (spring.getEndValue() == 0) {
                        return;
                    }
                    // keep pulsing by swapping the target between 0.8 and 1.5
                    double currentValue = spring.getEndValue() == 0.8f ? 1.5f : 0.8f;
                    spring.setEndValue(currentValue);
                }
            });
            // Tension 100 against the button spring's 800 makes each pulse swing much slower.
            SpringSettings pulseConfig = new SpringSettings(100, 20);
            pulseSpring.setConfig(pulseConfig);
            pulseSpring.setVelocity(100);
            pulseSpring.setCurrentValue(0);
        }
        
        /**
         * Only changes the target when it differs, so calls on every scroll event leave a spring
         * already heading to 0 untouched.
         */
        public final void hideHeader() {
            if (headerSpring.getEndValue() != 0) {
                headerSpring.setEndValue(0);
            }
        }
        
        public final void showHeader() {
            if (headerSpring.getEndValue() != 1) {
                headerSpring.setEndValue(1);
            }
        }
        
        /**
         * Same guard as hideHeader, so each PULL_TO_REFRESH event does not reset the target of a
         * button already showing.
         */
        public final void showButton() {
            if (buttonSpring.getEndValue() != 1) {
                buttonSpring.setEndValue(1);
            }
        }
        
        public final void hideButton() {
            if (buttonSpring.getEndValue() != 0) {
                buttonSpring.setEndValue(0);
            }
        }
        
        /**
         * Starts only from the stopped state: jumps the scale to 0.8 and targets 1.5, after which
         * onAtRest keeps alternating until RESET sets the target to 0.
         */
        public final void pulse() {
            if (pulseSpring.getEndValue() == 0) {
                pulseSpring.setCurrentValue(0.8f);
                pulseSpring.setEndValue(1.5f);
            }
        }
    }
    
    /**
     * Turns raw scroll reports into onScrollDown and onScrollUp; as an inner class it reaches the
     * enclosing scrollView and registers itself there when built.
     */
    public abstract class ScrollStateCallbacks implements ObservableScrollView.ScrollListener {
        public ScrollStateCallbacks() {
            scrollView.setCallbacks(this);
        }
        
        @Override
        public void onTouchDown() {
        }
        
        @Override
        public void onTouchReleased() {
        }
        
        // scroll position changed
        @Override
        public void onScrollPosition(int newScrollY) {
        }
        
        // scrolled in a direction by a distance, possibly due to touch
        @Override
        public void onScrolled(ObservableScrollView.ScrollListener.ScrollDirection scrollDirection, int scrollDistance, boolean touched) {
            // && binds tighter than ||, so: DOWN by 10 untouched calls onScrollDown; any touched
            // scroll, even downward, calls onScrollUp; UP by 10 untouched calls neither; UP by 20
            // untouched calls onScrollUp.
            if (scrollDirection == ObservableScrollView.ScrollListener.ScrollDirection.DOWN && scrollDistance >= 3 && !touched) {
                onScrollDown();
            } else if (touched || scrollDirection == ObservableScrollView.ScrollListener.ScrollDirection.UP && scrollDistance > 15) {
                onScrollUp();
            }
        }
        
        @Override
        public void onScrollBottom() {
            Log.e("PULL", "scroll bottom");
        }
        
        public abstract void onScrollDown();
        public abstract void onScrollUp();
        public abstract void showViews();
    }
    
    /**
     * Positions the frames for each scroll offset and maps scroll direction onto headerSpring.
     */
    public class DefaultScrollCallbacks extends ScrollStateCallbacks {
        @Override
        public void onScrollPosition(int newScrollY) {
            super.onScrollPosition(newScrollY);
            
            final Rect hitRect = new Rect();
            scrollView.getHitRect(hitRect);
            
            // Content never rises above the spacer's top: with a spacer top of 400, scrollY 150
            // gives 400 and scrollY 600 gives 600, keeping it at the visible top once scrolled
            // past.
            int newY = Math.max(getSpacer().getTop(), newScrollY);
            getContentLayout().setTranslationY(newY);
            
            // Places the title directly above the content: newY 600 and content height 250 give
            // 350.
            int footerYOffset = newY- getContentLayout().getHeight();
            getTitleLayout().setTranslationY(footerYOffset);
            
            int scrollYOffset = newScrollY;
            // Pins the footer to the visible bottom, the same position the headerSpring listener
            // uses at value 1.
            getFooterLayout().setTranslationY(scrollYOffset + hitRect.height() - getFooterLayout().getHeight());
        }
        
        @Override
        public void showViews() {
            getTitleLayout().setVisibility(View.VISIBLE);
            getBottomLayout().setVisibility(View.VISIBLE);
        }
        
        @Override
        public void onScrollDown() {
            // hideHeader and showHeader drive headerSpring, whose listener moves and fades
            // footerLayout.
            animations.hideHeader();
        }
        
        @Override
        public void onScrollUp() {
            animations.showHeader();
        }
    }
    
    private ScrollStateCallbacks getScrollCallbacks() {
        return scrollCallbacks;
    }
    
    private ObservableScrollView getScrollView() {
        return scrollView;
    }
    
    private FrameLayout getBottomLayout() {
        return bottomLayout;
    }
    
    private FrameLayout getTitleLayout() {
        return titleLayout;
    }
    
    private FrameLayout getContentLayout() {
        return contentLayout;
    }
    
    private FrameLayout getFooterLayout() {
        return footerLayout;
    }
    
    private View getSpacer() {
        return spacer;
    }
}
