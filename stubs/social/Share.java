package social;

import platform.Links;

/**
 * Stand-in for the maker's app library's share helper: the same two calls as platform.Links.
 */
public final class Share {
    private Share() {
    }

    public static void openUrl(String url) {
        Links.openUrl(url);
    }

    public static void share(String subject, String text) {
        Links.share(subject, text);
    }
}
