// Stand-in for the ads SDK's AdRequest builder: it never loads and never calls back.
package unnamed;

public class AdRequestBuilder {

    public AdRequestBuilder() {
    }

    public AdRequest build() {
        return new AdRequest();
    }
}
