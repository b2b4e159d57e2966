package com.google.android.gms.auth.api.identity;

/** Stand-in for Google's one-tap sign-in request: what its builders are given. */
public class BeginSignInRequest {
    /**
     * Options left unset stay null here, while the library's builder starts both as not supported.
     */
    PasswordRequestOptions password;
    GoogleIdTokenRequestOptions idToken;
    boolean autoSelect;

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private final BeginSignInRequest request = new BeginSignInRequest();

        public Builder setPasswordRequestOptions(PasswordRequestOptions options) {
            request.password = options;
            return this;
        }

        public Builder setGoogleIdTokenRequestOptions(GoogleIdTokenRequestOptions options) {
            request.idToken = options;
            return this;
        }

        public Builder setAutoSelectEnabled(boolean enabled) {
            request.autoSelect = enabled;
            return this;
        }

        public BeginSignInRequest build() {
            return request;
        }
    }

    public static class PasswordRequestOptions {
        boolean supported;

        public static Builder builder() {
            return new Builder();
        }

        public static class Builder {
            private final PasswordRequestOptions options = new PasswordRequestOptions();

            public Builder setSupported(boolean supported) {
                options.supported = supported;
                return this;
            }

            public PasswordRequestOptions build() {
                return options;
            }
        }
    }

    public static class GoogleIdTokenRequestOptions {
        boolean supported;
        String serverClientId;
        /**
         * This defaults to false here, while in the library filtering by authorized accounts is on
         * unless turned off.
         */
        boolean filterByAuthorizedAccounts;

        public static Builder builder() {
            return new Builder();
        }

        public static class Builder {
            private final GoogleIdTokenRequestOptions options = new GoogleIdTokenRequestOptions();

            public Builder setSupported(boolean supported) {
                options.supported = supported;
                return this;
            }

            public Builder setServerClientId(String serverClientId) {
                options.serverClientId = serverClientId;
                return this;
            }

            public Builder setFilterByAuthorizedAccounts(boolean filter) {
                options.filterByAuthorizedAccounts = filter;
                return this;
            }

            public GoogleIdTokenRequestOptions build() {
                return options;
            }
        }
    }
}
