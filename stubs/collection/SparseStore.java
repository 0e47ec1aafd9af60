// Stand-in for androidx's SparseArrayCompat, which is not served as a jar: its count and values.
package collection;

public final class SparseStore
{
    public int size;
    public Object[] values = new Object[10];
}
