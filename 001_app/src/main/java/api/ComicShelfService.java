/*
 * Holds a Retrofit proxy for ComicShelfApi, built from the shared application Retrofit instance.
 */
package api;

import app.callback.TagMarker;
import app.base.BaseApplication;
import app.ui.base.BaseModel;

public class ComicShelfService extends BaseModel implements TagMarker {

    public final ComicShelfApi api = BaseApplication.retrofit.create(ComicShelfApi.class);

}
