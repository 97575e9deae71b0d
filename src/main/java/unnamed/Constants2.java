/*
 * Holds string constants grouped under nested key and default interfaces. Each value comes from
 * StringDecryptor.decrypt when its interface is initialised, and every field is implicitly public,
 * static and final.
 */
package unnamed;

import com.syvetor.vipgift.StringDecryptor;

public interface Constants2 {


    interface ConfigKeys {
        String value = StringDecryptor.decrypt(new byte[]{}, new byte[]{});

        interface DefaultKeys {
            String value =
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        }
    }

    interface SettingKeys {
        String value =
                StringDecryptor.decrypt(new byte[]{}, new byte[]{});

        interface SettingDefaults {
            String value = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        }
    }
}
