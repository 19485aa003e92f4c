package api;

import app.callback.ErrorMarker;
import com.toolkit.core.BaseApplication;
import app.ui.base.BaseModel;

public class AdService extends BaseModel implements ErrorMarker {

    /**
     * Built once per instance, so every AdService holds its own AdApi proxy.
     */
    public final AdApi api = BaseApplication.instance.create(AdApi.class);

}
