// Stand-in for datatransport's clock; only its type is named.
package o2;

public interface a {
}
