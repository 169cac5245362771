package market;

import callback.DialogCallback;
import platform.Links;

/**
 * Stand-in for the maker's app library's catalogue item: one promoted app and how often the player
 * took it up. Accepting its offer opens its store page.
 */
public class InventoryItem implements DialogCallback {
    public final Definition definition;
    public int used;

    public InventoryItem(int id, int price, int version, String name, String pkg) {
        definition = new Definition(id, price, version, name, pkg);
    }

    @Override
    public void onConfirm() {
        used++;
        Links.openUrl("market://details?id=" + definition.pkg);
    }

    /** The app: catalogue id, coin price, latest versionCode, name and package. */
    public static final class Definition {
        public final int id;
        public final int price;
        public final int version;
        public final String name;
        public final String pkg;

        Definition(int id, int price, int version, String name, String pkg) {
            this.id = id;
            this.price = price;
            this.version = version;
            this.name = name;
            this.pkg = pkg;
        }
    }
}
