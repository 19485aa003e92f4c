/*
 * Plain holder of eight string values; only sixthValue starts at "2", all others start null.
 */
package app.login2;

public class ProtocolConfig {
    public String firstValue;
    public String secondValue;
    public String thirdValue;
    public String fourthValue;
    public String fifthValue;
    public String sixthValue = "2";
    public String seventhValue;
    public String eighthValue;
}
