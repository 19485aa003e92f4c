package ads;

public interface Controllable {
    void start();
    void stop();
    void pause();
    void resume();
    void release();
    boolean isActive();
    boolean isReady();
}
