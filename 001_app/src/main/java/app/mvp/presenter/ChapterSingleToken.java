/*
 * Gson type token for a Bean whose data is ChapterDetails, used by loadChapter.
 */
package app.mvp.presenter;

import com.google.gson.reflect.TypeToken;
import com.seldetia.mh.mvvm.model.bean.ChapterDetails;
import com.melvitix.tool.bean.Bean;

public class ChapterSingleToken extends TypeToken<Bean<ChapterDetails>> {}
