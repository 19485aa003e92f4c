package ads;

import io.virtualapp.StringDecoder;

public class AdItem {
    private String type;
    private String value;
    private int weight;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    @Override
    public String toString() {
        return StringDecoder.decode("") +
                value + '\'' +
                StringDecoder.decode("") +
                weight +
                StringDecoder.decode("") +
                type + '\'' +
                '}';
    }
}
