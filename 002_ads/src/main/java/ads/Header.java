package ads;

/**
 * A request header of the anet network layer (renamed into ads): a name and a value.
 * anetwork.channel.entity.NameValuePair implements it; RequestImpl keeps a list of them.
 */
public interface Header {
    String getName();

    String getValue();
}
