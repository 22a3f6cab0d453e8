/*
 * Represents a major.minor.patch version whose three parts, each 0 to 255, are packed into one int
 * used for comparison, equality and hashing.
 */
package unnamed;

public final class Version implements Comparable<Version> {

    /**
     * Built once at class load by VersionProvider.createVersion.
     */
    public static final Version DEFAULT_VERSION = VersionProvider.createVersion();

    public final int major;
    public final int minor;
    public final int patch;
    public final int packed;

    public Version(int major, int minor, int patch) {
        this.major = major;
        this.minor = minor;
        this.patch = patch;
        this.packed = pack(major, minor, patch);
    }

    public final int pack(int major, int minor, int patch) {
        boolean valid = (major >= 0 && major < 0x100) && (minor >= 0 && minor < 0x100) && (patch >= 0 && patch < 0x100);
        if (!valid) {
            throw new IllegalArgumentException("" +
                    "Version components are out of range: " + major + "." + minor + "." + patch);
        }
        // For example, 1.2.3 packs to 65536 + 512 + 3 = 66051, with each part in its own 8 bits.
        return (major << 16) + (minor << 8) + patch;
    }

    @Override
    public int compareTo(Version other) {
        // Packed values lie between 0 and 16777215, so the subtraction cannot overflow and its
        // sign orders versions correctly.
        return this.packed - other.packed;
    }

    @Override
    public boolean equals(
    Object other) {
        if (this == other)
            return true;
        Version version = (other instanceof Version) ? (Version) other : null;
        return (version != null) && this.packed == version.packed;
    }

    @Override
    public int hashCode() {
        return packed;
    }

    @Override
    public String toString() {
        return "" + major + "." + minor + "." + patch;
    }
}
