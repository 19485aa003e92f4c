package ads;

public class LoaderHolder {
    private ClassLoader loader;
    private Object target;

    public ClassLoader getLoader() {
        return loader;
    }

    public Object getTarget() {
        return target;
    }

    public LoaderHolder(ClassLoader loader, Object target) {
        this.loader = loader;
        this.target = target;
    }
}
