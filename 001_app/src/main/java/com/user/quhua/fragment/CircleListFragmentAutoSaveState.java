/*
 * Copies the four @AutoRestore fields of CircleListFragment to and from a Bundle, so type, topic,
 * user and search value survive recreation.
 */
package com.user.quhua.fragment;

import android.os.Bundle;

import com.google.gson.Gson;

public class CircleListFragmentAutoSaveState {

    static final Gson gson = new Gson();

    /**
     * Reads the same m-prefixed keys that saveState writes; absent keys yield 0 or null.
     */
    static void restoreState(CircleListFragment target, Bundle savedInstanceState) {
        target.type = savedInstanceState.getInt("mType");
        target.topicId = savedInstanceState.getInt("mTopicId");
        target.userId = savedInstanceState.getLong("mUserId");
        target.searchValue = savedInstanceState.getString("mSearchValue");
    }

    static void saveState(CircleListFragment target, Bundle outState) {
        outState.putInt("mType", target.type);
        outState.putInt("mTopicId", target.topicId);
        outState.putLong("mUserId", target.userId);
        outState.putString("mSearchValue", target.searchValue);
    }
}
