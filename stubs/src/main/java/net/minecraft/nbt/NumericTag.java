// Stand-in for net.minecraft.nbt.NumericTag (not the real game): one class for byte/short/int/long/float/double values.
package net.minecraft.nbt;

public class NumericTag implements Tag {
    private final byte id;
    private final Number value;

    public NumericTag(byte id, Number value) {
        this.id = id;
        this.value = value;
    }

    public byte m_7060_() { return id; }
    public Tag m_6426_() { return this; }
    /**
     * Truncates toward zero; the game's float and double tags floor, so -1.5 gives -1 here, not
     * -2.
     */
    public int m_7047_() { return value.intValue(); }
    public float m_7057_() { return value.floatValue(); }
    public double m_7061_() { return value.doubleValue(); }
    public byte m_7063_() { return value.byteValue(); }

    public boolean equals(Object o) {
        return o instanceof NumericTag n && n.id == id && n.value.equals(value);
    }

    public int hashCode() { return value.hashCode() * 31 + id; }

    public String toString() {
        String suffix = switch (id) { case 1 -> "b"; case 2 -> "s"; case 4 -> "L"; case 5 -> "f"; case 6 -> "d"; default -> ""; };
        return value + suffix;
    }
}
