package platform;

import android.content.Intent;
import android.net.Uri;

import com.ezjoynetwork.appext.activity.BaseGameApp;

/**
 * Stand-in for the maker's app library's link helper: opens a URL and shares a text, by Intent.
 */
public final class Links {
    private Links() {
    }

    public static void openUrl(String url) {
        start(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    public static void share(String subject, String text) {
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, subject).putExtra(Intent.EXTRA_TEXT, text);
        start(Intent.createChooser(send, subject));
    }

    private static void start(Intent intent) {
        BaseGameApp.context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
