/*
 * Holds a Retrofit proxy for ConfigApi, built from the shared application Retrofit instance.
 */
package api;

import app.callback.LoadingMarker;
import app.base.BaseApplication;
import app.ui.base.BaseModel;

public class ConfigService extends BaseModel implements LoadingMarker {

    public final ConfigApi api = BaseApplication.retrofit.create(ConfigApi.class);

}
