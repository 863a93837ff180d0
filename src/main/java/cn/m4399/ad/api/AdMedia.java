/*
 * Describes the host media through two chained setters, both named a and told apart by argument
 * type. AdRequest reads both values to build every request.
 */
package cn.m4399.ad.api;

/**
 * The media that shows the ads: its type and id.
 */
public class AdMedia {
    public enum Type {
        App
    }

    private Type type;
    private String id;

    public AdMedia a(Type type) {
        this.type = type;
        return this;
    }

    public AdMedia a(String id) {
        this.id = id;
        return this;
    }

    public Type getType() {
        return type;
    }

    public String getId() {
        return id;
    }
}
