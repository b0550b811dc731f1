package packages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager.NameNotFoundException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PackageQueryTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final PackageQuery query = new PackageQuery(app);
    private final String name = app.getPackageName();

    @Test
    public void readsApplicationInfoLabelAndPackageInfoOfThisPackage() throws Exception {
        assertEquals(name, query.applicationInfo(name, 0).packageName);
        assertEquals("Battery Charging Animation", query.applicationLabel(name).toString());
        assertEquals(name, query.packageInfo(name, 0).packageName);
    }

    @Test
    public void aMissingPackageThrowsNameNotFound() {
        assertThrows(NameNotFoundException.class, () -> query.applicationInfo("no.such", 0));
        assertThrows(NameNotFoundException.class, () -> query.applicationLabel("no.such"));
        assertThrows(NameNotFoundException.class, () -> query.packageInfo("no.such", 0));
    }

    @Test
    public void callerIsInstantOnlyOnceThePackageManagerSaysSo() {
        assertFalse(query.isCallerInstantApp());
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(name)
                .applicationInfo.privateFlags |= ApplicationInfo.PRIVATE_FLAG_INSTANT;
        assertTrue(query.isCallerInstantApp());
    }
}
