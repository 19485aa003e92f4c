package ads;

import android.util.Log;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

import org.json.JSONObject;

import io.virtualapp.StringDecoder;

public class AdManager {
    private List<AdItem> items;
    private int remainingCount;
    private long intervalMillis;

    private static AdManager instance;
    private static HashSet<AdItem> cooldownItems = new HashSet<>();
    private AdManager(){

    }

    // 返回选中的广告项
    public AdItem pickItem(){
        try{
            ArrayList<AdItem> options = new ArrayList(items);
            int total = 0;
            Iterator<AdItem> iterator = options.iterator();
            while(iterator.hasNext()){
                AdItem item = iterator.next();
                // 如果AdItem位于30秒的leadtime之中，则将其剔除
                if(cooldownItems.contains(item)){
                    iterator.remove();
                    cooldownItems.remove(item);
                    Log.d(StringDecoder.decode(""), StringDecoder.decode("") + item);
                }else{
                    total += item.getWeight();
                }
            }
            int pick = new Random().nextInt(total);
            int selection = 0;
            for(AdItem item : options){
                selection += item.getWeight();
                if(selection > pick){
                    return select(item);
                }
            }
            return select(options.get(0));
        }catch(Exception e){
            return null;
        }
    }

    // 将选中项写入配置，并在30秒内标记为冷却
    private AdItem select(AdItem item){
        String type = item.getType();
        if(type.equals(StringDecoder.decode(""))){
            AdConfig.TT_REWARD_SLOT_ID = item.getValue();
        }else if(type.equals(StringDecoder.decode(""))){
            AdConfig.GDT_REWARD_ID = item.getValue();
        }
        cooldownItems.add(item);
        Log.d(StringDecoder.decode(""), item.toString());
        Log.d(StringDecoder.decode(""), "" + --remainingCount);
        new Thread(()->releaseCooldown(item)).start();
        return item;
    }

    private static void releaseCooldown(AdItem item){
        try {
            Thread.sleep(30000);
            cooldownItems.remove(item);
            Log.d(StringDecoder.decode(""), StringDecoder.decode("")+item);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    public static void load(String json) throws Exception{
        instance = new AdManager();
        AdManager adi = instance;
        List<AdItem> items = new ArrayList<>();
        JSONObject obj = new JSONObject(json);
        if(obj.has(StringDecoder.decode(""))&&!obj.isNull(StringDecoder.decode(""))){
            String tt = obj.getString(StringDecoder.decode(""));
            Log.d(StringDecoder.decode(""), tt);
            String[] tts = tt.split(StringDecoder.decode(""));
            AdItem item = new AdItem();
            item.setValue(tts[0]);
            item.setWeight(Integer.parseInt(tts[1]));
            item.setType(StringDecoder.decode(""));
            items.add(item);
        }else{
            Log.d(StringDecoder.decode(""), StringDecoder.decode(""));
            AdItem item = new AdItem();
            item.setValue(AdConfig.TT_REWARD_SLOT_ID);
            item.setWeight(50);
            item.setType(StringDecoder.decode(""));
            items.add(item);
        }
        if(obj.has(StringDecoder.decode(""))&&!obj.isNull(StringDecoder.decode(""))){
            String tt = obj.getString(StringDecoder.decode(""));
            Log.d(StringDecoder.decode(""), tt);
            String[] tts = tt.split(StringDecoder.decode(""));
            AdItem item = new AdItem();
            item.setValue(tts[0]);
            item.setWeight(Integer.parseInt(tts[1]));
            item.setType(StringDecoder.decode(""));
            items.add(item);
        }else{
            Log.d(StringDecoder.decode(""), StringDecoder.decode(""));
            AdItem item = new AdItem();
            item.setValue(AdConfig.GDT_REWARD_ID);
            item.setWeight(50);
            item.setType(StringDecoder.decode(""));
            items.add(item);
        }
        adi.setItems(items);
        adi.setRemainingCount(obj.getInt(StringDecoder.decode("")));
        adi.setIntervalMillis(obj.getLong(StringDecoder.decode(""))*1000);
        if(obj.has(StringDecoder.decode(""))){
            Log.d(StringDecoder.decode(""), StringDecoder.decode("") + obj.getString(StringDecoder.decode("")));
            AdConfig.AD_ID_4 = obj.getString(StringDecoder.decode(""));
        }
        if(obj.has(StringDecoder.decode(""))){
            Log.d(StringDecoder.decode(""), StringDecoder.decode("") + obj.getString(StringDecoder.decode("")));
            AdConfig.TT_APP_ID = obj.getString(StringDecoder.decode(""));
        }
    }

    public static AdManager getInstance(){
        return instance;
    }

    @Override
    public String toString() {
        return StringDecoder.decode("") +
                items +
                StringDecoder.decode("") +
                remainingCount +
                StringDecoder.decode("") +
                intervalMillis +
                '}';
    }

    public List<AdItem> getItems() {
        return items;
    }

    public void setItems(List<AdItem> items) {
        this.items = items;
    }

    public int getRemainingCount() {
        return remainingCount;
    }

    public void setRemainingCount(int remainingCount) {
        this.remainingCount = remainingCount;
    }

    public long getIntervalMillis() {
        return intervalMillis;
    }

    public void setIntervalMillis(long intervalMillis) {
        this.intervalMillis = intervalMillis;
    }
}
