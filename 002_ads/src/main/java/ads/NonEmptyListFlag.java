/*
 * Sticky flag: once any non-null, non-empty list arrives, hasListData() stays true, and later null
 * or empty lists never clear it.
 */
package ads;

import java.util.List;

/**
 * 记录是否收到过非空列表。
 */
public abstract class NonEmptyListFlag implements ListStateListener {
    private boolean nonEmpty = false;

    @Override
    public void onListUpdated(List<String> videoPaths) {
        if (videoPaths != null && !videoPaths.isEmpty()) nonEmpty = true;
    }

    @Override
    public boolean hasListData() {
        return nonEmpty;
    }
}
