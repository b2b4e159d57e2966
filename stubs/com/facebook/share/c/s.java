package com.facebook.share.c;

import android.graphics.Bitmap;

/** Stand-in for Facebook's shared photo. */
public class s {
    public Bitmap bitmap;
    public String caption;
    public boolean userGenerated;

    public static class b_2 {
        private final s photo = new s();

        public b_2 o(Bitmap bitmap) {
            photo.bitmap = bitmap;
            return this;
        }

        public b_2 p(String caption) {
            photo.caption = caption;
            return this;
        }

        public b_2 r(boolean userGenerated) {
            photo.userGenerated = userGenerated;
            return this;
        }

        public s i() {
            return photo;
        }
    }
}
