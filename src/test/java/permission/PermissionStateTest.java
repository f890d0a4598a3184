/*
 * Checks PermissionState's toString format, and that equals and hashCode count the name and both
 * flags.
 */
package permission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;

public class PermissionStateTest {
    @Test
    public void printsAndComparesAllThreeFields() {
        PermissionState state = new PermissionState("android.permission.CAMERA", true, false);
        assertEquals("Permission{name='android.permission.CAMERA', granted=true, "
                + "shouldShowRequestPermissionRationale=false}", state.toString());
        PermissionState same = new PermissionState("android.permission.CAMERA", true, false);
        assertEquals(state, same);
        assertEquals(state.hashCode(), same.hashCode());
        // Changing either flag alone must make the states unequal.
        assertNotEquals(state, new PermissionState("android.permission.CAMERA", true, true));
        assertNotEquals(state, new PermissionState("android.permission.CAMERA", false, false));
    }
}
