/*
 * One configured drop; valid() requires a non-empty id and exactly two bounds, and yLevel is
 * unchecked.
 */
package net.alrelix.moondrillcannontweaker.config;

public class TweakerEntry {

    public String name;
    public int[] dropRange;
    public int yLevel;

    public boolean valid() {
        return name != null
                && !name.isEmpty()
                && dropRange != null
                && dropRange.length == 2;
    }

}
