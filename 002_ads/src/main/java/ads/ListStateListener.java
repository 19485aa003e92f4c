package ads;

import java.util.List;

/**
 * Told each new list of video paths; says whether list data has been seen. NonEmptyListFlag
 * implements it.
 */
public interface ListStateListener {
    void onListUpdated(List<String> videoPaths);

    boolean hasListData();
}
