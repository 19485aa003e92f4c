package ads;

public interface AdErrorListener {

    void onError(int code, String message);
}
