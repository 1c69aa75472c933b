/*
 * Builds a table, filled once in the static initializer, that turns an ordinal into the case
 * number 1 to 9 used by a switch.
 */
package enummap;

import enums.EnumValues;

public abstract class OrdinalMap
{
    // Maps each ordinal to the case number used by switches over it.
    public static final int[] ordinals;

    static
    {
        // Slots not assigned below read as 0. The stores reach index 8, so the array from
        // EnumValues.values(9) needs at least nine entries.
        ordinals = new int[EnumValues.values(9).length];
        try
        {
            ordinals[0] = 1;
        }
        catch (NoSuchFieldError ignored) { }
        try
        {
            ordinals[1] = 2;
        }
        catch (NoSuchFieldError ignored) { }
        try
        {
            // Ordinal 6 maps to case 3, and ordinals 2 through 5 shift to cases 4 through 7. The
            // table is therefore not simply ordinal plus one.
            ordinals[6] = 3;
        }
        catch (NoSuchFieldError ignored) { }
        try
        {
            ordinals[2] = 4;
        }
        catch (NoSuchFieldError ignored) { }
        try
        {
            ordinals[3] = 5;
        }
        catch (NoSuchFieldError ignored) { }
        try
        {
            ordinals[4] = 6;
        }
        catch (NoSuchFieldError ignored) { }
        try
        {
            ordinals[5] = 7;
        }
        catch (NoSuchFieldError ignored) { }
        try
        {
            ordinals[7] = 8;
        }
        catch (NoSuchFieldError ignored) { }
        try
        {
            ordinals[8] = 9;
        }
        catch (NoSuchFieldError ignored) { }
    }
}
