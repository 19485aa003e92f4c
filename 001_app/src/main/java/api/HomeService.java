/*
 * Holds a Retrofit proxy for HomeApi, built from the shared application Retrofit instance.
 */
package api;

import app.callback.TrackMarker;
import app.base.BaseApplication;
import app.ui.base.BaseModel;

public class HomeService extends BaseModel implements TrackMarker {

    public final HomeApi api = BaseApplication.retrofit.create(HomeApi.class);

}
