/*
 * Checks that ResLookup.string finds, by name, the same id as each field of the generated R$string
 * class.
 */
package cn.m4399.operate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResLookupTest {

    @Test
    public void everyDefinedStringKeepsItsNumber() throws Exception {
        TestSdk.useAppContext();
        int defined = 0;
        // getFields gives the public static id fields, hence getInt(null).
        for (Field field : R$string.class.getFields()) {
            int id = ResLookup.string(field.getName());
            if (id != 0) {
                assertEquals(field.getName(), field.getInt(null), id);
                defined++;
            }
        }
        // Guards against passing when no name resolves at all.
        assertTrue(defined > 0);
    }
}
