package com.quadero.office;

public final class R {
    private R() {

    }
    /**
     * String resources.
     */
    public static final class string {
        private string() {

        }
        /**
         * App Name.
         */
        public static final int app_name = 2131755038;
    }
}
