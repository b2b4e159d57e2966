package com.facebook.share.model;

import android.net.Uri;

/** Stand-in for Facebook's ShareLinkContent. */
public class ShareLinkContent {
    public String quote;
    public Uri url;

    public static class Builder {
        private final ShareLinkContent content = new ShareLinkContent();

        public Builder setQuote(String quote) {
            content.quote = quote;
            return this;
        }

        public Builder setContentUrl(Uri url) {
            content.url = url;
            return this;
        }

        /**
         * Returns the builder's one object each time; Facebook's build makes a new one.
         */
        public ShareLinkContent build() {
            return content;
        }
    }
}
