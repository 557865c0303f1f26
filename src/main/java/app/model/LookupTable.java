/*
 * Package-private holder of a fixed 256-entry int array.
 */
package app.model;

class LookupTable {
    private final int[] lookupTable = new int[256];
}
