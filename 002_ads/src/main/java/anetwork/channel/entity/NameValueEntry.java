/*
 * A name/value Param whose two fields are set only in the constructor and have no setters; either
 * value may be null.
 */
package anetwork.channel.entity;

import ads.Param;

public class NameValueEntry implements Param {
    private String name;
    private String value;

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public String getValue() {
        return this.value;
    }

    public NameValueEntry(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
