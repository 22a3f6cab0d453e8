package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class RatingPolicy {
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);

    public static final class Companion {
        public Companion() {
        }

        /**
         * True once the rating prompt has been turned off, whatever the name suggests.
         */
        public final boolean isNotLoggedIn() {
            return !LoshipPreferences.requireInstance().shouldShowRatingApp();
        }

        public final boolean isLoggedIn() {
            return LoshipPreferences.requireInstance().isRatedApp();
        }

        /**
         * Opens the store listing before recording the app as rated.
         */
        public final void markPrompted() {
            FragmentNavigator3.openPlayStoreListing();
            LoshipPreferences.requireInstance().setRatedApp(true);
        }

        public final void clearPrompt() {
            LoshipPreferences.requireInstance().hideRatingApp();
        }

        /**
         * The first clause only applies when no prompt time was ever stored. Once a time exists,
         * the elapsed check decides, provided the app is neither rated nor the prompt turned off.
         */
        public final boolean shouldShowPrompt(long currentTimeMillis) {
            // 432000000 ms is five days
            return (!isLoggedIn() && !isNotLoggedIn()) && (getLastPromptTime() == 0 || (getLastPromptTime() != 0 && currentTimeMillis - getLastPromptTime() >= 432000000L));
        }

        /**
         * Stored time is what shouldShowPrompt measures the five-day gap from.
         */
        public final void setLastPromptTime(long time) {
            LoshipPreferences.requireInstance().setLastTimeShowRatingApp(time);
        }

        public final long getLastPromptTime() {
            return LoshipPreferences.requireInstance().getLastTimeShowRatingApp();
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
