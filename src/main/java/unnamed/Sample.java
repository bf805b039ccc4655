/*
 * Immutable measurement: a value with name, label, unit, a level and four optional statistics.
 * hasRange reports whether a level in 0..4 or any statistic is present, and formatValue turns a
 * nullable Double into a string in the default locale.
 */
package unnamed;

import java.util.Locale;

public final class Sample
{
    public final double value;

    public final String name;

    public final String label;

    public final int level;

    public final String unit;

    public final Double minValue;

    public final Double maxValue;

    public final Double avgValue;

    public final Double peakValue;

    public Sample(
            final String name, final String label, final double value, final String unit,
            final int level, final Double minValue, final Double maxValue,
            final Double avgValue, final Double peakValue)
    {
        this.name = name;
        this.label = label;
        this.value = value;
        this.unit = unit;
        this.level = level;
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.avgValue = avgValue;
        this.peakValue = peakValue;
    }

    public final boolean hasRange()
    {
        // Level 5 with all statistics null gives false; level 2, or level -1 with maxValue set,
        // gives true.
        return (level >= 0 && level <= 4)
                || minValue != null
                || maxValue != null
                || avgValue != null
                || peakValue != null;
    }

    public static String formatValue(final Double value)
    {
        // A missing statistic yields an empty string instead of reaching the formatter.
        if (value == null)
        {
            return "";
        }

        return String.format(
                Locale.getDefault(),
                "",
                value);
    }
}
