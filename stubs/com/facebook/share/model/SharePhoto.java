package com.facebook.share.model;

import android.graphics.Bitmap;

/** Stand-in for Facebook's SharePhoto. */
public class SharePhoto {
    public Bitmap bitmap;
    public String caption;
    public boolean userGenerated;

    public static class Builder {
        private final SharePhoto photo = new SharePhoto();

        public Builder setBitmap(Bitmap bitmap) {
            photo.bitmap = bitmap;
            return this;
        }

        public Builder setCaption(String caption) {
            photo.caption = caption;
            return this;
        }

        public Builder setUserGenerated(boolean userGenerated) {
            photo.userGenerated = userGenerated;
            return this;
        }

        /**
         * Returns its one photo, which later setters change; Facebook's build makes a new one.
         */
        public SharePhoto build() {
            return photo;
        }
    }
}
