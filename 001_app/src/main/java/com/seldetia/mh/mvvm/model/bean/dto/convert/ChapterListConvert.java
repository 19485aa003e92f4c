/*
 * Converts a chapter list to and from one JSON text column for greenDAO. It parses with the shared
 * Gson instance and writes with JsonUtils.toJson.
 */
package com.seldetia.mh.mvvm.model.bean.dto.convert;

import com.google.gson.reflect.TypeToken;
import com.seldetia.mh.mvvm.model.bean.ChapterList;

import org.greenrobot.greendao.converter.PropertyConverter;

import java.util.List;

import app.util.JsonUtils;

/**
 * Stores a chapter list as JSON text.
 */
public class ChapterListConvert implements PropertyConverter<List<ChapterList>, String> {
    @Override
    public List<ChapterList> convertToEntityProperty(String databaseValue) {
        // The TypeToken keeps the element type that a plain List.class would lose to erasure, so
        // Gson builds ChapterList objects rather than maps.
        return JsonUtils.gson.fromJson(databaseValue, new TypeToken<List<ChapterList>>() {}.getType());
    }

    @Override
    public String convertToDatabaseValue(List<ChapterList> entityProperty) {
        return JsonUtils.toJson(entityProperty);
    }
}
