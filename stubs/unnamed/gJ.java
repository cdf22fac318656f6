// Stand-in for the ads SDK's ad request builder: it never loads and never calls back.
package unnamed;

public class gJ {

    public gJ() {
    }

    public gI a() {
        return new gI();
    }
}
