package unnamed;

/**
 * Each constant holds the package name of its environment. The values are fixed when the enum is
 * loaded.
 */
public enum AppEnvironment {

    PRODUCTION(EnvironmentConfig.productionConfig()),

    SANDBOX(EnvironmentConfig.sandboxConfig());

    /**
     * Filled from the config's value in the constructor. The sandbox value differs from the
     * production one.
     */
    public final String packageName;

    /**
     * Currently active environment.
     */
    public static AppEnvironment current = PRODUCTION;

    AppEnvironment(EnvironmentConfig environmentConfig) {
        this.packageName = EnvironmentConfig.getValue(environmentConfig);
    }

    /**
     * Reads whichever environment is active at call time, so the result changes after activate().
     */
    public static String getPackageName() {
        return current.packageName;
    }

    public static boolean isProduction() {
        return current == PRODUCTION;
    }

    /**
     * Makes this environment the current one.
     */
    public void activate() {
        // A plain static write with no synchronization. PRODUCTION stays active until this is
        // called on another constant.
        current = this;
    }

    /**
     * Class that define configuration for each app environment
     */
    public static class EnvironmentConfig {
        /**
         * Public and mutable. getValue reads it directly.
         */
        public String value;

        /**
         * Production config.
         * Cấu hình thực tế
         *
         * @return the environment config
         */
        public static EnvironmentConfig productionConfig() {
            return createProduction();
        }

        /**
         * Sandbox config.
         * Cấu hình môi trường sandbox
         *
         * @return the environment config
         */
        public static EnvironmentConfig sandboxConfig() {
            return createSandbox();
        }

        /**
         * Gets value.
         *
         * @param config the config
         * @return the value
         */
        public static String getValue(EnvironmentConfig config) {
            return config.value;
        }

        /**
         * Create production environment config.
         *
         * @return the environment config
         */
        public static EnvironmentConfig createProduction() {
            EnvironmentConfig result = new EnvironmentConfig();
            result.value = "vn.com.vng.zalopay";
            return result;
        }

        /**
         * Creating new sandbox environmentconfig
         *
         * @return the config
         */
        public static EnvironmentConfig createSandbox() {
            EnvironmentConfig result = new EnvironmentConfig();
            // Cấu hình môi trường sandbox khác với môi trường thực
            result.value = "vn.com.vng.zalopay.sb1";
            return result;
        }
    }
}
