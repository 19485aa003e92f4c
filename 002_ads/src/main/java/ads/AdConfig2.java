package ads;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import io.virtualapp.StringDecoder;

public class AdConfig2 {
    public int[] ids;
    public boolean enabled = false;
    public Options settings = new Options();

    public class Options{
        public int[] ids;
        public String name;
        public boolean active;
        public String imageUrl;
        public int interval;
        public String tag;
        public String text;
    }
    public static AdConfig2 parse(String json){
        try {
            JSONObject obj = new JSONObject(json);
            AdConfig2 config = new AdConfig2();
            JSONArray adids = obj.optJSONArray(StringDecoder.decode(""));
            if(adids==null){
                adids = new JSONArray();
            }
            int[] ints = new int[adids.length()];
            for(int i=0; i<adids.length(); i++){
                ints[i] = adids.getInt(i);
            }
            config.ids = ints;
            JSONObject settings = obj.optJSONObject(StringDecoder.decode(""));
            if(settings!=null){
                JSONArray posIds = settings.optJSONArray(StringDecoder.decode(""));
                if(posIds!=null){
                    int[] positionIds = new int[posIds.length()];
                    for(int i=0; i<posIds.length(); i++){
                        positionIds[i] = posIds.getInt(i);
                    }
                    config.settings.ids = positionIds;
                    config.settings.name = settings.optString(StringDecoder.decode(""));
                    config.settings.active = settings.optInt(StringDecoder.decode("")) > 0;
                    config.settings.imageUrl = settings.optString(StringDecoder.decode(""));
                    config.settings.interval = settings.optInt(StringDecoder.decode(""));
                    config.settings.tag = settings.optString(StringDecoder.decode(""));
                    config.settings.text = settings.optString(StringDecoder.decode(""));
                }
            }
            return config;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }
}
