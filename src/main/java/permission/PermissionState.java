/*
 * Immutable record of one permission's outcome: its name, whether it was granted and whether a
 * rationale should be shown. Two states are equal only if they are of this exact class and all
 * three fields match.
 */
package permission;

public class PermissionState {
    public final String name;
    public final boolean granted;
    public final boolean showRationale;

    public PermissionState(String name, boolean granted, boolean shouldShowRationale) {
        this.name = name;
        this.granted = granted;
        this.showRationale = shouldShowRationale;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || PermissionState.class != o.getClass()) return false;

        PermissionState that = (PermissionState) o;

        if (granted != that.granted) return false;
        if (showRationale != that.showRationale) return false;
        return name.equals(that.name);
    }

    @Override
    public int hashCode() {
        // For a name hash h with granted true and rationale false, the result is (31h+1)*31 =
        // 961h+31; name must be non-null here and in equals.
        int result = name.hashCode();
        result = 31 * result + (granted ? 1 : 0);
        result = 31 * result + (showRationale ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("Permission{name='");
        sb.append(name).append('\'').append(", granted=");
        sb.append(granted);
        sb.append(", shouldShowRequestPermissionRationale=").append(showRationale);
        sb.append('}');
        return sb.toString();
    }
}
