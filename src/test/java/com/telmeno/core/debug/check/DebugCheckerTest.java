package com.telmeno.core.debug.check;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.syvetor.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DebugCheckerTest {

    @Test
    public void checksThePackageAndFindsTheDeclaredComponents() {
        DebugChecker checker = DebugChecker.getInstance();
        checker.init(RuntimeEnvironment.getApplication());
        DebugCheckResult first = checker.getCheckResults().get(0);
        assertEquals("package", first.label);
        assertEquals(RuntimeEnvironment.getApplication().getPackageName(), first.value);
        boolean mainFound = false;
        for (DebugCheckResult result : checker.getStatusResults()) {
            if (result.label.equals(MainActivity.class.getName())) {
                mainFound = result.code == 0;
            }
        }
        assertTrue(mainFound);
    }
}
