// Stand-in for the ads SDK's ad request type: it never loads and never calls back.
package unnamed;

public class gI {
}
