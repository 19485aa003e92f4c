/*
 * Holds a Retrofit proxy for UserTaskApi, built from the shared application Retrofit instance.
 */
package api;

import app.callback.SessionMarker;
import app.base.BaseApplication;
import app.ui.base.BaseModel;

public class UserTaskService extends BaseModel implements SessionMarker {

    public final UserTaskApi api = BaseApplication.retrofit.create(UserTaskApi.class);

}
