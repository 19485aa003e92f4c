package ads;

public interface AdLoadListener extends AdErrorListener {

    void onLoaded();
}
