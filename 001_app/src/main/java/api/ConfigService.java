package api;

import app.callback.LoadingMarker;
import com.toolkit.core.BaseApplication;
import app.ui.base.BaseModel;

public class ConfigService extends BaseModel implements LoadingMarker {

    /**
     * Built once per instance, so every ConfigService holds its own ConfigApi proxy.
     */
    public final ConfigApi api = BaseApplication.instance.create(ConfigApi.class);

}
