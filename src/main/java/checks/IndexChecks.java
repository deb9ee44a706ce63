package checks;

public final class IndexChecks {

    /**
     * Returns index when it names an element of a list of the given size, else throws
     * IndexOutOfBoundsException.
     */
    public static int checkElementIndex(int index, int size) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("index " + index + " is not below size " + size);
        }
        return index;
    }
}
