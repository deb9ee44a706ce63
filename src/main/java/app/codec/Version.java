/*
 * Identifies a component by group, artifact and a major.minor.patch number plus an optional
 * snapshot label, which ordering, equality and hashing ignore.
 */
package app.codec;

import java.io.Serializable;

public class Version implements Comparable, Serializable {
    public static final Version UNKNOWN_VERSION = new Version(0, 0, 0, null, null, null);
    private static final long serialVersionUID = 1;
    public final String artifactId;
    public final String groupId;
    public final int major;
    public final int minor;
    public final int patch;
    public final String snapshot;

    public Version(int major, int minor, int patchLevel, String snapshotInfo, String groupId, String artifactId) {
        this.major = major;
        this.minor = minor;
        this.patch = patchLevel;
        this.snapshot = snapshotInfo;
        // A null group or artifact becomes "", so compareTo, equals and hashCode can call methods
        // on them without a null check.
        this.groupId = groupId == null ? "" : groupId;
        this.artifactId = artifactId == null ? "" : artifactId;
    }

    @Override
    public int compareTo(Object o) {
        // Any argument that is not a Version throws ClassCastException here.
        Version other = (Version) o;
        if (other == this) {
            return 0;
        }
        // Fields are compared in the order group, artifact, major, minor, patch, and the first
        // nonzero difference is returned; e.g. 2.3.1 against 2.5.0 in the same artifact gives 3 -
        // 5 = -2.
        int diff = this.groupId.compareTo(other.groupId);
        if (diff != 0) {
            return diff;
        }
        int diff2 = this.artifactId.compareTo(other.artifactId);
        if (diff2 != 0) {
            return diff2;
        }
        int diff3 = this.major - other.major;
        if (diff3 != 0) {
            return diff3;
        }
        int diff4 = this.minor - other.minor;
        if (diff4 != 0) {
            return diff4;
        }
        return this.patch - other.patch;
    }

    @Override
    public boolean equals(Object o) {
        // Requires the exact Version class, so an instance of a subclass never equals a Version.
        return o == this ? true : o == null ? false : o.getClass() == Version.class && ((Version) o).major == this.major && ((Version) o).minor == this.minor && ((Version) o).patch == this.patch && ((Version) o).artifactId.equals(this.artifactId) && ((Version) o).groupId.equals(this.groupId);
    }

    @Override
    public int hashCode() {
        return this.artifactId.hashCode() ^ ((this.groupId.hashCode() + this.major) - this.minor + this.patch);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(this.major);
        sb.append('.');
        sb.append(this.minor);
        sb.append('.');
        sb.append(this.patch);
        // With snapshot "rc1", 2.9.1 prints as "2.9.1-rc1"; an empty snapshot adds no suffix.
        if (this.snapshot != null && this.snapshot.length() > 0) {
            sb.append('-');
            sb.append(this.snapshot);
        }
        return sb.toString();
    }
}
