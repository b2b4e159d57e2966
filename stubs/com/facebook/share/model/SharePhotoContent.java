package com.facebook.share.model;

/** Stand-in for Facebook's SharePhotoContent. */
public class SharePhotoContent {
    public SharePhoto photo;

    public static class Builder {
        private final SharePhotoContent content = new SharePhotoContent();

        public Builder addPhoto(SharePhoto photo) {
            // Only the last photo is kept, while the library keeps every added photo.
            content.photo = photo;
            return this;
        }

        public SharePhotoContent build() {
            return content;
        }
    }
}
