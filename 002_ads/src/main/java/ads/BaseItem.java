package ads;

/**
 * Base of IndexedItem (dx's dex-file item, renamed into ads). IndexedItem calls none of its
 * members, so it declares none.
 */
public abstract class BaseItem {
}
