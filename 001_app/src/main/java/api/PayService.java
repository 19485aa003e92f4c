/*
 * Holds a Retrofit proxy for PayApi, built from the shared application Retrofit instance.
 */
package api;

import app.callback.StatusMarker;
import app.base.BaseApplication;
import app.ui.base.BaseModel;

public class PayService extends BaseModel implements StatusMarker {

    public final PayApi api = BaseApplication.retrofit.create(PayApi.class);

}
