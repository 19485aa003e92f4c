package app.comic.ui.helper;

import com.google.gson.reflect.TypeToken;
import com.seldetia.mh.mvvm.model.bean.Mark;

/**
 * The stored type of the rating prompt's check-in record.
 */
public class MarkType extends TypeToken<Mark> {
}
