package com.facebook.share.c;

/** Stand-in for Facebook's photo share content. */
public class t {
    public s photo;

    public static class b_2 {
        private final t content = new t();

        public b_2 o(s photo) {
            content.photo = photo;
            return this;
        }

        public t q() {
            return content;
        }
    }
}
