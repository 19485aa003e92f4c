package ads;

public interface ResultCallback<T>{
    void onSuccess(T data);
    void onError(Throwable e);
}
