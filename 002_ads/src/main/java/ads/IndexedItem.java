package ads;

/**
 * A convenience base-class for classes that require an index.
 */
public abstract class IndexedItem extends BaseItem {
    private int index = -1;

    public final boolean hasIndex() {
        return index >= 0;
    }

    public final int getIndex() {
        if (index < 0) {
            throw new RuntimeException("index not yet set");
        }
        return index;
    }

    public final void setIndex(int index) {
        if (this.index != -1) {
            throw new RuntimeException("index already set");
        }
        this.index = index;
    }

    public final String formatIndex() {
        return "[" + Integer.toHexString(index) + ']';
    }
}
