package com.facebook.share.c;

import android.net.Uri;

/** Stand-in for Facebook's link share content. */
public class f {
    public String quote;
    public Uri url;

    public static class b_2 {
        private final f content = new f();

        public b_2 s(String quote) {
            content.quote = quote;
            return this;
        }

        public b_2 h(Uri url) {
            content.url = url;
            return this;
        }

        public f r() {
            return content;
        }
    }
}
