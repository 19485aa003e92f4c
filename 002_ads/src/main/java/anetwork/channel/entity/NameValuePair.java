/*
 * A Header name/value pair with final fields. The constructor throws IllegalArgumentException for
 * a null name but accepts a null value, and RequestImpl.addHeader builds these pairs.
 */
package anetwork.channel.entity;

import ads.Header;

public class NameValuePair implements Header {
    private final String name;
    private final String value;

    public NameValuePair(String name, String value) {
        if (name != null) {
            this.name = name;
            this.value = value;
            return;
        }
        throw new IllegalArgumentException("Name may not be null");
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public String getValue() {
        return this.value;
    }
}
