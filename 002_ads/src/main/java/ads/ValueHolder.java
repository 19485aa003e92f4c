package ads;

public class ValueHolder {
    private int value;

    public int getValue() {
        return value;
    }

    public ValueHolder(int value) {
        this.value = value;
    }
}
