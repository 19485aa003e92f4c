package ads;

public interface AdSplashListener extends AdErrorListener {

    void onClosed();
}
