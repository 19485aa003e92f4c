package com.melvitix.tool.base;

import androidx.lifecycle.MutableLiveData;

/**
 * Live data that presenters post results into and screens observe.
 */
public class BaseLiveData<T> extends MutableLiveData<T> {
}
