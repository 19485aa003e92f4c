/*
 * Converts a Comic to and from one JSON text column for greenDAO. It parses with the shared Gson
 * instance and writes with JsonUtils.toJson.
 */
package com.seldetia.mh.mvvm.model.bean.dto.convert;

import com.seldetia.mh.mvvm.model.bean.Comic;

import org.greenrobot.greendao.converter.PropertyConverter;

import app.util.JsonUtils;

/**
 * Stores a comic as JSON text.
 */
public class ComicConvert implements PropertyConverter<Comic, String> {
    @Override
    public Comic convertToEntityProperty(String databaseValue) {
        // A null column value gives a null Comic, since Gson returns null for null input.
        return JsonUtils.gson.fromJson(databaseValue, Comic.class);
    }

    @Override
    public String convertToDatabaseValue(Comic entityProperty) {
        return JsonUtils.toJson(entityProperty);
    }
}
