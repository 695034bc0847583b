// Stand-in for the Luban library, written for this project; only the members the app calls.
package top.zibin.luban;

/**
 * Decides whether a file should be compressed at all.
 */
public interface CompressionPredicate {

    boolean apply(String path);
}
