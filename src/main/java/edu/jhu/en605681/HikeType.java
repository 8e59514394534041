package edu.jhu.en605681;

/**
 * This enumerator is used to hold data elements to identify the type of hike to be booked.
 *
 */
public enum HikeType {
    // This is case-sensitive, so searching is only done with one set of case!
    NAVAJO("Navajo Loop"),
    RIM("Bryce Canyon Rim"),
    FAIRYLAND("Fairyland Loop"),
    MOSSY("Mossy Cave Trail"),
    QUEENS("Queens Garden Trail");

    private final String name;

    // This is the private constructor that must receive the name
    private HikeType(String s) {
        name = s;
    }

    // This method performs String equality check
    public boolean equalsName(String otherName) {
        // (otherName == null) actually would be safe...
        // output is false is otherName is not expected string
        return name.equals(otherName);
    }

    @Override
    public String toString() {
        // This returns the display name, such as "Navajo Loop", and not the constant name.
        // getHikeNames relies on this.
        return name;
    }

    /**
     * This method generates an array of valid names to be used by the calling
     * client UI code. This is a convenience method to help keep UI consistent
     * with the Hike data
     *
     * @return Returns an array of Strings where each entry is the name of a
     * hike that can be booked
     */
    public static String[] getHikeNames() {

        String output[] = new String[values().length];

        int i = 0;
        for (HikeType h : HikeType.values()) {
            // Names come out in declaration order, so the UI list follows the order of the
            // constants.
            output[i++] = h.toString();
        }

        return output;
    }
}
// End of enumerator HikeType
