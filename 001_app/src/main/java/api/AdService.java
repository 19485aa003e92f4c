/*
 * Holds a Retrofit proxy for AdApi, built from BaseApplication.retrofit when the service is
 * constructed.
 */
package api;

import app.callback.ErrorMarker;
import app.base.BaseApplication;
import app.ui.base.BaseModel;

public class AdService extends BaseModel implements ErrorMarker {

    public final AdApi api = BaseApplication.retrofit.create(AdApi.class);

}
