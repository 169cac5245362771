package market;

import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for the maker's app library's catalogue of promoted apps (id 19 is this game), kept in
 * code: there is no network to fetch it from.
 */
public class ItemCatalog {
    public static ItemCatalog instance = new ItemCatalog(
            new InventoryItem(19, 0, 1, "Ice Breaker Plus", "com.evtalio.icebreakerplus"),
            new InventoryItem(20, 100, 1, "Sample Puzzle", "com.example.puzzle"),
            new InventoryItem(21, 50, 1, "Sample Arcade", "com.example.arcade"),
            new InventoryItem(22, 0, 1, "Sample Cards", "com.example.cards"));

    private final List<InventoryItem> items;

    public ItemCatalog(InventoryItem... items) {
        this.items = Arrays.asList(items);
    }

    public List<InventoryItem> getItems() {
        return items;
    }

    /** The item with this id, or null. */
    public InventoryItem get(int id) {
        for (InventoryItem item : items) {
            if (item.definition.id == id) {
                return item;
            }
        }
        return null;
    }
}
