// Stand-in for the ads SDK's AdRequest: it never loads and never calls back.
package unnamed;

public class AdRequest {

    public static class Builder {

        public Builder() {
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
