package ads;

public class Placeholder{

}
