package com.facebook.share.widget;

import android.app.Activity;
import android.content.Intent;

import com.facebook.internal.FacebookDialogBase;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.model.SharePhotoContent;

/** Stand-in for Facebook's ShareDialog: a share intent with the content's text. */
public class ShareDialog extends FacebookDialogBase {
    public ShareDialog(Activity activity) {
        super(activity);
    }

    /**
     * The answer here rests on the type alone, while the library also checks whether the device
     * can show the dialog.
     */
    public static boolean canShow(Class<?> type) {
        return type == ShareLinkContent.class || type == SharePhotoContent.class;
    }

    @Override
    protected Intent createIntent(Object content) {
        Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain");
        if (content instanceof ShareLinkContent) {
            ShareLinkContent link = (ShareLinkContent) content;
            return intent.putExtra(Intent.EXTRA_TEXT, link.quote + " " + link.url);
        }
        return intent.putExtra(Intent.EXTRA_TEXT, ((SharePhotoContent) content).photo.caption);
    }
}
