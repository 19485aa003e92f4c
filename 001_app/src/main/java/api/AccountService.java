/*
 * Holds a Retrofit proxy for AccountApi, built from the shared application Retrofit instance.
 */
package api;

import app.callback.ConfigMarker;
import app.base.BaseApplication;
import app.ui.base.BaseModel;

public class AccountService extends BaseModel implements ConfigMarker {

    public final AccountApi api = BaseApplication.retrofit.create(AccountApi.class);

}
