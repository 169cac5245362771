package market;

import android.view.MotionEvent;
import java.util.List;

import input.TouchEvent;
import sprite.Sprite;
import texture.TextureRegion;

/**
 * Stand-in for the maker's app library's "more games" icon button: it features one paid app of the
 * catalogue (reload moves to the next one) and a tap opens that app's offer.
 */
public class MenuButton extends Sprite {
    private int shown = -1;
    private InventoryItem item;

    public MenuButton(TextureRegion region) {
        super(0, 0, region);
        reload();
    }

    public void reload() {
        List<InventoryItem> items = ItemCatalog.instance.getItems();
        for (int i = 1; i <= items.size(); i++) {
            int next = (shown + i) % items.size();
            if (items.get(next).definition.price > 0) {
                shown = next;
                item = items.get(next);
                return;
            }
        }
    }

    public void onTap() {
        if (item != null) {
            item.onConfirm();
        }
    }

    @Override
    public boolean onTouch(TouchEvent event, float x, float y) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            onTap();
        }
        return true;
    }
}
