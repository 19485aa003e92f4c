package ads;

/**
 * A request parameter of the anet network layer (renamed into ads): a name and a value.
 * anetwork.channel.entity.NameValueEntry implements it; RequestImpl keeps a list of them.
 */
public interface Param {
    String getName();

    String getValue();
}
