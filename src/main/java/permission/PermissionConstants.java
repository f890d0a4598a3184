/*
 * Holds the integer code 0, which marks a permission as granted.
 */
package permission;

public class PermissionConstants {

    public static final int GRANTED = 0;

}
